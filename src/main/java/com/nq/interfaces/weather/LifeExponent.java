/*
 * Defines a serializable Thrift struct with three optional string fields, plus equality, ordering,
 * text output and two wire encodings. write and read look up a scheme factory in a static map,
 * keyed by the protocol's scheme class. The standard scheme writes tagged fields with ids 1 to 3
 * and a stop marker. The tuple scheme writes a 3-bit presence mask, then the present strings in
 * field order. A field counts as set exactly when it is non-null, so the setXIsSet methods can
 * only clear a field.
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
 * 生活指数
 * 
 */
public class LifeExponent implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	/**
	 * Passed to writeStructBegin by the standard scheme; toString uses the same name as its
	 * prefix.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TLifeExponent");

	// 11 is the thrift string type
	private static final org.apache.thrift.protocol.TField TYPE_FIELD = new org.apache.thrift.protocol.TField("type", (byte) 11,
			(short) 1);
	/**
	 * Ids 2 and 3 here must match the case labels in the standard scheme's read, or incoming
	 * values are skipped.
	 */
	private static final org.apache.thrift.protocol.TField DESC_FIELD = new org.apache.thrift.protocol.TField("desc", (byte) 11,
			(short) 2);
	private static final org.apache.thrift.protocol.TField TIPS_FIELD = new org.apache.thrift.protocol.TField("tips", (byte) 11,
			(short) 3);

	/**
	 * Filled once in the static block below; read and write index it by the protocol's scheme
	 * class, so it needs exactly these two keys.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	static {
		schemes.put(org.apache.thrift.scheme.StandardScheme.class, new LifeExponentStandardSchemeFactory());
		schemes.put(org.apache.thrift.scheme.TupleScheme.class, new LifeExponentTupleSchemeFactory());
	}

	/**
	 * Null means unset, both for isSetType and for both encodings, which leave null fields off the
	 * wire.
	 */
	public String type;
	public String desc;
	public String tips;

	/** The set of fields this struct contains. */
	public enum Fields {
		/**
		 * Ids and names repeat those of the TField descriptors and metaDataMap; a change here must
		 * be made in all three.
		 */
		TYPE((short) 1, "type"), DESC((short) 2, "desc"), TIPS((short) 3, "tips");

		/**
		 * The static block fills this with each constant, keyed by its field name.
		 */
		private static final Map<String, Fields> byName = new HashMap<String, Fields>();

		static {
			for (Fields field : EnumSet.allOf(Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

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

	/**
	 * Each entry records a field's name and string value type (11). The EnumMap is wrapped
	 * unmodifiable before it is registered with FieldMetaData at class load.
	 */
	public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	static {
		Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
		tmpMap.put(Fields.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData(
				(byte) 11)));
		tmpMap.put(Fields.DESC, new org.apache.thrift.meta_data.FieldMetaData("desc", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData(
				(byte) 11)));
		tmpMap.put(Fields.TIPS, new org.apache.thrift.meta_data.FieldMetaData("tips", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData(
				(byte) 11)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(LifeExponent.class, metaDataMap);
	}

	@Override
	public int compareTo(Object other) {
		// The cast throws ClassCastException for a non-LifeExponent. A null argument fails in
		// compareFields at other.getClass().
		return compareFields((LifeExponent) other);
	}

	public boolean isSetType() {
		return this.type != null;
	}

	/**
	 * Passing true does nothing: a field becomes set only by getting a non-null value.
	 */
	public void setTypeIsSet(boolean value) {
		if (!value) {
			this.type = null;
		}
	}

	public boolean isSetDesc() {
		return this.desc != null;
	}

	public void setDescIsSet(boolean value) {
		if (!value) {
			this.desc = null;
		}
	}

	public boolean isSetTips() {
		return this.tips != null;
	}

	public void setTipsIsSet(boolean value) {
		if (!value) {
			this.tips = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		// Any LifeExponent, subclasses included, goes to the field-by-field check; everything else
		// is unequal.
		if (that instanceof LifeExponent) {
			return this.isEqualTo((LifeExponent) that);
		}
		return false;
	}

	/**
	 * For each field: if both are unset, the field matches; if only one is set, the result is
	 * false; if both are set, String.equals decides. Example: type "a" against a null type gives
	 * false at the presence check.
	 */
	public boolean isEqualTo(LifeExponent that) {
		if (that == null) {
			return false;
		}

		boolean type_present = true && this.isSetType();
		boolean type_present_other = true && that.isSetType();
		if (type_present || type_present_other) {
			if (!(type_present && type_present_other)) {
				return false;
			}
			if (!this.type.equals(that.type)) {
				return false;
			}
		}

		boolean desc_present = true && this.isSetDesc();
		boolean desc_present_other = true && that.isSetDesc();
		if (desc_present || desc_present_other) {
			if (!(desc_present && desc_present_other)) {
				return false;
			}
			if (!this.desc.equals(that.desc)) {
				return false;
			}
		}

		boolean tips_present = true && this.isSetTips();
		boolean tips_present_other = true && that.isSetTips();
		if (tips_present || tips_present_other) {
			if (!(tips_present && tips_present_other)) {
				return false;
			}
			if (!this.tips.equals(that.tips)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// A constant value keeps hashCode consistent with equals for every pair of instances.
		return 0;
	}

	/**
	 * Fields are compared in the order type, desc, tips. Presence is checked first: false sorts
	 * before true, so an unset field comes first. Only then are values compared. Example:
	 * this.type null and other.type "x" gives Boolean.FALSE.compareTo(true) = -1.
	 */
	public int compareFields(LifeExponent other) {
		int lastComparison = 0;

		// Instances of different runtime classes are ordered by class name alone, without looking
		// at their fields.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDesc()).compareTo(other.isSetDesc());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDesc()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.desc, other.desc);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTips()).compareTo(other.isSetTips());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTips()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tips, other.tips);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		// The map holds only the StandardScheme.class and TupleScheme.class keys. Any other key gives null here and a
		// NullPointerException.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		// The same scheme lookup as read, so the bytes depend on which protocol is passed in.
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Unset fields print as the word null, so an unset field and the string "null" look the
		// same here.
		StringBuilder sb = new StringBuilder("TLifeExponent(");

		sb.append("type:");
		if (this.type == null) {
			sb.append("null");
		} else {
			sb.append(this.type);
		}
		sb.append(", ");
		sb.append("desc:");
		if (this.desc == null) {
			sb.append("null");
		} else {
			sb.append(this.desc);
		}
		sb.append(", ");
		sb.append("tips:");
		if (this.tips == null) {
			sb.append("null");
		} else {
			sb.append(this.tips);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Runs after a standard read and before a standard write, and accepts any mix of set and unset
	 * fields. The tuple scheme never calls it.
	 */
	public void validate() throws org.apache.thrift.TException {
	}

	private static class LifeExponentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			// Each call builds a new scheme instance, and read and write ask for one on every
			// call.
			return new LifeExponentStandardScheme();
		}
	}

	private static class LifeExponentStandardScheme extends org.apache.thrift.scheme.StandardScheme<LifeExponent> {

		// reads the struct
		public void read(org.apache.thrift.protocol.TProtocol iprot, LifeExponent struct) throws org.apache.thrift.TException {
			// Fields already set on struct and absent from the stream keep their old values,
			// because nothing is cleared first.
			iprot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				// 0 marks the end of the fields
				if (schemeField.type == 0) {
					break;
				}
				// Field ids 1..3 here must match the ids in the field descriptors and Fields. An
				// unknown id, or a known id with a non-string type, goes to TProtocolUtil.skip and is not stored.
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == 11) {
						struct.type = iprot.readString();
						struct.setTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == 11) {
						struct.desc = iprot.readString();
						struct.setDescIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == 11) {
						struct.tips = iprot.readString();
						struct.setTipsIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Runs for skipped fields too, which keeps the protocol aligned with the next
				// field header.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Checked only after the whole struct, including the end marker, has been consumed.
			struct.validate();
		}

		// writes the struct
		public void write(org.apache.thrift.protocol.TProtocol oprot, LifeExponent struct) throws org.apache.thrift.TException {
			// Runs before any bytes are written, so a failing check leaves the output untouched.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// A null field is left out entirely, not written as an empty value; the reader then
			// treats it as absent.
			if (struct.type != null) {
				oprot.writeFieldBegin(TYPE_FIELD);
				oprot.writeString(struct.type);
				oprot.writeFieldEnd();
			}
			if (struct.desc != null) {
				oprot.writeFieldBegin(DESC_FIELD);
				oprot.writeString(struct.desc);
				oprot.writeFieldEnd();
			}
			if (struct.tips != null) {
				oprot.writeFieldBegin(TIPS_FIELD);
				oprot.writeString(struct.tips);
				oprot.writeFieldEnd();
			}
			// Emits the marker whose type 0 ends the read loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class LifeExponentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return new LifeExponentTupleScheme();
		}
	}

	/**
	 * Writes no field ids or types, so the reader understands the bytes only if both sides use the
	 * same field order and the same bit count.
	 */
	private static class LifeExponentTupleScheme extends org.apache.thrift.scheme.TupleScheme<LifeExponent> {

		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, LifeExponent struct) throws org.apache.thrift.TException {
			// Works only with a TTupleProtocol; any other protocol throws ClassCastException here.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Bit i marks field i. Example: with type and tips set, bits 0 and 2 are on and bit 1
			// is off.
			BitSet optionals = new BitSet();
			if (struct.isSetType()) {
				optionals.set(0);
			}
			if (struct.isSetDesc()) {
				optionals.set(1);
			}
			if (struct.isSetTips()) {
				optionals.set(2);
			}
			// Writes exactly 3 bits, matching readBitSet(3) on the read side.
			oprot.writeBitSet(optionals, 3);
			// Strings follow the order of their bits so the reader can take them back in that same
			// sequence.
			if (struct.isSetType()) {
				oprot.writeString(struct.type);
			}
			if (struct.isSetDesc()) {
				oprot.writeString(struct.desc);
			}
			if (struct.isSetTips()) {
				oprot.writeString(struct.tips);
			}
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, LifeExponent struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// The mask decides which strings follow. Fields whose bit is off are not read and keep
			// whatever value struct already had.
			BitSet incoming = iprot.readBitSet(3);
			if (incoming.get(0)) {
				struct.type = iprot.readString();
				struct.setTypeIsSet(true);
			}
			if (incoming.get(1)) {
				struct.desc = iprot.readString();
				struct.setDescIsSet(true);
			}
			if (incoming.get(2)) {
				struct.tips = iprot.readString();
				struct.setTipsIsSet(true);
			}
		}
	}

}
