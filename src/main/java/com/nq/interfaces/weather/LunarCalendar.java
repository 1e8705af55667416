/*
 * Holds seven string fields and moves them over Apache Thrift protocols. read and write look up a
 * scheme factory by the protocol's scheme class and hand off to one of two schemes. The standard
 * scheme tags each non-null value with its field id and type, and reads tagged fields in any
 * order. The tuple scheme writes a seven-bit presence mask and then the present values in a fixed
 * order. Everywhere in the class, a field counts as set exactly when it is non-null: the isSet
 * methods, equality, ordering, toString and both schemes all rely on that rule.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class LunarCalendar implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; it is not read back by
   * readFields.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TLunarCalendar");

  /**
   * Ids 1 to 7 written ahead of each value by the standard scheme; the case labels in readFields
   * must use the same ids, or a round trip drops fields into the skip branch.
   */
  private static final org.apache.thrift.protocol.TField DAY_FIELD_DESC = new org.apache.thrift.protocol.TField("day", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField GZ_FIELD_DESC = new org.apache.thrift.protocol.TField("gz", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField SX_FIELD_DESC = new org.apache.thrift.protocol.TField("sx", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField JQ_FIELD_DESC = new org.apache.thrift.protocol.TField("jq", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField JR_FIELD_DESC = new org.apache.thrift.protocol.TField("jr", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField SUIT_FIELD_DESC = new org.apache.thrift.protocol.TField("suit", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField AVOID_FIELD_DESC = new org.apache.thrift.protocol.TField("avoid", org.apache.thrift.protocol.TType.STRING, (short)7);

  /**
   * Keyed by scheme class, because read and write call get with the protocol's getScheme() result;
   * a protocol reporting any other class finds no entry here.
   */
  private static final Map<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new LunarCalendarStandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new LunarCalendarTupleSchemeFactory());
  }

  /**
   * A null value means the field is unset, and there is no separate flag to keep in step.
   */
  public String day;
  public String gz;
  public String sx;
  public String jq;
  public String jr;
  /**
   * suit and avoid are marked OPTIONAL in metaDataMap, but both schemes decide what to write for
   * them by the same null test as the other five.
   */
  public String suit; // optional
  public String avoid; // optional
  // fields that may be left unset
  private Field2[] optionals = {Field2.SUIT, Field2.AVOID};

  /** The set of fields this struct contains. */
  public enum Field2 {
    /**
     * Each constant pairs a field id with the name used in metaDataMap; ids match the TField
     * descriptors above.
     */
    DAY((short)1, "day"),
    GZ((short)2, "gz"),
    SX((short)3, "sx"),
    JQ((short)4, "jq"),
    JR((short)5, "jr"),
    SUIT((short)6, "suit"),
    AVOID((short)7, "avoid");

    private static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    /**
     * Enum constructor storing the id and name given in each constant's declaration.
     */
    Field2(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName() {
      return fieldName;
    }
  }

  /**
   * Built once at class initialisation; the EnumMap keeps entries in declaration order, and the
   * unmodifiable wrapper stops callers from changing the shared registry entry.
   */
  public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Field2, org.apache.thrift.meta_data.FieldMetaData>(Field2.class);
    tmpMap.put(Field2.DAY, new org.apache.thrift.meta_data.FieldMetaData("day", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Field2.GZ, new org.apache.thrift.meta_data.FieldMetaData("gz", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Field2.SX, new org.apache.thrift.meta_data.FieldMetaData("sx", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Field2.JQ, new org.apache.thrift.meta_data.FieldMetaData("jq", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Field2.JR, new org.apache.thrift.meta_data.FieldMetaData("jr", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Field2.SUIT, new org.apache.thrift.meta_data.FieldMetaData("suit", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Field2.AVOID, new org.apache.thrift.meta_data.FieldMetaData("avoid", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // The raw Map cast lets an EnumMap keyed by Field2 be passed to the metadata registry, which
    // registers it under LunarCalendar.class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(LunarCalendar.class, (Map) metaDataMap);
  }

  /**
   * Leaves every field null, so a new instance has nothing set, and the standard scheme writes it
   * as an empty struct followed only by the stop marker.
   */
  public LunarCalendar() {
  }

  /** Returns true if field day is set (has been assigned a value) and false otherwise */
  public boolean isSetDay() {
    // Being set depends only on the field reference, so an empty string still counts as set.
    return this.day != null;
  }

  /**
   * Passing false clears the field; passing true changes nothing, so a value is only set by
   * assigning the public field first, as both readers do.
   */
  public void setDayIsSet(boolean value) {
    if (!value) {
      this.day = null;
    }
  }

  /** Returns true if field gz is set (has been assigned a value) and false otherwise */
  public boolean isSetGz() {
    return this.gz != null;
  }

  /**
   * Same contract as setDayIsSet: false nulls gz, true is a no-op.
   */
  public void setGzIsSet(boolean value) {
    if (!value) {
      this.gz = null;
    }
  }

  /** Returns true if field sx is set (has been assigned a value) and false otherwise */
  public boolean isSetSx() {
    return this.sx != null;
  }

  /**
   * false nulls sx; true has no effect without a prior assignment.
   */
  public void setSxIsSet(boolean value) {
    if (!value) {
      this.sx = null;
    }
  }

  /** Returns true if field jq is set (has been assigned a value) and false otherwise */
  public boolean isSetJq() {
    return this.jq != null;
  }

  /**
   * false nulls jq; true has no effect without a prior assignment.
   */
  public void setJqIsSet(boolean value) {
    if (!value) {
      this.jq = null;
    }
  }

  /** Returns true if field jr is set (has been assigned a value) and false otherwise */
  public boolean isSetJr() {
    return this.jr != null;
  }

  /**
   * false nulls jr; true has no effect without a prior assignment.
   */
  public void setJrIsSet(boolean value) {
    if (!value) {
      this.jr = null;
    }
  }

  /** Returns true if field suit is set (has been assigned a value) and false otherwise */
  public boolean isSetSuit() {
    return this.suit != null;
  }

  /**
   * false nulls suit; true has no effect without a prior assignment.
   */
  public void setSuitIsSet(boolean value) {
    if (!value) {
      this.suit = null;
    }
  }

  /** Returns true if field avoid is set (has been assigned a value) and false otherwise */
  public boolean isSetAvoid() {
    return this.avoid != null;
  }

  /**
   * false nulls avoid; true has no effect without a prior assignment.
   */
  public void setAvoidIsSet(boolean value) {
    if (!value) {
      this.avoid = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof LunarCalendar)
      return this.isEqualTo((LunarCalendar)that);
    return false;
  }

  /**
   * Walks the fields in id order. Both unset moves on, one set and one unset returns false, and
   * both set compares with String.equals. For example, two objects with day "1" where only one has
   * suit "x" are unequal at the suit step.
   */
  public boolean isEqualTo(LunarCalendar that) {
    if (that == null)
      return false;

    boolean this_present_day = true && this.isSetDay();
    boolean that_present_day = true && that.isSetDay();
    // Entered only when at least one side has the field, so both values are known non-null when
    // equals runs.
    if (this_present_day || that_present_day) {
      if (!(this_present_day && that_present_day))
        return false;
      if (!this.day.equals(that.day))
        return false;
    }

    boolean this_present_gz = true && this.isSetGz();
    boolean that_present_gz = true && that.isSetGz();
    if (this_present_gz || that_present_gz) {
      if (!(this_present_gz && that_present_gz))
        return false;
      if (!this.gz.equals(that.gz))
        return false;
    }

    boolean this_present_sx = true && this.isSetSx();
    boolean that_present_sx = true && that.isSetSx();
    if (this_present_sx || that_present_sx) {
      if (!(this_present_sx && that_present_sx))
        return false;
      if (!this.sx.equals(that.sx))
        return false;
    }

    boolean this_present_jq = true && this.isSetJq();
    boolean that_present_jq = true && that.isSetJq();
    if (this_present_jq || that_present_jq) {
      if (!(this_present_jq && that_present_jq))
        return false;
      if (!this.jq.equals(that.jq))
        return false;
    }

    boolean this_present_jr = true && this.isSetJr();
    boolean that_present_jr = true && that.isSetJr();
    if (this_present_jr || that_present_jr) {
      if (!(this_present_jr && that_present_jr))
        return false;
      if (!this.jr.equals(that.jr))
        return false;
    }

    boolean this_present_suit = true && this.isSetSuit();
    boolean that_present_suit = true && that.isSetSuit();
    if (this_present_suit || that_present_suit) {
      if (!(this_present_suit && that_present_suit))
        return false;
      if (!this.suit.equals(that.suit))
        return false;
    }

    boolean this_present_avoid = true && this.isSetAvoid();
    boolean that_present_avoid = true && that.isSetAvoid();
    if (this_present_avoid || that_present_avoid) {
      if (!(this_present_avoid && that_present_avoid))
        return false;
      if (!this.avoid.equals(that.avoid))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
      return 0;
  }

  @Override
  public int compareTo(Object other) {
    // The cast means passing anything that is not a LunarCalendar throws ClassCastException rather
    // than returning a value.
    return compareFields((LunarCalendar) other);
  }

  /**
   * 比较两个Object
   */
  public int compareFields(LunarCalendar other)
  {
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Compares presence before content, so a null value is never handed to the string comparison.
    lastComparison = Boolean.valueOf(isSetDay()).compareTo(other.isSetDay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only reached when both sides have day, since the presence comparison returned 0.
    if (isSetDay()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.day, other.day);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetGz()).compareTo(other.isSetGz());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGz()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.gz, other.gz);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetSx()).compareTo(other.isSetSx());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSx()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sx, other.sx);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetJq()).compareTo(other.isSetJq());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJq()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.jq, other.jq);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetJr()).compareTo(other.isSetJr());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJr()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.jr, other.jr);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetSuit()).compareTo(other.isSetSuit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.suit, other.suit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetAvoid()).compareTo(other.isSetAvoid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAvoid()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.avoid, other.avoid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and the same content on both sides.
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme is chosen by the protocol, so the same object can be read from a tagged stream or
    // a tuple stream.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Chooses the same scheme family as read, so bytes written by one family must be read back
    // with a protocol of that family.
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The first five fields always appear, with "null" when unset; suit and avoid appear only when
    // set. For example, day "1" with all else unset gives TLunarCalendar(day:1, gz:null, sx:null,
    // jq:null, jr:null).
    StringBuilder sb = new StringBuilder("TLunarCalendar(");
    boolean first = true;

    sb.append("day:");
    if (this.day == null) {
      sb.append("null");
    } else {
      sb.append(this.day);
    }
    first = false;
    // The first flag is already false after day, so every later field is preceded by a comma and a
    // space.
    if (!first) sb.append(", ");
    sb.append("gz:");
    if (this.gz == null) {
      sb.append("null");
    } else {
      sb.append(this.gz);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sx:");
    if (this.sx == null) {
      sb.append("null");
    } else {
      sb.append(this.sx);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("jq:");
    if (this.jq == null) {
      sb.append("null");
    } else {
      sb.append(this.jq);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("jr:");
    if (this.jr == null) {
      sb.append("null");
    } else {
      sb.append(this.jr);
    }
    first = false;
    // Leaving unset optional fields out keeps the text short, while the first five are printed
    // even when null.
    if (isSetSuit()) {
      if (!first) sb.append(", ");
      sb.append("suit:");
      if (this.suit == null) {
        sb.append("null");
      } else {
        sb.append(this.suit);
      }
      first = false;
    }
    if (isSetAvoid()) {
      if (!first) sb.append(", ");
      sb.append("avoid:");
      if (this.avoid == null) {
        sb.append("null");
      } else {
        sb.append(this.avoid);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called only by the standard scheme, after reading and before writing; the tuple scheme never
   * calls it, so checks added here would not cover tuple traffic.
   */
  public void validate() throws org.apache.thrift.TException {
    // no required fields to check
  }

  private static class LunarCalendarStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    /**
     * Returns a fresh scheme on each call; the scheme holds no state between calls.
     */
    public LunarCalendarStandardScheme getScheme() {
      return new LunarCalendarStandardScheme();
    }
  }

  private static class LunarCalendarStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      writeFields(oprot, (LunarCalendar) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      readFields(iprot, (LunarCalendar) struct);
    }

    /**
     * Reads field headers until the STOP type. A known id carrying a STRING is stored, while a
     * wrong type or an unknown id is skipped, so peers with extra or retyped fields can still be
     * read. Fields absent from the stream keep whatever value the struct already had, because
     * nothing is cleared first.
     */
    public void readFields(org.apache.thrift.protocol.TProtocol iprot, LunarCalendar struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        // Dispatch is by numeric id, not by name, so the ids here must stay in step with the
        // TField descriptors.
        switch (schemeField.id) {
          case 1: // DAY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.day = iprot.readString();
              struct.setDayIsSet(true);
            } else {
              // Skipping consumes the value's bytes by its declared type, so the stream stays
              // aligned for the next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // GZ
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.gz = iprot.readString();
              struct.setGzIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sx = iprot.readString();
              struct.setSxIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // JQ
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.jq = iprot.readString();
              struct.setJqIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // JR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.jr = iprot.readString();
              struct.setJrIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SUIT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.suit = iprot.readString();
              struct.setSuitIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // AVOID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.avoid = iprot.readString();
              struct.setAvoidIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field header must be closed before the next readFieldBegin, even on the skip path.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so a failure here leaves the protocol positioned
      // past the struct.
      struct.validate();
    }

    public void writeFields(org.apache.thrift.protocol.TProtocol oprot, LunarCalendar struct) throws org.apache.thrift.TException {
      // Runs before any bytes are written, so a failing check would leave the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is omitted entirely; the reader then keeps its own value for that id instead
      // of receiving a null.
      if (struct.day != null) {
        oprot.writeFieldBegin(DAY_FIELD_DESC);
        oprot.writeString(struct.day);
        oprot.writeFieldEnd();
      }
      if (struct.gz != null) {
        oprot.writeFieldBegin(GZ_FIELD_DESC);
        oprot.writeString(struct.gz);
        oprot.writeFieldEnd();
      }
      if (struct.sx != null) {
        oprot.writeFieldBegin(SX_FIELD_DESC);
        oprot.writeString(struct.sx);
        oprot.writeFieldEnd();
      }
      if (struct.jq != null) {
        oprot.writeFieldBegin(JQ_FIELD_DESC);
        oprot.writeString(struct.jq);
        oprot.writeFieldEnd();
      }
      if (struct.jr != null) {
        oprot.writeFieldBegin(JR_FIELD_DESC);
        oprot.writeString(struct.jr);
        oprot.writeFieldEnd();
      }
      if (struct.suit != null) {
        if (struct.isSetSuit()) {
          oprot.writeFieldBegin(SUIT_FIELD_DESC);
          oprot.writeString(struct.suit);
          oprot.writeFieldEnd();
        }
      }
      if (struct.avoid != null) {
        if (struct.isSetAvoid()) {
          oprot.writeFieldBegin(AVOID_FIELD_DESC);
          oprot.writeString(struct.avoid);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field list; readFields' loop only exits when it sees this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class LunarCalendarTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public LunarCalendarTupleScheme getScheme() {
      return new LunarCalendarTupleScheme();
    }
  }

  /**
   * Casts the protocol to TTupleProtocol, so it works only with a tuple protocol; no field ids or
   * types are written, and both sides must agree on field order.
   */
  private static class LunarCalendarTupleScheme extends org.apache.thrift.scheme.TupleScheme<LunarCalendar> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, LunarCalendar struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i stands for field id i + 1. For example, with only day and jr set, bits 0 and 4 are
      // set, and then exactly two strings follow: day, then jr.
      BitSet optionals = new BitSet();
      if (struct.isSetDay()) {
        optionals.set(0);
      }
      if (struct.isSetGz()) {
        optionals.set(1);
      }
      if (struct.isSetSx()) {
        optionals.set(2);
      }
      if (struct.isSetJq()) {
        optionals.set(3);
      }
      if (struct.isSetJr()) {
        optionals.set(4);
      }
      if (struct.isSetSuit()) {
        optionals.set(5);
      }
      if (struct.isSetAvoid()) {
        optionals.set(6);
      }
      // The width of 7 must equal the width passed to readBitSet; adding a field means widening
      // both and appending its value last.
      oprot.writeBitSet(optionals, 7);
      // Values follow in the same order as the bits, and only for set fields, so the reader can
      // match each string to its field without tags.
      if (struct.isSetDay()) {
        oprot.writeString(struct.day);
      }
      if (struct.isSetGz()) {
        oprot.writeString(struct.gz);
      }
      if (struct.isSetSx()) {
        oprot.writeString(struct.sx);
      }
      if (struct.isSetJq()) {
        oprot.writeString(struct.jq);
      }
      if (struct.isSetJr()) {
        oprot.writeString(struct.jr);
      }
      if (struct.isSetSuit()) {
        oprot.writeString(struct.suit);
      }
      if (struct.isSetAvoid()) {
        oprot.writeString(struct.avoid);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, LunarCalendar struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the mask first, then one string for each set bit in bit order; fields whose bit is
      // clear keep their current value in the struct.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.day = iprot.readString();
        struct.setDayIsSet(true);
      }
      if (incoming.get(1)) {
        struct.gz = iprot.readString();
        struct.setGzIsSet(true);
      }
      if (incoming.get(2)) {
        struct.sx = iprot.readString();
        struct.setSxIsSet(true);
      }
      if (incoming.get(3)) {
        struct.jq = iprot.readString();
        struct.setJqIsSet(true);
      }
      if (incoming.get(4)) {
        struct.jr = iprot.readString();
        struct.setJrIsSet(true);
      }
      if (incoming.get(5)) {
        struct.suit = iprot.readString();
        struct.setSuitIsSet(true);
      }
      if (incoming.get(6)) {
        struct.avoid = iprot.readString();
        struct.setAvoidIsSet(true);
      }
    }
  }

}
