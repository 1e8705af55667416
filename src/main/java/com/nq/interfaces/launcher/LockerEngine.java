/*
 * Describes an engine package as two ints (type, version), a long size and three strings
 * (versionName, md5, downUrl), and serializes it through Apache Thrift. read and write choose a
 * standard or tuple scheme by the class that the protocol's getScheme() reports. Presence is
 * tracked two ways: type, version and size use bits 0 to 2 of __isset_bitfield, while each string
 * counts as present exactly when it is non-null. Only getters are offered, so values go into the
 * public fields directly or through the schemes' read methods. The numeric bits change only
 * through those reads or the public setXIsSet methods.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all") public class LockerEngine implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TLockerEngine");

    /**
     * Ids 1 to 6 and their tags must match the standard reader's case labels and checks: tag 8
     * goes with readI32, 11 with readString and 10 with readI64.
     */
    private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", (byte)8, (short)1);
    private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("version", (byte)8, (short)2);
    private static final org.apache.thrift.protocol.TField VERSION_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("versionName", (byte)11, (short)3);
    private static final org.apache.thrift.protocol.TField MD5_FIELD_DESC = new org.apache.thrift.protocol.TField("md5", (byte)11, (short)4);
    private static final org.apache.thrift.protocol.TField SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("size", (byte)10, (short)5);
    private static final org.apache.thrift.protocol.TField DOWN_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("downUrl", (byte)11, (short)6);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new LockerEngineStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new LockerEngineTupleSchemeFactory());
    }

    public int type;
    public int version;
    /**
     * Null means absent. isSetVersionName tests for null, so the standard writer omits this field
     * and the tuple writer leaves bit 2 clear.
     */
    public String versionName;
    public String md5;
    /**
     * Sent with writeI64 and read with readI64 in both schemes. Its presence is kept in bit 2 of
     * __isset_bitfield, not in a null check.
     */
    public long size;
    public String downUrl;

    /**
     * Same layout as the request's enum, extended to ids 3 to 6. BY_NAME is keyed by the names as
     * written, such as "downUrl".
     */
    public enum Fields {
        TYPE((short)1, "type"),

        VERSION((short)2, "version"),

        VERSION_NAME((short)3, "versionName"),

        MD5((short)4, "md5"),

        SIZE((short)5, "size"),

        DOWN_URL((short)6, "downUrl");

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
     * Only the three primitive fields get a bit: type uses 0, version 1 and size 2. After all
     * three are read through either scheme, the byte holds 7.
     */
    private static final int __TYPE_ISSET_ID = 0;
    private static final int __VERSION_ISSET_ID = 1;
    private static final int __SIZE_ISSET_ID = 2;
    public static final Map<LockerEngine.Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // One entry per Fields constant in declaration order. The value tags 8, 11 and 10 are the
        // same ones the descriptors and the standard reader use.
        Map<LockerEngine.Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap =
                new EnumMap<LockerEngine.Fields, org.apache.thrift.meta_data.FieldMetaData>(LockerEngine.Fields.class);
        tmpMap.put(LockerEngine.Fields.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        tmpMap.put(LockerEngine.Fields.VERSION, new org.apache.thrift.meta_data.FieldMetaData("version", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        tmpMap.put(LockerEngine.Fields.VERSION_NAME, new org.apache.thrift.meta_data.FieldMetaData("versionName", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmpMap.put(LockerEngine.Fields.MD5, new org.apache.thrift.meta_data.FieldMetaData("md5", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmpMap.put(LockerEngine.Fields.SIZE, new org.apache.thrift.meta_data.FieldMetaData("size", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
        tmpMap.put(LockerEngine.Fields.DOWN_URL, new org.apache.thrift.meta_data.FieldMetaData("downUrl", (byte)3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(LockerEngine.class, (Map) metaDataMap);
    }

    public LockerEngine() {
    }

    private static class LockerEngineStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override public LockerEngineStandardScheme getScheme() {
            return new LockerEngineStandardScheme();
        }
    }

    private static class LockerEngineStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override public void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            write(prot, (LockerEngine) struct);
        }

        @Override public void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            read(prot, (LockerEngine) struct);
        }

        /**
         * Same loop as the request struct: a header whose type is 0 ends it, and unknown ids or
         * mismatched tags go to TProtocolUtil.skip without assignment.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, LockerEngine struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TYPE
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
                    case 3: // VERSION_NAME
                        if (schemeField.type == 11) {
                            // After this, setVersionNameIsSet(true) changes nothing; the non-null
                            // string just read is what marks the field present. md5 and downUrl
                            // below work the same way.
                            struct.versionName = iprot.readString();
                            struct.setVersionNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // MD5
                        if (schemeField.type == 11) {
                            struct.md5 = iprot.readString();
                            struct.setMd5IsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // SIZE
                        if (schemeField.type == 10) {
                            // size is read with readI64(), unlike the ints, which use readI32(). The tag check
                            // just above is 10, not 8.
                            struct.size = iprot.readI64();
                            struct.setSizeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // DOWN_URL
                        if (schemeField.type == 11) {
                            struct.downUrl = iprot.readString();
                            struct.setDownUrlIsSet(true);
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
         * Writes the numeric fields unconditionally, so an instance whose type, version and size
         * were never assigned still sends 0, 0 and 0L. Each null string is left out. For example,
         * with only versionName = "a", the output is type, version, versionName, size, then the
         * stop header.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, LockerEngine struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI32(struct.version);
            oprot.writeFieldEnd();
            // An absent string is skipped entirely, header included, so a standard reader keeps
            // its own current value for that id.
            if (struct.versionName != null) {
                oprot.writeFieldBegin(VERSION_NAME_FIELD_DESC);
                oprot.writeString(struct.versionName);
                oprot.writeFieldEnd();
            }
            if (struct.md5 != null) {
                oprot.writeFieldBegin(MD5_FIELD_DESC);
                oprot.writeString(struct.md5);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SIZE_FIELD_DESC);
            oprot.writeI64(struct.size);
            oprot.writeFieldEnd();
            if (struct.downUrl != null) {
                oprot.writeFieldBegin(DOWN_URL_FIELD_DESC);
                oprot.writeString(struct.downUrl);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class LockerEngineTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override public LockerEngineTupleScheme getScheme() {
            return new LockerEngineTupleScheme();
        }
    }

    /**
     * Encodes presence as a six-bit BitSet followed by the present values in id order, with no
     * field headers.
     */
    private static class LockerEngineTupleScheme extends org.apache.thrift.scheme.TupleScheme<LockerEngine> {

        @Override public void write(org.apache.thrift.protocol.TProtocol prot, LockerEngine struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit n-1 marks field id n. With only versionName and size present, bits 2 and 4 go
            // out, followed by one string and one long.
            BitSet optionals = new BitSet();
            // A type assigned through the public field without setTypeIsSet(true) has bit 0 clear
            // and is not sent, whereas a string only needs to be non-null.
            if (struct.isSetType()) {
                optionals.set(0);
            }
            if (struct.isSetVersion()) {
                optionals.set(1);
            }
            if (struct.isSetVersionName()) {
                optionals.set(2);
            }
            if (struct.isSetMd5()) {
                optionals.set(3);
            }
            if (struct.isSetSize()) {
                optionals.set(4);
            }
            if (struct.isSetDownUrl()) {
                optionals.set(5);
            }
            // The width 6 must equal the readBitSet(6) in the reader, and the value order below must follow
            // the bit order.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetVersion()) {
                oprot.writeI32(struct.version);
            }
            if (struct.isSetVersionName()) {
                oprot.writeString(struct.versionName);
            }
            if (struct.isSetMd5()) {
                oprot.writeString(struct.md5);
            }
            if (struct.isSetSize()) {
                oprot.writeI64(struct.size);
            }
            if (struct.isSetDownUrl()) {
                oprot.writeString(struct.downUrl);
            }
        }

        @Override public void read(org.apache.thrift.protocol.TProtocol prot, LockerEngine struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Values are taken in the writer's bit order. A field whose bit is clear keeps its
            // current value, and validate() is not called on this path.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.version = iprot.readI32();
                struct.setVersionIsSet(true);
            }
            if (incoming.get(2)) {
                struct.versionName = iprot.readString();
                struct.setVersionNameIsSet(true);
            }
            if (incoming.get(3)) {
                struct.md5 = iprot.readString();
                struct.setMd5IsSet(true);
            }
            if (incoming.get(4)) {
                struct.size = iprot.readI64();
                struct.setSizeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.downUrl = iprot.readString();
                struct.setDownUrlIsSet(true);
            }
        }
    }

    /**
     * Casts and delegates. An object of another class throws ClassCastException, and null fails
     * with NullPointerException in compareToTyped.
     */
    @Override
    public int compareTo(Object other) {
        return compareToTyped((LockerEngine) other);
    }

    /**
     * Returns the stored value whether or not bit 0 is set, so on a new instance an unset type
     * reads as 0.
     */
    public int getType() {
        return this.type;
    }

    public boolean isSetType() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
    }

    public int getVersion() {
        return this.version;
    }

    public boolean isSetVersion() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __VERSION_ISSET_ID);
    }

    public void setVersionIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __VERSION_ISSET_ID, value);
    }

    public String getVersionName() {
        return this.versionName;
    }

    public boolean isSetVersionName() {
        return this.versionName != null;
    }

    /**
     * Only false has an effect, and it nulls the string. true changes nothing, because presence is
     * the non-null value itself.
     */
    public void setVersionNameIsSet(boolean value) {
        if (!value) {
            this.versionName = null;
        }
    }

    public String getMd5() {
        return this.md5;
    }

    public boolean isSetMd5() {
        return this.md5 != null;
    }

    public void setMd5IsSet(boolean value) {
        if (!value) {
            this.md5 = null;
        }
    }

    public long getSize() {
        return this.size;
    }

    /**
     * Unlike the string checks, this reads only bit 2: a size of 0L counts as present once the bit
     * is set, while a nonzero size assigned directly still reports absent.
     */
    public boolean isSetSize() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SIZE_ISSET_ID);
    }

    /**
     * Clearing bit 2 keeps the size value, and the standard writer still sends it.
     */
    public void setSizeIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SIZE_ISSET_ID, value);
    }

    public String getDownUrl() {
        return this.downUrl;
    }

    public boolean isSetDownUrl() {
        return this.downUrl != null;
    }

    public void setDownUrlIsSet(boolean value) {
        if (!value) {
            this.downUrl = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Returns false for null and for other classes; anything else goes to isEqualTo.
        return that == null ? false : that instanceof LockerEngine ? isEqualTo((LockerEngine) that) : false;
    }

    /**
     * Compares type, version and size by value, set or not, and compares the strings first by
     * presence, then with equals(). For example, a null versionName against "1.0" returns false at
     * the presence test, while two nulls pass on to md5.
     */
    public boolean isEqualTo(LockerEngine that) {
        if (that == null) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (this.version != that.version) {
            return false;
        }
        boolean this_present_versionName = this.isSetVersionName();
        boolean that_present_versionName = that.isSetVersionName();
        if (this_present_versionName || that_present_versionName) {
            if (!(this_present_versionName && that_present_versionName)) {
                return false;
            }
            // Both strings are non-null at this point, so equals() is never called on null.
            if (!this.versionName.equals(that.versionName)) {
                return false;
            }
        }
        boolean this_present_md5 = this.isSetMd5();
        boolean that_present_md5 = that.isSetMd5();
        if (this_present_md5 || that_present_md5) {
            if (!(this_present_md5 && that_present_md5)) {
                return false;
            }
            if (!this.md5.equals(that.md5)) {
                return false;
            }
        }
        if (this.size != that.size) {
            return false;
        }
        boolean this_present_downUrl = this.isSetDownUrl();
        boolean that_present_downUrl = that.isSetDownUrl();
        if (this_present_downUrl || that_present_downUrl) {
            if (!(this_present_downUrl && that_present_downUrl)) {
                return false;
            }
            if (!this.downUrl.equals(that.downUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Always 0. Equal objects therefore hash equal, and every instance shares one hash bucket.
        return 0;
    }

    /**
     * Walks the six fields in id order. At each field an unset side sorts before a set one, and
     * values are compared only when both sides are set, so the first difference decides. For
     * example, two instances equal in type and version, where only one has a non-null md5, are
     * ordered by that presence before size is looked at.
     */
    public int compareToTyped(LockerEngine other) {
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
        lastComparison = Boolean.valueOf(isSetVersionName()).compareTo(other.isSetVersionName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersionName()) {
            // Reached only when both strings are non-null, because the presence comparison above
            // returned 0 with this side set.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.versionName, other.versionName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMd5()).compareTo(other.isSetMd5());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMd5()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.md5, other.md5);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSize()).compareTo(other.isSetSize());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Sizes are compared only when bit 2 is set on both sides. Two instances with different
        // sizes but bit 2 clear on both are not told apart here.
        if (isSetSize()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.size, other.size);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDownUrl()).compareTo(other.isSetDownUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDownUrl()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.downUrl, other.downUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The scheme class that iprot reports decides which of the two encodings is parsed, and
        // each call builds a new scheme from its factory.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // The tuple path checks presence per field while the standard path sends the numbers
        // regardless, so the same object can encode different fields depending on the protocol
        // passed.
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field whether or not it is present, numbers as their stored values and null
        // strings as the text null.
        StringBuilder sb = new StringBuilder("TLockerEngine(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("versionName:");
        if (this.versionName == null) {
            sb.append("null");
        } else {
            sb.append(this.versionName);
        }
        sb.append(", ");
        sb.append("md5:");
        if (this.md5 == null) {
            sb.append("null");
        } else {
            sb.append(this.md5);
        }
        sb.append(", ");
        sb.append("size:");
        sb.append(this.size);
        sb.append(", ");
        sb.append("downUrl:");
        if (this.downUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.downUrl);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so the calls to it in the standard scheme never reject a struct.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Holds presence bits 0 to 2 only; the strings' presence is never recorded here.
     */
    private byte __isset_bitfield = 0;
}
