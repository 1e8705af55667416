package com.melrelix.live;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.melrelix.live.common.BackgroundService;
import com.melrelix.live.common.StoreTask;
import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.image.ImageLoadListener;
import com.melrelix.live.common.net.UpdateCheckListener;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.NetworkUtil;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.logic.AppCacheManager;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.logic.AssociationManager;
import com.melrelix.live.store.logic.DownloadTaskManager;
import com.melrelix.live.store.logic.FolderManager;
import com.melrelix.live.store.logic.GameManager;
import com.melrelix.live.store.logic.VersionUpdateManager;
import com.melrelix.live.store.logic.StoreCallback;
import com.melrelix.live.store.logic.WallpaperManager;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.Engine;
import com.melrelix.live.store.module.WallpaperItem;
import com.melrelix.live.store.ui.AppStubDetailActivity;
import com.melrelix.live.weather.CityListCallback;
import com.melrelix.live.weather.WeatherCallback;
import com.melrelix.live.weather.WeatherUpdateListener;
import com.melrelix.live.weather.model.City;
import com.melrelix.live.weather.model.WeatherInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The SDK as the launcher sees it: each call hands on to the store's managers and requests. The
 * cities whose weather is asked for are saved, and each listener that asked is kept, so the
 * background service refreshes those cities and tells every listener. The store event listeners
 * are told of the apps, folders and wallpapers that the launcher adds or removes.
 */
public class LiveLauncherSdk {
    private static LiveLauncherSdk instance;

    private Context context;
    private final HashSet<WeatherUpdateListener> weatherListeners = new HashSet<WeatherUpdateListener>();
    private final List<Engine> engines = new ArrayList<Engine>();
    private final HashSet<StoreEventListener> storeListeners = new HashSet<StoreEventListener>();

    private LiveLauncherSdk(Context context) {
        this.context = context;
        context.registerReceiver(downloadStarted, new IntentFilter("appstub_update"));
    }

    /**
     * A download the store started for an app (the stub dialog's broadcast): the store event
     * listeners hear the app's status now and at each change of the download.
     */
    private final BroadcastReceiver downloadStarted = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiver, Intent intent) {
            final AppInfo app = (AppInfo) intent.getSerializableExtra("stub_app");
            long downloadId = intent.getLongExtra("stub_downid", -1);
            if (app == null) {
                return;
            }
            tellAppStatus(app);
            DownloadTaskManager.getInstance(context).addDownloadObserver(downloadId, new StoreCallback() {
                @Override
                public void onFinished() {
                    tellAppStatus(app);
                }
            });
        }
    };

    private void tellAppStatus(AppInfo app) {
        AppStatus status = getAppStatus(app);
        for (StoreEventListener listener : storeListeners()) {
            listener.onModuleAppEvent(app, status);
        }
    }

    public synchronized static LiveLauncherSdk getInstance(Context context) {
        if (instance == null) {
            instance = new LiveLauncherSdk(context.getApplicationContext());
        }
        return instance;
    }

    /** Activates this device with the store server, unless it was already. */
    public void init() {
        Utility.getInstance(context).activate();
    }

    /**
     * Uploads the packages of the launchable apps, and asks the server for the store's folders and
     * for the association of the apps.
     */
    public void refresh() {
        Utility.getInstance(context).refresh();
        FolderManager.getInstance(context).syncFolders(0, FolderManager.getInstance(context).getFolderIds(), null);
        new StoreTask(context).loadAssociation();
    }

    /** The regular update of every type (at most once a minute). */
    public void reset() {
        Utility.getInstance(context).updateAll();
    }

    /**
     * Runs the store's tasks and the background service's periodic check now; the check then
     * repeats each half hour.
     */
    public void startTasks() {
        context.startService(periodicCheck());
        new StoreTask(context).run();
    }

    /** Cancels the periodic check and stops the background service. */
    public void stopTasks() {
        Intent check = periodicCheck();
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .cancel(PendingIntent.getService(context, 0, check, PendingIntent.FLAG_UPDATE_CURRENT));
        context.stopService(check);
    }

    private Intent periodicCheck() {
        return new Intent(context, BackgroundService.class).setAction("com.melrelix.live.BackgroundService.piriodCheck");
    }

    public void registerListener(StoreEventListener listener) {
        synchronized (storeListeners) {
            storeListeners.add(listener);
        }
    }

    public void unregisterListener(StoreEventListener listener) {
        synchronized (storeListeners) {
            storeListeners.remove(listener);
        }
    }

    private List<StoreEventListener> storeListeners() {
        synchronized (storeListeners) {
            return new ArrayList<StoreEventListener>(storeListeners);
        }
    }

    /** Whether the store's newest version of the launcher, as last asked, is newer than this one. */
    public boolean hasUpdate() {
        return VersionUpdateManager.getInstance(context).hasNewVersion();
    }

    public boolean isConnected() {
        return NetworkUtil.isConnected(context);
    }

    /** The cached wallpapers. */
    public void loadProductList(NetCallbacks.ProductListCallback callback) {
        callback.onProductsLoaded(WallpaperManager.getInstance(context).getWallpapers());
    }

    /** The cached themes. */
    public void loadNoticeList(NetCallbacks.NoticeListCallback callback) {
        Utility.getInstance(context).getNotices(callback);
    }

    /** The first count game ads. */
    public void loadModuleList(int count, NetCallbacks.ModuleListCallback callback) {
        AppManager.getInstance(context).getAdvertisementList(2, count, callback);
    }

    /** Whether the package is installed. */
    public boolean isPackageBound(String packageName) {
        return Utility.getInstance(context).isPackageInstalled(packageName);
    }

    /** The app's state (as AppManager tells it) and its download's progress. */
    public AppStatus getAppStatus(AppInfo app) {
        AppStatus status = new AppStatus();
        status.setStatusCode(AppManager.getInstance(context).getStatus(app).statusCode);
        DownloadTaskManager downloads = DownloadTaskManager.getInstance(context);
        int[] download = downloads.queryDownloadStatus(downloads.getDownloadIdByResId(app.getResId()));
        status.setDownloadedBytes(download[2]);
        status.setTotalBytes(download[3]);
        status.setDownloadProgress(download[3] > 0 ? (int) (100L * download[2] / download[3]) : 0);
        return status;
    }

    public void loadAppIcon(AppInfo app, NetCallbacks.BitmapCallback callback) {
        loadImage(app.getIconUrl(), callback);
    }

    /** loadAppIcon under the name DashIconList calls. */
    public void loadIcon(AppInfo app, NetCallbacks.BitmapCallback callback) {
        loadAppIcon(app, callback);
    }

    public void loadWallpaperImage(WallpaperItem wallpaper, NetCallbacks.BitmapCallback callback) {
        loadImage(wallpaper.getUrl(), callback);
    }

    /** The index-th of the app's images (their addresses are kept comma-separated). */
    public void loadAppImage(AppInfo app, int index, NetCallbacks.BitmapCallback callback) {
        loadImage(app.imageUrl.split(",")[index], callback);
    }

    /** The callback is told on the loading thread. */
    private void loadImage(String url, final NetCallbacks.BitmapCallback callback) {
        Utility.getInstance(context).loadImage(url, new ImageLoadListener() {
            @Override
            public void onImageLoaded(String url, BitmapDrawable bitmap) {
                callback.onBitmapLoaded(bitmap.getBitmap());
            }

            @Override
            public void onErr() {
                callback.onErr();
            }
        });
    }

    /** A store event about a resource, done from the launcher (ads are sent at once). */
    public void reportEvent(String resId, String packageName, int type) {
        Utility.getInstance(context).recordEvent(2, "launcher", resId, type, packageName);
    }

    /** A launcher event about a package. */
    public void reportPackageEvent(String packageName, int from, int type) {
        Utility.getInstance(context).recordEvent(0, packageName, null, type, String.valueOf(from));
    }

    public void updateResource(String resId, int type) {
        reportEvent(resId, null, type);
    }

    public void updateAppState(long appId, int state) {
        reportEvent(String.valueOf(appId), null, state);
    }

    /** Starts the background service's game fetch from the caller (null: the SDK's own context). */
    public void sendGameBroadcast(Context caller) {
        Context from = caller == null ? context : caller;
        from.startService(new Intent(from, BackgroundService.class).setAction("com.melrelix.live.BackgroundService.gameFetch"));
    }

    /**
     * Asks the server for a newer version. The listener gets needUpdate, with the version's title
     * and content, and apkpath: its file when already downloaded, else empty.
     */
    public void checkUpdate(UpdateCheckListener listener) {
        Utility.getInstance(context).requestBundle(listener);
    }

    /**
     * Opens the store's main screen on the given page, as the store's shortcut does. That screen
     * (StoreMainActivity) is not part of this build.
     */
    public void showFragment(int index) {
        context.startActivity(new Intent("android.intent.action.MAIN")
                .setClassName(context.getPackageName(), "com.melrelix.live.store.ui.StoreMainActivity")
                .putExtra("fragment_index_to_show", index).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Keeps the wallpaper among the local ones; true when it was kept. */
    public boolean addWallpaper(WallpaperItem wallpaper) {
        boolean added = context.getContentResolver().insert(DataProvider.wallpaperLocalUri,
                WallpaperManager.getInstance(context).toContentValues(0, wallpaper)) != null;
        for (StoreEventListener listener : storeListeners()) {
            listener.onProductEvent(wallpaper);
        }
        return added;
    }

    public void deleteWallpaper(WallpaperItem wallpaper) {
        context.getContentResolver().delete(DataProvider.wallpaperLocalUri, "wallpaperId=?", new String[] {wallpaper.getResId()});
        for (StoreEventListener listener : storeListeners()) {
            listener.onProductRemoved(wallpaper);
        }
    }

    /** Empties the game cache, so the game ads known before come again. */
    public void clearCache() {
        context.getContentResolver().delete(DataProvider.gameCacheUri, null, null);
        GameManager.getInstance(context).refreshCache();
    }

    /** The edition the SDK reports to the server. */
    public String getSdkVersion() {
        return DeviceInfo.buildUserInfo(context).clientInfo.editionId;
    }

    /** Starts the intent; false when nothing on the phone handles it. */
    public boolean handleLaunchIntent(Intent intent) {
        if (!canHandleIntent(intent)) {
            return false;
        }
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public boolean canHandleIntent(Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public Category getFolder(long folderId) {
        return FolderManager.getInstance(context).getFolder(folderId);
    }

    /** Asks the server for the folder (the action is the scene asked for); its answer replaces the kept folders. */
    public void updateFolder(long folderId, int action) {
        FolderManager.getInstance(context).syncFolders(action, Arrays.asList(String.valueOf(folderId)), null);
    }

    public void addAppToFolder(long folderId, AppInfo app) {
        FolderManager.getInstance(context).addApp(folderId, app);
        Category folder = getFolder(folderId);
        for (StoreEventListener listener : storeListeners()) {
            listener.onCategoryEvent(folder);
        }
    }

    /** Keeps the app among the local ones. */
    public void addApp(AppInfo app) {
        context.getContentResolver().insert(DataProvider.appLocalUri, AppManager.getInstance(context).toContentValues(0, app));
        tellAppStatus(app);
    }

    public void deleteApp(AppInfo app) {
        context.getContentResolver().delete(DataProvider.appLocalUri, "appId=?", new String[] {app.getId()});
        AppStatus status = getAppStatus(app);
        for (StoreEventListener listener : storeListeners()) {
            listener.onModuleAppRemoved(app, status);
        }
    }

    /** The store app related to the package (the association's first), or null. */
    public AppInfo getRelatedApp(String packageName) {
        return AssociationManager.getInstance(context).getRelatedApp(packageName);
    }

    /** The cached store app of the package, or null. */
    public AppInfo getAppByPackage(String packageName) {
        String appId = null;
        Cursor cursor = context.getContentResolver().query(DataProvider.appCacheUri, new String[] {"appId"}, "packageName=?",
                new String[] {packageName}, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                appId = cursor.getString(0);
            }
            cursor.close();
        }
        return appId == null ? null : AppCacheManager.getInstance(context).getApp(appId);
    }

    /** Opens the app's stub dialog, which offers its download. */
    public Intent getAppIntent(AppInfo app) {
        return new Intent(context, AppStubDetailActivity.class).putExtra("app", app).putExtra("appId", app.getId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The saved cities' ids; null when none was saved. */
    public List<String> getCityList() {
        String saved = SettingsPrefs.getInstance(context).getString("weather_cities");
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        return new ArrayList<String>(Arrays.asList(saved.split(",")));
    }

    public HashSet<WeatherUpdateListener> getWeatherListeners() {
        synchronized (weatherListeners) {
            return new HashSet<WeatherUpdateListener>(weatherListeners);
        }
    }

    /** A newly downloaded engine library replaces the one of its type. */
    public void addEngine(Engine engine) {
        synchronized (engines) {
            for (int i = engines.size() - 1; i >= 0; i--) {
                if (engines.get(i).getType() == engine.getType()) {
                    engines.remove(i);
                }
            }
            engines.add(engine);
        }
    }

    /** The weather where the phone is. */
    public void queryWeather(WeatherUpdateListener listener) {
        register(listener);
        Utility.getInstance(context).requestWeather(null, DeviceInfo.getClientLanguage(context), 5, 0, deliverTo(listener));
    }

    /** Saves the cities, then asks the weather of each. */
    public void queryWeatherForCities(List<String> cityIds, WeatherUpdateListener listener) {
        register(listener);
        SettingsPrefs.getInstance(context).putString("weather_cities", TextUtils.join(",", cityIds));
        for (String cityId : cityIds) {
            Utility.getInstance(context).requestWeather(cityId, DeviceInfo.getClientLanguage(context), 5, 0, deliverTo(listener));
        }
    }

    /** A null city id asks the weather where the phone is. */
    public void queryWeatherById(String cityId, String language, int days, int hours, WeatherCallback callback) {
        Utility.getInstance(context).requestWeather(cityId, language, days, hours, callback);
    }

    public void searchCities(String keyword, String language, CityListCallback callback) {
        Utility.getInstance(context).searchCity(keyword, language, callback);
    }

    /** The hot cities of the language. */
    public List<City> getCities(String language) {
        List<City> cities = new ArrayList<City>();
        Cursor cursor = context.getContentResolver().query(DataProvider.hotCityUri, new String[] {"cityId", "name"},
                "city_language=?", new String[] {language}, "_id");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                City city = new City();
                city.setCityId(cursor.getString(0));
                city.setCityName(cursor.getString(1));
                cities.add(city);
            }
            cursor.close();
        }
        return cities;
    }

    private void register(WeatherUpdateListener listener) {
        synchronized (weatherListeners) {
            weatherListeners.add(listener);
        }
    }

    /** The listener that queryWeather or queryWeatherForCities kept hears the weather no more. */
    public void unregisterWeatherListener(WeatherUpdateListener listener) {
        synchronized (weatherListeners) {
            weatherListeners.remove(listener);
        }
    }

    private static WeatherCallback deliverTo(final WeatherUpdateListener listener) {
        return new WeatherCallback() {
            @Override
            public void getWeatherSucc(WeatherInfo weather) {
                listener.onWeatherUpdate(weather);
            }

            @Override
            public void onErr() {
                listener.onErr();
            }
        };
    }
}
