/*
 * Holds one weather report as a Thrift struct of ten numbered fields and converts it to and from a
 * Thrift protocol stream. The fields are two strings, a long timestamp, three nested structs and
 * four lists of nested structs. read and write pick a scheme by the protocol's scheme class: the
 * standard scheme walks tagged fields up to a stop marker, while the tuple scheme writes a ten-bit
 * presence header followed by bare values. Object fields count as present when non-null, and the
 * timestamp's presence is one bit in issetBitfield. The isSet methods, equalsTo, compareFields,
 * toString and both schemes all read that presence state.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public fields are read and written directly by the nested scheme classes and by callers, so
 * assigning a field is enough to mark an object field present. Only publishTimeStamp also needs
 * its isset bit set through setPublishTimeStampIsSet.
 */
public class TWeather implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * These descriptors are what the standard scheme writes before each value. Their short ids 1
     * to 10 must match the switch cases in readStruct and the _Fields constants, or a written
     * field would be skipped as unknown when it is read back.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TWeather");
    private static final org.apache.thrift.protocol.TField DATE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("dateTime", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField PUBLISH_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("publishTime", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PUBLISH_TIME_STAMP_FIELD_DESC = new org.apache.thrift.protocol.TField("publishTimeStamp", org.apache.thrift.protocol.TType.I64, (short)3);
    private static final org.apache.thrift.protocol.TField CITY_FIELD_DESC = new org.apache.thrift.protocol.TField("city", org.apache.thrift.protocol.TType.STRUCT, (short)4);
    private static final org.apache.thrift.protocol.TField CURRENT_WEATHER_FIELD_DESC = new org.apache.thrift.protocol.TField("currentWeather", org.apache.thrift.protocol.TType.STRUCT, (short)5);
    private static final org.apache.thrift.protocol.TField DAILY_FORECASTS_FIELD_DESC = new org.apache.thrift.protocol.TField("dailyForecasts", org.apache.thrift.protocol.TType.LIST, (short)6);
    private static final org.apache.thrift.protocol.TField HOURLY_FORECASTS_FIELD_DESC = new org.apache.thrift.protocol.TField("hourlyForecasts", org.apache.thrift.protocol.TType.LIST, (short)7);
    private static final org.apache.thrift.protocol.TField LIFE_EXPONENTS_FIELD_DESC = new org.apache.thrift.protocol.TField("lifeExponents", org.apache.thrift.protocol.TType.LIST, (short)8);
    private static final org.apache.thrift.protocol.TField PM25_FIELD_DESC = new org.apache.thrift.protocol.TField("pm25", org.apache.thrift.protocol.TType.STRUCT, (short)9);
    private static final org.apache.thrift.protocol.TField ALART_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("alartList", org.apache.thrift.protocol.TType.LIST, (short)10);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching reader/writer. read
     * and write resolve through this map, so only StandardScheme and TupleScheme protocols find an
     * entry.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new TWeatherStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TWeatherTupleSchemeFactory());
    }

    public String dateTime;
    public String publishTime;
    /**
     * A primitive cannot be null, so whether this value was ever set is tracked separately in bit
     * 0 of issetBitfield rather than by a null check.
     */
    public long publishTimeStamp;
    public City city;
    public CurrentWeather currentWeather;
    public List<DailyForecasts> dailyForecasts;
    public List<HourlyForecasts> hourlyForecasts;
    public List<LifeExponent> lifeExponents;
    public Pm25Info pm25;
    public List<Alert> alartList;
    /**
     * Bit index inside issetBitfield reserved for publishTimeStamp; it is the only bit this class
     * uses.
     */
    private static final int __PUBLISHTIMESTAMP_ISSET_ID = 0;
    /**
     * Starts at zero, so a new instance reports publishTimeStamp as unset even though the long
     * itself is 0.
     */
    private byte issetBitfield = 0;
    private _Fields optionals[] = {_Fields.ALART_LIST};
    /**
     * Describes every field for generic Thrift tooling. The requirement byte 3 marks a
     * default-requirement field and 2 marks an optional one, which here applies only to alartList.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.DATE_TIME, new org.apache.thrift.meta_data.FieldMetaData("dateTime", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PUBLISH_TIME, new org.apache.thrift.meta_data.FieldMetaData("publishTime", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PUBLISH_TIME_STAMP, new org.apache.thrift.meta_data.FieldMetaData("publishTimeStamp", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.CITY, new org.apache.thrift.meta_data.FieldMetaData("city", (byte)3, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, City.class)));
        tmpMap.put(_Fields.CURRENT_WEATHER, new org.apache.thrift.meta_data.FieldMetaData("currentWeather", (byte)3, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, CurrentWeather.class)));
        tmpMap.put(_Fields.DAILY_FORECASTS, new org.apache.thrift.meta_data.FieldMetaData("dailyForecasts", (byte)3, new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DailyForecasts.class))));
        tmpMap.put(_Fields.HOURLY_FORECASTS, new org.apache.thrift.meta_data.FieldMetaData("hourlyForecasts", (byte)3, new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, HourlyForecasts.class))));
        tmpMap.put(_Fields.LIFE_EXPONENTS, new org.apache.thrift.meta_data.FieldMetaData("lifeExponents", (byte)3, new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, LifeExponent.class))));
        tmpMap.put(_Fields.PM25, new org.apache.thrift.meta_data.FieldMetaData("pm25", (byte)3, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Pm25Info.class)));
        // alartList is the one optional field, matching toString, which prints it only when set.
        tmpMap.put(_Fields.ALART_LIST, new org.apache.thrift.meta_data.FieldMetaData("alartList", (byte)2, new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Alert.class))));
        // The map is wrapped read-only before being published, then registered against
        // TWeather.class so metadata lookups by class resolve to it.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TWeather.class, (Map) metaDataMap);
    }

    /**
     * Casts the argument to TWeather and delegates to compareFields, so comparing against any
     * other type fails with a ClassCastException before any field is looked at.
     */
    @Override
    public int compareTo(Object other) {
        return compareFields((TWeather) other);
    }


    /**
     * Object fields use null as "unset": this and every other reference isSet method is just a
     * null test on the public field.
     */
    public boolean isSetDateTime() {
        return this.dateTime != null;
    }

    /**
     * Passing false clears the field to null. Passing true changes nothing, so the readers assign
     * the field first and call this afterwards.
     */
    public void setDateTimeIsSet(boolean value) {
        if (!value) {
            this.dateTime = null;
        }
    }

    public boolean isSetPublishTime() {
        return this.publishTime != null;
    }

    public void setPublishTimeIsSet(boolean value) {
        if (!value) {
            this.publishTime = null;
        }
    }

    /**
     * Unlike the reference fields, the timestamp's presence comes only from the bit, so assigning
     * publishTimeStamp directly leaves this returning false until setPublishTimeStampIsSet(true)
     * is called.
     */
    public boolean isSetPublishTimeStamp() {
        return org.apache.thrift.EncodingUtils.testBit(issetBitfield, __PUBLISHTIMESTAMP_ISSET_ID);
    }

    /**
     * Sets or clears bit 0 and stores the new byte back. Both schemes call this right after
     * reading a timestamp value.
     */
    public void setPublishTimeStampIsSet(boolean value) {
        issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, __PUBLISHTIMESTAMP_ISSET_ID, value);
    }

    public boolean isSetCity() {
        return this.city != null;
    }

    public void setCityIsSet(boolean value) {
        if (!value) {
            this.city = null;
        }
    }

    public boolean isSetCurrentWeather() {
        return this.currentWeather != null;
    }

    public void setCurrentWeatherIsSet(boolean value) {
        if (!value) {
            this.currentWeather = null;
        }
    }

    public boolean isSetDailyForecasts() {
        return this.dailyForecasts != null;
    }

    public void setDailyForecastsIsSet(boolean value) {
        if (!value) {
            this.dailyForecasts = null;
        }
    }

    public boolean isSetHourlyForecasts() {
        return this.hourlyForecasts != null;
    }

    public void setHourlyForecastsIsSet(boolean value) {
        if (!value) {
            this.hourlyForecasts = null;
        }
    }

    public boolean isSetLifeExponents() {
        return this.lifeExponents != null;
    }

    public void setLifeExponentsIsSet(boolean value) {
        if (!value) {
            this.lifeExponents = null;
        }
    }

    public boolean isSetPm25() {
        return this.pm25 != null;
    }

    public void setPm25IsSet(boolean value) {
        if (!value) {
            this.pm25 = null;
        }
    }

    public boolean isSetAlartList() {
        return this.alartList != null;
    }

    public void setAlartListIsSet(boolean value) {
        if (!value) {
            this.alartList = null;
        }
    }

    /**
     * Accepts only TWeather instances; null or other types give false without touching fields.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof TWeather)
            return this.equalsTo((TWeather)that);
        return false;
    }

    /**
     * Walks the fields in id order. When a field is absent on both sides it is skipped as equal.
     * When it is present on exactly one side the method returns false. When both hold it, the
     * values are compared and the first mismatch returns false.
     */
    public boolean equalsTo(TWeather that) {
        if (that == null)
            return false;

        // The leading true && does not change the result; presence is just isSetDateTime.
        boolean this_present_dateTime = true && this.isSetDateTime();
        boolean that_present_dateTime = true && that.isSetDateTime();
        if (this_present_dateTime || that_present_dateTime) {
            if (!(this_present_dateTime && that_present_dateTime))
                return false;
            if (!this.dateTime.equals(that.dateTime))
                return false;
        }

        boolean this_present_publishTime = true && this.isSetPublishTime();
        boolean that_present_publishTime = true && that.isSetPublishTime();
        if (this_present_publishTime || that_present_publishTime) {
            if (!(this_present_publishTime && that_present_publishTime))
                return false;
            if (!this.publishTime.equals(that.publishTime))
                return false;
        }

        // Presence is fixed to true here rather than read from the isset bit, so the two raw long
        // values are always compared. For example, two objects both holding 0, one with the bit
        // set and one without, still count as equal here, while compareFields, which checks the
        // bit first, returns a non-zero result for the same pair.
        boolean this_present_publishTimeStamp = true;
        boolean that_present_publishTimeStamp = true;
        if (this_present_publishTimeStamp || that_present_publishTimeStamp) {
            if (!(this_present_publishTimeStamp && that_present_publishTimeStamp))
                return false;
            if (this.publishTimeStamp != that.publishTimeStamp)
                return false;
        }

        boolean this_present_city = true && this.isSetCity();
        boolean that_present_city = true && that.isSetCity();
        if (this_present_city || that_present_city) {
            if (!(this_present_city && that_present_city))
                return false;
            // Nested City values are compared through their own deepEquals, not equals.
            if (!this.city.deepEquals(that.city))
                return false;
        }

        boolean this_present_currentWeather = true && this.isSetCurrentWeather();
        boolean that_present_currentWeather = true && that.isSetCurrentWeather();
        if (this_present_currentWeather || that_present_currentWeather) {
            if (!(this_present_currentWeather && that_present_currentWeather))
                return false;
            if (!this.currentWeather.deepEquals(that.currentWeather))
                return false;
        }

        boolean this_present_dailyForecasts = true && this.isSetDailyForecasts();
        boolean that_present_dailyForecasts = true && that.isSetDailyForecasts();
        if (this_present_dailyForecasts || that_present_dailyForecasts) {
            if (!(this_present_dailyForecasts && that_present_dailyForecasts))
                return false;
            // List equality is List.equals: same size and pairwise equal elements in the same
            // order. An empty list and a null list therefore differ, because null counts as
            // absent.
            if (!this.dailyForecasts.equals(that.dailyForecasts))
                return false;
        }

        boolean this_present_hourlyForecasts = true && this.isSetHourlyForecasts();
        boolean that_present_hourlyForecasts = true && that.isSetHourlyForecasts();
        if (this_present_hourlyForecasts || that_present_hourlyForecasts) {
            if (!(this_present_hourlyForecasts && that_present_hourlyForecasts))
                return false;
            if (!this.hourlyForecasts.equals(that.hourlyForecasts))
                return false;
        }

        boolean this_present_lifeExponents = true && this.isSetLifeExponents();
        boolean that_present_lifeExponents = true && that.isSetLifeExponents();
        if (this_present_lifeExponents || that_present_lifeExponents) {
            if (!(this_present_lifeExponents && that_present_lifeExponents))
                return false;
            if (!this.lifeExponents.equals(that.lifeExponents))
                return false;
        }

        boolean this_present_pm25 = true && this.isSetPm25();
        boolean that_present_pm25 = true && that.isSetPm25();
        if (this_present_pm25 || that_present_pm25) {
            if (!(this_present_pm25 && that_present_pm25))
                return false;
            // pm25 is compared through Pm25Info.structEquals, a different method from the
            // deepEquals used for city and currentWeather.
            if (!this.pm25.structEquals(that.pm25))
                return false;
        }

        boolean this_present_alartList = true && this.isSetAlartList();
        boolean that_present_alartList = true && that.isSetAlartList();
        if (this_present_alartList || that_present_alartList) {
            if (!(this_present_alartList && that_present_alartList))
                return false;
            if (!this.alartList.equals(that.alartList))
                return false;
        }

        return true;
    }

    // Constant hash code, consistent with equals().
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders two reports field by field in id order and returns at the first non-zero step. For
     * each field, presence is compared first and then, if this side has it, the values via
     * TBaseHelper.compareTo.
     */
    public int compareFields(TWeather other) {
        int lastComparison = 0;

        // A subclass instance is ordered by class name before any field is read, so objects of
        // different runtime classes never reach the field comparisons.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Boolean ordering puts false before true. For example, if this has no dateTime and the
        // other does, Boolean.FALSE.compareTo(true) gives a negative value, so unset fields sort
        // first.
        lastComparison = Boolean.valueOf(isSetDateTime()).compareTo(other.isSetDateTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDateTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dateTime, other.dateTime);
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
        // Here the timestamp's isset bit is consulted, unlike in equalsTo, so a report whose
        // timestamp bit is clear sorts before one whose bit is set, whatever the long values are.
        lastComparison = Boolean.valueOf(isSetPublishTimeStamp()).compareTo(other.isSetPublishTimeStamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublishTimeStamp()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publishTimeStamp, other.publishTimeStamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCity()).compareTo(other.isSetCity());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCity()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.city, other.city);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCurrentWeather()).compareTo(other.isSetCurrentWeather());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCurrentWeather()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.currentWeather, other.currentWeather);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDailyForecasts()).compareTo(other.isSetDailyForecasts());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDailyForecasts()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dailyForecasts, other.dailyForecasts);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHourlyForecasts()).compareTo(other.isSetHourlyForecasts());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHourlyForecasts()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hourlyForecasts, other.hourlyForecasts);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLifeExponents()).compareTo(other.isSetLifeExponents());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLifeExponents()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lifeExponents, other.lifeExponents);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPm25()).compareTo(other.isSetPm25());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPm25()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pm25, other.pm25);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlartList()).compareTo(other.isSetAlartList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAlartList()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alartList, other.alartList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The protocol reports its scheme class; the matching factory builds a fresh scheme object
     * that fills this instance. Fields missing from the stream keep whatever values this object
     * already held.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Serialization goes through the same factory lookup as read, so a report written with one
     * protocol must be read back with a protocol of the same scheme.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Builds a one-line description such as "TWeather(dateTime:null, publishTime:null,
     * publishTimeStamp:0, city:null, ...)". Nested values and lists are appended through their own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TWeather(");
        boolean first = true;

        sb.append("dateTime:");
        if (this.dateTime == null) {
            sb.append("null");
        } else {
            sb.append(this.dateTime);
        }
        // first is always false after the first field, so every later field is preceded by ", ".
        // The flag only matters for the optional alartList block.
        first = false;
        if (!first) sb.append(", ");
        sb.append("publishTime:");
        if (this.publishTime == null) {
            sb.append("null");
        } else {
            sb.append(this.publishTime);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("publishTimeStamp:");
        sb.append(this.publishTimeStamp);
        first = false;
        if (!first) sb.append(", ");
        sb.append("city:");
        if (this.city == null) {
            sb.append("null");
        } else {
            sb.append(this.city);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("currentWeather:");
        if (this.currentWeather == null) {
            sb.append("null");
        } else {
            sb.append(this.currentWeather);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("dailyForecasts:");
        if (this.dailyForecasts == null) {
            sb.append("null");
        } else {
            sb.append(this.dailyForecasts);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("hourlyForecasts:");
        if (this.hourlyForecasts == null) {
            sb.append("null");
        } else {
            sb.append(this.hourlyForecasts);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("lifeExponents:");
        if (this.lifeExponents == null) {
            sb.append("null");
        } else {
            sb.append(this.lifeExponents);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("pm25:");
        if (this.pm25 == null) {
            sb.append("null");
        } else {
            sb.append(this.pm25);
        }
        first = false;
        // alartList is printed only when non-null, so a report without alerts ends right after the
        // pm25 entry; the inner null branch cannot be reached.
        if (isSetAlartList()) {
            if (!first) sb.append(", ");
            sb.append("alartList:");
            if (this.alartList == null) {
                sb.append("null");
            } else {
                sb.append(this.alartList);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Delegates to the validate methods of the three nested single structs when they are present.
     * List elements are not validated here, and no field is checked for presence, so an all-null
     * report passes.
     */
    public void validate() throws org.apache.thrift.TException {
        if (city != null) {
            city.validate();
        }
        if (currentWeather != null) {
            currentWeather.validate();
        }
        if (pm25 != null) {
            pm25.validate();
        }
    }

    /**
     * Each constant pairs the wire id used by the field descriptors and the standard reader's
     * switch with the field's name. The declaration order also fixes the tuple scheme's presence
     * bits, where bit index equals id minus one.
     */
    public enum _Fields {
        DATE_TIME((short)1, "dateTime"),
        PUBLISH_TIME((short)2, "publishTime"),
        PUBLISH_TIME_STAMP((short)3, "publishTimeStamp"),
        CITY((short)4, "city"),
        CURRENT_WEATHER((short)5, "currentWeather"),
        DAILY_FORECASTS((short)6, "dailyForecasts"),
        HOURLY_FORECASTS((short)7, "hourlyForecasts"),
        LIFE_EXPONENTS((short)8, "lifeExponents"),
        PM25((short)9, "pm25"),
        ALART_LIST((short)10, "alartList");

        /**
         * Filled once when the enum class initializes, keyed by getFieldName, so each of the ten
         * names maps to exactly one constant.
         */
        private static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        /**
         * The wire id, the same short value as in the matching TField descriptor at the top of the
         * class.
         */
        private final short thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Returns a new scheme instance on every call, so no scheme object is shared between reads or
     * writes.
     */
    private static class TWeatherStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public TWeatherStandardScheme newScheme() {
            return new TWeatherStandardScheme();
        }
        @Override
        public org.apache.thrift.scheme.IScheme getScheme(){
            return newScheme();
        }
    }

    /**
     * Tagged-field encoding: each value is preceded by its type and id, so readers can skip fields
     * they do not know and accept fields in any order.
     */
    private static class TWeatherStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            writeStruct(oprot, (TWeather) struct);
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            readStruct(iprot, (TWeather) struct);
        }

        /**
         * Reads fields until the protocol returns a STOP field, routing each one by id. A field
         * whose wire type does not match the expected type is skipped rather than rejected, and so
         * is any unknown id. After the struct ends, validate runs on the filled object.
         */
        public void readStruct(org.apache.thrift.protocol.TProtocol iprot, TWeather struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            // The loop has no other exit than the STOP marker or an exception from the protocol,
            // so a truncated stream ends in a protocol exception rather than a partial return.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // Ids are matched numerically; a field repeated in the stream is simply read again
                // and the later value replaces the earlier one.
                switch (schemeField.id) {
                    case 1: // DATE_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.dateTime = iprot.readString();
                            // The string is assigned first, and this call with true does nothing
                            // for a reference field; the assignment alone makes isSetDateTime
                            // true.
                            struct.setDateTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PUBLISH_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.publishTime = iprot.readString();
                            struct.setPublishTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PUBLISH_TIME_STAMP
                        // Only an I64 is accepted for id 3; reading it also sets the isset bit,
                        // which is what makes isSetPublishTimeStamp and compareFields see it.
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.publishTimeStamp = iprot.readI64();
                            struct.setPublishTimeStampIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CITY
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            // A fresh City is created for every read so the nested reader never
                            // writes into an object the caller may still hold.
                            struct.city = new City();
                            struct.city.read(iprot);
                            struct.setCityIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CURRENT_WEATHER
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.currentWeather = new CurrentWeather();
                            struct.currentWeather.read(iprot);
                            struct.setCurrentWeatherIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // DAILY_FORECASTS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                // The list header gives the element count, which pre-sizes the
                                // ArrayList; a negative count would make the ArrayList constructor
                                // throw IllegalArgumentException. Each element is read as a fresh
                                // DailyForecasts in stream order, and the previous list is
                                // replaced rather than appended to.
                                org.apache.thrift.protocol.TList _list8 = iprot.readListBegin();
                                struct.dailyForecasts = new ArrayList<DailyForecasts>(_list8.size);
                                DailyForecasts _elem9;
                                for (int _i10 = 0; _i10 < _list8.size; ++_i10)
                                {
                                    _elem9 = new DailyForecasts();
                                    _elem9.read(iprot);
                                    struct.dailyForecasts.add(_elem9);
                                }
                                iprot.readListEnd();
                            }
                            struct.setDailyForecastsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // HOURLY_FORECASTS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list11 = iprot.readListBegin();
                                struct.hourlyForecasts = new ArrayList<HourlyForecasts>(_list11.size);
                                HourlyForecasts _elem12;
                                for (int _i13 = 0; _i13 < _list11.size; ++_i13)
                                {
                                    _elem12 = new HourlyForecasts();
                                    _elem12.read(iprot);
                                    struct.hourlyForecasts.add(_elem12);
                                }
                                iprot.readListEnd();
                            }
                            struct.setHourlyForecastsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // LIFE_EXPONENTS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list14 = iprot.readListBegin();
                                struct.lifeExponents = new ArrayList<LifeExponent>(_list14.size);
                                LifeExponent _elem15;
                                for (int _i16 = 0; _i16 < _list14.size; ++_i16)
                                {
                                    _elem15 = new LifeExponent();
                                    _elem15.read(iprot);
                                    struct.lifeExponents.add(_elem15);
                                }
                                iprot.readListEnd();
                            }
                            struct.setLifeExponentsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // PM25
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.pm25 = new Pm25Info();
                            struct.pm25.read(iprot);
                            struct.setPm25IsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // ALART_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list17 = iprot.readListBegin();
                                struct.alartList = new ArrayList<Alert>(_list17.size);
                                Alert _elem18;
                                for (int _i19 = 0; _i19 < _list17.size; ++_i19)
                                {
                                    _elem18 = new Alert();
                                    _elem18.read(iprot);
                                    struct.alartList.add(_elem18);
                                }
                                iprot.readListEnd();
                            }
                            struct.setAlartListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 10 are skipped by their declared type, which lets newer
                    // writers add fields without breaking this reader.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Every field, including skipped ones, must be closed before the next
                // readFieldBegin, or the protocol would fall out of step.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the whole struct is consumed, so a failure in a nested validate surfaces
            // only once the stream position is already past this struct.
            struct.validate();
        }

        /**
         * Writes the struct header, then each present field in id order, then a stop marker. Null
         * reference fields are omitted entirely, and the reader leaves the matching fields
         * untouched.
         */
        public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, TWeather struct) throws org.apache.thrift.TException {
            // Validation happens before anything is written, so a failing nested struct throws
            // without leaving a partial struct in the output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.dateTime != null) {
                oprot.writeFieldBegin(DATE_TIME_FIELD_DESC);
                oprot.writeString(struct.dateTime);
                oprot.writeFieldEnd();
            }
            if (struct.publishTime != null) {
                oprot.writeFieldBegin(PUBLISH_TIME_FIELD_DESC);
                oprot.writeString(struct.publishTime);
                oprot.writeFieldEnd();
            }
            // The timestamp is written unconditionally, even when its isset bit is clear, so a
            // reader of this stream always sets the bit. For example, a new object written and
            // read back reports isSetPublishTimeStamp true with value 0.
            oprot.writeFieldBegin(PUBLISH_TIME_STAMP_FIELD_DESC);
            oprot.writeI64(struct.publishTimeStamp);
            oprot.writeFieldEnd();
            if (struct.city != null) {
                oprot.writeFieldBegin(CITY_FIELD_DESC);
                struct.city.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.currentWeather != null) {
                oprot.writeFieldBegin(CURRENT_WEATHER_FIELD_DESC);
                struct.currentWeather.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.dailyForecasts != null) {
                oprot.writeFieldBegin(DAILY_FORECASTS_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.dailyForecasts.size()));
                    for (DailyForecasts _iter20 : struct.dailyForecasts)
                    {
                        _iter20.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.hourlyForecasts != null) {
                oprot.writeFieldBegin(HOURLY_FORECASTS_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.hourlyForecasts.size()));
                    for (HourlyForecasts _iter21 : struct.hourlyForecasts)
                    {
                        _iter21.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.lifeExponents != null) {
                oprot.writeFieldBegin(LIFE_EXPONENTS_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.lifeExponents.size()));
                    for (LifeExponent _iter22 : struct.lifeExponents)
                    {
                        _iter22.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.pm25 != null) {
                oprot.writeFieldBegin(PM25_FIELD_DESC);
                struct.pm25.write(oprot);
                oprot.writeFieldEnd();
            }
            // isSetAlartList is the same null test as the outer check, so the alert list is
            // written exactly when it is non-null.
            if (struct.alartList != null) {
                if (struct.isSetAlartList()) {
                    oprot.writeFieldBegin(ALART_LIST_FIELD_DESC);
                    {
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.alartList.size()));
                        for (Alert _iter23 : struct.alartList)
                        {
                            _iter23.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what ends the reader's loop; without it readStruct would try to
            // read another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Like the standard factory, builds a new tuple scheme per call.
     */
    private static class TWeatherTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public TWeatherTupleScheme newScheme() {
            return new TWeatherTupleScheme();
        }
        @Override
        public org.apache.thrift.scheme.IScheme getScheme(){
            return newScheme();
        }
    }

    /**
     * Compact encoding with no field ids or types on the wire. Both sides must agree on field
     * order and on the ten-bit header, so this form only round-trips between readers and writers
     * with the same field list.
     */
    private static class TWeatherTupleScheme extends org.apache.thrift.scheme.TupleScheme<TWeather> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, TWeather struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Presence header: bit i is set when the field with id i+1 is present. For example, a
            // report with only dateTime and pm25 set yields bits 0 and 8.
            BitSet optionals = new BitSet();
            if (struct.isSetDateTime()) {
                optionals.set(0);
            }
            if (struct.isSetPublishTime()) {
                optionals.set(1);
            }
            if (struct.isSetPublishTimeStamp()) {
                optionals.set(2);
            }
            if (struct.isSetCity()) {
                optionals.set(3);
            }
            if (struct.isSetCurrentWeather()) {
                optionals.set(4);
            }
            if (struct.isSetDailyForecasts()) {
                optionals.set(5);
            }
            if (struct.isSetHourlyForecasts()) {
                optionals.set(6);
            }
            if (struct.isSetLifeExponents()) {
                optionals.set(7);
            }
            if (struct.isSetPm25()) {
                optionals.set(8);
            }
            if (struct.isSetAlartList()) {
                optionals.set(9);
            }
            // The header is written as exactly ten bits, matching readBitSet(10) in the reader.
            oprot.writeBitSet(optionals, 10);
            // Values follow in the same order as the header bits, and only for fields whose bit is
            // set. Unlike the standard scheme, the timestamp here is written only when its isset
            // bit is set.
            if (struct.isSetDateTime()) {
                oprot.writeString(struct.dateTime);
            }
            if (struct.isSetPublishTime()) {
                oprot.writeString(struct.publishTime);
            }
            if (struct.isSetPublishTimeStamp()) {
                oprot.writeI64(struct.publishTimeStamp);
            }
            if (struct.isSetCity()) {
                struct.city.write(oprot);
            }
            if (struct.isSetCurrentWeather()) {
                struct.currentWeather.write(oprot);
            }
            // Lists are written as a 32-bit count followed by the elements, with no element type,
            // since the reader already knows each list holds structs.
            if (struct.isSetDailyForecasts()) {
                {
                    oprot.writeI32(struct.dailyForecasts.size());
                    for (DailyForecasts _iter24 : struct.dailyForecasts)
                    {
                        _iter24.write(oprot);
                    }
                }
            }
            if (struct.isSetHourlyForecasts()) {
                {
                    oprot.writeI32(struct.hourlyForecasts.size());
                    for (HourlyForecasts _iter25 : struct.hourlyForecasts)
                    {
                        _iter25.write(oprot);
                    }
                }
            }
            if (struct.isSetLifeExponents()) {
                {
                    oprot.writeI32(struct.lifeExponents.size());
                    for (LifeExponent _iter26 : struct.lifeExponents)
                    {
                        _iter26.write(oprot);
                    }
                }
            }
            if (struct.isSetPm25()) {
                struct.pm25.write(oprot);
            }
            if (struct.isSetAlartList()) {
                {
                    oprot.writeI32(struct.alartList.size());
                    for (Alert _iter27 : struct.alartList)
                    {
                        _iter27.write(oprot);
                    }
                }
            }
        }

        /**
         * Reads the ten-bit header, then reads values only for set bits in the same order the
         * writer used. Fields whose bit is clear keep their current values. No validate call is
         * made here, unlike the standard reader.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, TWeather struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Must read the same ten bits the writer wrote; reading a different width would shift
            // every following value.
            BitSet incoming = iprot.readBitSet(10);
            // Bit 0 corresponds to id 1, dateTime; each later bit follows id order up to bit 9 for
            // alartList.
            if (incoming.get(0)) {
                struct.dateTime = iprot.readString();
                struct.setDateTimeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.publishTime = iprot.readString();
                struct.setPublishTimeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.publishTimeStamp = iprot.readI64();
                struct.setPublishTimeStampIsSet(true);
            }
            if (incoming.get(3)) {
                struct.city = new City();
                struct.city.read(iprot);
                struct.setCityIsSet(true);
            }
            if (incoming.get(4)) {
                struct.currentWeather = new CurrentWeather();
                struct.currentWeather.read(iprot);
                struct.setCurrentWeatherIsSet(true);
            }
            if (incoming.get(5)) {
                {
                    // Only the count is on the wire, so the TList is rebuilt with the element type
                    // fixed to STRUCT and the count read as a 32-bit integer. For example, a count
                    // of 3 reads three DailyForecasts in sequence.
                    org.apache.thrift.protocol.TList _list28 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.dailyForecasts = new ArrayList<DailyForecasts>(_list28.size);
                    DailyForecasts _elem29;
                    for (int _i30 = 0; _i30 < _list28.size; ++_i30)
                    {
                        _elem29 = new DailyForecasts();
                        _elem29.read(iprot);
                        struct.dailyForecasts.add(_elem29);
                    }
                }
                struct.setDailyForecastsIsSet(true);
            }
            if (incoming.get(6)) {
                {
                    org.apache.thrift.protocol.TList _list31 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.hourlyForecasts = new ArrayList<HourlyForecasts>(_list31.size);
                    HourlyForecasts _elem32;
                    for (int _i33 = 0; _i33 < _list31.size; ++_i33)
                    {
                        _elem32 = new HourlyForecasts();
                        _elem32.read(iprot);
                        struct.hourlyForecasts.add(_elem32);
                    }
                }
                struct.setHourlyForecastsIsSet(true);
            }
            if (incoming.get(7)) {
                {
                    org.apache.thrift.protocol.TList _list34 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.lifeExponents = new ArrayList<LifeExponent>(_list34.size);
                    LifeExponent _elem35;
                    for (int _i36 = 0; _i36 < _list34.size; ++_i36)
                    {
                        _elem35 = new LifeExponent();
                        _elem35.read(iprot);
                        struct.lifeExponents.add(_elem35);
                    }
                }
                struct.setLifeExponentsIsSet(true);
            }
            if (incoming.get(8)) {
                struct.pm25 = new Pm25Info();
                struct.pm25.read(iprot);
                struct.setPm25IsSet(true);
            }
            if (incoming.get(9)) {
                {
                    org.apache.thrift.protocol.TList _list37 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.alartList = new ArrayList<Alert>(_list37.size);
                    Alert _elem38;
                    for (int _i39 = 0; _i39 < _list37.size; ++_i39)
                    {
                        _elem38 = new Alert();
                        _elem38.read(iprot);
                        struct.alartList.add(_elem38);
                    }
                }
                struct.setAlartListIsSet(true);
            }
        }
    }

}
