/*
 * Base item with an id, name, URL, name colour and type, made Parcelable so it can be written to a
 * Parcel; ItemInfoCreator rebuilds it from one.
 */
package com.android.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 最抽象的item
 */
public class ItemInfo implements Parcelable {

    // 唯一id
    String id;
    /**
     * Starts empty rather than null, but an unparcelled item takes whatever string was written,
     * which may be null.
     */
    String name = "";
    String url;
    int nameColor;
    int type;

    public ItemInfo() {
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getNameColor() {
        return nameColor;
    }

    public final void setNameColor(int color) {
        this.nameColor = color;
    }

    public final int getType() {
        return type;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The field order here must match the reads in ItemInfoCreator; nameColor is not written,
        // so it comes back as 0.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeInt(type);
    }

    public static final Parcelable.Creator<ItemInfo> CREATOR = new ItemInfoCreator();
}
