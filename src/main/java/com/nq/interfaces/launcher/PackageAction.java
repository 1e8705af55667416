/*
 * Holds a Thrift struct named TPackageAction with a string resourceId, an int actionType and two
 * string lists, installs and uninstall, and moves it to and from Thrift protocols. read and write
 * look up the protocol's scheme class in SCHEMES and hand off to a field-tagged standard scheme or
 * a compact tuple scheme; both fill or drain the public fields directly. A reference field counts
 * as present when it is non-null, while the primitive actionType keeps its presence in bit 0 of
 * issetBitfield. equals, compareToTyped and toString walk the four fields in id order, and the
 * static block registers field metadata with Thrift when the class loads.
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

public class PackageAction implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * Name passed to writeStructBegin by the standard scheme; the tuple scheme writes no struct
     * header.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TPackageAction");
    /**
     * Each descriptor pairs a wire type (11 string, 8 i32, 15 list) with a field id; the ids must
     * match the case labels in PackageActionStandardScheme.read, or incoming fields will be
     * skipped.
     */
    private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("resourceId", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField ACTION_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("actionType", (byte) 8, (short) 2);
    private static final org.apache.thrift.protocol.TField INSTALLS_FIELD_DESC = new org.apache.thrift.protocol.TField("installs", (byte) 15, (short) 3);
    private static final org.apache.thrift.protocol.TField UNINSTALL_FIELD_DESC = new org.apache.thrift.protocol.TField("uninstall", (byte) 15, (short) 4);
    /**
     * Keyed by the scheme class a protocol reports; filled once in the static block below and only
     * read afterwards by read and write.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();

    public String resourceId;
    public int actionType;
    public List<String> installs;
    public List<String> uninstall;
    /**
     * Bit 0 records whether actionType was set, since an int field has no null to mark absence.
     */
    private byte issetBitfield = 0;

    @Override
    public int compareTo(Object obj) {
        // The raw Comparable signature forces this cast, so comparing with any other type throws
        // ClassCastException.
        return compareToTyped((PackageAction) obj);
    }

    /**
     * Maps each Thrift field id to its field name, in the same order as the wire ids 1 to 4.
     */
    public enum Fields {
        RESOURCE_ID((short) 1, "resourceId"),
        ACTION_TYPE((short) 2, "actionType"),
        INSTALLS((short) 3, "installs"),
        UNINSTALL((short) 4, "uninstall");

        /**
         * Filled from every constant by the static block below, so a lookup by field name finds
         * its constant.
         */
        private static final Map<String, Fields> byName = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short thriftFieldId;
        private final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }

    }

    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The EnumMap keeps entries in declaration order; requirement code 3 is Thrift's default
        // requirement, and the list entries describe lists whose elements are strings.
        Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
        tmpMap.put(Fields.RESOURCE_ID, new org.apache.thrift.meta_data.FieldMetaData("resourceId", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(Fields.ACTION_TYPE, new org.apache.thrift.meta_data.FieldMetaData("actionType", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(Fields.INSTALLS, new org.apache.thrift.meta_data.FieldMetaData("installs", (byte) 3,
                new org.apache.thrift.meta_data.ListMetaData((byte) 15, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11))));
        tmpMap.put(Fields.UNINSTALL, new org.apache.thrift.meta_data.FieldMetaData("uninstall", (byte) 3,
                new org.apache.thrift.meta_data.ListMetaData((byte) 15, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11))));
        // Wrapped as unmodifiable before being published, then registered with Thrift's global
        // metadata table under this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PackageAction.class, (Map) metaDataMap);
    }

    public boolean isSetResourceId() {
        return this.resourceId != null;
    }

    /**
     * Passing true does nothing; resourceId only becomes set by assigning it a non-null string,
     * and passing false clears it to null.
     */
    public void setResourceIdIsSet(boolean value) {
        if (!value) {
            this.resourceId = null;
        }
    }

    public boolean isSetActionType() {
        // Reads bit 0 of issetBitfield; a fresh instance starts with the byte at 0, so actionType
        // begins unset even though it holds 0.
        return org.apache.thrift.EncodingUtils.testBit(this.issetBitfield, 0);
    }

    public void setActionTypeIsSet(boolean value) {
        // Sets or clears only bit 0, leaving the other bits of the byte as they were.
        this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this struct;
     * returns this for chaining.
     */
    public PackageAction setInstalls(List<String> installs) {
        this.installs = installs;
        return this;
    }

    public boolean isSetInstalls() {
        return this.installs != null;
    }

    /**
     * Like the resourceId variant, true is a no-op and false drops the list by setting it to null.
     */
    public void setInstallsIsSet(boolean value) {
        if (!value) {
            this.installs = null;
        }
    }

    public boolean isSetUninstall() {
        return this.uninstall != null;
    }

    public void setUninstallIsSet(boolean value) {
        if (!value) {
            this.uninstall = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        // A null or non-PackageAction argument is unequal; only PackageAction instances reach
        // deepEquals.
        if (that == null) {
            return false;
        } else if (that instanceof PackageAction) {
            return this.deepEquals((PackageAction) that);
        }
        return false;
    }

    public boolean deepEquals(PackageAction other) {
        if (other == null) {
            return false;
        }

        boolean this_present_resourceId = this.isSetResourceId();
        boolean that_present_resourceId = other.isSetResourceId();
        // Two absent values count as equal, while one present and one absent makes the structs
        // unequal before any value is compared.
        if (this_present_resourceId || that_present_resourceId) {
            if (!this_present_resourceId || !that_present_resourceId) {
                return false;
            }

            if (!this.resourceId.equals(other.resourceId)) {
                return false;
            }
        }

        // Compared by value without consulting the set bit, so an unset actionType holding 0
        // equals a set one holding 0.
        if (this.actionType != other.actionType) {
            return false;
        }

        boolean this_present_installs = this.isSetInstalls();
        boolean that_present_installs = other.isSetInstalls();
        if (this_present_installs || that_present_installs) {
            if (!this_present_installs || !that_present_installs) {
                return false;
            }

            // List.equals compares element by element in order, so the same names in a different
            // order are unequal.
            if (!this.installs.equals(other.installs)) {
                return false;
            }
        }

        boolean this_present_uninstall = this.isSetUninstall();
        boolean that_present_uninstall = other.isSetUninstall();
        if (this_present_uninstall || that_present_uninstall) {
            if (!this_present_uninstall || !that_present_uninstall) {
                return false;
            }

            if (!this.uninstall.equals(other.uninstall)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareToTyped(PackageAction other) {
        // A subclass instance orders by class name first, so structs of different classes never
        // compare their fields.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a struct missing a field sorts first: this
        // without resourceId against other with "a" gives -1 at once.
        lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(other.isSetResourceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResourceId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resourceId, other.resourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike deepEquals, the set bit matters here, so two zero actionTypes differ if only one
        // is marked set.
        lastComparison = Boolean.valueOf(isSetActionType()).compareTo(other.isSetActionType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActionType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.actionType, other.actionType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetInstalls()).compareTo(other.isSetInstalls());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInstalls()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.installs, other.installs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUninstall()).compareTo(other.isSetUninstall());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUninstall()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uninstall, other.uninstall);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The protocol's scheme class picks the standard or tuple reader; a scheme class absent
        // from SCHEMES makes get return null and the chained call throw NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and lists print through their own toString, as in
        // TPackageAction(resourceId:r1, actionType:2, installs:[a, b], uninstall:null).
        StringBuilder sb = new StringBuilder("TPackageAction(");

        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        sb.append(", ");
        sb.append("actionType:");
        sb.append(this.actionType);
        sb.append(", ");
        sb.append("installs:");
        if (this.installs == null) {
            sb.append("null");
        } else {
            sb.append(this.installs);
        }
        sb.append(", ");
        sb.append("uninstall:");
        if (this.uninstall == null) {
            sb.append("null");
        } else {
            sb.append(this.uninstall);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of every standard read and the start of every standard write; with nothing
     * to check it never throws.
     */
    public void validate() throws org.apache.thrift.TException {
        // No required fields.
    }

    /**
     * Returns a new scheme object on each call instead of sharing one.
     */
    private static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public PackageActionStandardScheme getScheme() {
            return new PackageActionStandardScheme();
        }
    }

    private static class PackageActionStandardScheme extends org.apache.thrift.scheme.StandardScheme<PackageAction> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, PackageAction struct) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            // Reads field headers until the STOP marker, so fields may arrive in any order and
            // each one seen overwrites the struct's value.
            while (true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // A known id with an unexpected wire type is skipped rather than failing, so only
                // fields whose type matches are stored.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.resourceId = iprot.readString();
                            // Sets nothing extra, because resourceId is already non-null after
                            // readString.
                            struct.setResourceIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.actionType = iprot.readI32();
                            struct.setActionTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // A new list is built for each occurrence, sized from the count in
                                // the list header; an empty list read here stays set as a non-null
                                // empty list, not null.
                                struct.installs = new ArrayList<String>(list.size);
                                String element;
                                for (int index = 0; index < list.size; ++index) {
                                    element = iprot.readString();
                                    struct.installs.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setInstallsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.uninstall = new ArrayList<String>(list.size);
                                String element;
                                for (int index = 0; index < list.size; ++index) {
                                    element = iprot.readString();
                                    struct.uninstall.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setUninstallIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole by type, which lets this reader accept
                        // structs carrying fields it does not know.
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Fields absent from the stream keep whatever value the struct held before the read.
            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, PackageAction struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null references are left out of the stream entirely, which the reader sees as
            // absent.
            if (struct.resourceId != null) {
                oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
                oprot.writeString(struct.resourceId);
                oprot.writeFieldEnd();
            }
            // actionType is written on every call, set or not, so an unset value goes out as its
            // current int and arrives marked set.
            oprot.writeFieldBegin(ACTION_TYPE_FIELD_DESC);
            oprot.writeI32(struct.actionType);
            oprot.writeFieldEnd();
            if (struct.installs != null) {
                oprot.writeFieldBegin(INSTALLS_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.installs.size()));
                    for (String item : struct.installs) {
                        oprot.writeString(item);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.uninstall != null) {
                oprot.writeFieldBegin(UNINSTALL_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.uninstall.size()));
                    for (String item : struct.uninstall) {
                        oprot.writeString(item);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field loop in the standard reader.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public PackageActionTupleScheme getScheme() {
            return new PackageActionTupleScheme();
        }
    }

    /**
     * Writes no field ids or types, only a presence bitmap followed by values in fixed order, so
     * writer and reader must list the fields in the same order.
     */
    private static class PackageActionTupleScheme extends org.apache.thrift.scheme.TupleScheme<PackageAction> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, PackageAction struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Each set field turns on its bit: with only resourceId and installs present, bits 0
            // and 2 are on and only those two values follow.
            BitSet optionals = new BitSet();
            if (struct.isSetResourceId()) {
                optionals.set(0);
            }
            if (struct.isSetActionType()) {
                optionals.set(1);
            }
            if (struct.isSetInstalls()) {
                optionals.set(2);
            }
            if (struct.isSetUninstall()) {
                optionals.set(3);
            }
            // Exactly four bits are written, one per field; unlike the standard scheme, an unset
            // actionType is omitted here.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetResourceId()) {
                oprot.writeString(struct.resourceId);
            }
            if (struct.isSetActionType()) {
                oprot.writeI32(struct.actionType);
            }
            if (struct.isSetInstalls()) {
                {
                    // A list is a bare i32 count followed by that many strings, with no element
                    // type marker.
                    oprot.writeI32(struct.installs.size());
                    for (String item : struct.installs) {
                        oprot.writeString(item);
                    }
                }
            }
            if (struct.isSetUninstall()) {
                {
                    oprot.writeI32(struct.uninstall.size());
                    for (String item : struct.uninstall) {
                        oprot.writeString(item);
                    }
                }
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PackageAction struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Reads the same four-bit bitmap the writer produced, then each flagged value in id
            // order.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.resourceId = iprot.readString();
                struct.setResourceIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.actionType = iprot.readI32();
                struct.setActionTypeIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    // The TList only carries the count just read, so the loop below can mirror the
                    // standard scheme's list reading.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    struct.installs = new ArrayList<String>(list.size);
                    String element;
                    for (int index = 0; index < list.size; ++index) {
                        element = iprot.readString();
                        struct.installs.add(element);
                    }
                }
                // Fields whose bit is off are not touched, so reading into a reused instance keeps
                // its earlier values for them.
                struct.setInstallsIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    struct.uninstall = new ArrayList<String>(list.size);
                    String element;
                    for (int index = 0; index < list.size; ++index) {
                        element = iprot.readString();
                        struct.uninstall.add(element);
                    }
                }
                struct.setUninstallIsSet(true);
            }
        }
    }

}
