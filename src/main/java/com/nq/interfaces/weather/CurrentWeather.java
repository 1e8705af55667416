/*
 * Holds one current-weather record (an int icon code, seven text fields, and nested Wind and Rain
 * structs) and converts it to and from Thrift protocols. read and write choose a scheme from
 * SCHEME_FACTORIES using the protocol's scheme class. The standard scheme writes tagged fields
 * ended by a stop marker. The tuple scheme writes a 10-bit presence mask followed by the present
 * values in field order. A null reference marks an unset object field, while the int weatherIcon
 * is tracked by a bit in __isset_bitfield; the isSet methods expose both kinds to compareToTyped
 * and the tuple scheme.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class CurrentWeather implements org.apache.thrift.TBase, Serializable, Cloneable, Comparable {
  /**
   * Struct name passed to writeStructBegin by the standard writer; toString prints the same name
   * as its prefix.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TCurrentWeather");

  /**
   * Each descriptor pairs a field name with a Thrift wire type and field id: type 8 is TType.I32,
   * 11 is TType.STRING and 12 is TType.STRUCT. Ids 1 to 10 must stay in step with _Fields, the
   * metadata types and the case labels in the standard reader.
   */
  private static final org.apache.thrift.protocol.TField WEATHER_ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("weatherIcon", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField WEATHER_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("weatherText", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.TField TEMPERATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("temperature", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.TField TEMPERATURE_UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("temperatureUnit", (byte)11, (short)4);
  private static final org.apache.thrift.protocol.TField RELATIVE_HUMIDITY_FIELD_DESC = new org.apache.thrift.protocol.TField("relativeHumidity", (byte)11, (short)5);
  private static final org.apache.thrift.protocol.TField UV_INDEX_FIELD_DESC = new org.apache.thrift.protocol.TField("uvIndex", (byte)11, (short)6);
  private static final org.apache.thrift.protocol.TField VISIBILITY_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("visibilityValue", (byte)11, (short)7);
  private static final org.apache.thrift.protocol.TField VISIBILITY_UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("visibilityUnit", (byte)11, (short)8);
  private static final org.apache.thrift.protocol.TField WIND_FIELD_DESC = new org.apache.thrift.protocol.TField("wind", (byte)12, (short)9);
  private static final org.apache.thrift.protocol.TField PRECIP1HR_FIELD_DESC = new org.apache.thrift.protocol.TField("precip1hr", (byte)12, (short)10);

  /**
   * Keyed by the IScheme class that a protocol reports from getScheme(). Only the standard and
   * tuple schemes are registered, so a protocol reporting any other scheme gets null from this map
   * and read or write fails with a NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    // Registered once at class load and never changed afterwards; each lookup then asks the
    // factory for a scheme instance.
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new CurrentWeatherStandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new CurrentWeatherTupleSchemeFactory());
  }

  /**
   * Primitive, so it cannot be null; it defaults to 0, and whether it was assigned is tracked
   * separately in __isset_bitfield.
   */
  public int weatherIcon;
  /**
   * For this and the other String fields, null means unset and any non-null value, including "",
   * counts as set.
   */
  public String weatherText;
  public String temperature;
  public String temperatureUnit;
  public String relativeHumidity;
  public String uvIndex;
  public String visibilityValue;
  public String visibilityUnit;
  /**
   * Nested structs; like the strings they are unset when null and are validated, compared and
   * serialized through their own methods.
   */
  public Wind wind;
  public Rain precip1hr;

  /** The set of fields this struct contains. */
  public enum _Fields {
    /**
     * Constants follow wire-id order, which matches the FIELD_DESC ids and the bit positions used
     * by the tuple scheme (bit = id - 1).
     */
    WEATHER_ICON((short)1, "weatherIcon"),
    WEATHER_TEXT((short)2, "weatherText"),
    TEMPERATURE((short)3, "temperature"),
    TEMPERATURE_UNIT((short)4, "temperatureUnit"),
    RELATIVE_HUMIDITY((short)5, "relativeHumidity"),
    UV_INDEX((short)6, "uvIndex"),
    VISIBILITY_VALUE((short)7, "visibilityValue"),
    VISIBILITY_UNIT((short)8, "visibilityUnit"),
    WIND((short)9, "wind"),
    PRECIP1HR((short)10, "precip1hr");

    /**
     * Filled once in the static block below with every constant, keyed by its wire field name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits constants in declaration order; because every field name is distinct,
      // no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Holds the same id as the matching FIELD_DESC constant.
     */
    private final short thriftId;
    private final String fieldName;

    _Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName() {
      return fieldName;
    }
  }

  // isset id assignments
  private static final int __WEATHERICON_ISSET_ID = 0;
  /**
   * Only bit 0 (__WEATHERICON_ISSET_ID) is used. It starts cleared, so a new instance reports
   * weatherIcon as unset even though the field holds 0.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field requirement level and wire type, built once in the static block below and exposed
   * read-only.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order. Every field is registered as DEFAULT, so
    // none is required.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.WEATHER_ICON, new org.apache.thrift.meta_data.FieldMetaData("weatherIcon", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.WEATHER_TEXT, new org.apache.thrift.meta_data.FieldMetaData("weatherText", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.TEMPERATURE, new org.apache.thrift.meta_data.FieldMetaData("temperature", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.TEMPERATURE_UNIT, new org.apache.thrift.meta_data.FieldMetaData("temperatureUnit", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.RELATIVE_HUMIDITY, new org.apache.thrift.meta_data.FieldMetaData("relativeHumidity", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.UV_INDEX, new org.apache.thrift.meta_data.FieldMetaData("uvIndex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.VISIBILITY_VALUE, new org.apache.thrift.meta_data.FieldMetaData("visibilityValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.VISIBILITY_UNIT, new org.apache.thrift.meta_data.FieldMetaData("visibilityUnit", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    // StructMetaData records the nested class as well as the STRUCT type, so reflective Thrift
    // helpers can descend into Wind and Rain.
    tmpMap.put(_Fields.WIND, new org.apache.thrift.meta_data.FieldMetaData("wind", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, Wind.class)));
    tmpMap.put(_Fields.PRECIP1HR, new org.apache.thrift.meta_data.FieldMetaData("precip1hr", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, Rain.class)));
    // The map is wrapped as unmodifiable before it is published, so later changes to the static
    // field cannot alter the metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map in Thrift's global metadata registry under CurrentWeather.class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CurrentWeather.class, (Map) metaDataMap);
  }

  /**
   * All object fields start null and the isset bit starts clear, so every field reports unset.
   */
  public CurrentWeather() {
  }

  /** Returns true if field weatherIcon is set (has been assigned a value) and false otherwise */
  public boolean isSetWeatherIcon() {
    // Reads bit 0 of the byte bitfield; nothing else can tell an assigned 0 from the default 0.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __WEATHERICON_ISSET_ID);
  }

  public void setWeatherIconIsSet(boolean value) {
    // setBit returns a new byte instead of changing one in place, so the result has to be assigned
    // back. Assigning weatherIcon directly does not set this bit.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __WEATHERICON_ISSET_ID, value);
  }

  /** Returns true if field weatherText is set (has been assigned a value) and false otherwise */
  public boolean isSetWeatherText() {
    return this.weatherText != null;
  }

  /**
   * For object fields, passing true does nothing, because presence is the non-null value itself;
   * passing false clears the field to null. The other String, Wind and Rain setters below follow
   * the same rule.
   */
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

  /** Returns true if field uvIndex is set (has been assigned a value) and false otherwise */
  public boolean isSetUvIndex() {
    return this.uvIndex != null;
  }

  public void setUvIndexIsSet(boolean value) {
    if (!value) {
      this.uvIndex = null;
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

  public void setWindIsSet(boolean value) {
    if (!value) {
      this.wind = null;
    }
  }

  /** Returns true if field precip1hr is set (has been assigned a value) and false otherwise */
  public boolean isSetPrecip1hr() {
    return this.precip1hr != null;
  }

  public void setPrecip1hrIsSet(boolean value) {
    if (!value) {
      this.precip1hr = null;
    }
  }

  /**
   * Null and any object that is not a CurrentWeather are unequal; everything else goes to
   * deepEquals.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CurrentWeather)
      return this.deepEquals((CurrentWeather)that);
    return false;
  }

  /**
   * Compares fields in id order and returns false at the first difference. A null argument gives
   * false.
   */
  public boolean deepEquals(CurrentWeather that) {
    if (that == null)
      return false;

    // Both presence flags are fixed at true, so weatherIcon is compared by value alone. An unset
    // icon (0) equals an icon explicitly set to 0.
    boolean this_present_weatherIcon = true;
    boolean that_present_weatherIcon = true;
    if (this_present_weatherIcon || that_present_weatherIcon) {
      if (!(this_present_weatherIcon && that_present_weatherIcon))
        return false;
      if (this.weatherIcon != that.weatherIcon)
        return false;
    }

    // Pattern for each object field: if both sides are unset, the field matches; if only one is
    // set, the result is false; if both are set, the values are compared. For example, weatherText
    // null on both sides matches, and null against "Sunny" gives false.
    boolean this_present_weatherText = true && this.isSetWeatherText();
    boolean that_present_weatherText = true && that.isSetWeatherText();
    if (this_present_weatherText || that_present_weatherText) {
      if (!(this_present_weatherText && that_present_weatherText))
        return false;
      // String.equals is exact and case-sensitive, so "Sunny" and "sunny", or "21" and "21.0", are
      // different.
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

    boolean this_present_uvIndex = true && this.isSetUvIndex();
    boolean that_present_uvIndex = true && that.isSetUvIndex();
    if (this_present_uvIndex || that_present_uvIndex) {
      if (!(this_present_uvIndex && that_present_uvIndex))
        return false;
      if (!this.uvIndex.equals(that.uvIndex))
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
      // Nested structs are compared field by field through Wind.deepEquals, not by reference.
      if (!this.wind.deepEquals(that.wind))
        return false;
    }

    boolean this_present_precip1hr = true && this.isSetPrecip1hr();
    boolean that_present_precip1hr = true && that.isSetPrecip1hr();
    if (this_present_precip1hr || that_present_precip1hr) {
      if (!(this_present_precip1hr && that_present_precip1hr))
        return false;
      if (!this.precip1hr.deepEquals(that.precip1hr))
        return false;
    }

    return true;
  }

  /**
   * Every instance returns the same value. This stays consistent with equals, because objects that
   * deepEquals says are equal always share a hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * The unchecked cast throws ClassCastException for any argument that is not a CurrentWeather. A
   * null argument fails with a NullPointerException inside compareToTyped.
   */
  @Override
  public int compareTo(Object other) {
    return compareToTyped((CurrentWeather) other);
  }

  /**
   * Orders records field by field in id order. For each field, an unset value sorts before a set
   * one, and two set values compare by value; the first non-zero result decides. Unlike
   * deepEquals, weatherIcon's presence here comes from its isset bit.
   */
  public int compareToTyped(CurrentWeather other) {
    int lastComparison = 0;

    // When a subclass instance meets an instance of another class, ordering falls back to
    // comparing the class names as strings.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Boolean ordering puts false before true. For example, if this icon is unset and the other is
    // set, false.compareTo(true) gives -1, so this record sorts first.
    lastComparison = Boolean.valueOf(isSetWeatherIcon()).compareTo(other.isSetWeatherIcon());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only reached when both sides agree on presence, so checking this side alone is enough.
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
      // Temperatures are compared as text, not as numbers, so "9" sorts after "10" because '9' is
      // greater than '1'.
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
    lastComparison = Boolean.valueOf(isSetUvIndex()).compareTo(other.isSetUvIndex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUvIndex()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uvIndex, other.uvIndex);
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
      // The nested structs are compared through their own Comparable ordering.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wind, other.wind);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrecip1hr()).compareTo(other.isSetPrecip1hr());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrecip1hr()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.precip1hr, other.precip1hr);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Each call asks the factory for a new scheme object, so no decoding state is kept between
    // calls.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, with unset references shown as null and weatherIcon always shown. An
    // empty record gives "TCurrentWeather(weatherIcon:0, weatherText:null, ... , precip1hr:null)".
    StringBuilder sb = new StringBuilder("TCurrentWeather(");
    boolean first = true;

    sb.append("weatherIcon:");
    sb.append(this.weatherIcon);
    // first is false from this point on, so every later field is preceded by ", ".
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
    sb.append("uvIndex:");
    if (this.uvIndex == null) {
      sb.append("null");
    } else {
      sb.append(this.uvIndex);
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
      // Nested structs are printed with their own toString.
      sb.append(this.wind);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("precip1hr:");
    if (this.precip1hr == null) {
      sb.append("null");
    } else {
      sb.append(this.precip1hr);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required here, so the only checks are those of non-null nested structs, which run
   * recursively. The standard reader calls this after decoding and the standard writer calls it
   * before encoding.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (wind != null) {
      wind.validate();
    }
    if (precip1hr != null) {
      precip1hr.validate();
    }
  }

  /**
   * Returns a new scheme object on every call.
   */
  private static class CurrentWeatherStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public CurrentWeatherStandardScheme getScheme() {
      return new CurrentWeatherStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each value is preceded by its id and wire type, so a reader can skip
   * fields it does not know.
   */
  private static class CurrentWeatherStandardScheme extends org.apache.thrift.scheme.StandardScheme<CurrentWeather> {

    /**
     * Fills the given struct in place. Fields missing from the input keep whatever values the
     * struct already held, so reading into a reused instance can leave earlier values behind.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CurrentWeather struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker written by writeFieldStop ends the struct; without it the loop would
        // keep reading field headers.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // WEATHER_ICON
            // The value is decoded only when the wire type matches the expected type. Otherwise
            // the value is skipped, so a field with this id but another type leaves the struct
            // unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.weatherIcon = iprot.readI32();
              // The bit has to be set explicitly because assigning the primitive does not mark it
              // present.
              struct.setWeatherIconIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // WEATHER_TEXT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.weatherText = iprot.readString();
              struct.setWeatherTextIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TEMPERATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.temperature = iprot.readString();
              struct.setTemperatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TEMPERATURE_UNIT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.temperatureUnit = iprot.readString();
              struct.setTemperatureUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RELATIVE_HUMIDITY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.relativeHumidity = iprot.readString();
              struct.setRelativeHumidityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // UV_INDEX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.uvIndex = iprot.readString();
              struct.setUvIndexIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // VISIBILITY_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.visibilityValue = iprot.readString();
              struct.setVisibilityValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // VISIBILITY_UNIT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.visibilityUnit = iprot.readString();
              struct.setVisibilityUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // WIND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new Wind replaces any earlier object, and its fields are decoded from the same
              // protocol stream by its own read.
              struct.wind = new Wind();
              struct.wind.read(iprot);
              struct.setWindIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PRECIP1HR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.precip1hr = new Rain();
              struct.precip1hr.read(iprot);
              struct.setPrecip1hrIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 10 are skipped whole, including nested containers, so input carrying
          // extra fields still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for skipped and unknown fields too, so the protocol's field framing stays
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct, including nested structs, has been read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CurrentWeather struct) throws org.apache.thrift.TException {
      // A failing nested struct throws here, before any byte of this struct is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // weatherIcon is written even when its isset bit is clear, which puts 0 on the wire. A
      // standard reader then marks it set.
      oprot.writeFieldBegin(WEATHER_ICON_FIELD_DESC);
      oprot.writeI32(struct.weatherIcon);
      oprot.writeFieldEnd();
      // Null fields are left out entirely, and the reader leaves them null. Each remaining field
      // repeats the same pattern.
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
      if (struct.uvIndex != null) {
        oprot.writeFieldBegin(UV_INDEX_FIELD_DESC);
        oprot.writeString(struct.uvIndex);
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
      if (struct.precip1hr != null) {
        oprot.writeFieldBegin(PRECIP1HR_FIELD_DESC);
        struct.precip1hr.write(oprot);
        oprot.writeFieldEnd();
      }
      // Ends the field list; the reader's loop stops on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme object on every call.
   */
  private static class CurrentWeatherTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public CurrentWeatherTupleScheme getScheme() {
      return new CurrentWeatherTupleScheme();
    }
  }

  /**
   * Compact encoding with no field ids or types on the wire. Writer and reader must agree on the
   * same ten fields in the same order, or the values are read into the wrong fields.
   */
  private static class CurrentWeatherTupleScheme extends org.apache.thrift.scheme.TupleScheme<CurrentWeather> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CurrentWeather struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException if the protocol is not a TTupleProtocol.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i stands for the field with id i + 1. Here weatherIcon counts as present only when its
      // isset bit is set.
      BitSet optionals = new BitSet();
      if (struct.isSetWeatherIcon()) {
        optionals.set(0);
      }
      if (struct.isSetWeatherText()) {
        optionals.set(1);
      }
      if (struct.isSetTemperature()) {
        optionals.set(2);
      }
      if (struct.isSetTemperatureUnit()) {
        optionals.set(3);
      }
      if (struct.isSetRelativeHumidity()) {
        optionals.set(4);
      }
      if (struct.isSetUvIndex()) {
        optionals.set(5);
      }
      if (struct.isSetVisibilityValue()) {
        optionals.set(6);
      }
      if (struct.isSetVisibilityUnit()) {
        optionals.set(7);
      }
      if (struct.isSetWind()) {
        optionals.set(8);
      }
      if (struct.isSetPrecip1hr()) {
        optionals.set(9);
      }
      // Exactly 10 bits are written, one per field. For example, with only weatherIcon and wind
      // set, bits 0 and 8 are on.
      oprot.writeBitSet(optionals, 10);
      // The present values follow the mask in the same order as the bits, and the reader consumes
      // them in that order.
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
      if (struct.isSetUvIndex()) {
        oprot.writeString(struct.uvIndex);
      }
      if (struct.isSetVisibilityValue()) {
        oprot.writeString(struct.visibilityValue);
      }
      if (struct.isSetVisibilityUnit()) {
        oprot.writeString(struct.visibilityUnit);
      }
      if (struct.isSetWind()) {
        // The nested struct writes itself with the same tuple protocol, so it picks the tuple
        // scheme too.
        struct.wind.write(oprot);
      }
      if (struct.isSetPrecip1hr()) {
        struct.precip1hr.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CurrentWeather struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The bit count must match the writer's 10, or the mask and every value after it are read
      // misaligned.
      BitSet incoming = iprot.readBitSet(10);
      // A field whose bit is clear is left exactly as it was in the target struct; nothing resets
      // it.
      if (incoming.get(0)) {
        struct.weatherIcon = iprot.readI32();
        struct.setWeatherIconIsSet(true);
      }
      if (incoming.get(1)) {
        struct.weatherText = iprot.readString();
        struct.setWeatherTextIsSet(true);
      }
      if (incoming.get(2)) {
        struct.temperature = iprot.readString();
        struct.setTemperatureIsSet(true);
      }
      if (incoming.get(3)) {
        struct.temperatureUnit = iprot.readString();
        struct.setTemperatureUnitIsSet(true);
      }
      if (incoming.get(4)) {
        struct.relativeHumidity = iprot.readString();
        struct.setRelativeHumidityIsSet(true);
      }
      if (incoming.get(5)) {
        struct.uvIndex = iprot.readString();
        struct.setUvIndexIsSet(true);
      }
      if (incoming.get(6)) {
        struct.visibilityValue = iprot.readString();
        struct.setVisibilityValueIsSet(true);
      }
      if (incoming.get(7)) {
        struct.visibilityUnit = iprot.readString();
        struct.setVisibilityUnitIsSet(true);
      }
      if (incoming.get(8)) {
        // A new Wind replaces any earlier object and decodes itself from the same tuple protocol.
        struct.wind = new Wind();
        struct.wind.read(iprot);
        struct.setWindIsSet(true);
      }
      if (incoming.get(9)) {
        struct.precip1hr = new Rain();
        struct.precip1hr.read(iprot);
        struct.setPrecip1hrIsSet(true);
      }
    }
  }

}
