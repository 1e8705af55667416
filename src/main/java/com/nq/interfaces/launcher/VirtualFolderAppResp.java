/*
 * Defines a Thrift response struct with three integer fields and a list of VirtualFolder structs,
 * plus hand-written standard and tuple encodings. The read and write methods look up a scheme
 * factory in a static map, keyed by the protocol's scheme class. They then hand the work to a
 * fresh scheme object that handles the fields in id order. The integers record presence in a byte
 * bitfield, while the list counts as present whenever it is non-null. The tuple encoding sends
 * only present fields, but the standard writer always sends the three integers. Field metadata is
 * registered with Thrift once, when the class loads.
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

public class VirtualFolderAppResp implements Serializable, Cloneable, Comparable<VirtualFolderAppResp>, org.apache.thrift.TBase {
  /**
   * The standard writer passes this descriptor to writeStructBegin, and toString uses the same
   * name as its prefix.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TVirtualFolderAppResp");

  /**
   * Each descriptor pairs a wire name with a Thrift type code (8 is i32, 15 is list) and a field
   * id. Ids 1 to 4 must match the cases in the standard reader and the enum constants.
   */
  private static final org.apache.thrift.protocol.TField SHOW_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("showCount", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField FOLDER_IS_OPR_FIELD_DESC = new org.apache.thrift.protocol.TField("folderIsOpr", (byte)8, (short)2);
  private static final org.apache.thrift.protocol.TField RESOURCE_IS_OPR_FIELD_DESC = new org.apache.thrift.protocol.TField("resourceIsOpr", (byte)8, (short)3);
  private static final org.apache.thrift.protocol.TField VIRTUAL_FOLDER_RESOURCES_FIELD_DESC = new org.apache.thrift.protocol.TField("virtualFolderResources", (byte)15, (short)4);

  /**
   * Keyed by the class returned from a protocol's getScheme(). A protocol whose scheme class is
   * neither of these two gets null from the lookup, and read or write then throws
   * NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new VirtualFolderAppRespStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new VirtualFolderAppRespTupleSchemeFactory());
  }

  /**
   * Assigning these public ints directly does not touch the isset bits. For example, setting
   * showCount = 5 by hand leaves isSetShowCount() false, so the tuple writer omits it.
   */
  public int showCount;
  public int folderIsOpr;
  public int resourceIsOpr;
  /**
   * Null means absent. This list is the only field whose presence is not tracked by a bit.
   */
  public List<VirtualFolder> virtualFolderResources;
  // bit 0: showCount, bit 1: folderIsOpr, bit 2: resourceIsOpr
  private byte __isset_bitfield = 0;

  /** The fields of this struct. */
  public enum VirtualFolderAppRespField {
    /**
     * Each constant carries the same id and wire name as the matching TField descriptor above.
     */
    SHOW_COUNT((short)1, "showCount"),
    FOLDER_IS_OPR((short)2, "folderIsOpr"),
    RESOURCE_IS_OPR((short)3, "resourceIsOpr"),
    VIRTUAL_FOLDER_RESOURCES((short)4, "virtualFolderResources");

    /**
     * Filled by the static block below from every constant, keyed by wire field name.
     */
    private static final Map<String, VirtualFolderAppRespField> byName = new HashMap<String, VirtualFolderAppRespField>();

    static {
      for (VirtualFolderAppRespField field : EnumSet.allOf(VirtualFolderAppRespField.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    VirtualFolderAppRespField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName() {
      return fieldName;
    }
  }

  /**
   * Each entry has requirement type 3, which is Thrift's default requirement (neither required nor
   * optional), and a value type. The list entry describes a list (15) of structs (12) of class
   * VirtualFolder.
   */
  public static final Map<VirtualFolderAppRespField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<VirtualFolderAppRespField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<VirtualFolderAppRespField, org.apache.thrift.meta_data.FieldMetaData>(VirtualFolderAppRespField.class);
    tmpMap.put(VirtualFolderAppRespField.SHOW_COUNT, new org.apache.thrift.meta_data.FieldMetaData("showCount", (byte)3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
    tmpMap.put(VirtualFolderAppRespField.FOLDER_IS_OPR, new org.apache.thrift.meta_data.FieldMetaData("folderIsOpr", (byte)3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
    tmpMap.put(VirtualFolderAppRespField.RESOURCE_IS_OPR, new org.apache.thrift.meta_data.FieldMetaData("resourceIsOpr", (byte)3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
    tmpMap.put(VirtualFolderAppRespField.VIRTUAL_FOLDER_RESOURCES, new org.apache.thrift.meta_data.FieldMetaData("virtualFolderResources", (byte)3, 
        new org.apache.thrift.meta_data.ListMetaData((byte)15, 
            new org.apache.thrift.meta_data.StructMetaData((byte)12, VirtualFolder.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class, so Thrift's metadata lookups by class can find
    // it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(VirtualFolderAppResp.class, (Map) metaDataMap);
  }

  /**
   * A new instance has all three ints at 0 with their bits clear, and a null list.
   */
  public VirtualFolderAppResp() {
  }

  public int getShowCount() {
    return this.showCount;
  }

  public boolean isSetShowCount() {
    // Only the readers and setShowCountIsSet set bit 0; a plain field write does not.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 0);
  }

  public void setShowCountIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 0, value);
  }

  public int getFolderIsOpr() {
    return this.folderIsOpr;
  }

  public boolean isSetFolderIsOpr() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 1);
  }

  public void setFolderIsOprIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 1, value);
  }

  public int getResourceIsOpr() {
    return this.resourceIsOpr;
  }

  public boolean isSetResourceIsOpr() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 2);
  }

  public void setResourceIsOprIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 2, value);
  }

  /**
   * Presence here means only that the reference is non-null. An empty list still counts as set and
   * is serialized with count 0.
   */
  public boolean isSetVirtualFolderResources() {
    return this.virtualFolderResources != null;
  }

  public void setVirtualFolderResourcesIsSet(boolean value) {
    // Passing true does nothing, because presence comes from the list itself. Passing false drops
    // the list.
    if (!value) {
      this.virtualFolderResources = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VirtualFolderAppResp)
      return isEqualTo((VirtualFolderAppResp)that);
    return false;
  }

  /**
   * The three ints are compared by raw value, ignoring their isset bits. So an instance with
   * showCount 0 set equals one with showCount 0 unset. The lists must be both null, or both
   * non-null and equal by List.equals, which compares elements in order.
   */
  public boolean isEqualTo(VirtualFolderAppResp that) {
    if (that == null)
      return false;

    if (this.showCount != that.showCount)
      return false;

    if (this.folderIsOpr != that.folderIsOpr)
      return false;

    if (this.resourceIsOpr != that.resourceIsOpr)
      return false;

    boolean this_present_virtualFolderResources = this.isSetVirtualFolderResources();
    boolean that_present_virtualFolderResources = that.isSetVirtualFolderResources();
    if (this_present_virtualFolderResources || that_present_virtualFolderResources) {
      if (!(this_present_virtualFolderResources && that_present_virtualFolderResources))
        return false;
      if (!this.virtualFolderResources.equals(that.virtualFolderResources))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(VirtualFolderAppResp other) {
    return compareWith(other);
  }

  /**
   * Compares field by field in id order, and the first difference decides. For each field, an
   * unset value sorts before a set one, because Boolean false is less than true. Values are
   * compared only when both sides are set. Example: this has showCount 5 set and other has it
   * unset, so the method returns a positive number.
   */
  public int compareWith(VirtualFolderAppResp other) {
    int lastComparison = 0;

    // Instances of different classes are ordered by class name. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetShowCount()).compareTo(other.isSetShowCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.showCount, other.showCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFolderIsOpr()).compareTo(other.isSetFolderIsOpr());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFolderIsOpr()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.folderIsOpr, other.folderIsOpr);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResourceIsOpr()).compareTo(other.isSetResourceIsOpr());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResourceIsOpr()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resourceIsOpr, other.resourceIsOpr);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVirtualFolderResources()).compareTo(other.isSetVirtualFolderResources());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVirtualFolderResources()) {
      // List ordering is left to TBaseHelper, which compares the VirtualFolder elements.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.virtualFolderResources, other.virtualFolderResources);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Either scheme fills the fields of this instance in place rather than building a new object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints the current int values whether or not their bits are set.
    StringBuilder sb = new StringBuilder("TVirtualFolderAppResp(");

    sb.append("showCount:");
    sb.append(this.showCount);
    sb.append(", ");
    sb.append("folderIsOpr:");
    sb.append(this.folderIsOpr);
    sb.append(", ");
    sb.append("resourceIsOpr:");
    sb.append(this.resourceIsOpr);
    sb.append(", ");
    sb.append("virtualFolderResources:");
    if (this.virtualFolderResources == null) {
      sb.append("null");
    } else {
      sb.append(this.virtualFolderResources);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks. The standard scheme calls it after reading and before writing, so it
   * accepts any combination of fields.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Hands out a new, stateless scheme object on each call.
   */
  private static class VirtualFolderAppRespStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public VirtualFolderAppRespStandardScheme getScheme() {
      return new VirtualFolderAppRespStandardScheme();
    }
  }

  private static class VirtualFolderAppRespStandardScheme extends org.apache.thrift.scheme.StandardScheme<VirtualFolderAppResp> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, VirtualFolderAppResp struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads fields in whatever order they arrive, until the stop marker (type 0). Unknown ids,
      // and known ids with an unexpected type, are skipped rather than treated as errors.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SHOW_COUNT
            if (schemeField.type == 8) {
              struct.showCount = iprot.readI32();
              struct.setShowCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FOLDER_IS_OPR
            if (schemeField.type == 8) {
              struct.folderIsOpr = iprot.readI32();
              struct.setFolderIsOprIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RESOURCE_IS_OPR
            if (schemeField.type == 8) {
              struct.resourceIsOpr = iprot.readI32();
              struct.setResourceIsOprIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // VIRTUAL_FOLDER_RESOURCES
            if (schemeField.type == 15) {
              {
                // Allocates a new list sized to the declared count, replacing any earlier list.
                // Each element is decoded by VirtualFolder's own read method.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.virtualFolderResources = new ArrayList<VirtualFolder>(list.size);
                VirtualFolder element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new VirtualFolder();
                  element.read(iprot);
                  struct.virtualFolderResources.add(element);
                }
                iprot.readListEnd();
              }
              // Does nothing for true. Presence is already set by the non-null list assigned
              // above.
              struct.setVirtualFolderResourcesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called once per field, whether the field was decoded or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, VirtualFolderAppResp struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The three ints are written unconditionally, even when their bits are clear. A fresh
      // instance therefore sends 0 for each, and a standard reader will then mark all three as
      // set.
      oprot.writeFieldBegin(SHOW_COUNT_FIELD_DESC);
      oprot.writeI32(struct.showCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(FOLDER_IS_OPR_FIELD_DESC);
      oprot.writeI32(struct.folderIsOpr);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RESOURCE_IS_OPR_FIELD_DESC);
      oprot.writeI32(struct.resourceIsOpr);
      oprot.writeFieldEnd();
      // The list field is left out entirely when null, which a reader sees as absent.
      if (struct.virtualFolderResources != null) {
        oprot.writeFieldBegin(VIRTUAL_FOLDER_RESOURCES_FIELD_DESC);
        {
          // The header gives the element type (12, struct) and the count, and each element then
          // writes itself.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.virtualFolderResources.size()));
          for (VirtualFolder element : struct.virtualFolderResources)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VirtualFolderAppRespTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public VirtualFolderAppRespTupleScheme getScheme() {
      return new VirtualFolderAppRespTupleScheme();
    }
  }

  /**
   * Writes no field headers or type codes: a bit set of presence flags followed by the values.
   * Both sides must therefore use the same field order and bit positions.
   */
  private static class VirtualFolderAppRespTupleScheme extends org.apache.thrift.scheme.TupleScheme<VirtualFolderAppResp> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, VirtualFolderAppResp struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i stands for the field with id i + 1. For example, with showCount and the list set,
      // bits 0 and 3 are set and the other two are clear.
      BitSet optionals = new BitSet();
      if (struct.isSetShowCount()) {
        optionals.set(0);
      }
      if (struct.isSetFolderIsOpr()) {
        optionals.set(1);
      }
      if (struct.isSetResourceIsOpr()) {
        optionals.set(2);
      }
      if (struct.isSetVirtualFolderResources()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Values follow in bit order, and only for set fields. Unlike the standard writer, this one
      // omits unset ints.
      if (struct.isSetShowCount()) {
        oprot.writeI32(struct.showCount);
      }
      if (struct.isSetFolderIsOpr()) {
        oprot.writeI32(struct.folderIsOpr);
      }
      if (struct.isSetResourceIsOpr()) {
        oprot.writeI32(struct.resourceIsOpr);
      }
      if (struct.isSetVirtualFolderResources()) {
        {
          // The list goes out as a bare i32 count followed by the elements, with no element type.
          oprot.writeI32(struct.virtualFolderResources.size());
          for (VirtualFolder element : struct.virtualFolderResources)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, VirtualFolderAppResp struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol here throws ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the same 4 bits the writer sent, then reads values only for the bits that are set,
      // in the same order.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.showCount = iprot.readI32();
        struct.setShowCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.folderIsOpr = iprot.readI32();
        struct.setFolderIsOprIsSet(true);
      }
      if (incoming.get(2)) {
        struct.resourceIsOpr = iprot.readI32();
        struct.setResourceIsOprIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // Builds the list header locally with element type 12, because the tuple form carries
          // only the count.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
          struct.virtualFolderResources = new ArrayList<VirtualFolder>(list.size);
          VirtualFolder element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new VirtualFolder();
            element.read(iprot);
            struct.virtualFolderResources.add(element);
          }
        }
        // Does nothing for true; the list assigned above already marks the field as present.
        struct.setVirtualFolderResourcesIsSet(true);
      }
    }
  }

}
