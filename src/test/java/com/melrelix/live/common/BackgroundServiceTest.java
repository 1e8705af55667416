/*
 * Runs BackgroundService's periodic check once and checks three effects. The test first registers
 * a weather listener for one city and stores one launcher event in DataProvider. It then backdates
 * the last weather time and starts the service with the check action. Finally it polls for a
 * second weather delivery and for an upload carrying the event, and reads the uid and server
 * region the run left in SettingsPrefs.
 */
package com.melrelix.live.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;

import com.android.launcher2345.Until;
import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.StoreServer;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.weather.WeatherUpdateListener;
import com.melrelix.live.weather.model.WeatherInfo;
import com.nq.interfaces.launcher.UploadRequest;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    @Rule
    public StoreServer store = new StoreServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The listener may add from a thread other than the polling test thread, so a copy-on-write
     * list keeps the size reads consistent.
     */
    private final List<WeatherInfo> delivered = new CopyOnWriteArrayList<WeatherInfo>();

    @Test
    public void thePeriodicCheckActivatesUploadsPendingEventsAndRefreshesTheSavedCitiesWeather() throws Exception {
        // a widget asked for Shanghai's weather: the city is saved and its listener kept
        LiveLauncherSdk.getInstance(app).queryWeatherForCities(Arrays.asList("101020100"), new WeatherUpdateListener() {
            @Override
            public void onWeatherUpdate(WeatherInfo weather) {
                delivered.add(weather);
            }

            @Override
            public void onErr() {
            }
        });
        // Waiting for the first delivery before the check keeps index 1 for the refreshed weather
        // only.
        Until.holds("the first weather", () -> delivered.size() == 1);
        ContentValues event = new ContentValues();
        event.put("action", "open_drawer");
        app.getContentResolver().insert(DataProvider.launcherStatUri, event);
        // two hours later, on the device's clock too
        SettingsPrefs prefs = SettingsPrefs.getInstance(app);
        // Backdating by 2 × 3,600,000 ms, two hours, makes the last fetch old enough for the check
        // to fetch again.
        prefs.putLong("last_get_weather_time", System.currentTimeMillis() - 2 * 3600000L);
        // Robolectric's SystemClock does not follow the JVM clock, so it is set to now to agree
        // with the backdated preference.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());

        // The action must match the service's string character for character, spelling included.
        Intent check = new Intent(app, BackgroundService.class).setAction("com.melrelix.live.BackgroundService.piriodCheck");
        // startCommand is passed flags 0 and start id 1.
        Robolectric.buildService(BackgroundService.class, check).create().startCommand(0, 1);

        Until.holds("the refreshed weather", () -> delivered.size() == 2);
        assertEquals("101020100", delivered.get(1).getCity().getCityId());
        Until.holds("the event upload", () -> uploaded().contains("open_drawer"));
        // Only the uid's "u" prefix is asserted, because the rest of the uid is not fixed by the
        // test.
        assertTrue(prefs.getString("uid").startsWith("u"));
        assertEquals(0, prefs.getInt("serverregion"));
    }

    /**
     * Joins the UTF-8 data of every UploadRequest in the launcher_action category. A substring
     * check can then find the event whichever batch carried it.
     */
    private String uploaded() {
        StringBuilder all = new StringBuilder();
        for (Object received : store.server.received.toArray()) {
            if (received instanceof UploadRequest && "launcher_action".equals(((UploadRequest) received).category)) {
                all.append(new String(((UploadRequest) received).data.array(), StandardCharsets.UTF_8));
            }
        }
        return all.toString();
    }
}
