/*
 * Holds a client's language, edition id, corporation id, timestamp and timezone as a Thrift
 * struct, and reads and writes it through Thrift protocols. read and write look up a serializer in
 * SCHEMES using the protocol's scheme class. The standard serializer writes tagged fields and
 * skips any it does not know. The tuple serializer writes a five-bit presence mask followed by the
 * set values. A string field counts as present when it is non-null, while timestamp and timezone
 * count as present through bits in issetBitfield, which their setters switch on. equals, compareTo
 * and toString all work from these same five fields.
 */
package com.nq.interfaces.userinfo;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Thrift struct {@code TClientInfo}: language, edition id, corporation id, timestamp and timezone of the client.
 */
@SuppressWarnings("all") 
public class ClientInfo implements Serializable , Cloneable ,Comparable,org.apache.thrift.TBase{
    /**
     * Struct name passed to writeStructBegin by the standard serializer.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TClientInfo");

    /**
     * Thrift type 11 is STRING, 10 is I64 and 8 is I32; the ids 1 to 5 must match the case labels
     * in the standard reader and the ids in ClientInfoField.
     */
    private static final org.apache.thrift.protocol.TField LANGUAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("language", (byte)11, (short)1);
    private static final org.apache.thrift.protocol.TField EDITION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("editionId", (byte)11, (short)2);
    private static final org.apache.thrift.protocol.TField CORPORATION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("corporationId", (byte)11, (short)3);
    private static final org.apache.thrift.protocol.TField TIMESTAMP_FIELD_DESC = new org.apache.thrift.protocol.TField("timestamp", (byte)10, (short)4);
    private static final org.apache.thrift.protocol.TField TIMEZONE_FIELD_DESC = new org.apache.thrift.protocol.TField("timezone", (byte)8, (short)5);


    /**
     * Maps a protocol's scheme class to the factory that serializes this struct for it; filled
     * once in the static block below and only read afterwards.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();


    static {
        // Thrift protocols generally report StandardScheme, while TTupleProtocol reports
        // TupleScheme, so these two entries cover both wire layouts.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new ClientInfoStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new ClientInfoTupleSchemeFactory());
    }

    /**
     * One constant per struct field, pairing its Thrift field id with its wire name; used as the
     * key of metaDataMap.
     */
    public enum ClientInfoField {
        LANGUAGE((short)1, "language"),
        EDITION_ID((short)2, "editionId"),
        CORPORATION_ID((short)3, "corporationId"),
        TIMESTAMP((short)4, "timestamp"),
        TIMEZONE((short)5, "timezone");

        /**
         * Lookup from wire name to constant, built once when the enum class loads, so each name
         * maps to exactly one constant.
         */
        private static final Map<String, ClientInfoField> BY_NAME = new HashMap<String, ClientInfoField>();

        static {
            for (ClientInfoField field : EnumSet.allOf(ClientInfoField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        ClientInfoField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }
        public String getFieldName() {
            return fieldName;
        }

    }

    /**
     * Per-field metadata registered with Thrift under this class; requirement type 3 is Thrift's
     * default requirement, which is neither required nor optional.
     */
    public static final Map<ClientInfoField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        Map<ClientInfoField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<ClientInfoField, org.apache.thrift.meta_data.FieldMetaData>(ClientInfoField.class);
        tmpMap.put(ClientInfoField.LANGUAGE, new org.apache.thrift.meta_data.FieldMetaData("language", (byte)3, 
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmpMap.put(ClientInfoField.EDITION_ID, new org.apache.thrift.meta_data.FieldMetaData("editionId", (byte)3, 
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmpMap.put(ClientInfoField.CORPORATION_ID, new org.apache.thrift.meta_data.FieldMetaData("corporationId", (byte)3, 
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmpMap.put(ClientInfoField.TIMESTAMP, new org.apache.thrift.meta_data.FieldMetaData("timestamp", (byte)3, 
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
        tmpMap.put(ClientInfoField.TIMEZONE, new org.apache.thrift.meta_data.FieldMetaData("timezone", (byte)3, 
                new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        // Wrapped as unmodifiable before it is published, so later callers cannot change the
        // registered metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally, so Thrift's metadata lookup can find it by ClientInfo.class.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ClientInfo.class, (Map) metaDataMap);
    }

    public String language;
    public String editionId;
    public String corporationId;
    public long timestamp;
    public int timezone;

    /**
     * Presence bits for the two primitive fields: bit 0 is timestamp and bit 1 is timezone. For
     * example, after setTimestamp and setTimezone the value is 0b11, which is 3.
     */
    private byte issetBitfield = 0;
    public ClientInfo() {
    }

    /**
     * Casts its argument, so passing a non-ClientInfo throws ClassCastException and passing null
     * fails inside compareToTyped.
     */
    @Override
    public int compareTo(Object another) {
        return compareToTyped((ClientInfo) another);
    }

    public ClientInfo setLanguage(String language) {
        this.language = language;
        return this;
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    /**
     * Passing true has no effect, because a string field's presence depends only on whether it is
     * non-null; passing false clears the value to null.
     */
    public void setLanguageIsSet(boolean value) {
        if (!value) {
            this.language = null;
        }
    }

    public ClientInfo setEditionId(String editionId) {
        this.editionId = editionId;
        return this;
    }

    public boolean isSetEditionId() {
        return this.editionId != null;
    }

    public void setEditionIdIsSet(boolean value) {
        if (!value) {
            this.editionId = null;
        }
    }

    public ClientInfo setCorporationId(String corporationId) {
        this.corporationId = corporationId;
        return this;
    }

    public boolean isSetCorporationId() {
        return this.corporationId != null;
    }

    public void setCorporationIdIsSet(boolean value) {
        if (!value) {
            this.corporationId = null;
        }
    }

    /**
     * Unlike the string setters, this also records presence, so isSetTimestamp becomes true even
     * when the value is 0.
     */
    public ClientInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    public boolean isSetTimestamp() {
        return EncodingUtils.testBit(issetBitfield, 0);
    }

    /**
     * Only the timestamp bit changes; the stored timestamp value is kept when the bit is cleared.
     */
    public void setTimestampIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
    }

    /**
     * Records presence in bit 1 as well as storing the value, so a timezone of 0 still counts as
     * set.
     */
    public ClientInfo setTimezone(int timezone) {
        this.timezone = timezone;
        setTimezoneIsSet(true);
        return this;
    }

    public boolean isSetTimezone() {
        return EncodingUtils.testBit(issetBitfield, 1);
    }

    public void setTimezoneIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ClientInfo)
            return this.deepEquals((ClientInfo)that);
        return false;
    }

    /**
     * Two string fields match when both are null, or when both are non-null and equal. A null on
     * only one side makes the objects unequal.
     */
    public boolean deepEquals(ClientInfo that) {
        boolean result = false;
        if (that == null)
            return result;

        boolean this_present_language = this.isSetLanguage();
        boolean that_present_language = that.isSetLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language))
                return result;
            if (!this.language.equals(that.language))
                return result;
        }

        boolean this_present_editionId = this.isSetEditionId();
        boolean that_present_editionId = that.isSetEditionId();
        if (this_present_editionId || that_present_editionId) {
            if (!(this_present_editionId && that_present_editionId))
                return result;
            if (!this.editionId.equals(that.editionId))
                return result;
        }

        boolean this_present_corporationId = this.isSetCorporationId();
        boolean that_present_corporationId = that.isSetCorporationId();
        if (this_present_corporationId || that_present_corporationId) {
            if (!(this_present_corporationId && that_present_corporationId))
                return result;
            if (!this.corporationId.equals(that.corporationId))
                return result;
        }

        // Timestamp and timezone are always treated as present, so they are compared by value
        // alone and their presence bits are ignored. An unset timestamp therefore equals one
        // explicitly set to 0.
        boolean this_present_timestamp = true;
        boolean that_present_timestamp = true;
        if (this_present_timestamp || that_present_timestamp) {
            if (!(this_present_timestamp && that_present_timestamp))
                return result;
            if (this.timestamp != that.timestamp)
                return result;
        }

        boolean this_present_timezone = true;
        boolean that_present_timezone = true;
        if (this_present_timezone || that_present_timezone) {
            if (!(this_present_timezone && that_present_timezone))
                return result;
            if (this.timezone != that.timezone)
                return result;
        }

        result = true;
        return result;
    }

    /**
     * Returns the same value for every instance, so objects that equals accepts always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares the fields in id order: language, edition id, corporation id, timestamp, timezone.
     * For each field, presence is checked first, and an unset field sorts before a set one because
     * false compares below true. For example, if this has no language and other does, the result
     * is -1. Values are compared only when both sides have the field.
     */
    public int compareToTyped(ClientInfo other) {
        int lastComparison = 0;

        // A subclass instance is ordered by class name before any field is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(other.isSetLanguage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLanguage()) {
            lastComparison = TBaseHelper.compareTo(this.language, other.language);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEditionId()).compareTo(other.isSetEditionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEditionId()) {
            lastComparison = TBaseHelper.compareTo(this.editionId, other.editionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCorporationId()).compareTo(other.isSetCorporationId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCorporationId()) {
            lastComparison = TBaseHelper.compareTo(this.corporationId, other.corporationId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike deepEquals, the primitive fields here are ordered by their presence bits first
        // and by value second.
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimezone()).compareTo(other.isSetTimezone());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimezone()) {
            lastComparison = TBaseHelper.compareTo(this.timezone, other.timezone);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // Picks the serializer that matches the protocol's wire layout; a scheme class with no
        // entry in SCHEMES gives null here.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * String fields that are null print as "null", and the primitives always print their value,
     * whether or not their bit is set.
     */
    @Override
    public String toString() {
        StringBuilder bean = new StringBuilder("TClientInfo(");
        bean.append("language:");
        if (this.language == null) {
            bean.append("null");
        } else {
            bean.append(this.language);
        }
        bean.append(", ");
        bean.append("editionId:");
        if (this.editionId == null) {
            bean.append("null");
        } else {
            bean.append(this.editionId);
        }
        bean.append(", ");
        bean.append("corporationId:");
        if (this.corporationId == null) {
            bean.append("null");
        } else {
            bean.append(this.corporationId);
        }
        bean.append(", ");
        bean.append("timestamp:");
        bean.append(this.timestamp);
        bean.append(", ");
        bean.append("timezone:");
        bean.append(this.timezone);
        bean.append(")");
        return bean.toString();
    }

    /**
     * Has no checks, so both serializers accept any combination of present and absent fields.
     */
    public void validate() throws TException {
    }

    /**
     * Each getScheme call builds a new serializer; the serializer classes have no fields, so a
     * fresh one per call holds no state.
     */
    private static class ClientInfoStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public ClientInfoStandardScheme createScheme() {
            return new ClientInfoStandardScheme();
        }

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return createScheme();
		}
    }

    private static class ClientInfoStandardScheme extends org.apache.thrift.scheme.StandardScheme<ClientInfo> {

        /**
         * Fields are read in whatever order the input sends them until a STOP marker arrives.
         * Fields missing from the input keep the value this object already held, because nothing
         * is reset before reading.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, ClientInfo struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
                    break;
                }
                // A known id with an unexpected wire type is skipped in the same way as an unknown
                // id. This lets data from a struct with different fields still be read.
                switch (schemeField.id) {
                    case 1: // LANGUAGE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.language = iprot.readString();
                            struct.setLanguageIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // EDITION_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.editionId = iprot.readString();
                            struct.setEditionIdIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CORPORATION_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.corporationId = iprot.readString();
                            struct.setCorporationIdIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // TIMESTAMP
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.timestamp = iprot.readI64();
                            struct.setTimestampIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TIMEZONE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.timezone = iprot.readI32();
                            struct.setTimezoneIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, ClientInfo struct) throws TException {
            struct.validate();

            // String fields are written only when they are non-null.
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.language != null) {
                oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
                oprot.writeString(struct.language);
                oprot.writeFieldEnd();
            }
            if (struct.editionId != null) {
                oprot.writeFieldBegin(EDITION_ID_FIELD_DESC);
                oprot.writeString(struct.editionId);
                oprot.writeFieldEnd();
            }
            if (struct.corporationId != null) {
                oprot.writeFieldBegin(CORPORATION_ID_FIELD_DESC);
                oprot.writeString(struct.corporationId);
                oprot.writeFieldEnd();
            }
            // Timestamp and timezone are written on every call, whatever their presence bits say,
            // so a freshly built object sends 0 for both.
            oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            oprot.writeI64(struct.timestamp);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TIMEZONE_FIELD_DESC);
            oprot.writeI32(struct.timezone);
            oprot.writeFieldEnd();
            // The STOP marker ends the field loop in the standard reader.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ClientInfoTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

        public ClientInfoTupleScheme createScheme() {
            return new ClientInfoTupleScheme();
        }

		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return createScheme();
		}
    }

    /**
     * Writes no field ids or types, so the writer and the reader must use the same bit numbering
     * and the same value order.
     */
    private static class ClientInfoTupleScheme extends org.apache.thrift.scheme.TupleScheme<ClientInfo> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, ClientInfo struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i is set when the field with id i+1 is present. For example, if only language
            // and timestamp are set, bits 0 and 3 are set, and one string and then one i64 follow.
            BitSet optionals = new BitSet();
            if (struct.isSetLanguage()) {
                optionals.set(0);
            }
            if (struct.isSetEditionId()) {
                optionals.set(1);
            }
            if (struct.isSetCorporationId()) {
                optionals.set(2);
            }
            if (struct.isSetTimestamp()) {
                optionals.set(3);
            }
            if (struct.isSetTimezone()) {
                optionals.set(4);
            }
            // The width 5 must equal the width passed to readBitSet on the reading side.
            oprot.writeBitSet(optionals, 5);
            // Values follow in the same order as the bits, and only for present fields, so absent
            // fields take no space.
            if (struct.isSetLanguage()) {
                oprot.writeString(struct.language);
            }
            if (struct.isSetEditionId()) {
                oprot.writeString(struct.editionId);
            }
            if (struct.isSetCorporationId()) {
                oprot.writeString(struct.corporationId);
            }
            if (struct.isSetTimestamp()) {
                oprot.writeI64(struct.timestamp);
            }
            if (struct.isSetTimezone()) {
                oprot.writeI32(struct.timezone);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ClientInfo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The reader consumes values in bit order, so each read must line up with a value the
            // writer emitted for the same bit.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.language = iprot.readString();
                struct.setLanguageIsSet(true);
            }
            if (incoming.get(1)) {
                struct.editionId = iprot.readString();
                struct.setEditionIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.corporationId = iprot.readString();
                struct.setCorporationIdIsSet(true);
            }
            // Unlike the standard writer, the tuple layout sends timestamp and timezone only when
            // their presence bits are set; otherwise the receiver keeps its existing values.
            if (incoming.get(3)) {
                struct.timestamp = iprot.readI64();
                struct.setTimestampIsSet(true);
            }
            if (incoming.get(4)) {
                struct.timezone = iprot.readI32();
                struct.setTimezoneIsSet(true);
            }
        }
    }

}
