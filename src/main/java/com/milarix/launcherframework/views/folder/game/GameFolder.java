/*
 * Game folder that shows a ReelFolderView and keeps it supplied with games from the store.
 * buildContent creates and places the view, then wires two listeners. An item click adds the
 * clicked store app to the folder and animates it from where it is drawn. A joystick click fetches
 * a game list on a new thread. AdvertisementCallback turns that list into GameAppInfo entries and
 * registers unseen packages, then on the Gdx UI thread updates the infos and item views and starts
 * the reels if the folder is open.
 */
package com.milarix.launcherframework.views.folder.game;

import android.content.Context;
import android.util.Log;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.melrelix.live.ModuleListCallback;
import com.melrelix.live.store.module.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class GameFolder extends GameFolderBase {

    public GameFolder(LauncherScene scene, FolderIconView folderIconView) {
        super(scene, folderIconView);
    }

    @Override
    protected void buildContent(XmlReader.Element config) {
        // Later code casts folderView to ReelFolderView, which holds only because of this
        // assignment.
        folderView = new ReelFolderView(config, getFolderInfo());

        // Anchor (0.5, 0.1) makes the position refer to a point centred horizontally and near the
        // view's bottom, so recommend_view_y sets that point's height.
        folderView.setAnchorPoint(0.5f, 0.1f);
        recommendViewY = config.getFloat("recommend_view_y");
        folderView.setPosition(getWidth() / 2, recommendViewY);
        addChild(folderView);
        GameFolderHelper.setupNode(folderView);
        
        folderView.setItemClickListener(new GameFolderView.ItemClickListener() {
            
            @Override
            public void onItemClick(GameItemView itemView) {
                GameAppInfo appInfo = (GameAppInfo) itemView.getItemInfo();
                Context context = UIAndroidHelper.getContext();
                
                // getStoreApp is non-null only for entries made with the AppInfo constructor,
                // which is how the callback below builds every item.
                LauncherSdkWrapper.addAppToFolder(context, getFolderInfo().id, appInfo.getStoreApp());
                
                // The item's position is in its parent's space; converting it to world space lets
                // addItemFromWorldPosition start the added item where the clicked one is drawn.
                float[] pos = {itemView.getX(), itemView.getY()};
                pos = itemView.getParentNode().convertToWorldSpace(pos);
                
                addItemFromWorldPosition(pos, itemView.getSize(), itemView.getItemInfo());
            }
        });

        ((ReelFolderView) folderView).setJoystickListener(new ReelFolderView.JoystickListener() {

            @Override
            public void onJoystickClick(JoystickView joystickView) {
                final Context context = UIAndroidHelper.getContext();
                
                // The list is fetched on a fresh thread. Its results arrive through
                // AdvertisementCallback, which hops back to the Gdx UI thread before it touches
                // any view.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("jdtest", "getGameList");
                        // get advertisement list
                        LauncherSdkWrapper.getGameList(context, new AdvertisementCallback());
                    }
                }).start();
            }
        });

        // The view starts hidden; GameFolderView.openFolder makes it visible.
        folderView.setVisible(false);
    }

    @Override
    public void onAppsChanged(ArrayList<ItemInfo> infos) {
        super.onAppsChanged(infos);
        // After the base update, the board is put back at a 90 degree visual X rotation, the same
        // angle openFolder leaves it at.
        folderView.getBackSprite().setToRotationXVisual3D(90f);
    }

    private class AdvertisementCallback implements ModuleListCallback {

        /**
         * Errors are ignored, so the item views keep whatever they showed before.
         */
        @Override
        public void onErr() {
        }

        @Override
        public void onModulesLoaded(List<AppInfo> apps) {
            Log.i("jdtest", "getAdvertisementListSucc");

            // A null or empty list leaves the folder unchanged.
            if (apps == null || apps.size() == 0) {
                Log.d("jdoe", "getAdvertisementListSucc--数据不符合要求");
                return;
            }

            ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
            for (AppInfo advertisement : apps) {

                final GameAppInfo info = new GameAppInfo(advertisement);
                String packageName = info.getComponent().getPackageName();
                // 去重
                if (appsByPackage.get(packageName) == null) {
                    // Only packages not yet in appsByPackage are registered, but every entry is
                    // still added to items. A package that appears twice in one list therefore
                    // appears twice on screen.
                    registerApp(info, advertisement);
                }
                items.add(info);
            }

            final ArrayList<ItemInfo> infoList = items;

            // View updates are posted to the Gdx UI thread because this callback can arrive on
            // another thread.
            UIAndroidHelper.runOnGdxUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.i("jdtest", "getAdvertisementListSucc.run");
                    updateAppInfos(infoList);

                    updateItemViews(infoList);

                    // 解析完成后，显示出来
                    FolderInfo info = getFolderInfo();
                    // Reels only spin when the folder is open. startReels itself does nothing
                    // until both an earlier and a new item list exist.
                    if (info != null && info.isOpen()) {
                        ((ReelFolderView) folderView).startReels();
                    }
                }
            });
        }
    }
}
