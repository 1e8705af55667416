/*
 * Listener interfaces for Utility's store requests, each extending a StoreCallbacks or
 * RequestCallback type so that a protocol's cast of its callback succeeds. Several come in pairs
 * where the second interface only extends the first, so an object written against either name
 * passes the same cast. Only three interfaces declare their own onLoaded, and
 * OnLauncherItemListener adds onNoNetwork.
 */
package com.melrelix.live.store;

import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.store.module.AppStub;
import com.melrelix.live.store.module.Badge;
import com.melrelix.live.store.module.BannerItem;

import java.util.List;

/**
 * The listeners that Utility's store calls take. Each is the listener that the protocol of its
 * command casts to, under the name that Utility gives it (the same listener under two names), so
 * the cast in the protocol holds.
 */
public class StoreListeners {

    /**
     * AppManager's implementation shows the shape: onLoaded with the module entry id, page number
     * and app list, plus onSuccess and onErr.
     */
    public interface OnPagedModuleListener extends StoreCallbacks.AppListCallback {
    }

    public interface OnGroupedNoticeListener extends StoreCallbacks.OnGroupedNoticeListener {
    }

    public interface OnGroupedPromptListener extends StoreCallbacks.OnGroupedPromptListener {
    }

    public interface BannerListListener extends RequestCallback {
        public void onLoaded(List<BannerItem> banners);
    }

    /**
     * Adds nothing to BannerListListener, so a banner listener under this name still gets onLoaded
     * with the banner list.
     */
    public interface OnModuleEntryListListener extends BannerListListener {
    }

    public interface LockerEngineListener extends StoreCallbacks.OnHeaderListener {
    }

    /**
     * Extends LockerEngineListener rather than StoreCallbacks.OnHeaderListener directly, so an
     * implementation passes a cast to either.
     */
    public interface OnHeaderListener extends LockerEngineListener {
    }

    public interface OnModuleListener extends StoreCallbacks.AppDetailCallback {
    }

    public interface OnNoticeListener extends StoreCallbacks.OnNoticeListener {
    }

    public interface OnPromptListener extends StoreCallbacks.OnPromptListener {
    }

    public interface OnCompleteListener extends StoreCallbacks.OnCompleteListener {
    }

    public interface OnResourceListener extends StoreCallbacks.OnResourceListener {
    }

    public interface OnUserInfoListener extends StoreCallbacks.OnUserInfoListener {
    }

    public interface ThemeConsumeListener extends StoreCallbacks.OnLauncherKeyListener {
    }

    public interface OnLauncherKeyListener extends ThemeConsumeListener {
    }

    public interface BadgeListener extends RequestCallback {
        public void onLoaded(Badge badge);
    }

    public interface OnModuleDetailListener extends BadgeListener {
    }

    public interface ConsumeListListener extends StoreCallbacks.OnLauncherItemListener {
    }

    public interface OnLauncherItemListener extends ConsumeListListener {
        /**
         * Implementers under this name must also provide onNoNetwork, on top of what
         * ConsumeListListener declares.
         */
        public void onNoNetwork();
    }

    public interface OnModuleListListener extends RequestCallback {
        public void onLoaded(List<AppStub> modules);
    }

    public interface OnDetailListener extends StoreCallbacks.OnDetailListener {
    }

    public interface AssociationRecommendListener extends StoreCallbacks.OnLauncherListener {
    }

    public interface OnLauncherListener extends AssociationRecommendListener {
    }

    public interface OnFinishListener extends StoreCallbacks.OnFinishListener {
    }
}
