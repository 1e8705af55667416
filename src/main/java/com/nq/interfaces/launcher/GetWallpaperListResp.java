/*
 * Holds a response made of a list of WallpaperResource entries plus a long responseTime, and
 * encodes or decodes it over Apache Thrift. read and write look up the protocol's scheme class in
 * the static SCHEMES map, ask its factory for a new scheme, and hand it this object, so the
 * field-tagged standard encoding and the compact tuple encoding live in separate nested classes. A
 * non-null wallpaperList means the list is present, and bit 0 of issetBitfield means responseTime
 * is present; both schemes set these markers while decoding. metaDataMap and the nested enum
 * describe the two fields, with Thrift ids 1 and 2, for library code that inspects struct
 * metadata.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetWallpaperListResp implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase
{
    /**
     * Presence of the list is judged by this reference alone; null means absent, and no separate
     * flag backs it.
     */
    public List<WallpaperResource> wallpaperList;
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TGetWallpaperListZTEResp");
    private static final org.apache.thrift.protocol.TField WALLPAPER_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("wallpaperList", (byte) 15, (short) 1);
    private static final org.apache.thrift.protocol.TField RESPONSE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("responseTime", (byte) 10, (short) 2);
    /**
     * Starts at 0; whether the value counts as set is decided by issetBitfield, never by the
     * number itself.
     */
    public long responseTime;
    /**
     * Only bit 0 is used; it records whether responseTime has been set.
     */
    private byte issetBitfield;
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();
    public static final Map<WallpaperListFields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static
    {
        // Only these two scheme classes are registered. The lookups in read() and write() have no
        // default, so any other key yields null.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new WallpaperListStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new WallpaperListTupleSchemeFactory());

        // The EnumMap holds the entries in enum order, WALLPAPER_LIST before RESPONSE_TIME. It is
        // frozen as unmodifiable before it is published and registered with the library under this
        // class.
        Map<WallpaperListFields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(WallpaperListFields.class);
        // The type codes are Thrift's own constants: 15 marks a list, 12 a struct element and 10
        // an i64.
        tmpMap.put(WallpaperListFields.WALLPAPER_LIST, new org.apache.thrift.meta_data.FieldMetaData("wallpaperList", (byte) 3, new org.apache.thrift.meta_data.ListMetaData((byte) 15, new org.apache.thrift.meta_data.StructMetaData((byte) 12, WallpaperResource.class))));
        tmpMap.put(WallpaperListFields.RESPONSE_TIME, new org.apache.thrift.meta_data.FieldMetaData("responseTime", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetWallpaperListResp.class, (Map) metaDataMap);
    }

    @Override
    public int compareTo(Object other)
    {
        // A non-GetWallpaperListResp argument fails this cast with ClassCastException before any
        // field is compared.
        return compareToTyped((GetWallpaperListResp) other);
    }

    public boolean isSetWallpaperList()
    {
        return this.wallpaperList != null;
    }

    public void setWallpaperListIsSet(boolean value)
    {
        // Only false does anything, by dropping the list; true leaves the field untouched, because
        // presence is derived from the reference being non-null.
        if (!(value))
        {
            this.wallpaperList = null;
        }
    }

    public boolean isSetResponseTime()
    {
        return org.apache.thrift.EncodingUtils.testBit(this.issetBitfield, 0);
    }

    public void setResponseTimeIsSet(boolean value)
    {
        // Changes bit 0 only; the stored time stays as it was, so clearing the flag does not reset
        // the number.
        this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    public boolean equals(Object that)
    {
        if ((that == null) || (!(that instanceof GetWallpaperListResp)))
        {
            return false;
        }
        return equalsTo((GetWallpaperListResp) that);
    }

    /**
     * The lists match when both are null, or both are non-null and List.equals holds. The time is
     * compared by raw value and its set flag is ignored, so two objects that differ only in that
     * flag are equal.
     */
    public boolean equalsTo(GetWallpaperListResp other)
    {
        boolean result = false;
        if (other != null)
        {
            boolean this_present_wallpaperList = isSetWallpaperList();
            boolean that_present_wallpaperList = other.isSetWallpaperList();
            if (((!this_present_wallpaperList) && (!that_present_wallpaperList)) || ((this_present_wallpaperList) && (that_present_wallpaperList) && (this.wallpaperList.equals(other.wallpaperList))))
            {
                if ((this.responseTime == other.responseTime))
                {
                    result = true;
                }
            }
        }
        return result;
    }

    public int hashCode()
    {
        // Each instance yields the same constant, which stays consistent with equals for any pair;
        // hash-based collections then rely on equals alone to tell entries apart.
        return 0;
    }

    /**
     * Compares presence first and value second for each field in id order; an absent field sorts
     * before a present one. For example, if other holds a list and this does not, false compared
     * with true gives -1 and this sorts first. other must be non-null, since other.getClass() is
     * called before anything else.
     */
    public int compareToTyped(GetWallpaperListResp other)
    {
        if (!(getClass().equals(other.getClass())))
        {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetWallpaperList()).compareTo(Boolean.valueOf(other.isSetWallpaperList()));
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetWallpaperList())
        {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wallpaperList, other.wallpaperList);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        // The time's set flag counts here, unlike in equalsTo, so with both values at 0 an unset
        // time still sorts before a set one.
        lastComparison = Boolean.valueOf(isSetResponseTime()).compareTo(Boolean.valueOf(other.isSetResponseTime()));
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetResponseTime())
        {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.responseTime, other.responseTime);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        return 0;
    }

    // Reads this struct with the scheme registered for the protocol
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot)
            throws org.apache.thrift.TException
    {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Writes this struct with the scheme registered for the protocol
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot)
            throws org.apache.thrift.TException
    {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString()
    {
        // The prefix uses the Thrift struct name held in STRUCT_DESC rather than the Java class
        // name.
        StringBuilder sb = new StringBuilder("TGetWallpaperListZTEResp(");
        sb.append("wallpaperList:");
        if (this.wallpaperList == null)
        {
            sb.append("null");
        } else
        {
            sb.append(this.wallpaperList);
        }
        sb.append(", ");
        sb.append("responseTime:");
        // Shown whatever the set flag says, so an unset time prints its stored value, 0 unless
        // assigned earlier.
        sb.append(this.responseTime);
        sb.append(")");
        return sb.toString();
    }

    public void validate()
            throws org.apache.thrift.TException
    {
    }

    /**
     * Each constant pairs a field's Thrift id with its name; the static block indexes every
     * constant by that name in byName.
     */
    public static enum WallpaperListFields
    {
        WALLPAPER_LIST((short) 1, "wallpaperList"), RESPONSE_TIME((short) 2, "responseTime");
        private static final Map<String, WallpaperListFields> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        static
        {
            Iterator localIterator = EnumSet.allOf(WallpaperListFields.class).iterator();
            while (localIterator.hasNext())
            {
                WallpaperListFields field = (WallpaperListFields) localIterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        WallpaperListFields(short thriftId, String fieldName)
        {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName()
        {
            return this.fieldName;
        }
    }

    private static class WallpaperListStandardSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory
    {
        /**
         * A new scheme object is built for every call, so no state is kept between encodes or
         * decodes.
         */
        public GetWallpaperListResp.WallpaperListStandardScheme getScheme()
        {
            return new GetWallpaperListResp.WallpaperListStandardScheme();
        }
    }

    private static class WallpaperListStandardScheme
            extends org.apache.thrift.scheme.StandardScheme
    {
        // Writes the given struct
        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException
        {
            write(oprot, (GetWallpaperListResp) struct);
        }

        // Reads into the given struct
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException
        {
            read(iprot, (GetWallpaperListResp) struct);
        }

        /**
         * Loops over field headers until one has type 0, Thrift's stop marker. A known id is
         * decoded only when its wire type matches the expected one; a wrong type or an unknown id
         * is skipped with TProtocolUtil.skip, which consumes the value so the next header lines
         * up.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, GetWallpaperListResp struct)
                throws org.apache.thrift.TException
        {
            iprot.readStructBegin();
            while (true)
            {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0)
                {
                    break;
                }
                switch (schemeField.id)
                {
                    case 1:
                        if (schemeField.type == 15)
                        {
                            org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                            // Sized from the count in the list header; the loop then decodes that
                            // many WallpaperResource structs, each reading its own fields from the
                            // same protocol.
                            struct.wallpaperList = new ArrayList(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; _i1++)
                            {
                                WallpaperResource _elem2 = new WallpaperResource();
                                _elem2.read(iprot);
                                struct.wallpaperList.add(_elem2);
                            }
                            iprot.readListEnd();
                            // With true this call does nothing; the freshly assigned non-null list
                            // already marks the field as present.
                            struct.setWallpaperListIsSet(true);
                        } else
                        {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10)
                        {
                            // Receiving this field, even with the value 0, turns the set flag on.
                            struct.responseTime = iprot.readI64();
                            struct.setResponseTimeIsSet(true);
                        } else
                        {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate has an empty body, so no combination of received and missing fields is
            // rejected after decoding.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, GetWallpaperListResp struct)
                throws org.apache.thrift.TException
        {
            struct.validate();

            oprot.writeStructBegin(GetWallpaperListResp.STRUCT_DESC);
            // A null list produces no field 1 at all, so a decoder keeps whatever list its target
            // already held.
            if (struct.wallpaperList != null)
            {
                oprot.writeFieldBegin(GetWallpaperListResp.WALLPAPER_LIST_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.wallpaperList.size()));
                for (WallpaperResource _iter3 : struct.wallpaperList)
                {
                    _iter3.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The time goes out even when its set flag is off, so a standard reader always
            // receives field 2 and marks it set.
            oprot.writeFieldBegin(GetWallpaperListResp.RESPONSE_TIME_FIELD_DESC);
            oprot.writeI64(struct.responseTime);
            oprot.writeFieldEnd();
            // The stop marker is what ends the header loop in read.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class WallpaperListTupleSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory
    {
        public GetWallpaperListResp.WallpaperListTupleScheme getScheme()
        {
            return new GetWallpaperListResp.WallpaperListTupleScheme();
        }
    }

    private static class WallpaperListTupleScheme
            extends org.apache.thrift.scheme.TupleScheme<GetWallpaperListResp>
    {
        // Writes the given struct
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, GetWallpaperListResp struct)
                throws org.apache.thrift.TException
        {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Positions in this bit set must line up with the reader: 0 for the list, 1 for the
            // time, written with a width of 2 that read passes to readBitSet.
            BitSet optionals = new BitSet();
            if (struct.isSetWallpaperList())
            {
                optionals.set(0);
            }
            if (struct.isSetResponseTime())
            {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetWallpaperList())
            {
                // Only the element count is written, with no element type or list framing; read
                // rebuilds the TList from this count with element type 12.
                oprot.writeI32(struct.wallpaperList.size());
                for (WallpaperResource _iter4 : struct.wallpaperList)
                {
                    _iter4.write(oprot);
                }
            }
            // The time is sent only when flagged, so in this encoding an unset time occupies no
            // bytes, unlike in the standard scheme.
            if (struct.isSetResponseTime())
            {
                oprot.writeI64(struct.responseTime);
            }
        }

        // Reads into the given struct
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, GetWallpaperListResp struct)
                throws org.apache.thrift.TException
        {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Example: a writer with a two-entry list and an unset time sends bits {0}; this then
            // reads the count 2, decodes two WallpaperResource structs, and leaves responseTime
            // and its flag as they were. Values must be read in the order the writer emitted them.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0))
            {
                org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
                struct.wallpaperList = new ArrayList(_list5.size);
                for (int _i6 = 0; _i6 < _list5.size; _i6++)
                {
                    WallpaperResource _elem7 = new WallpaperResource();
                    _elem7.read(iprot);
                    struct.wallpaperList.add(_elem7);
                }
                struct.setWallpaperListIsSet(true);
            }
            if (incoming.get(1))
            {
                struct.responseTime = iprot.readI64();
                struct.setResponseTimeIsSet(true);
            }
        }
    }
}
