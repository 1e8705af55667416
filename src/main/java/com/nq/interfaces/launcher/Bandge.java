/*
 * Holds five values (two strings, two 64-bit numbers and an optional 32-bit number) and moves them
 * across an Apache Thrift protocol. read and write look up a scheme factory by the protocol's
 * scheme class. The standard scheme walks tagged fields until a stop marker, while the tuple
 * scheme sends a five-bit presence mask followed only by the values that are present. Presence is
 * tracked two ways: the strings count as set when non-null, and the three numbers use bits in one
 * shared byte. Readers set those bits after each value, and equality, ordering, toString and both
 * schemes consult them.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * compareTo takes a raw Object and casts it, so comparing against anything that is not a Bandge
 * throws ClassCastException.
 */
public class Bandge implements Serializable, Cloneable, Comparable, TBase {

    /**
     * The standard writer passes this descriptor to writeStructBegin; toString prints the same
     * name as a literal prefix.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TBandge");

    /**
     * Each descriptor pairs a field name with its type code and numeric id. The standard writer
     * emits it before the value, and readFields matches on the same id and type, so the two must
     * stay in step.
     */
    private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte)
            11, (short) 1);
    private static final TField JUMP_URL_FIELD_DESC = new TField("jumpUrl", (byte) 11,
            (short) 2);
    private static final TField START_TIME_FIELD_DESC = new TField("startTime", (byte)
            10, (short) 3);
    private static final TField EXPIR_TIME_FIELD_DESC = new TField("expirTime", (byte)
            10, (short) 4);
    /**
     * Id 5 with type code 8, the i32 code that readFields checks before reading cornerType.
     */
    private static final TField CORNER_TYPE_FIELD_DESC = new TField("cornerType", (byte)
            8, (short) 5);

    /**
     * Keyed by scheme class. read() and write() pick the read or write path from this map.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new
            HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        // Only these two scheme classes are registered, so read and write work only with protocols
        // whose getScheme returns one of them.
        SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory());
    }

    public String resourceId;
    public String jumpUrl;
    public long startTime;
    public long expirTime;
    /**
     * The value 0 cannot be told apart from absent by value alone, so presence is kept in bit 2 of
     * __isset_bitfield. While that bit is clear, both schemes and toString leave this field out.
     */
    public int cornerType; // optional

    /**
     * The fields of this struct, with their thrift ids and names.
     */
    public enum Field {
        RESOURCE_ID((short) 1, "resourceId"),
        JUMP_URL((short) 2, "jumpUrl"),
        START_TIME((short) 3, "startTime"),
        EXPIR_TIME((short) 4, "expirTime"),
        CORNER_TYPE((short) 5, "cornerType");

        /**
         * Maps each wire name to its constant and is filled once, when the enum is initialised.
         */
        private static final Map<String, Field> byName = new HashMap<String, Field>();

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short thriftCode;
        private final String fieldName;

        Field(short thriftCode, String fieldName) {
            this.thriftCode = thriftCode;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    // isset id assignments
    private static final int __STARTTIME_ISSET_ID = 0;
    private static final int __EXPIRTIME_ISSET_ID = 1;
    private static final int __CORNERTYPE_ISSET_ID = 2;
    /**
     * One bit per numeric field at the ids above. For example, setting startTime (bit 0) and
     * cornerType (bit 2) gives a byte value of 5, binary 101.
     */
    private byte __isset_bitfield = 0;
    private Field[] optionals = {Field.CORNER_TYPE};
    public static final Map<Field, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in declaration order. The second FieldMetaData argument is
        // Thrift's requirement type: 3 for default and 2 for optional, which only cornerType uses.
        Map<Field, FieldMetaData> tmpMap = new EnumMap<Field, FieldMetaData>(Field.class);
        tmpMap.put(Field.RESOURCE_ID, new FieldMetaData("resourceId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(Field.JUMP_URL, new FieldMetaData("jumpUrl", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(Field.START_TIME, new FieldMetaData("startTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(Field.EXPIR_TIME, new FieldMetaData("expirTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(Field.CORNER_TYPE, new FieldMetaData("cornerType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map under this class, so Thrift's metadata lookup by class can
        // find these field descriptions.
        FieldMetaData.addStructMetaDataMap(Bandge.class, (Map) metaDataMap);
    }

    public Bandge() {
    }

    @Override
    public int compareTo(Object o) {
        return compareToTyped((Bandge) o);
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean isSetResourceId() {
        return resourceId != null;
    }

    /**
     * Passing false clears the string. Passing true changes nothing, because a non-null value is
     * itself what marks the field as set.
     */
    public void setResourceIdIsSet(boolean value) {
        if (!value) {
            this.resourceId = null;
        }
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isSetJumpUrl() {
        return jumpUrl != null;
    }

    public void setJumpUrlIsSet(boolean value) {
        if (!value) {
            this.jumpUrl = null;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isSetStartTime() {
        return EncodingUtils.testBit(__isset_bitfield, __STARTTIME_ISSET_ID);
    }

    public void setStartTimeIsSet(boolean value) {
        // EncodingUtils.setBit returns a new byte rather than changing one in place, so the result
        // must be assigned back to the field.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STARTTIME_ISSET_ID, value);
    }

    public long getExpirTime() {
        return expirTime;
    }

    public boolean isSetExpirTime() {
        return EncodingUtils.testBit(__isset_bitfield, __EXPIRTIME_ISSET_ID);
    }

    public void setExpirTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EXPIRTIME_ISSET_ID, value);
    }

    public int getCornerType() {
        return cornerType;
    }

    public boolean isSetCornerType() {
        return EncodingUtils.testBit(__isset_bitfield, __CORNERTYPE_ISSET_ID);
    }

    public void setCornerTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CORNERTYPE_ISSET_ID, value);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Bandge)
            return this.isEqualTo((Bandge) that);
        return false;
    }

    /**
     * Returns false for null. Otherwise it checks each field in id order and stops at the first
     * difference.
     */
    public boolean isEqualTo(Bandge that) {
        if (that == null)
            return false;

        // When both sides are absent the field counts as equal, and when only one side is present
        // the objects are unequal. When both are present, the strings are compared with equals.
        boolean this_present_resourceId = true && this.isSetResourceId();
        boolean that_present_resourceId = true && that.isSetResourceId();
        if (this_present_resourceId || that_present_resourceId) {
            if (!(this_present_resourceId && that_present_resourceId))
                return false;
            if (!this.resourceId.equals(that.resourceId))
                return false;
        }

        boolean this_present_jumpUrl = true && this.isSetJumpUrl();
        boolean that_present_jumpUrl = true && that.isSetJumpUrl();
        if (this_present_jumpUrl || that_present_jumpUrl) {
            if (!(this_present_jumpUrl && that_present_jumpUrl))
                return false;
            if (!this.jumpUrl.equals(that.jumpUrl))
                return false;
        }

        // Both presence flags are fixed at true, so startTime is always compared by raw value
        // whatever the isset bits say. Two objects holding 0 are equal here even if only one has
        // the bit set.
        boolean this_present_startTime = true;
        boolean that_present_startTime = true;
        if (this_present_startTime || that_present_startTime) {
            if (!(this_present_startTime && that_present_startTime))
                return false;
            if (this.startTime != that.startTime)
                return false;
        }

        boolean this_present_expirTime = true;
        boolean that_present_expirTime = true;
        if (this_present_expirTime || that_present_expirTime) {
            if (!(this_present_expirTime && that_present_expirTime))
                return false;
            if (this.expirTime != that.expirTime)
                return false;
        }

        // cornerType does use its bit. An instance holding 0 with the bit set differs from one
        // holding 0 with the bit clear.
        boolean this_present_cornerType = true && this.isSetCornerType();
        boolean that_present_cornerType = true && that.isSetCornerType();
        if (this_present_cornerType || that_present_cornerType) {
            if (!(this_present_cornerType && that_present_cornerType))
                return false;
            if (this.cornerType != that.cornerType)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareToTyped(Bandge typedOther) {
        int lastComparison = 0;

        // For instances of different runtime classes, such as a subclass, the order comes from the
        // class names alone.
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        // Boolean ordering puts false before true, so an unset field sorts first. If this
        // resourceId is null and the other's is not, the result is -1.
        lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(typedOther.isSetResourceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The presence check above already returned if the two sides differed, so here both sides
        // are set or both are unset, and values are compared only when both are set.
        if (isSetResourceId()) {
            lastComparison = TBaseHelper.compareTo(this.resourceId, typedOther.resourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetJumpUrl()).compareTo(typedOther.isSetJumpUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetJumpUrl()) {
            lastComparison = TBaseHelper.compareTo(this.jumpUrl, typedOther.jumpUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(typedOther.isSetStartTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStartTime()) {
            // The numbers are ordered by their isset bits first. An instance whose startTime bit
            // is clear sorts before one with the bit set, even when both hold the same value.
            lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpirTime()).compareTo(typedOther.isSetExpirTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirTime()) {
            lastComparison = TBaseHelper.compareTo(this.expirTime, typedOther.expirTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCornerType()).compareTo(typedOther.isSetCornerType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCornerType()) {
            lastComparison = TBaseHelper.compareTo(this.cornerType, typedOther.cornerType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // reads this struct from the protocol
    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is looked up by the class returned from iprot.getScheme(), and only StandardScheme
        // and TupleScheme are registered. Any other key yields null, and this line throws
        // NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // writes this struct to the protocol
    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup as read. The factory is chosen by the protocol's scheme class, and any class
        // not registered above leaves get returning null.
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Strings that are null print as "null". Both times always print. cornerType prints only
        // when its bit is set. For example, an empty instance renders as TBandge(resourceId:null,
        // jumpUrl:null, startTime:0, expirTime:0).
        StringBuilder sb = new StringBuilder("TBandge(");
        boolean first = true;

        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        // first becomes false after the first field and never returns to true, so every later
        // field is preceded by a comma and space.
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("jumpUrl:");
        if (this.jumpUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.jumpUrl);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("startTime:");
        sb.append(this.startTime);
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("expirTime:");
        sb.append(this.expirTime);
        first = false;
        if (isSetCornerType()) {
            if (!first)
                sb.append(", ");
            sb.append("cornerType:");
            sb.append(this.cornerType);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so no field is required. The standard scheme calls it after reading and
     * before writing, and the tuple scheme does not call it.
     */
    public void validate() throws TException {
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        /**
         * Each call returns a fresh scheme instance, which holds no state of its own.
         */
        public BandgeStandardScheme getScheme() {
            return new BandgeStandardScheme();
        }
    }

    private static class BandgeStandardScheme extends StandardScheme {

        // IScheme write
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            writeFields(prot, (Bandge) struct);
        }

        // IScheme read
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            readFields(prot, (Bandge) struct);
        }

        /**
         * Reads field headers until one has type 0, the stop marker. Each id is handled only when
         * its type code matches. Mismatched types and unknown ids are skipped with
         * TProtocolUtil.skip, so the stream stays aligned. Fields missing from the stream keep
         * whatever values the struct already held.
         */
        public void readFields(TProtocol iprot, Bandge struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // stop
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) { // string
                            struct.resourceId = iprot.readString();
                            // For the string fields this call has no effect, because the non-null
                            // value just assigned already marks them as set.
                            struct.setResourceIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) { // string
                            struct.jumpUrl = iprot.readString();
                            struct.setJumpUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) { // i64
                            struct.startTime = iprot.readI64();
                            struct.setStartTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 10) { // i64
                            struct.expirTime = iprot.readI64();
                            struct.setExpirTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) { // i32
                            struct.cornerType = iprot.readI32();
                            struct.setCornerTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd runs after every field, including skipped ones, to keep protocol
                // framing balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after readStructEnd, so it sees the struct as fully read.
            struct.validate();
        }

        public void writeFields(TProtocol oprot, Bandge struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // A null string is omitted entirely, and a reader on the other side then leaves that
            // field as it was.
            if (struct.resourceId != null) {
                oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
                oprot.writeString(struct.resourceId);
                oprot.writeFieldEnd();
            }
            if (struct.jumpUrl != null) {
                oprot.writeFieldBegin(JUMP_URL_FIELD_DESC);
                oprot.writeString(struct.jumpUrl);
                oprot.writeFieldEnd();
            }
            // Both times are written on every call, whatever their isset bits say, so a
            // standard-scheme reader always receives them and sets their bits.
            oprot.writeFieldBegin(START_TIME_FIELD_DESC);
            oprot.writeI64(struct.startTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(EXPIR_TIME_FIELD_DESC);
            oprot.writeI64(struct.expirTime);
            oprot.writeFieldEnd();
            if (struct.isSetCornerType()) {
                oprot.writeFieldBegin(CORNER_TYPE_FIELD_DESC);
                oprot.writeI32(struct.cornerType);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the loop in readFields, and without it the reader would keep
            // reading field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class TupleSchemeFactory implements SchemeFactory {
        public BandgeTupleScheme getScheme() {
            return new BandgeTupleScheme();
        }
    }

    private static class BandgeTupleScheme extends TupleScheme<Bandge> {

        // IScheme write
        @Override
        public void write(TProtocol prot, Bandge struct) throws TException {
            // The cast requires the protocol to actually be a TTupleProtocol, and this scheme is
            // selected only when the protocol reports TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The bit positions follow field order, 0 for resourceId through 4 for cornerType. For
            // example, with only resourceId and expirTime set, bits 0 and 3 are on, and just that
            // string and that long follow the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetResourceId()) {
                optionals.set(0);
            }
            if (struct.isSetJumpUrl()) {
                optionals.set(1);
            }
            // Unlike the standard scheme, the times are sent only when their isset bits are set,
            // so an instance with a value but a clear bit loses that value on the wire.
            if (struct.isSetStartTime()) {
                optionals.set(2);
            }
            if (struct.isSetExpirTime()) {
                optionals.set(3);
            }
            if (struct.isSetCornerType()) {
                optionals.set(4);
            }
            // The width 5 must match readBitSet(5) in read, or the two sides would disagree on
            // where the values begin.
            oprot.writeBitSet(optionals, 5);
            // The values follow in the same order as the bits, because the tuple format carries no
            // field ids and the reader depends purely on this order.
            if (struct.isSetResourceId()) {
                oprot.writeString(struct.resourceId);
            }
            if (struct.isSetJumpUrl()) {
                oprot.writeString(struct.jumpUrl);
            }
            if (struct.isSetStartTime()) {
                oprot.writeI64(struct.startTime);
            }
            if (struct.isSetExpirTime()) {
                oprot.writeI64(struct.expirTime);
            }
            if (struct.isSetCornerType()) {
                oprot.writeI32(struct.cornerType);
            }
        }

        // IScheme read
        @Override
        public void read(TProtocol prot, Bandge struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors write. It reads the five-bit mask and then each present value in bit order,
            // setting its isset flag. Fields whose bit is off keep their existing values, and
            // validate is not called.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.resourceId = iprot.readString();
                struct.setResourceIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.jumpUrl = iprot.readString();
                struct.setJumpUrlIsSet(true);
            }
            if (incoming.get(2)) {
                struct.startTime = iprot.readI64();
                struct.setStartTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.expirTime = iprot.readI64();
                struct.setExpirTimeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.cornerType = iprot.readI32();
                struct.setCornerTypeIsSet(true);
            }
        }
    }
}
