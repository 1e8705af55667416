/*
 * Carries four optional strings (pkgName, signature, md5, patchAlgorithm) as a Thrift struct and
 * converts it to and from a protocol stream. A caller fills the public fields and calls write, or
 * calls read on an instance. Both look up a scheme in the static schemeFactories map, keyed by the
 * protocol's scheme class. The standard scheme writes each non-null field with its id and type,
 * and reads fields back by id while skipping anything unknown. The tuple scheme writes a four-bit
 * presence mask followed by the present strings in field order. A field counts as present exactly
 * when it is non-null, and equality, ordering and both encodings are built on that rule.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * new version request structure
 */
public class NewVersionReq implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * Struct name emitted by writeStructBegin in the standard scheme. The field descriptors below
     * pair each wire name with Thrift type 11 (a string) and a field id, and those ids must match
     * the case labels in readBody.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "TNewVersionReq");
    private static final org.apache.thrift.protocol.TField PKG_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "pkgName", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField SIGNATURE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "signature", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField MD5_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "md5", (byte) 11, (short) 3);
    private static final org.apache.thrift.protocol.TField PATCH_ALGORITHM_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "patchAlgorithm", (byte) 11, (short) 4);

    /**
     * Methods read and write look up their scheme here, keyed by the scheme class the protocol supplies,
     * so both scheme kinds must stay registered.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemeFactories = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new NewVersionReqStandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new NewVersionReqTupleSchemeFactory());
    }

    /**
     * package name
     */
    public String pkgName;
    /**
     * signature
     */
    public String signature;
    /**
     * md5
     */
    public String md5;
    /**
     * patch algorithm
     */
    public String patchAlgorithm;

    /** The set of fields this structure contains. */
    public enum NewVersionReqField {
        /**
         * Ids 1 to 4 follow the field descriptors above, and the tuple scheme uses bit positions 0
         * to 3 (id minus one) in the same order.
         */
        PKG_NAME((short) 1, "pkgName"),
        SIGNATURE((short) 2, "signature"),
        MD5((short) 3, "md5"),
        PATCH_ALGORITHM((short) 4, "patchAlgorithm");

        /**
         * Filled once, when the enum class loads, from every constant and keyed by wire name; two
         * constants sharing a name would leave only the later one in the map.
         */
        private static final Map<String, NewVersionReqField> BY_NAME = new HashMap<String, NewVersionReqField>();

        static {
            for (NewVersionReqField field : EnumSet.allOf(NewVersionReqField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        NewVersionReqField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    public static final Map<NewVersionReqField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        // An EnumMap iterates in declaration order, which here is also field-id order. It is
        // wrapped read-only before being published, and then registered with Thrift's global
        // metadata under this class.
        Map<NewVersionReqField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<NewVersionReqField, org.apache.thrift.meta_data.FieldMetaData>(
                NewVersionReqField.class);
        tmpMap.put(NewVersionReqField.PKG_NAME, new org.apache.thrift.meta_data.FieldMetaData("pkgName",
                (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(NewVersionReqField.SIGNATURE, new org.apache.thrift.meta_data.FieldMetaData("signature",
                (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(
                NewVersionReqField.MD5,
                new org.apache.thrift.meta_data.FieldMetaData("md5", (byte) 3,
                        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(NewVersionReqField.PATCH_ALGORITHM, new org.apache.thrift.meta_data.FieldMetaData(
                "patchAlgorithm", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(NewVersionReq.class, (Map) metaDataMap);
    }

    /**
     * The argument is cast without a check, so a non-NewVersionReq throws ClassCastException, and
     * null reaches compareWith and fails there.
     */
    @Override
    public int compareTo(Object other) {
        return compareWith((NewVersionReq) other);
    }

    /** Returns true if field pkgName is set (has been assigned a value) and false otherwise */
    public boolean isSetPkgName() {
        return this.pkgName != null;
    }

    /**
     * Presence means non-null, so passing true changes nothing; the readers call it only after
     * assigning a value, and false clears the field. The other three setXIsSet methods follow the
     * same rule.
     */
    public void setPkgNameIsSet(boolean value) {
        if (!value) {
            this.pkgName = null;
        }
    }

    /** Returns true if field signature is set (has been assigned a value) and false otherwise */
    public boolean isSetSignature() {
        return this.signature != null;
    }

    public void setSignatureIsSet(boolean value) {
        if (!value) {
            this.signature = null;
        }
    }

    /** Returns true if field md5 is set (has been assigned a value) and false otherwise */
    public boolean isSetMd5() {
        return this.md5 != null;
    }

    public void setMd5IsSet(boolean value) {
        if (!value) {
            this.md5 = null;
        }
    }

    /**
     * Returns true if field patchAlgorithm is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetPatchAlgorithm() {
        return this.patchAlgorithm != null;
    }

    public void setPatchAlgorithmIsSet(boolean value) {
        if (!value) {
            this.patchAlgorithm = null;
        }
    }

    @Override
    public boolean equals(Object arg0) {
        // instanceof already rejects null; a subclass instance passes this check and is compared
        // field by field.
        if (arg0 == null || !(arg0 instanceof NewVersionReq)) {
            return false;
        }

        return isEqualTo((NewVersionReq) arg0);
    }

    /**
     * Compare two NewVersionReq objects.
     * 
     * @param other
     *            the object to compare with
     * 
     * @return boolean Equal or Not.
     */
    public boolean isEqualTo(NewVersionReq other) {
        if (other == null) {
            return false;
        }

        // Each field follows the same rule: both null counts as equal, exactly one null makes the
        // objects unequal, and two non-null values are compared with String.equals. For example,
        // pkgName null against "a" returns false at once, while null against null moves on to
        // signature.
        boolean thisPresentPkgName = true && this.isSetPkgName();
        boolean otherPresentPkgName = true && other.isSetPkgName();
        if (thisPresentPkgName || otherPresentPkgName) {
            if (!(thisPresentPkgName && otherPresentPkgName)) {
                return false;
            }
            if (!this.pkgName.equals(other.pkgName)) {
                return false;
            }
        }

        boolean thisPresentSignature = true && this.isSetSignature();
        boolean otherPresentSignature = true && other.isSetSignature();
        if (thisPresentSignature || otherPresentSignature) {
            if (!(thisPresentSignature && otherPresentSignature)) {
                return false;
            }
            if (!this.signature.equals(other.signature)) {
                return false;
            }
        }

        boolean thisPresentMd5 = true && this.isSetMd5();
        boolean otherPresentMd5 = true && other.isSetMd5();
        if (thisPresentMd5 || otherPresentMd5) {
            if (!(thisPresentMd5 && otherPresentMd5)) {
                return false;
            }
            if (!this.md5.equals(other.md5)) {
                return false;
            }
        }

        boolean thisPresentPatchAlgorithm = true && this.isSetPatchAlgorithm();
        boolean otherPresentPatchAlgorithm = true && other.isSetPatchAlgorithm();
        if (thisPresentPatchAlgorithm || otherPresentPatchAlgorithm) {
            if (!(thisPresentPatchAlgorithm && otherPresentPatchAlgorithm)) {
                return false;
            }
            if (!this.patchAlgorithm.equals(other.patchAlgorithm)) {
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
     * Differing classes are ordered by class name. Otherwise fields are compared in id order: an
     * unset field sorts before a set one because Boolean false is below true, and two set fields
     * compare as strings. The first non-zero result wins. Example: this has pkgName null and other
     * has "a", so Boolean.FALSE.compareTo(true) gives -1 and the method returns -1 without looking
     * at later fields.
     */
    public int compareWith(NewVersionReq other) {
        int lastComparison = 0;

        // A null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetPkgName()).compareTo(other.isSetPkgName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPkgName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pkgName, other.pkgName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSignature()).compareTo(other.isSetSignature());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSignature()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.signature, other.signature);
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
        lastComparison = Boolean.valueOf(isSetPatchAlgorithm()).compareTo(
                other.isSetPatchAlgorithm());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPatchAlgorithm()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patchAlgorithm, other.patchAlgorithm);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Read entry point: the scheme found for this protocol fills this object through its read method.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The matching factory creates a scheme that fills this instance in place, so fields
        // absent from the input keep whatever values they already held.
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Write entry point: the scheme found for this protocol writes this object through its write
     * method.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so an unset field and one holding the text "null"
        // look the same.
        StringBuilder sb = new StringBuilder("TNewVersionReq(");
        sb.append("pkgName:");
        if (this.pkgName == null) {
            sb.append("null");
        } else {
            sb.append(this.pkgName);
        }
        sb.append(", ");
        sb.append("signature:");
        if (this.signature == null) {
            sb.append("null");
        } else {
            sb.append(this.signature);
        }
        sb.append(", ");
        sb.append("md5:");
        if (this.md5 == null) {
            sb.append("null");
        } else {
            sb.append(this.md5);
        }
        sb.append(", ");
        sb.append("patchAlgorithm:");
        if (this.patchAlgorithm == null) {
            sb.append("null");
        } else {
            sb.append(this.patchAlgorithm);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty. Both standard paths call it, after a read and before a write, so a check
     * added here runs on every standard transfer.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * getScheme builds a new scheme object on each call, so no scheme state carries from one
     * transfer to the next.
     */
    private static class NewVersionReqStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public NewVersionReqStandardScheme createScheme() {
            return new NewVersionReqStandardScheme();
        }

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return createScheme();
        }
    }

    /**
     * Field-tagged encoding: each field carries its id and type, so fields may arrive in any order
     * and unknown ones can be skipped.
     */
    private static class NewVersionReqStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException {
            // The struct arrives typed as TBase; the cast throws ClassCastException for any other
            // struct type.
            writeBody(oprot, (NewVersionReq) struct);
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException {
            readBody(iprot, (NewVersionReq) struct);
        }

        public void readBody(org.apache.thrift.protocol.TProtocol iprot, NewVersionReq struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // Each pass reads one field header until the stop marker, and every non-stop
                // header is closed by the readFieldEnd below.
                schemeField = iprot.readFieldBegin();
                // field type 0 ends the struct, 11 is a string
                if (schemeField.type == 0) {
                    break;
                }
                // A known id with the wrong type is skipped rather than read, and so is any
                // unknown id, so input carrying extra fields still parses. A repeated id
                // overwrites the earlier value.
                switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 11) {
                        struct.pkgName = iprot.readString();
                        struct.setPkgNameIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == 11) {
                        struct.signature = iprot.readString();
                        struct.setSignatureIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == 11) {
                        struct.md5 = iprot.readString();
                        struct.setMd5IsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4:
                    if (schemeField.type == 11) {
                        struct.patchAlgorithm = iprot.readString();
                        struct.setPatchAlgorithmIsSet(true);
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

            // Runs only after the whole struct, including its end marker, has been consumed.
            struct.validate();
        }

        public void writeBody(org.apache.thrift.protocol.TProtocol oprot, NewVersionReq struct)
                throws org.apache.thrift.TException {
            // The check comes before any output, so a failing validate leaves the stream
            // untouched.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null fields are left out entirely, and the reader then sees that field as unset.
            if (struct.pkgName != null) {
                oprot.writeFieldBegin(PKG_NAME_FIELD_DESC);
                oprot.writeString(struct.pkgName);
                oprot.writeFieldEnd();
            }
            if (struct.signature != null) {
                oprot.writeFieldBegin(SIGNATURE_FIELD_DESC);
                oprot.writeString(struct.signature);
                oprot.writeFieldEnd();
            }
            if (struct.md5 != null) {
                oprot.writeFieldBegin(MD5_FIELD_DESC);
                oprot.writeString(struct.md5);
                oprot.writeFieldEnd();
            }
            if (struct.patchAlgorithm != null) {
                oprot.writeFieldBegin(PATCH_ALGORITHM_FIELD_DESC);
                oprot.writeString(struct.patchAlgorithm);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends readBody's loop; without it the reader would treat the
            // following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Same per-call creation as the standard factory, but for the positional tuple scheme.
     */
    private static class NewVersionReqTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public NewVersionReqTupleScheme createScheme() {
            return new NewVersionReqTupleScheme();
        }

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return createScheme();
        }
    }

    /**
     * Positional encoding with no field ids or types, so writer and reader must agree on field
     * order and mask width; adding or reordering fields changes the format.
     */
    private static class NewVersionReqTupleScheme extends org.apache.thrift.scheme.TupleScheme<NewVersionReq> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, NewVersionReq struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit n marks field id n+1 as present. For example, with only pkgName and md5 set the
            // mask holds bits 0 and 2, and exactly two strings follow, pkgName first.
            BitSet optionals = new BitSet();
            if (struct.isSetPkgName()) {
                optionals.set(0);
            }
            if (struct.isSetSignature()) {
                optionals.set(1);
            }
            if (struct.isSetMd5()) {
                optionals.set(2);
            }
            if (struct.isSetPatchAlgorithm()) {
                optionals.set(3);
            }
            // The mask is written in a fixed width of 4 bits, which read must match with
            // readBitSet(4).
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetPkgName()) {
                oprot.writeString(struct.pkgName);
            }
            if (struct.isSetSignature()) {
                oprot.writeString(struct.signature);
            }
            if (struct.isSetMd5()) {
                oprot.writeString(struct.md5);
            }
            if (struct.isSetPatchAlgorithm()) {
                oprot.writeString(struct.patchAlgorithm);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, NewVersionReq struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Strings are read in the order write emitted them; reading out of order or ignoring a
            // set bit would misalign every value after it.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.pkgName = iprot.readString();
                struct.setPkgNameIsSet(true);
            }
            if (incoming.get(1)) {
                struct.signature = iprot.readString();
                struct.setSignatureIsSet(true);
            }
            if (incoming.get(2)) {
                struct.md5 = iprot.readString();
                struct.setMd5IsSet(true);
            }
            if (incoming.get(3)) {
                struct.patchAlgorithm = iprot.readString();
                struct.setPatchAlgorithmIsSet(true);
            }
        }
    }

}
