/*
 * Holds a record of nineteen numbered fields (identifiers, names, icon and picture references,
 * counts, point and money amounts, a publish timestamp) and serializes it over Apache Thrift
 * protocols. String and list fields count as present when non-null, while the eight numeric fields
 * record presence in one shared bit byte kept by the set-flag methods. read and write look up a
 * scheme by the protocol's scheme class: the standard scheme tags each value with its id and type,
 * and the tuple scheme writes a 19-bit presence mask followed by only the present values in id
 * order. Equality, ordering and toString all consult these same presence rules, and field metadata
 * is registered once when the class loads.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class ThemeResource implements Serializable, Cloneable, Comparable, TBase {
    /**
     * Struct descriptor passed to writeStructBegin in the standard scheme; the name it carries is
     * "TThemeResource", not the Java class name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TThemeResource");
    /**
     * Each descriptor pairs a field name with a wire type code and the field id. writeStruct emits
     * these, and readStruct's switch must use the same id and type pairs, or written values would
     * be skipped on read. Type 11 is the code readStruct reads with readString.
     */
    private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short) 1);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
    private static final TField AUTHOR_FIELD_DESC = new TField("author", (byte) 11, (short) 3);
    private static final TField VERSION_FIELD_DESC = new TField("version", (byte) 11, (short) 4);
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 11, (short) 5);
    /**
     * Type 8 is the code readStruct pairs with readI32; size, downloadNum, points, consumePoints,
     * pointsFlag and isPurchased share it.
     */
    private static final TField SIZE_FIELD_DESC = new TField("size", (byte) 8, (short) 6);
    private static final TField ICON_FIELD_DESC = new TField("icon", (byte) 11, (short) 7);
    /**
     * Type 15 marks a list; the element type, 11, is given separately in the list header that
     * writeStruct builds.
     */
    private static final TField PICTURE_FIELD_DESC = new TField("picture", (byte) 15, (short) 8);
    private static final TField DOWNLOAD_URL_FIELD_DESC = new TField("downloadUrl", (byte) 11, (short) 9);
    private static final TField DOWNLOAD_NUM_FIELD_DESC = new TField("downloadNum", (byte) 8, (short) 10);
    private static final TField POINTS_FIELD_DESC = new TField("points", (byte) 8, (short) 11);
    private static final TField DAILY_ICON_FIELD_DESC = new TField("dailyIcon", (byte) 11, (short) 12);
    private static final TField ZTE_ICON_FIELD_DESC = new TField("zteIcon", (byte) 11, (short) 13);
    private static final TField CONSUME_POINTS_FIELD_DESC = new TField("consumePoints", (byte) 8, (short) 14);
    private static final TField POINTS_FLAG_FIELD_DESC = new TField("pointsFlag", (byte) 8, (short) 15);
    /**
     * Type 10 is read with readI64; publishTime is the only 64-bit field.
     */
    private static final TField PUBLISH_TIME_FIELD_DESC = new TField("publishTime", (byte) 10, (short) 16);
    private static final TField GROUP_NAME_FIELD_DESC = new TField("groupName", (byte) 11, (short) 17);
    /**
     * Type 4 is read with readDouble; consumeMoney is the only floating-point field.
     */
    private static final TField CONSUME_MONEY_FIELD_DESC = new TField("consumeMoney", (byte) 4, (short) 18);
    private static final TField IS_PURCHASED_FIELD_DESC = new TField("isPurchased", (byte) 8, (short) 19);
    /**
     * Keyed by scheme class so read and write can pick an encoding from what the protocol reports;
     * the static block fills it with exactly two entries, one for StandardScheme and one for
     * TupleScheme.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    /**
     * Read-only map from each field constant to its name, requirement code and value type, built
     * in the static block and also registered with FieldMetaData for lookups by class.
     */
    public static final Map<ThemeResourceField, FieldMetaData> META_DATA;

    /**
     * String and list fields have no separate flag: a null value means absent, and
     * setXIsSet(false) clears presence by nulling the field.
     */
    public String resourceId;
    public String name;
    public String author;
    public String version;
    public String source;
    /**
     * Numeric fields cannot be null, so their presence lives in issetBitfield; a value of 0 with
     * its bit clear counts as unset in the tuple scheme and in compareToTyped.
     */
    public int size;
    public String icon;
    /**
     * Holds one entry per list element as read; getPicture returns this same list object.
     */
    public List<String> picture;
    public String downloadUrl;
    public int downloadNum;
    public int points;
    public String dailyIcon;
    public String zteIcon;
    public int consumePoints;
    public int pointsFlag;
    public long publishTime;
    public String groupName;
    public double consumeMoney;
    public int isPurchased;
    /**
     * One bit per numeric field: 0 size, 1 downloadNum, 2 points, 3 consumePoints, 4 pointsFlag, 5
     * publishTime, 6 consumeMoney, 7 isPurchased. All eight bits of the byte are taken, so a ninth
     * numeric field would need a wider type. It starts at 0, so a new instance reports every
     * numeric field as unset.
     */
    private byte issetBitfield = (byte) 0;
    private ThemeResourceField[] optionals = new ThemeResourceField[]{ThemeResourceField.DAILY_ICON, ThemeResourceField.ZTE_ICON, ThemeResourceField.CONSUME_POINTS, ThemeResourceField.POINTS_FLAG, ThemeResourceField.PUBLISH_TIME, ThemeResourceField.GROUP_NAME, ThemeResourceField.CONSUME_MONEY, ThemeResourceField.IS_PURCHASED};

    /**
     * Maps each field to its wire id and name; ids 1 to 19 run in the same order as the struct's
     * fields and the tuple scheme's bits, where the bit index equals the id minus 1.
     */
    public enum ThemeResourceField {
        RESOURCE_ID((short) 1, "resourceId"),
        NAME((short) 2, "name"),
        AUTHOR((short) 3, "author"),
        VERSION((short) 4, "version"),
        SOURCE((short) 5, "source"),
        SIZE((short) 6, "size"),
        ICON((short) 7, "icon"),
        PICTURE((short) 8, "picture"),
        DOWNLOAD_URL((short) 9, "downloadUrl"),
        DOWNLOAD_NUM((short) 10, "downloadNum"),
        POINTS((short) 11, "points"),
        DAILY_ICON((short) 12, "dailyIcon"),
        ZTE_ICON((short) 13, "zteIcon"),
        CONSUME_POINTS((short) 14, "consumePoints"),
        POINTS_FLAG((short) 15, "pointsFlag"),
        PUBLISH_TIME((short) 16, "publishTime"),
        GROUP_NAME((short) 17, "groupName"),
        CONSUME_MONEY((short) 18, "consumeMoney"),
        IS_PURCHASED((short) 19, "isPurchased");

        /**
         * Filled once by the static block from every constant, so it holds all nineteen names; the
         * names are distinct, so no entry is overwritten.
         */
        private static final Map<String, ThemeResourceField> BY_NAME = new HashMap();
        private final String fieldName;
        private final short thriftId;

        static {
            for (ThemeResourceField f : EnumSet.allOf(ThemeResourceField.class)) {
                BY_NAME.put(f.getFieldName(), f);
            }
        }

        /**
         * Arguments come id first, name second, matching the constant declarations above.
         */
        private ThemeResourceField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns the wire name, which is also the key this constant has in BY_NAME.
         */
        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Returns a fresh scheme object per call; read and write ask for one each time they run, so
     * nothing is carried between calls.
     */
    private static class ThemeResourceStandardSchemeFactory implements SchemeFactory {
        public ThemeResourceStandardScheme getScheme() {
            return new ThemeResourceStandardScheme();
        }
    }

    /**
     * Encodes each field as a tagged entry (type and id) ended by a stop marker, so a reader can
     * skip ids it does not know and fields may arrive in any order.
     */
    private static class ThemeResourceStandardScheme extends StandardScheme {
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            // Casts to ThemeResource; passing another TBase type throws ClassCastException.
            writeStruct(oprot, (ThemeResource) struct);
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Same cast as write; decoding goes into the given object in place.
            readStruct(iprot, (ThemeResource) struct);
        }

        /**
         * Loops over tagged fields until the stop marker, storing each value whose id and type
         * match and skipping everything else. Fields absent from the input keep whatever value and
         * presence the object already had, since nothing is reset first.
         */
        public void readStruct(TProtocol iprot, ThemeResource struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // A type code of 0 is the stop marker written by writeFieldStop, which ends the
                // struct.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    // Runs only after the stop marker, so it sees the fully read struct.
                    struct.validate();
                    return;
                }
                // Dispatch by id. A case continues the loop when it stores a value and breaks out
                // to the skip step below when the type code does not match; for example a field 6
                // sent as a string is discarded rather than misread as an integer.
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.resourceId = iprot.readString();
                        // For string and list fields this call changes nothing, because presence
                        // follows from the field being non-null; it matters only for the numeric
                        // fields, where it sets the bit.
                        struct.setResourceIdIsSet(true);
                        iprot.readFieldEnd();
                        // continue returns to the loop head, bypassing the skip step used for
                        // unmatched fields.
                        continue;
                    case (short) 2:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.name = iprot.readString();
                        struct.setNameIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 3:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.author = iprot.readString();
                        struct.setAuthorIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 4:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.version = iprot.readString();
                        struct.setVersionIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 5:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.source = iprot.readString();
                        struct.setSourceIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 6:
                        if (schemeField.type != (byte) 8) {
                            break;
                        }
                        struct.size = iprot.readI32();
                        // Sets bit 0 so the tuple writer and compareToTyped see size as present
                        // after a standard read, even when the value read is 0.
                        struct.setSizeIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 7:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.icon = iprot.readString();
                        struct.setIconIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 8:
                        if (schemeField.type != (byte) 15) {
                            break;
                        }
                        // The list header gives the element count; each element is then read as a
                        // string.
                        TList pictureList = iprot.readListBegin();
                        // Capacity equals the declared count, so a list of 3 entries fills an
                        // ArrayList sized 3 without growth; a count of 0 yields an empty, non-null
                        // list, which still counts as present.
                        struct.picture = new ArrayList(pictureList.size);
                        for (int index = 0; index < pictureList.size; index++) {
                            struct.picture.add(iprot.readString());
                        }
                        iprot.readListEnd();
                        struct.setPictureIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 9:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.downloadUrl = iprot.readString();
                        struct.setDownloadUrlIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 10:
                        if (schemeField.type != (byte) 8) {
                            break;
                        }
                        struct.downloadNum = iprot.readI32();
                        struct.setDownloadNumIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 11:
                        if (schemeField.type != (byte) 8) {
                            break;
                        }
                        struct.points = iprot.readI32();
                        struct.setPointsIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 12:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.dailyIcon = iprot.readString();
                        struct.setDailyIconIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 13:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.zteIcon = iprot.readString();
                        struct.setZteIconIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 14:
                        if (schemeField.type != (byte) 8) {
                            break;
                        }
                        struct.consumePoints = iprot.readI32();
                        struct.setConsumePointsIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 15:
                        if (schemeField.type != (byte) 8) {
                            break;
                        }
                        struct.pointsFlag = iprot.readI32();
                        struct.setPointsFlagIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 16:
                        if (schemeField.type != (byte) 10) {
                            break;
                        }
                        // A publishTime sent with any type code other than 10 hits the check above
                        // and is skipped, leaving bit 5 as it was.
                        struct.publishTime = iprot.readI64();
                        struct.setPublishTimeIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 17:
                        if (schemeField.type != (byte) 11) {
                            break;
                        }
                        struct.groupName = iprot.readString();
                        struct.setGroupNameIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 18:
                        if (schemeField.type != (byte) 4) {
                            break;
                        }
                        struct.consumeMoney = iprot.readDouble();
                        struct.setConsumeMoneyIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    case (short) 19:
                        if (schemeField.type != (byte) 8) {
                            break;
                        }
                        struct.isPurchased = iprot.readI32();
                        struct.setIsPurchasedIsSet(true);
                        iprot.readFieldEnd();
                        continue;
                    default:
                        break;
                }
                // Unknown field id or unexpected type: skip the value
                TProtocolUtil.skip(iprot, schemeField.type);
                // Closes the skipped field so the next readFieldBegin starts at a field boundary.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in ascending id order and ends with a stop marker. String and list fields
         * are written when non-null, size, downloadNum and points unconditionally, and the numeric
         * fields 14, 15, 16, 18 and 19 only when their bits are set.
         */
        public void writeStruct(TProtocol oprot, ThemeResource struct) throws TException {
            // validate runs before writeStructBegin, so a thrown exception leaves nothing written
            // for this struct.
            struct.validate();
            oprot.writeStructBegin(ThemeResource.STRUCT_DESC);
            if (struct.resourceId != null) {
                oprot.writeFieldBegin(ThemeResource.RESOURCE_ID_FIELD_DESC);
                oprot.writeString(struct.resourceId);
                oprot.writeFieldEnd();
            }
            if (struct.name != null) {
                oprot.writeFieldBegin(ThemeResource.NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            if (struct.author != null) {
                oprot.writeFieldBegin(ThemeResource.AUTHOR_FIELD_DESC);
                oprot.writeString(struct.author);
                oprot.writeFieldEnd();
            }
            if (struct.version != null) {
                oprot.writeFieldBegin(ThemeResource.VERSION_FIELD_DESC);
                oprot.writeString(struct.version);
                oprot.writeFieldEnd();
            }
            if (struct.source != null) {
                oprot.writeFieldBegin(ThemeResource.SOURCE_FIELD_DESC);
                oprot.writeString(struct.source);
                oprot.writeFieldEnd();
            }
            // No presence check: size is written even when its bit is clear, so an object that
            // never received a size sends 0.
            oprot.writeFieldBegin(ThemeResource.SIZE_FIELD_DESC);
            oprot.writeI32(struct.size);
            oprot.writeFieldEnd();
            if (struct.icon != null) {
                oprot.writeFieldBegin(ThemeResource.ICON_FIELD_DESC);
                oprot.writeString(struct.icon);
                oprot.writeFieldEnd();
            }
            if (struct.picture != null) {
                oprot.writeFieldBegin(ThemeResource.PICTURE_FIELD_DESC);
                // The list header carries element type 11 and the current element count, which
                // must equal the number of writeString calls that follow.
                oprot.writeListBegin(new TList((byte) 11, struct.picture.size()));
                for (String pictureItem : struct.picture) {
                    oprot.writeString(pictureItem);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.downloadUrl != null) {
                oprot.writeFieldBegin(ThemeResource.DOWNLOAD_URL_FIELD_DESC);
                oprot.writeString(struct.downloadUrl);
                oprot.writeFieldEnd();
            }
            // downloadNum and points, like size, go out regardless of their bits.
            oprot.writeFieldBegin(ThemeResource.DOWNLOAD_NUM_FIELD_DESC);
            oprot.writeI32(struct.downloadNum);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ThemeResource.POINTS_FIELD_DESC);
            oprot.writeI32(struct.points);
            oprot.writeFieldEnd();
            // For string fields the non-null test and isSetDailyIcon are the same condition, so
            // the second check never changes the outcome.
            if (struct.dailyIcon != null && struct.isSetDailyIcon()) {
                oprot.writeFieldBegin(ThemeResource.DAILY_ICON_FIELD_DESC);
                oprot.writeString(struct.dailyIcon);
                oprot.writeFieldEnd();
            }
            if (struct.zteIcon != null && struct.isSetZteIcon()) {
                oprot.writeFieldBegin(ThemeResource.ZTE_ICON_FIELD_DESC);
                oprot.writeString(struct.zteIcon);
                oprot.writeFieldEnd();
            }
            // Numeric fields from id 14 on are emitted only when their bit is set, so a reader of
            // the standard encoding sees no consumePoints entry at all rather than a 0.
            if (struct.isSetConsumePoints()) {
                oprot.writeFieldBegin(ThemeResource.CONSUME_POINTS_FIELD_DESC);
                oprot.writeI32(struct.consumePoints);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPointsFlag()) {
                oprot.writeFieldBegin(ThemeResource.POINTS_FLAG_FIELD_DESC);
                oprot.writeI32(struct.pointsFlag);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPublishTime()) {
                oprot.writeFieldBegin(ThemeResource.PUBLISH_TIME_FIELD_DESC);
                oprot.writeI64(struct.publishTime);
                oprot.writeFieldEnd();
            }
            if (struct.groupName != null && struct.isSetGroupName()) {
                oprot.writeFieldBegin(ThemeResource.GROUP_NAME_FIELD_DESC);
                oprot.writeString(struct.groupName);
                oprot.writeFieldEnd();
            }
            if (struct.isSetConsumeMoney()) {
                oprot.writeFieldBegin(ThemeResource.CONSUME_MONEY_FIELD_DESC);
                oprot.writeDouble(struct.consumeMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsPurchased()) {
                oprot.writeFieldBegin(ThemeResource.IS_PURCHASED_FIELD_DESC);
                oprot.writeI32(struct.isPurchased);
                oprot.writeFieldEnd();
            }
            // Stop marker that readStruct's type-0 test looks for; without it the reader would
            // keep taking the following bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same pattern as the standard factory: a new tuple scheme per call.
     */
    private static class ThemeResourceTupleSchemeFactory implements SchemeFactory {
        public ThemeResourceTupleScheme getScheme() {
            return new ThemeResourceTupleScheme();
        }
    }

    /**
     * Compact encoding without field tags: a presence mask followed by the present values. Both
     * sides must use the same field order and bit positions, and since values carry no ids, a
     * field the reader does not know cannot be skipped.
     */
    private static class ThemeResourceTupleScheme extends TupleScheme<ThemeResource> {
        @Override
        public void write(TProtocol prot, ThemeResource struct) throws TException {
            // writeBitSet exists only on TTupleProtocol, so any other protocol type passed here
            // throws ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i records whether field id i+1 is present; for example an object with only
            // resourceId and size set gets bits 0 and 5.
            BitSet optionals = new BitSet();
            if (struct.isSetResourceId()) {
                optionals.set(0);
            }
            if (struct.isSetName()) {
                optionals.set(1);
            }
            if (struct.isSetAuthor()) {
                optionals.set(2);
            }
            if (struct.isSetVersion()) {
                optionals.set(3);
            }
            if (struct.isSetSource()) {
                optionals.set(4);
            }
            if (struct.isSetSize()) {
                optionals.set(5);
            }
            if (struct.isSetIcon()) {
                optionals.set(6);
            }
            if (struct.isSetPicture()) {
                optionals.set(7);
            }
            if (struct.isSetDownloadUrl()) {
                optionals.set(8);
            }
            if (struct.isSetDownloadNum()) {
                optionals.set(9);
            }
            if (struct.isSetPoints()) {
                optionals.set(10);
            }
            if (struct.isSetDailyIcon()) {
                optionals.set(11);
            }
            if (struct.isSetZteIcon()) {
                optionals.set(12);
            }
            if (struct.isSetConsumePoints()) {
                optionals.set(13);
            }
            if (struct.isSetPointsFlag()) {
                optionals.set(14);
            }
            if (struct.isSetPublishTime()) {
                optionals.set(15);
            }
            if (struct.isSetGroupName()) {
                optionals.set(16);
            }
            if (struct.isSetConsumeMoney()) {
                optionals.set(17);
            }
            if (struct.isSetIsPurchased()) {
                optionals.set(18);
            }
            // Writes exactly 19 bits, one per field; the reader reads the same width, so adding a
            // field changes the wire format for both sides.
            oprot.writeBitSet(optionals, 19);
            // Values follow in bit order with no tags; for the example above the stream holds the
            // mask, then the resourceId string, then size as a 32-bit integer.
            if (struct.isSetResourceId()) {
                oprot.writeString(struct.resourceId);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetAuthor()) {
                oprot.writeString(struct.author);
            }
            if (struct.isSetVersion()) {
                oprot.writeString(struct.version);
            }
            if (struct.isSetSource()) {
                oprot.writeString(struct.source);
            }
            if (struct.isSetSize()) {
                oprot.writeI32(struct.size);
            }
            if (struct.isSetIcon()) {
                oprot.writeString(struct.icon);
            }
            if (struct.isSetPicture()) {
                // The list goes out as a bare element count followed by the strings, without the
                // element type the standard encoding includes.
                oprot.writeI32(struct.picture.size());
                for (String pictureItem : struct.picture) {
                    oprot.writeString(pictureItem);
                }
            }
            if (struct.isSetDownloadUrl()) {
                oprot.writeString(struct.downloadUrl);
            }
            if (struct.isSetDownloadNum()) {
                oprot.writeI32(struct.downloadNum);
            }
            if (struct.isSetPoints()) {
                oprot.writeI32(struct.points);
            }
            if (struct.isSetDailyIcon()) {
                oprot.writeString(struct.dailyIcon);
            }
            if (struct.isSetZteIcon()) {
                oprot.writeString(struct.zteIcon);
            }
            if (struct.isSetConsumePoints()) {
                oprot.writeI32(struct.consumePoints);
            }
            if (struct.isSetPointsFlag()) {
                oprot.writeI32(struct.pointsFlag);
            }
            if (struct.isSetPublishTime()) {
                oprot.writeI64(struct.publishTime);
            }
            if (struct.isSetGroupName()) {
                oprot.writeString(struct.groupName);
            }
            if (struct.isSetConsumeMoney()) {
                oprot.writeDouble(struct.consumeMoney);
            }
            if (struct.isSetIsPurchased()) {
                oprot.writeI32(struct.isPurchased);
            }
        }

        /**
         * Mirror of write: reads the 19-bit mask, then reads a value for each set bit in the same
         * order and marks it present. Fields whose bit is clear keep their current values, and no
         * validate call happens here, unlike the standard read.
         */
        @Override
        public void read(TProtocol prot, ThemeResource struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width must match the 19 used by write, or every later value would be read at the
            // wrong position.
            BitSet incoming = iprot.readBitSet(19);
            if (incoming.get(0)) {
                struct.resourceId = iprot.readString();
                struct.setResourceIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.author = iprot.readString();
                struct.setAuthorIsSet(true);
            }
            if (incoming.get(3)) {
                struct.version = iprot.readString();
                struct.setVersionIsSet(true);
            }
            if (incoming.get(4)) {
                struct.source = iprot.readString();
                struct.setSourceIsSet(true);
            }
            if (incoming.get(5)) {
                struct.size = iprot.readI32();
                struct.setSizeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.icon = iprot.readString();
                struct.setIconIsSet(true);
            }
            if (incoming.get(7)) {
                // The TList only carries the count read from the stream; the element type 11 is
                // fixed here because the tuple encoding does not send it.
                TList pictureList = new TList((byte) 11, iprot.readI32());
                struct.picture = new ArrayList(pictureList.size);
                for (int index = 0; index < pictureList.size; index++) {
                    struct.picture.add(iprot.readString());
                }
                struct.setPictureIsSet(true);
            }
            if (incoming.get(8)) {
                struct.downloadUrl = iprot.readString();
                struct.setDownloadUrlIsSet(true);
            }
            if (incoming.get(9)) {
                struct.downloadNum = iprot.readI32();
                struct.setDownloadNumIsSet(true);
            }
            if (incoming.get(10)) {
                struct.points = iprot.readI32();
                struct.setPointsIsSet(true);
            }
            if (incoming.get(11)) {
                struct.dailyIcon = iprot.readString();
                struct.setDailyIconIsSet(true);
            }
            if (incoming.get(12)) {
                struct.zteIcon = iprot.readString();
                struct.setZteIconIsSet(true);
            }
            if (incoming.get(13)) {
                struct.consumePoints = iprot.readI32();
                struct.setConsumePointsIsSet(true);
            }
            if (incoming.get(14)) {
                struct.pointsFlag = iprot.readI32();
                struct.setPointsFlagIsSet(true);
            }
            if (incoming.get(15)) {
                struct.publishTime = iprot.readI64();
                struct.setPublishTimeIsSet(true);
            }
            if (incoming.get(16)) {
                struct.groupName = iprot.readString();
                struct.setGroupNameIsSet(true);
            }
            if (incoming.get(17)) {
                struct.consumeMoney = iprot.readDouble();
                struct.setConsumeMoneyIsSet(true);
            }
            if (incoming.get(18)) {
                struct.isPurchased = iprot.readI32();
                struct.setIsPurchasedIsSet(true);
            }
        }
    }

    static {
        // Runs once when the class loads: registers the two scheme factories, then builds and
        // publishes the field metadata, so SCHEME_FACTORIES is populated before any read or write
        // can look it up.
        SCHEME_FACTORIES.put(StandardScheme.class, new ThemeResourceStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ThemeResourceTupleSchemeFactory());
        // EnumMap keeps entries in the constants' declared order, that is by field id.
        Map<ThemeResourceField, FieldMetaData> tmpMap = new EnumMap(ThemeResourceField.class);
        // The second argument is a requirement code, 3 for fields 1 to 11 and 2 for fields 12 to
        // 19, the latter being the same fields listed in the optionals array; the third gives the
        // value type code, matching the field descriptors above.
        tmpMap.put(ThemeResourceField.RESOURCE_ID, new FieldMetaData("resourceId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.NAME, new FieldMetaData("name", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.AUTHOR, new FieldMetaData("author", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.VERSION, new FieldMetaData("version", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.SOURCE, new FieldMetaData("source", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.SIZE, new FieldMetaData("size", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(ThemeResourceField.ICON, new FieldMetaData("icon", (byte) 3, new FieldValueMetaData((byte) 11)));
        // The picture entry nests a ListMetaData of type 15 whose element metadata carries type
        // 11.
        tmpMap.put(ThemeResourceField.PICTURE, new FieldMetaData("picture", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11))));
        tmpMap.put(ThemeResourceField.DOWNLOAD_URL, new FieldMetaData("downloadUrl", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.DOWNLOAD_NUM, new FieldMetaData("downloadNum", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(ThemeResourceField.POINTS, new FieldMetaData("points", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(ThemeResourceField.DAILY_ICON, new FieldMetaData("dailyIcon", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.ZTE_ICON, new FieldMetaData("zteIcon", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.CONSUME_POINTS, new FieldMetaData("consumePoints", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(ThemeResourceField.POINTS_FLAG, new FieldMetaData("pointsFlag", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(ThemeResourceField.PUBLISH_TIME, new FieldMetaData("publishTime", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(ThemeResourceField.GROUP_NAME, new FieldMetaData("groupName", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ThemeResourceField.CONSUME_MONEY, new FieldMetaData("consumeMoney", (byte) 2, new FieldValueMetaData((byte) 4)));
        tmpMap.put(ThemeResourceField.IS_PURCHASED, new FieldMetaData("isPurchased", (byte) 2, new FieldValueMetaData((byte) 8)));
        // Wrapped read-only before publication, so callers of META_DATA cannot add or replace
        // entries.
        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so FieldMetaData lookups by class return it.
        FieldMetaData.addStructMetaDataMap(ThemeResource.class, (Map) META_DATA);
    }

    @Override
    public int compareTo(Object other) {
        // Accepts any Object to satisfy the raw Comparable interface; a non-ThemeResource argument
        // fails the cast with ClassCastException before any field is compared.
        return compareToTyped((ThemeResource) other);
    }

    public String getResourceId() {
        return this.resourceId;
    }

    /**
     * Presence of a string field is only a null check; an empty string counts as present.
     */
    public boolean isSetResourceId() {
        return this.resourceId != null;
    }

    /**
     * Passing true does nothing; only false has an effect, nulling the field. To mark the field
     * present, assign a non-null value.
     */
    public void setResourceIdIsSet(boolean value) {
        if (!value) {
            this.resourceId = null;
        }
    }

    public String getName() {
        return this.name;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    public String getAuthor() {
        return this.author;
    }

    public boolean isSetAuthor() {
        return this.author != null;
    }

    public void setAuthorIsSet(boolean value) {
        if (!value) {
            this.author = null;
        }
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isSetVersion() {
        return this.version != null;
    }

    public void setVersionIsSet(boolean value) {
        if (!value) {
            this.version = null;
        }
    }

    public String getSource() {
        return this.source;
    }

    public boolean isSetSource() {
        return this.source != null;
    }

    public void setSourceIsSet(boolean value) {
        if (!value) {
            this.source = null;
        }
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Presence of size is bit 0 of issetBitfield, independent of the value, so a size of 0 can be
     * either set or unset.
     */
    public boolean isSetSize() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    public void setSizeIsSet(boolean value) {
        // EncodingUtils.setBit returns the updated byte with bit 0 set or cleared; the result must
        // be stored back because the byte is passed by value.
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    public String getIcon() {
        return this.icon;
    }

    public boolean isSetIcon() {
        return this.icon != null;
    }

    public void setIconIsSet(boolean value) {
        if (!value) {
            this.icon = null;
        }
    }

    public List<String> getPicture() {
        return this.picture;
    }

    public boolean isSetPicture() {
        return this.picture != null;
    }

    public void setPictureIsSet(boolean value) {
        if (!value) {
            this.picture = null;
        }
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public boolean isSetDownloadUrl() {
        return this.downloadUrl != null;
    }

    public void setDownloadUrlIsSet(boolean value) {
        if (!value) {
            this.downloadUrl = null;
        }
    }

    public int getDownloadNum() {
        return this.downloadNum;
    }

    public boolean isSetDownloadNum() {
        return EncodingUtils.testBit(this.issetBitfield, 1);
    }

    public void setDownloadNumIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 1, value);
    }

    public boolean isSetPoints() {
        return EncodingUtils.testBit(this.issetBitfield, 2);
    }

    public void setPointsIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 2, value);
    }

    public String getDailyIcon() {
        return this.dailyIcon;
    }

    public boolean isSetDailyIcon() {
        return this.dailyIcon != null;
    }

    public void setDailyIconIsSet(boolean value) {
        if (!value) {
            this.dailyIcon = null;
        }
    }

    public boolean isSetZteIcon() {
        return this.zteIcon != null;
    }

    public void setZteIconIsSet(boolean value) {
        if (!value) {
            this.zteIcon = null;
        }
    }

    public int getConsumePoints() {
        return this.consumePoints;
    }

    public boolean isSetConsumePoints() {
        return EncodingUtils.testBit(this.issetBitfield, 3);
    }

    public void setConsumePointsIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 3, value);
    }

    public int getPointsFlag() {
        return this.pointsFlag;
    }

    public boolean isSetPointsFlag() {
        return EncodingUtils.testBit(this.issetBitfield, 4);
    }

    public void setPointsFlagIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 4, value);
    }

    public boolean isSetPublishTime() {
        return EncodingUtils.testBit(this.issetBitfield, 5);
    }

    public void setPublishTimeIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 5, value);
    }

    public boolean isSetGroupName() {
        return this.groupName != null;
    }

    public void setGroupNameIsSet(boolean value) {
        if (!value) {
            this.groupName = null;
        }
    }

    public boolean isSetConsumeMoney() {
        return EncodingUtils.testBit(this.issetBitfield, 6);
    }

    public void setConsumeMoneyIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 6, value);
    }

    public boolean isSetIsPurchased() {
        return EncodingUtils.testBit(this.issetBitfield, 7);
    }

    public void setIsPurchasedIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 7, value);
    }

    /**
     * Returns false for null and for objects of other types, then defers to isEqualTo for the
     * field-by-field check.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof ThemeResource)) {
            return false;
        }
        return isEqualTo((ThemeResource) that);
    }

    /**
     * Compares fields in id order and returns at the first difference. For string and list fields
     * and the numeric fields 14, 15, 16, 18 and 19, two sides match only if both are absent or
     * both are present with equal values; size, downloadNum and points are compared by raw value,
     * ignoring their bits.
     */
    public boolean isEqualTo(ThemeResource that) {
        // Set below only when this object's consumeMoney is present; it stands in for
        // this_present_consumeMoney in that field's test.
        boolean thisPresentConsumeMoney = false;
        if (that == null) {
            return false;
        }
        boolean this_present_resourceId = isSetResourceId();
        boolean that_present_resourceId = that.isSetResourceId();
        if (this_present_resourceId || that_present_resourceId) {
            // Short-circuit evaluation keeps equals from being called on a null field: it runs
            // only once both sides are present.
            if (!(this_present_resourceId && that_present_resourceId && this.resourceId.equals(that.resourceId))) {
                return false;
            }
        }
        boolean this_present_name = isSetName();
        boolean that_present_name = that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name && this.name.equals(that.name))) {
                return false;
            }
        }
        boolean this_present_author = isSetAuthor();
        boolean that_present_author = that.isSetAuthor();
        if (this_present_author || that_present_author) {
            if (!(this_present_author && that_present_author && this.author.equals(that.author))) {
                return false;
            }
        }
        boolean this_present_version = isSetVersion();
        boolean that_present_version = that.isSetVersion();
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version && this.version.equals(that.version))) {
                return false;
            }
        }
        boolean this_present_source = isSetSource();
        boolean that_present_source = that.isSetSource();
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source && this.source.equals(that.source))) {
                return false;
            }
        }
        // Plain value comparison: an object whose size bit is clear still equals one with size
        // explicitly set to 0.
        if (this.size != that.size) {
            return false;
        }
        boolean this_present_icon = isSetIcon();
        boolean that_present_icon = that.isSetIcon();
        if (this_present_icon || that_present_icon) {
            if (!(this_present_icon && that_present_icon && this.icon.equals(that.icon))) {
                return false;
            }
        }
        boolean this_present_picture = isSetPicture();
        boolean that_present_picture = that.isSetPicture();
        if (this_present_picture || that_present_picture) {
            if (!(this_present_picture && that_present_picture && this.picture.equals(that.picture))) {
                return false;
            }
        }
        boolean this_present_downloadUrl = isSetDownloadUrl();
        boolean that_present_downloadUrl = that.isSetDownloadUrl();
        if (this_present_downloadUrl || that_present_downloadUrl) {
            if (!(this_present_downloadUrl && that_present_downloadUrl && this.downloadUrl.equals(that.downloadUrl))) {
                return false;
            }
        }
        if (this.downloadNum != that.downloadNum) {
            return false;
        }
        if (this.points != that.points) {
            return false;
        }
        boolean this_present_dailyIcon = isSetDailyIcon();
        boolean that_present_dailyIcon = that.isSetDailyIcon();
        if (this_present_dailyIcon || that_present_dailyIcon) {
            if (!(this_present_dailyIcon && that_present_dailyIcon && this.dailyIcon.equals(that.dailyIcon))) {
                return false;
            }
        }
        boolean this_present_zteIcon = isSetZteIcon();
        boolean that_present_zteIcon = that.isSetZteIcon();
        if (this_present_zteIcon || that_present_zteIcon) {
            if (!(this_present_zteIcon && that_present_zteIcon && this.zteIcon.equals(that.zteIcon))) {
                return false;
            }
        }
        boolean this_present_consumePoints = isSetConsumePoints();
        boolean that_present_consumePoints = that.isSetConsumePoints();
        if (this_present_consumePoints || that_present_consumePoints) {
            if (!(this_present_consumePoints && that_present_consumePoints && this.consumePoints == that.consumePoints)) {
                return false;
            }
        }
        boolean this_present_pointsFlag = isSetPointsFlag();
        boolean that_present_pointsFlag = that.isSetPointsFlag();
        if (this_present_pointsFlag || that_present_pointsFlag) {
            if (!(this_present_pointsFlag && that_present_pointsFlag && this.pointsFlag == that.pointsFlag)) {
                return false;
            }
        }
        boolean this_present_publishTime = isSetPublishTime();
        boolean that_present_publishTime = that.isSetPublishTime();
        if (this_present_publishTime || that_present_publishTime) {
            if (!(this_present_publishTime && that_present_publishTime && this.publishTime == that.publishTime)) {
                return false;
            }
        }
        boolean this_present_groupName = isSetGroupName();
        boolean that_present_groupName = that.isSetGroupName();
        if (this_present_groupName || that_present_groupName) {
            if (!(this_present_groupName && that_present_groupName && this.groupName.equals(that.groupName))) {
                return false;
            }
        }
        boolean this_present_consumeMoney = isSetConsumeMoney();
        boolean that_present_consumeMoney = that.isSetConsumeMoney();
        if (this_present_consumeMoney || that_present_consumeMoney) {
            if (this_present_consumeMoney) {
                thisPresentConsumeMoney = true;
            }
            // Fails when either side lacks consumeMoney or the values differ under !=; since NaN
            // != NaN is true, two objects both holding NaN are not equal, while 0.0 and -0.0 are.
            if (!thisPresentConsumeMoney || !that_present_consumeMoney || this.consumeMoney != that.consumeMoney) {
                return false;
            }
        }
        boolean this_present_isPurchased = isSetIsPurchased();
        boolean that_present_isPurchased = that.isSetIsPurchased();
        if (this_present_isPurchased || that_present_isPurchased) {
            if (!(this_present_isPurchased && that_present_isPurchased && this.isPurchased == that.isPurchased)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, which keeps it consistent with equals
        // whatever the fields hold.
        return 0;
    }

    /**
     * Orders first by class name, then field by field in id order: for each field an unset side
     * sorts before a set one, and only when both are set are values compared; the first nonzero
     * result wins. Unlike isEqualTo, numeric fields here go by their bits, so size counts only
     * when set.
     */
    public int compareToTyped(ThemeResource other) {
        int lastComparison = 0;
        // With a subclass on either side, the order follows the class names and no field is
        // examined.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean order puts false before true: if this lacks resourceId and other has one,
        // false.compareTo(true) is negative and this sorts first.
        lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(Boolean.valueOf(other.isSetResourceId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both sides agree on presence, so checking this side alone suffices.
        if (isSetResourceId()) {
            lastComparison = TBaseHelper.compareTo(this.resourceId, other.resourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(other.isSetName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAuthor()).compareTo(Boolean.valueOf(other.isSetAuthor()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthor()) {
            lastComparison = TBaseHelper.compareTo(this.author, other.author);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersion()).compareTo(Boolean.valueOf(other.isSetVersion()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {
            lastComparison = TBaseHelper.compareTo(this.version, other.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(Boolean.valueOf(other.isSetSource()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSize()).compareTo(Boolean.valueOf(other.isSetSize()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSize()) {
            // Numeric values compare by magnitude, so size 3 against size 7 gives a negative
            // result and ends the comparison.
            lastComparison = TBaseHelper.compareTo(this.size, other.size);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIcon()).compareTo(Boolean.valueOf(other.isSetIcon()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIcon()) {
            lastComparison = TBaseHelper.compareTo(this.icon, other.icon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPicture()).compareTo(Boolean.valueOf(other.isSetPicture()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPicture()) {
            lastComparison = TBaseHelper.compareTo(this.picture, other.picture);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDownloadUrl()).compareTo(Boolean.valueOf(other.isSetDownloadUrl()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDownloadUrl()) {
            lastComparison = TBaseHelper.compareTo(this.downloadUrl, other.downloadUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDownloadNum()).compareTo(Boolean.valueOf(other.isSetDownloadNum()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDownloadNum()) {
            lastComparison = TBaseHelper.compareTo(this.downloadNum, other.downloadNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPoints()).compareTo(Boolean.valueOf(other.isSetPoints()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoints()) {
            lastComparison = TBaseHelper.compareTo(this.points, other.points);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDailyIcon()).compareTo(Boolean.valueOf(other.isSetDailyIcon()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDailyIcon()) {
            lastComparison = TBaseHelper.compareTo(this.dailyIcon, other.dailyIcon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetZteIcon()).compareTo(Boolean.valueOf(other.isSetZteIcon()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZteIcon()) {
            lastComparison = TBaseHelper.compareTo(this.zteIcon, other.zteIcon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConsumePoints()).compareTo(Boolean.valueOf(other.isSetConsumePoints()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConsumePoints()) {
            lastComparison = TBaseHelper.compareTo(this.consumePoints, other.consumePoints);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPointsFlag()).compareTo(Boolean.valueOf(other.isSetPointsFlag()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPointsFlag()) {
            lastComparison = TBaseHelper.compareTo(this.pointsFlag, other.pointsFlag);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPublishTime()).compareTo(Boolean.valueOf(other.isSetPublishTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublishTime()) {
            lastComparison = TBaseHelper.compareTo(this.publishTime, other.publishTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroupName()).compareTo(Boolean.valueOf(other.isSetGroupName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupName()) {
            lastComparison = TBaseHelper.compareTo(this.groupName, other.groupName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConsumeMoney()).compareTo(Boolean.valueOf(other.isSetConsumeMoney()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConsumeMoney()) {
            lastComparison = TBaseHelper.compareTo(this.consumeMoney, other.consumeMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsPurchased()).compareTo(Boolean.valueOf(other.isSetIsPurchased()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsPurchased()) {
            lastComparison = TBaseHelper.compareTo(this.isPurchased, other.isPurchased);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field agreed on both presence and value.
        return 0;
    }

    // Reads this struct using the scheme registered for the protocol
    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Writes this struct using the scheme registered for the protocol
    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup for writing; whether the output is tagged or tuple is decided by the
        // protocol, not by this class.
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists fields in id order under the struct's wire name; fields 1 to 11 always appear,
        // with "null" for absent references and raw values for numbers, while fields 12 to 19
        // appear only when present.
        StringBuilder sb = new StringBuilder("TThemeResource(");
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
        sb.append("author:");
        if (this.author == null) {
            sb.append("null");
        } else {
            sb.append(this.author);
        }
        sb.append(", ");
        sb.append("version:");
        if (this.version == null) {
            sb.append("null");
        } else {
            sb.append(this.version);
        }
        sb.append(", ");
        sb.append("source:");
        if (this.source == null) {
            sb.append("null");
        } else {
            sb.append(this.source);
        }
        sb.append(", ");
        sb.append("size:");
        // size is printed even when its bit is clear, so an unset size reads as 0.
        sb.append(this.size);
        sb.append(", ");
        sb.append("icon:");
        if (this.icon == null) {
            sb.append("null");
        } else {
            sb.append(this.icon);
        }
        sb.append(", ");
        sb.append("picture:");
        if (this.picture == null) {
            sb.append("null");
        } else {
            sb.append(this.picture);
        }
        sb.append(", ");
        sb.append("downloadUrl:");
        if (this.downloadUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.downloadUrl);
        }
        sb.append(", ");
        sb.append("downloadNum:");
        sb.append(this.downloadNum);
        sb.append(", ");
        sb.append("points:");
        sb.append(this.points);
        // Each field from id 12 on adds its own leading separator, so absent ones leave no stray
        // commas.
        if (isSetDailyIcon()) {
            sb.append(", ");
            sb.append("dailyIcon:");
            if (this.dailyIcon == null) {
                sb.append("null");
            } else {
                sb.append(this.dailyIcon);
            }
        }
        if (isSetZteIcon()) {
            sb.append(", ");
            sb.append("zteIcon:");
            if (this.zteIcon == null) {
                sb.append("null");
            } else {
                sb.append(this.zteIcon);
            }
        }
        if (isSetConsumePoints()) {
            sb.append(", ");
            sb.append("consumePoints:");
            sb.append(this.consumePoints);
        }
        if (isSetPointsFlag()) {
            sb.append(", ");
            sb.append("pointsFlag:");
            sb.append(this.pointsFlag);
        }
        if (isSetPublishTime()) {
            sb.append(", ");
            sb.append("publishTime:");
            sb.append(this.publishTime);
        }
        if (isSetGroupName()) {
            sb.append(", ");
            sb.append("groupName:");
            if (this.groupName == null) {
                sb.append("null");
            } else {
                sb.append(this.groupName);
            }
        }
        if (isSetConsumeMoney()) {
            sb.append(", ");
            sb.append("consumeMoney:");
            sb.append(this.consumeMoney);
        }
        if (isSetIsPurchased()) {
            sb.append(", ");
            sb.append("isPurchased:");
            sb.append(this.isPurchased);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }
}
