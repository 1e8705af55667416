/*
 * Holds sixteen values, fourteen strings and two ints, and moves them to and from Apache Thrift
 * protocols. Callers fill the public fields directly or through the chaining setters, then call
 * write; read fills an existing instance in place. Both go through SCHEMES to one of two
 * encodings: a field-tagged standard encoding, or a compact tuple encoding that starts with a
 * 16-bit presence set. A string counts as present when it is non-null, while the two ints keep
 * presence in the shared isSetBitfield byte, which the setters and both readers update and which
 * the tuple writer and compareFields consult. deepEquals, compareFields, toString and both writers
 * all walk the fields in ascending Thrift id order.
 */
package com.nq.interfaces.userinfo;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Thrift struct describing a mobile device.
 */

public class TMobileInfo
 implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase
{

    /**
     * Called at the end of the standard-scheme read and at the start of its write, but not by the
     * tuple scheme; its empty body lets every mix of set and unset fields through.
     */
    public void validate() throws org.apache.thrift.TException
    {
    }

    /**
     * Passed to writeStructBegin by the standard writer so protocols that record struct names get
     * one; the tuple scheme never uses it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TMobileInfo");

    /**
     * Each descriptor pairs a wire name with a Thrift type code and a field id; type 11 is STRING.
     * Ids 1 to 16 must match the case labels in the standard reader and the ids in
     * TMobileInfoField, because the reader dispatches on id alone and ignores the name.
     */
    private static final org.apache.thrift.protocol.TField PLATFORM_ID_FIELD_DESC =
        new org.apache.thrift.protocol.TField("platformId", (byte)11, (short)1);
    private static final org.apache.thrift.protocol.TField CELL_ID_FIELD_DESC =
        new org.apache.thrift.protocol.TField("cellId", (byte)11, (short)2);
    private static final org.apache.thrift.protocol.TField IMSI_FIELD_DESC =
        new org.apache.thrift.protocol.TField("imsi", (byte)11, (short)3);
    private static final org.apache.thrift.protocol.TField IMEI_FIELD_DESC =
        new org.apache.thrift.protocol.TField("imei", (byte)11, (short)4);
    private static final org.apache.thrift.protocol.TField MAC_FIELD_DESC =
        new org.apache.thrift.protocol.TField("mac", (byte)11, (short)5);
    private static final org.apache.thrift.protocol.TField OS_NAME_FIELD_DESC =
        new org.apache.thrift.protocol.TField("osName", (byte)11, (short)6);
    private static final org.apache.thrift.protocol.TField OS_VERSION_FIELD_DESC =
        new org.apache.thrift.protocol.TField("osVersion", (byte)11, (short)7);
    private static final org.apache.thrift.protocol.TField DEVICE_NAME_FIELD_DESC =
        new org.apache.thrift.protocol.TField("deviceName", (byte)11, (short)8);
    /**
     * Width and height are the only fields with type 8, Thrift's I32, so the standard reader
     * expects that type for ids 9 and 10 and skips those fields if another type arrives.
     */
    private static final org.apache.thrift.protocol.TField DEVICE_WIDTH_FIELD_DESC =
        new org.apache.thrift.protocol.TField("deviceWidth", (byte)8, (short)9);
    private static final org.apache.thrift.protocol.TField DEVICE_HEIGHT_FIELD_DESC =
        new org.apache.thrift.protocol.TField("deviceHeight", (byte)8, (short)10);
    private static final org.apache.thrift.protocol.TField NET_FIELD_DESC =
        new org.apache.thrift.protocol.TField("net", (byte)11, (short)11);
    private static final org.apache.thrift.protocol.TField LANGUAGE_FIELD_DESC =
        new org.apache.thrift.protocol.TField("language", (byte)11, (short)12);
    private static final org.apache.thrift.protocol.TField COUNTRY_FIELD_DESC =
        new org.apache.thrift.protocol.TField("country", (byte)11, (short)13);
    private static final org.apache.thrift.protocol.TField MCNC_FIELD_DESC =
        new org.apache.thrift.protocol.TField("mcnc", (byte)11, (short)14);
    private static final org.apache.thrift.protocol.TField NETWORK_COUNTRY_FIELD_DESC =
        new org.apache.thrift.protocol.TField("networkCountry", (byte)11, (short)15);
    private static final org.apache.thrift.protocol.TField NETWORK_MCNC_FIELD_DESC =
        new org.apache.thrift.protocol.TField("networkMcnc", (byte)11, (short)16);

    /**
     * Maps the scheme class a protocol reports to the factory that builds the matching scheme;
     * read and write look up iprot.getScheme() here, so only StandardScheme and TupleScheme
     * protocols are handled. It is private and filled only in the static block below.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES =
        new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static
    {
        // Each factory returns a new scheme object from every getScheme call, and the scheme
        // classes have no fields, so nothing carries over between one read or write and the next.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new TMobileInfoStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TMobileInfoTupleSchemeFactory());
    }

    /**
     * The fields are public and may be assigned directly; for the String fields that alone counts
     * as setting them, because presence is tested as non-null. A null string is left out of the
     * standard encoding and marked absent in the tuple encoding.
     */
    public String platformId;
    public String cellId;
    public String imsi;
    public String imei;
    public String mac;
    public String osName;
    public String osVersion;
    public String deviceName;
    /**
     * Assigning deviceWidth or deviceHeight directly does not touch isSetBitfield; only
     * setDeviceWidth, setDeviceHeight and the two readers raise the bits, and the tuple writer
     * leaves out a value whose bit is clear.
     */
    public int deviceWidth;
    public int deviceHeight;
    public String net;
    public String language;
    public String country;
    public String mcnc;
    public String networkCountry;
    public String networkMcnc;
    
    /**
     * One constant per field, carrying the same id and wire name as the matching FIELD_DESC; the
     * constants are the keys of METADATA.
     */
    public static enum TMobileInfoField
    {
        PLATFORM_ID((short)1, "platformId"),
        CELL_ID((short)2, "cellId"),
        IMSI((short)3, "imsi"),
        IMEI((short)4, "imei"),
        MAC((short)5, "mac"),
        OS_NAME((short)6, "osName"),
        OS_VERSION((short)7, "osVersion"),
        DEVICE_NAME((short)8, "deviceName"),
        DEVICE_WIDTH((short)9, "deviceWidth"),
        DEVICE_HEIGHT((short)10, "deviceHeight"),
        NET((short)11, "net"),
        LANGUAGE((short)12, "language"),
        COUNTRY((short)13, "country"),
        MCNC((short)14, "mcnc"),
        NETWORK_COUNTRY((short)15, "networkCountry"),
        NETWORK_MCNC((short)16, "networkMcnc");

        /**
         * Filled once at class load by iterating every constant, keyed by wire name; the sixteen
         * names are distinct, so no entry overwrites another.
         */
        private static final Map<String, TMobileInfoField> BY_NAME = new HashMap<String, TMobileInfoField>();
        static
        {
            for (TMobileInfoField field : EnumSet.allOf(TMobileInfoField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        /**
         * Holds the same numeric id as the wire descriptor; NET, for example, holds 11, just as
         * NET_FIELD_DESC does.
         */
        private final short thriftId;
        private final String fieldName;

        /**
         * Both values are fixed per constant when the enum class loads and cannot change
         * afterwards.
         */
        private TMobileInfoField(short thriftId, String fieldName)
        {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Used by the static block to key BY_NAME; it returns the same string as the name in the
         * matching FIELD_DESC.
         */
        public String getFieldName()
        {
            return fieldName;
        }

    }

    /**
     * Per-field metadata, built in the static block below and exposed only as a read-only view.
     */
    public static final Map<TMobileInfoField, org.apache.thrift.meta_data.FieldMetaData> METADATA;

    /**
     * Bit positions inside isSetBitfield. After setDeviceWidth(480) alone the byte is 1; after
     * also calling setDeviceHeight(800) it is 3.
     */
    private static final int DEVICEWIDTH_ISSET_ID = 0;
    /**
     * Bit 1 belongs to deviceHeight, so the two flags share one byte without overlapping.
     */
    private static final int DEVICEHEIGHT_ISSET_ID = 1;
    // Tracks which primitive fields have been assigned.
    private byte isSetBitfield = 0;
    /**
     * Requirement code 3 is Thrift's default requirement, neither required nor optional, and it is
     * given to every field; the value type codes repeat the wire codes, 11 for the strings and 8
     * for the two ints.
     */
    static
    {
        // An EnumMap keeps its entries in constant declaration order, which here is also id order.
        Map<TMobileInfoField, org.apache.thrift.meta_data.FieldMetaData> tmp =
            new EnumMap<TMobileInfoField, org.apache.thrift.meta_data.FieldMetaData>(TMobileInfoField.class);
        tmp.put
            (TMobileInfoField.PLATFORM_ID, new org.apache.thrift.meta_data.FieldMetaData("platformId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.CELL_ID, new org.apache.thrift.meta_data.FieldMetaData("cellId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.IMSI, new org.apache.thrift.meta_data.FieldMetaData("imsi", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.IMEI, new org.apache.thrift.meta_data.FieldMetaData("imei", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.MAC, new org.apache.thrift.meta_data.FieldMetaData("mac", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.OS_NAME, new org.apache.thrift.meta_data.FieldMetaData("osName", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.OS_VERSION, new org.apache.thrift.meta_data.FieldMetaData("osVersion", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.DEVICE_NAME, new org.apache.thrift.meta_data.FieldMetaData("deviceName", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.DEVICE_WIDTH, new org.apache.thrift.meta_data.FieldMetaData("deviceWidth", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        tmp.put
            (TMobileInfoField.DEVICE_HEIGHT, new org.apache.thrift.meta_data.FieldMetaData("deviceHeight", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
        tmp.put
            (TMobileInfoField.NET, new org.apache.thrift.meta_data.FieldMetaData("net", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.LANGUAGE, new org.apache.thrift.meta_data.FieldMetaData("language", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.COUNTRY, new org.apache.thrift.meta_data.FieldMetaData("country", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.MCNC, new org.apache.thrift.meta_data.FieldMetaData("mcnc", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.NETWORK_COUNTRY, new org.apache.thrift.meta_data.FieldMetaData("networkCountry", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        tmp.put
            (TMobileInfoField.NETWORK_MCNC, new org.apache.thrift.meta_data.FieldMetaData("networkMcnc", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
        // The unmodifiable view stops callers from changing entries through the public METADATA
        // field.
        METADATA = Collections.unmodifiableMap(tmp);
        // Registers the map with Thrift under TMobileInfo.class so that generic library code can
        // look up the field metadata by class.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TMobileInfo.class, (Map) METADATA);
    }

    /**
     * Leaves every string null and both ints 0 with their bits clear, so every isSet method of a
     * fresh instance reports false.
     */
    public TMobileInfo()
    {
    }

    /**
     * The argument is cast before comparing, so a non-TMobileInfo argument throws
     * ClassCastException, and a null argument passes the cast but fails in compareFields when it
     * calls getClass.
     */
    @Override
    public int compareTo(Object other)
    {
        return compareFields((TMobileInfo) other);
    }

    /**
     * Returns this so setters can chain, for example new
     * TMobileInfo().setPlatformId(p).setImei(i); passing null leaves the field unset.
     */
    public TMobileInfo setPlatformId(String platformId)
    {
        this.platformId = platformId;
        return this;
    }

    /**
     * Presence of every string field is just a non-null test, so an empty string still counts as
     * set.
     */
    public boolean isSetPlatformId()
    {
        return platformId != null;
    }

    /**
     * Only the false case has an effect, clearing the value to null. True cannot supply a value,
     * so it leaves the field alone; when the readers call it with true after assigning, nothing
     * changes.
     */
    public void setPlatformIdIsSet(boolean value)
    {
        if (!value)
            this.platformId = null;
    }

    public TMobileInfo setCellId(String cellId)
    {
        this.cellId = cellId;
        return this;
    }

    public boolean isSetCellId()
    {
        return cellId != null;
    }

    /**
     * Calling with false removes cellId from both encodings, because the standard writer tests for
     * non-null and the tuple writer calls isSetCellId.
     */
    public void setCellIdIsSet(boolean value)
    {
        if (!value)
            this.cellId = null;
    }

    public TMobileInfo setImsi(String imsi)
    {
        this.imsi = imsi;
        return this;
    }

    public boolean isSetImsi()
    {
        return imsi != null;
    }

    /**
     * Same pattern as the other string fields: false clears imsi, true has no effect.
     */
    public void setImsiIsSet(boolean value)
    {
        if (!value)
            this.imsi = null;
    }

    public TMobileInfo setImei(String imei)
    {
        this.imei = imei;
        return this;
    }

    public boolean isSetImei()
    {
        return imei != null;
    }

    public void setImeiIsSet(boolean value)
    {
        if (!value)
            this.imei = null;
    }

    /**
     * A null mac gives the same result as calling setMacIsSet(false).
     */
    public TMobileInfo setMac(String mac)
    {
        this.mac = mac;
        return this;
    }

    public boolean isSetMac()
    {
        return mac != null;
    }

    public void setMacIsSet(boolean value)
    {
        if (!value)
            this.mac = null;
    }

    public TMobileInfo setOsName(String osName)
    {
        this.osName = osName;
        return this;
    }

    public boolean isSetOsName()
    {
        return osName != null;
    }

    public void setOsNameIsSet(boolean value)
    {
        if (!value)
            this.osName = null;
    }

    /**
     * Returns this, like every setter in the class, so calls can be chained in any order.
     */
    public TMobileInfo setOsVersion(String osVersion)
    {
        this.osVersion = osVersion;
        return this;
    }

    public boolean isSetOsVersion()
    {
        return osVersion != null;
    }

    public void setOsVersionIsSet(boolean value)
    {
        if (!value)
            this.osVersion = null;
    }

    public TMobileInfo setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
        return this;
    }

    public boolean isSetDeviceName()
    {
        return deviceName != null;
    }

    public void setDeviceNameIsSet(boolean value)
    {
        if (!value)
            this.deviceName = null;
    }

    /**
     * Stores the value and raises bit 0, so even setDeviceWidth(0) makes isSetDeviceWidth true,
     * which a direct assignment of 0 would not.
     */
    public TMobileInfo setDeviceWidth(int deviceWidth)
    {
        this.deviceWidth = deviceWidth;
        setDeviceWidthIsSet(true);
        return this;
    }

    /**
     * Reads bit 0 of isSetBitfield rather than the value, because an int has no null that could
     * mark it absent.
     */
    public boolean isSetDeviceWidth()
    {
        return org.apache.thrift.EncodingUtils.testBit(isSetBitfield, DEVICEWIDTH_ISSET_ID);
    }

    /**
     * Clearing the bit leaves the stored number in place; deepEquals and toString still use it,
     * while compareFields and the tuple writer treat the field as absent.
     */
    public void setDeviceWidthIsSet(boolean value)
    {
        this.isSetBitfield = org.apache.thrift.EncodingUtils.setBit(isSetBitfield, DEVICEWIDTH_ISSET_ID, value);
    }

    /**
     * Same pattern as width but on bit 1, so setting or clearing height never changes the width
     * flag.
     */
    public TMobileInfo setDeviceHeight(int deviceHeight)
    {
        this.deviceHeight = deviceHeight;
        setDeviceHeightIsSet(true);
        return this;
    }

    /**
     * Reads bit 1; 0 stored with a clear bit and 0 stored with a set bit look the same to every
     * code path that ignores the bits.
     */
    public boolean isSetDeviceHeight()
    {
        return org.apache.thrift.EncodingUtils.testBit(isSetBitfield, DEVICEHEIGHT_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit returns a new byte rather than changing the old one, so the result must
     * be assigned back to isSetBitfield or the change is lost.
     */
    public void setDeviceHeightIsSet(boolean value)
    {
        this.isSetBitfield = org.apache.thrift.EncodingUtils.setBit(isSetBitfield, DEVICEHEIGHT_ISSET_ID, value);
    }

    /**
     * Returns this for chaining; any non-null string, empty included, makes net present.
     */
    public TMobileInfo setNet(String net)
    {
        this.net = net;
        return this;
    }

    public boolean isSetNet()
    {
        return net != null;
    }

    public void setNetIsSet(boolean value)
    {
        if (!value)
            this.net = null;
    }

    public TMobileInfo setLanguage(String language)
    {
        this.language = language;
        return this;
    }

    public boolean isSetLanguage()
    {
        return language != null;
    }

    public void setLanguageIsSet(boolean value)
    {
        if (!value)
            this.language = null;
    }

    /**
     * Stores the reference as given, so a later setter call replaces it outright.
     */
    public TMobileInfo setCountry(String country)
    {
        this.country = country;
        return this;
    }

    public boolean isSetCountry()
    {
        return country != null;
    }

    public void setCountryIsSet(boolean value)
    {
        if (!value)
            this.country = null;
    }

    public TMobileInfo setMcnc(String mcnc)
    {
        this.mcnc = mcnc;
        return this;
    }

    public boolean isSetMcnc()
    {
        return mcnc != null;
    }

    public void setMcncIsSet(boolean value)
    {
        if (!value)
            this.mcnc = null;
    }

    /**
     * Returns this for chaining; null marks networkCountry absent in both encodings.
     */
    public TMobileInfo setNetworkCountry(String networkCountry)
    {
        this.networkCountry = networkCountry;
        return this;
    }

    public boolean isSetNetworkCountry()
    {
        return networkCountry != null;
    }

    public void setNetworkCountryIsSet(boolean value)
    {
        if (!value)
            this.networkCountry = null;
    }

    /**
     * networkMcnc has the highest id, 16, so it comes last in every field walk in this class.
     */
    public TMobileInfo setNetworkMcnc(String networkMcnc)
    {
        this.networkMcnc = networkMcnc;
        return this;
    }

    public boolean isSetNetworkMcnc()
    {
        return networkMcnc != null;
    }

    public void setNetworkMcncIsSet(boolean value)
    {
        if (!value)
            this.networkMcnc = null;
    }

    /**
     * Only another TMobileInfo or a subclass can be equal; the field-by-field work is done in
     * deepEquals.
     */
    @Override
    public boolean equals(Object that)
    {
        if (that == null)
            return false;
        if (that instanceof TMobileInfo)
            return deepEquals((TMobileInfo) that);
        return false;
    }

    /**
     * Each string check passes when both sides are null, or both are non-null and equal by
     * String.equals. Example: imsi null here and "x" there gives present flags false and true; the
     * first clause is true and !false makes the second true, so it returns false.
     */
    public boolean deepEquals(TMobileInfo that)
    {
        if (that == null)
            return false;

        boolean this_present_platformId = isSetPlatformId();
        boolean that_present_platformId = that.isSetPlatformId();
        if ((this_present_platformId || that_present_platformId)
            && (!this_present_platformId || !that_present_platformId || !platformId.equals(that.platformId)))
            return false;

        boolean this_present_cellId = isSetCellId();
        boolean that_present_cellId = that.isSetCellId();
        if ((this_present_cellId || that_present_cellId)
            && (!this_present_cellId || !that_present_cellId || !cellId.equals(that.cellId)))
            return false;

        boolean this_present_imsi = isSetImsi();
        boolean that_present_imsi = that.isSetImsi();
        if ((this_present_imsi || that_present_imsi)
            && (!this_present_imsi || !that_present_imsi || !imsi.equals(that.imsi)))
            return false;

        boolean this_present_imei = isSetImei();
        boolean that_present_imei = that.isSetImei();
        if ((this_present_imei || that_present_imei)
            && (!this_present_imei || !that_present_imei || !imei.equals(that.imei)))
            return false;

        boolean this_present_mac = isSetMac();
        boolean that_present_mac = that.isSetMac();
        if ((this_present_mac || that_present_mac)
            && (!this_present_mac || !that_present_mac || !mac.equals(that.mac)))
            return false;

        boolean this_present_osName = isSetOsName();
        boolean that_present_osName = that.isSetOsName();
        if ((this_present_osName || that_present_osName)
            && (!this_present_osName || !that_present_osName || !osName.equals(that.osName)))
            return false;

        boolean this_present_osVersion = isSetOsVersion();
        boolean that_present_osVersion = that.isSetOsVersion();
        if ((this_present_osVersion || that_present_osVersion)
            && (!this_present_osVersion || !that_present_osVersion || !osVersion.equals(that.osVersion)))
            return false;

        boolean this_present_deviceName = isSetDeviceName();
        boolean that_present_deviceName = that.isSetDeviceName();
        if ((this_present_deviceName || that_present_deviceName)
            && (!this_present_deviceName || !that_present_deviceName || !deviceName.equals(that.deviceName)))
            return false;

        // Width and height are compared by raw value without their isset bits, so an unset 0
        // matches an explicitly set 0.
        if (deviceWidth != that.deviceWidth)
            return false;

        if (deviceHeight != that.deviceHeight)
            return false;

        boolean this_present_net = isSetNet();
        boolean that_present_net = that.isSetNet();
        if ((this_present_net || that_present_net) && (!this_present_net || !that_present_net || !net.equals(that.net)))
            return false;

        boolean this_present_language = isSetLanguage();
        boolean that_present_language = that.isSetLanguage();
        if ((this_present_language || that_present_language)
            && (!this_present_language || !that_present_language || !language.equals(that.language)))
            return false;

        boolean this_present_country = isSetCountry();
        boolean that_present_country = that.isSetCountry();
        if ((this_present_country || that_present_country)
            && (!this_present_country || !that_present_country || !country.equals(that.country)))
            return false;

        boolean this_present_mcnc = isSetMcnc();
        boolean that_present_mcnc = that.isSetMcnc();
        if ((this_present_mcnc || that_present_mcnc) && (!this_present_mcnc || !that_present_mcnc || !mcnc.equals(that.mcnc)))
            return false;

        boolean this_present_networkCountry = isSetNetworkCountry();
        boolean that_present_networkCountry = that.isSetNetworkCountry();
        if ((this_present_networkCountry || that_present_networkCountry) && (!this_present_networkCountry
            || !that_present_networkCountry || !networkCountry.equals(that.networkCountry)))
            return false;

        boolean this_present_networkMcnc = isSetNetworkMcnc();
        boolean that_present_networkMcnc = that.isSetNetworkMcnc();
        if ((this_present_networkMcnc || that_present_networkMcnc)
            && (!this_present_networkMcnc || !that_present_networkMcnc || !networkMcnc.equals(that.networkMcnc)))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Compares field by field in id order and stops at the first difference. For each field,
     * presence is compared first with Boolean.compareTo, where false sorts before true, so an
     * instance missing a field sorts ahead of one that has it; the values are compared only when
     * both sides have the field.
     */
    public int compareFields(TMobileInfo typedOther)
    {
        int lastComparison = 0;

        // Instances of different runtime classes, such as a subclass against this class, are
        // ordered by class name and no fields are compared.
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        // Example: platformId null here and "a" there gives false.compareTo(true), a negative
        // result, so this instance sorts first and no later field is examined.
        lastComparison = Boolean.valueOf(isSetPlatformId()).compareTo(Boolean.valueOf(typedOther.isSetPlatformId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPlatformId()) {
            // TBaseHelper compares the two strings lexicographically; nulls are not passed here
            // because both sides are known to be set.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(platformId, typedOther.platformId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCellId()).compareTo(Boolean.valueOf(typedOther.isSetCellId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCellId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(cellId, typedOther.cellId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImsi()).compareTo(Boolean.valueOf(typedOther.isSetImsi()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImsi()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(imsi, typedOther.imsi);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImei()).compareTo(Boolean.valueOf(typedOther.isSetImei()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImei()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(imei, typedOther.imei);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMac()).compareTo(Boolean.valueOf(typedOther.isSetMac()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMac()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(mac, typedOther.mac);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOsName()).compareTo(Boolean.valueOf(typedOther.isSetOsName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOsName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(osName, typedOther.osName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOsVersion()).compareTo(Boolean.valueOf(typedOther.isSetOsVersion()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOsVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(osVersion, typedOther.osVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeviceName()).compareTo(Boolean.valueOf(typedOther.isSetDeviceName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(deviceName, typedOther.deviceName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike deepEquals, presence here comes from the isset bits; the ints are compared
        // numerically only when both bits are set.
        lastComparison = Boolean.valueOf(isSetDeviceWidth()).compareTo(Boolean.valueOf(typedOther.isSetDeviceWidth()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceWidth()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(deviceWidth, typedOther.deviceWidth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeviceHeight()).compareTo(Boolean.valueOf(typedOther.isSetDeviceHeight()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceHeight()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(deviceHeight, typedOther.deviceHeight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNet()).compareTo(Boolean.valueOf(typedOther.isSetNet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNet()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(net, typedOther.net);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(typedOther.isSetLanguage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLanguage()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(language, typedOther.language);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCountry()).compareTo(Boolean.valueOf(typedOther.isSetCountry()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCountry()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(country, typedOther.country);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMcnc()).compareTo(Boolean.valueOf(typedOther.isSetMcnc()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMcnc()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(mcnc, typedOther.mcnc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNetworkCountry()).compareTo(Boolean.valueOf(typedOther.isSetNetworkCountry()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNetworkCountry()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(networkCountry, typedOther.networkCountry);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNetworkMcnc()).compareTo(Boolean.valueOf(typedOther.isSetNetworkMcnc()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNetworkMcnc()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(networkMcnc, typedOther.networkMcnc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in both presence and value.
        return 0;
    }

    // Reads this struct using the scheme that matches the protocol.
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
    {
        // Fills this instance in place; a field missing from the input keeps whatever value it had
        // before, so a reused instance can mix old and new values.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Writes this struct using the scheme that matches the protocol.
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
    {
        // Writing never changes the instance. The chosen scheme decides what is written: the
        // standard scheme writes both ints whatever their bits, while the tuple scheme writes only
        // those whose bits are set.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString()
    {
        // Prints every field in id order as name:value pairs separated by commas, with null for
        // absent strings, for example TMobileInfo(platformId:null, cellId:..., ...).
        StringBuilder sb = new StringBuilder("TMobileInfo(");

        sb.append("platformId:");
        if (this.platformId == null) {
            sb.append("null");
        } else {
            sb.append(this.platformId);
        }
        sb.append(", ");
        sb.append("cellId:");
        if (this.cellId == null) {
            sb.append("null");
        } else {
            sb.append(this.cellId);
        }
        sb.append(", ");
        sb.append("imsi:");
        if (this.imsi == null) {
            sb.append("null");
        } else {
            sb.append(this.imsi);
        }
        sb.append(", ");
        sb.append("imei:");
        if (this.imei == null) {
            sb.append("null");
        } else {
            sb.append(this.imei);
        }
        sb.append(", ");
        sb.append("mac:");
        if (this.mac == null) {
            sb.append("null");
        } else {
            sb.append(this.mac);
        }
        sb.append(", ");
        sb.append("osName:");
        if (this.osName == null) {
            sb.append("null");
        } else {
            sb.append(this.osName);
        }
        sb.append(", ");
        sb.append("osVersion:");
        if (this.osVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.osVersion);
        }
        sb.append(", ");
        sb.append("deviceName:");
        if (this.deviceName == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceName);
        }
        sb.append(", ");
        sb.append("deviceWidth:");
        // The ints have no isset check, so the stored value is printed whatever the bit says; an
        // unset width shows as 0.
        sb.append(this.deviceWidth);
        sb.append(", ");
        sb.append("deviceHeight:");
        sb.append(this.deviceHeight);
        sb.append(", ");
        sb.append("net:");
        if (this.net == null) {
            sb.append("null");
        } else {
            sb.append(this.net);
        }
        sb.append(", ");
        sb.append("language:");
        if (this.language == null) {
            sb.append("null");
        } else {
            sb.append(this.language);
        }
        sb.append(", ");
        sb.append("country:");
        if (this.country == null) {
            sb.append("null");
        } else {
            sb.append(this.country);
        }
        sb.append(", ");
        sb.append("mcnc:");
        if (this.mcnc == null) {
            sb.append("null");
        } else {
            sb.append(this.mcnc);
        }
        sb.append(", ");
        sb.append("networkCountry:");
        if (this.networkCountry == null) {
            sb.append("null");
        } else {
            sb.append(this.networkCountry);
        }
        sb.append(", ");
        sb.append("networkMcnc:");
        if (this.networkMcnc == null) {
            sb.append("null");
        } else {
            sb.append(this.networkMcnc);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Registered in SCHEMES under StandardScheme.class and returns a new scheme from each call.
     */
    private static class TMobileInfoStandardSchemeFactory
     implements org.apache.thrift.scheme.SchemeFactory
    {
        public TMobileInfo.TMobileInfoStandardScheme getScheme()
        {
            return new TMobileInfo.TMobileInfoStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each value goes out with its id and type, so the reader can accept
     * fields in any order and skip ones it does not know.
     */
    private static class TMobileInfoStandardScheme
     extends org.apache.thrift.scheme.StandardScheme
    {
        // Generic entry point for writing; forwards to the typed writer.
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException
        {
            write(prot, (TMobileInfo) struct);
        }

        // Generic entry point for reading; forwards to the typed reader.
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException
        {
            read(prot, (TMobileInfo) struct);
        }

        /**
         * Loops over tagged fields until the protocol reports type 0 and dispatches on id. A known
         * id with the wrong type and any unknown id are skipped with TProtocolUtil.skip, so input
         * from a peer with extra or differently typed fields can still be read. A field that
         * arrives twice keeps the last value read.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, TMobileInfo struct) throws org.apache.thrift.TException
        {
            iprot.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                // Type 0 is the STOP marker the writer sends with writeFieldStop; without this
                // break the loop would keep asking for fields past the end of the struct.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // 11 is STRING; the set call that follows changes nothing for strings,
                        // since the non-null value already marks presence.
                        if (schemeField.type == 11) {
                            struct.platformId = iprot.readString();
                            struct.setPlatformIdIsSet(true);
                        } else {
                            // Skipping by the announced type consumes exactly that field's bytes,
                            // so the next readFieldBegin starts at the next field.
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.cellId = iprot.readString();
                            struct.setCellIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.imsi = iprot.readString();
                            struct.setImsiIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.imei = iprot.readString();
                            struct.setImeiIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct.mac = iprot.readString();
                            struct.setMacIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.osName = iprot.readString();
                            struct.setOsNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 11) {
                            struct.osVersion = iprot.readString();
                            struct.setOsVersionIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == 11) {
                            struct.deviceName = iprot.readString();
                            struct.setDeviceNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        // Type 8 is I32; here the set call matters, because it raises bit 0 so
                        // that isSetDeviceWidth and the tuple writer see the value.
                        if (schemeField.type == 8) {
                            struct.deviceWidth = iprot.readI32();
                            struct.setDeviceWidthIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10:
                        // Same as width but for id 10, raising bit 1 after the read.
                        if (schemeField.type == 8) {
                            struct.deviceHeight = iprot.readI32();
                            struct.setDeviceHeightIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11:
                        if (schemeField.type == 11) {
                            struct.net = iprot.readString();
                            struct.setNetIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12:
                        if (schemeField.type == 11) {
                            struct.language = iprot.readString();
                            struct.setLanguageIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13:
                        if (schemeField.type == 11) {
                            struct.country = iprot.readString();
                            struct.setCountryIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14:
                        if (schemeField.type == 11) {
                            struct.mcnc = iprot.readString();
                            struct.setMcncIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15:
                        if (schemeField.type == 11) {
                            struct.networkCountry = iprot.readString();
                            struct.setNetworkCountryIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16:
                        if (schemeField.type == 11) {
                            struct.networkMcnc = iprot.readString();
                            struct.setNetworkMcncIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped by their type, including nested structs and
                    // containers, so the stream stays aligned.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each readFieldBegin that does not return STOP must be paired with readFieldEnd
                // before the next field is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        /**
         * Writes fields in id order: each string only when non-null, then both ints with no check,
         * then a STOP marker. A struct written here and read back through this scheme therefore
         * has both int bits set, even if they were clear before writing.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, TMobileInfo struct) throws org.apache.thrift.TException
        {
            struct.validate();

            oprot.writeStructBegin(TMobileInfo.STRUCT_DESC);
            // The null test stands in for isSetPlatformId, because string presence means non-null.
            if (struct.platformId != null) {
                oprot.writeFieldBegin(TMobileInfo.PLATFORM_ID_FIELD_DESC);
                oprot.writeString(struct.platformId);
                oprot.writeFieldEnd();
            }
            if (struct.cellId != null) {
                oprot.writeFieldBegin(TMobileInfo.CELL_ID_FIELD_DESC);
                oprot.writeString(struct.cellId);
                oprot.writeFieldEnd();
            }
            if (struct.imsi != null) {
                oprot.writeFieldBegin(TMobileInfo.IMSI_FIELD_DESC);
                oprot.writeString(struct.imsi);
                oprot.writeFieldEnd();
            }
            if (struct.imei != null) {
                oprot.writeFieldBegin(TMobileInfo.IMEI_FIELD_DESC);
                oprot.writeString(struct.imei);
                oprot.writeFieldEnd();
            }
            if (struct.mac != null) {
                oprot.writeFieldBegin(TMobileInfo.MAC_FIELD_DESC);
                oprot.writeString(struct.mac);
                oprot.writeFieldEnd();
            }
            if (struct.osName != null) {
                oprot.writeFieldBegin(TMobileInfo.OS_NAME_FIELD_DESC);
                oprot.writeString(struct.osName);
                oprot.writeFieldEnd();
            }
            if (struct.osVersion != null) {
                oprot.writeFieldBegin(TMobileInfo.OS_VERSION_FIELD_DESC);
                oprot.writeString(struct.osVersion);
                oprot.writeFieldEnd();
            }
            if (struct.deviceName != null) {
                oprot.writeFieldBegin(TMobileInfo.DEVICE_NAME_FIELD_DESC);
                oprot.writeString(struct.deviceName);
                oprot.writeFieldEnd();
            }
            // Width and height have no presence check and are written even when their bits are
            // clear; an untouched instance still sends deviceWidth 0 and deviceHeight 0.
            oprot.writeFieldBegin(TMobileInfo.DEVICE_WIDTH_FIELD_DESC);
            oprot.writeI32(struct.deviceWidth);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TMobileInfo.DEVICE_HEIGHT_FIELD_DESC);
            oprot.writeI32(struct.deviceHeight);
            oprot.writeFieldEnd();
            if (struct.net != null) {
                oprot.writeFieldBegin(TMobileInfo.NET_FIELD_DESC);
                oprot.writeString(struct.net);
                oprot.writeFieldEnd();
            }
            if (struct.language != null) {
                oprot.writeFieldBegin(TMobileInfo.LANGUAGE_FIELD_DESC);
                oprot.writeString(struct.language);
                oprot.writeFieldEnd();
            }
            if (struct.country != null) {
                oprot.writeFieldBegin(TMobileInfo.COUNTRY_FIELD_DESC);
                oprot.writeString(struct.country);
                oprot.writeFieldEnd();
            }
            if (struct.mcnc != null) {
                oprot.writeFieldBegin(TMobileInfo.MCNC_FIELD_DESC);
                oprot.writeString(struct.mcnc);
                oprot.writeFieldEnd();
            }
            if (struct.networkCountry != null) {
                oprot.writeFieldBegin(TMobileInfo.NETWORK_COUNTRY_FIELD_DESC);
                oprot.writeString(struct.networkCountry);
                oprot.writeFieldEnd();
            }
            if (struct.networkMcnc != null) {
                oprot.writeFieldBegin(TMobileInfo.NETWORK_MCNC_FIELD_DESC);
                oprot.writeString(struct.networkMcnc);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field list; the reader's type 0 check needs it to end its
            // loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Registered in SCHEMES under TupleScheme.class, so it is chosen when the protocol reports the
     * tuple scheme.
     */
    private static class TMobileInfoTupleSchemeFactory
     implements org.apache.thrift.scheme.SchemeFactory
    {
        public TMobileInfo.TMobileInfoTupleScheme getScheme()
        {
            return new TMobileInfo.TMobileInfoTupleScheme();
        }
    }

    /**
     * Compact encoding with no ids or types on the wire: a 16-bit presence set followed by the
     * present values in a fixed order. Writer and reader must use the same bit positions and value
     * order, and both peers must share this field list, since nothing else identifies a value.
     */
    private static class TMobileInfoTupleScheme
     extends org.apache.thrift.scheme.TupleScheme<TMobileInfo>
    {

        // Writes a presence bit set followed by the values that are set.
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, TMobileInfo struct) throws org.apache.thrift.TException
        {
            // Requires the protocol to be a TTupleProtocol. Any other protocol throws ClassCastException before
            // anything is written.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i+1; bit 8, for example, is deviceWidth, id 9.
            BitSet optionals = new BitSet();
            if (struct.isSetPlatformId()) {
                optionals.set(0);
            }
            if (struct.isSetCellId()) {
                optionals.set(1);
            }
            if (struct.isSetImsi()) {
                optionals.set(2);
            }
            if (struct.isSetImei()) {
                optionals.set(3);
            }
            if (struct.isSetMac()) {
                optionals.set(4);
            }
            if (struct.isSetOsName()) {
                optionals.set(5);
            }
            if (struct.isSetOsVersion()) {
                optionals.set(6);
            }
            if (struct.isSetDeviceName()) {
                optionals.set(7);
            }
            // Width and height are tested by their isset bits, so a width assigned directly
            // without the setter is not sent.
            if (struct.isSetDeviceWidth()) {
                optionals.set(8);
            }
            if (struct.isSetDeviceHeight()) {
                optionals.set(9);
            }
            if (struct.isSetNet()) {
                optionals.set(10);
            }
            if (struct.isSetLanguage()) {
                optionals.set(11);
            }
            if (struct.isSetCountry()) {
                optionals.set(12);
            }
            if (struct.isSetMcnc()) {
                optionals.set(13);
            }
            if (struct.isSetNetworkCountry()) {
                optionals.set(14);
            }
            if (struct.isSetNetworkMcnc()) {
                optionals.set(15);
            }
            // Writes all 16 presence bits, which TTupleProtocol packs into two bytes. Example:
            // with only platformId and deviceWidth set, bits 0 and 8 are on and every other bit is
            // off.
            oprot.writeBitSet(optionals, 16);
            // The values follow in the same order as the bits and only for set bits, so the reader
            // can walk the bit set and read exactly these values.
            if (struct.isSetPlatformId()) {
                oprot.writeString(struct.platformId);
            }
            if (struct.isSetCellId()) {
                oprot.writeString(struct.cellId);
            }
            if (struct.isSetImsi()) {
                oprot.writeString(struct.imsi);
            }
            if (struct.isSetImei()) {
                oprot.writeString(struct.imei);
            }
            if (struct.isSetMac()) {
                oprot.writeString(struct.mac);
            }
            if (struct.isSetOsName()) {
                oprot.writeString(struct.osName);
            }
            if (struct.isSetOsVersion()) {
                oprot.writeString(struct.osVersion);
            }
            if (struct.isSetDeviceName()) {
                oprot.writeString(struct.deviceName);
            }
            // The ints go out with writeI32 in their slots between deviceName and net; moving a
            // value here without moving it in the reader would misread every value after it.
            if (struct.isSetDeviceWidth()) {
                oprot.writeI32(struct.deviceWidth);
            }
            if (struct.isSetDeviceHeight()) {
                oprot.writeI32(struct.deviceHeight);
            }
            if (struct.isSetNet()) {
                oprot.writeString(struct.net);
            }
            if (struct.isSetLanguage()) {
                oprot.writeString(struct.language);
            }
            if (struct.isSetCountry()) {
                oprot.writeString(struct.country);
            }
            if (struct.isSetMcnc()) {
                oprot.writeString(struct.mcnc);
            }
            if (struct.isSetNetworkCountry()) {
                oprot.writeString(struct.networkCountry);
            }
            if (struct.isSetNetworkMcnc()) {
                oprot.writeString(struct.networkMcnc);
            }
        }

        // Reads the presence bit set, then the values it marks as present.
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, TMobileInfo struct) throws org.apache.thrift.TException
        {
            // Requires the protocol to be a TTupleProtocol; any other protocol throws ClassCastException before
            // any field is assigned.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same width of 16 bits that the writer used. A clear bit leaves that
            // field of the struct untouched, so reading into a reused instance keeps old values
            // for absent fields.
            BitSet incoming = iprot.readBitSet(16);
            // Bits are tested in ascending order because the writer wrote the values in that
            // order.
            if (incoming.get(0)) {
                struct.platformId = iprot.readString();
                struct.setPlatformIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.cellId = iprot.readString();
                struct.setCellIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.imsi = iprot.readString();
                struct.setImsiIsSet(true);
            }
            if (incoming.get(3)) {
                struct.imei = iprot.readString();
                struct.setImeiIsSet(true);
            }
            if (incoming.get(4)) {
                struct.mac = iprot.readString();
                struct.setMacIsSet(true);
            }
            if (incoming.get(5)) {
                struct.osName = iprot.readString();
                struct.setOsNameIsSet(true);
            }
            if (incoming.get(6)) {
                struct.osVersion = iprot.readString();
                struct.setOsVersionIsSet(true);
            }
            if (incoming.get(7)) {
                struct.deviceName = iprot.readString();
                struct.setDeviceNameIsSet(true);
            }
            // The int and its bit are set together, so the presence flag agrees with the value
            // just read.
            if (incoming.get(8)) {
                struct.deviceWidth = iprot.readI32();
                struct.setDeviceWidthIsSet(true);
            }
            if (incoming.get(9)) {
                struct.deviceHeight = iprot.readI32();
                struct.setDeviceHeightIsSet(true);
            }
            if (incoming.get(10)) {
                struct.net = iprot.readString();
                struct.setNetIsSet(true);
            }
            if (incoming.get(11)) {
                struct.language = iprot.readString();
                struct.setLanguageIsSet(true);
            }
            if (incoming.get(12)) {
                struct.country = iprot.readString();
                struct.setCountryIsSet(true);
            }
            if (incoming.get(13)) {
                struct.mcnc = iprot.readString();
                struct.setMcncIsSet(true);
            }
            if (incoming.get(14)) {
                struct.networkCountry = iprot.readString();
                struct.setNetworkCountryIsSet(true);
            }
            // Bit 15, the last of the 16, carries networkMcnc, the final value in the stream.
            if (incoming.get(15)) {
                struct.networkMcnc = iprot.readString();
                struct.setNetworkMcncIsSet(true);
            }
        }
    }

}
