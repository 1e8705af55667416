/*
 * Holds four weather values (an icon code, a text description, and nested Wind and Rain structs)
 * and converts them to and from Apache Thrift protocols under the struct name TDay. read and write
 * look up the protocol's scheme class in a static map and pass the object to a fresh
 * StandardScheme or TupleScheme. Both schemes walk the four fields in id order 1 to 4. Bit 0 of a
 * private byte tracks whether the icon is set, while the other three fields count as present when
 * they are non-null. Both schemes call validate, which only cascades into the nested structs.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class DayForecast implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	/**
	 * Lists the four serialized fields with their Thrift ids and wire names, which match the field
	 * descriptors and metadata keys below.
	 */
	public static enum _Fields {
		// 天气图片类型
		WEATHER_ICON((short) 1, "weatherIcon"),
		// 天气描述
		WEATHER_TEXT((short) 2, "weatherText"),
		// 风
		WIND((short) 3, "wind"),
		// 降雨量
		RAIN((short) 4, "rain");

		/**
		 * Reverse index from wire name to constant, filled once when the enum class initializes; a
		 * duplicate name would overwrite the earlier entry.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		private final short _thriftId;
		private final String _fieldName;

		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		public String getFieldName() {
			return _fieldName;
		}

	}

	/**
	 * These fields can be assigned directly, but assigning weatherIcon that way does not mark it
	 * set; only setWeatherIconIsSet changes the bit that compareFields and the tuple scheme
	 * consult.
	 */
	public int weatherIcon;
	public String weatherText;
	public Wind wind;
	public Rain rain;

	/**
	 * Descriptor passed to writeStructBegin; the name written is TDay rather than the class name.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TDay");

	/**
	 * Each descriptor pairs a field name with a Thrift type code and id; codes 8, 11 and 12 line
	 * up with the readI32, readString and nested-struct branches in readStruct.
	 */
	private static final org.apache.thrift.protocol.TField WEATHER_ICON_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"weatherIcon", (byte) 8, (short) 1);
	private static final org.apache.thrift.protocol.TField WEATHER_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"weatherText", (byte) 11, (short) 2);
	private static final org.apache.thrift.protocol.TField WIND_FIELD_DESC = new org.apache.thrift.protocol.TField("wind",
			(byte) 12, (short) 3);
	private static final org.apache.thrift.protocol.TField RAIN_FIELD_DESC = new org.apache.thrift.protocol.TField("rain",
			(byte) 12, (short) 4);

	/**
	 * Keyed by the scheme class a protocol reports from getScheme; if a protocol reports a class
	 * not registered in the static block below, the map returns null and read or write throws
	 * NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes =
			new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

	/**
	 * The icon is a primitive int and cannot be null, so bit 0 here records whether it was set;
	 * the other fields need no bit.
	 */
	private byte __isset_bitfield = 0;
	public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	static {
		Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap =
				new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.WEATHER_ICON, new org.apache.thrift.meta_data.FieldMetaData("weatherIcon",
				(byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData(
						(byte) 8)));
		tmpMap.put(_Fields.WEATHER_TEXT, new org.apache.thrift.meta_data.FieldMetaData("weatherText",
				(byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData(
						(byte) 11)));
		tmpMap.put(_Fields.WIND, new org.apache.thrift.meta_data.FieldMetaData("wind",
				(byte) 3,
				new org.apache.thrift.meta_data.StructMetaData(
						(byte) 12, Wind.class)));
		tmpMap.put(_Fields.RAIN, new org.apache.thrift.meta_data.FieldMetaData("rain",
				(byte) 3,
				new org.apache.thrift.meta_data.StructMetaData(
						(byte) 12, Rain.class)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the metadata under DayForecast.class in Thrift's shared metadata registry.
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DayForecast.class, (Map) metaDataMap);
	}

	static {
		schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
		schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
	}

	public DayForecast() {
	}

	@Override
	public int compareTo(Object other) {
		// The cast throws ClassCastException for a non-DayForecast argument, and a null argument
		// fails with NullPointerException inside compareFields.
		return compareFields((DayForecast) other);
	}

	public boolean isSetWeatherIcon() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 0);
	}

	public void setWeatherIconIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 0, value);
	}

	/**
	 * 天气描述
	 */
	public boolean isSetWeatherText() {
		return this.weatherText != null;
	}

	/**
	 * Passing true does nothing, because presence is derived from nullness; the field only becomes
	 * set by assigning a non-null string.
	 */
	public void setWeatherTextIsSet(boolean value) {
		if (!value) {
			this.weatherText = null;
		}
	}

	/**
	 * 风
	 */
	public boolean isSetWind() {
		return this.wind != null;
	}

	/**
	 * Same rule as setWeatherTextIsSet: only false has an effect, and it clears wind to null.
	 */
	public void setWindIsSet(boolean value) {
		if (!value) {
			this.wind = null;
		}
	}

	/**
	 * 降雨
	 */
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
		if (that instanceof DayForecast)
			return this.deepEquals((DayForecast) that);
		return false;
	}

	public boolean deepEquals(DayForecast that) {
		if (that == null)
			return false;

		// The icon counts as present on both sides regardless of its bit, so equality compares its
		// value even when neither object set it; compareFields, by contrast, checks the bit first.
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
		// The objects are unequal when exactly one side has the field; when both do, their values
		// are compared, and wind and rain recurse into their own deepEquals.
		if (this_present_weatherText || that_present_weatherText) {
			if (!(this_present_weatherText && that_present_weatherText))
				return false;
			if (!this.weatherText.equals(that.weatherText))
				return false;
		}

		boolean this_present_wind = true && this.isSetWind();
		boolean that_present_wind = true && that.isSetWind();
		if (this_present_wind || that_present_wind) {
			if (!(this_present_wind && that_present_wind))
				return false;
			if (!this.wind.deepEquals(that.wind))
				return false;
		}

		boolean this_present_rain = true && this.isSetRain();
		boolean that_present_rain = true && that.isSetRain();
		if (this_present_rain || that_present_rain) {
			if (!(this_present_rain && that_present_rain))
				return false;
			if (!this.rain.deepEquals(that.rain))
				return false;
		}

		return true;
	}

	/**
	 * Returns 0 for every instance, which stays consistent with equals but puts all instances in
	 * the same hash bucket.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders first by runtime class name, then field by field in id order. For each field, an
	 * unset side sorts before a set side because Boolean false compares below true, and values are
	 * compared only when both are set. Example: icon 2 against icon 5, both set, returns a
	 * negative number at the icon step without looking at later fields.
	 */
	public int compareFields(DayForecast other) {
		int lastComparison = 0;

		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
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
		lastComparison = Boolean.valueOf(isSetWind()).compareTo(other.isSetWind());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetWind()) {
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
		return 0;
	}

	// reads this struct from the protocol
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		// Builds a new scheme instance on every call, and the scheme classes hold no fields, so no
		// parsing state carries over between calls.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	// writes this struct to the protocol
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Prints all four fields, including the icon even when its bit is clear, as
		// TDay(weatherIcon:3, weatherText:Sunny, wind:..., rain:null). Because first is false
		// after the first field, a separator always precedes each later field.
		StringBuilder sb = new StringBuilder("TDay(");
		boolean first = true;

		sb.append("weatherIcon:");
		sb.append(this.weatherIcon);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("weatherText:");
		if (this.weatherText == null) {
			sb.append("null");
		}
		else {
			sb.append(this.weatherText);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("wind:");
		if (this.wind == null) {
			sb.append("null");
		}
		else {
			sb.append(this.wind);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("rain:");
		if (this.rain == null) {
			sb.append("null");
		}
		else {
			sb.append(this.rain);
		}
		first = false;
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Checks no requirements of its own; it only asks the non-null nested structs to validate, and
	 * any exception they throw propagates out of read and write.
	 */
	public void validate() throws org.apache.thrift.TException {
		if (wind != null) {
			wind.validate();
		}
		if (rain != null) {
			rain.validate();
		}
	}

	private static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public StandardScheme getScheme() {
			return new StandardScheme();
		}
	}

	private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<DayForecast> {

		// writes the struct
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, DayForecast struct) throws org.apache.thrift.TException {
			writeStruct(prot, struct);
		}

		// reads the struct
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, DayForecast struct) throws org.apache.thrift.TException {
			readStruct(prot, struct);
		}

		/**
		 * Reads field headers until the stop marker and dispatches on the field id. A field is
		 * skipped when its id is unknown or its type code differs from the expected one, so such
		 * input does not abort the read. Fields absent from the input keep whatever value the
		 * object already held, because nothing is reset first.
		 */
		public void readStruct(org.apache.thrift.protocol.TProtocol iprot, DayForecast struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				// type 0 marks the end of the fields
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1: // WEATHER_ICON
					if (schemeField.type == 8) {
						struct.weatherIcon = iprot.readI32();
						struct.setWeatherIconIsSet(true);
					}
					else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: // WEATHER_TEXT
					if (schemeField.type == 11) {
						struct.weatherText = iprot.readString();
						struct.setWeatherTextIsSet(true);
					}
					else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3: // WIND
					if (schemeField.type == 12) {
						// A fresh Wind is created for each occurrence, so a repeated field id
						// replaces the earlier value rather than merging into it.
						struct.wind = new Wind();
						struct.wind.read(iprot);
						struct.setWindIsSet(true);
					}
					else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4: // RAIN
					if (schemeField.type == 12) {
						struct.rain = new Rain();
						struct.rain.read(iprot);
						struct.setRainIsSet(true);
					}
					else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Runs only after the whole struct is consumed, so if validation fails the object has
			// already been filled.
			struct.validate();
		}

		public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, DayForecast struct) throws org.apache.thrift.TException {
			// Validation happens before writeStructBegin, so a failing nested struct causes
			// nothing to be written for this struct.
			struct.validate();

			oprot.writeStructBegin(DayForecast.STRUCT_DESC);
			// The icon is written unconditionally, whatever its set bit says; null text, wind or
			// rain are omitted instead.
			oprot.writeFieldBegin(DayForecast.WEATHER_ICON_FIELD_DESC);
			oprot.writeI32(struct.weatherIcon);
			oprot.writeFieldEnd();
			if (struct.weatherText != null) {
				oprot.writeFieldBegin(DayForecast.WEATHER_TEXT_FIELD_DESC);
				oprot.writeString(struct.weatherText);
				oprot.writeFieldEnd();
			}
			if (struct.wind != null) {
				oprot.writeFieldBegin(DayForecast.WIND_FIELD_DESC);
				struct.wind.write(oprot);
				oprot.writeFieldEnd();
			}
			if (struct.rain != null) {
				oprot.writeFieldBegin(DayForecast.RAIN_FIELD_DESC);
				struct.rain.write(oprot);
				oprot.writeFieldEnd();
			}
			// Ends the field list with the stop marker that readStruct loops on.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public TupleScheme getScheme() {
			return new TupleScheme();
		}
	}

	private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<DayForecast> {

		// writes the struct
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, DayForecast struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Bit i marks the field at position i in id order, and the reader must consume the
			// 4-bit set and then the present values in that same order. Example: with the icon set
			// and only rain present, bits 0 and 3 are set, followed by an i32 and then the Rain
			// struct.
			BitSet optionals = new BitSet();
			if (struct.isSetWeatherIcon()) {
				optionals.set(0);
			}
			if (struct.isSetWeatherText()) {
				optionals.set(1);
			}
			if (struct.isSetWind()) {
				optionals.set(2);
			}
			if (struct.isSetRain()) {
				optionals.set(3);
			}
			oprot.writeBitSet(optionals, 4);
			// Unlike the standard scheme, this scheme sends the icon only when its bit is set, so
			// a value assigned directly without setWeatherIconIsSet(true) is not written here.
			if (struct.isSetWeatherIcon()) {
				oprot.writeI32(struct.weatherIcon);
			}
			if (struct.isSetWeatherText()) {
				oprot.writeString(struct.weatherText);
			}
			if (struct.isSetWind()) {
				struct.wind.write(oprot);
			}
			if (struct.isSetRain()) {
				struct.rain.write(oprot);
			}
		}

		// reads the struct
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, DayForecast struct) throws org.apache.thrift.TException {
			// The cast throws ClassCastException if the protocol is not a TTupleProtocol.
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(4);
			// Fields whose bit is clear are left untouched rather than cleared, so they keep any
			// earlier values.
			if (incoming.get(0)) {
				struct.weatherIcon = iprot.readI32();
				struct.setWeatherIconIsSet(true);
			}
			if (incoming.get(1)) {
				struct.weatherText = iprot.readString();
				struct.setWeatherTextIsSet(true);
			}
			if (incoming.get(2)) {
				struct.wind = new Wind();
				struct.wind.read(iprot);
				struct.setWindIsSet(true);
			}
			if (incoming.get(3)) {
				struct.rain = new Rain();
				struct.rain.read(iprot);
				struct.setRainIsSet(true);
			}
		}
	}

}
