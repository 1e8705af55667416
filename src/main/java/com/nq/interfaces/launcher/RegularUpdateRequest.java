/*
 * Carries a list of ProductFeature records plus an int reqType, and converts them to and from
 * Apache Thrift protocols. read() and write() choose the standard or tuple scheme through SCHEMES,
 * based on the protocol's scheme class. Both schemes hand each list element to ProductFeature.read
 * or write on the same protocol, so the elements use the same scheme family as the request around
 * them. productFeatures counts as present when it is non-null, while reqType's presence is bit 0
 * of setFieldsBitfield.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegularUpdateRequest implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TRegularUpdateReq");
	private static final org.apache.thrift.protocol.TField PRODUCT_FEATURES_FIELD_DESC = new org.apache.thrift.protocol.TField("productFeatures",
			(byte) 15, (short) 1);
	private static final org.apache.thrift.protocol.TField REQ_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("reqType", (byte) 8,
			(short) 2);
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();
	public static final Map<Field, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	/**
	 * Assigning productFeatures directly makes it present, because presence is a non-null test.
	 * Assigning reqType directly leaves isSetReqType() false until setReqTypeIsSet(true), so the
	 * tuple scheme would omit it.
	 */
	public List<ProductFeature> productFeatures;
	public int reqType;

	private static class RegularUpdateRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme {
		private RegularUpdateRequestStandardScheme() {
		}

		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			writeStruct(oprot, (RegularUpdateRequest) struct);
		}

		/**
		 * Loops until the stop marker, skipping unknown ids and fields whose type code does not
		 * match (15 for the list, 8 for reqType). A list field replaces any earlier
		 * productFeatures with a new ArrayList sized from the header. A header size of 0 yields an
		 * empty, present list rather than null.
		 */
		public void readStruct(org.apache.thrift.protocol.TProtocol iprot, RegularUpdateRequest struct) throws org.apache.thrift.TException {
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
					if (schemeField.type == (byte) 15) {
						org.apache.thrift.protocol.TList list = iprot.readListBegin();
						struct.productFeatures = new ArrayList(list.size);
						// Each element is a new ProductFeature that reads itself from the same
						// protocol, consuming its whole nested struct before the next element
						// starts.
						for (int i = 0; i < list.size; i++) {
							ProductFeature feature = new ProductFeature();
							feature.read(iprot);
							struct.productFeatures.add(feature);
						}
						iprot.readListEnd();
						struct.setProductFeaturesIsSet(true);
						break;
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						break;
					}
				case (short) 2:
					if (schemeField.type == (byte) 8) {
						struct.reqType = iprot.readI32();
						struct.setReqTypeIsSet(true);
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
			readStruct(iprot, (RegularUpdateRequest) struct);
		}

		/**
		 * Writes the list only when it is non-null, declaring element type 12 (struct) and the
		 * current size, so an empty list still goes out as a present, zero-length field. reqType
		 * is written on every call, even when its set flag is off.
		 */
		public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, RegularUpdateRequest struct) throws org.apache.thrift.TException {
			struct.validate();
			oprot.writeStructBegin(RegularUpdateRequest.STRUCT_DESC);
			if (struct.productFeatures != null) {
				oprot.writeFieldBegin(RegularUpdateRequest.PRODUCT_FEATURES_FIELD_DESC);
				oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.productFeatures.size()));
				for (ProductFeature feature : struct.productFeatures) {
					feature.write(oprot);
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(RegularUpdateRequest.REQ_TYPE_FIELD_DESC);
			oprot.writeI32(struct.reqType);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class RegularUpdateRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<RegularUpdateRequest> {
		private RegularUpdateRequestTupleScheme() {
		}

		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, RegularUpdateRequest struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSetProductFeatures()) {
				optionals.set(0);
			}
			if (struct.isSetReqType()) {
				optionals.set(1);
			}
			// Bit 0 marks the list and bit 1 marks reqType. read() reads in the same order: size,
			// then elements, then reqType.
			oprot.writeBitSet(optionals, 2);
			if (struct.isSetProductFeatures()) {
				// The size is written as a plain i32 ahead of the elements, and read() uses it as
				// its loop count.
				oprot.writeI32(struct.productFeatures.size());
				for (ProductFeature feature : struct.productFeatures) {
					feature.write(oprot);
				}
			}
			if (struct.isSetReqType()) {
				oprot.writeI32(struct.reqType);
			}
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, RegularUpdateRequest struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// The bit count, 2, must match the count written in write().
			BitSet incoming = iprot.readBitSet(2);
			if (incoming.get(0)) {
				// The tuple form carries no element type, so 12 is supplied here to match what write()
				// wrote.
				org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
				// Like the standard read, this allocates a new list that replaces any earlier one.
				// A field whose bit is off keeps its previous value.
				struct.productFeatures = new ArrayList(list.size);
				for (int i = 0; i < list.size; i++) {
					ProductFeature feature = new ProductFeature();
					feature.read(iprot);
					struct.productFeatures.add(feature);
				}
				struct.setProductFeaturesIsSet(true);
			}
			if (incoming.get(1)) {
				struct.reqType = iprot.readI32();
				struct.setReqTypeIsSet(true);
			}
		}
	}

	/**
	 * Lists the two serialized fields with Thrift ids 1 and 2. BY_NAME maps each wire name to its
	 * constant, and the constants are the keys of metaDataMap.
	 */
	public enum Field {
		PRODUCT_FEATURES((short) 1, "productFeatures"),
		REQ_TYPE((short) 2, "reqType");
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

	private static class RegularUpdateRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		private RegularUpdateRequestStandardSchemeFactory() {
		}

		public RegularUpdateRequestStandardScheme getStandardScheme() {
			return new RegularUpdateRequestStandardScheme();
		}

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return getStandardScheme();
		}
	}

	private static class RegularUpdateRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		private RegularUpdateRequestTupleSchemeFactory() {
		}

		public RegularUpdateRequestTupleScheme getTupleScheme() {
			return new RegularUpdateRequestTupleScheme();
		}

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return getTupleScheme();
		}
	}

	// Bit 0 records whether reqType has been set
	private byte setFieldsBitfield = (byte) 0;

	static {
		// Both scheme factories are registered before metaDataMap is built. read() and write() find a
		// scheme only under these two class keys.
		SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new RegularUpdateRequestStandardSchemeFactory());
		SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new RegularUpdateRequestTupleSchemeFactory());
		// The list entry nests its metadata: a list (15) whose elements are structs (12) of
		// ProductFeature, whose own field metadata is registered by ProductFeature's static block.
		Map<Field, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(Field.class);
		tmpMap.put(Field.PRODUCT_FEATURES, new org.apache.thrift.meta_data.FieldMetaData("productFeatures", (byte) 3,
				new org.apache.thrift.meta_data.ListMetaData((byte) 15, new org.apache.thrift.meta_data.StructMetaData((byte) 12, ProductFeature.class))));
		tmpMap.put(Field.REQ_TYPE, new org.apache.thrift.meta_data.FieldMetaData("reqType", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RegularUpdateRequest.class, (Map) metaDataMap);
	}

	@Override
	public int compareTo(Object other) {
		return compareFields((RegularUpdateRequest) other);
	}

	/**
	 * setProductFeaturesIsSet(true) changes nothing. Passing false clears the list to null.
	 */
	public boolean isSetProductFeatures() {
		return this.productFeatures != null;
	}

	public void setProductFeaturesIsSet(boolean value) {
		if (!value) {
			this.productFeatures = null;
		}
	}

	/**
	 * setBit returns the updated byte, which is stored back. For example, setReqTypeIsSet(true) on
	 * a new object leaves the byte at 1.
	 */
	public boolean isSetReqType() {
		return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 0);
	}

	public void setReqTypeIsSet(boolean value) {
		this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 0, value);
	}

	@Override
	public boolean equals(Object that) {
		if (that == null || !(that instanceof RegularUpdateRequest)) {
			return false;
		}
		return deepEquals((RegularUpdateRequest) that);
	}

	/**
	 * Two null lists match, but a null list and an empty list do not. Non-null lists compare with
	 * List.equals, which pairs elements in order and applies ProductFeature.equals to each, so the
	 * same features in a different order are unequal. reqType compares by value whatever its set
	 * flag.
	 */
	public boolean deepEquals(RegularUpdateRequest that) {
		if (that == null) {
			return false;
		}
		boolean this_present_productFeatures = isSetProductFeatures();
		boolean that_present_productFeatures = that.isSetProductFeatures();
		if ((this_present_productFeatures || that_present_productFeatures)
				&& (!this_present_productFeatures || !that_present_productFeatures
						|| !this.productFeatures.equals(that.productFeatures))) {
			return false;
		}
		if (this.reqType != that.reqType) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders by class name when the classes differ, then by productFeatures, then by reqType. For
	 * each field an unset value sorts before a set one, and values go to TBaseHelper only when
	 * both sides are set.
	 */
	public int compareFields(RegularUpdateRequest other) {
		int lastComparison = 0;
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		lastComparison = Boolean.valueOf(isSetProductFeatures()).compareTo(Boolean.valueOf(other.isSetProductFeatures()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProductFeatures()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.productFeatures, other.productFeatures);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetReqType()).compareTo(Boolean.valueOf(other.isSetReqType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetReqType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reqType, other.reqType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Dispatch follows the protocol's scheme class on every call. A class missing from SCHEMES
	 * gives a null factory and a NullPointerException.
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
	 * The list prints through List.toString, which calls ProductFeature.toString on each element.
	 * For example: "TRegularUpdateReq(productFeatures:[TProductFeature(featureId:1, enabled:1,
	 * status:0, versionTag:null)], reqType:2)".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TRegularUpdateReq(");
		sb.append("productFeatures:");
		if (this.productFeatures == null) {
			sb.append("null");
		} else {
			sb.append(this.productFeatures);
		}
		sb.append(", ");
		sb.append("reqType:");
		sb.append(this.reqType);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * readStruct calls this after the last field, and writeStruct calls it before the first. The
	 * tuple scheme never calls it.
	 */
	public void validate() throws org.apache.thrift.TException {
	}
}
