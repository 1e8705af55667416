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

/**
 * Response holding an optional themeList and a responseTime. Whether themeList is present depends
 * only on whether it is null. responseTime is a primitive long, so its presence is tracked in bit
 * 0 of issetBitfield instead.
 */
public class GetThemeListResp implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase
{
    public List<ThemeResource> themeList;
    /**
     * The struct name used on the wire is not the class name. toString prints the same string, so
     * change both together.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TGetThemeListZTEResp");
    /**
     * Ids 1 and 2 must match the ThemeListFields ids and the case labels in
     * ThemeListStandardScheme.read.
     */
    private static final org.apache.thrift.protocol.TField THEME_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("themeList", (byte) 15, (short) 1);
    private static final org.apache.thrift.protocol.TField RESPONSE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("responseTime", (byte) 10, (short) 2);
    public long responseTime;
    private byte issetBitfield;
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();
    public static final Map<ThemeListFields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    
    static
    {
        // These two scheme classes are the only keys. read() and write() look up the map with no
        // fallback, so any other key gets null back.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new ThemeListStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new ThemeListTupleSchemeFactory());

        Map<ThemeListFields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(ThemeListFields.class);
        tmpMap.put(ThemeListFields.THEME_LIST, new org.apache.thrift.meta_data.FieldMetaData("themeList", (byte) 3, new org.apache.thrift.meta_data.ListMetaData((byte) 15, new org.apache.thrift.meta_data.StructMetaData((byte) 12, ThemeResource.class))));
        tmpMap.put(ThemeListFields.RESPONSE_TIME, new org.apache.thrift.meta_data.FieldMetaData("responseTime", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));

        // Wrapped as unmodifiable before it is published and registered, so the field entries
        // cannot change afterwards.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetThemeListResp.class, (Map) metaDataMap);
    }

    @Override
    public int compareTo(Object other)
    {
        return compareToTyped((GetThemeListResp) other);
    }

    public boolean isSetThemeList()
    {
        return this.themeList != null;
    }

    /**
     * Passing true does nothing. The flag only becomes true when a non-null list is assigned.
     */
    public void setThemeListIsSet(boolean value)
    {
        if (!(value))
        {
            this.themeList = null;
        }
    }

    public boolean isSetResponseTime()
    {
        return org.apache.thrift.EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Only bit 0 is used, because responseTime is the only primitive field.
     */
    public void setResponseTimeIsSet(boolean value)
    {
        this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    public boolean equals(Object that)
    {
        if ((that == null) || (!(that instanceof GetThemeListResp)))
        {
            return false;
        }
        return equalsTo((GetThemeListResp) that);
    }

    /**
     * responseTime is compared by value alone; its isset bit is not consulted. A null argument
     * gives false.
     */
    public boolean equalsTo(GetThemeListResp other)
    {
        boolean result = false;
        if (other != null)
        {
            boolean this_present_themeList = isSetThemeList();
            boolean that_present_themeList = other.isSetThemeList();
            if (((!this_present_themeList) && (!that_present_themeList)) || ((this_present_themeList) && (that_present_themeList) && (this.themeList.equals(other.themeList))))
            {
                if ((this.responseTime == other.responseTime))
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * A constant keeps hashCode consistent with equals whatever the fields hold.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * An unset field sorts before a set one; only when both are set are the values compared.
     * Example: without themeList against with it gives Boolean false.compareTo(true), which is
     * negative, so responseTime is never reached. A null argument throws NullPointerException at
     * getClass.
     */
    public int compareToTyped(GetThemeListResp other)
    {
        // Instances of different classes are ordered by class name, not by field values.
        if (!(getClass().equals(other.getClass())))
        {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetThemeList()).compareTo(Boolean.valueOf(other.isSetThemeList()));
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetThemeList())
        {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.themeList, other.themeList);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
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
        StringBuilder sb = new StringBuilder("TGetThemeListZTEResp(");
        sb.append("themeList:");
        if (this.themeList == null)
        {
            sb.append("null");
        } else
        {
            sb.append(this.themeList);
        }
        sb.append(", ");
        // Printed even when the isset bit is clear.
        sb.append("responseTime:");
        sb.append(this.responseTime);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty: no field is required, so reading and writing never reject a struct at this point.
     */
    public void validate()
            throws org.apache.thrift.TException
    {
    }

    public static enum ThemeListFields
    {
        /**
         * These ids must match the field descriptors and the read switch.
         */
        THEME_LIST((short) 1, "themeList"), RESPONSE_TIME((short) 2, "responseTime");
        private static final Map<String, ThemeListFields> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        static
        {
            // Runs after every constant exists, so each one is indexed by its field name.
            Iterator localIterator = EnumSet.allOf(ThemeListFields.class).iterator();
            while (localIterator.hasNext())
            {
                ThemeListFields field = (ThemeListFields) localIterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        ThemeListFields(short thriftId, String fieldName)
        {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName()
        {
            return this.fieldName;
        }
    }

    private static class ThemeListStandardSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory
    {
        public GetThemeListResp.ThemeListStandardScheme getScheme()
        {
            return new GetThemeListResp.ThemeListStandardScheme();
        }
    }

    private static class ThemeListStandardScheme
            extends org.apache.thrift.scheme.StandardScheme
    {
        // Writes the given struct
        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException
        {
            write(oprot, (GetThemeListResp) struct);
        }

        // Reads into the given struct
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct)
                throws org.apache.thrift.TException
        {
            read(iprot, (GetThemeListResp) struct);
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot, GetThemeListResp struct)
                throws org.apache.thrift.TException
        {
            // Fields absent from the stream keep what the struct already held; nothing is reset.
            iprot.readStructBegin();
            while (true)
            {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                // A field type of 0 ends the loop.
                if (schemeField.type == 0)
                {
                    break;
                }
                switch (schemeField.id)
                {
                    case 1:
                        // 15 and 10 are the types declared in the two field descriptors. A
                        // matching id with any other type is skipped, not rejected.
                        if (schemeField.type == 15)
                        {
                            org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                            // Capacity comes from the count in the stream. A count of zero still
                            // produces a non-null list, so themeList counts as set.
                            struct.themeList = new ArrayList(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; _i1++)
                            {
                                ThemeResource _elem2 = new ThemeResource();
                                _elem2.read(iprot);
                                struct.themeList.add(_elem2);
                            }
                            iprot.readListEnd();
                            struct.setThemeListIsSet(true);
                        } else
                        {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10)
                        {
                            struct.responseTime = iprot.readI64();
                            struct.setResponseTimeIsSet(true);
                        } else
                        {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Fields with other ids are skipped rather than failing the read.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, GetThemeListResp struct)
                throws org.apache.thrift.TException
        {
            struct.validate();

            oprot.writeStructBegin(GetThemeListResp.STRUCT_DESC);
            // A null themeList is left out entirely, and the reader then keeps whatever themeList
            // it had.
            if (struct.themeList != null)
            {
                oprot.writeFieldBegin(GetThemeListResp.THEME_LIST_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.themeList.size()));
                for (ThemeResource _iter3 : struct.themeList)
                {
                    _iter3.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // Written even when the isset bit is clear, so a reader using this scheme always marks
            // it set. Example: a fresh instance writes 0 and reads back with isSetResponseTime()
            // true.
            oprot.writeFieldBegin(GetThemeListResp.RESPONSE_TIME_FIELD_DESC);
            oprot.writeI64(struct.responseTime);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ThemeListTupleSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory
    {
        public GetThemeListResp.ThemeListTupleScheme getScheme()
        {
            return new GetThemeListResp.ThemeListTupleScheme();
        }
    }

    private static class ThemeListTupleScheme
            extends org.apache.thrift.scheme.TupleScheme<GetThemeListResp>
    {
        // Writes the given struct
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, GetThemeListResp struct)
                throws org.apache.thrift.TException
        {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit 0 marks themeList and bit 1 marks responseTime. The reader tests the same
            // positions, and the width 2 must equal the one passed to iprot.readBitSet.
            BitSet optionals = new BitSet();
            if (struct.isSetThemeList())
            {
                optionals.set(0);
            }
            if (struct.isSetResponseTime())
            {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            // Values follow only for set bits, so here an unset responseTime is not sent, unlike
            // the standard scheme.
            if (struct.isSetThemeList())
            {
                // Only the size is sent. The reader rebuilds the list header with element type 12,
                // the same type the standard writer uses.
                oprot.writeI32(struct.themeList.size());
                for (ThemeResource _iter4 : struct.themeList)
                {
                    _iter4.write(oprot);
                }
            }
            if (struct.isSetResponseTime())
            {
                oprot.writeI64(struct.responseTime);
            }
        }

        // Reads into the given struct
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, GetThemeListResp struct)
                throws org.apache.thrift.TException
        {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Fields whose bit is clear are left untouched on the struct.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0))
            {
                org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
                struct.themeList = new ArrayList(_list5.size);
                for (int _i6 = 0; _i6 < _list5.size; _i6++)
                {
                    ThemeResource _elem7 = new ThemeResource();
                    _elem7.read(iprot);
                    struct.themeList.add(_elem7);
                }
                struct.setThemeListIsSet(true);
            }
            if (incoming.get(1))
            {
                struct.responseTime = iprot.readI64();
                struct.setResponseTimeIsSet(true);
            }
        }
    }
}
