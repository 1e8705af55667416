package com.melrelix.live;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.Engine;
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
 * The SDK as the launcher sees it (the weather and city calls, and what the SDK's own service
 * reads back). The cities whose weather is asked for are saved, and each listener that asked is
 * kept, so the background service refreshes those cities and tells every listener.
 */
public class LiveLauncherSdk {
    private static LiveLauncherSdk instance;

    private Context context;
    private final HashSet<WeatherUpdateListener> weatherListeners = new HashSet<WeatherUpdateListener>();
    private final List<Engine> engines = new ArrayList<Engine>();

    private LiveLauncherSdk(Context context) {
        this.context = context;
    }

    public synchronized static LiveLauncherSdk getInstance(Context context) {
        if (instance == null) {
            instance = new LiveLauncherSdk(context.getApplicationContext());
        }
        return instance;
    }

    /** The saved cities' ids; null when none was saved. */
    public List<String> getCityList() {
        String saved = SettingsPrefs.getInstance(context).getString3("weather_cities");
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

    // ---- placeholders until the store facade lands (branch store)
    public void init() {}
    public void refresh() {}
    public void reset() {}
    public void addAppToFolder(long folderId, com.melrelix.live.store.module.AppInfo app) {}
    public void startTasks() {}
    public void stopTasks() {}
    public void registerListener(StoreEventListener listener) {}
    public void unregisterListener(StoreEventListener listener) {}
    public boolean isConnected() { return false; }
    public void loadProductList(NetCallbacks.ProductListCallback listener) {}
    public void loadNoticeList(NetCallbacks.NoticeListCallback listener) {}
    public boolean isPackageBound(String packageName) { return false; }
    public void loadModuleList(int type, NetCallbacks.ModuleListCallback listener) {}
    public com.melrelix.live.common.app.AppStatus getAppStatus(com.melrelix.live.store.module.AppInfo app) { return null; }
    public void loadAppIcon(com.melrelix.live.store.module.AppInfo app, NetCallbacks.BitmapCallback listener) {}
    public void loadWallpaperImage(com.melrelix.live.store.module.WallpaperItem wallpaper, NetCallbacks.BitmapCallback listener) {}
    public void loadAppImage(com.melrelix.live.store.module.AppInfo app, int index, NetCallbacks.BitmapCallback listener) {}
    public void reportEvent(String resId, String packageName, int type) {}
    public void sendGameBroadcast(Object unused) {}
    public void checkUpdate(com.melrelix.live.common.net.UpdateCheckListener listener) {}
    public void showFragment(int fragment) {}
    public boolean addWallpaper(com.melrelix.live.store.module.WallpaperItem wallpaper) { return false; }
    public void deleteWallpaper(com.melrelix.live.store.module.WallpaperItem wallpaper) {}
    public void clearCache() {}
    public String getSdkVersion() { return null; }
    public boolean handleLaunchIntent(android.content.Intent intent) { return false; }
    public boolean canHandleIntent(android.content.Intent intent) { return false; }
    public com.melrelix.live.store.module.Category getFolder(long folderId) { return null; }
    public void updateFolder(long folderId, int action) {}
    public void addApp(com.melrelix.live.store.module.AppInfo app) {}
    public void deleteApp(com.melrelix.live.store.module.AppInfo app) {}
    public void reportPackageEvent(String packageName, int from, int type) {}
    public void updateResource(String resId, int type) {}
    public void updateAppState(long appId, int action) {}
    public com.melrelix.live.store.module.AppInfo getAppByPackage(String packageName) { return null; }
    public android.content.Intent getAppIntent(com.melrelix.live.store.module.AppInfo app) { return null; }
}
