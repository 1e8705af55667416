package com.melrelix.live.store;

import com.melrelix.live.store.module.BannerItem;

import java.util.List;

/**
 * Receives a plate's banner list. It is the banner-list listener that BannerListProtocol casts to,
 * under BannerManager's name: the protocol's onLoaded hands on to onListLoaded.
 */
public interface OnModuleEntryListListener extends StoreListeners.OnModuleEntryListListener {
    public void onListLoaded(List<BannerItem> banners);

    public void onNoNetwork();

    @Override
    public default void onLoaded(List<BannerItem> banners) {
        onListLoaded(banners);
    }
}
