/*
 * Holds the night half of a forecast: an integer icon code, a text, and nested wind and rain
 * structs, as Thrift fields 1 to 4. read decodes fields by id and hands fields 3 and 4 to fresh
 * Wind and Rain instances that read themselves from the same stream. write does the reverse,
 * nesting their writes between field markers. equals and compareTo walk the four fields in id
 * order. weatherIcon is a primitive, so unlike the others it has no unset state.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The night part of a daily forecast: icon, text, wind and precipitation, as in DayForecast.
 */
public class NightWeather implements Serializable, Cloneable, Comparable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TNightWeather");
    private static final TField WEATHER_ICON_FIELD_DESC = new TField("weatherIcon", TType.I32, (short) 1);
    private static final TField WEATHER_TEXT_FIELD_DESC = new TField("weatherText", TType.STRING, (short) 2);
    private static final TField WIND_FIELD_DESC = new TField("wind", TType.STRUCT, (short) 3);
    private static final TField RAIN_FIELD_DESC = new TField("rain", TType.STRUCT, (short) 4);

    /**
     * As an int it defaults to 0 and cannot be null, so write always sends it and a never-set icon
     * goes out as 0.
     */
    public int weatherIcon;
    public String weatherText;
    public Wind wind;
    public Rain rain;

    @Override
    public boolean equals(Object that) {
        // instanceof is false for null and for other classes, so either gives false without
        // reaching isEqualTo.
        return that instanceof NightWeather && isEqualTo((NightWeather) that);
    }

    public boolean isEqualTo(NightWeather that) {
        if (that == null) {
            return false;
        }
        // Compared by value first; the remaining fields use the null-safe pattern, where two nulls
        // match and a null against a set value does not.
        if (this.weatherIcon != that.weatherIcon) {
            return false;
        }
        if (this.weatherText == null ? that.weatherText != null : !this.weatherText.equals(that.weatherText)) {
            return false;
        }
        // Wind and rain equality is handed to their own equals methods.
        if (this.wind == null ? that.wind != null : !this.wind.equals(that.wind)) {
            return false;
        }
        if (this.rain == null ? that.rain != null : !this.rain.equals(that.rain)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields compare in id order; an unset field sorts before a set one, and the first nonzero
     * result decides.
     */
    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for another class, and a null argument throws
        // NullPointerException at the first field read.
        NightWeather other = (NightWeather) obj;
        int lastComparison = 0;
        // The icon has no null check, being an int; icon 2 against 5 returns a negative value at
        // once and the text is never looked at.
        lastComparison = TBaseHelper.compareTo(this.weatherIcon, other.weatherIcon);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Boolean.compare(false, true) is -1, so a null weatherText sorts before any set text; the
        // TBaseHelper comparison runs only when both are set.
        lastComparison = Boolean.compare(this.weatherText != null, other.weatherText != null);
        if (lastComparison == 0 && this.weatherText != null) {
            lastComparison = TBaseHelper.compareTo(this.weatherText, other.weatherText);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The nested structs are ordered by TBaseHelper.compareTo on the structs themselves,
        // reached only after icon and text tie.
        lastComparison = Boolean.compare(this.wind != null, other.wind != null);
        if (lastComparison == 0 && this.wind != null) {
            lastComparison = TBaseHelper.compareTo(this.wind, other.wind);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.compare(this.rain != null, other.rain != null);
        if (lastComparison == 0 && this.rain != null) {
            lastComparison = TBaseHelper.compareTo(this.rain, other.rain);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.I32) {
                    this.weatherIcon = iprot.readI32();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    this.weatherText = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                if (field.type == TType.STRUCT) {
                    // A fresh Wind is created for each field 3 read, so a repeated field replaces
                    // the earlier object rather than merging into it.
                    this.wind = new Wind();
                    this.wind.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if (field.type == TType.STRUCT) {
                    this.rain = new Rain();
                    this.rain.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /** Writes every primitive field and every object field that is not null. */
    @Override
    public void write(TProtocol oprot) {
        oprot.writeStructBegin(STRUCT_DESC);
        // Written on every call, so a reader always sees field 1; the string and struct fields
        // follow only when non-null, in id order.
        oprot.writeFieldBegin(WEATHER_ICON_FIELD_DESC);
        oprot.writeI32(this.weatherIcon);
        oprot.writeFieldEnd();
        if (this.weatherText != null) {
            oprot.writeFieldBegin(WEATHER_TEXT_FIELD_DESC);
            oprot.writeString(this.weatherText);
            oprot.writeFieldEnd();
        }
        if (this.wind != null) {
            oprot.writeFieldBegin(WIND_FIELD_DESC);
            // The nested struct writes its own begin, fields and stop, and writeFieldBegin and
            // writeFieldEnd bracket it.
            this.wind.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.rain != null) {
            oprot.writeFieldBegin(RAIN_FIELD_DESC);
            this.rain.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** No field is required, so there is nothing to check. */
    public void validate() {
    }
}
