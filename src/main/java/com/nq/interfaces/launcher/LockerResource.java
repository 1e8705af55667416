/*
 * Holds one record of seven string fields and four int fields, and converts it to and from Apache
 * Thrift protocols. read and write look up the protocol's scheme class in SCHEMES and hand off to
 * one of two schemes. StandardScheme writes fields tagged with id and type, ended by a stop
 * marker. TupleScheme writes a presence bit set and then only the present values in fixed order. A
 * string field counts as present when it is non-null, while the four ints keep presence bits in
 * setFieldsBitfield, and both readers mark each field present as they assign it. Field and
 * META_DATA describe each field's id, name and wire type, and equals, compareTo and toString work
 * over the same eleven fields in id order.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * compareTo takes a raw Object and casts it, so comparing against any other type throws
 * ClassCastException.
 */
public class LockerResource implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * Passed to writeStructBegin in StandardScheme.write; toString prints the same name as its
     * prefix.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TLockerResource");
    /**
     * Each descriptor pairs a field name with a wire type byte and a field id: 11 is Thrift's
     * string type and 8 its 32-bit integer type. The ids 1 to 11 must match the case labels in
     * StandardScheme.read and the Field constants, or data written by one side lands in the wrong
     * field or is skipped by the other.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField DOWNLOAD_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("downloadUrl", (byte) 11, (short) 3);
    private static final org.apache.thrift.protocol.TField PREVIEW_FIELD_DESC = new org.apache.thrift.protocol.TField("preview", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.TField ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("icon", (byte) 11, (short) 5);
    private static final org.apache.thrift.protocol.TField DAILY_ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("dailyIcon", (byte) 11, (short) 6);
    /**
     * size is the first int field; type 8 here must agree with the writeI32 call in the writer and
     * the type check before readI32 in StandardScheme.read, or the reader skips the value.
     */
    private static final org.apache.thrift.protocol.TField SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("size", (byte) 8, (short) 7);
    private static final org.apache.thrift.protocol.TField DOWNLOAD_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("downloadNum", (byte) 8, (short) 8);
    private static final org.apache.thrift.protocol.TField AUTHOR_FIELD_DESC = new org.apache.thrift.protocol.TField("author", (byte) 11, (short) 9);
    private static final org.apache.thrift.protocol.TField MIN_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("minVersion", (byte) 8, (short) 10);
    private static final org.apache.thrift.protocol.TField ENG_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("engType", (byte) 8, (short) 11);
    /**
     * Filled once in the static block. A protocol whose getScheme() returns a class that is not a key here
     * makes get return null, and the call on it then throws NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();
    /**
     * Unmodifiable EnumMap from each Field to its name, requirement and value type, built in the
     * static block and shared by all instances.
     */
    public static final Map<Field, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
    /**
     * The string fields are public; assigning a non-null value makes the field present, because
     * presence for strings is the null test in the isSet methods.
     */
    public String author;
    public String downloadUrl;
    /**
     * Assigning an int field directly does not touch setFieldsBitfield, so isSetDownloadNum stays
     * false until setDownloadNumIsSet(true) is called or a reader assigns the field.
     */
    public int downloadNum;
    public String preview;
    public String icon;
    public String dailyIcon;
    public int engType;
    public String id;
    public int minVersion;
    public String name;
    public int size;
    // Presence bits for the primitive fields: 0 size, 1 downloadNum, 2 minVersion, 3 engType
    private byte setFieldsBitfield = (byte) 0;

    /**
     * The constants are declared in id order, 1 to 11, the same order the tuple bit set and
     * compareToTyped use.
     */
    public enum Field {
        ID((short) 1, "id"),
        NAME((short) 2, "name"),
        DOWNLOAD_URL((short) 3, "downloadUrl"),
        PREVIEW((short) 4, "preview"),
        ICON((short) 5, "icon"),
        DAILY_ICON((short) 6, "dailyIcon"),
        SIZE((short) 7, "size"),
        DOWNLOAD_NUM((short) 8, "downloadNum"),
        AUTHOR((short) 9, "author"),
        MIN_VERSION((short) 10, "minVersion"),
        ENG_TYPE((short) 11, "engType");
        
        /**
         * Filled from every constant's wire name in the static block below; if two constants
         * shared a name, the later one in declaration order would remain.
         */
        private static final Map<String, Field> BY_NAME = new HashMap();
        private final String fieldName;
        private final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field localField = (Field) it.next();
                BY_NAME.put(localField.getFieldName(), localField);
            }
        }

        /**
         * thriftId holds the wire id that matches the TField descriptors; fieldName is the key
         * stored in BY_NAME.
         */
        Field(short paramShort, String paramString) {
            this.thriftId = paramShort;
            this.fieldName = paramString;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Tags every field with its id and type, so a reader can skip ids it does not know. It is
     * chosen for protocols whose getScheme() returns the StandardScheme class.
     */
    private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        // Library entry point that writes the struct
        @Override
        public void write(org.apache.thrift.protocol.TProtocol paramTProtocol, org.apache.thrift.TBase paramTBase)
                throws org.apache.thrift.TException {
            write(paramTProtocol, (LockerResource) paramTBase);
        }

        // Library entry point that reads the struct
        @Override
        public void read(org.apache.thrift.protocol.TProtocol paramTProtocol, org.apache.thrift.TBase paramTBase)
                throws org.apache.thrift.TException {
            read(paramTProtocol, (LockerResource) paramTBase);
        }

        /**
         * Fields are accepted in any order. A field repeated in the input is assigned each time,
         * so the last copy wins. Fields absent from the input keep whatever value the object
         * already held, so reading into a reused instance keeps old values for those fields.
         */
        public void read(org.apache.thrift.protocol.TProtocol paramTProtocol, LockerResource paramTLockerResource)
                throws org.apache.thrift.TException {
            paramTProtocol.readStructBegin();
            for (; ; ) {
                org.apache.thrift.protocol.TField localTField = paramTProtocol.readFieldBegin();
                // Type 0 is the stop marker written by writeFieldStop; it leaves the loop before
                // readFieldEnd, which matches how the writer ends the struct.
                if (localTField.type == 0) {
                    break;
                }
                // Dispatch is by id first, then the type byte is checked. An unknown id, or a
                // known id with the wrong type byte, goes to TProtocolUtil.skip and assigns nothing.
                switch (localTField.id) {
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        break;
                    case 1:
                        if (localTField.type == 11) {
                            paramTLockerResource.id = paramTProtocol.readString();
                            paramTLockerResource.setIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 2:
                        if (localTField.type == 11) {
                            paramTLockerResource.name = paramTProtocol.readString();
                            paramTLockerResource.setNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 3:
                        if (localTField.type == 11) {
                            paramTLockerResource.downloadUrl = paramTProtocol.readString();
                            paramTLockerResource.setDownloadUrlIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 4:
                        if (localTField.type == 11) {
                            paramTLockerResource.preview = paramTProtocol.readString();
                            paramTLockerResource.setPreviewIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 5:
                        if (localTField.type == 11) {
                            paramTLockerResource.icon = paramTProtocol.readString();
                            paramTLockerResource.setIconIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 6:
                        if (localTField.type == 11) {
                            paramTLockerResource.dailyIcon = paramTProtocol.readString();
                            paramTLockerResource.setDailyIconIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 7:
                        if (localTField.type == 8) {
                            paramTLockerResource.size = paramTProtocol.readI32();
                            paramTLockerResource.setSizeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 8:
                        if (localTField.type == 8) {
                            paramTLockerResource.downloadNum = paramTProtocol.readI32();
                            paramTLockerResource.setDownloadNumIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 9:
                        if (localTField.type == 11) {
                            paramTLockerResource.author = paramTProtocol.readString();
                            paramTLockerResource.setAuthorIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 10:
                        if (localTField.type == 8) {
                            paramTLockerResource.minVersion = paramTProtocol.readI32();
                            paramTLockerResource.setMinVersionIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 11:
                        if (localTField.type == 8) {
                            paramTLockerResource.engType = paramTProtocol.readI32();
                            paramTLockerResource.setEngTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                }
                // Runs after every field, whether it was assigned or skipped, so each
                // readFieldBegin is paired with a readFieldEnd.
                paramTProtocol.readFieldEnd();
            }
            paramTProtocol.readStructEnd();
            // Runs after readStructEnd, so it sees the fully assembled object.
            paramTLockerResource.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol paramTProtocol, LockerResource paramTLockerResource)
                throws org.apache.thrift.TException {
            // Runs before writeStructBegin, so an exception from validate leaves nothing written
            // for this struct.
            paramTLockerResource.validate();
            paramTProtocol.writeStructBegin(LockerResource.STRUCT_DESC);
            // A null string is left out entirely, and the reader then sees that field as absent.
            // For example, with author null, id 9 never appears on the wire.
            if (paramTLockerResource.id != null) {
                paramTProtocol.writeFieldBegin(LockerResource.ID_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.id);
                paramTProtocol.writeFieldEnd();
            }
            if (paramTLockerResource.name != null) {
                paramTProtocol.writeFieldBegin(LockerResource.NAME_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.name);
                paramTProtocol.writeFieldEnd();
            }
            if (paramTLockerResource.downloadUrl != null) {
                paramTProtocol.writeFieldBegin(LockerResource.DOWNLOAD_URL_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.downloadUrl);
                paramTProtocol.writeFieldEnd();
            }
            if (paramTLockerResource.preview != null) {
                paramTProtocol.writeFieldBegin(LockerResource.PREVIEW_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.preview);
                paramTProtocol.writeFieldEnd();
            }
            if (paramTLockerResource.icon != null) {
                paramTProtocol.writeFieldBegin(LockerResource.ICON_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.icon);
                paramTProtocol.writeFieldEnd();
            }
            if (paramTLockerResource.dailyIcon != null) {
                paramTProtocol.writeFieldBegin(LockerResource.DAILY_ICON_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.dailyIcon);
                paramTProtocol.writeFieldEnd();
            }
            // The four int fields are written on every call, whatever their presence bits say. An
            // object whose size was never set goes out as size 0, and StandardScheme.read then
            // marks size present, so after a round trip an unset int reads back as a set 0.
            paramTProtocol.writeFieldBegin(LockerResource.SIZE_FIELD_DESC);
            paramTProtocol.writeI32(paramTLockerResource.size);
            paramTProtocol.writeFieldEnd();
            paramTProtocol.writeFieldBegin(LockerResource.DOWNLOAD_NUM_FIELD_DESC);
            paramTProtocol.writeI32(paramTLockerResource.downloadNum);
            paramTProtocol.writeFieldEnd();
            if (paramTLockerResource.author != null) {
                paramTProtocol.writeFieldBegin(LockerResource.AUTHOR_FIELD_DESC);
                paramTProtocol.writeString(paramTLockerResource.author);
                paramTProtocol.writeFieldEnd();
            }
            paramTProtocol.writeFieldBegin(LockerResource.MIN_VERSION_FIELD_DESC);
            paramTProtocol.writeI32(paramTLockerResource.minVersion);
            paramTProtocol.writeFieldEnd();
            paramTProtocol.writeFieldBegin(LockerResource.ENG_TYPE_FIELD_DESC);
            paramTProtocol.writeI32(paramTLockerResource.engType);
            paramTProtocol.writeFieldEnd();
            // This is the type-0 marker that ends the reader's loop; without it the reader would
            // go on reading into the following bytes.
            paramTProtocol.writeFieldStop();
            paramTProtocol.writeStructEnd();
        }
    }

    /**
     * Each call to getScheme() returns a new StandardScheme.
     */
    private static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            // Each call builds a new scheme; StandardScheme has no fields, so instances are
            // interchangeable.
            return createScheme();
        }

        public LockerResource.StandardScheme createScheme() {
            return new LockerResource.StandardScheme();
        }
    }

    /**
     * Carries no field ids or types: a bit set says which fields follow, then the values come in
     * fixed id order. Because nothing on the wire allows skipping, reader and writer must agree
     * exactly on the order, the width and the type of each value.
     */
    private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<LockerResource> {
        private TupleScheme() {
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol paramTProtocol, LockerResource paramTLockerResource)
                throws org.apache.thrift.TException {
            // The cast throws ClassCastException for any protocol that is not a TTupleProtocol;
            // SCHEMES only routes a protocol here when its getScheme() returns the TupleScheme
            // class.
            org.apache.thrift.protocol.TTupleProtocol localTTupleProtocol = (org.apache.thrift.protocol.TTupleProtocol) paramTProtocol;
            // Bit n stands for field id n+1, and it is set when that field is present. Example: an
            // object with only id and size set gives bits 0 and 6.
            BitSet localBitSet = new BitSet();
            if (paramTLockerResource.isSetResourceId()) {
                localBitSet.set(0);
            }
            if (paramTLockerResource.isSetName()) {
                localBitSet.set(1);
            }
            if (paramTLockerResource.isSetDownloadUrl()) {
                localBitSet.set(2);
            }
            if (paramTLockerResource.isSetPreview()) {
                localBitSet.set(3);
            }
            if (paramTLockerResource.isSetIcon()) {
                localBitSet.set(4);
            }
            if (paramTLockerResource.isSetDailyIcon()) {
                localBitSet.set(5);
            }
            if (paramTLockerResource.isSetSize()) {
                localBitSet.set(6);
            }
            if (paramTLockerResource.isSetDownloadNum()) {
                localBitSet.set(7);
            }
            if (paramTLockerResource.isSetAuthor()) {
                localBitSet.set(8);
            }
            if (paramTLockerResource.isSetMinVersion()) {
                localBitSet.set(9);
            }
            if (paramTLockerResource.isSetEngType()) {
                localBitSet.set(10);
            }
            // 11 is the number of fields. It must equal the count passed to readBitSet() in the reader. A
            // new field means a new bit 11 and 12 in both places.
            localTTupleProtocol.writeBitSet(localBitSet, 11);
            // Values follow the bit set in bit order, each only when its bit is set. For the
            // example with bits 0 and 6, the id string is written and then the size int, and
            // nothing else.
            if (paramTLockerResource.isSetResourceId()) {
                localTTupleProtocol.writeString(paramTLockerResource.id);
            }
            if (paramTLockerResource.isSetName()) {
                localTTupleProtocol.writeString(paramTLockerResource.name);
            }
            if (paramTLockerResource.isSetDownloadUrl()) {
                localTTupleProtocol.writeString(paramTLockerResource.downloadUrl);
            }
            if (paramTLockerResource.isSetPreview()) {
                localTTupleProtocol.writeString(paramTLockerResource.preview);
            }
            if (paramTLockerResource.isSetIcon()) {
                localTTupleProtocol.writeString(paramTLockerResource.icon);
            }
            if (paramTLockerResource.isSetDailyIcon()) {
                localTTupleProtocol.writeString(paramTLockerResource.dailyIcon);
            }
            if (paramTLockerResource.isSetSize()) {
                localTTupleProtocol.writeI32(paramTLockerResource.size);
            }
            if (paramTLockerResource.isSetDownloadNum()) {
                localTTupleProtocol.writeI32(paramTLockerResource.downloadNum);
            }
            if (paramTLockerResource.isSetAuthor()) {
                localTTupleProtocol.writeString(paramTLockerResource.author);
            }
            if (paramTLockerResource.isSetMinVersion()) {
                localTTupleProtocol.writeI32(paramTLockerResource.minVersion);
            }
            if (paramTLockerResource.isSetEngType()) {
                localTTupleProtocol.writeI32(paramTLockerResource.engType);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol paramTProtocol, LockerResource paramTLockerResource)
                throws org.apache.thrift.TException {
            // The same cast as in write applies; a non-tuple protocol throws ClassCastException
            // before anything is read.
            org.apache.thrift.protocol.TTupleProtocol localTTupleProtocol = (org.apache.thrift.protocol.TTupleProtocol) paramTProtocol;
            BitSet localBitSet = localTTupleProtocol.readBitSet(11);
            // Bits are tested in the same order the writer emitted values, because each read takes
            // the next value on the wire; testing them in another order would put values into the
            // wrong fields. Unlike StandardScheme.read, this path does not call validate.
            if (localBitSet.get(0)) {
                paramTLockerResource.id = localTTupleProtocol.readString();
                paramTLockerResource.setIdIsSet(true);
            }
            if (localBitSet.get(1)) {
                paramTLockerResource.name = localTTupleProtocol.readString();
                paramTLockerResource.setNameIsSet(true);
            }
            if (localBitSet.get(2)) {
                paramTLockerResource.downloadUrl = localTTupleProtocol.readString();
                paramTLockerResource.setDownloadUrlIsSet(true);
            }
            if (localBitSet.get(3)) {
                paramTLockerResource.preview = localTTupleProtocol.readString();
                paramTLockerResource.setPreviewIsSet(true);
            }
            if (localBitSet.get(4)) {
                paramTLockerResource.icon = localTTupleProtocol.readString();
                paramTLockerResource.setIconIsSet(true);
            }
            if (localBitSet.get(5)) {
                paramTLockerResource.dailyIcon = localTTupleProtocol.readString();
                paramTLockerResource.setDailyIconIsSet(true);
            }
            if (localBitSet.get(6)) {
                paramTLockerResource.size = localTTupleProtocol.readI32();
                paramTLockerResource.setSizeIsSet(true);
            }
            if (localBitSet.get(7)) {
                paramTLockerResource.downloadNum = localTTupleProtocol.readI32();
                paramTLockerResource.setDownloadNumIsSet(true);
            }
            if (localBitSet.get(8)) {
                paramTLockerResource.author = localTTupleProtocol.readString();
                paramTLockerResource.setAuthorIsSet(true);
            }
            if (localBitSet.get(9)) {
                paramTLockerResource.minVersion = localTTupleProtocol.readI32();
                paramTLockerResource.setMinVersionIsSet(true);
            }
            if (localBitSet.get(10)) {
                paramTLockerResource.engType = localTTupleProtocol.readI32();
                paramTLockerResource.setEngTypeIsSet(true);
            }
        }
    }

    /**
     * Each call to getScheme() returns a new TupleScheme.
     */
    private static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return createScheme();
        }

        public LockerResource.TupleScheme createScheme() {
            return new LockerResource.TupleScheme();
        }
    }

    static {
        // Keys are the scheme base classes. read and write choose an encoding by looking up
        // paramTProtocol.getScheme() in this map.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        // TTupleProtocol reports the TupleScheme class from getScheme(), so tuple data reaches
        // TupleSchemeFactory, and every other protocol here is keyed to the standard factory.
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The EnumMap iterates in Field declaration order, which is id order.
        Map localEnumMap = new EnumMap<Field, org.apache.thrift.meta_data.FieldMetaData>(Field.class);
        // Requirement byte 3 is Thrift's default requirement, neither required nor optional. The
        // value type bytes repeat the wire types in the TField descriptors and must stay in step
        // with them.
        localEnumMap.put(Field.ID, new org.apache.thrift.meta_data.FieldMetaData("id", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.NAME, new org.apache.thrift.meta_data.FieldMetaData("name", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.DOWNLOAD_URL, new org.apache.thrift.meta_data.FieldMetaData("downloadUrl", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.PREVIEW, new org.apache.thrift.meta_data.FieldMetaData("preview", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.ICON, new org.apache.thrift.meta_data.FieldMetaData("icon", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.DAILY_ICON, new org.apache.thrift.meta_data.FieldMetaData("dailyIcon", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.SIZE, new org.apache.thrift.meta_data.FieldMetaData("size", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        localEnumMap.put(Field.DOWNLOAD_NUM, new org.apache.thrift.meta_data.FieldMetaData("downloadNum", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        localEnumMap.put(Field.AUTHOR, new org.apache.thrift.meta_data.FieldMetaData("author", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        localEnumMap.put(Field.MIN_VERSION, new org.apache.thrift.meta_data.FieldMetaData("minVersion", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        localEnumMap.put(Field.ENG_TYPE, new org.apache.thrift.meta_data.FieldMetaData("engType", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        // It is wrapped as unmodifiable, so callers of META_DATA cannot alter the shared map.
        META_DATA = Collections.unmodifiableMap(localEnumMap);
        // Registers the map in the library's global metadata table under this class when the class
        // is loaded.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(LockerResource.class, (Map) META_DATA);
    }

    @Override
    public int compareTo(Object paramObject) {
        // A null argument passes the cast and then throws NullPointerException in compareToTyped
        // at getClass().
        return compareToTyped((LockerResource) paramObject);
    }

    public String getResourceId() {
        return this.id;
    }

    /**
     * The id counts as present exactly when it is non-null; string fields have no separate
     * presence bit.
     */
    public boolean isSetResourceId() {
        return this.id != null;
    }

    /**
     * Only false has an effect, clearing the value to null. True leaves the field as it is,
     * because a non-null value already marks it present. The readers call this with true right
     * after assigning, which changes nothing.
     */
    public void setIdIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.id = null;
        }
    }

    public String getName() {
        return this.name;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.name = null;
        }
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public boolean isSetDownloadUrl() {
        return this.downloadUrl != null;
    }

    public void setDownloadUrlIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.downloadUrl = null;
        }
    }

    public String getPreview() {
        return this.preview;
    }

    public boolean isSetPreview() {
        return this.preview != null;
    }

    public void setPreviewIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.preview = null;
        }
    }

    public String getIcon() {
        return this.icon;
    }

    public boolean isSetIcon() {
        return this.icon != null;
    }

    public void setIconIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.icon = null;
        }
    }

    public String getDailyIcon() {
        return this.dailyIcon;
    }

    public boolean isSetDailyIcon() {
        return this.dailyIcon != null;
    }

    public void setDailyIconIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.dailyIcon = null;
        }
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Tests bit 0 of setFieldsBitfield. The size value is independent of the bit, so size can be 0
     * and present, or 5 and absent after a direct assignment.
     */
    public boolean isSetSize() {
        return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 0);
    }

    /**
     * Sets or clears bit 0 only, leaving the bits of the other three int fields untouched;
     * clearing does not reset the size value.
     */
    public void setSizeIsSet(boolean paramBoolean) {
        this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 0, paramBoolean);
    }

    public int getDownloadNum() {
        return this.downloadNum;
    }

    public boolean isSetDownloadNum() {
        return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 1);
    }

    public void setDownloadNumIsSet(boolean paramBoolean) {
        this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 1, paramBoolean);
    }

    public String getAuthor() {
        return this.author;
    }

    public boolean isSetAuthor() {
        return this.author != null;
    }

    public void setAuthorIsSet(boolean paramBoolean) {
        if (!paramBoolean) {
            this.author = null;
        }
    }

    public int getMinVersion() {
        return this.minVersion;
    }

    public boolean isSetMinVersion() {
        return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 2);
    }

    public void setMinVersionIsSet(boolean paramBoolean) {
        this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 2, paramBoolean);
    }

    public int getEngType() {
        return this.engType;
    }

    public boolean isSetEngType() {
        return org.apache.thrift.EncodingUtils.testBit(this.setFieldsBitfield, 3);
    }

    public void setEngTypeIsSet(boolean paramBoolean) {
        this.setFieldsBitfield = org.apache.thrift.EncodingUtils.setBit(this.setFieldsBitfield, 3, paramBoolean);
    }

    /**
     * A subclass instance passes the instanceof test and is then compared field by field.
     */
    @Override
    public boolean equals(Object paramObject) {
        if ((paramObject == null) || (!(paramObject instanceof LockerResource))) {
            return false;
        }
        return isEqualTo((LockerResource) paramObject);
    }

    /**
     * Each string field matches when both sides are absent, or both are present with equal
     * contents. A present field never matches an absent one, so name "" and name null differ.
     */
    public boolean isEqualTo(LockerResource paramTLockerResource) {
        if (paramTLockerResource == null) {
            return false;
        }
        boolean thisPresent = isSetResourceId();
        boolean thatPresent = paramTLockerResource.isSetResourceId();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.id.equals(paramTLockerResource.id)))) {
            return false;
        }
        thisPresent = isSetName();
        thatPresent = paramTLockerResource.isSetName();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.name.equals(paramTLockerResource.name)))) {
            return false;
        }
        thisPresent = isSetDownloadUrl();
        thatPresent = paramTLockerResource.isSetDownloadUrl();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.downloadUrl.equals(paramTLockerResource.downloadUrl)))) {
            return false;
        }
        thisPresent = isSetPreview();
        thatPresent = paramTLockerResource.isSetPreview();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.preview.equals(paramTLockerResource.preview)))) {
            return false;
        }
        thisPresent = isSetIcon();
        thatPresent = paramTLockerResource.isSetIcon();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.icon.equals(paramTLockerResource.icon)))) {
            return false;
        }
        thisPresent = isSetDailyIcon();
        thatPresent = paramTLockerResource.isSetDailyIcon();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.dailyIcon.equals(paramTLockerResource.dailyIcon)))) {
            return false;
        }
        // The int fields are compared by value alone, and their presence bits play no part, so an
        // unset size of 0 equals a set size of 0.
        if (this.size != paramTLockerResource.size || this.downloadNum != paramTLockerResource.downloadNum) {
            return false;
        }
        thisPresent = isSetAuthor();
        thatPresent = paramTLockerResource.isSetAuthor();
        if (!((!thisPresent && !thatPresent)
                || (thisPresent && thatPresent && this.author.equals(paramTLockerResource.author)))) {
            return false;
        }
        // minVersion and engType are the last checks, and their presence bits are likewise ignored
        // here.
        return this.minVersion == paramTLockerResource.minVersion && this.engType == paramTLockerResource.engType;
    }

    /**
     * Every instance hashes to 0, so equal objects always have equal hashes whatever their fields
     * hold. Hash-based collections place all instances in one bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares field by field in id order. For each field, presence decides first, then the value,
     * and the first difference found is returned.
     */
    public int compareToTyped(LockerResource paramTLockerResource) {
        // Objects of different runtime classes, such as a subclass, are ordered by their class
        // name strings instead of by field contents.
        if (!getClass().equals(paramTLockerResource.getClass())) {
            return getClass().getName().compareTo(paramTLockerResource.getClass().getName());
        }
        // Boolean ordering puts false before true, so the object lacking the field sorts first.
        // Example: this has no id and the other has id "a"; FALSE.compareTo(TRUE) is negative, and
        // that result returns without looking at later fields.
        int j = Boolean.valueOf(isSetResourceId()).compareTo(Boolean.valueOf(paramTLockerResource.isSetResourceId()));
        if (j != 0) {
            return j;
        }
        if (isSetResourceId()) {
            // This is reached only when both sides have an id, so neither value is null here.
            j = org.apache.thrift.TBaseHelper.compareTo(this.id, paramTLockerResource.id);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(paramTLockerResource.isSetName()));
        if (j != 0) {
            return j;
        }
        if (isSetName()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.name, paramTLockerResource.name);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetDownloadUrl()).compareTo(Boolean.valueOf(paramTLockerResource.isSetDownloadUrl()));
        if (j != 0) {
            return j;
        }
        if (isSetDownloadUrl()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.downloadUrl, paramTLockerResource.downloadUrl);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetPreview()).compareTo(Boolean.valueOf(paramTLockerResource.isSetPreview()));
        if (j != 0) {
            return j;
        }
        if (isSetPreview()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.preview, paramTLockerResource.preview);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetIcon()).compareTo(Boolean.valueOf(paramTLockerResource.isSetIcon()));
        if (j != 0) {
            return j;
        }
        if (isSetIcon()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.icon, paramTLockerResource.icon);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetDailyIcon()).compareTo(Boolean.valueOf(paramTLockerResource.isSetDailyIcon()));
        if (j != 0) {
            return j;
        }
        if (isSetDailyIcon()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.dailyIcon, paramTLockerResource.dailyIcon);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetSize()).compareTo(Boolean.valueOf(paramTLockerResource.isSetSize()));
        if (j != 0) {
            return j;
        }
        if (isSetSize()) {
            // The values are compared only when both presence bits are set; when neither is set,
            // differing size values still compare as equal.
            j = org.apache.thrift.TBaseHelper.compareTo(this.size, paramTLockerResource.size);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetDownloadNum()).compareTo(Boolean.valueOf(paramTLockerResource.isSetDownloadNum()));
        if (j != 0) {
            return j;
        }
        if (isSetDownloadNum()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.downloadNum, paramTLockerResource.downloadNum);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetAuthor()).compareTo(Boolean.valueOf(paramTLockerResource.isSetAuthor()));
        if (j != 0) {
            return j;
        }
        if (isSetAuthor()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.author, paramTLockerResource.author);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetMinVersion()).compareTo(Boolean.valueOf(paramTLockerResource.isSetMinVersion()));
        if (j != 0) {
            return j;
        }
        if (isSetMinVersion()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.minVersion, paramTLockerResource.minVersion);
            if (j != 0) {
                return j;
            }
        }
        j = Boolean.valueOf(isSetEngType()).compareTo(Boolean.valueOf(paramTLockerResource.isSetEngType()));
        if (j != 0) {
            return j;
        }
        if (isSetEngType()) {
            j = org.apache.thrift.TBaseHelper.compareTo(this.engType, paramTLockerResource.engType);
            if (j != 0) {
                return j;
            }
        }
        // Zero means every field matched, both on presence and, where present, on value.
        return 0;
    }

    // Reads this struct using the scheme registered for the protocol
    @Override
    public void read(org.apache.thrift.protocol.TProtocol paramTProtocol)
            throws org.apache.thrift.TException {
        // Decodes into this object in place rather than into a new instance, through a fresh
        // scheme from the factory registered for the protocol.
        SCHEMES.get(paramTProtocol.getScheme())
                .getScheme().read(paramTProtocol, this);
    }

    // Writes this struct using the scheme registered for the protocol
    @Override
    public void write(org.apache.thrift.protocol.TProtocol paramTProtocol)
            throws org.apache.thrift.TException {
        // Which fields appear depends on the scheme: the standard one always sends the four ints,
        // while the tuple one sends only those marked present.
        SCHEMES.get(paramTProtocol.getScheme())
                .getScheme().write(paramTProtocol, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order, with null strings as the word null and ints as their raw
        // value even when unset. For example, a new object prints TLockerResource(id:null,
        // name:null, ... size:0, ...).
        StringBuilder localStringBuilder = new StringBuilder("TLockerResource(");
        localStringBuilder.append("id:");
        if (this.id == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.id);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("name:");
        if (this.name == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.name);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("downloadUrl:");
        if (this.downloadUrl == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.downloadUrl);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("preview:");
        if (this.preview == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.preview);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("icon:");
        if (this.icon == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.icon);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("dailyIcon:");
        if (this.dailyIcon == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.dailyIcon);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("size:");
        localStringBuilder.append(this.size);
        localStringBuilder.append(", ");
        localStringBuilder.append("downloadNum:");
        localStringBuilder.append(this.downloadNum);
        localStringBuilder.append(", ");
        localStringBuilder.append("author:");
        if (this.author == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.author);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("minVersion:");
        localStringBuilder.append(this.minVersion);
        localStringBuilder.append(", ");
        localStringBuilder.append("engType:");
        localStringBuilder.append(this.engType);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }

    /**
     * StandardScheme calls this before writing and after reading; TupleScheme calls it in neither
     * direction.
     */
    public void validate()
            throws org.apache.thrift.TException {
    }
}
