package com.melrelix.live.common;

import android.content.Context;

import com.nq.interfaces.launcher.ConsumeListResp;
import com.nq.interfaces.launcher.WidgetResource;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.store.StoreListeners;
import com.melrelix.live.store.logic.DailyResourceManager;
import com.melrelix.live.store.module.Folder;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.store.StoreCallbacks;
import com.melrelix.live.store.logic.AssociationManager;
import com.melrelix.live.store.logic.VersionUpdateManager;
import com.melrelix.live.store.module.VersionInfo;
import com.nq.interfaces.launcher.AssociateResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's tasks that a refresh of the desktop runs: it asks for the launcher's newest version
 * (announced when it is newer), for the apps associated with installed packages, and for the
 * daily resources, and keeps each answer for the parts of the launcher that show it.
 */
public class StoreTask {

    final Context context;

    public StoreTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asks for the apps associated with installed packages. */
    public void loadAssociation() {
        Utility.getInstance(context).getLauncherConfig(new LauncherListener(this));
    }

    public void run() {
        Utility utility = Utility.getInstance(context);
        utility.getDetail(new DetailListener(this));
        loadAssociation();
        utility.getLauncherItem(context, new StoreListeners.OnLauncherItemListener() {

            /**
             * The dailies replace the ones kept before; an answer without resources keeps them.
             */
            @Override
            public void onLoaded(ConsumeListResp resp) {
                if (resp == null || resp.widgetRes == null) {
                    return;
                }
                DailyResourceManager manager = DailyResourceManager.getInstance(context);
                List<Folder> dailys = new ArrayList<Folder>();
                for (WidgetResource resource : resp.widgetRes) {
                    dailys.add(manager.buildDaily(resource));
                }
                manager.saveDailys(dailys);
            }

            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onErr() {
            }
        });
    }

    static class LauncherListener implements StoreCallbacks.OnLauncherListener {

        final StoreTask storeTask;

        LauncherListener(StoreTask task) {
            storeTask = task;
        }

        @Override
        public void onErr() {
            // On error the association is reset with null. A null response in onLoaded leaves it
            // unchanged.
            AssociationManager.getInstance(this.storeTask.context).updateAssociation((AssociateResp) null);
        }

        @Override
        public void onLoaded(AssociateResp resp) {
            DebugLog.info("ljctest", "onGetAssociationSucc!");
            if (resp != null) {

                AssociationManager.getInstance(this.storeTask.context).updateAssociation(resp);
            }
        }
    }

    static class DetailListener implements StoreCallbacks.OnDetailListener {

        final StoreTask storeTask;

        DetailListener(StoreTask task) {
            storeTask = task;
        }

        /**
         * Errors are ignored, and no update is processed.
         */
        @Override
        public void onErr() {
        }

        @Override
        public void onLoaded(VersionInfo newVersion) {
            // A null result means no new version, so nothing is processed or announced.
            if (newVersion != null) {
                VersionUpdateManager mgr = VersionUpdateManager.getInstance(this.storeTask.context);
                mgr.processNewVersion();
                mgr.notifyNewVersion();
            }
        }
    }
}
