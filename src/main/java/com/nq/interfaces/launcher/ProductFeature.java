/*
 * Holds one product feature record (three ints and an optional string) and converts it to and from
 * Apache Thrift protocols. read() and write() look up the protocol's scheme class in SCHEMES and
 * pass the object to one of two schemes. The standard scheme writes tagged fields ending in a stop
 * marker. The tuple scheme writes a presence bitset followed by only the present values. Presence
 * of the three ints is tracked in setFieldsBitfield, while versionTag counts as present whenever
 * it is non-null.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ProductFeature implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TProductFeature");
	private static final org.apache.thrift.protocol.TField FEATURE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("featureId", (byte) 8,
			(short) 1);
	private static final org.apache.thrift.protocol.TField ENABLED_FIELD_DESC = new org.apache.thrift.protocol.TField("enabled", (byte) 8,
			(short) 2);
	private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("status", (byte) 8,
			(short) 3);
	private static final org.apache.thrift.protocol.TField VERSION_TAG_FIELD_DESC = new org.apache.thrift.protocol.TField("versionTag", (byte) 11,
			(short) 4);
	/**
	 * Maps the scheme class returned by TProtocol.getScheme() to the factory that builds a new
	 * scheme for each read or write. A protocol reporting any other class makes get return null,
	 * and the call throws NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();
	public static final Map<Field, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	/**
	 * Assigning these fields directly does not touch setFieldsBitfield. After featureId = 5 alone,
	 * isSetFeatureId() stays false, and the tuple scheme omits the value until
	 * setFeatureIdIsSet(true) is called.
	 */
	public int featureId;
	public int enabled;
	public int status;
	public String versionTag;
	// Bits 0, 1 and 2 record whether featureId, enabled and status have been set
	private byte setFieldsBitfield = 0;

	private static class ProductFeatureStandardScheme extends org.apache.thrift.scheme.StandardScheme {
		private ProductFeatureStandardScheme() {
		}

		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			writeStruct(oprot, (ProductFeature) struct);
		}

		/**
		 * Reads fields, in whatever order they arrive, until the stop marker (type 0). A known id
		 * with the expected type code (8 for i32, 11 for string) is stored and flagged as set. A
		 * known id with another type, or an unknown id, is skipped with TProtocolUtil.skip so the
		 * stream stays aligned. Fields absent from the input keep their current values and flags.
		 */
		public void readStruct(org.apache.thrift.protocol.TProtocol iprot, ProductFeature struct) throws org.apache.thrift.TException {
			iprot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == (byte) 0) {
					iprot.readStructEnd();
					struct.validate();
					return;
				}
				switch (schemeField.id) {
				case (short) 1:
					if (schemeField.type == (byte) 8) {
						struct.featureId = iprot.readI32();
						struct.setFeatureIdIsSet(true);
						break;
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						break;
					}
				case (short) 2:
					if (schemeField.type == (byte) 8) {
						struct.enabled = iprot.readI32();
						struct.setEnabledIsSet(true);
						break;
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						break;
					}
				case (short) 3:
					if (schemeField.type == (byte) 8) {
						struct.status = iprot.readI32();
						struct.setStatusIsSet(true);
						break;
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						break;
					}
				case (short) 4:
					if (schemeField.type == (byte) 11) {
						struct.versionTag = iprot.readString();
						struct.setVersionTagIsSet(true);
						break;
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						break;
					}
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					break;
				}
				iprot.readFieldEnd();
			}
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			readStruct(iprot, (ProductFeature) struct);
		}

		/**
		 * Writes featureId, enabled and status on every call, whatever their set flags, so a
		 * never-set int goes out as its current value (0 on a new object). versionTag is written
		 * only when non-null, and the stop marker ends the loop in readStruct.
		 */
		public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, ProductFeature struct) throws org.apache.thrift.TException {
			struct.validate();
			oprot.writeStructBegin(ProductFeature.STRUCT_DESC);
			oprot.writeFieldBegin(ProductFeature.FEATURE_ID_FIELD_DESC);
			oprot.writeI32(struct.featureId);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(ProductFeature.ENABLED_FIELD_DESC);
			oprot.writeI32(struct.enabled);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(ProductFeature.STATUS_FIELD_DESC);
			oprot.writeI32(struct.status);
			oprot.writeFieldEnd();
			if (struct.versionTag != null) {
				oprot.writeFieldBegin(ProductFeature.VERSION_TAG_FIELD_DESC);
				oprot.writeString(struct.versionTag);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class ProductFeatureTupleScheme extends org.apache.thrift.scheme.TupleScheme<ProductFeature> {
		private ProductFeatureTupleScheme() {
		}

		/**
		 * Writes a 4-bit presence set, then only the present values. Bit i matches the i-th field
		 * in id order, and the value order here must match the read order in read(). For example,
		 * with only enabled and versionTag set, bits 1 and 3 are on, followed by one int and one
		 * string.
		 */
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, ProductFeature struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSetFeatureId()) {
				optionals.set(0);
			}
			if (struct.isSetEnabled()) {
				optionals.set(1);
			}
			if (struct.isSetStatus()) {
				optionals.set(2);
			}
			if (struct.isSetVersionTag()) {
				optionals.set(3);
			}
			oprot.writeBitSet(optionals, 4);
			if (struct.isSetFeatureId()) {
				oprot.writeI32(struct.featureId);
			}
			if (struct.isSetEnabled()) {
				oprot.writeI32(struct.enabled);
			}
			if (struct.isSetStatus()) {
				oprot.writeI32(struct.status);
			}
			if (struct.isSetVersionTag()) {
				oprot.writeString(struct.versionTag);
			}
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, ProductFeature struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// The bit count, 4, must match the count written in write().
			BitSet incoming = iprot.readBitSet(4);
			if (incoming.get(0)) {
				struct.featureId = iprot.readI32();
				struct.setFeatureIdIsSet(true);
			}
			if (incoming.get(1)) {
				struct.enabled = iprot.readI32();
				struct.setEnabledIsSet(true);
			}
			if (incoming.get(2)) {
				struct.status = iprot.readI32();
				struct.setStatusIsSet(true);
			}
			if (incoming.get(3)) {
				struct.versionTag = iprot.readString();
				struct.setVersionTagIsSet(true);
			}
		}
	}

	/**
	 * Lists the four serialized fields with their Thrift ids. BY_NAME, filled once in the static
	 * block, maps each wire name to its constant, and the constants are the keys of metaDataMap.
	 */
	public enum Field {
		FEATURE_ID((short) 1, "featureId"),
		ENABLED((short) 2, "enabled"),
		STATUS((short) 3, "status"),
		VERSION_TAG((short) 4, "versionTag");
		private static final Map<String, Field> BY_NAME;
		private final short thriftId;
		private final String fieldName;

		static {
			BY_NAME = new HashMap();
			for (Field field : EnumSet.allOf(Field.class)) {
				BY_NAME.put(field.getFieldName(), field);
			}
		}

		private Field(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		public String getFieldName() {
			return this.fieldName;
		}
	}

	/**
	 * Each getScheme() call returns a new scheme object, so no state carries over between reads or
	 * writes.
	 */
	private static class ProductFeatureStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		private ProductFeatureStandardSchemeFactory() {
		}

		public ProductFeatureStandardScheme getStandardScheme() {
			return new ProductFeatureStandardScheme();
		}

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return getStandardScheme();
		}
	}

	private static class ProductFeatureTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		private ProductFeatureTupleSchemeFactory() {
		}

		public ProductFeatureTupleScheme getTupleScheme() {
			return new ProductFeatureTupleScheme();
		}

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return getTupleScheme();
		}
	}

	static {
		// Both scheme factories are registered before metaDataMap is built. read() and write() find a
		// scheme only under these two class keys.
		SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new ProductFeatureStandardSchemeFactory());
		SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new ProductFeatureTupleSchemeFactory());
		// The EnumMap keeps entries in Field order and is wrapped as unmodifiable before it is
		// published. addStructMetaDataMap registers it under ProductFeature.class, so Thrift's
		// metadata lookups can find each field's type.
		Map<Field, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(Field.class);
		tmpMap.put(Field.FEATURE_ID, new org.apache.thrift.meta_data.FieldMetaData("featureId", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.ENABLED, new org.apache.thrift.meta_data.FieldMetaData("enabled", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.STATUS, new org.apache.thrift.meta_data.FieldMetaData("status", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.VERSION_TAG, new org.apache.thrift.meta_data.FieldMetaData("versionTag", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ProductFeature.class, (Map) metaDataMap);
	}

	/**
	 * The cast has no check, so comparing with an object that is not a ProductFeature throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object other) {
		return compareFields((ProductFeature) other);
	}

	/**
	 * Each int has one bit in setFieldsBitfield. testBit reads that bit, and setBit returns a new
	 * byte with only that bit changed, which the setter stores back. For example,
	 * setStatusIsSet(true) on a new object leaves the byte at 4 (bit 2), so only isSetStatus()
	 * returns true.
	 */
	public boolean isSetFeatureId() {
		return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 0);
	}

	public void setFeatureIdIsSet(boolean value) {
		this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 0, value);
	}

	public boolean isSetEnabled() {
		return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 1);
	}

	public void setEnabledIsSet(boolean value) {
		this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 1, value);
	}

	public boolean isSetStatus() {
		return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 2);
	}

	public void setStatusIsSet(boolean value) {
		this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 2, value);
	}

	public boolean isSetVersionTag() {
		return this.versionTag != null;
	}

	/**
	 * Passing true changes nothing, because presence follows from the value itself. Passing false
	 * clears versionTag to null, which makes both schemes omit it.
	 */
	public void setVersionTagIsSet(boolean value) {
		if (!value) {
			this.versionTag = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null || !(that instanceof ProductFeature)) {
			return false;
		}
		return deepEquals((ProductFeature) that);
	}

	/**
	 * The three ints are compared by value only, ignoring their set flags, so an unset 0 equals a
	 * set 0. versionTag matches when both are null, or when both are non-null and String.equals
	 * holds.
	 */
	public boolean deepEquals(ProductFeature that) {
		if (that == null) {
			return false;
		}
		if (this.featureId != that.featureId || this.enabled != that.enabled || this.status != that.status) {
			return false;
		}
		boolean this_present_versionTag = isSetVersionTag();
		boolean that_present_versionTag = that.isSetVersionTag();
		if ((this_present_versionTag || that_present_versionTag)
				&& (!this_present_versionTag || !that_present_versionTag || !this.versionTag.equals(that.versionTag))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders by class name when the runtime classes differ, then field by field in id order. For
	 * each field the set flags are compared first, and unset sorts before set because false
	 * precedes true. Values are compared only when both sides are set. For example, featureId 3
	 * against 7, both set, gives a negative result.
	 */
	public int compareFields(ProductFeature other) {
		int lastComparison = 0;
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		lastComparison = Boolean.valueOf(isSetFeatureId()).compareTo(Boolean.valueOf(other.isSetFeatureId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFeatureId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.featureId, other.featureId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEnabled()).compareTo(Boolean.valueOf(other.isSetEnabled()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEnabled()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.enabled, other.enabled);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStatus()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, other.status);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetVersionTag()).compareTo(Boolean.valueOf(other.isSetVersionTag()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVersionTag()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.versionTag, other.versionTag);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * The scheme is chosen from the protocol on each call, so one object can be read through a
	 * standard protocol and written through a tuple one.
	 */
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Prints every field whatever its set flag. For example, a new object with featureId 5 gives
	 * "TProductFeature(featureId:5, enabled:0, status:0, versionTag:null)".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TProductFeature(");
		sb.append("featureId:");
		sb.append(this.featureId);
		sb.append(", ");
		sb.append("enabled:");
		sb.append(this.enabled);
		sb.append(", ");
		sb.append("status:");
		sb.append(this.status);
		sb.append(", ");
		sb.append("versionTag:");
		if (this.versionTag == null) {
			sb.append("null");
		} else {
			sb.append(this.versionTag);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * readStruct calls this after the struct end, and writeStruct calls it before writing
	 * anything, so a check added here affects both standard paths. The tuple scheme does not call
	 * it.
	 */
	public void validate() throws org.apache.thrift.TException {
	}
}
