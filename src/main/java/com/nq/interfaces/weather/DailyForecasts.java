/*
 * Holds one day's forecast as a Thrift struct of seven optional fields: a date, a lunar calendar,
 * minimum and maximum temperature strings, a temperature unit, and nested day and night structs.
 * read and write look up the protocol's scheme class in SCHEME_FACTORIES and pass the struct to
 * one of two serializers. The standard scheme tags each non-null field with its id and type. The
 * tuple scheme writes a 7-bit presence mask followed by the present values in id order. A field
 * counts as set exactly when it is non-null, and equality, ordering, validation and both
 * serializers all rely on that test.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * 描述每天的天气预报
 *
 */
public class DailyForecasts implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
  /**
   * Struct name passed to writeStructBegin in the standard scheme; toString uses the same name as
   * its prefix.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TDailyForecasts");

  /**
   * Each descriptor carries the field name, wire type code and field id. The ids 1 to 7 must match
   * the case labels in readStruct and the Field2 ids, or written fields would be read back into
   * the wrong member or skipped.
   */
  private static final TField DATE_FIELD_DESC = new TField("date", (byte)11, (short)1);
  private static final TField LUNAR_CALENDAR_FIELD_DESC = new TField("lunarCalendar", (byte)12, (short)2);
  private static final TField MIN_TEMP_FIELD_DESC = new TField("minTemp", (byte)11, (short)3);
  private static final TField MAX_TEMP_FIELD_DESC = new TField("maxTemp", (byte)11, (short)4);
  private static final TField TEMP_UNIT_FIELD_DESC = new TField("tempUnit", (byte)11, (short)5);
  private static final TField DAY_FIELD_DESC = new TField("day", (byte)12, (short)6);
  private static final TField NIGHT_FIELD_DESC = new TField("night", (byte)12, (short)7);

  /**
   * Maps a protocol's scheme class to the factory that serves it. Only the standard and tuple
   * schemes are registered, so a protocol reporting any other scheme class makes read and write
   * throw a NullPointerException on the missing entry.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new DailyForecastsStandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new DailyForecastsTupleSchemeFactory());
  }

  /**
   * Public fields may be assigned directly; null means unset, and every presence test in this
   * class is a null check on one of these.
   */
  public String date;
  public LunarCalendar lunarCalendar;
  public String minTemp;
  public String maxTemp;
  public String tempUnit;
  public DayForecast day;
  public NightWeather night;

  /** The fields this struct contains. */
  public enum Field2 {
    /**
     * Each constant pairs the field id used on the wire with the name used in metaDataMap, listed
     * in id order.
     */
    DATE((short)1, "date"),
    LUNAR_CALENDAR((short)2, "lunarCalendar"),
    MIN_TEMP((short)3, "minTemp"),
    MAX_TEMP((short)4, "maxTemp"),
    TEMP_UNIT((short)5, "tempUnit"),
    DAY((short)6, "day"),
    NIGHT((short)7, "night");

    /**
     * Filled once from every constant, keyed by field name.
     */
    private static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    Field2(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps its entries in Field2 declaration order, which is field id order.
    Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Field2, org.apache.thrift.meta_data.FieldMetaData>(Field2.class);
    tmpMap.put(Field2.DATE, new org.apache.thrift.meta_data.FieldMetaData("date", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field2.LUNAR_CALENDAR, new org.apache.thrift.meta_data.FieldMetaData("lunarCalendar", (byte)3,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, LunarCalendar.class)));
    tmpMap.put(Field2.MIN_TEMP, new org.apache.thrift.meta_data.FieldMetaData("minTemp", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field2.MAX_TEMP, new org.apache.thrift.meta_data.FieldMetaData("maxTemp", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field2.TEMP_UNIT, new org.apache.thrift.meta_data.FieldMetaData("tempUnit", (byte)3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field2.DAY, new org.apache.thrift.meta_data.FieldMetaData("day", (byte)3,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, DayForecast.class)));
    tmpMap.put(Field2.NIGHT, new org.apache.thrift.meta_data.FieldMetaData("night", (byte)3,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, NightWeather.class)));
    // Published read-only, so callers cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so Thrift's metadata lookup by struct class can find
    // it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DailyForecasts.class, (Map) metaDataMap);
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  public boolean isSetDate() {
    return this.date != null;
  }

  /**
   * Only false has an effect, clearing date to null. True changes nothing because a field counts
   * as set by holding a value, so the readers assign the value first and then call this.
   */
  public void setDateIsSet(boolean value) {
    if (!value) {
      this.date = null;
    }
  }

  /** Returns true if field lunarCalendar is set (has been assigned a value) and false otherwise */
  public boolean isSetLunarCalendar() {
    return this.lunarCalendar != null;
  }

  /**
   * Same rule as setDateIsSet: false clears the field, true changes nothing.
   */
  public void setLunarCalendarIsSet(boolean value) {
    if (!value) {
      this.lunarCalendar = null;
    }
  }

  /** Returns true if field minTemp is set (has been assigned a value) and false otherwise */
  public boolean isSetMinTemp() {
    return this.minTemp != null;
  }

  public void setMinTempIsSet(boolean value) {
    if (!value) {
      this.minTemp = null;
    }
  }

  /** Returns true if field maxTemp is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxTemp() {
    return this.maxTemp != null;
  }

  public void setMaxTempIsSet(boolean value) {
    if (!value) {
      this.maxTemp = null;
    }
  }

  /** Returns true if field tempUnit is set (has been assigned a value) and false otherwise */
  public boolean isSetTempUnit() {
    return this.tempUnit != null;
  }

  public void setTempUnitIsSet(boolean value) {
    if (!value) {
      this.tempUnit = null;
    }
  }

  /** Returns true if field day is set (has been assigned a value) and false otherwise */
  public boolean isSetDay() {
    return this.day != null;
  }

  public void setDayIsSet(boolean value) {
    if (!value) {
      this.day = null;
    }
  }

  /** Returns true if field night is set (has been assigned a value) and false otherwise */
  public boolean isSetNight() {
    return this.night != null;
  }

  public void setNightIsSet(boolean value) {
    if (!value) {
      this.night = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a DailyForecasts gives false; instances go to the field-by-field
    // comparison.
    if (that instanceof DailyForecasts)
      return this.deepEquals((DailyForecasts)that);
    return false;
  }

  public boolean deepEquals(DailyForecasts that) {
    if (that == null)
      return false;

    // Each field follows the same pattern. If both are unset they count as equal, if exactly one
    // is set the result is false, and if both are set their values are compared.
    boolean this_present_date = true && this.isSetDate();
    boolean that_present_date = true && that.isSetDate();
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (!this.date.equals(that.date))
        return false;
    }

    boolean this_present_lunarCalendar = true && this.isSetLunarCalendar();
    boolean that_present_lunarCalendar = true && that.isSetLunarCalendar();
    if (this_present_lunarCalendar || that_present_lunarCalendar) {
      if (!(this_present_lunarCalendar && that_present_lunarCalendar))
        return false;
      // Nested structs are compared through their own isEqualTo or deepEquals methods, so equality
      // here is only as deep as those methods define.
      if (!this.lunarCalendar.isEqualTo(that.lunarCalendar))
        return false;
    }

    boolean this_present_minTemp = true && this.isSetMinTemp();
    boolean that_present_minTemp = true && that.isSetMinTemp();
    if (this_present_minTemp || that_present_minTemp) {
      if (!(this_present_minTemp && that_present_minTemp))
        return false;
      if (!this.minTemp.equals(that.minTemp))
        return false;
    }

    boolean this_present_maxTemp = true && this.isSetMaxTemp();
    boolean that_present_maxTemp = true && that.isSetMaxTemp();
    if (this_present_maxTemp || that_present_maxTemp) {
      if (!(this_present_maxTemp && that_present_maxTemp))
        return false;
      if (!this.maxTemp.equals(that.maxTemp))
        return false;
    }

    boolean this_present_tempUnit = true && this.isSetTempUnit();
    boolean that_present_tempUnit = true && that.isSetTempUnit();
    if (this_present_tempUnit || that_present_tempUnit) {
      if (!(this_present_tempUnit && that_present_tempUnit))
        return false;
      if (!this.tempUnit.equals(that.tempUnit))
        return false;
    }

    boolean this_present_day = true && this.isSetDay();
    boolean that_present_day = true && that.isSetDay();
    if (this_present_day || that_present_day) {
      if (!(this_present_day && that_present_day))
        return false;
      if (!this.day.deepEquals(that.day))
        return false;
    }

    boolean this_present_night = true && this.isSetNight();
    boolean that_present_night = true && that.isSetNight();
    if (this_present_night || that_present_night) {
      if (!(this_present_night && that_present_night))
        return false;
      if (!this.night.isEqualTo(that.night))
        return false;
    }

    // Reached only when all seven fields have passed; two instances with every field null are
    // equal.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    // The unchecked cast throws ClassCastException for any argument that is not a DailyForecasts.
    return compareToValue((DailyForecasts) other);
  }

  public int compareToValue(DailyForecasts other) {
    // A null argument throws NullPointerException here. Objects of different runtime classes, such
    // as a subclass, are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, and at each one an unset field sorts before a set one
    // because Boolean false is less than true. Example: if this has a date and other does not,
    // true.compareTo(false) is 1, so this sorts after other and no later field is examined.
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      // Values are compared only when both are set; the presence check just above guarantees that
      // here.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLunarCalendar()).compareTo(other.isSetLunarCalendar());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLunarCalendar()) {
      // Nested structs are ordered by delegating to TBaseHelper.compareTo with the two nested
      // objects.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lunarCalendar, other.lunarCalendar);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMinTemp()).compareTo(other.isSetMinTemp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMinTemp()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.minTemp, other.minTemp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxTemp()).compareTo(other.isSetMaxTemp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxTemp()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxTemp, other.maxTemp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTempUnit()).compareTo(other.isSetTempUnit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTempUnit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tempUnit, other.tempUnit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDay()).compareTo(other.isSetDay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDay()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.day, other.day);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNight()).compareTo(other.isSetNight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNight()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.night, other.night);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // 0 only when every field has the same presence and equal values on both sides.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    // The factory builds a new scheme object on every call, so reads and writes share no scheme
    // state.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text of the form TDailyForecasts(date:..., lunarCalendar:null, ...). All seven
    // fields are always listed, unset ones as the word null, and nested structs render through
    // their own toString.
    StringBuilder sb = new StringBuilder("TDailyForecasts(");

    sb.append("date:");
    if (this.date == null) {
      sb.append("null");
    } else {
      sb.append(this.date);
    }
    sb.append(", ");
    sb.append("lunarCalendar:");
    if (this.lunarCalendar == null) {
      sb.append("null");
    } else {
      sb.append(this.lunarCalendar);
    }
    sb.append(", ");
    sb.append("minTemp:");
    if (this.minTemp == null) {
      sb.append("null");
    } else {
      sb.append(this.minTemp);
    }
    sb.append(", ");
    sb.append("maxTemp:");
    if (this.maxTemp == null) {
      sb.append("null");
    } else {
      sb.append(this.maxTemp);
    }
    sb.append(", ");
    sb.append("tempUnit:");
    if (this.tempUnit == null) {
      sb.append("null");
    } else {
      sb.append(this.tempUnit);
    }
    sb.append(", ");
    sb.append("day:");
    if (this.day == null) {
      sb.append("null");
    } else {
      sb.append(this.day);
    }
    sb.append(", ");
    sb.append("night:");
    if (this.night == null) {
      sb.append("null");
    } else {
      sb.append(this.night);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is checked on the string fields, so any of them may be null. Only nested structs that
   * are present are validated, each by its own validate, and their exceptions propagate.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (lunarCalendar != null) {
      lunarCalendar.validate();
    }
    if (day != null) {
      day.validate();
    }
    if (night != null) {
      night.validate();
    }
  }

  /**
   * Builds a new standard scheme on every getScheme call.
   */
  private static class DailyForecastsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public DailyForecastsStandardScheme newScheme() {
      return new DailyForecastsStandardScheme();
    }

    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return newScheme();
    }
  }

  private static class DailyForecastsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      // The cast relies on callers passing only DailyForecasts instances to this scheme.
      writeStruct(oprot, (DailyForecasts) struct);
    }

    @Override
    public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      readStruct(iprot, (DailyForecasts) struct);
    }

    // Field type codes: 0 ends the struct, 11 is a string, 12 a nested struct
    public void readStruct(TProtocol iprot, DailyForecasts struct) throws org.apache.thrift.TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads tagged fields until the stop field. Fields may arrive in any order, and a field
        // repeated in the stream overwrites the earlier value.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        // A known id with an unexpected wire type is skipped rather than rejected, leaving that
        // member as it was.
        switch (schemeField.id) {
          case 1: // DATE
            if (schemeField.type == 11) {
              struct.date = iprot.readString();
              struct.setDateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LUNAR_CALENDAR
            if (schemeField.type == 12) {
              // A new nested object is created for each occurrence and fills itself from the
              // stream.
              struct.lunarCalendar = new LunarCalendar();
              struct.lunarCalendar.read(iprot);
              struct.setLunarCalendarIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MIN_TEMP
            if (schemeField.type == 11) {
              struct.minTemp = iprot.readString();
              struct.setMinTempIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MAX_TEMP
            if (schemeField.type == 11) {
              struct.maxTemp = iprot.readString();
              struct.setMaxTempIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TEMP_UNIT
            if (schemeField.type == 11) {
              struct.tempUnit = iprot.readString();
              struct.setTempUnitIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DAY
            if (schemeField.type == 12) {
              struct.day = new DayForecast();
              struct.day.read(iprot);
              struct.setDayIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // NIGHT
            if (schemeField.type == 12) {
              struct.night = new NightWeather();
              struct.night.read(iprot);
              struct.setNightIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so data written with extra fields can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs after every field, skipped ones included, to keep the protocol in
        // step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct has been consumed, so if a nested check fails,
      // the stream is still positioned past this struct.
      struct.validate();
    }

    public void writeStruct(TProtocol oprot, DailyForecasts struct) throws org.apache.thrift.TException {
      // Validation happens before anything is written, so a failing nested struct produces no
      // output for this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely rather than written as empty values, and a reader then
      // sees them as unset.
      if (struct.date != null) {
        oprot.writeFieldBegin(DATE_FIELD_DESC);
        oprot.writeString(struct.date);
        oprot.writeFieldEnd();
      }
      if (struct.lunarCalendar != null) {
        oprot.writeFieldBegin(LUNAR_CALENDAR_FIELD_DESC);
        struct.lunarCalendar.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.minTemp != null) {
        oprot.writeFieldBegin(MIN_TEMP_FIELD_DESC);
        oprot.writeString(struct.minTemp);
        oprot.writeFieldEnd();
      }
      if (struct.maxTemp != null) {
        oprot.writeFieldBegin(MAX_TEMP_FIELD_DESC);
        oprot.writeString(struct.maxTemp);
        oprot.writeFieldEnd();
      }
      if (struct.tempUnit != null) {
        oprot.writeFieldBegin(TEMP_UNIT_FIELD_DESC);
        oprot.writeString(struct.tempUnit);
        oprot.writeFieldEnd();
      }
      if (struct.day != null) {
        oprot.writeFieldBegin(DAY_FIELD_DESC);
        struct.day.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.night != null) {
        oprot.writeFieldBegin(NIGHT_FIELD_DESC);
        struct.night.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop field ends readStruct's loop, which breaks on type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DailyForecastsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public DailyForecastsTupleScheme newScheme() {
      // As with the standard factory, each call returns a new scheme instance.
      return new DailyForecastsTupleScheme();
    }

    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return newScheme();
    }
  }

  private static class DailyForecastsTupleScheme extends org.apache.thrift.scheme.TupleScheme<DailyForecasts> {

    @Override
    public void write(TProtocol prot, DailyForecasts struct) throws org.apache.thrift.TException {
      // Any protocol that is not a TTupleProtocol throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present. Example: if only date and night are
      // set, bits 0 and 6 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetDate()) {
        optionals.set(0);
      }
      if (struct.isSetLunarCalendar()) {
        optionals.set(1);
      }
      if (struct.isSetMinTemp()) {
        optionals.set(2);
      }
      if (struct.isSetMaxTemp()) {
        optionals.set(3);
      }
      if (struct.isSetTempUnit()) {
        optionals.set(4);
      }
      if (struct.isSetDay()) {
        optionals.set(5);
      }
      if (struct.isSetNight()) {
        optionals.set(6);
      }
      // Exactly 7 bits are written, and read must request the same count. Values follow in the
      // same bit order with no tags, so writer and reader must agree on the field order and count.
      oprot.writeBitSet(optionals, 7);
      // Unlike the standard scheme, the tuple write does not call validate first.
      if (struct.isSetDate()) {
        oprot.writeString(struct.date);
      }
      if (struct.isSetLunarCalendar()) {
        struct.lunarCalendar.write(oprot);
      }
      if (struct.isSetMinTemp()) {
        oprot.writeString(struct.minTemp);
      }
      if (struct.isSetMaxTemp()) {
        oprot.writeString(struct.maxTemp);
      }
      if (struct.isSetTempUnit()) {
        oprot.writeString(struct.tempUnit);
      }
      if (struct.isSetDay()) {
        struct.day.write(oprot);
      }
      if (struct.isSetNight()) {
        struct.night.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, DailyForecasts struct) throws org.apache.thrift.TException {
      // Same cast as in write, so a non-tuple protocol throws ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are not touched, so reading into a reused object keeps their
      // earlier values. No validate call follows this read.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.date = iprot.readString();
        struct.setDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.lunarCalendar = new LunarCalendar();
        struct.lunarCalendar.read(iprot);
        struct.setLunarCalendarIsSet(true);
      }
      if (incoming.get(2)) {
        struct.minTemp = iprot.readString();
        struct.setMinTempIsSet(true);
      }
      if (incoming.get(3)) {
        struct.maxTemp = iprot.readString();
        struct.setMaxTempIsSet(true);
      }
      if (incoming.get(4)) {
        struct.tempUnit = iprot.readString();
        struct.setTempUnitIsSet(true);
      }
      if (incoming.get(5)) {
        struct.day = new DayForecast();
        struct.day.read(iprot);
        struct.setDayIsSet(true);
      }
      if (incoming.get(6)) {
        struct.night = new NightWeather();
        struct.night.read(iprot);
        struct.setNightIsSet(true);
      }
    }
  }

}
