/*
 * Holds a virtual folder, made of an id, a name, an icon, a list of AppResource entries and an
 * integer type, and converts it to and from Apache Thrift protocols. The four object fields count
 * as present whenever they are non-null; virtualType records its presence in bit 0 of
 * issetBitfield. Calls to read and write look up a scheme factory in SCHEMES using the protocol's
 * scheme class. The standard scheme writes tagged fields with a typed list header. The tuple
 * scheme writes a five-bit presence set followed by only the present values, writing the list as a
 * bare count plus its elements. Each list element is read and written by AppResource's own read
 * and write.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualFolder
  implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase
{
  /**
   * Wire descriptors for ids 1 to 5. Type 11 is string, 15 is list and 8 is i32, and the standard
   * reader tests each id against the same type before accepting the field.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TVirtualFolder");
  private static final org.apache.thrift.protocol.TField FOLDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("folderId", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.TField FOLDER_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("folderName", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.TField ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("icon", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.TField VIRTUAL_APPS_FIELD_DESC = new org.apache.thrift.protocol.TField("virtualApps", (byte)15, (short)4);
  private static final org.apache.thrift.protocol.TField VIRTUAL_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("virtualType", (byte)8, (short)5);
  /**
   * The three strings and the list are present exactly when non-null, so their setXIsSet(true)
   * calls change nothing.
   */
  public String folderId;
  public String folderName;
  public String icon;
  public List<AppResource> virtualApps;
  /**
   * A primitive int cannot be null, so its presence is kept in bit 0 of issetBitfield; a new
   * instance holds 0 and reports it as unset.
   */
  public int virtualType;
  private byte issetBitfield = 0;
  public static final Map<VirtualFolderField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  /**
   * Declared before the static block, so the map exists when that block registers the two
   * factories.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();

  /**
   * Casts without a check, so an argument that is not a VirtualFolder raises ClassCastException.
   */
  public int compareTo(Object paramObject)
  {
    return compareToValue((VirtualFolder)paramObject);
  }
  public String getFolderId() {
    return this.folderId;
  }

  public boolean isSetFolderId()
  {
    return this.folderId != null;
  }

  /**
   * Only false has an effect, clearing the field to null; the same holds for the other
   * object-field setters below.
   */
  public void setFolderIdIsSet(boolean value)
  {
    if (!value)
      this.folderId = null;
  }

  public String getFolderName()
  {
    return this.folderName;
  }

  public boolean isSetFolderName()
  {
    return this.folderName != null;
  }

  public void setFolderNameIsSet(boolean value)
  {
    if (!value)
      this.folderName = null;
  }

  public String getIcon()
  {
    return this.icon;
  }

  public boolean isSetIcon()
  {
    return this.icon != null;
  }

  public void setIconIsSet(boolean value)
  {
    if (!value)
      this.icon = null;
  }

  public boolean isSetVirtualApps()
  {
    return this.virtualApps != null;
  }

  public void setVirtualAppsIsSet(boolean value)
  {
    if (!value)
      this.virtualApps = null;
  }

  /**
   * Reads bit 0 only. This is the one field whose presence does not depend on a null check.
   */
  public boolean isSetVirtualType()
  {
    return org.apache.thrift.EncodingUtils.testBit(this.issetBitfield, 0);
  }

  public void setVirtualTypeIsSet(boolean value)
  {
    this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(this.issetBitfield, 0, value);
  }

  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof VirtualFolder)) {
      return isEqualTo((VirtualFolder)that);
    }
    return false;
  }

  /**
   * Each object field must be absent on both sides, or present on both and equal. The check stops
   * at the first field that differs.
   */
  public boolean isEqualTo(VirtualFolder that) {
    if (that == null) {
      return false;
    }

    boolean this_present_FolderId = isSetFolderId();
    boolean that_present_FolderId = that.isSetFolderId();
    if ((this_present_FolderId) || (that_present_FolderId))
    {
      if ((!this_present_FolderId) || (!that_present_FolderId)) {
        return false;
      }
      if (!this.folderId.equals(that.folderId)) {
        return false;
      }
    }
    boolean this_present_FolderName = isSetFolderName();
    boolean that_present_FolderName = that.isSetFolderName();
    if ((this_present_FolderName) || (that_present_FolderName))
    {
      if ((!this_present_FolderName) || (!that_present_FolderName)) {
        return false;
      }
      if (!this.folderName.equals(that.folderName)) {
        return false;
      }
    }
    boolean this_present_Icon = isSetIcon();
    boolean that_present_Icon = that.isSetIcon();
    if ((this_present_Icon) || (that_present_Icon))
    {
      if ((!this_present_Icon) || (!that_present_Icon)) {
        return false;
      }
      if (!this.icon.equals(that.icon)) {
        return false;
      }
    }
    // List equality compares sizes and then elements pairwise in order, using AppResource's
    // equals.
    boolean this_present_VirtualApps = isSetVirtualApps();
    boolean that_present_VirtualApps = that.isSetVirtualApps();
    if ((this_present_VirtualApps) || (that_present_VirtualApps))
    {
      if ((!this_present_VirtualApps) || (!that_present_VirtualApps)) {
        return false;
      }
      if (!this.virtualApps.equals(that.virtualApps)) {
        return false;
      }
    }
    // virtualType is compared by value without consulting its set bit, so unset and explicitly set
    // to 0 are equal here.
    if (this.virtualType != that.virtualType) {
      return false;
    }

    return true;
  }

  /**
   * A constant hash keeps equal objects hashing alike for every pair of instances.
   */
  public int hashCode()
  {
    return 0;
  }

  /**
   * Orders by class name, then field by field in id order: presence first, where false sorts
   * before true, then value. For example, a folder without a folderId sorts before one that has
   * it, whatever their names are.
   */
  public int compareToValue(VirtualFolder other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFolderId()).compareTo(Boolean.valueOf(other.isSetFolderId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFolderId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.folderId, other.folderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFolderName()).compareTo(Boolean.valueOf(other.isSetFolderName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFolderName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.folderName, other.folderName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIcon()).compareTo(Boolean.valueOf(other.isSetIcon()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIcon()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.icon, other.icon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVirtualApps()).compareTo(Boolean.valueOf(other.isSetVirtualApps()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVirtualApps()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.virtualApps, other.virtualApps);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike isEqualTo, this compares the virtualType set bit, so unset and set-to-0 give a
    // nonzero result.
    lastComparison = Boolean.valueOf(isSetVirtualType()).compareTo(Boolean.valueOf(other.isSetVirtualType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVirtualType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.virtualType, other.virtualType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * The scheme is chosen by the class the protocol reports, and a new scheme object is created on
   * each call.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
  {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists every field. Null object fields print as "null", and the list prints using its own
   * toString.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("TVirtualFolder(");

    sb.append("folderId:");
    if (this.folderId == null)
      sb.append("null");
    else {
      sb.append(this.folderId);
    }
    sb.append(", ");
    sb.append("folderName:");
    if (this.folderName == null)
      sb.append("null");
    else {
      sb.append(this.folderName);
    }
    sb.append(", ");
    sb.append("icon:");
    if (this.icon == null)
      sb.append("null");
    else {
      sb.append(this.icon);
    }
    sb.append(", ");
    sb.append("virtualApps:");
    if (this.virtualApps == null)
      sb.append("null");
    else {
      sb.append(this.virtualApps);
    }
    sb.append(", ");
    sb.append("virtualType:");
    sb.append(this.virtualType);
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so no field is required on read or on write.
   */
  public void validate() throws org.apache.thrift.TException
  {
  }

  /**
   * Registers both factories, then records metadata for each field with requirement value 3,
   * Thrift's default. The map is made unmodifiable and registered globally under
   * VirtualFolder.class.
   */
  static
  {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new VirtualFolderStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new VirtualFolderTupleSchemeFactory());

    Map tmpMap = new EnumMap(VirtualFolderField.class);
    tmpMap.put(VirtualFolderField.FOLDER_ID, new org.apache.thrift.meta_data.FieldMetaData("folderId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));

    tmpMap.put(VirtualFolderField.FOLDER_NAME, new org.apache.thrift.meta_data.FieldMetaData("folderName", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));

    tmpMap.put(VirtualFolderField.ICON, new org.apache.thrift.meta_data.FieldMetaData("icon", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));

    // Describes virtualApps as a list (15) of structs (12) of type AppResource.
    tmpMap.put(VirtualFolderField.VIRTUAL_APPS, new org.apache.thrift.meta_data.FieldMetaData("virtualApps", (byte)3, new org.apache.thrift.meta_data.ListMetaData((byte)15, new org.apache.thrift.meta_data.StructMetaData((byte)12, AppResource.class))));

    tmpMap.put(VirtualFolderField.VIRTUAL_TYPE, new org.apache.thrift.meta_data.FieldMetaData("virtualType", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(VirtualFolder.class, (Map) metaDataMap);
  }

  /**
   * Pairs each field with its Thrift id and name. BY_NAME is filled after all the constants exist.
   */
  public static enum VirtualFolderField
  {
    FOLDER_ID((short)1, "folderId"), 
    FOLDER_NAME((short)2, "folderName"), 
    ICON((short)3, "icon"), 
    VIRTUAL_APPS((short)4, "virtualApps"), 
    VIRTUAL_TYPE((short)5, "virtualType");

    private static final Map<String, VirtualFolderField> BY_NAME = new HashMap();
    private final short thriftId;
    private final String fieldName;

    static
    {
      for (VirtualFolderField field : EnumSet.allOf(VirtualFolderField.class))
        BY_NAME.put(field.getFieldName(), field);
    }

    private VirtualFolderField(short thriftId, String fieldName)
    {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName()
    {
      return this.fieldName;
    }
  }

  /**
   * Writes no field headers, so both sides must use the same bit order (0 folderId through 4
   * virtualType), a width of 5, and the same value order.
   */
  private static class VirtualFolderTupleScheme extends org.apache.thrift.scheme.TupleScheme<VirtualFolder>
  {
    public void write(org.apache.thrift.protocol.TProtocol prot, VirtualFolder struct)
      throws org.apache.thrift.TException
    {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFolderId())
        optionals.set(0);
      if (struct.isSetFolderName())
        optionals.set(1);
      if (struct.isSetIcon())
        optionals.set(2);
      if (struct.isSetVirtualApps())
        optionals.set(3);
      if (struct.isSetVirtualType())
        optionals.set(4);
      // For example, a folder with only folderId "a" and virtualType 2 writes the bits {0,4}, then
      // the string "a", then the i32 2.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetFolderId())
        oprot.writeString(struct.folderId);
      if (struct.isSetFolderName())
        oprot.writeString(struct.folderName);
      if (struct.isSetIcon())
        oprot.writeString(struct.icon);
      // The list is written as an i32 count followed by each element, with no element-type byte.
      if (struct.isSetVirtualApps()) {
        oprot.writeI32(struct.virtualApps.size());
        for (AppResource app : struct.virtualApps) {
          app.write(oprot);
        }
      }
      if (struct.isSetVirtualType())
        oprot.writeI32(struct.virtualType);
    }

    /**
     * Fields whose bit is clear are left untouched and keep their prior values.
     */
    public void read(org.apache.thrift.protocol.TProtocol prot, VirtualFolder struct)
      throws org.apache.thrift.TException
    {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
      	struct.folderId = iprot.readString();
      	struct.setFolderIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.folderName = iprot.readString();
        struct.setFolderNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.icon = iprot.readString();
        struct.setIconIsSet(true);
      }
      if (incoming.get(3)) {
        // The element type is not read from the input; the header exists only to carry the count
        // read as an i32, which sizes both the ArrayList and the loop.
        org.apache.thrift.protocol.TList listHeader = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
        struct.virtualApps = new ArrayList(listHeader.size);
        for (int i = 0; i < listHeader.size; i++) {
          AppResource app = new AppResource();
          app.read(iprot);
          struct.virtualApps.add(app);
        }
        // The flag is raised only after every element has been read, so a failing element read
        // leaves the flag call unreached.
        struct.setVirtualAppsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.virtualType = iprot.readI32();
        struct.setVirtualTypeIsSet(true);
      }
    }
  }

  private static class VirtualFolderTupleSchemeFactory
    implements org.apache.thrift.scheme.SchemeFactory
  {
    public VirtualFolderTupleScheme getScheme()
    {
      return new VirtualFolderTupleScheme();
    }
  }

  /**
   * Reads headers until a stop header. A field is stored only when its id and type both match the
   * descriptors; every other field is skipped.
   */
  private static class VirtualFolderStandardScheme extends org.apache.thrift.scheme.StandardScheme<VirtualFolder> {
    public void read(org.apache.thrift.protocol.TProtocol iprot, VirtualFolder struct) throws org.apache.thrift.TException {
      iprot.readStructBegin();
      while (true) {
        org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        // Declared outside the switch so that case 4 can assign it.
        org.apache.thrift.protocol.TList listHeader;
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 11) {
            struct.folderId = iprot.readString();
            struct.setFolderIdIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        case 2:
          if (schemeField.type == 11) {
            struct.folderName = iprot.readString();
            struct.setFolderNameIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        case 3:
          if (schemeField.type == 11) {
            struct.icon = iprot.readString();
            struct.setIconIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        case 4:
          // The list is accepted only when type matches the descriptor's 15. After the elements,
          // iprot.readListEnd() closes the list before the set flag is raised.
          if (schemeField.type == 15) {
            listHeader = iprot.readListBegin();
            struct.virtualApps = new ArrayList(listHeader.size);
            for (int i = 0; i < listHeader.size; i++) {
              AppResource app = new AppResource();
              app.read(iprot);
              struct.virtualApps.add(app);
            }
            iprot.readListEnd();
            struct.setVirtualAppsIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        case 5:
          if (schemeField.type == 8) {
            struct.virtualType = iprot.readI32();
            struct.setVirtualTypeIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        // Unknown ids are skipped, so input from a struct with more fields still reads.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }

        // Closes each field, including skipped ones, keeping the protocol aligned with the next
        // header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * The four object fields are written only when non-null, but virtualType is always written,
     * even when its set bit is clear.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, VirtualFolder struct)
      throws org.apache.thrift.TException
    {
      struct.validate();

      oprot.writeStructBegin(VirtualFolder.STRUCT_DESC);
      if (struct.folderId != null) {
        oprot.writeFieldBegin(VirtualFolder.FOLDER_ID_FIELD_DESC);
        oprot.writeString(struct.folderId);
        oprot.writeFieldEnd();
      }
      if (struct.folderName != null) {
        oprot.writeFieldBegin(VirtualFolder.FOLDER_NAME_FIELD_DESC);
        oprot.writeString(struct.folderName);
        oprot.writeFieldEnd();
      }
      if (struct.icon != null) {
        oprot.writeFieldBegin(VirtualFolder.ICON_FIELD_DESC);
        oprot.writeString(struct.icon);
        oprot.writeFieldEnd();
      }
      // The list header carries element type 12 and the size. Each AppResource then writes itself,
      // and writeListEnd closes the list before the field ends.
      if (struct.virtualApps != null) {
        oprot.writeFieldBegin(VirtualFolder.VIRTUAL_APPS_FIELD_DESC);
        oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.virtualApps.size()));
        for (AppResource app : struct.virtualApps) {
          app.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(VirtualFolder.VIRTUAL_TYPE_FIELD_DESC);
      oprot.writeI32(struct.virtualType);
      oprot.writeFieldEnd();
      // Emits the type 0 header that ends the standard reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Returns a new standard scheme object for each read or write.
   */
  private static class VirtualFolderStandardSchemeFactory
    implements org.apache.thrift.scheme.SchemeFactory
  {
    public VirtualFolderStandardScheme getScheme()
    {
      return new VirtualFolderStandardScheme();
    }
  }
}
