/*
 * Holds a Thrift record of three fields (a string resource id, an int action type and a string
 * scene) and moves it to and from a Thrift protocol. read and write look up the protocol's scheme
 * class in SCHEMES and hand the work to one of two codecs. The standard scheme writes tagged
 * fields closed by a stop marker. The tuple scheme writes a 3-bit presence set, then the present
 * values in field-id order. The two strings count as set when non-null, while actionType's
 * presence is a bit in setBits that only setActionTypeIsSet changes; equals, compareToTyped and
 * both codecs read presence this way.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ResourceAction implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * Struct name passed to writeStructBegin by the standard scheme, so the name on the wire is
     * TResourceAction rather than the Java class name.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TResourceAction");

    /**
     * Each descriptor pairs a field name with a type code and a field id; ids 1, 2 and 3 must
     * match the case labels in the standard read and the ids in ResourceActionFields.
     */
    private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "resourceId", (byte) 11, (short) 1);

    private static final org.apache.thrift.protocol.TField ACTION_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "actionType", (byte) 8, (short) 2);

    private static final org.apache.thrift.protocol.TField SCENE_FIELD_DESC = new org.apache.thrift.protocol.TField("scene",
            (byte) 11, (short) 3);

    /**
     * Keyed by scheme class; read and write call get with the protocol's getScheme(), and only the
     * standard and tuple classes are registered here.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new ResourceActionStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new ResourceActionTupleSchemeFactory());
    }

    /**
     * A null resourceId or scene means that field is unset, and the standard scheme then leaves it
     * out of the output.
     */
    public String resourceId;
    /**
     * Assigning this field directly does not mark it set; the tuple scheme writes it only once
     * setActionTypeIsSet(true) has been called.
     */
    public int actionType;
    public String scene;

    /**
     * Ties each Thrift field id to its field name; byName is filled from EnumSet.allOf in the
     * static block so every constant is indexed by name.
     */
    public static enum ResourceActionFields {
        RESOURCE_ID((short) 1, "resourceId"), ACTION_TYPE((short) 2, "actionType"), SCENE((short) 3, "scene");

        private static final Map<String, ResourceActionFields> byName = new HashMap<String, ResourceActionFields>();

        static {
            for (ResourceActionFields field : EnumSet.allOf(ResourceActionFields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        ResourceActionFields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    /**
     * Built as an EnumMap, wrapped unmodifiable, then registered with FieldMetaData under this
     * class so Thrift can find it by class.
     */
    public static final Map<ResourceActionFields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    // isset id assignments
    private static final int __ACTIONTYPE_ISSET_ID = 0;
    /**
     * Only bit 0 (__ACTIONTYPE_ISSET_ID) is used, recording whether actionType has been set; a new
     * instance starts with it clear.
     */
    private byte setBits = 0;

    static {
        Map<ResourceActionFields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<ResourceActionFields, org.apache.thrift.meta_data.FieldMetaData>(
                ResourceActionFields.class);

        tmpMap.put(ResourceActionFields.RESOURCE_ID, new org.apache.thrift.meta_data.FieldMetaData("resourceId",
                (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));

        tmpMap.put(ResourceActionFields.ACTION_TYPE, new org.apache.thrift.meta_data.FieldMetaData("actionType",
                (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));

        tmpMap.put(ResourceActionFields.SCENE, new org.apache.thrift.meta_data.FieldMetaData("scene", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ResourceAction.class, (Map) metaDataMap);
    }

    /**
     * Casts unchecked, so passing anything that is not a ResourceAction throws ClassCastException.
     */
    public int compareTo(Object other) {
        return compareToTyped((ResourceAction) other);
    }

    /**
     * Returns true if field resourceId is set (has been assigned a value) and false otherwise
     */
    public boolean getResourceId() {
        // Despite the getter-style name this returns presence, not the value: true when resourceId
        // is non-null.
        return this.resourceId != null;
    }

    /**
     * Passing false nulls the field; passing true does nothing, because presence follows from the
     * value being non-null, so assign the string first.
     */
    public void setResourceIdIsSet(boolean value) {
        if (!value) {
            this.resourceId = null;
        }
    }

    /**
     * Returns true if field actionType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetActionType() {
        // Reads bit 0 of setBits; it stays false until setActionTypeIsSet(true) runs, whatever
        // value actionType holds.
        return org.apache.thrift.EncodingUtils.testBit(setBits, __ACTIONTYPE_ISSET_ID);
    }

    public void setActionTypeIsSet(boolean value) {
        // setBit returns a new byte rather than changing its argument, so the result must be
        // stored back into setBits.
        setBits = org.apache.thrift.EncodingUtils.setBit(setBits, __ACTIONTYPE_ISSET_ID, value);
    }

    /**
     * Returns true if field scene is set (has been assigned a value) and false otherwise
     */
    public boolean isSetScene() {
        return this.scene != null;
    }

    public void setSceneIsSet(boolean value) {
        // Same rule as setResourceIdIsSet: false clears scene to null, true leaves it unchanged.
        if (!value) {
            this.scene = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Any non-ResourceAction, including null, is unequal; otherwise the field-by-field check
        // decides.
        if (that instanceof ResourceAction) {
            return this.isEqualTo((ResourceAction) that);
        }
        return false;
    }

    public boolean isEqualTo(ResourceAction that) {
        if (that == null) {
            return false;
        }

        boolean this_present_resourceId = this.getResourceId();
        boolean that_present_resourceId = that.getResourceId();
        // If exactly one side has the string it is unequal; if neither has it the field is
        // skipped; only when both do are the strings compared.
        if (this_present_resourceId || that_present_resourceId) {
            if (!(this_present_resourceId && that_present_resourceId)) {
                return false;
            }
            if (!this.resourceId.equals(that.resourceId)) {
                return false;
            }
        }

        // Compared by raw value only; the isset bit in setBits plays no part in equality.
        if (this.actionType != that.actionType) {
            return false;
        }

        boolean this_present_scene = this.isSetScene();
        boolean that_present_scene = that.isSetScene();
        if (this_present_scene || that_present_scene) {
            if (!(this_present_scene && that_present_scene)) {
                return false;
            }
            if (!this.scene.equals(that.scene)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps hashCode consistent with equals since equal
        // objects always get equal hashes.
        return 0;
    }

    public int compareToTyped(ResourceAction other) {
        int lastComparison = 0;

        // Different runtime classes (for example a subclass) are ordered by class name before any
        // field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Boolean ordering puts false before true, so an unset field sorts first: this with null
        // resourceId against other with "a" gives false vs true, a negative result.
        lastComparison = Boolean.valueOf(getResourceId()).compareTo(other.getResourceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (getResourceId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resourceId, other.resourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike isEqualTo, ordering checks the actionType isset bit first and compares values
        // only when both are set.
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
        lastComparison = Boolean.valueOf(isSetScene()).compareTo(other.isSetScene());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetScene()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scene, other.scene);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Picks the codec by the protocol's scheme class and lets it fill this instance in place.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TResourceAction(");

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
        sb.append("scene:");
        if (this.scene == null) {
            sb.append("null");
        } else {
            sb.append(this.scene);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so reads and writes perform no required-field checks.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    private static class ResourceActionStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

        public ResourceActionStandardScheme getScheme() {
            return new ResourceActionStandardScheme();
        }
    }

    private static class ResourceActionStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            read(iprot, (ResourceAction) struct);
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            write(oprot, (ResourceAction) struct);
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot, ResourceAction struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // A field is read only when both its id and its type code match the descriptor; a
                // wrong type or an unknown id is skipped, so the rest of the struct still parses.
                switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 11) {
                        struct.resourceId = iprot.readString();
                        struct.setResourceIdIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == 8) {
                        struct.actionType = iprot.readI32();
                        // readI32 only assigns the value, so the isset bit has to be set here for
                        // the tuple scheme and compareToTyped to see it.
                        struct.setActionTypeIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == 11) {
                        struct.scene = iprot.readString();
                        struct.setSceneIsSet(true);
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

            // Called once the whole struct, up to the stop marker, has been consumed.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, ResourceAction struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null strings are left out entirely, while actionType is always written even with its
            // isset bit clear: a fresh instance writes only field 2 with value 0, then the stop
            // marker.
            if (struct.resourceId != null) {
                oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
                oprot.writeString(struct.resourceId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(ACTION_TYPE_FIELD_DESC);
            oprot.writeI32(struct.actionType);
            oprot.writeFieldEnd();
            if (struct.scene != null) {
                oprot.writeFieldBegin(SCENE_FIELD_DESC);
                oprot.writeString(struct.scene);
                oprot.writeFieldEnd();
            }
            // The stop marker is what the read loop's type-0 check waits for to end the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ResourceActionTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

        public ResourceActionTupleScheme getScheme() {
            return new ResourceActionTupleScheme();
        }
    }

    private static class ResourceActionTupleScheme extends org.apache.thrift.scheme.TupleScheme<ResourceAction> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, ResourceAction struct) throws org.apache.thrift.TException {
            // This scheme needs a TTupleProtocol; any other protocol fails on this cast.
            org.apache.thrift.protocol.TTupleProtocol oprot2 = (org.apache.thrift.protocol.TTupleProtocol) oprot;
            // Bit i stands for the field with id i+1; bit 1 comes from the isset flag, not from
            // the value.
            BitSet optionals = new BitSet();
            if (struct.getResourceId()) {
                optionals.set(0);
            }
            if (struct.isSetActionType()) {
                optionals.set(1);
            }
            if (struct.isSetScene()) {
                optionals.set(2);
            }
            // Exactly three bits, then the present values in bit order: resourceId "r" with
            // actionType unset and scene null writes bits {0}, then "r" alone.
            oprot2.writeBitSet(optionals, 3);
            if (struct.getResourceId()) {
                oprot2.writeString(struct.resourceId);
            }
            if (struct.isSetActionType()) {
                oprot2.writeI32(struct.actionType);
            }
            if (struct.isSetScene()) {
                oprot2.writeString(struct.scene);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ResourceAction struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot2 = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // The reader must use the same width and order as the writer; fields whose bit is
            // clear keep whatever value the struct already held.
            BitSet incoming = iprot2.readBitSet(3);
            if (incoming.get(0)) {
                struct.resourceId = iprot2.readString();
                struct.setResourceIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.actionType = iprot2.readI32();
                // As in the standard read, the bit must be set explicitly, or a later tuple write
                // would drop actionType.
                struct.setActionTypeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.scene = iprot2.readString();
                struct.setSceneIsSet(true);
            }
        }
    }

}
