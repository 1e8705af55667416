/*
 * Holds one banner as nine Thrift struct fields, decoded and encoded by hand: strings for the id,
 * click count and picture, an i32 type, an i64 publish time and four nested resource structs. read
 * walks the incoming fields until the stop marker, stores each known id whose wire type matches
 * and skips the rest. write always emits the two primitive fields and emits the object fields only
 * when set. Neither method ties type to which nested resource is present.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * One banner: its id, type (0 and 4 an app, 1 a theme, 2 a wallpaper, 3 a topic), click count,
 * picture, publish time, and the resource of its type.
 */
public class BannerResource implements Serializable, Cloneable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TBannerResource");
    /**
     * Ids 1 to 9 and their wire types must agree with the peer's; read checks the same id and type
     * pairs case by case.
     */
    private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", TType.STRING, (short) 1);
    private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short) 2);
    /**
     * clickNum is carried as a STRING, not as a number.
     */
    private static final TField CLICK_NUM_FIELD_DESC = new TField("clickNum", TType.STRING, (short) 3);
    private static final TField PICTURE_FIELD_DESC = new TField("picture", TType.STRING, (short) 4);
    private static final TField LAST_PUBLISH_TIME_FIELD_DESC = new TField("lastPublishTime", TType.I64, (short) 5);
    private static final TField APP_FIELD_DESC = new TField("app", TType.STRUCT, (short) 6);
    private static final TField THEME_FIELD_DESC = new TField("theme", TType.STRUCT, (short) 7);
    private static final TField WALLPAPER_FIELD_DESC = new TField("wallpaper", TType.STRUCT, (short) 8);
    private static final TField TOPIC_FIELD_DESC = new TField("topic", TType.STRUCT, (short) 9);

    public String resourceId;
    /**
     * A primitive, so when field 2 is missing it stays 0, which the class comment lists as an app.
     */
    public int type;
    public String clickNum;
    public String picture;
    /**
     * Also a primitive: 0 when field 5 is absent, and written out as 0 rather than omitted.
     */
    public long lastPublishTime;
    /**
     * Each of these four is null unless its field arrives as a struct; write leaves out any that
     * is null.
     */
    public AppResource app;
    public ThemeResource theme;
    public WallpaperResource wallpaper;
    public TopicResource topic;

    /**
     * Null when field 1 was absent or arrived with another wire type.
     */
    public String getResourceId() {
        return this.resourceId;
    }

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        // Only fields present on the wire are assigned, so reading into a used instance keeps its
        // earlier values for every absent field.
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.STRING) {
                    this.resourceId = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.I32) {
                    // A field 2 of another wire type, say I64, is skipped, and type keeps its
                    // previous value.
                    this.type = iprot.readI32();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                if (field.type == TType.STRING) {
                    this.clickNum = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if (field.type == TType.STRING) {
                    this.picture = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5:
                if (field.type == TType.I64) {
                    this.lastPublishTime = iprot.readI64();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6:
                if (field.type == TType.STRUCT) {
                    // A fresh AppResource replaces any earlier one and consumes the nested struct
                    // through its own stop marker; cases 7 to 9 do the same for their types.
                    this.app = new AppResource();
                    this.app.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7:
                if (field.type == TType.STRUCT) {
                    this.theme = new ThemeResource();
                    this.theme.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8:
                if (field.type == TType.STRUCT) {
                    this.wallpaper = new WallpaperResource();
                    this.wallpaper.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9:
                if (field.type == TType.STRUCT) {
                    this.topic = new TopicResource();
                    this.topic.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                // Ids outside 1 to 9 are skipped whole, nested structs included, so extra fields
                // from the peer are passed over.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /** Writes every primitive field and every object field that is not null. */
    @Override
    public void write(TProtocol oprot) {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.resourceId != null) {
            oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
            oprot.writeString(this.resourceId);
            oprot.writeFieldEnd();
        }
        // Written unconditionally, so the peer always receives type and lastPublishTime, even when
        // they are 0.
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        oprot.writeI32(this.type);
        oprot.writeFieldEnd();
        if (this.clickNum != null) {
            oprot.writeFieldBegin(CLICK_NUM_FIELD_DESC);
            oprot.writeString(this.clickNum);
            oprot.writeFieldEnd();
        }
        if (this.picture != null) {
            oprot.writeFieldBegin(PICTURE_FIELD_DESC);
            oprot.writeString(this.picture);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(LAST_PUBLISH_TIME_FIELD_DESC);
        oprot.writeI64(this.lastPublishTime);
        oprot.writeFieldEnd();
        if (this.app != null) {
            oprot.writeFieldBegin(APP_FIELD_DESC);
            this.app.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.theme != null) {
            oprot.writeFieldBegin(THEME_FIELD_DESC);
            this.theme.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.wallpaper != null) {
            oprot.writeFieldBegin(WALLPAPER_FIELD_DESC);
            this.wallpaper.write(oprot);
            oprot.writeFieldEnd();
        }
        // Fields go out in id order 1 to 9, though read accepts them in any order.
        if (this.topic != null) {
            oprot.writeFieldBegin(TOPIC_FIELD_DESC);
            this.topic.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
