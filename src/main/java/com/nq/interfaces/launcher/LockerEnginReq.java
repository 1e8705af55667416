/*
 * Holds a request of two ints, type and version, and moves it through Apache Thrift in one of two
 * encodings. read(TProtocol) and write(TProtocol) pick a scheme from SCHEME_FACTORIES by the class
 * that the protocol's getScheme() reports. The standard scheme writes a header before each field
 * and a stop marker at the end, while the tuple scheme writes a presence BitSet and then only the
 * flagged values. Which fields count as present is kept in the private __isset_bitfield byte.
 * setType and setVersion update that byte along with the value, but assigning the public fields
 * directly leaves it unchanged.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all") public class LockerEnginReq implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * Name passed to writeStructBegin by the standard writer; toString prints the same text as its
     * prefix.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TLockerEnginReq");

    /**
     * Header for field id 1. Its tag 8 is the one the standard reader checks before calling
     * readI32, so the two must change together.
     */
    private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", (byte)8, (short)1);
    private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("version", (byte)8, (short)2);

    /**
     * Keyed by scheme class. read() and write() look up iprot.getScheme() here, so that key must be one of the
     * two classes put in below, or get() returns null and the call throws NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new LockerEnginReqStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new LockerEnginReqTupleSchemeFactory());
    }

    /**
     * Public and writable without a setter. A direct assignment does not set bit 0 of
     * __isset_bitfield, so the tuple writer leaves the value out while the standard writer still
     * sends it.
     */
    public int type;
    public int version;

    /**
     * Pairs each field's Thrift id with its name. BY_NAME is filled once, when the enum class
     * loads, with every constant keyed by getFieldName().
     */
    public enum Fields {
        TYPE((short)1, "type"),

        VERSION((short)2, "version");

        private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftCode;
        private final String fieldName;

        Fields(short thriftCode, String fieldName) {
            this.thriftCode = thriftCode;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    /**
     * Bit positions in __isset_bitfield: type uses bit 0 and version uses bit 1, so after setType
     * and setVersion the byte holds 3.
     */
    private static final int __TYPE_ISSET_ID = 0;
    private static final int __VERSION_ISSET_ID = 1;
    /**
     * Built from an EnumMap in declaration order, wrapped as unmodifiable, then registered with
     * FieldMetaData under LockerEnginReq.class.
     */
    public static final Map<LockerEnginReq.Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        Map<LockerEnginReq.Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap =
                new EnumMap<LockerEnginReq.Fields, org.apache.thrift.meta_data.FieldMetaData>(LockerEnginReq.Fields.class);
        // Both entries take the value tag 8, the same tag as the field descriptors and the
        // standard reader's checks.
        tmpMap.put(LockerEnginReq.Fields.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        tmpMap.put(LockerEnginReq.Fields.VERSION, new org.apache.thrift.meta_data.FieldMetaData("version", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(LockerEnginReq.class, (Map) metaDataMap);
    }

    public LockerEnginReq() {
    }

    /**
     * Each getScheme() call returns a new scheme instance, and read and write below call it once
     * per operation.
     */
    private static class LockerEnginReqStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override public LockerEnginReqStandardScheme getScheme() {
            return new LockerEnginReqStandardScheme();
        }
    }

    private static class LockerEnginReqStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        /**
         * Bridges the raw TBase overload to the typed one; a struct of another class fails the
         * cast with ClassCastException.
         */
        @Override public void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            write(prot, (LockerEnginReq) struct);
        }

        @Override public void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            read(prot, (LockerEnginReq) struct);
        }

        /**
         * Reads headers until the stop header, so fields may arrive in any order, and a repeated
         * id overwrites the earlier value. Nothing is cleared first: if the input carries only id
         * 2, type and its isset bit stay as they were.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, LockerEnginReq struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // A header whose type is 0 ends the loop. Any other header is dispatched on its id.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TYPE
                        // An id that matches but carries a tag other than 8 goes to TProtocolUtil.skip instead of
                        // being assigned, so the field keeps its prior value and its isset bit.
                        if (schemeField.type == 8) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // VERSION
                        if (schemeField.type == 8) {
                            struct.version = iprot.readI32();
                            struct.setVersionIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids other than 1 and 2 also go to TProtocolUtil.skip rather than raising an error.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every handled or skipped field, closing that field before the next
                // header is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate() has no checks, so input that lacks either field is still accepted.
            struct.validate();
        }

        /**
         * Writes both fields every time and ignores the isset bits. A fresh instance goes out as
         * type 0 and version 0, and reading it back through this scheme sets both bits.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, LockerEnginReq struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI32(struct.version);
            oprot.writeFieldEnd();
            // Emits the header whose type 0 ends the reader's loop; without it the reader would go
            // on taking later input as more fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class LockerEnginReqTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override public LockerEnginReqTupleScheme getScheme() {
            return new LockerEnginReqTupleScheme();
        }
    }

    /**
     * Sends no field headers, so the reader learns which values follow only from the BitSet. Both
     * sides must therefore list the fields in the same order.
     */
    private static class LockerEnginReqTupleScheme extends org.apache.thrift.scheme.TupleScheme<LockerEnginReq> {

        @Override public void write(org.apache.thrift.protocol.TProtocol prot, LockerEnginReq struct) throws org.apache.thrift.TException {
            // The cast throws ClassCastException if this scheme is given a protocol that is not a
            // TTupleProtocol.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit i stands for field i, and values follow in that bit order. If only version is
            // set, bit 1 alone is sent, then one int. The width 2 must equal the readBitSet(2) in the
            // reader.
            BitSet optionals = new BitSet();
            if (struct.isSetType()) {
                optionals.set(0);
            }
            if (struct.isSetVersion()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetVersion()) {
                oprot.writeI32(struct.version);
            }
        }

        @Override public void read(org.apache.thrift.protocol.TProtocol prot, LockerEnginReq struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // A field whose bit is clear is not touched and keeps its current value and isset bit.
            // This path does not call validate().
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.version = iprot.readI32();
                struct.setVersionIsSet(true);
            }
        }
    }

    /**
     * Casts and delegates. An object of another class throws ClassCastException here, and null
     * fails with NullPointerException inside compareToTyped.
     */
    @Override
    public int compareTo(Object other) {
        return compareToTyped((LockerEnginReq) other);
    }

    /**
     * Returns this so that calls can chain; new LockerEnginReq().setType(1).setVersion(2) leaves
     * both isset bits on.
     */
    public LockerEnginReq setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public boolean isSetType() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
    }

    /**
     * Passing false clears bit 0 but keeps the type value, which the standard writer, isEqualTo
     * and toString still use.
     */
    public void setTypeIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
    }

    public LockerEnginReq setVersion(int version) {
        this.version = version;
        setVersionIsSet(true);
        return this;
    }

    public boolean isSetVersion() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __VERSION_ISSET_ID);
    }

    public void setVersionIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __VERSION_ISSET_ID, value);
    }

    @Override
    public boolean equals(Object that) {
        // Returns false for null and for other classes. Otherwise isEqualTo compares the two ints
        // by value alone, whether or not they were set.
        return that == null ? false : that instanceof LockerEnginReq ? isEqualTo((LockerEnginReq) that) : false;
    }

    public boolean isEqualTo(LockerEnginReq that) {
        if (that == null) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (this.version != that.version) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so equal objects hash equal, and all instances share one
        // bucket in a hash-based collection.
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then field by field in id order. A set field
     * sorts after an unset one, because Boolean true compares above false, and values are compared
     * only when both sides are set. For example, a with setType(5) against b with no fields set
     * returns 1 at the first step, whatever b.type holds.
     */
    public int compareToTyped(LockerEnginReq other) {
        int lastComparison = 0;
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
        lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.version, other.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The protocol, not the caller, picks the encoding: the same object parses headers or a
        // tuple BitSet depending on the scheme class iprot reports.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints both values even when their isset bits are clear, so an untouched instance shows
        // type:0, version:0.
        StringBuilder sb = new StringBuilder("TLockerEnginReq(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("version:");
        sb.append(this.version);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * One byte of presence flags with bits 0 and 1 in use. It starts at 0, so a new instance
     * reports neither field as set.
     */
    private byte __isset_bitfield = 0;
}
