/*
 * Started service that runs the app's periodic background work. The periodic-check action runs a
 * batch of tasks, re-arms a one-shot alarm half an hour ahead and stops the service; the
 * game-fetch action only triggers a game ad update. Many tasks compare the current time with a
 * timestamp stored in SettingsPrefs and run only once their interval has passed; some intervals
 * are read from prefs, and a zero value is replaced by a default. The work itself is handed to the
 * Utility, ModuleLogic, FolderManager, StoreLogic and LiveLauncherSdk singletons.
 */
package com.melrelix.live.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.Time;

import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.common.net.BundleCallback;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.logic.FolderManager;
import com.melrelix.live.store.logic.ModuleLogic;
import com.melrelix.live.store.logic.StoreLogic;
import com.melrelix.live.weather.WeatherCallback;
import com.melrelix.live.weather.WeatherUpdateListener;
import com.melrelix.live.weather.model.WeatherInfo;

import java.util.HashSet;
import java.util.List;

public class BackgroundService extends Service {

    /**
     * Both scheduleAlarm and cancelAlarm rebuild this with the same action and request code 0, so
     * they resolve to the same pending intent.
     */
    private PendingIntent alarmIntent;
    /**
     * Loaded in onStartCommand after the null checks; runPeriodicTasks relies on it being set
     * first.
     */
    private SettingsPrefs prefs;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action, such as on a sticky restart, does nothing but still keeps
        // START_STICKY.
        if (intent == null) {
            return START_STICKY;
        }
        String action = intent.getAction();
        if (action == null) {
            return START_STICKY;
        }
        prefs = SettingsPrefs.getInstance(this);
        if ("com.melrelix.live.BackgroundService.piriodCheck".equals(action)) {
            runPeriodicTasks();
            // Cancelling and then setting leaves one pending alarm for this action, due in thirty
            // minutes, which starts the service again with the same action.
            cancelAlarm("com.melrelix.live.BackgroundService.piriodCheck");
            scheduleAlarm("com.melrelix.live.BackgroundService.piriodCheck", AlarmManager.INTERVAL_HALF_HOUR);
            // The service stops once the batch is dispatched; the next run comes from the alarm
            // just set.
            this.stopSelf();
        } else if ("com.melrelix.live.BackgroundService.gameFetch".equals(action)) {
            // The game-fetch action neither stops the service nor schedules anything.
            Utility.getInstance(this).updateGameAd();
        }

        return START_STICKY;
    }

    private void runPeriodicTasks() {
        Time time = new Time();
        time.setToNow();
        // Wall-clock milliseconds. Every interval check below uses the absolute difference, so a
        // stored value of 0 makes every time-gated task run.
        long now = time.toMillis(true);

        // These are the times of the last runs plus interval overrides; an interval of 0 means the
        // built-in default applies.
        long lastWeatehrTime = prefs.getLong("last_get_weather_time");
        long lastCheckUpdateTime = prefs.getLong("last_check_update");
        long lastUPloadLogTime = prefs.getLong("last_upload_log");
        long lastGetPushTime = prefs.getLong("last_get_push_time");
        long pushFrequency_wifi = prefs.getLong("push_freq_wifi");
        long pushFrequency_3g = prefs.getLong("push_freq_3g");
        long lastRegularUpdateTime = prefs.getLong("last_regular_update_time");
        long lastGetAppStubFolderTime=prefs.getLong("last_get_stub_folder_time");
        long l_virtualfolder_freq_wifi=prefs.getLong("stub_folder_freq_wifi");
        long l_virtualfolder_freq_3g=prefs.getLong("stub_folder_freq_3g");

        // one hour
        if (Math.abs(now - lastWeatehrTime) >= 3600000L) {
            // Example: a last fetch at 10:00 and a check at 10:59 give 3,540,000 ms, which is
            // under the limit, so nothing is fetched until 11:00.
            fetchWeather();
        }

        // seven days
        if (Math.abs(now - lastCheckUpdateTime) >= 604800000L) {
            // check for update
            Utility.getInstance(this).requestBundle(new BundleCallback() {

                @Override
                public void onBundleReceived(Bundle bundle) {
                    // The download starts only if the reply sets needUpdate and Wi-Fi is connected
                    // at the moment the reply arrives.
                    boolean needUpdate = bundle.getBoolean("needUpdate");
                    if (needUpdate) {
                        // apply if wifi
                        if (DeviceInfo.isWifiConnected(BackgroundService.this)) {
                            Utility.getInstance(BackgroundService.this).downloadUpdate(true);
                        }
                    }
                }

                // Failures are dropped without any action.
                @Override
                public void onErr() {
                }
            });
        }

        if (!prefs.getBoolean("upload_package_finish")) {
            // upload packages until the upload has finished once
            Utility.getInstance(this).refresh();
        }

        // one day
        if (Math.abs(now - lastUPloadLogTime) >= 86400000L) {
            // Sends four log uploads, for indices 0 through 3, each with a null second argument.
            for (int i = 0; i < 4; i++) {
                Utility.getInstance(this).uploadLog(i, null);
            }
        }

        // Called on every periodic run with no interval check, as are refreshModules and
        // StoreLogic.sync below.
        Utility.getInstance(this).activate();

        ModuleLogic.getInstance(this).refreshModules(0);
        // for push fetch strategy; defaults are two days on wifi and seven days otherwise
        if (SettingsPrefs.getInstance(this).getBoolean("push_enable")) {
            // With no network, the push sync is skipped entirely; Wi-Fi and other connections use
            // separate intervals.
            if (DeviceInfo.isNetworkAvailable(this)) {
                if (DeviceInfo.isWifiConnected(this)) {
                    // Example: a push_freq_wifi of 0 falls back to 172,800,000 ms, so a last fetch
                    // three days ago triggers syncSettings. A stored 3,600,000 would instead allow
                    // hourly syncs.
                    if (Math.abs(now - lastGetPushTime) >= (pushFrequency_wifi == 0 ? 172800000L : pushFrequency_wifi)) {
                        Utility.getInstance(this).syncSettings();
                    }

                } else {
                    if (Math.abs(now - lastGetPushTime) >= (pushFrequency_3g == 0 ? 604800000L : pushFrequency_3g)) {
                        Utility.getInstance(this).syncSettings();
                    }
                }
            }
        }
        
        //fetch for app_stub_folder
        if(SettingsPrefs.getInstance(this).getBoolean("stub_folder_enable")){
             if(DeviceInfo.isNetworkAvailable(this)){
                  if(DeviceInfo.isWifiConnected(this)){
                      // Uses the same zero-to-default fallback as the push check, but with the
                      // stub folder timestamp and its own frequencies. The sync covers every
                      // folder id that FolderManager currently reports.
                      if (Math.abs(now - lastGetAppStubFolderTime) >= (l_virtualfolder_freq_wifi == 0 ? 172800000L : l_virtualfolder_freq_wifi)) {
                          List<String> folderIDlist=FolderManager.getInstance(this).getFolderIds();
                          FolderManager.getInstance(this).syncFolders(0, folderIDlist,null);
                      }
                  }else{
                      if (Math.abs(now - lastGetAppStubFolderTime) >= (l_virtualfolder_freq_3g == 0 ? 604800000L : l_virtualfolder_freq_3g)) {
                          List<String> folderIDlist=FolderManager.getInstance(this).getFolderIds();
                          FolderManager.getInstance(this).syncFolders(0, folderIDlist,null);
                      }
                  }  
             }
        }
 
        // if there's network connection, do regular update
        if (DeviceInfo.isNetworkAvailable(this)) {
            if (DeviceInfo.isWifiConnected(this)) {
                // getRegularUpdateFreq also turns a zero setting into the two-day Wi-Fi or
                // seven-day default.
                if (Math.abs(now - lastRegularUpdateTime) >= getRegularUpdateFreq(true)) {
                    Utility.getInstance(this).updateAll();
                }
            } else {
                if (Math.abs(now - lastRegularUpdateTime) >= getRegularUpdateFreq(false)) {
                    Utility.getInstance(this).updateAll();
                }
            }
        }

        // Runs last and unconditionally, even with no network.
        StoreLogic.getInstance(this).sync();
    }

    /**
     * Reads the stored regular update interval for the connection type. A zero value is replaced
     * by a default, so the result is never 0.
     */
    private long getRegularUpdateFreq(boolean isWifi) {
        SettingsPrefs mHelper = SettingsPrefs.getInstance(this);
        long result;
        if (isWifi) {
            result = mHelper.getLong("regular_update_freq_wifi");
        } else {
            result = mHelper.getLong("regular_update_freq_3g");
        }

        // defaults: two days on wifi, seven days otherwise
        if (result == 0) {
            if (isWifi) {
                result = 172800000L;
            } else {
                result = 604800000L;
            }
        }

        return result;
    }

    /**
     * Requests weather for each city in the SDK's list, in the client language. Each reply is
     * passed to every registered WeatherUpdateListener.
     */
    private void fetchWeather() {
        LiveLauncherSdk sdk = LiveLauncherSdk.getInstance(this);
        List<String> citys = sdk.getCityList();
        String clientLanguage = DeviceInfo.getClientLanguage(this);
        // Returns early if there is no city list or no client language; an empty list simply sends
        // no requests.
        if (citys == null || TextUtils.isEmpty(clientLanguage)) {
            return;
        }
        List<String> cityList = sdk.getCityList();
        for (String city : cityList) {
            Utility.getInstance(this).requestWeather(city, clientLanguage, 5, 0, new WeatherCallback() {

                @Override
                public void getWeatherSucc(WeatherInfo w) {
                    // The listener set is read when each reply arrives, so listeners registered
                    // after the request still receive the result.
                    HashSet<WeatherUpdateListener> listens = LiveLauncherSdk.getInstance(BackgroundService.this).getWeatherListeners();
                    for (WeatherUpdateListener l : listens) {
                        l.onWeatherUpdate(w);
                    }
                }

                @Override
                public void onErr() {
                }
            });
        }
    }
    /**
     * Arms a one-shot RTC alarm, time ms from now, that restarts this service with actionStr. RTC
     * does not wake a sleeping device, so the alarm is delivered at the next wake-up after that
     * point.
     */
    private void scheduleAlarm(String actionStr, long time) {
        Intent i = new Intent(this, BackgroundService.class);
        i.setAction(actionStr);
        // FLAG_UPDATE_CURRENT reuses a matching pending intent instead of creating another, so
        // repeated scheduling does not pile up separate intents.
        alarmIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mAlarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, alarmIntent);
    }
    /**
     * Cancels the alarm for actionStr by building an equal pending intent. The action and request
     * code must match scheduleAlarm for the cancel to take effect.
     */
    private void cancelAlarm(String actionStr) {
        Intent i = new Intent(this, BackgroundService.class);
        i.setAction(actionStr);
        alarmIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmIntent != null) {
            AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.cancel(alarmIntent);
        }
    }
  
}
