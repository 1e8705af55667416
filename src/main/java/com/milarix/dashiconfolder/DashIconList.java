/*
 * Lists the apps of a store folder that are not installed yet, drawing each as an icon that starts
 * the install or launches the app when tapped. loadFolder filters the folder's app stubs and hands
 * them to the inherited list. getView builds each icon at once from a cached texture, then fetches
 * the real bitmap on the Android UI thread and rebinds the icon on the Gdx thread. A package-added
 * broadcast removes the newly installed app, and a category-removed event for this folder reloads
 * the list. dispose undoes the constructor's two registrations.
 */
package com.milarix.dashiconfolder;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.launcher.sdk10.IconCache;
import com.android.launcher.sdk10.Launcher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.common.android.utils.android.PackageUtils;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.dashbox.DashAppInfo;
import com.milarix.launcherframework.dashbox.DashBoxView;
import com.milarix.launcherframework.dashbox.FolderDashInfo;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.views.ItemListView;
import com.milarix.uiengine.actions.interval.FadeIn;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.ViewNode;
import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.StoreEventListener;
import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.AppStub;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

import java.util.ArrayList;
import java.util.Iterator;

public class DashIconList extends ItemListView implements StoreEventListener{
    private static final String       TAG          = DashIconList.class.getSimpleName();

    /**
     * Set by loadFolder and read by onCategoryRemoved and DashFolderView.dispose, so both need a
     * prior load.
     */
    private FolderDashInfo            folderInfo;

    /**
     * Supplies the launcher used for the SDK, the icon cache and texture loading.
     */
    private LauncherScene scene;

    @Override
    protected ViewNode getView(Object obj, int position) {
        ViewNode view = null;
        // Items come only from loadFolder, so each one is a DashAppInfo and the cast holds.
        view = createIconNode((DashAppInfo) obj, position);
        return view;
    }
    
    public DashIconList(LauncherScene scene, final float width, final float height) {

        super(width, height);
        this.scene = scene;
        // Store events arrive through the StoreEventListener methods below, and only category
        // removal acts on them.
        LauncherSdkWrapper.addLauncherListener(this.scene.getLauncher(), this);
        
      //注册安装广播
        Context context = UIAndroidHelper.getContext();
        IntentFilter filter =new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // Package-added broadcasts carry a package: URI, so the filter needs this data scheme to
        // match them. Each DashIconList registers one more receiver, until it is disposed.
        context.registerReceiver(packageReceiver, filter);
    }

    /**
     * Pairs with the store listener and the install receiver that the constructor registers.
     */
    @Override
    public void dispose() {
        super.dispose();
        LauncherSdkWrapper.removeLauncherListener(scene.getLauncher(), this);
        UIAndroidHelper.getContext().unregisterReceiver(packageReceiver);
    }

    protected ViewNode createIconNode(final DashAppInfo info, int i) {
        // The icon gets its placeholder texture synchronously, so the list can show it before the
        // bitmap below arrives.
        final DashBoxView icon = createAppIcon(info);

        // The bitmap load starts on the Android UI thread, and the result goes back to the Gdx
        // thread, where textures and nodes are changed.
        UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("jdoe", "创建Icon");
                LiveLauncherSdk handle = LiveLauncherSdk.getInstance(scene.getLauncher());
                handle.loadIcon(info.getApp(), new NetCallbacks.BitmapCallback() {//获得图标
                    @Override
                    public void onErr() {
                        Log.e(TAG, "load dashicon error");
                    }

                    @Override
                    public void onBitmapLoaded(final Bitmap result) {
                        UIAndroidHelper.runOnGdxUiThread(new Runnable() {
                            @Override
                            public void run() {
                                info.setIcon(result);
                                Launcher launcher = scene.getLauncher();
                                IconCache iconcache = launcher.getIconCache();

                                // Uses the same key rule as bindIconView, the component name when
                                // one exists, so the region packed here is the one bindIconView
                                // looks up. It lacks the dash suffix of the placeholder key in
                                // createAppIcon, so the real icon is packed under a separate
                                // entry.
                                String reskey = ApkInstallUtils.getIntentKey(info.intent);
                                ComponentName cn = info.getComponent();
                                if (cn != null) {
                                    reskey = cn.toString();
                                }

                                scene.loadIconTexture("dynamic_packer", launcher, reskey,
                                        iconcache, info);
                                // Reloads the atlas after packing, the same order createAppIcon
                                // follows before its region lookup.
                                AtlasResources
                                        .loadAtlas("dynamic_packer", "dynamic_textureatlas");
                                bindIconView(icon, info);
                            }
                        });
                    }
                });
            }
        });
        // Returned before the bitmap arrives; the callback later updates this same node, and on
        // error the placeholder stays.
        return icon;
    }
    
    /**
     * read the contents of the folder
     */
    public void loadFolder(FolderDashInfo dashFolderInfo) {
        // Stored before filtering, so getFolderInfo holds the folder even if no app in it
        // qualifies.
        folderInfo = dashFolderInfo;
        ArrayList<DashAppInfo> list = new ArrayList<DashAppInfo>();
        for (AppStub appStub : dashFolderInfo.getFolder().getAppStubs()) {
            DashAppInfo dashInfo = new DashAppInfo(appStub.getAppInfo());
            // Only apps whose package is not installed are listed, so a folder whose apps are all
            // installed gives an empty list.
            if(!PackageUtils.isPackageInstalled(UIAndroidHelper.getContext(), dashInfo.getPackageName())){
                // The SDK intent is kept on the item for the click handler, which fires it when
                // the app is still not installed.
                Intent intent = LauncherSdkWrapper.getAppIntent(scene.getLauncher(), dashInfo.getApp());
                dashInfo.setIntent(intent);
                list.add(dashInfo);
            }
        }
        setList(list);
        // Sets the same listener field instance again on each load.
        bindItemClickListener();
    }

    public FolderDashInfo getFolderInfo() {
        return folderInfo;
    }

   //set the click listener
    public void  bindItemClickListener(){
        setOnItemClickListener(itemClickListener);
    }
    
    private OnItemClickListener itemClickListener= new OnItemClickListener(){
        @Override
        public void onItemClick(Object content) {
            // Installation is checked again at tap time because the app may have been installed
            // after the list was built.
            if (content instanceof DashAppInfo) {
                DashAppInfo info = (DashAppInfo) content;
                String packageName = info.getPackageName();
                if(!PackageUtils.isPackageInstalled(UIAndroidHelper.getContext(), packageName)){
                    Intent intent = info.getIntent();
                    // The flag is added to the stored intent itself, so repeated taps OR the same
                    // flag into the same object again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Reports the resource id and package with event value 0 before the intent is
                    // launched.
                    LauncherSdkWrapper.sendResourceEvent(UIAndroidHelper.getContext(), info.getResId(), info.getPackageName(), 0);
                    ApkInstallUtils.launchIntent(intent);
                }else{
                    PackageUtils.launchPackage(UIAndroidHelper.getContext(), packageName);
                }
            }
           
        }
        
    };
    
    public DashBoxView bindIconView(DashBoxView currentIcon, DashAppInfo iteminfo) {
        // Key rule: the intent key by default, replaced by the component name when there is one;
        // the region is then looked up by that key combined with the title.
        String reskey = ApkInstallUtils.getIntentKey(iteminfo.intent);
        ComponentName cn = iteminfo.getComponent();
        if (cn != null) {
            reskey = cn.toString();
        }

        AtlasRegion iconTexture = IconRegionCache.getRegion(ApkInstallUtils.makeKey(reskey,
                String.valueOf(iteminfo.title)));
        // Only the sprite's region changes, on the existing node, so the icon keeps its place in
        // the list.
        currentIcon.getIconSprite().setRegion(iconTexture);

        currentIcon.setItemInfo(iteminfo);

        String packageName = iteminfo.getPackageName();
        // releaseViews runs only for installed packages, as in createAppIcon.
        if (PackageUtils.isPackageInstalled(UIAndroidHelper.getContext(),  packageName)) {
            currentIcon.releaseViews();
        }
        return currentIcon;
    }

    public DashBoxView createAppIcon(DashAppInfo iteminfo) {
        DashBoxView iconView = null;
        
        Launcher launcher = scene.getLauncher();
        IconCache itemCache = launcher.getIconCache();

        String reskey = ApkInstallUtils.getIntentKey(iteminfo.intent);
        ComponentName cn = iteminfo.getComponent();
        if (cn != null) {
            // The dash suffix keeps this placeholder entry apart from the plain component key that
            // the bitmap callback packs later; without a component, the bare intent key serves
            // both.
            reskey = cn.toString() + "dash";
        }
        // The texture is packed and the atlas reloaded before the region lookup below.
        scene.loadIconTexture("dynamic_packer", launcher, reskey,
                itemCache, iteminfo);
        AtlasResources
                .loadAtlas("dynamic_packer", "dynamic_textureatlas");

        AtlasRegion iconTexture = IconRegionCache.getRegion(ApkInstallUtils.makeKey(reskey,
                String.valueOf(iteminfo.title)));
        iconView = createIconFromRegion(iconTexture);

        iconView.setItemInfo(iteminfo);

        String packageName = iteminfo.getPackageName();
        if (PackageUtils.isPackageInstalled(UIAndroidHelper.getContext(),  packageName)) {
            iconView.releaseViews();
        }
        return iconView;
    }

    private DashBoxView createIconFromRegion(AtlasRegion iconTexture) {
        DashBoxView iconView = new DashBoxView(scene, iconTexture);
        return iconView;
    }
    
    
    //监听安装广播
    BroadcastReceiver packageReceiver= new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(Intent.ACTION_PACKAGE_ADDED.equals(action)){
                // The package name is the scheme-specific part of the package: URI, so
                // package:com.example.app yields com.example.app.
                final String packageName = intent.getData().getSchemeSpecificPart();
                // Matching runs on the Gdx thread, matches are collected first, and removal is
                // posted to the Gdx thread. mItemList is never changed while it is being iterated,
                // and is never read or changed from the broadcast thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<DashAppInfo> removes = new ArrayList<DashAppInfo>();
                        for (Iterator iterator = mItemList.iterator(); iterator.hasNext();) {
                            DashAppInfo info = (DashAppInfo)iterator.next();
                            String packageName2 = info.getPackageName();
                            if(packageName.equals(packageName2)){
                                removes.add(info);
                            }
                        }
                        // Each match is removed in its own posted runnable with its own refresh;
                        // two entries for the same package give two removals and two refreshes.
                        for (final DashAppInfo removeInfo : removes) {
                            
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // remove drops the first element equal to the entry, so each
                                    // runnable removes exactly one item.
                                    mItemList.remove(removeInfo);
                                    notifyStringDataChanged();
                                }
                            });
                        }
                    }
                });
            }
        }
        
    };

    /**
     * Store events other than category removal are accepted and ignored.
     */
    @Override
    public void onNoticeEvent(ThemeItem theme) {
        
    }

    @Override
    public void onProductEvent(WallpaperItem wallpaper) {
        
    }

    @Override
    public void onProductRemoved(WallpaperItem wallpaper) {
        
    }

    @Override
    public void onProductUpdated(WallpaperItem wallpaper) {
        
    }

    @Override
    public void onModuleRefEvent(LockerItem locker) {
        
    }

    @Override
    public void onModuleRefRemoved(LockerItem locker) {
        
    }

    @Override
    public void onModuleIntent(AppInfo app, Intent intent) {
        
    }

    @Override
    public void onModuleAppEvent(AppInfo app, AppStatus status) {
        
    }

    @Override
    public void onModuleAppRemoved(AppInfo app, AppStatus status) {
        
    }

    @Override
    public void onCategoryEvent(Category folder) {
        
    }

    @Override
    public void onCategoryRemoved(final Category folder) {
        // Handled on the Gdx thread because it stops actions on list nodes and reloads them.
        UIAndroidHelper.runOnGdxUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only when the removed category has this list's folder id, and then reloads
                // from the category object carried by the event.
                if(folderInfo.getFolder().getId() == folder.getId()){
                    FolderDashInfo dashFolderInfo = new FolderDashInfo(folder);
                    // The lists searched are children of the manager's current folder view, which
                    // need not be this list's own view; getCurrentFolderView must not be null
                    // here.
                    ArrayList<Node> list = DashFolderManager.getInstance().getCurrentFolderView().getChildren();
                    for(int i = 0; i<list.size();i++){
                        if(list.get(i) instanceof DashIconList){
                            // Actions are stopped on this list, while the fade and the reload
                            // below apply to the list that was found.
                            DashIconList.this.stopAllActions();
                            DashIconList dashIconFolder=(DashIconList)list.get(i);
                            // The fade starts before the reload, so the reloaded icons appear as
                            // the list fades in.
                            fadeIn(dashIconFolder);
                            dashIconFolder.loadFolder(dashFolderInfo);
                            
                        }
                    }

                }
            }
        });
    }
    
    public void  fadeIn(DashIconList dashIconFolder){
        // Made visible at zero opacity first, so the 0.2 second FadeIn starts from fully
        // transparent even if the list was hidden.
        dashIconFolder.setVisible(true);
        dashIconFolder.setOpacity(0.0f);
        FadeIn fadeIn = FadeIn.create(0.2f);
        dashIconFolder.runAction(fadeIn);
    }
}
