/*
 * Holds one hour of forecast data (date, hour, weatherIcon, weather text, temperature and its
 * unit, humidity, visibility and its unit, plus nested Wind and Rain structs) and converts it to
 * and from Thrift protocols. read and write look up the protocol's scheme class in the static
 * schemes map. They then hand the work to one of two schemes. The standard scheme tags every field
 * with its id and type code. The tuple scheme sends an 11-bit presence set followed by bare values
 * in id order. Object fields count as present when non-null, while the two int fields keep their
 * presence in a shared bit field that both schemes and compareTo consult.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * 小时温度实体数据
 */
@SuppressWarnings("all") 
public class HourlyForecasts implements org.apache.thrift.TBase, Serializable, Cloneable, Comparable {
  /**
   * Passed to writeStructBegin by the standard scheme, so the struct name on the wire is
   * THourlyForecasts and not the Java class name.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("THourlyForecasts");

  /**
   * Each descriptor pairs a wire name with the type code and field id that writeStruct emits.
   * readStruct's switch matches on the same ids and type codes, so changing one side without the
   * other makes that field be skipped on read.
   */
  private static final org.apache.thrift.protocol.TField DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("date", (byte) 11, (short)1);
  private static final org.apache.thrift.protocol.TField HOUR_FIELD_DESC = new org.apache.thrift.protocol.TField("hour", (byte) 8, (short)2);
  private static final org.apache.thrift.protocol.TField WEATHER_ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("weatherIcon", (byte) 8, (short)3);
  private static final org.apache.thrift.protocol.TField WEATHER_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("weatherText", (byte) 11, (short)4);
  private static final org.apache.thrift.protocol.TField TEMPERATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("temperature", (byte) 11, (short)5);
  private static final org.apache.thrift.protocol.TField TEMPERATURE_UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("temperatureUnit", (byte) 11, (short)6);
  private static final org.apache.thrift.protocol.TField RELATIVE_HUMIDITY_FIELD_DESC = new org.apache.thrift.protocol.TField("relativeHumidity", (byte) 11, (short)7);
  private static final org.apache.thrift.protocol.TField VISIBILITY_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("visibilityValue", (byte) 11, (short)8);
  private static final org.apache.thrift.protocol.TField VISIBILITY_UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("visibilityUnit", (byte) 11, (short)9);
  /**
   * Type code 12 is the one readStruct expects before it builds a new Wind and lets it read
   * itself; rain below uses the same code for Rain.
   */
  private static final org.apache.thrift.protocol.TField WIND_FIELD_DESC = new org.apache.thrift.protocol.TField("wind", (byte) 12, (short)10);
  private static final org.apache.thrift.protocol.TField RAIN_FIELD_DESC = new org.apache.thrift.protocol.TField("rain", (byte) 12, (short)11);

  /**
   * Keyed by the scheme class a protocol reports through getScheme(). read and write fetch the
   * factory from here, so a protocol reporting a class other than the two registered below finds
   * no entry and the call fails with a NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new HourlyForecastsStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new HourlyForecastsTupleSchemeFactory());
  }

  /**
   * Fields are public and may be assigned directly. For the object fields that alone marks them
   * present, because every isSet method for them only tests for non-null.
   */
  public String date;
  /**
   * Assigning hour directly leaves __isset_bitfield untouched; unless setHourIsSet(true) is also
   * called, compareTo and the tuple scheme treat hour as absent, though equals and the standard
   * scheme still use its value.
   */
  public int hour;
  /**
   * Same presence rule as hour, using bit 1 of __isset_bitfield instead of bit 0.
   */
  public int weatherIcon;
  public String weatherText;
  public String temperature;
  public String temperatureUnit;
  public String relativeHumidity;
  public String visibilityValue;
  public String visibilityUnit;
  /**
   * Readers replace this reference with a freshly built Wind rather than filling an existing one,
   * so a Wind shared with other code is not changed by a read.
   */
  public Wind wind;
  public Rain rain;

  /** The set of fields this struct contains. */
  public enum Fields {
    /**
     * The short ids must match the *_FIELD_DESC ids and the case labels in readStruct; the order
     * here is also the order equals, compareTo and toString walk.
     */
    DATE((short)1, "date"),
    HOUR((short)2, "hour"),
    WEATHER_ICON((short)3, "weatherIcon"),
    WEATHER_TEXT((short)4, "weatherText"),
    TEMPERATURE((short)5, "temperature"),
    TEMPERATURE_UNIT((short)6, "temperatureUnit"),
    RELATIVE_HUMIDITY((short)7, "relativeHumidity"),
    VISIBILITY_VALUE((short)8, "visibilityValue"),
    VISIBILITY_UNIT((short)9, "visibilityUnit"),
    WIND((short)10, "wind"),
    RAIN((short)11, "rain");

    /**
     * Maps each wire name such as "weatherIcon" to its constant; filled once in the static block
     * below, when the enum class is initialised.
     */
    private static final Map<String, Fields> byName = new HashMap<String, Fields>();

    static {
      // EnumSet.allOf yields the constants in declaration order, so every one of the eleven names
      // gets an entry.
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Stored from the constructor argument and equal to the id used on the wire for the same
     * field.
     */
    private final short thriftId;
    private final String fieldName;

    Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName() {
      return fieldName;
    }
  }

  // isset id assignments
  private static final int __HOUR_ISSET_ID = 0;
  /**
   * Bit 0 of __isset_bitfield records hour and bit 1 records weatherIcon; the object fields need
   * no bit.
   */
  private static final int __WEATHERICON_ISSET_ID = 1;
  /**
   * Starts at 0, so a new instance reports both ints as unset even though they hold 0. After
   * setHourIsSet(true) and setWeatherIconIsSet(true) it is 3 (binary 11); setHourIsSet(false) then
   * leaves 2.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field metadata, keyed by the Fields constants, that Thrift's reflective helpers can look
   * up once it is registered below.
   */
  public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
    // Every entry uses the same requirement code 3 and the same value type codes as the matching
    // field descriptor, 11 for strings and 8 for ints, as readStruct reads them.
    tmpMap.put(Fields.DATE, new org.apache.thrift.meta_data.FieldMetaData("date", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(Fields.HOUR, new org.apache.thrift.meta_data.FieldMetaData("hour", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(Fields.WEATHER_ICON, new org.apache.thrift.meta_data.FieldMetaData("weatherIcon", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(Fields.WEATHER_TEXT, new org.apache.thrift.meta_data.FieldMetaData("weatherText", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(Fields.TEMPERATURE, new org.apache.thrift.meta_data.FieldMetaData("temperature", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(Fields.TEMPERATURE_UNIT, new org.apache.thrift.meta_data.FieldMetaData("temperatureUnit", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(Fields.RELATIVE_HUMIDITY, new org.apache.thrift.meta_data.FieldMetaData("relativeHumidity", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(Fields.VISIBILITY_VALUE, new org.apache.thrift.meta_data.FieldMetaData("visibilityValue", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(Fields.VISIBILITY_UNIT, new org.apache.thrift.meta_data.FieldMetaData("visibilityUnit", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    // StructMetaData records the Wind class so metadata consumers can descend into the nested
    // struct; rain below does the same for Rain.
    tmpMap.put(Fields.WIND, new org.apache.thrift.meta_data.FieldMetaData("wind", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, Wind.class)));
    tmpMap.put(Fields.RAIN, new org.apache.thrift.meta_data.FieldMetaData("rain", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, Rain.class)));
    // Wrapped as unmodifiable so callers of the public field cannot add or remove entries after
    // class initialisation.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class with FieldMetaData, so its static registry can hand it
    // out by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(HourlyForecasts.class, (Map) metaDataMap);
  }

  /**
   * Leaves every object field null and both isset bits clear, so a fresh instance counts all
   * eleven fields as unset.
   */
  public HourlyForecasts() {
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  public boolean isSetDate() {
    return this.date != null;
  }

  /**
   * Passing false clears date to null; passing true does nothing, because presence of an object
   * field comes only from its being non-null. The other string setters below follow this same
   * rule.
   */
  public void setDateIsSet(boolean value) {
    if (!value) {
      this.date = null;
    }
  }

  /** Returns true if field hour is set (has been assigned a value) and false otherwise */
  public boolean isSetHour() {
    // Reads bit __HOUR_ISSET_ID (0) of the shared byte; see the worked values at __isset_bitfield.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __HOUR_ISSET_ID);
  }

  public void setHourIsSet(boolean value) {
    // setBit returns a new byte rather than changing the argument, so the assignment back is
    // needed for the flag to stick.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __HOUR_ISSET_ID, value);
  }

  /** Returns true if field weatherIcon is set (has been assigned a value) and false otherwise */
  public boolean isSetWeatherIcon() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __WEATHERICON_ISSET_ID);
  }

  public void setWeatherIconIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __WEATHERICON_ISSET_ID, value);
  }

  /** Returns true if field weatherText is set (has been assigned a value) and false otherwise */
  public boolean isSetWeatherText() {
    return this.weatherText != null;
  }

  public void setWeatherTextIsSet(boolean value) {
    if (!value) {
      this.weatherText = null;
    }
  }

  /** Returns true if field temperature is set (has been assigned a value) and false otherwise */
  public boolean isSetTemperature() {
    return this.temperature != null;
  }

  public void setTemperatureIsSet(boolean value) {
    if (!value) {
      this.temperature = null;
    }
  }

  /** Returns true if field temperatureUnit is set (has been assigned a value) and false otherwise */
  public boolean isSetTemperatureUnit() {
    return this.temperatureUnit != null;
  }

  public void setTemperatureUnitIsSet(boolean value) {
    if (!value) {
      this.temperatureUnit = null;
    }
  }

  /** Returns true if field relativeHumidity is set (has been assigned a value) and false otherwise */
  public boolean isSetRelativeHumidity() {
    return this.relativeHumidity != null;
  }

  public void setRelativeHumidityIsSet(boolean value) {
    if (!value) {
      this.relativeHumidity = null;
    }
  }

  /** Returns true if field visibilityValue is set (has been assigned a value) and false otherwise */
  public boolean isSetVisibilityValue() {
    return this.visibilityValue != null;
  }

  public void setVisibilityValueIsSet(boolean value) {
    if (!value) {
      this.visibilityValue = null;
    }
  }

  /** Returns true if field visibilityUnit is set (has been assigned a value) and false otherwise */
  public boolean isSetVisibilityUnit() {
    return this.visibilityUnit != null;
  }

  public void setVisibilityUnitIsSet(boolean value) {
    if (!value) {
      this.visibilityUnit = null;
    }
  }

  /** Returns true if field wind is set (has been assigned a value) and false otherwise */
  public boolean isSetWind() {
    return this.wind != null;
  }

  /**
   * Passing false drops the reference to the nested Wind; passing true cannot create one, so
   * assign wind itself to make it present.
   */
  public void setWindIsSet(boolean value) {
    if (!value) {
      this.wind = null;
    }
  }

  /** Returns true if field rain is set (has been assigned a value) and false otherwise */
  public boolean isSetRain() {
    return this.rain != null;
  }

  public void setRainIsSet(boolean value) {
    if (!value) {
      this.rain = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof HourlyForecasts)
      return this.equals((HourlyForecasts)that);
    return false;
  }

  /**
   * A typed null argument is unequal too; otherwise fields are compared in id order and the first
   * difference returns false.
   */
  public boolean equals(HourlyForecasts that) {
    if (that == null)
      return false;

    // For each object field both sides must be absent, or both present and equal. Example: date
    // null on one side and "x" on the other returns false; null on both sides moves on to hour.
    boolean this_present_date = true && this.isSetDate();
    boolean that_present_date = true && that.isSetDate();
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (!this.date.equals(that.date))
        return false;
    }

    // hour counts as present on both sides, so only the int values matter. Two instances holding
    // hour 0, one flagged set and one not, are equal here even though compareTo orders them apart.
    boolean this_present_hour = true;
    boolean that_present_hour = true;
    if (this_present_hour || that_present_hour) {
      if (!(this_present_hour && that_present_hour))
        return false;
      if (this.hour != that.hour)
        return false;
    }

    // Same as hour: the isset bit for weatherIcon plays no part in equality.
    boolean this_present_weatherIcon = true;
    boolean that_present_weatherIcon = true;
    if (this_present_weatherIcon || that_present_weatherIcon) {
      if (!(this_present_weatherIcon && that_present_weatherIcon))
        return false;
      if (this.weatherIcon != that.weatherIcon)
        return false;
    }

    boolean this_present_weatherText = true && this.isSetWeatherText();
    boolean that_present_weatherText = true && that.isSetWeatherText();
    if (this_present_weatherText || that_present_weatherText) {
      if (!(this_present_weatherText && that_present_weatherText))
        return false;
      if (!this.weatherText.equals(that.weatherText))
        return false;
    }

    boolean this_present_temperature = true && this.isSetTemperature();
    boolean that_present_temperature = true && that.isSetTemperature();
    if (this_present_temperature || that_present_temperature) {
      if (!(this_present_temperature && that_present_temperature))
        return false;
      if (!this.temperature.equals(that.temperature))
        return false;
    }

    boolean this_present_temperatureUnit = true && this.isSetTemperatureUnit();
    boolean that_present_temperatureUnit = true && that.isSetTemperatureUnit();
    if (this_present_temperatureUnit || that_present_temperatureUnit) {
      if (!(this_present_temperatureUnit && that_present_temperatureUnit))
        return false;
      if (!this.temperatureUnit.equals(that.temperatureUnit))
        return false;
    }

    boolean this_present_relativeHumidity = true && this.isSetRelativeHumidity();
    boolean that_present_relativeHumidity = true && that.isSetRelativeHumidity();
    if (this_present_relativeHumidity || that_present_relativeHumidity) {
      if (!(this_present_relativeHumidity && that_present_relativeHumidity))
        return false;
      if (!this.relativeHumidity.equals(that.relativeHumidity))
        return false;
    }

    boolean this_present_visibilityValue = true && this.isSetVisibilityValue();
    boolean that_present_visibilityValue = true && that.isSetVisibilityValue();
    if (this_present_visibilityValue || that_present_visibilityValue) {
      if (!(this_present_visibilityValue && that_present_visibilityValue))
        return false;
      if (!this.visibilityValue.equals(that.visibilityValue))
        return false;
    }

    boolean this_present_visibilityUnit = true && this.isSetVisibilityUnit();
    boolean that_present_visibilityUnit = true && that.isSetVisibilityUnit();
    if (this_present_visibilityUnit || that_present_visibilityUnit) {
      if (!(this_present_visibilityUnit && that_present_visibilityUnit))
        return false;
      if (!this.visibilityUnit.equals(that.visibilityUnit))
        return false;
    }

    boolean this_present_wind = true && this.isSetWind();
    boolean that_present_wind = true && that.isSetWind();
    if (this_present_wind || that_present_wind) {
      if (!(this_present_wind && that_present_wind))
        return false;
      // The nested structs are compared with their own equals, so the result depends on how Wind
      // and Rain define equality.
      if (!this.wind.equals(that.wind))
        return false;
    }

    boolean this_present_rain = true && this.isSetRain();
    boolean that_present_rain = true && that.isSetRain();
    if (this_present_rain || that_present_rain) {
      if (!(this_present_rain && that_present_rain))
        return false;
      if (!this.rain.equals(that.rain))
        return false;
    }

    // Reached only when all eleven fields matched under the rules above.
    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same value for every instance, which keeps it consistent with equals, since
    // equal objects then always share a hash.
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    // The cast throws ClassCastException for any argument that is not an HourlyForecasts.
    return compareTo((HourlyForecasts) other);
  }

  public int compareTo(HourlyForecasts other) {
    // A null other fails here with a NullPointerException. Objects of different runtime classes,
    // such as a subclass, are ordered by their class names before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and false sorts before true. Example: this.date null and
    // other.date "x" gives -1, so the instance missing a field comes first.
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      // Only reached when both sides have date, because equal presence was just established;
      // TBaseHelper then compares the strings.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, presence of hour comes from its isset bit, so an hour assigned without
    // setHourIsSet sorts as missing.
    lastComparison = Boolean.valueOf(isSetHour()).compareTo(other.isSetHour());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHour()) {
      // Reached only when both sides flag hour as set; the ints are then compared numerically.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hour, other.hour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWeatherIcon()).compareTo(other.isSetWeatherIcon());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWeatherIcon()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.weatherIcon, other.weatherIcon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWeatherText()).compareTo(other.isSetWeatherText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWeatherText()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.weatherText, other.weatherText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemperature()).compareTo(other.isSetTemperature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemperature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.temperature, other.temperature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTemperatureUnit()).compareTo(other.isSetTemperatureUnit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTemperatureUnit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.temperatureUnit, other.temperatureUnit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRelativeHumidity()).compareTo(other.isSetRelativeHumidity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelativeHumidity()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.relativeHumidity, other.relativeHumidity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVisibilityValue()).compareTo(other.isSetVisibilityValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisibilityValue()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.visibilityValue, other.visibilityValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVisibilityUnit()).compareTo(other.isSetVisibilityUnit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisibilityUnit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.visibilityUnit, other.visibilityUnit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWind()).compareTo(other.isSetWind());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWind()) {
      // Both nested Wind values are present here; TBaseHelper compares them, and a nonzero result
      // decides the order.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wind, other.wind);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRain()).compareTo(other.isSetRain());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRain()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rain, other.rain);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field had equal presence and equal values in id order.
    return 0;
  }

  // reads this struct from the protocol
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the scheme from the protocol, so the same call decodes either the field-tagged or the
    // tuple layout. Fields missing from the input keep the values they had before the call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // writes this struct to the protocol
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Mirrors read: the encoding is chosen by the protocol's scheme, not by this object.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Output looks like THourlyForecasts(date:null, hour:0, weatherIcon:0, ...), with every field
    // listed in id order and null shown as the word null.
    StringBuilder sb = new StringBuilder("THourlyForecasts(");
    boolean first = true;

    sb.append("date:");
    if (this.date == null) {
      sb.append("null");
    } else {
      sb.append(this.date);
    }
    // first is cleared before every check, so a ", " separator always follows each field except
    // the last.
    first = false;
    if (!first) sb.append(", ");
    sb.append("hour:");
    // The int is printed whether or not its isset bit is on, so an unset hour shows as 0.
    sb.append(this.hour);
    first = false;
    if (!first) sb.append(", ");
    sb.append("weatherIcon:");
    sb.append(this.weatherIcon);
    first = false;
    if (!first) sb.append(", ");
    sb.append("weatherText:");
    if (this.weatherText == null) {
      sb.append("null");
    } else {
      sb.append(this.weatherText);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("temperature:");
    if (this.temperature == null) {
      sb.append("null");
    } else {
      sb.append(this.temperature);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("temperatureUnit:");
    if (this.temperatureUnit == null) {
      sb.append("null");
    } else {
      sb.append(this.temperatureUnit);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("relativeHumidity:");
    if (this.relativeHumidity == null) {
      sb.append("null");
    } else {
      sb.append(this.relativeHumidity);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("visibilityValue:");
    if (this.visibilityValue == null) {
      sb.append("null");
    } else {
      sb.append(this.visibilityValue);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("visibilityUnit:");
    if (this.visibilityUnit == null) {
      sb.append("null");
    } else {
      sb.append(this.visibilityUnit);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("wind:");
    if (this.wind == null) {
      sb.append("null");
    } else {
      sb.append(this.wind);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rain:");
    if (this.rain == null) {
      sb.append("null");
    } else {
      sb.append(this.rain);
    }
    // The closing parenthesis is appended after rain with no trailing separator.
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field of this struct is checked here; the only checks are those Wind and Rain perform on
   * themselves, and a null nested struct passes.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (wind != null) {
      wind.validate();
    }
    if (rain != null) {
      rain.validate();
    }
  }

  /**
   * Returns a new scheme object on every call rather than reusing one.
   */
  private static class HourlyForecastsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public HourlyForecastsStandardScheme getScheme() {
      return new HourlyForecastsStandardScheme();
    }
  }

  private static class HourlyForecastsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      // The cast assumes the struct handed in is an HourlyForecasts; the factory is only
      // registered for this class, so read and write here always pass this type.
      writeStruct(oprot, (HourlyForecasts) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      readStruct(iprot, (HourlyForecasts) struct);
    }

    /**
     * Does not reset struct before reading, so any field absent from the input keeps its current
     * value, including its isset bit.
     */
    public void readStruct(org.apache.thrift.protocol.TProtocol iprot, HourlyForecasts struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 marks the stop field that writeStruct ends with through writeFieldStop, ending
        // the loop.
        if (schemeField.type == 0) { 
          break;
        }
        // Fields may arrive in any order. A repeated id overwrites the value read earlier for it.
        switch (schemeField.id) {
          case 1: // DATE
            // A known id with an unexpected type code is skipped, not rejected, so date stays as
            // it was.
            if (schemeField.type == 11) {
              struct.date = iprot.readString();
              struct.setDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOUR
            if (schemeField.type == 8) {
              // Reading the int through this path also sets its isset bit, so a value that arrived
              // on the wire counts as present for compareTo and the tuple scheme.
              struct.hour = iprot.readI32();
              struct.setHourIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // WEATHER_ICON
            if (schemeField.type == 8) {
              struct.weatherIcon = iprot.readI32();
              struct.setWeatherIconIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // WEATHER_TEXT
            if (schemeField.type == 11) {
              struct.weatherText = iprot.readString();
              struct.setWeatherTextIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TEMPERATURE
            if (schemeField.type == 11) {
              struct.temperature = iprot.readString();
              struct.setTemperatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // TEMPERATURE_UNIT
            if (schemeField.type == 11) {
              struct.temperatureUnit = iprot.readString();
              struct.setTemperatureUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // RELATIVE_HUMIDITY
            if (schemeField.type == 11) {
              struct.relativeHumidity = iprot.readString();
              struct.setRelativeHumidityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // VISIBILITY_VALUE
            if (schemeField.type == 11) {
              struct.visibilityValue = iprot.readString();
              struct.setVisibilityValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // VISIBILITY_UNIT
            if (schemeField.type == 11) {
              struct.visibilityUnit = iprot.readString();
              struct.setVisibilityUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // WIND
            if (schemeField.type == 12) {
              // A new Wind is created for each occurrence and reads itself from the same protocol,
              // consuming the nested struct's fields up to its own stop.
              struct.wind = new Wind();
              struct.wind.read(iprot);
              struct.setWindIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // RAIN
            if (schemeField.type == 12) {
              struct.rain = new Rain();
              struct.rain.read(iprot);
              struct.setRainIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by type, so input carrying fields this class does not know
          // still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so an invalid nested struct throws only once the
      // input has been fully read.
      struct.validate();
    }

    public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, HourlyForecasts struct) throws org.apache.thrift.TException {
      // Validates first, so a nested struct failing its own checks throws before anything is
      // written to oprot.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null string field is left out of the output entirely; a reader then leaves its own date
      // as it was.
      if (struct.date != null) {
        oprot.writeFieldBegin(DATE_FIELD_DESC);
        oprot.writeString(struct.date);
        oprot.writeFieldEnd();
      }
      // hour and weatherIcon are written on every call, whether or not their isset bits are on, so
      // an unset int goes out as its current value, normally 0.
      oprot.writeFieldBegin(HOUR_FIELD_DESC);
      oprot.writeI32(struct.hour);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WEATHER_ICON_FIELD_DESC);
      oprot.writeI32(struct.weatherIcon);
      oprot.writeFieldEnd();
      if (struct.weatherText != null) {
        oprot.writeFieldBegin(WEATHER_TEXT_FIELD_DESC);
        oprot.writeString(struct.weatherText);
        oprot.writeFieldEnd();
      }
      if (struct.temperature != null) {
        oprot.writeFieldBegin(TEMPERATURE_FIELD_DESC);
        oprot.writeString(struct.temperature);
        oprot.writeFieldEnd();
      }
      if (struct.temperatureUnit != null) {
        oprot.writeFieldBegin(TEMPERATURE_UNIT_FIELD_DESC);
        oprot.writeString(struct.temperatureUnit);
        oprot.writeFieldEnd();
      }
      if (struct.relativeHumidity != null) {
        oprot.writeFieldBegin(RELATIVE_HUMIDITY_FIELD_DESC);
        oprot.writeString(struct.relativeHumidity);
        oprot.writeFieldEnd();
      }
      if (struct.visibilityValue != null) {
        oprot.writeFieldBegin(VISIBILITY_VALUE_FIELD_DESC);
        oprot.writeString(struct.visibilityValue);
        oprot.writeFieldEnd();
      }
      if (struct.visibilityUnit != null) {
        oprot.writeFieldBegin(VISIBILITY_UNIT_FIELD_DESC);
        oprot.writeString(struct.visibilityUnit);
        oprot.writeFieldEnd();
      }
      if (struct.wind != null) {
        oprot.writeFieldBegin(WIND_FIELD_DESC);
        struct.wind.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.rain != null) {
        oprot.writeFieldBegin(RAIN_FIELD_DESC);
        struct.rain.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker tells readStruct where the field list ends.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Like the standard factory, this builds a new scheme object on each call.
   */
  private static class HourlyForecastsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public HourlyForecastsTupleScheme getScheme() {
      return new HourlyForecastsTupleScheme();
    }
  }

  /**
   * Packs presence into a bit set and writes values with no field ids, so reader and writer must
   * agree on field order and count.
   */
  private static class HourlyForecastsTupleScheme extends org.apache.thrift.scheme.TupleScheme<HourlyForecasts> {

    // writes the struct
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, HourlyForecasts struct) throws org.apache.thrift.TException {
      // Works only with a protocol that is an org.apache.thrift.protocol.TTupleProtocol; any other throws
      // ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit n is set only when the field with id n+1 is present; for hour and weatherIcon that
      // means their isset bits, not their values.
      BitSet optionals = new BitSet();
      if (struct.isSetDate()) {
        optionals.set(0);
      }
      if (struct.isSetHour()) {
        optionals.set(1);
      }
      if (struct.isSetWeatherIcon()) {
        optionals.set(2);
      }
      if (struct.isSetWeatherText()) {
        optionals.set(3);
      }
      if (struct.isSetTemperature()) {
        optionals.set(4);
      }
      if (struct.isSetTemperatureUnit()) {
        optionals.set(5);
      }
      if (struct.isSetRelativeHumidity()) {
        optionals.set(6);
      }
      if (struct.isSetVisibilityValue()) {
        optionals.set(7);
      }
      if (struct.isSetVisibilityUnit()) {
        optionals.set(8);
      }
      if (struct.isSetWind()) {
        optionals.set(9);
      }
      if (struct.isSetRain()) {
        optionals.set(10);
      }
      // The 11 here and in iprot.readBitSet(11) is the field count. Bit n stands for the field with id n+1,
      // and the values below must follow in the same bit order, because the reader takes them back
      // in that order with no ids between them.
      oprot.writeBitSet(optionals, 11);
      // Each present field is written in bit order, and absent ones take no space at all.
      if (struct.isSetDate()) {
        oprot.writeString(struct.date);
      }
      if (struct.isSetHour()) {
        oprot.writeI32(struct.hour);
      }
      if (struct.isSetWeatherIcon()) {
        oprot.writeI32(struct.weatherIcon);
      }
      if (struct.isSetWeatherText()) {
        oprot.writeString(struct.weatherText);
      }
      if (struct.isSetTemperature()) {
        oprot.writeString(struct.temperature);
      }
      if (struct.isSetTemperatureUnit()) {
        oprot.writeString(struct.temperatureUnit);
      }
      if (struct.isSetRelativeHumidity()) {
        oprot.writeString(struct.relativeHumidity);
      }
      if (struct.isSetVisibilityValue()) {
        oprot.writeString(struct.visibilityValue);
      }
      if (struct.isSetVisibilityUnit()) {
        oprot.writeString(struct.visibilityUnit);
      }
      // The nested Wind writes itself through the same tuple protocol, so its own tuple layout
      // follows inline here.
      if (struct.isSetWind()) {
        struct.wind.write(oprot);
      }
      if (struct.isSetRain()) {
        struct.rain.write(oprot);
      }
    }

    // reads the struct
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, HourlyForecasts struct) throws org.apache.thrift.TException {
      // Same cast as in write: any protocol other than TTupleProtocol throws ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads exactly as many bits as write sent; reading a different count would shift every
      // value that follows.
      BitSet incoming = iprot.readBitSet(11);
      // A clear bit leaves the field as it was before the call, since the struct is not reset
      // first.
      if (incoming.get(0)) {
        struct.date = iprot.readString();
        struct.setDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hour = iprot.readI32();
        struct.setHourIsSet(true);
      }
      if (incoming.get(2)) {
        struct.weatherIcon = iprot.readI32();
        struct.setWeatherIconIsSet(true);
      }
      if (incoming.get(3)) {
        struct.weatherText = iprot.readString();
        struct.setWeatherTextIsSet(true);
      }
      if (incoming.get(4)) {
        struct.temperature = iprot.readString();
        struct.setTemperatureIsSet(true);
      }
      if (incoming.get(5)) {
        struct.temperatureUnit = iprot.readString();
        struct.setTemperatureUnitIsSet(true);
      }
      if (incoming.get(6)) {
        struct.relativeHumidity = iprot.readString();
        struct.setRelativeHumidityIsSet(true);
      }
      if (incoming.get(7)) {
        struct.visibilityValue = iprot.readString();
        struct.setVisibilityValueIsSet(true);
      }
      if (incoming.get(8)) {
        struct.visibilityUnit = iprot.readString();
        struct.setVisibilityUnitIsSet(true);
      }
      if (incoming.get(9)) {
        // A fresh Wind is built and reads its own tuple-encoded fields before rain's bit is
        // checked.
        struct.wind = new Wind();
        struct.wind.read(iprot);
        struct.setWindIsSet(true);
      }
      // Unlike readStruct, this path does not call validate once all fields are read.
      if (incoming.get(10)) {
        struct.rain = new Rain();
        struct.rain.read(iprot);
        struct.setRainIsSet(true);
      }
    }
  }

}
