/*
 * Holds a Thrift struct of six string fields and one int field, and moves it to and from the wire
 * in two encodings. read and write pick a scheme factory by the protocol's scheme class. The
 * standard scheme tags each field with the id and type code from the static descriptors and ends
 * with a stop marker. The tuple scheme writes a 7-bit presence set and then the present values in
 * a fixed order. A string field counts as present when it is non-null, while jumpType's presence
 * is a bit in a private byte that the readers set and that plain field assignment does not touch.
 * isEqualTo, compareFields and toString all walk the fields in id order 1 to 7.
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
 * Thrift struct {@code TWebResource}: a web resource with its name, images, jump type and link.
 */
public class WebResource implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * Struct name passed to writeStructBegin by the standard writer. Each descriptor below pairs a
     * wire name with a type code and the field id that the standard reader's switch matches on, so
     * changing an id here must be mirrored in the case labels and in WebResourceField.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TWebResource");
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField PREVIEW_FIELD_DESC = new org.apache.thrift.protocol.TField("preview", (byte) 11, (short) 3);
    private static final org.apache.thrift.protocol.TField ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("icon", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.TField DAILY_ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("dailyIcon", (byte) 11, (short) 5);
    /**
     * jumpType is the only descriptor with type code 8, which the reader decodes with readI32;
     * every other field uses 11 and readString.
     */
    private static final org.apache.thrift.protocol.TField JUMP_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("jumpType", (byte) 8, (short) 6);
    private static final org.apache.thrift.protocol.TField LINK_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("linkUrl", (byte) 11, (short) 7);

    /**
     * Keyed by the class a protocol reports from getScheme(). read and write fetch their factory
     * from here, and only the standard and tuple scheme classes are registered, so a protocol
     * reporting any other scheme class gets null back from this map.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new WebResourceStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new WebResourceTupleSchemeFactory());
    }

    public static final Map<WebResourceField, org.apache.thrift.meta_data.FieldMetaData> METADATA_MAP;
    static {
        // The EnumMap keeps its entries in enum declaration order, which matches field ids 1 to 7.
        // Every entry carries requirement code 3 and a value type code equal to the one in the
        // matching TField descriptor.
        Map<WebResourceField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<WebResourceField, org.apache.thrift.meta_data.FieldMetaData>(WebResourceField.class);
        tmpMap.put(WebResourceField.ID, new org.apache.thrift.meta_data.FieldMetaData("id", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(WebResourceField.NAME, new org.apache.thrift.meta_data.FieldMetaData("name", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(WebResourceField.PREVIEW, new org.apache.thrift.meta_data.FieldMetaData("preview", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(WebResourceField.ICON, new org.apache.thrift.meta_data.FieldMetaData("icon", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(WebResourceField.DAILY_ICON, new org.apache.thrift.meta_data.FieldMetaData("dailyIcon", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(WebResourceField.JUMP_TYPE, new org.apache.thrift.meta_data.FieldMetaData("jumpType", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(WebResourceField.LINK_URL, new org.apache.thrift.meta_data.FieldMetaData("linkUrl", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        // Wrapped read-only before it is published, then registered in Thrift's global struct
        // metadata registry under this class, so library code can look up the field metadata by
        // class.
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(WebResource.class, (Map) METADATA_MAP);
    }

    /**
     * Each string field counts as set exactly when it is non-null; no separate flag exists for
     * these fields.
     */
    public String id;
    public String name;
    public String preview;
    public String icon;
    public String dailyIcon;
    /**
     * A primitive cannot be null, so its set state lives in bit __JUMPTYPE_ISSET_ID of
     * __isset_bitfield. Assigning this public field directly leaves that bit untouched.
     */
    public int jumpType;
    public String linkUrl;

    /**
     * Leaves every string null and jumpType at 0 with its bit clear, so every isSet method returns
     * false. isEqualTo and the standard writer still use jumpType's value of 0.
     */
    public WebResource() {
    }

    @Override
    public int compareTo(Object other) {
        // The cast means a non-WebResource argument throws ClassCastException, and a null argument
        // fails inside compareFields at other.getClass().
        return compareFields((WebResource) other);
    }

    public String getId() {
        return this.id;
    }

    // Returns true if field id is set (has been assigned a value) and false otherwise
    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * Passing true does nothing, because a string field is set just by being non-null; passing
     * false clears the value to null. The name, preview, icon, dailyIcon and linkUrl setters
     * follow the same rule, so the readers' calls with true after assigning a value change
     * nothing.
     */
    public void setIdIsSet(boolean s) {
        if (!s) {
            this.id = null;
        }
    }

    public String getName() {
        return this.name;
    }

    // Returns true if field name is set (has been assigned a value) and false otherwise
    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean s) {
        if (!s) {
            this.name = null;
        }
    }

    public String getPreview() {
        return this.preview;
    }

    // Returns true if field preview is set (has been assigned a value) and false otherwise
    public boolean isSetPreview() {
        return this.preview != null;
    }

    public void setPreviewIsSet(boolean s) {
        if (!s) {
            this.preview = null;
        }
    }

    public String getIcon() {
        return this.icon;
    }

    // Returns true if field icon is set (has been assigned a value) and false otherwise
    public boolean isSetIcon() {
        return this.icon != null;
    }

    public void setIconIsSet(boolean s) {
        if (!s) {
            this.icon = null;
        }
    }

    public String getDailyIcon() {
        return this.dailyIcon;
    }

    // Returns true if field dailyIcon is set (has been assigned a value) and false otherwise
    public boolean isSetDailyIcon() {
        return this.dailyIcon != null;
    }

    public void setDailyIconIsSet(boolean s) {
        if (!s) {
            this.dailyIcon = null;
        }
    }

    public int getJumpType() {
        return this.jumpType;
    }

    // Returns true if field jumpType is set (has been assigned a value) and false otherwise
    public boolean isSetJumpType() {
        // Tests bit 0 of the private byte rather than the value, so a jumpType of 0 can be either
        // set or unset. For example, after a read that decoded 0, the bit is 1 and this returns
        // true.
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __JUMPTYPE_ISSET_ID);
    }

    public void setJumpTypeIsSet(boolean s) {
        // Only flips the bit; clearing it leaves the int value as it is.
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __JUMPTYPE_ISSET_ID, s);
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    // Returns true if field linkUrl is set (has been assigned a value) and false otherwise
    public boolean isSetLinkUrl() {
        return this.linkUrl != null;
    }

    public void setLinkUrlIsSet(boolean s) {
        if (!s) {
            this.linkUrl = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof WebResource)
            return this.isEqualTo((WebResource) that);
        return false;
    }

    public boolean isEqualTo(WebResource that) {
        if (that == null)
            return false;

        // The "true &&" prefix has no effect. A field matches when both sides are unset, or when
        // both are set and String.equals holds; if only one side is set, the result is false.
        // Example: this.id is "a" and that.id is null, so thisPresent is true, thatPresent is
        // false, and the method returns false.
        boolean thisPresentId = true && this.isSetId();
        boolean thatPresentId = true && that.isSetId();
        if (thisPresentId || thatPresentId) {
            if (!(thisPresentId && thatPresentId))
                return false;
            if (!this.id.equals(that.id))
                return false;
        }

        boolean thisPresentName = true && this.isSetName();
        boolean thatPresentName = true && that.isSetName();
        if (thisPresentName || thatPresentName) {
            if (!(thisPresentName && thatPresentName))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        boolean thisPresentPreview = true && this.isSetPreview();
        boolean thatPresentPreview = true && that.isSetPreview();
        if (thisPresentPreview || thatPresentPreview) {
            if (!(thisPresentPreview && thatPresentPreview))
                return false;
            if (!this.preview.equals(that.preview))
                return false;
        }

        boolean thisPresentIcon = true && this.isSetIcon();
        boolean thatPresentIcon = true && that.isSetIcon();
        if (thisPresentIcon || thatPresentIcon) {
            if (!(thisPresentIcon && thatPresentIcon))
                return false;
            if (!this.icon.equals(that.icon))
                return false;
        }

        boolean thisPresentDailyIcon = true && this.isSetDailyIcon();
        boolean thatPresentDailyIcon = true && that.isSetDailyIcon();
        if (thisPresentDailyIcon || thatPresentDailyIcon) {
            if (!(thisPresentDailyIcon && thatPresentDailyIcon))
                return false;
            if (!this.dailyIcon.equals(that.dailyIcon))
                return false;
        }

        // Both flags are fixed to true, so jumpType is always compared by value and its isset bit
        // is ignored. Two instances holding 0, one marked set and one not, pass this step.
        boolean thisPresentJumpType = true;
        boolean thatPresentJumpType = true;
        if (thisPresentJumpType || thatPresentJumpType) {
            if (!(thisPresentJumpType && thatPresentJumpType))
                return false;
            if (this.jumpType != that.jumpType)
                return false;
        }

        boolean thisPresentLinkUrl = true && this.isSetLinkUrl();
        boolean thatPresentLinkUrl = true && that.isSetLinkUrl();
        if (thisPresentLinkUrl || thatPresentLinkUrl) {
            if (!(thisPresentLinkUrl && thatPresentLinkUrl))
                return false;
            if (!this.linkUrl.equals(that.linkUrl))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The constant is the same for every instance, so instances that isEqualTo reports equal
        // always share a hash code, and hash-based collections put all instances in one bucket.
        return 0;
    }

    public int compareFields(WebResource other) {
        // The class names differ only when a subclass is involved; ordering by class name first
        // still gives such mixed pairs a defined order.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // For each field in id order, the unset side sorts first because Boolean false compares
        // below true. For example, this.id null and other.id "a" gives false.compareTo(true) = -1,
        // which is returned at once. Values are compared with TBaseHelper.compareTo only when both
        // sides are set, and the first nonzero result wins.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreview()).compareTo(other.isSetPreview());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreview()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preview, other.preview);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIcon()).compareTo(other.isSetIcon());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIcon()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.icon, other.icon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDailyIcon()).compareTo(other.isSetDailyIcon());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDailyIcon()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dailyIcon, other.dailyIcon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Here presence comes from the isset bit, not the value, so instances with equal jumpType
        // values but different bits return a nonzero result at this step.
        lastComparison = Boolean.valueOf(isSetJumpType()).compareTo(other.isSetJumpType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetJumpType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.jumpType, other.jumpType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLinkUrl()).compareTo(other.isSetLinkUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLinkUrl()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.linkUrl, other.linkUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when every field has the same presence on both sides and the same value
        // wherever it is set.
        return 0;
    }

    // Reads this struct with the scheme matching the protocol
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The protocol chooses the encoding: its getScheme() class selects the factory, the
        // factory builds a fresh scheme object on each call, and that scheme fills this instance
        // in place.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Writes this struct with the scheme matching the protocol
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order. A null string is shown as the text "null", and jumpType
        // is printed whatever its isset bit.
        StringBuilder sb = new StringBuilder("TWebResource(");

        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("preview:");
        if (this.preview == null) {
            sb.append("null");
        } else {
            sb.append(this.preview);
        }
        sb.append(", ");
        sb.append("icon:");
        if (this.icon == null) {
            sb.append("null");
        } else {
            sb.append(this.icon);
        }
        sb.append(", ");
        sb.append("dailyIcon:");
        if (this.dailyIcon == null) {
            sb.append("null");
        } else {
            sb.append(this.dailyIcon);
        }
        sb.append(", ");
        sb.append("jumpType:");
        sb.append(this.jumpType);
        sb.append(", ");
        sb.append("linkUrl:");
        if (this.linkUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.linkUrl);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so no field is required. The standard scheme still calls it, after the stop field
     * when reading and before any output when writing.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Hands out a new scheme object on every call; WebResourceTupleSchemeFactory below does the
     * same for the tuple encoding.
     */
    private static class WebResourceStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return getStandardScheme();
        }

        public WebResourceStandardScheme getStandardScheme() {
            return new WebResourceStandardScheme();
        }

    }

    private static class WebResourceStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            // Bridges the untyped TBase entry point to the typed overload below by casting, so any
            // other TBase type throws ClassCastException.
            write(oprot, (WebResource) struct);
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
            read(iprot, (WebResource) struct);
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot, WebResource struct) throws org.apache.thrift.TException {
            iprot.readStructBegin();
            // Reads field headers until the stop marker. Each header carries an id and a type
            // code, and the id picks the case below.
            while (true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                // type 0 marks the stop field
                if (schemeField.type == 0) {
                    break;
                }
                // A known id is decoded only when its wire type matches the declared one (11 for
                // strings, 8 for jumpType). A known id with another type, or an unknown id, is
                // skipped with TProtocolUtil.skip so the stream stays aligned. Fields absent from
                // the input keep whatever value the instance already held, because nothing is
                // reset before the loop.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.id = iprot.readString();
                            struct.setIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.preview = iprot.readString();
                            struct.setPreviewIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.icon = iprot.readString();
                            struct.setIconIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct.dailyIcon = iprot.readString();
                            struct.setDailyIconIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 8) {
                            struct.jumpType = iprot.readI32();
                            // Marks jumpType as set. Decoding is the only path here that sets the
                            // bit, and it does so even when the decoded value is 0.
                            struct.setJumpTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 11) {
                            struct.linkUrl = iprot.readString();
                            struct.setLinkUrlIsSet(true);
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
            // Runs after readStructEnd, so a validation failure would surface only after the whole
            // struct has been consumed.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, WebResource struct) throws org.apache.thrift.TException {
            // validate runs before writeStructBegin, so nothing is emitted if it throws.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null strings are left out entirely, so a reader sees them as absent and keeps its
            // own values for them.
            if (struct.id != null) {
                oprot.writeFieldBegin(ID_FIELD_DESC);
                oprot.writeString(struct.id);
                oprot.writeFieldEnd();
            }
            if (struct.name != null) {
                oprot.writeFieldBegin(NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            if (struct.preview != null) {
                oprot.writeFieldBegin(PREVIEW_FIELD_DESC);
                oprot.writeString(struct.preview);
                oprot.writeFieldEnd();
            }
            if (struct.icon != null) {
                oprot.writeFieldBegin(ICON_FIELD_DESC);
                oprot.writeString(struct.icon);
                oprot.writeFieldEnd();
            }
            if (struct.dailyIcon != null) {
                oprot.writeFieldBegin(DAILY_ICON_FIELD_DESC);
                oprot.writeString(struct.dailyIcon);
                oprot.writeFieldEnd();
            }
            // jumpType is written unconditionally, even when its bit is clear, so a
            // standard-scheme round trip always leaves the bit set on the reading side.
            oprot.writeFieldBegin(JUMP_TYPE_FIELD_DESC);
            oprot.writeI32(struct.jumpType);
            oprot.writeFieldEnd();
            if (struct.linkUrl != null) {
                oprot.writeFieldBegin(LINK_URL_FIELD_DESC);
                oprot.writeString(struct.linkUrl);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop. Without it, the reader would treat
            // the bytes that follow as more fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class WebResourceTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return getTupleScheme();
        }

        public WebResourceTupleScheme getTupleScheme() {
            return new WebResourceTupleScheme();
        }

    }

    /**
     * Compact encoding with no per-field headers: the reader knows the layout only from the bit
     * order, so the writer and the reader must list the fields in the same order.
     */
    private static class WebResourceTupleScheme extends org.apache.thrift.scheme.TupleScheme<WebResource> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, WebResource struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit i stands for the field with id i+1. Example: with only id and jumpType set, bits
            // 0 and 5 are on, and the output is the 7-bit set, then the id string, then the
            // jumpType int.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetName()) {
                optionals.set(1);
            }
            if (struct.isSetPreview()) {
                optionals.set(2);
            }
            if (struct.isSetIcon()) {
                optionals.set(3);
            }
            if (struct.isSetDailyIcon()) {
                optionals.set(4);
            }
            // Here jumpType follows its isset bit. A value assigned straight to the public field
            // without setJumpTypeIsSet(true) is therefore not sent by this scheme, whereas the
            // standard scheme always sends it.
            if (struct.isSetJumpType()) {
                optionals.set(5);
            }
            if (struct.isSetLinkUrl()) {
                optionals.set(6);
            }
            // Exactly 7 bits, matching readBitSet(7) on the reading side.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetId()) {
                oprot.writeString(struct.id);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetPreview()) {
                oprot.writeString(struct.preview);
            }
            if (struct.isSetIcon()) {
                oprot.writeString(struct.icon);
            }
            if (struct.isSetDailyIcon()) {
                oprot.writeString(struct.dailyIcon);
            }
            if (struct.isSetJumpType()) {
                oprot.writeI32(struct.jumpType);
            }
            if (struct.isSetLinkUrl()) {
                oprot.writeString(struct.linkUrl);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, WebResource struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Reads the values in the same order the writer emitted them. A clear bit leaves that
            // field's existing value in the instance unchanged.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.id = iprot.readString();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.preview = iprot.readString();
                struct.setPreviewIsSet(true);
            }
            if (incoming.get(3)) {
                struct.icon = iprot.readString();
                struct.setIconIsSet(true);
            }
            if (incoming.get(4)) {
                struct.dailyIcon = iprot.readString();
                struct.setDailyIconIsSet(true);
            }
            if (incoming.get(5)) {
                struct.jumpType = iprot.readI32();
                struct.setJumpTypeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.linkUrl = iprot.readString();
                struct.setLinkUrlIsSet(true);
            }
        }
    }

    /**
     * Fields enum
     */
    public enum WebResourceField {
        /**
         * The short ids equal the field ids in the TField descriptors and in the standard reader's
         * switch, and the names match the descriptor names.
         */
        ID((short) 1, "id"), NAME((short) 2, "name"), PREVIEW((short) 3, "preview"), ICON((short) 4, "icon"), DAILY_ICON((short) 5,
                "dailyIcon"), JUMP_TYPE((short) 6, "jumpType"), LINK_URL((short) 7, "linkUrl");

        /**
         * Filled once, when the enum class is initialized, from every constant and keyed by the
         * wire field name.
         */
        private static final Map<String, WebResourceField> BY_NAME = new HashMap<String, WebResourceField>();
        static {
            for (WebResourceField field : EnumSet.allOf(WebResourceField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        WebResourceField(short fid, String name) {
            this.thriftId = fid;
            this.fieldName = name;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    // isset id assignments

    private byte __isset_bitfield = 0;
    /**
     * Bit position of jumpType in __isset_bitfield. jumpType is the only primitive field, so only
     * this bit of the byte is used, and it starts clear in a new instance.
     */
    private static final int __JUMPTYPE_ISSET_ID = 0;
}
