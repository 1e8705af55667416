/*
 * Holds one app record (a package name string, an int code and two classification strings) and
 * turns it to and from Thrift bytes. read and write look up the protocol's scheme class in the
 * schemes map and hand the object to one of two nested serializers. One writes each field tagged
 * with its id and type and ends with a stop marker. The other writes a four-bit presence set
 * followed by the present values in fixed order. A string field counts as set when it is non-null,
 * while code's set state is bit 0 of setFieldsBitfield, which only setCodeIsSet and the two
 * readers change.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class AppTypeInfo implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	/**
	 * The ids 1 to 4 in these descriptors must match the case labels in the field-tagged reader
	 * and the ids in Field2. Type 11 is read with readString and type 8 with readI32.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TAppTypeInfo");
	private static final org.apache.thrift.protocol.TField PACKAGE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("packageName",
			(byte) 11, (short) 1);
	private static final org.apache.thrift.protocol.TField CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("code",
			(byte) 8, (short) 2);
	private static final org.apache.thrift.protocol.TField CLASSIFICATION1_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"classification1", (byte) 11, (short) 3);
	private static final org.apache.thrift.protocol.TField CLASSIFICATION2_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"classification2", (byte) 11, (short) 4);

	/**
	 * Keyed by the class that a protocol's getScheme() returns. The StandardScheme key yields the
	 * field-tagged serializer and the TupleScheme key yields the presence-bitset one. A protocol
	 * whose scheme class is neither key gets null here, and read or write then throws
	 * NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	static {
		schemes.put(org.apache.thrift.scheme.StandardScheme.class, new TupleSchemeFactory());
		schemes.put(org.apache.thrift.scheme.TupleScheme.class, new StandardSchemeFactory());
	}

	/**
	 * Pairs each field name with its Thrift id. BY_NAME is filled once, at class load, from every
	 * constant.
	 */
	public enum Field2 {
		PACKAGE_NAME((short) 1, "packageName"), CODE((short) 2, "code"), CLASSIFICATION1((short) 3,
				"classification1"), CLASSIFICATION2((short) 4, "classification2");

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
	 * One entry per field, each giving its name and value type. The map is wrapped read-only and
	 * registered with Thrift under AppTypeInfo.class, so Thrift's metadata lookups can list these
	 * fields.
	 */
	public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	static {
		Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Field2, org.apache.thrift.meta_data.FieldMetaData>(Field2.class);
		tmpMap.put(Field2.PACKAGE_NAME, new org.apache.thrift.meta_data.FieldMetaData("packageName",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field2.CODE, new org.apache.thrift.meta_data.FieldMetaData("code",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field2.CLASSIFICATION1, new org.apache.thrift.meta_data.FieldMetaData("classification1",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field2.CLASSIFICATION2, new org.apache.thrift.meta_data.FieldMetaData("classification2",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(AppTypeInfo.class, (Map) metaDataMap);
	}

	public String packageName;
	public int code;
	public String classification1;
	public String classification2;

	/**
	 * Only bit 0 is used, for code. A new instance reports code as unset until setCodeIsSet(true)
	 * runs or a reader finds code present. Assigning the public code field directly leaves the bit
	 * alone.
	 */
	private byte setFieldsBitfield = 0;

	/**
	 * Casts first, so a non-AppTypeInfo argument throws ClassCastException. A null argument passes
	 * the cast and then fails on other.getClass().
	 */
	@Override
	public int compareTo(Object o) {
		return compareTo((AppTypeInfo) o);
	}

	public String getPackageName() {
		return this.packageName;
	}

	public boolean isSetPackageName() {
		return this.packageName != null;
	}

	/**
	 * Passing true does nothing, because set means non-null. The readers assign the string first
	 * and then call this with true. Only false changes state, by clearing the field to null. The
	 * other two string fields follow the same rule.
	 */
	public void setPackageNameIsSet(boolean value) {
		if (!value)
			this.packageName = null;
	}

	public int getCode() {
		return this.code;
	}

	public boolean isSetCode() {
		return org.apache.thrift.EncodingUtils.testBit(setFieldsBitfield, 0);
	}

	public void setCodeIsSet(boolean value) {
		setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(setFieldsBitfield, 0, value);
	}

	public String getClassification1() {
		return this.classification1;
	}

	public boolean isSetClassification1() {
		return this.classification1 != null;
	}

	public void setClassification1IsSet(boolean value) {
		if (!value)
			this.classification1 = null;
	}

	public String getClassification2() {
		return this.classification2;
	}

	public boolean isSetClassification2() {
		return this.classification2 != null;
	}

	public void setClassification2IsSet(boolean value) {
		if (!value)
			this.classification2 = null;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof AppTypeInfo)
			return this.isEqualTo((AppTypeInfo) that);
		return false;
	}

	/**
	 * Each string field must be null on both sides or equal by String.equals. code is always
	 * compared by value, whatever its set bit says. For example, two objects with the same strings
	 * and code 0, where only one has the bit set, are equal here.
	 */
	public boolean isEqualTo(AppTypeInfo that) {
		if (that == null)
			return false;

		boolean this_present_packageName = true && this.isSetPackageName();
		boolean that_present_packageName = true && that.isSetPackageName();
		if (this_present_packageName || that_present_packageName) {
			if (!(this_present_packageName && that_present_packageName))
				return false;
			if (!this.packageName.equals(that.packageName))
				return false;
		}

		boolean this_present_code = true;
		boolean that_present_code = true;
		if (this_present_code || that_present_code) {
			if (!(this_present_code && that_present_code))
				return false;
			if (this.code != that.code)
				return false;
		}

		boolean this_present_classification1 = true && this.isSetClassification1();
		boolean that_present_classification1 = true && that.isSetClassification1();
		if (this_present_classification1 || that_present_classification1) {
			if (!(this_present_classification1 && that_present_classification1))
				return false;
			if (!this.classification1.equals(that.classification1))
				return false;
		}

		boolean this_present_classification2 = true && this.isSetClassification2();
		boolean that_present_classification2 = true && that.isSetClassification2();
		if (this_present_classification2 || that_present_classification2) {
			if (!(this_present_classification2 && that_present_classification2))
				return false;
			if (!this.classification2.equals(that.classification2))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Compares fields in declaration order and returns at the first difference. For each field, an
	 * unset one sorts before a set one, because Boolean false is less than true. Values are
	 * compared only when both sides are set. For example, a null packageName against "a" gives
	 * false versus true, which is negative. Unlike isEqualTo, code takes part through its set bit.
	 */
	public int compareTo(AppTypeInfo other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(other.isSetPackageName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPackageName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.packageName, other.packageName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCode()).compareTo(other.isSetCode());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCode()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.code, other.code);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClassification1()).compareTo(other.isSetClassification1());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClassification1()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.classification1, other.classification1);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClassification2()).compareTo(other.isSetClassification2());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClassification2()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.classification2, other.classification2);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Fills this object in place. Fields absent from the input keep whatever values they held
	 * before.
	 */
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	
	/**
	 * Prints all four fields in order regardless of set state, with null strings shown as "null".
	 * For example: TAppTypeInfo(packageName:x, code:0, classification1:null,
	 * classification2:null).
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TAppTypeInfo(");
		boolean first = true;

		sb.append("packageName:");
		if (this.packageName == null) {
			sb.append("null");
		} else {
			sb.append(this.packageName);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("code:");
		sb.append(this.code);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("classification1:");
		if (this.classification1 == null) {
			sb.append("null");
		} else {
			sb.append(this.classification1);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("classification2:");
		if (this.classification2 == null) {
			sb.append("null");
		} else {
			sb.append(this.classification2);
		}
		first = false;
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws org.apache.thrift.TException {
	}

	/**
	 * Each getScheme call builds a new presence-bitset serializer.
	 */
	private static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		public AppTypeInfoStandardScheme newScheme() {
			return new AppTypeInfoStandardScheme();
		}

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return newScheme();
		}
	}

	/**
	 * Writes no field ids or types, only presence bits and then the values. Reader and writer
	 * therefore have to agree exactly on bit order and value order.
	 */
	private static class AppTypeInfoStandardScheme extends org.apache.thrift.scheme.TupleScheme<AppTypeInfo> {

		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, AppTypeInfo struct) throws org.apache.thrift.TException {
			// Only TTupleProtocol works here. Any other protocol fails this cast.
			org.apache.thrift.protocol.TTupleProtocol oprot2 = (org.apache.thrift.protocol.TTupleProtocol) oprot;
			BitSet optionals = new BitSet();
			if (struct.isSetPackageName()) {
				optionals.set(0);
			}
			if (struct.isSetCode()) {
				optionals.set(1);
			}
			if (struct.isSetClassification1()) {
				optionals.set(2);
			}
			if (struct.isSetClassification2()) {
				optionals.set(3);
			}
			// The width 4 must equal the count read back in read(). With packageName and
			// classification2 set, bits 0 and 3 are on and two strings follow.
			oprot2.writeBitSet(optionals, 4);
			if (struct.isSetPackageName()) {
				oprot2.writeString(struct.packageName);
			}
			if (struct.isSetCode()) {
				oprot2.writeI32(struct.code);
			}
			if (struct.isSetClassification1()) {
				oprot2.writeString(struct.classification1);
			}
			if (struct.isSetClassification2()) {
				oprot2.writeString(struct.classification2);
			}
		}

		/**
		 * Reads the four presence bits, then the values in the same order write used. Fields whose
		 * bit is off are left untouched. For example, with bits 0 and 2 on, it reads a string into
		 * packageName and then a string into classification1.
		 */
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, AppTypeInfo struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot2 = (org.apache.thrift.protocol.TTupleProtocol) iprot;
			BitSet incoming = iprot2.readBitSet(4);
			if (incoming.get(0)) {
				struct.packageName = iprot2.readString();
				struct.setPackageNameIsSet(true);
			}
			if (incoming.get(1)) {
				struct.code = iprot2.readI32();
				struct.setCodeIsSet(true);
			}
			if (incoming.get(2)) {
				struct.classification1 = iprot2.readString();
				struct.setClassification1IsSet(true);
			}
			if (incoming.get(3)) {
				struct.classification2 = iprot2.readString();
				struct.setClassification2IsSet(true);
			}
		}
	}

	/**
	 * Each getScheme call builds a new field-tagged serializer.
	 */
	private static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		public AppTypeInfoTupleScheme newScheme() {
			return new AppTypeInfoTupleScheme();
		}

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return newScheme();
		}
	}

	private static class AppTypeInfoTupleScheme extends org.apache.thrift.scheme.StandardScheme {

		/**
		 * The generic read and write overrides cast to AppTypeInfo and forward to the typed
		 * overloads below. Any other TBase throws ClassCastException.
		 */
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			write(prot, (AppTypeInfo) struct);
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			read(prot, (AppTypeInfo) struct);
		}

		/**
		 * Each field header carries an id and a wire type. A known id with an unexpected type, or
		 * an unknown id, has its whole value skipped, so input with extra or mistyped fields still
		 * decodes the rest. Fields may arrive in any order, and if an id repeats, the later value
		 * wins.
		 */
		public void read(org.apache.thrift.protocol.TProtocol prot, AppTypeInfo struct) throws org.apache.thrift.TException {
			prot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = prot.readFieldBegin();
				// type 0 marks the end of the fields
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1: // PACKAGE_NAME
					if (schemeField.type == 11) {
						struct.packageName = prot.readString();
						struct.setPackageNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				case 2: // CODE
					if (schemeField.type == 8) {
						struct.code = prot.readI32();
						struct.setCodeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				case 3: // CLASSIFICATION1
					if (schemeField.type == 11) {
						struct.classification1 = prot.readString();
						struct.setClassification1IsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				case 4: // CLASSIFICATION2
					if (schemeField.type == 11) {
						struct.classification2 = prot.readString();
						struct.setClassification2IsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
				}
				prot.readFieldEnd();
			}
			prot.readStructEnd();
			struct.validate();
		}

		/**
		 * Null strings are left out entirely, so the reader leaves those fields as they were. code
		 * is written every time, even when its set bit is off. writeFieldStop emits the type 0
		 * marker that ends the reader's loop.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot, AppTypeInfo struct) throws org.apache.thrift.TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.packageName != null) {
				oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
				oprot.writeString(struct.packageName);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(CODE_FIELD_DESC);
			oprot.writeI32(struct.code);
			oprot.writeFieldEnd();
			if (struct.classification1 != null) {
				oprot.writeFieldBegin(CLASSIFICATION1_FIELD_DESC);
				oprot.writeString(struct.classification1);
				oprot.writeFieldEnd();
			}
			if (struct.classification2 != null) {
				oprot.writeFieldBegin(CLASSIFICATION2_FIELD_DESC);
				oprot.writeString(struct.classification2);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
}
