/*
 * Carries one alert record — an integer icon code, title and content strings, and two long
 * timestamps — and serializes it through a map of two schemes keyed by the protocol's scheme
 * class. The two strings count as present when non-null. The three primitives track presence in
 * bits 0 to 2 of __isset_bitfield; the readers set these bits, and compareFields and the tuple
 * writer consult them. The standard writer emits the three primitives whether or not their bits
 * are set, while the tuple writer emits only those whose bits are set.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

@SuppressWarnings("rawtypes")
public class Alert implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
  /**
   * Field id 1, an i32 on the wire, with bit 0 as its presence flag. Assigning any of the three
   * public primitives directly does not touch its bit; call the matching set...IsSet(true)
   * afterwards, as the readers do.
   */
  public int alartIcon;
  public String title;
  public String content;
  /**
   * publishTime and relieveTime are ids 4 and 5, i64 on the wire, tracked by bits 1 and 2.
   */
  public long publishTime;
  public long relieveTime;

  public boolean isSetAlartIcon() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 0);
  }

  /**
   * Changes only bit 0 and leaves the other two as they are. Example: from 6 (bits 1 and 2 set),
   * true gives 7 and false leaves 6.
   */
  public void setAlartIconIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 0, value);
  }

  public boolean isSetTitle() {
    return this.title != null;
  }

  /**
   * For the strings, presence is non-null, so true changes nothing and false clears the string to
   * null.
   */
  public void setTitleIsSet(boolean value) {
    if (!value) {
      this.title = null;
    }
  }

  public boolean isSetContent() {
    return this.content != null;
  }

  public void setContentIsSet(boolean value) {
    if (!value) {
      this.content = null;
    }
  }

  public boolean isSetPublishTime() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 1);
  }

  public void setPublishTimeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 1, value);
  }

  public boolean isSetRelieveTime() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 2);
  }

  public void setRelieveTimeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 2, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Alert)
      return this.deepEquals((Alert)that);
    return false;
  }

  /**
   * The three primitives are compared by value alone, regardless of their set bits, so an unset
   * field holding 0 matches a set field holding 0. Each string must be null on both sides, or
   * non-null and equal on both sides.
   */
  public boolean deepEquals(Alert that) {
    if (that == null)
      return false;

    if (this.alartIcon != that.alartIcon)
      return false;

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }

    boolean this_present_content = true && this.isSetContent();
    boolean that_present_content = true && that.isSetContent();
    if (this_present_content || that_present_content) {
      if (!(this_present_content && that_present_content))
        return false;
      if (!this.content.equals(that.content))
        return false;
    }

    if (this.publishTime != that.publishTime)
      return false;

    if (this.relieveTime != that.relieveTime)
      return false;

    return true;
  }

  /**
   * Every instance returns 0, so any two records that are equal under equals share a hash code.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    return compareFields((Alert)other);
  }

  /**
   * Walks the fields in id order. Unlike deepEquals, the set bits count here: an unset field sorts
   * before a set one, because false compares below true. Values are compared only when both sides
   * are set. Example: with both icons set, 3 against 7 gives a negative result, which is returned
   * at once without looking at the title.
   */
  public int compareFields(Alert other) {
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetAlartIcon()).compareTo(other.isSetAlartIcon());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlartIcon()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alartIcon, other.alartIcon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.title, other.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContent()).compareTo(other.isSetContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.content, other.content);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPublishTime()).compareTo(other.isSetPublishTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPublishTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publishTime, other.publishTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRelieveTime()).compareTo(other.isSetRelieveTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelieveTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.relieveTime, other.relieveTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct through the scheme registered for the protocol.
  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct through the scheme registered for the protocol.
  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Primitives print their current value even when unset, e.g. 0; null strings print as null.
    StringBuilder sb = new StringBuilder("TAlert(");

    sb.append("alartIcon:");
    sb.append(this.alartIcon);
    sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    sb.append(", ");
    sb.append("content:");
    if (this.content == null) {
      sb.append("null");
    } else {
      sb.append(this.content);
    }
    sb.append(", ");
    sb.append("publishTime:");
    sb.append(this.publishTime);
    sb.append(", ");
    sb.append("relieveTime:");
    sb.append(this.relieveTime);
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so every state passes; both standard-scheme paths still call this.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private static class AlertStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public AlertStandardScheme getScheme() {
      return new AlertStandardScheme();
    }
  }

  private static class AlertStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    // Library entry point for writing.
    @Override
    public void write(TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      write(prot, (Alert) struct);
    }

    // Library entry point for reading.
    @Override
    public void read(TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      read(prot, (Alert) struct);
    }

    /**
     * Reads until the stop marker (type 0). Each id accepts one type: 8 (i32) for id 1, 11
     * (string) for ids 2 and 3, and 10 (i64) for ids 4 and 5. Anything else is skipped. Each
     * accepted value also marks its field present, so after a read the set bits reflect exactly
     * which primitives arrived.
     */
    public void read(TProtocol iprot, Alert struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 8) {
              struct.alartIcon = iprot.readI32();
              struct.setAlartIconIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 11) {
              struct.title = iprot.readString();
              struct.setTitleIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 11) {
              struct.content = iprot.readString();
              struct.setContentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4:
            if (schemeField.type == 10) {
              struct.publishTime = iprot.readI64();
              struct.setPublishTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5:
            if (schemeField.type == 10) {
              struct.relieveTime = iprot.readI64();
              struct.setRelieveTimeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Fields 1, 4 and 5 are written every time with whatever value they hold, 0 if never assigned.
     * title and content are written only when non-null. Example: an Alert with only title assigned
     * goes out as fields 1, 2, 4 and 5, with icon and both times 0, and a reader of it reports all
     * three primitives as set.
     */
    public void write(TProtocol oprot, Alert struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ALART_ICON_FIELD_DESC);
      oprot.writeI32(struct.alartIcon);
      oprot.writeFieldEnd();
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      if (struct.content != null) {
        oprot.writeFieldBegin(CONTENT_FIELD_DESC);
        oprot.writeString(struct.content);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PUBLISH_TIME_FIELD_DESC);
      oprot.writeI64(struct.publishTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RELIEVE_TIME_FIELD_DESC);
      oprot.writeI64(struct.relieveTime);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AlertTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public AlertTupleScheme getScheme() {
      return new AlertTupleScheme();
    }
  }

  /**
   * Compact form for TTupleProtocol: bit positions 0 to 4 stand for ids 1 to 5, and values follow
   * the mask in that same order.
   */
  private static class AlertTupleScheme extends org.apache.thrift.scheme.TupleScheme<Alert> {

    @Override
    public void write(TProtocol prot, Alert struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Example: icon and publishTime set, title non-null, content null, relieveTime unset gives
      // bits 0, 1 and 3. A five-bit mask is written, then an i32, a string and an i64, in that
      // order.
      BitSet optionals = new BitSet();
      if (struct.isSetAlartIcon()) {
        optionals.set(0);
      }
      if (struct.isSetTitle()) {
        optionals.set(1);
      }
      if (struct.isSetContent()) {
        optionals.set(2);
      }
      if (struct.isSetPublishTime()) {
        optionals.set(3);
      }
      if (struct.isSetRelieveTime()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetAlartIcon()) {
        oprot.writeI32(struct.alartIcon);
      }
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetContent()) {
        oprot.writeString(struct.content);
      }
      if (struct.isSetPublishTime()) {
        oprot.writeI64(struct.publishTime);
      }
      if (struct.isSetRelieveTime()) {
        oprot.writeI64(struct.relieveTime);
      }
    }

    @Override
    public void read(TProtocol prot, Alert struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 5 must match the writer's. Values are read in bit order, and fields whose bit is
      // clear keep their current values and bits.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.alartIcon = iprot.readI32();
        struct.setAlartIconIsSet(true);
      }
      if (incoming.get(1)) {
        struct.title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.content = iprot.readString();
        struct.setContentIsSet(true);
      }
      if (incoming.get(3)) {
        struct.publishTime = iprot.readI64();
        struct.setPublishTimeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.relieveTime = iprot.readI64();
        struct.setRelieveTimeIsSet(true);
      }
    }
  }

  /**
   * Pairs each field with its wire id and name. BY_NAME indexes the constants by name once the
   * enum has loaded.
   */
  public enum Field2 {
       ALART_ICON((short)1, "alartIcon"),
       TITLE((short)2, "title"),
       CONTENT((short)3, "content"),
       PUBLISH_TIME((short)4, "publishTime"),
       RELIEVE_TIME((short)5, "relieveTime");

    private static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Field2(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName() {
      return fieldName;
    }
  }

  /**
   * Keyed by the scheme class that a protocol reports through getScheme. A protocol reporting any
   * other class finds no entry, and the lookup in read or write returns null.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap();

  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new AlertStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new AlertTupleSchemeFactory());
  }

  public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  static {
    // Type codes 8, 11 and 10 denote i32, string and i64, and requirement 3 is the library's
    // default requirement. The read-only map is registered under Alert.class so library code can
    // look it up by class.
    Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Field2, org.apache.thrift.meta_data.FieldMetaData>(Field2.class);
    tmpMap.put(Field2.ALART_ICON, new org.apache.thrift.meta_data.FieldMetaData("alartIcon", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
    tmpMap.put(Field2.TITLE, new org.apache.thrift.meta_data.FieldMetaData("title", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field2.CONTENT, new org.apache.thrift.meta_data.FieldMetaData("content", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field2.PUBLISH_TIME, new org.apache.thrift.meta_data.FieldMetaData("publishTime", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
    tmpMap.put(Field2.RELIEVE_TIME, new org.apache.thrift.meta_data.FieldMetaData("relieveTime", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Alert.class, (Map) metaDataMap);
  }

  // Bits 0, 1 and 2 record whether alartIcon, publishTime and relieveTime were set.
  private byte __isset_bitfield = 0;
  /**
   * Used by writeStructBegin. The field descriptors below must keep the types and ids that the
   * reader's switch accepts, or the fields they write will be skipped on read.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TAlert");

  private static final org.apache.thrift.protocol.TField ALART_ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("alartIcon", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("title", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.TField CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("content", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.TField PUBLISH_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("publishTime", (byte)10, (short)4);
  private static final org.apache.thrift.protocol.TField RELIEVE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("relieveTime", (byte)10, (short)5);

}
