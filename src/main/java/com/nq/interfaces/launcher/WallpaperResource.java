/*
 * Holds one wallpaper resource record as fourteen public fields and moves it to and from a Thrift
 * protocol. String fields count as set when they are non-null. The int and long fields record
 * whether they are set as bits in __isset_bitfield. read and write look up a scheme factory keyed
 * by the scheme class the protocol reports. That factory yields either a tagged field-by-field
 * encoding or a compact tuple encoding, and both walk the fields in id order 1 to 14. isEqualTo,
 * compareWith and toString use the same field order, and the nested Field enum ties each field id
 * to its name.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class WallpaperResource
  implements Serializable, Cloneable, Comparable, TBase
{
  /**
   * Struct name that the standard scheme passes to writeStructBegin; toString prints the same
   * name, which is not the Java class name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TWallpaperResource");
  /**
   * Each descriptor pairs a field name, a Thrift wire type code and a field id; the ids must match
   * both the case labels in the standard scheme's read and the ids in the Field enum, or fields
   * land in the wrong member.
   */
  private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte)11, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)2);
  private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)3);
  private static final TField AUTHOR_FIELD_DESC = new TField("author", (byte)11, (short)4);
  private static final TField VERSION_FIELD_DESC = new TField("version", (byte)11, (short)5);
  private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)11, (short)6);
  private static final TField SIZE_FIELD_DESC = new TField("size", (byte)8, (short)7);
  private static final TField ICON_FIELD_DESC = new TField("icon", (byte)11, (short)8);
  private static final TField PICTURE_FIELD_DESC = new TField("picture", (byte)11, (short)9);
  private static final TField DOWNLOAD_NUM_FIELD_DESC = new TField("downloadNum", (byte)8, (short)10);
  private static final TField PREVIEW_PICTURE_FIELD_DESC = new TField("previewPicture", (byte)11, (short)11);
  private static final TField DAILY_ICON_FIELD_DESC = new TField("dailyIcon", (byte)11, (short)12);
  private static final TField PUBLISH_TIME_FIELD_DESC = new TField("publishTime", (byte)10, (short)13);
  private static final TField GROUP_NAME_FIELD_DESC = new TField("groupName", (byte)11, (short)14);
  /**
   * Keyed by scheme class so read and write can pick an encoder from whatever iprot.getScheme() or
   * oprot.getScheme() returns; filled once in the static block below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
  /**
   * Unmodifiable view over an EnumMap, so entries iterate in Field declaration order and callers
   * cannot add or remove entries.
   */
  public static final Map<Field, FieldMetaData> metaDataMap;
  // bit 0: type, bit 1: size, bit 2: downloadNum, bit 3: publishTime
  private byte __isset_bitfield = 0;
  /**
   * A string field counts as set exactly when it is non-null, so clearing it means assigning null.
   */
  public String resourceId;
  public String name;
  /**
   * Primitive fields cannot be null, so 0 alone does not say whether a value was ever received;
   * bit 0 of __isset_bitfield carries that instead.
   */
  public int type;
  public String author;
  public String version;
  public String source;
  public int size;
  public String icon;
  public String picture;
  public int downloadNum;
  public String previewPicture;
  public String dailyIcon;
  /**
   * 64-bit value written with writeI64; unlike the three int fields, its set bit (bit 3) decides
   * whether isEqualTo compares it and whether the standard scheme writes it.
   */
  public long publishTime;
  public String groupName;
  /**
   * Names the four fields, ids 11 to 14, whose metadata entries below carry requirement code 2
   * rather than the 3 used by the first ten.
   */
  private Field[] optionalFields = { Field.PREVIEW_PICTURE, Field.DAILY_ICON, Field.PUBLISH_TIME, Field.GROUP_NAME };

  /**
   * Runs once on class load, before any instance can call read or write, so SCHEME_FACTORIES is
   * always filled when the lookups in those methods run.
   */
  static
  {
    SCHEME_FACTORIES = new HashMap();
    SCHEME_FACTORIES.put(StandardScheme.class, new WallpaperResourceStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new WallpaperResourceTupleSchemeFactory());
    // EnumMap keeps entries in Field order; the map is then wrapped unmodifiable, so the metadata
    // cannot change after this block.
    Map tmpMap = new EnumMap(Field.class);
    tmpMap.put(Field.RESOURCE_ID, new FieldMetaData("resourceId", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.NAME, new FieldMetaData("name", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.TYPE, new FieldMetaData("type", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(Field.AUTHOR, new FieldMetaData("author", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.VERSION, new FieldMetaData("version", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.SOURCE, new FieldMetaData("source", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.SIZE, new FieldMetaData("size", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(Field.ICON, new FieldMetaData("icon", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.PICTURE, new FieldMetaData("picture", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.DOWNLOAD_NUM, new FieldMetaData("downloadNum", (byte)3, new FieldValueMetaData((byte)8)));
    // Requirement code 2 here marks the field optional in Thrift metadata, matching the fields
    // toString prints only when set.
    tmpMap.put(Field.PREVIEW_PICTURE, new FieldMetaData("previewPicture", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.DAILY_ICON, new FieldMetaData("dailyIcon", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.PUBLISH_TIME, new FieldMetaData("publishTime", (byte)2, new FieldValueMetaData((byte)10)));
    tmpMap.put(Field.GROUP_NAME, new FieldMetaData("groupName", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's metadata in Thrift's global registry so generic code can look up
    // field metadata by class.
    FieldMetaData.addStructMetaDataMap(WallpaperResource.class, (Map)metaDataMap);
  }

  /**
   * Casts before delegating, so a non-WallpaperResource argument throws ClassCastException and a
   * null one fails at other.getClass() inside compareWith.
   */
  @Override
  public int compareTo(Object other)
  {
    return compareWith((WallpaperResource)other);
  }

  public String getResourceId()
  {
    return this.resourceId;
  }

  /**
   * Non-null test, so an empty string still counts as set.
   */
  public boolean isSetResourceId()
  {
    return this.resourceId != null;
  }

  /**
   * Passing true changes nothing for a string field, because being set follows from the value
   * itself; the schemes call this right after assigning, so only false has an effect, and it
   * clears the value to null.
   */
  public void setResourceIdIsSet(boolean value)
  {
    if (!value)
      this.resourceId = null;
  }

  public String getName()
  {
    return this.name;
  }

  public boolean isSetName()
  {
    return this.name != null;
  }

  public void setNameIsSet(boolean value)
  {
    if (!value)
      this.name = null;
  }

  public int getType()
  {
    return this.type;
  }

  /**
   * Reads bit 0 only; assigning the public type field directly leaves this false until
   * setTypeIsSet(true) is called.
   */
  public boolean isSetType()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * EncodingUtils.setBit returns a new byte rather than changing its argument, so the result must
   * be stored back for the flag to stick.
   */
  public void setTypeIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public String getAuthor()
  {
    return this.author;
  }

  public boolean isSetAuthor()
  {
    return this.author != null;
  }

  public void setAuthorIsSet(boolean value)
  {
    if (!value)
      this.author = null;
  }

  public String getVersion()
  {
    return this.version;
  }

  public boolean isSetVersion()
  {
    return this.version != null;
  }

  public void setVersionIsSet(boolean value)
  {
    if (!value)
      this.version = null;
  }

  public String getSource()
  {
    return this.source;
  }

  public boolean isSetSource()
  {
    return this.source != null;
  }

  public void setSourceIsSet(boolean value)
  {
    if (!value)
      this.source = null;
  }

  public int getSize()
  {
    return this.size;
  }

  /**
   * Bit 1 of __isset_bitfield; like type, it stays clear after a direct assignment to size.
   */
  public boolean isSetSize()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setSizeIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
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

  public String getPicture()
  {
    return this.picture;
  }

  public boolean isSetPicture()
  {
    return this.picture != null;
  }

  public void setPictureIsSet(boolean value)
  {
    if (!value)
      this.picture = null;
  }

  public int getDownloadNum()
  {
    return this.downloadNum;
  }

  /**
   * Bit 2 of __isset_bitfield, set by either scheme when downloadNum arrives on the wire.
   */
  public boolean isSetDownloadNum()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 2);
  }

  public void setDownloadNumIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
  }

  public String getPreviewPicture()
  {
    return this.previewPicture;
  }

  public boolean isSetPreviewPicture()
  {
    return this.previewPicture != null;
  }

  public void setPreviewPictureIsSet(boolean value)
  {
    if (!value)
      this.previewPicture = null;
  }

  public String getDailyIcon()
  {
    return this.dailyIcon;
  }

  public boolean isSetDailyIcon()
  {
    return this.dailyIcon != null;
  }

  public void setDailyIconIsSet(boolean value)
  {
    if (!value)
      this.dailyIcon = null;
  }

  /**
   * Bit 3 of __isset_bitfield; the standard scheme writes publishTime only when this is true, so
   * assigning publishTime without setPublishTimeIsSet(true) leaves it out of that encoding.
   */
  public boolean isSetPublishTime()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 3);
  }

  public void setPublishTimeIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
  }

  public boolean isSetGroupName()
  {
    return this.groupName != null;
  }

  public void setGroupNameIsSet(boolean value)
  {
    if (!value)
      this.groupName = null;
  }

  /**
   * Returns false for null and for objects of other types without throwing; a WallpaperResource
   * goes field by field through isEqualTo.
   */
  @Override
  public boolean equals(Object that)
  {
    return (that != null) && (that instanceof WallpaperResource) ? isEqualTo((WallpaperResource)that) : false;
  }

  /**
   * Each string field matches when both sides are null or both are non-null and equal. type, size
   * and downloadNum are compared by raw value and ignore their set bits. publishTime is compared
   * only when both set bits are on. For example, two objects with publishTime 7 and 0 and both
   * bits clear are still equal.
   */
  public boolean isEqualTo(WallpaperResource that)
  {
    if (that == null)
      return false;
    boolean thisResourceId = isSetResourceId();
    boolean thatResourceId = that.isSetResourceId();
    if (!((!thisResourceId && !thatResourceId) || (thisResourceId && thatResourceId && this.resourceId.equals(that.resourceId))))
      return false;
    boolean thisName = isSetName();
    boolean thatName = that.isSetName();
    if (!((!thisName && !thatName) || (thisName && thatName && this.name.equals(that.name))))
      return false;
    if (this.type != that.type)
      return false;
    boolean thisAuthor = isSetAuthor();
    boolean thatAuthor = that.isSetAuthor();
    if (!((!thisAuthor && !thatAuthor) || (thisAuthor && thatAuthor && this.author.equals(that.author))))
      return false;
    boolean thisVersion = isSetVersion();
    boolean thatVersion = that.isSetVersion();
    if (!((!thisVersion && !thatVersion) || (thisVersion && thatVersion && this.version.equals(that.version))))
      return false;
    boolean thisSource = isSetSource();
    boolean thatSource = that.isSetSource();
    if (!((!thisSource && !thatSource) || (thisSource && thatSource && this.source.equals(that.source))))
      return false;
    if (this.size != that.size)
      return false;
    boolean thisIcon = isSetIcon();
    boolean thatIcon = that.isSetIcon();
    if (!((!thisIcon && !thatIcon) || (thisIcon && thatIcon && this.icon.equals(that.icon))))
      return false;
    boolean thisPicture = isSetPicture();
    boolean thatPicture = that.isSetPicture();
    if (!((!thisPicture && !thatPicture) || (thisPicture && thatPicture && this.picture.equals(that.picture))))
      return false;
    if (this.downloadNum != that.downloadNum)
      return false;
    boolean thisPreviewPicture = isSetPreviewPicture();
    boolean thatPreviewPicture = that.isSetPreviewPicture();
    if (!((!thisPreviewPicture && !thatPreviewPicture) || (thisPreviewPicture && thatPreviewPicture && this.previewPicture.equals(that.previewPicture))))
      return false;
    boolean thisDailyIcon = isSetDailyIcon();
    boolean thatDailyIcon = that.isSetDailyIcon();
    if (!((!thisDailyIcon && !thatDailyIcon) || (thisDailyIcon && thatDailyIcon && this.dailyIcon.equals(that.dailyIcon))))
      return false;
    boolean thisPublishTime = isSetPublishTime();
    boolean thatPublishTime = that.isSetPublishTime();
    if (!((!thisPublishTime && !thatPublishTime) || (thisPublishTime && thatPublishTime && this.publishTime == that.publishTime)))
      return false;
    boolean thisGroupName = isSetGroupName();
    boolean thatGroupName = that.isSetGroupName();
    if (!((!thisGroupName && !thatGroupName) || (thisGroupName && thatGroupName && this.groupName.equals(that.groupName))))
      return false;
    return true;
  }

  /**
   * Every instance hashes to 0, so any two objects that isEqualTo calls equal also share a hash
   * code.
   */
  @Override
  public int hashCode()
  {
    return 0;
  }

  /**
   * Orders field by field in id order and returns at the first difference. For each field the set
   * flags are compared first, and since false sorts before true an unset field sorts first. If
   * both are set, the values are compared. For example, a with name null and b with name "x" gives
   * -1 from the flag step before any value is looked at. Unlike isEqualTo, this consults the set
   * bits of type, size and downloadNum.
   */
  public int compareWith(WallpaperResource other)
  {
    // Objects of different runtime classes, such as a subclass, are ordered by class name instead
    // of by field values.
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    int result = Boolean.valueOf(isSetResourceId()).compareTo(Boolean.valueOf(other.isSetResourceId()));
    if (result != 0)
      return result;
    if (isSetResourceId())
    {
      // Reached only when both sides are set, since the flag comparison above already returned if
      // they differed, so neither string is null here.
      result = TBaseHelper.compareTo(this.resourceId, other.resourceId);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(other.isSetName()));
    if (result != 0)
      return result;
    if (isSetName())
    {
      result = TBaseHelper.compareTo(this.name, other.name);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
    if (result != 0)
      return result;
    if (isSetType())
    {
      // Compares the two ints numerically; two 0 values with both bits set compare as equal and
      // the walk moves on to author.
      result = TBaseHelper.compareTo(this.type, other.type);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetAuthor()).compareTo(Boolean.valueOf(other.isSetAuthor()));
    if (result != 0)
      return result;
    if (isSetAuthor())
    {
      result = TBaseHelper.compareTo(this.author, other.author);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetVersion()).compareTo(Boolean.valueOf(other.isSetVersion()));
    if (result != 0)
      return result;
    if (isSetVersion())
    {
      result = TBaseHelper.compareTo(this.version, other.version);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetSource()).compareTo(Boolean.valueOf(other.isSetSource()));
    if (result != 0)
      return result;
    if (isSetSource())
    {
      result = TBaseHelper.compareTo(this.source, other.source);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetSize()).compareTo(Boolean.valueOf(other.isSetSize()));
    if (result != 0)
      return result;
    if (isSetSize())
    {
      result = TBaseHelper.compareTo(this.size, other.size);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetIcon()).compareTo(Boolean.valueOf(other.isSetIcon()));
    if (result != 0)
      return result;
    if (isSetIcon())
    {
      result = TBaseHelper.compareTo(this.icon, other.icon);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetPicture()).compareTo(Boolean.valueOf(other.isSetPicture()));
    if (result != 0)
      return result;
    if (isSetPicture())
    {
      result = TBaseHelper.compareTo(this.picture, other.picture);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetDownloadNum()).compareTo(Boolean.valueOf(other.isSetDownloadNum()));
    if (result != 0)
      return result;
    if (isSetDownloadNum())
    {
      result = TBaseHelper.compareTo(this.downloadNum, other.downloadNum);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetPreviewPicture()).compareTo(Boolean.valueOf(other.isSetPreviewPicture()));
    if (result != 0)
      return result;
    if (isSetPreviewPicture())
    {
      result = TBaseHelper.compareTo(this.previewPicture, other.previewPicture);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetDailyIcon()).compareTo(Boolean.valueOf(other.isSetDailyIcon()));
    if (result != 0)
      return result;
    if (isSetDailyIcon())
    {
      result = TBaseHelper.compareTo(this.dailyIcon, other.dailyIcon);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetPublishTime()).compareTo(Boolean.valueOf(other.isSetPublishTime()));
    if (result != 0)
      return result;
    if (isSetPublishTime())
    {
      // Long comparison of the two publishTime values, used only when both bits are set.
      result = TBaseHelper.compareTo(this.publishTime, other.publishTime);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetGroupName()).compareTo(Boolean.valueOf(other.isSetGroupName()));
    if (result != 0)
      return result;
    if (isSetGroupName())
    {
      result = TBaseHelper.compareTo(this.groupName, other.groupName);
      if (result != 0)
        return result;
    }
    // Zero only when every field has the same set state and, where set, the same value.
    return 0;
  }

  /**
   * A TTupleProtocol reports TupleScheme and other protocols report StandardScheme, and a fresh
   * scheme object is made on each call. Neither scheme clears the struct first, so fields missing
   * from the input keep whatever values the object already held.
   */
  @Override
  public void read(TProtocol iprot)
    throws TException
  {
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Dispatches the same way as read; the chosen scheme decides which fields reach the output and
   * in what layout.
   */
  @Override
  public void write(TProtocol oprot)
    throws TException
  {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * The first ten fields are always printed, with a null string shown as "null" and an int shown
   * even when its bit is clear. The four optional fields are appended only when set. An empty
   * object prints as "TWallpaperResource(resourceId:null, name:null, type:0, ..., downloadNum:0)".
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder("TWallpaperResource(");
    sb.append("resourceId:");
    if (this.resourceId == null)
      sb.append("null");
    else
      sb.append(this.resourceId);
    sb.append(", ");
    sb.append("name:");
    if (this.name == null)
      sb.append("null");
    else
      sb.append(this.name);
    sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    sb.append(", ");
    sb.append("author:");
    if (this.author == null)
      sb.append("null");
    else
      sb.append(this.author);
    sb.append(", ");
    sb.append("version:");
    if (this.version == null)
      sb.append("null");
    else
      sb.append(this.version);
    sb.append(", ");
    sb.append("source:");
    if (this.source == null)
      sb.append("null");
    else
      sb.append(this.source);
    sb.append(", ");
    sb.append("size:");
    sb.append(this.size);
    sb.append(", ");
    sb.append("icon:");
    if (this.icon == null)
      sb.append("null");
    else
      sb.append(this.icon);
    sb.append(", ");
    sb.append("picture:");
    if (this.picture == null)
      sb.append("null");
    else
      sb.append(this.picture);
    sb.append(", ");
    sb.append("downloadNum:");
    sb.append(this.downloadNum);
    if (isSetPreviewPicture())
    {
      sb.append(", ");
      sb.append("previewPicture:");
      if (this.previewPicture == null)
        sb.append("null");
      else
        sb.append(this.previewPicture);
    }
    if (isSetDailyIcon())
    {
      sb.append(", ");
      sb.append("dailyIcon:");
      if (this.dailyIcon == null)
        sb.append("null");
      else
        sb.append(this.dailyIcon);
    }
    if (isSetPublishTime())
    {
      sb.append(", ");
      sb.append("publishTime:");
      sb.append(this.publishTime);
    }
    if (isSetGroupName())
    {
      sb.append(", ");
      sb.append("groupName:");
      if (this.groupName == null)
        sb.append("null");
      else
        sb.append(this.groupName);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has an empty body, so the calls in both schemes' read and write never reject a struct,
   * whatever fields are absent.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Tagged encoding: each field travels with a header that carries its id and wire type, so the
   * reader can accept fields in any order and pass over ones it does not know.
   */
  private static class WallpaperResourceStandardScheme extends StandardScheme<WallpaperResource>
  {
    @Override
    public void read(TProtocol iprot, WallpaperResource struct)
      throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        // Reads the next header; the loop runs until the protocol reports the stop marker.
        TField field = iprot.readFieldBegin();
        // Wire type 0 is Thrift's STOP marker, which writeFieldStop emits after the last field.
        if (field.type == 0)
          break;
        // Dispatches on the field id. If the id is known but the wire type does not match, the
        // value is skipped and the member keeps its previous value and set state.
        switch (field.id)
        {
        case 1:
          // For example, id 1 arriving as an i32 is skipped, and resourceId stays at whatever it
          // held before read was called.
          if (field.type == 11)
          {
            struct.resourceId = iprot.readString();
            struct.setResourceIdIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 2:
          if (field.type == 11)
          {
            struct.name = iprot.readString();
            struct.setNameIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 3:
          if (field.type == 8)
          {
            struct.type = iprot.readI32();
            struct.setTypeIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 4:
          if (field.type == 11)
          {
            struct.author = iprot.readString();
            struct.setAuthorIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 5:
          if (field.type == 11)
          {
            struct.version = iprot.readString();
            struct.setVersionIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 6:
          if (field.type == 11)
          {
            struct.source = iprot.readString();
            struct.setSourceIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 7:
          if (field.type == 8)
          {
            struct.size = iprot.readI32();
            struct.setSizeIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 8:
          if (field.type == 11)
          {
            struct.icon = iprot.readString();
            struct.setIconIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 9:
          if (field.type == 11)
          {
            struct.picture = iprot.readString();
            struct.setPictureIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 10:
          if (field.type == 8)
          {
            struct.downloadNum = iprot.readI32();
            struct.setDownloadNumIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 11:
          if (field.type == 11)
          {
            struct.previewPicture = iprot.readString();
            struct.setPreviewPictureIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 12:
          if (field.type == 11)
          {
            struct.dailyIcon = iprot.readString();
            struct.setDailyIconIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 13:
          if (field.type == 10)
          {
            struct.publishTime = iprot.readI64();
            struct.setPublishTimeIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        case 14:
          if (field.type == 11)
          {
            struct.groupName = iprot.readString();
            struct.setGroupNameIsSet(true);
          }
          else
            TProtocolUtil.skip(iprot, field.type);
          break;
        // Ids outside 1 to 14 are skipped by their declared type, so input from a writer with more
        // fields still parses.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checked only after the whole struct, including readStructEnd, has been consumed.
      struct.validate();
    }

    /**
     * The string fields are written only when non-null. type, size and downloadNum are always
     * written, even with their bits clear, so a reader sees them as set. publishTime depends on
     * its bit alone.
     */
    @Override
    public void write(TProtocol oprot, WallpaperResource struct)
      throws TException
    {
      struct.validate();
      oprot.writeStructBegin(WallpaperResource.STRUCT_DESC);
      if (struct.resourceId != null)
      {
        oprot.writeFieldBegin(WallpaperResource.RESOURCE_ID_FIELD_DESC);
        oprot.writeString(struct.resourceId);
        oprot.writeFieldEnd();
      }
      if (struct.name != null)
      {
        oprot.writeFieldBegin(WallpaperResource.NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      // Written unconditionally, so a default 0 with a clear bit becomes, after a round trip
      // through this scheme, a 0 with bit 0 set.
      oprot.writeFieldBegin(WallpaperResource.TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      if (struct.author != null)
      {
        oprot.writeFieldBegin(WallpaperResource.AUTHOR_FIELD_DESC);
        oprot.writeString(struct.author);
        oprot.writeFieldEnd();
      }
      if (struct.version != null)
      {
        oprot.writeFieldBegin(WallpaperResource.VERSION_FIELD_DESC);
        oprot.writeString(struct.version);
        oprot.writeFieldEnd();
      }
      if (struct.source != null)
      {
        oprot.writeFieldBegin(WallpaperResource.SOURCE_FIELD_DESC);
        oprot.writeString(struct.source);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(WallpaperResource.SIZE_FIELD_DESC);
      oprot.writeI32(struct.size);
      oprot.writeFieldEnd();
      if (struct.icon != null)
      {
        oprot.writeFieldBegin(WallpaperResource.ICON_FIELD_DESC);
        oprot.writeString(struct.icon);
        oprot.writeFieldEnd();
      }
      if (struct.picture != null)
      {
        oprot.writeFieldBegin(WallpaperResource.PICTURE_FIELD_DESC);
        oprot.writeString(struct.picture);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(WallpaperResource.DOWNLOAD_NUM_FIELD_DESC);
      oprot.writeI32(struct.downloadNum);
      oprot.writeFieldEnd();
      // For a string field, isSetPreviewPicture is the same null test, so the pair reduces to a
      // single non-null check.
      if ((struct.previewPicture != null) && (struct.isSetPreviewPicture()))
      {
        oprot.writeFieldBegin(WallpaperResource.PREVIEW_PICTURE_FIELD_DESC);
        oprot.writeString(struct.previewPicture);
        oprot.writeFieldEnd();
      }
      if ((struct.dailyIcon != null) && (struct.isSetDailyIcon()))
      {
        oprot.writeFieldBegin(WallpaperResource.DAILY_ICON_FIELD_DESC);
        oprot.writeString(struct.dailyIcon);
        oprot.writeFieldEnd();
      }
      // The only primitive gated by its set bit in this scheme.
      if (struct.isSetPublishTime())
      {
        oprot.writeFieldBegin(WallpaperResource.PUBLISH_TIME_FIELD_DESC);
        oprot.writeI64(struct.publishTime);
        oprot.writeFieldEnd();
      }
      if ((struct.groupName != null) && (struct.isSetGroupName()))
      {
        oprot.writeFieldBegin(WallpaperResource.GROUP_NAME_FIELD_DESC);
        oprot.writeString(struct.groupName);
        oprot.writeFieldEnd();
      }
      // Ends the field list; the reader's loop above breaks on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Returns a new scheme instance on each call; the scheme holds no fields, so instances are
   * interchangeable.
   */
  private static class WallpaperResourceStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public WallpaperResourceStandardScheme getScheme()
    {
      return new WallpaperResourceStandardScheme();
    }
  }

  /**
   * Compact encoding: a 14-bit presence set followed by the present values in id order, with no
   * per-field headers. Reader and writer must agree on the field list and its order exactly,
   * because nothing on the wire names a field.
   */
  private static class WallpaperResourceTupleScheme extends TupleScheme<WallpaperResource>
  {
    @Override
    public void read(TProtocol prot, WallpaperResource struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // The width 14 must equal the width passed to writeBitSet in write, or the bit positions
      // shift and every following value is misread.
      BitSet incoming = iprot.readBitSet(14);
      // Bit i stands for field id i + 1. For example, an incoming set {1, 9} reads one string into
      // name and then one i32 into downloadNum, and the other fields are left as they were.
      if (incoming.get(0))
      {
        struct.resourceId = iprot.readString();
        struct.setResourceIdIsSet(true);
      }
      if (incoming.get(1))
      {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2))
      {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(3))
      {
        struct.author = iprot.readString();
        struct.setAuthorIsSet(true);
      }
      if (incoming.get(4))
      {
        struct.version = iprot.readString();
        struct.setVersionIsSet(true);
      }
      if (incoming.get(5))
      {
        struct.source = iprot.readString();
        struct.setSourceIsSet(true);
      }
      if (incoming.get(6))
      {
        struct.size = iprot.readI32();
        struct.setSizeIsSet(true);
      }
      if (incoming.get(7))
      {
        struct.icon = iprot.readString();
        struct.setIconIsSet(true);
      }
      if (incoming.get(8))
      {
        struct.picture = iprot.readString();
        struct.setPictureIsSet(true);
      }
      if (incoming.get(9))
      {
        struct.downloadNum = iprot.readI32();
        struct.setDownloadNumIsSet(true);
      }
      if (incoming.get(10))
      {
        struct.previewPicture = iprot.readString();
        struct.setPreviewPictureIsSet(true);
      }
      if (incoming.get(11))
      {
        struct.dailyIcon = iprot.readString();
        struct.setDailyIconIsSet(true);
      }
      if (incoming.get(12))
      {
        struct.publishTime = iprot.readI64();
        struct.setPublishTimeIsSet(true);
      }
      if (incoming.get(13))
      {
        struct.groupName = iprot.readString();
        struct.setGroupNameIsSet(true);
      }
    }

    /**
     * Unlike the standard scheme, type, size and downloadNum are sent here only when their bits
     * are set. For example, an object with only name set and bit 0 on writes the set {1, 2}, then
     * the name string, then the type int.
     */
    @Override
    public void write(TProtocol prot, WallpaperResource struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if (struct.isSetResourceId())
        optionals.set(0);
      if (struct.isSetName())
        optionals.set(1);
      if (struct.isSetType())
        optionals.set(2);
      if (struct.isSetAuthor())
        optionals.set(3);
      if (struct.isSetVersion())
        optionals.set(4);
      if (struct.isSetSource())
        optionals.set(5);
      if (struct.isSetSize())
        optionals.set(6);
      if (struct.isSetIcon())
        optionals.set(7);
      if (struct.isSetPicture())
        optionals.set(8);
      if (struct.isSetDownloadNum())
        optionals.set(9);
      if (struct.isSetPreviewPicture())
        optionals.set(10);
      if (struct.isSetDailyIcon())
        optionals.set(11);
      if (struct.isSetPublishTime())
        optionals.set(12);
      if (struct.isSetGroupName())
        optionals.set(13);
      // The presence bits must precede all values, since the reader needs them before it knows
      // which values follow.
      oprot.writeBitSet(optionals, 14);
      // The value order below must match the read order bit for bit; reordering either side
      // without the other corrupts every later field.
      if (struct.isSetResourceId())
        oprot.writeString(struct.resourceId);
      if (struct.isSetName())
        oprot.writeString(struct.name);
      if (struct.isSetType())
        oprot.writeI32(struct.type);
      if (struct.isSetAuthor())
        oprot.writeString(struct.author);
      if (struct.isSetVersion())
        oprot.writeString(struct.version);
      if (struct.isSetSource())
        oprot.writeString(struct.source);
      if (struct.isSetSize())
        oprot.writeI32(struct.size);
      if (struct.isSetIcon())
        oprot.writeString(struct.icon);
      if (struct.isSetPicture())
        oprot.writeString(struct.picture);
      if (struct.isSetDownloadNum())
        oprot.writeI32(struct.downloadNum);
      if (struct.isSetPreviewPicture())
        oprot.writeString(struct.previewPicture);
      if (struct.isSetDailyIcon())
        oprot.writeString(struct.dailyIcon);
      if (struct.isSetPublishTime())
        oprot.writeI64(struct.publishTime);
      if (struct.isSetGroupName())
        oprot.writeString(struct.groupName);
    }
  }

  private static class WallpaperResourceTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public WallpaperResourceTupleScheme getScheme()
    {
      return new WallpaperResourceTupleScheme();
    }
  }

  /**
   * Each constant pairs the wire id used in the TField descriptors with the field name, and the
   * constants are declared in id order 1 to 14.
   */
  public static enum Field
  {
    RESOURCE_ID((short)1, "resourceId"),
    NAME((short)2, "name"),
    TYPE((short)3, "type"),
    AUTHOR((short)4, "author"),
    VERSION((short)5, "version"),
    SOURCE((short)6, "source"),
    SIZE((short)7, "size"),
    ICON((short)8, "icon"),
    PICTURE((short)9, "picture"),
    DOWNLOAD_NUM((short)10, "downloadNum"),
    PREVIEW_PICTURE((short)11, "previewPicture"),
    DAILY_ICON((short)12, "dailyIcon"),
    PUBLISH_TIME((short)13, "publishTime"),
    GROUP_NAME((short)14, "groupName");

    /**
     * Maps each field name to its constant, for example "downloadNum" to DOWNLOAD_NUM; built once
     * in the static block below.
     */
    private static final Map<String, Field> BY_NAME = new HashMap<String, Field>();
    private final short thriftId;
    private final String fieldName;

    /**
     * Enum constants are constructed before a static block of the enum runs, so allOf sees all
     * fourteen here; names are unique, so no entry overwrites another.
     */
    static
    {
      for (Field field : EnumSet.allOf(Field.class))
        BY_NAME.put(field.getFieldName(), field);
    }

    private Field(short thriftId, String fieldName)
    {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName()
    {
      return this.fieldName;
    }
  }
}
