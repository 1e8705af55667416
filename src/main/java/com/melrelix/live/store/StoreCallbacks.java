/*
 * Gathers the listener interfaces used by the store's request classes, most of them adding one
 * onLoaded method typed for what their request returns. Those extending RequestCallback also carry
 * its error path; GetPointsProtocol, for example, calls onErr on its OnUserInfoListener when the
 * points request fails. The rest extend SuccessCallback. OnFinishListener and OnCompleteListener
 * declare no method and serve as plain RequestCallback types, while AppListCallback and
 * AppDetailCallback only give new names to existing listeners.
 */
package com.melrelix.live.store;

import com.nq.interfaces.launcher.AssociateResp;
import com.nq.interfaces.launcher.ConsumeListResp;
import com.nq.interfaces.launcher.ConsumePointsResp;
import com.nq.interfaces.launcher.ResourceResp;
import com.nq.interfaces.userinfo.PointsInfo;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.net.SuccessCallback;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ModuleDetail;
import com.melrelix.live.store.module.ModuleEntry;
import com.melrelix.live.store.module.ModuleEntryItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.VersionInfo;
import com.melrelix.live.store.module.WallpaperItem;

import java.util.List;

/**
 * Holds only nested interfaces and no state, serving as a namespace for them.
 */
public class StoreCallbacks {
    /**
     * Delivers a single AppInfo; OnItemListener carries the same payload but extends
     * SuccessCallback instead.
     */
    public interface OnModuleListener  extends RequestCallback {
        public void onLoaded(AppInfo info);
    }

    public interface OnFinishListener  extends RequestCallback {}
    public interface OnHeaderListener  extends SuccessCallback {
        public void onLoaded(ModuleEntry entry);
    }
    public interface OnPromptListener  extends RequestCallback {
        public void onLoaded(WallpaperItem item);
    }
    public interface OnNoticeListener  extends RequestCallback {
        public void onLoaded(ThemeItem item);
    }

    /**
     * Each page arrives together with its entry id and page number in the same call, so one
     * implementer can file every page under the right entry.
     */
    public interface OnPagedModuleListener  extends SuccessCallback {
        public void onLoaded(int moduleEntryId, int pageNo,List<AppInfo> list);
    }

    /**
     * Each list element is an array of LockerItem rather than a single item; the grouped wallpaper
     * and theme listeners below share this shape.
     */
    public interface OnGroupedListListener  extends SuccessCallback {
        public void onLoaded(int moduleEntryId, int pageNo,List<LockerItem[]> list);
    }

    public interface OnGroupedPromptListener  extends SuccessCallback {
        public void onLoaded(int moduleEntryId, int pageNo, List<WallpaperItem[]> list);
    }

    public interface OnGroupedNoticeListener  extends SuccessCallback {
        public void onLoaded(int moduleEntryId, int pageNo, List<ThemeItem[]>  list);
    }

    public interface OnDetailListener  extends RequestCallback {
        public void onLoaded(VersionInfo info);
    }

    /**
     * GetPointsProtocol casts its callback to this type, so any callback given to that task must
     * implement it.
     */
    public interface OnUserInfoListener  extends RequestCallback {
        public void onLoaded(PointsInfo info);
    }
    
    public interface OnItemListener  extends SuccessCallback {
        public void onLoaded(AppInfo info);
    }
    
    public interface OnLauncherItemListener  extends SuccessCallback {
        public void onLoaded(ConsumeListResp info);
    }
    
    public interface OnLauncherKeyListener  extends RequestCallback {
        public void onLoaded(ConsumePointsResp resp);
    }
    
    public interface OnResourceListener  extends RequestCallback {
        public void onLoaded(ResourceResp resp);
    }
    
    public interface OnLauncherListener  extends RequestCallback {
        public void onLoaded(AssociateResp resp);
    }
    
    /**
     * Like OnFinishListener, adds nothing to RequestCallback.
     */
    public interface OnCompleteListener  extends RequestCallback {
    }
    
    public interface OnModuleDetailListener extends RequestCallback {
        public void onLoaded(ModuleDetail resp);
    }
    
    /**
     * Delivers the whole ModuleEntryItem list in one call, with no entry id or page number, unlike
     * the paged listeners.
     */
    public interface OnModuleEntryListListener extends SuccessCallback {
        public void onLoaded(List<ModuleEntryItem> list);
    }
    
    /**
     * Returns a full AppInfo list on the RequestCallback path, whereas OnPagedModuleListener
     * delivers the same item type page by page.
     */
    public interface OnModuleListListener  extends RequestCallback {
        public void onLoaded(List<AppInfo> resp);
    }

    /** The paged app list of AppListProtocol: the same listener as OnPagedModuleListener. */
    public interface AppListCallback extends OnPagedModuleListener {
    }

    /** The app detail of AppDetailProtocol: the same listener as OnModuleListener. */
    public interface AppDetailCallback extends OnModuleListener {
    }
}
