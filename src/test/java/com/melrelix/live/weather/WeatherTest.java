/*
 * Asks LiveLauncherSdk for weather and for city searches and reads each result from a queue that
 * the callbacks fill. The callbacks turn a null result into "none" and an error into "error", so
 * answer can wait for whatever comes and the assertions tell the cases apart by value. Weather is
 * asked once by city id and once with a null id after a last known network location is set.
 */
package com.melrelix.live.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.StoreServer;
import com.melrelix.live.weather.model.City;
import com.melrelix.live.weather.model.WeatherInfo;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Rule
    public StoreServer store = new StoreServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * ArrayBlockingQueue.add throws IllegalStateException once 4 answers are waiting; the tests
     * take each answer before asking again.
     */
    private final BlockingQueue<Object> answers = new ArrayBlockingQueue<Object>(4);

    @Test
    public void weatherOfACityIdAndOfWhereThePhoneIs() throws Exception {
        LiveLauncherSdk sdk = LiveLauncherSdk.getInstance(app);
        // The count passed here, 3, comes back as the number of daily forecasts.
        sdk.queryWeatherById("101010100", "zh-CN", 3, 0, weatherCallback());
        WeatherInfo beijing = (WeatherInfo) answer();
        assertEquals("Beijing", beijing.getCity().getCityName());
        assertEquals(3, beijing.getDailyForecasts().size());

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network provider is enabled and given a last known location, so a lookup with no
        // city id finds these coordinates.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // With a null city id the weather is looked up for the location set above, 31.2, 121.5,
        // which resolves to Shanghai.
        sdk.queryWeatherById(null, "zh-CN", 5, 0, weatherCallback());
        assertEquals("Shanghai", ((WeatherInfo) answer()).getCity().getCityName());
    }

    @Test
    public void citiesAreSearchedByKeywordAndAnUnknownOneFindsNone() throws Exception {
        LiveLauncherSdk sdk = LiveLauncherSdk.getInstance(app);
        sdk.searchCities("shang", "zh-CN", cityCallback());
        @SuppressWarnings("unchecked")
        List<City> found = (List<City>) answer();
        assertEquals(1, found.size());
        assertEquals("101020100", found.get(0).getCityId());

        sdk.searchCities("Atlantis", "zh-CN", cityCallback());
        // An unknown keyword yields a null list, which the callback records as "none" rather than
        // as an error.
        assertEquals("none", answer());
    }

    private Object answer() throws InterruptedException {
        // poll returns null after ten seconds without an answer, and that is turned into a
        // failure.
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        if (answer == null) {
            throw new AssertionError("no answer");
        }
        return answer;
    }

    private WeatherCallback weatherCallback() {
        return new WeatherCallback() {
            @Override
            public void getWeatherSucc(WeatherInfo weather) {
                answers.add(weather == null ? "none" : weather);
            }

            @Override
            public void onErr() {
                answers.add("error");
            }
        };
    }

    private CityListCallback cityCallback() {
        return new CityListCallback() {
            @Override
            public void getCitySucc(List<City> cities) {
                answers.add(cities == null ? "none" : cities);
            }

            @Override
            public void onErr() {
                answers.add("error");
            }
        };
    }
}
