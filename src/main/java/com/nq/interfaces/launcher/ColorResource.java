/*
 * Holds one color resource record (id, name, color value, two long counters, group name and an
 * optional string-to-string map) and moves it to and from a Thrift protocol. read and write look
 * up a scheme factory by the protocol's scheme class: the standard scheme writes tagged fields and
 * stops on a STOP marker, while the tuple scheme writes a 7-bit presence set and then only the set
 * values in fixed order. Presence of the object fields is their non-null state. The two longs keep
 * it in bits of __isset_bitfield. equals and compareFields both walk the seven fields in id order.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 色彩资源结构 TColorResource，其中 otherColors 为可选字段。
 */

public class ColorResource implements Serializable, Cloneable, Comparable, TBase {
    /**
     * Field metadata keyed by field constant, built once in the static block below and read-only
     * after that.
     */
    public static final Map<ColorResourceField, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("TColorResource");
    /**
     * Each descriptor pairs a field name with a Thrift type code and field id. The ids 1 to 7 must
     * match the cases in the standard read switch, and type code 11 matches the TType.STRING test
     * there.
     */
    private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short) 1);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
    private static final TField COLOR_VALUE_FIELD_DESC = new TField("colorValue", (byte) 11, (short) 3);
    /**
     * Type code 10 is the I64 code that case 4 of the standard read checks before reading
     * downloadTimes.
     */
    private static final TField DOWNLOAD_TIMES_FIELD_DESC = new TField("downloadTimes", (byte) 10, (short) 4);
    private static final TField PUBLISH_TIME_FIELD_DESC = new TField("publishTime", (byte) 10, (short) 5);
    private static final TField GROUP_NAME_FIELD_DESC = new TField("groupName", (byte) 11, (short) 6);
    /**
     * Type code 13 is the MAP code that case 7 of the standard read checks before reading
     * otherColors.
     */
    private static final TField OTHER_COLORS_FIELD_DESC = new TField("otherColors", (byte) 13, (short) 7);
    /**
     * Keyed by scheme class; read and write find their factory here, so both entries must be put in the
     * static block.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

	static {
        // Both factories must be present because read and write index this map by protocol scheme
        // class; a protocol reporting any other class finds no entry.
        SCHEMES.put(StandardScheme.class, new ColorResourceStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ColorResourceTupleSchemeFactory());
        // An EnumMap keeps the entries in field-declaration order, which is the same as the
        // field-id order.
        Map<ColorResourceField, FieldMetaData> tmpMap = new EnumMap<ColorResourceField, FieldMetaData>(ColorResourceField.class);
        // Requirement 3 is Thrift's default requirement, used here for every field except
        // otherColors.
        tmpMap.put(ColorResourceField.RESOURCE_ID, new FieldMetaData("resourceId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ColorResourceField.NAME, new FieldMetaData("name", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ColorResourceField.COLOR_VALUE, new FieldMetaData("colorValue", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ColorResourceField.DOWNLOAD_TIMES, new FieldMetaData("downloadTimes", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(ColorResourceField.PUBLISH_TIME, new FieldMetaData("publishTime", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(ColorResourceField.GROUP_NAME, new FieldMetaData("groupName", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Requirement 2 marks otherColors optional, which matches the optionals array and the
        // class comment; its value is described as a map from string keys to string values.
        tmpMap.put(ColorResourceField.OTHER_COLORS, new FieldMetaData("otherColors", (byte) 2, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        // The unmodifiable view is published both here and in Thrift's global struct metadata
        // registry under this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ColorResource.class, (Map) metaDataMap);
    }

    public String resourceId;
    public String name;
    public String colorValue;
    /**
     * The longs cannot be null, so their presence lives only in __isset_bitfield; a value of 0 can
     * be either set or unset.
     */
    public long downloadTimes;
    public long publishTime;
    public String groupName;
    /**
     * Null means absent, which makes the standard write omit the field and the tuple write clear
     * bit 6.
     */
    public Map<String, String> otherColors;
    // 位 0：downloadTimes 已设置；位 1：publishTime 已设置
    private byte __isset_bitfield = 0;
    private ColorResourceField optionals[] = { ColorResourceField.OTHER_COLORS };

    @Override
    public int compareTo(Object other) {
        // Any argument that is not a ColorResource fails this cast with ClassCastException before
        // any field is compared.
        return compareFields((ColorResource) other);
    }

    public boolean isSetResourceId() {
        return this.resourceId != null;
    }

    /**
     * Passing true does nothing, because presence of the object fields is just non-null; passing
     * false clears the field to null.
     */
    public void setResourceIdIsSet(boolean value) {
        if (!value) {
            this.resourceId = null;
        }
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    public boolean isSetColorValue() {
        return this.colorValue != null;
    }

    public void setColorValueIsSet(boolean value) {
        if (!value) {
            this.colorValue = null;
        }
    }

    public boolean isSetDownloadTimes() {
        // Bit 0 of the bitfield is the only record that downloadTimes was set, because the field
        // is a primitive.
        return EncodingUtils.testBit(__isset_bitfield, 0);
    }

    public void setDownloadTimesIsSet(boolean value) {
        // setBit returns a new byte, so the result must be stored back for the flag to stick.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, 0, value);
    }

    public boolean isSetPublishTime() {
        return EncodingUtils.testBit(__isset_bitfield, 1);
    }

    public void setPublishTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, 1, value);
    }

    public boolean isSetGroupName() {
        return this.groupName != null;
    }

    public void setGroupNameIsSet(boolean value) {
        if (!value) {
            this.groupName = null;
        }
    }

    public boolean isSetOtherColors() {
        return this.otherColors != null;
    }

    public void setOtherColorsIsSet(boolean value) {
        if (!value) {
            this.otherColors = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Only ColorResource instances, including subclasses, can compare equal; any other type
        // and null give false.
        if (that == null)
            return false;
        if (that instanceof ColorResource)
            return this.fieldsEqual((ColorResource) that);
        return false;
    }

    /**
     * For each object field, both sides must be absent, or both present and equal; one present and
     * one absent gives false.
     */
    public boolean fieldsEqual(ColorResource that) {
        if (that == null)
            return false;
        boolean this_present_resourceId = this.isSetResourceId();
        boolean that_present_resourceId = that.isSetResourceId();
        if (this_present_resourceId || that_present_resourceId) {
            if (!(this_present_resourceId && that_present_resourceId))
                return false;
            if (!this.resourceId.equals(that.resourceId))
                return false;
        }
        boolean this_present_name = this.isSetName();
        boolean that_present_name = that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }
        boolean this_present_colorValue = this.isSetColorValue();
        boolean that_present_colorValue = that.isSetColorValue();
        if (this_present_colorValue || that_present_colorValue) {
            if (!(this_present_colorValue && that_present_colorValue))
                return false;
            if (!this.colorValue.equals(that.colorValue))
                return false;
        }
        // The two longs are compared by value only, so their isset bits do not affect equality. An
        // unset 0 equals a set 0.
        if (this.downloadTimes != that.downloadTimes)
            return false;
        if (this.publishTime != that.publishTime)
            return false;
        boolean this_present_groupName = this.isSetGroupName();
        boolean that_present_groupName = that.isSetGroupName();
        if (this_present_groupName || that_present_groupName) {
            if (!(this_present_groupName && that_present_groupName))
                return false;
            if (!this.groupName.equals(that.groupName))
                return false;
        }
        boolean this_present_otherColors = this.isSetOtherColors();
        boolean that_present_otherColors = that.isSetOtherColors();
        if (this_present_otherColors || that_present_otherColors) {
            if (!(this_present_otherColors && that_present_otherColors))
                return false;
            // Map equality follows Map.equals: the same key set, with equal values for each key,
            // in any order.
            if (!this.otherColors.equals(that.otherColors))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
		return 0;
    }

    /**
     * Fields are compared in id order and the first non-zero result wins. Within each field,
     * presence is compared before value.
     */
    public int compareFields(ColorResource other) {
        int lastComparison = 0;
        // When the runtime classes differ, the result comes from the class names alone.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Absent sorts before present: if this resourceId is null and the other's is set,
        // Boolean.FALSE.compareTo(true) gives -1.
        lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(other.isSetResourceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResourceId()) {
            lastComparison = TBaseHelper.compareTo(this.resourceId, other.resourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetColorValue()).compareTo(other.isSetColorValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetColorValue()) {
            lastComparison = TBaseHelper.compareTo(this.colorValue, other.colorValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals, this comparison does look at the isset bits of the longs, so an unset 0
        // sorts before a set 0.
        lastComparison = Boolean.valueOf(isSetDownloadTimes()).compareTo(other.isSetDownloadTimes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDownloadTimes()) {
            lastComparison = TBaseHelper.compareTo(this.downloadTimes, other.downloadTimes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPublishTime()).compareTo(other.isSetPublishTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublishTime()) {
            lastComparison = TBaseHelper.compareTo(this.publishTime, other.publishTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroupName()).compareTo(other.isSetGroupName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupName()) {
            lastComparison = TBaseHelper.compareTo(this.groupName, other.groupName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOtherColors()).compareTo(other.isSetOtherColors());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOtherColors()) {
            lastComparison = TBaseHelper.compareTo(this.otherColors, other.otherColors);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // 按协议对应的 scheme 从协议读取本结构
    @Override
    public void read(TProtocol iprot) throws TException {
        // A fresh scheme object is made for each call. If the protocol's scheme class is neither
        // of the two registered, get returns null and the call throws NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // 按协议对应的 scheme 将本结构写入协议
    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup as read; the scheme's write writes this object out.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The format is TColorResource(resourceId:..., name:..., ...), with null written out for
        // absent strings.
        StringBuilder sb = new StringBuilder("TColorResource(");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("colorValue:");
        if (this.colorValue == null) {
            sb.append("null");
        } else {
            sb.append(this.colorValue);
        }
        sb.append(", ");
        sb.append("downloadTimes:");
        // The longs are printed even when their isset bit is clear, so an unset counter shows as
        // 0.
        sb.append(this.downloadTimes);
        sb.append(", ");
        sb.append("publishTime:");
        sb.append(this.publishTime);
        sb.append(", ");
        sb.append("groupName:");
        if (this.groupName == null) {
            sb.append("null");
        } else {
            sb.append(this.groupName);
        }
        // otherColors is added only when present, so a record without it ends right after
        // groupName.
        if (isSetOtherColors()) {
            sb.append(", ");
            sb.append("otherColors:");
            if (this.otherColors == null) {
                sb.append("null");
            } else {
                sb.append(this.otherColors);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so the calls made before writing and after reading never throw from here.
     */
    public void validate() throws TException {
    }

    /**
     * Each getScheme call returns a new, stateless scheme instance.
     */
    private static class ColorResourceStandardSchemeFactory implements SchemeFactory {

        @Override
        public ColorResourceStandardScheme getScheme() {
            return new ColorResourceStandardScheme();
        }
    }

    private static class ColorResourceTupleSchemeFactory implements SchemeFactory {

        @Override
        public ColorResourceTupleScheme getScheme() {
            return new ColorResourceTupleScheme();
        }
    }

    /**
     * Pairs each field's Thrift id with its name. The declaration order is also the EnumMap order
     * used for metadata.
     */
    public static enum ColorResourceField {
        RESOURCE_ID((short) 1, "resourceId"), NAME((short) 2, "name"), COLOR_VALUE((short) 3, "colorValue"), DOWNLOAD_TIMES((short) 4, "downloadTimes"), PUBLISH_TIME((short) 5, "publishTime"), GROUP_NAME((short) 6, "groupName"), OTHER_COLORS((short) 7, "otherColors");

        /**
         * Maps each field name to its constant; it is filled once when the enum is loaded.
         */
        private static final Map<String, ColorResourceField> byName = new HashMap<String, ColorResourceField>();

        static {
            for (ColorResourceField field : EnumSet.allOf(ColorResourceField.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        ColorResourceField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    private static class ColorResourceStandardScheme extends StandardScheme<ColorResource> {

        // 逐字段读取，类型不符或未知的字段跳过
        @Override
        public void read(TProtocol iprot, ColorResource struct) throws TException {
            TField schemeField;
            // The struct and field begin/end calls must pair up in this order so that framing
            // protocols stay aligned.
            iprot.readStructBegin();
            while (true) {
                // The loop reads fields in whatever order they arrive and ends only on a STOP
                // field, so missing fields simply stay as they were.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Any id outside 1 to 7 falls to the default branch and is skipped, so unknown
                // fields from newer writers are read past and dropped.
                switch (schemeField.id) {
                    case 1:
                        // A known id with the wrong wire type is skipped instead of read, which
                        // leaves that field unchanged.
                        if (schemeField.type == TType.STRING) {
                            struct.resourceId = iprot.readString();
                            struct.setResourceIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.STRING) {
                            struct.colorValue = iprot.readString();
                            struct.setColorValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.I64) {
                            struct.downloadTimes = iprot.readI64();
                            // The presence bit has to be set by hand here, because a primitive
                            // read leaves no null-based trace.
                            struct.setDownloadTimesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.I64) {
                            struct.publishTime = iprot.readI64();
                            struct.setPublishTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == TType.STRING) {
                            struct.groupName = iprot.readString();
                            struct.setGroupNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.MAP) {
                            TMap mapBegin = iprot.readMapBegin();
                            // The capacity is twice the announced size. For example, a map of 3
                            // entries starts with capacity 6, and a size of 0 gives an empty map
                            // that still counts as present.
                            struct.otherColors = new HashMap<String, String>(2 * mapBegin.size);
                            for (int i = 0; i < mapBegin.size; ++i) {
                                String key;
                                String value;
                                key = iprot.readString();
                                value = iprot.readString();
                                // A repeated key overwrites the earlier value, so the map may end
                                // up with fewer entries than the size announced.
                                struct.otherColors.put(key, value);
                            }
                            iprot.readMapEnd();
                            struct.setOtherColorsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd runs after every field, whether it was read or skipped.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs only after the whole struct, including its STOP marker, has been
            // consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ColorResource struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            // Null strings are left off the wire, and a reader then treats them as absent.
            if (struct.resourceId != null) {
                oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
                oprot.writeString(struct.resourceId);
                oprot.writeFieldEnd();
            }
            if (struct.name != null) {
                oprot.writeFieldBegin(NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            if (struct.colorValue != null) {
                oprot.writeFieldBegin(COLOR_VALUE_FIELD_DESC);
                oprot.writeString(struct.colorValue);
                oprot.writeFieldEnd();
            }
            // Both longs are always written, even when their isset bits are clear, so a reader
            // sees an unset counter as a set 0.
            oprot.writeFieldBegin(DOWNLOAD_TIMES_FIELD_DESC);
            oprot.writeI64(struct.downloadTimes);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PUBLISH_TIME_FIELD_DESC);
            oprot.writeI64(struct.publishTime);
            oprot.writeFieldEnd();
            if (struct.groupName != null) {
                oprot.writeFieldBegin(GROUP_NAME_FIELD_DESC);
                oprot.writeString(struct.groupName);
                oprot.writeFieldEnd();
            }
            if (struct.otherColors != null) {
                // This test is the same non-null check as the one just above, so it always passes
                // once reached.
                if (struct.isSetOtherColors()) {
                    oprot.writeFieldBegin(OTHER_COLORS_FIELD_DESC);
                    // The map header carries the key type, the value type and the entry count, and
                    // the reader uses the count to know how many pairs follow.
                    oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.otherColors.size()));
                    for (Map.Entry<String, String> entry : struct.otherColors.entrySet()) {
                        oprot.writeString(entry.getKey());
                        oprot.writeString(entry.getValue());
                    }
                    oprot.writeMapEnd();
                    oprot.writeFieldEnd();
                }
            }
            // The STOP field is what ends the read loop on the other side; without it the reader
            // would go on reading past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * The compact form writes no field ids or type codes. Reader and writer must agree on the bit
     * positions and on the order in which values are written.
     */
    private static class ColorResourceTupleScheme extends TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            writeTo(prot, (ColorResource) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            readFrom(prot, (ColorResource) struct);
        }

        // 先写出各字段是否存在的位集，再依次写出已设置的字段
        public void writeTo(TProtocol oprot, ColorResource struct) throws TException {
            // This scheme works only with a TTupleProtocol; any other protocol fails this cast.
            TTupleProtocol outgoing = (TTupleProtocol) oprot;
            BitSet optionals = new BitSet();
            // Bit i stands for the field in position i in id order, so resourceId is bit 0 and
            // otherColors is bit 6.
            if (struct.isSetResourceId()) {
                optionals.set(0);
            }
            if (struct.isSetName()) {
                optionals.set(1);
            }
            if (struct.isSetColorValue()) {
                optionals.set(2);
            }
            // Here the isset bit decides, so unlike the standard scheme an unset counter is not
            // sent at all.
            if (struct.isSetDownloadTimes()) {
                optionals.set(3);
            }
            if (struct.isSetPublishTime()) {
                optionals.set(4);
            }
            if (struct.isSetGroupName()) {
                optionals.set(5);
            }
            if (struct.isSetOtherColors()) {
                optionals.set(6);
            }
            // All seven bits are written even when none is set. For example, if only name and
            // publishTime are set, bits 1 and 4 are on and then one string and one i64 follow.
            outgoing.writeBitSet(optionals, 7);
            // Values follow in bit order, and only for set bits; readFrom reads them back in the
            // same order.
            if (struct.isSetResourceId()) {
                outgoing.writeString(struct.resourceId);
            }
            if (struct.isSetName()) {
                outgoing.writeString(struct.name);
            }
            if (struct.isSetColorValue()) {
                outgoing.writeString(struct.colorValue);
            }
            if (struct.isSetDownloadTimes()) {
                outgoing.writeI64(struct.downloadTimes);
            }
            if (struct.isSetPublishTime()) {
                outgoing.writeI64(struct.publishTime);
            }
            if (struct.isSetGroupName()) {
                outgoing.writeString(struct.groupName);
            }
            if (struct.isSetOtherColors()) {
                // The map is sent as a plain i32 count followed by key/value string pairs, with no
                // type header.
                outgoing.writeI32(struct.otherColors.size());
                for (Map.Entry<String, String> entry : struct.otherColors.entrySet()) {
                    outgoing.writeString(entry.getKey());
                    outgoing.writeString(entry.getValue());
                }
            }
        }

        public void readFrom(TProtocol iprot, ColorResource struct) throws TException {
            TTupleProtocol incoming = (TTupleProtocol) iprot;
            // The width must be 7 to match writeTo; any other width would misread the presence
            // bits and every value after them.
            BitSet incoming0 = incoming.readBitSet(7);
            if (incoming0.get(0)) {
                struct.resourceId = incoming.readString();
                struct.setResourceIdIsSet(true);
            }
            if (incoming0.get(1)) {
                struct.name = incoming.readString();
                struct.setNameIsSet(true);
            }
            if (incoming0.get(2)) {
                struct.colorValue = incoming.readString();
                struct.setColorValueIsSet(true);
            }
            if (incoming0.get(3)) {
                struct.downloadTimes = incoming.readI64();
                struct.setDownloadTimesIsSet(true);
            }
            if (incoming0.get(4)) {
                struct.publishTime = incoming.readI64();
                struct.setPublishTimeIsSet(true);
            }
            if (incoming0.get(5)) {
                struct.groupName = incoming.readString();
                struct.setGroupNameIsSet(true);
            }
            if (incoming0.get(6)) {
                // The TMap is built locally only to carry the i32 count, with both types fixed to
                // string. A negative count makes the HashMap constructor throw
                // IllegalArgumentException.
                TMap mapBegin = new TMap(TType.STRING, TType.STRING, incoming.readI32());
                struct.otherColors = new HashMap<String, String>(2 * mapBegin.size);
                for (int i = 0; i < mapBegin.size; ++i) {
                    String key;
                    String value;
                    key = incoming.readString();
                    value = incoming.readString();
                    struct.otherColors.put(key, value);
                }
                // Setting presence to true is a no-op for the map; presence comes from the
                // assignment just above.
                struct.setOtherColorsIsSet(true);
            }
        }
    }
}
