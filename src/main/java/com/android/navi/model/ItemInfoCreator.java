/*
 * Rebuilds an ItemInfo from a Parcel, reading id, name, url and type in the same order
 * writeToParcel wrote them.
 */
package com.android.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Always a plain ItemInfo, even if a subclass such as GridItemInfo was written, so
        // subclass fields are not restored.
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.id = source.readString();
        itemInfo.name = source.readString();
        itemInfo.url = source.readString();
        itemInfo.type = source.readInt();
        return itemInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemInfo[size];
    }
}
