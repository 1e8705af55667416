/*
 * Holds an activation result made of a nested PointsInfo struct and an int serverRegion, and
 * converts it to and from a Thrift protocol stream. read and write pick a scheme from
 * schemeFactories by the protocol's scheme class. The standard scheme uses tagged fields, and the
 * tuple scheme writes a two-bit presence mask followed by the present values. pointsInfo counts as
 * present when non-null, while the primitive serverRegion records presence in bit 0 of
 * issetBitfield, set by the readers or by setServerRegionIsSet. validate and isEqualTo call into
 * PointsInfo for the nested struct.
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

/**
 * active result structure
 */
public class ActiveResult implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TActiveResult");

    /**
     * pointsInfo is id 1 with type 12 (a struct) and serverRegion is id 2 with type 8 (an i32);
     * readBody checks the same type codes before reading.
     */
    private static final org.apache.thrift.protocol.TField POINTS_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "pointsInfo", (byte) 12, (short) 1);
    private static final org.apache.thrift.protocol.TField SERVER_REGION_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "serverRegion", (byte) 8, (short) 2);

    /**
     * read and write do a plain get keyed by the protocol's scheme class, so a scheme class
     * missing here yields null and a NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemeFactories = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new ActiveResultStandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new ActiveResultTupleSchemeFactory());
    }

    /**
     * user points info
     */
    public PointsInfo pointsInfo;
    /**
     * server region
     */
    public int serverRegion;
    /**
     * Presence flags for primitive fields, since an int cannot be null. Bit 0 belongs to
     * serverRegion and starts cleared, so a new object reports serverRegion as unset even though
     * its value reads 0.
     */
    private byte issetBitfield = 0;

    /** The set of fields this structure contains. */
    public enum ActiveResultField {
        POINTS_INFO((short) 1, "pointsInfo"),
        SERVER_REGION((short) 2, "serverRegion");

        private static final Map<String, ActiveResultField> BY_NAME = new HashMap<String, ActiveResultField>();

        static {
            for (ActiveResultField field : EnumSet.allOf(ActiveResultField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        ActiveResultField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    // isset id assignments
    private static final int __SERVERREGION_ISSET_ID = 0;
    /**
     * Read-only per-field metadata, registered with Thrift under this class, that describes
     * pointsInfo as a nested struct of PointsInfo.class.
     */
    public static final Map<ActiveResultField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        Map<ActiveResultField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<ActiveResultField, org.apache.thrift.meta_data.FieldMetaData>(
                ActiveResultField.class);
        tmpMap.put(ActiveResultField.POINTS_INFO, new org.apache.thrift.meta_data.FieldMetaData("pointsInfo", (byte) 3,
                new org.apache.thrift.meta_data.StructMetaData((byte) 12, PointsInfo.class)));
        tmpMap.put(ActiveResultField.SERVER_REGION, new org.apache.thrift.meta_data.FieldMetaData("serverRegion", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ActiveResult.class, (Map) metaDataMap);
    }

    @Override
    public int compareTo(Object other) {
        // The argument is cast without a check: a different type throws ClassCastException, and
        // null fails inside compareWith.
        return compareWith((ActiveResult) other);
    }

    /** Returns true if field pointsInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetPointsInfo() {
        return this.pointsInfo != null;
    }

    /**
     * false drops the nested object; true changes nothing, because presence is just non-null.
     */
    public void setPointsInfoIsSet(boolean value) {
        if (!value) {
            this.pointsInfo = null;
        }
    }

    /** Returns true if field serverRegion is set (has been assigned a value) and false otherwise */
    public boolean isSetServerRegion() {
        return org.apache.thrift.EncodingUtils.testBit(issetBitfield, __SERVERREGION_ISSET_ID);
    }

    /**
     * Only bit 0 of issetBitfield changes; clearing it leaves the serverRegion number in place.
     */
    public void setServerRegionIsSet(boolean value) {
        issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, __SERVERREGION_ISSET_ID, value);
    }

    @Override
    public boolean equals(Object arg0) {
        if (arg0 == null || !(arg0 instanceof ActiveResult)) {
            return false;
        }

        return isEqualTo((ActiveResult) arg0);
    }

    /**
     * Compare two ActiveResult objects.
     * 
     * @param other
     *            the object to compare with
     * 
     * @return boolean Equal or Not.
     */
    public boolean isEqualTo(ActiveResult other) {
        if (other == null) {
            return false;
        }

        boolean thisPresentPointsInfo = true && this.isSetPointsInfo();
        boolean otherPresentPointsInfo = true && other.isSetPointsInfo();
        if (thisPresentPointsInfo || otherPresentPointsInfo) {
            if (!(thisPresentPointsInfo && otherPresentPointsInfo)) {
                return false;
            }
            // Nested structs are compared with PointsInfo.deepEquals rather than equals.
            if (!this.pointsInfo.deepEquals(other.pointsInfo)) {
                return false;
            }
        }

        // Both flags are constants, so serverRegion is compared by value alone and its isset bit
        // plays no part: an unset field holding 0 equals a set field holding 0.
        boolean thisPresentServerRegion = true;
        boolean otherPresentServerRegion = true;
        if (thisPresentServerRegion || otherPresentServerRegion) {
            if (!(thisPresentServerRegion && otherPresentServerRegion)) {
                return false;
            }
            if (!(this.serverRegion == other.serverRegion)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by pointsInfo and then serverRegion, each first by presence (unset before set) and
     * then by value. The serverRegion step does use the isset bit, so an unset 0 sorts before a
     * set 0.
     */
    public int compareWith(ActiveResult other) {
        int lastComparison = 0;

        // A null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetPointsInfo()).compareTo(other.isSetPointsInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPointsInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pointsInfo, other.pointsInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetServerRegion()).compareTo(other.isSetServerRegion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServerRegion()) {
            // Two set regions compare numerically; for example, 3 against 7 gives a negative
            // result.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serverRegion, other.serverRegion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The chosen scheme fills this instance in place, and an incoming pointsInfo replaces the
        // existing one with a fresh object rather than merging into it.
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TActiveResult(");
        sb.append("pointsInfo:");
        if (this.pointsInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.pointsInfo);
        }
        sb.append(", ");
        sb.append("serverRegion:");
        // The value is printed even when unset, so an unset serverRegion shows as 0.
        sb.append(this.serverRegion);
        sb.append(")");
        return sb.toString();
    }

    /**
     * With pointsInfo null there is nothing to check; otherwise any failure from the nested
     * validate propagates out of read or write.
     */
    public void validate() throws org.apache.thrift.TException {
        // check for sub-struct validity
        if (pointsInfo != null) {
            pointsInfo.validate();
        }
    }

    private static class ActiveResultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public ActiveResultStandardScheme createScheme() {
            return new ActiveResultStandardScheme();
        }

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return createScheme();
        }
    }

    /**
     * Tagged encoding, so fields may arrive in any order and unknown ones are skipped.
     */
    private static class ActiveResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException {
            writeBody(oprot, (ActiveResult) struct);
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException {
            readBody(iprot, (ActiveResult) struct);
        }

        public void readBody(org.apache.thrift.protocol.TProtocol iprot, ActiveResult struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // field type 0 ends the struct, 12 is a struct, 8 an i32
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                case 1:
                    // A fresh PointsInfo reads its own struct from the same stream and consumes it
                    // through its end marker before control returns here.
                    if (schemeField.type == 12) {
                        struct.pointsInfo = new PointsInfo();
                        struct.pointsInfo.read(iprot);
                        struct.setPointsInfoIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    // The isset bit is set only when an i32 actually arrives; a wrong type is
                    // skipped and leaves both the value and the flag as they were.
                    if (schemeField.type == 8) {
                        struct.serverRegion = iprot.readI32();
                        struct.setServerRegionIsSet(true);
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

        public void writeBody(org.apache.thrift.protocol.TProtocol oprot, ActiveResult struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // pointsInfo is omitted when null, but serverRegion is written on every call, set or
            // not, so a standard reader always ends with serverRegion set (0 if it was never
            // assigned).
            if (struct.pointsInfo != null) {
                oprot.writeFieldBegin(POINTS_INFO_FIELD_DESC);
                struct.pointsInfo.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SERVER_REGION_FIELD_DESC);
            oprot.writeI32(struct.serverRegion);
            oprot.writeFieldEnd();
            // The stop marker ends readBody's loop on the reading side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ActiveResultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public ActiveResultTupleScheme createScheme() {
            return new ActiveResultTupleScheme();
        }

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return createScheme();
        }
    }

    /**
     * Positional encoding: field order and the two-bit mask width are fixed between writer and
     * reader.
     */
    private static class ActiveResultTupleScheme extends org.apache.thrift.scheme.TupleScheme<ActiveResult> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, ActiveResult struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks pointsInfo and bit 1 serverRegion. With only serverRegion set, the mask
            // holds bit 1 and a single i32 follows. Unlike the standard scheme, an unset
            // serverRegion is not sent.
            BitSet optionals = new BitSet();
            if (struct.isSetPointsInfo()) {
                optionals.set(0);
            }
            if (struct.isSetServerRegion()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetPointsInfo()) {
                struct.pointsInfo.write(oprot);
            }
            if (struct.isSetServerRegion()) {
                oprot.writeI32(struct.serverRegion);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ActiveResult struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Width 2 must match the write side, and values are consumed in bit order, with the
            // nested struct first.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.pointsInfo = new PointsInfo();
                struct.pointsInfo.read(iprot);
                struct.setPointsInfoIsSet(true);
            }
            if (incoming.get(1)) {
                struct.serverRegion = iprot.readI32();
                struct.setServerRegionIsSet(true);
            }
        }
    }

}
