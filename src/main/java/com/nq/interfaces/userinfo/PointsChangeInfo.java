/*
 * Carries one points-change record and converts it to and from Thrift wire form. The record holds
 * an int amount, a scene, a client time as a long, a resource id and two optional ids. Callers
 * fill the public fields; read or write then picks a serializer from schemeFactories by the
 * protocol's scheme class. The standard scheme writes tagged fields closed by a stop marker, while
 * the tuple scheme writes a six-bit presence set followed by only the present values. Presence of
 * points and clientTime lives in __isset_bitfield, and each string counts as present exactly when
 * it is non-null.
 */
package com.nq.interfaces.userinfo;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

public class PointsChangeInfo implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	/**
	 * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
	 * struct header.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("TPointsChangeInfo");
	/**
	 * Each descriptor pairs a wire name, a Thrift type code (8 is I32, 11 string, 10 I64) and a
	 * field id; ids 1 to 6 must match the case labels in readValues and the Fields enum.
	 */
	private static final org.apache.thrift.protocol.TField POINTS_FIELD_DESC = new org.apache.thrift.protocol.TField("points", (byte) 8,
			(short) 1);
	private static final org.apache.thrift.protocol.TField SCENE_FIELD_DESC = new org.apache.thrift.protocol.TField("scene", (byte) 11,
			(short) 2);
	private static final org.apache.thrift.protocol.TField CLIENT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("clientTime", (byte) 10,
			(short) 3);
	private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("resourceId", (byte) 11,
			(short) 4);
	private static final org.apache.thrift.protocol.TField TRACK_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("trackId", (byte) 11,
			(short) 5);
	private static final org.apache.thrift.protocol.TField TRANSACTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("transactionId",
			(byte) 11, (short) 6);

	/**
	 * Keyed by the scheme class a protocol reports from getScheme(). read and write look up here,
	 * so a protocol whose scheme class is neither of the two registered ones gets null back and
	 * throws NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemeFactories = new HashMap();
	static {
		schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
		schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
	}

	/**
	 * These public fields can be assigned directly. For points and clientTime that bypasses the
	 * set bits, so the tuple writer and compareToValue treat them as absent until setPointsIsSet
	 * or setClientTimeIsSet(true) is called.
	 */
	public int points;
	public String scene;
	public long clientTime;
	public String resourceId;
	public String trackId;
	public String transactionId;

	/**
	 * Lists the six fields with their Thrift ids and names; the constants are the keys of
	 * META_DATA.
	 */
	public enum Fields {
		POINTS((short) 1, "points"), SCENE((short) 2, "scene"), CLIENT_TIME((short) 3, "clientTime"), RESOURCE_ID(
				(short) 4, "resourceId"), TRACK_ID((short) 5, "trackId"), TRANSACTION_ID((short) 6, "transactionId");

		/**
		 * Maps each fieldName to its constant; the static loop below fills it once from every enum
		 * value.
		 */
		private static final Map<String, Fields> BY_NAME = new HashMap();

		static {
			for (Fields field : EnumSet.allOf(Fields.class)) {
				BY_NAME.put(field.getFieldName(), field);
			}
		}

		/**
		 * thriftId holds the wire id (1 to 6), and fieldName is the same name used in the field
		 * descriptors and metadata.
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

	public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
	// bit 0: points is set, bit 1: clientTime is set
	private byte __isset_bitfield = 0;
	private Fields optionals[] = { Fields.TRACK_ID, Fields.TRANSACTION_ID };
	static {
		// Requirement byte 3 marks default-requirement fields and 2 marks the optional trackId and
		// transactionId. The map is wrapped unmodifiable and then registered in Thrift's global
		// struct metadata registry under this class.
		Map tmpMap = new EnumMap(Fields.class);
		tmpMap.put(Fields.POINTS,
				new org.apache.thrift.meta_data.FieldMetaData("points", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Fields.SCENE, new org.apache.thrift.meta_data.FieldMetaData("scene", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Fields.CLIENT_TIME, new org.apache.thrift.meta_data.FieldMetaData("clientTime", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
		tmpMap.put(Fields.RESOURCE_ID, new org.apache.thrift.meta_data.FieldMetaData("resourceId", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Fields.TRACK_ID, new org.apache.thrift.meta_data.FieldMetaData("trackId", (byte) 2,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Fields.TRANSACTION_ID, new org.apache.thrift.meta_data.FieldMetaData("transactionId", (byte) 2,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		META_DATA = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PointsChangeInfo.class, (Map) META_DATA);
	}

	/**
	 * Casts without checking, so an argument of another type throws ClassCastException, and null
	 * fails inside compareToValue at other.getClass().
	 */
	public int compareTo(Object other) {
		return compareToValue((PointsChangeInfo) other);
	}

	public int getPoints() {
		return this.points;
	}

	/**
	 * Reads bit 0 of __isset_bitfield, so a freshly constructed object reports false even though
	 * points holds 0.
	 */
	public boolean isSetPoints() {
		return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
	}

	/**
	 * Changes only bit 0. Clearing leaves the old number in points, and isEqualTo and the standard
	 * writer still use that number.
	 */
	public void setPointsIsSet(boolean set) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, set);
	}

	public String getScene() {
		return this.scene;
	}

	public boolean isSetScene() {
		return this.scene != null;
	}

	/**
	 * Only false has an effect, and it nulls scene. Presence of a string is its non-null value, so
	 * passing true, as the readers do after assigning, changes nothing.
	 */
	public void setSceneIsSet(boolean set) {
		if (!set) {
			this.scene = null;
		}
	}

	public long getClientTime() {
		return this.clientTime;
	}

	public boolean isSetClientTime() {
		return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 1);
	}

	public void setClientTimeIsSet(boolean set) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 1, set);
	}

	public String getResourceId() {
		return this.resourceId;
	}

	public boolean isSetResourceId() {
		return this.resourceId != null;
	}

	public void setResourceIdIsSet(boolean set) {
		if (!set) {
			this.resourceId = null;
		}
	}

	public boolean isSetTrackId() {
		return this.trackId != null;
	}

	/**
	 * Uses the same null-based presence as scene and resourceId.
	 */
	public void setTrackIdIsSet(boolean set) {
		if (!set) {
			this.trackId = null;
		}
	}

	public boolean isSetTransactionId() {
		return this.transactionId != null;
	}

	public void setTransactionIdIsSet(boolean set) {
		if (!set) {
			this.transactionId = null;
		}
	}

	/**
	 * Returns false for null and for foreign types; any PointsChangeInfo goes to isEqualTo for a
	 * field-by-field check.
	 */
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if ((that instanceof PointsChangeInfo)) {
			return isEqualTo((PointsChangeInfo) that);
		}
		return false;
	}

	/**
	 * Compares points and clientTime by raw value, ignoring their set bits. Each string must be
	 * absent on both sides, or present on both and equal. Example: two objects with points 0, one
	 * flagged set and one not, are equal here.
	 */
	public boolean isEqualTo(PointsChangeInfo that) {
		if (that == null) {
			return false;
		}
		if (this.points != that.points) {
			return false;
		}
		boolean this_present_scene = isSetScene();
		boolean that_present_scene = that.isSetScene();
		// Entered when at least one side has scene. If only one has it the objects differ;
		// otherwise both strings are non-null and are compared with equals.
		if ((this_present_scene) || (that_present_scene)) {
			if ((!this_present_scene) || (!that_present_scene)) {
				return false;
			}
			if (!this.scene.equals(that.scene)) {
				return false;
			}
		}
		if (this.clientTime != that.clientTime) {
			return false;
		}
		boolean this_present_resourceId = isSetResourceId();
		boolean that_present_resourceId = that.isSetResourceId();
		if ((this_present_resourceId) || (that_present_resourceId)) {
			if ((!this_present_resourceId) || (!that_present_resourceId)) {
				return false;
			}
			if (!this.resourceId.equals(that.resourceId)) {
				return false;
			}
		}
		boolean this_present_trackId = isSetTrackId();
		boolean that_present_trackId = that.isSetTrackId();
		if ((this_present_trackId) || (that_present_trackId)) {
			if ((!this_present_trackId) || (!that_present_trackId)) {
				return false;
			}
			if (!this.trackId.equals(that.trackId)) {
				return false;
			}
		}
		boolean this_present_transactionId = isSetTransactionId();
		boolean that_present_transactionId = that.isSetTransactionId();
		if ((this_present_transactionId) || (that_present_transactionId)) {
			if ((!this_present_transactionId) || (!that_present_transactionId)) {
				return false;
			}
			if (!this.transactionId.equals(that.transactionId)) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		return 0;
	}

	/**
	 * Orders by class name first when the runtime classes differ. Otherwise it goes field by field
	 * in id order, comparing presence before value, and Boolean ordering puts an unset field
	 * before a set one. Example: points equal and set on both, this lacks scene and other has it,
	 * so Boolean.FALSE.compareTo(TRUE) returns -1 at the scene step. Unlike isEqualTo, points and
	 * clientTime count here only when their bits are set.
	 */
	public int compareToValue(PointsChangeInfo other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = Boolean.valueOf(isSetPoints()).compareTo(Boolean.valueOf(other.isSetPoints()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPoints()) {
			// TBaseHelper.compareTo compares the primitives numerically and the strings with
			// String.compareTo.
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.points, other.points);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetScene()).compareTo(Boolean.valueOf(other.isSetScene()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetScene()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scene, other.scene);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClientTime()).compareTo(Boolean.valueOf(other.isSetClientTime()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClientTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clientTime, other.clientTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(Boolean.valueOf(other.isSetResourceId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResourceId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resourceId, other.resourceId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTrackId()).compareTo(Boolean.valueOf(other.isSetTrackId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTrackId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.trackId, other.trackId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTransactionId()).compareTo(Boolean.valueOf(other.isSetTransactionId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTransactionId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.transactionId, other.transactionId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		// Both readers overwrite only the fields found in the input, so fields missing from the
		// stream keep whatever values this object already held.
		schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Always prints points, scene, clientTime and resourceId, with the literal null for absent
	 * strings; trackId and transactionId appear only when present.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("TPointsChangeInfo(");
		sb.append("points:");
		sb.append(this.points);
		sb.append(", ");
		sb.append("scene:");
		if (this.scene == null)
			sb.append("null");
		else {
			sb.append(this.scene);
		}
		sb.append(", ");
		sb.append("clientTime:");
		sb.append(this.clientTime);
		sb.append(", ");
		sb.append("resourceId:");
		if (this.resourceId == null)
			sb.append("null");
		else {
			sb.append(this.resourceId);
		}
		if (isSetTrackId()) {
			sb.append(", ");
			sb.append("trackId:");
			if (this.trackId == null)
				sb.append("null");
			else {
				sb.append(this.trackId);
			}
		}
		if (isSetTransactionId()) {
			sb.append(", ");
			sb.append("transactionId:");
			if (this.transactionId == null)
				sb.append("null");
			else {
				sb.append(this.transactionId);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws org.apache.thrift.TException {
	}

	/**
	 * Returns a new scheme instance on each getScheme call.
	 */
	private static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		public PointsChangeInfo.PointsChangeInfoStandardScheme getScheme() {
			return new PointsChangeInfo.PointsChangeInfoStandardScheme();
		}
	}

	// Field-by-field scheme: scheme method a writes, b reads
	private static class PointsChangeInfoStandardScheme extends org.apache.thrift.scheme.StandardScheme {
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			writeValues(oprot, (PointsChangeInfo) struct);
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			readValues(iprot, (PointsChangeInfo) struct);
		}

		/**
		 * Loops over tagged fields until one of type 0 (STOP). A known id with the expected type
		 * is stored and flagged. A known id with a different type, or any unknown id, is skipped
		 * with TProtocolUtil.skip so the stream stays aligned for the next field.
		 */
		public void readValues(org.apache.thrift.protocol.TProtocol iprot, PointsChangeInfo struct)
				throws org.apache.thrift.TException {
			iprot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == 8) {
						struct.points = iprot.readI32();
						struct.setPointsIsSet(true);
					} else {
						// For id 1 with a mismatched type, points and its bit stay as they were.
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == 11) {
						struct.scene = iprot.readString();
						struct.setSceneIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == 10) {
						struct.clientTime = iprot.readI64();
						struct.setClientTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == 11) {
						struct.resourceId = iprot.readString();
						struct.setResourceIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == 11) {
						struct.trackId = iprot.readString();
						struct.setTrackIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == 11) {
						struct.transactionId = iprot.readString();
						struct.setTransactionIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			struct.validate();
		}

		/**
		 * Writes points and clientTime on every call whatever their set bits, so an unset points
		 * goes out as whatever the field holds. scene and resourceId are written only when
		 * non-null, and the two optional ids only when present.
		 */
		public void writeValues(org.apache.thrift.protocol.TProtocol oprot, PointsChangeInfo struct)
				throws org.apache.thrift.TException {
			struct.validate();

			oprot.writeStructBegin(PointsChangeInfo.STRUCT_DESC);
			oprot.writeFieldBegin(PointsChangeInfo.POINTS_FIELD_DESC);
			oprot.writeI32(struct.points);
			oprot.writeFieldEnd();
			if (struct.scene != null) {
				oprot.writeFieldBegin(PointsChangeInfo.SCENE_FIELD_DESC);
				oprot.writeString(struct.scene);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(PointsChangeInfo.CLIENT_TIME_FIELD_DESC);
			oprot.writeI64(struct.clientTime);
			oprot.writeFieldEnd();
			if (struct.resourceId != null) {
				oprot.writeFieldBegin(PointsChangeInfo.RESOURCE_ID_FIELD_DESC);
				oprot.writeString(struct.resourceId);
				oprot.writeFieldEnd();
			}
			if ((struct.trackId != null) && (struct.isSetTrackId())) {
				oprot.writeFieldBegin(PointsChangeInfo.TRACK_ID_FIELD_DESC);
				oprot.writeString(struct.trackId);
				oprot.writeFieldEnd();
			}
			if ((struct.transactionId != null) && (struct.isSetTransactionId())) {
				oprot.writeFieldBegin(PointsChangeInfo.TRANSACTION_ID_FIELD_DESC);
				oprot.writeString(struct.transactionId);
				oprot.writeFieldEnd();
			}
			// The stop marker ends the field list, and readValues depends on it to leave its loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * getScheme returns a new TupleSchemeFactory2 on each call, via getTupleScheme.
	 */
	private static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return getTupleScheme();
		}

		public PointsChangeInfo.TupleSchemeFactory2 getTupleScheme() {
			return new PointsChangeInfo.TupleSchemeFactory2();
		}
	}

	// Compact scheme: a bit set of present fields followed by their values
	private static class TupleSchemeFactory2 extends org.apache.thrift.scheme.TupleScheme<PointsChangeInfo> {
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, PointsChangeInfo struct)
				throws org.apache.thrift.TException {
			// The cast requires the protocol passed in to be a TTupleProtocol; any other protocol fails here
			// with ClassCastException.
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bit i stands for field id i+1: points 0, scene 1, clientTime 2, resourceId 3,
			// trackId 4, transactionId 5. Example: with only points and trackId present, the set
			// is {0,4}, followed by one I32 and one string.
			BitSet optionals = new BitSet();
			if (struct.isSetPoints()) {
				optionals.set(0);
			}
			if (struct.isSetScene()) {
				optionals.set(1);
			}
			if (struct.isSetClientTime()) {
				optionals.set(2);
			}
			if (struct.isSetResourceId()) {
				optionals.set(3);
			}
			if (struct.isSetTrackId()) {
				optionals.set(4);
			}
			if (struct.isSetTransactionId()) {
				optionals.set(5);
			}
			// Writes exactly six bits. The reader must ask for the same width and take the values
			// in this same order, since the tuple form carries no field ids or types.
			oprot.writeBitSet(optionals, 6);
			if (struct.isSetPoints()) {
				oprot.writeI32(struct.points);
			}
			if (struct.isSetScene()) {
				oprot.writeString(struct.scene);
			}
			if (struct.isSetClientTime()) {
				oprot.writeI64(struct.clientTime);
			}
			if (struct.isSetResourceId()) {
				oprot.writeString(struct.resourceId);
			}
			if (struct.isSetTrackId()) {
				oprot.writeString(struct.trackId);
			}
			if (struct.isSetTransactionId()) {
				oprot.writeString(struct.transactionId);
			}
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, PointsChangeInfo struct)
				throws org.apache.thrift.TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Reads the six presence bits written by write, then each flagged value in id order. A
			// sender with a different field set or order would shift every value that follows.
			BitSet incoming = iprot.readBitSet(6);
			if (incoming.get(0)) {
				struct.points = iprot.readI32();
				struct.setPointsIsSet(true);
			}
			if (incoming.get(1)) {
				struct.scene = iprot.readString();
				struct.setSceneIsSet(true);
			}
			if (incoming.get(2)) {
				struct.clientTime = iprot.readI64();
				struct.setClientTimeIsSet(true);
			}
			if (incoming.get(3)) {
				struct.resourceId = iprot.readString();
				struct.setResourceIdIsSet(true);
			}
			if (incoming.get(4)) {
				struct.trackId = iprot.readString();
				struct.setTrackIdIsSet(true);
			}
			if (incoming.get(5)) {
				struct.transactionId = iprot.readString();
				struct.setTransactionIdIsSet(true);
			}
		}
	}
}
