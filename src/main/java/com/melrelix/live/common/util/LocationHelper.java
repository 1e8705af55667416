package com.melrelix.live.common.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Finds where the phone is from the location service's last known fix (network first, then GPS
 * and passive), remembers it as last_lat/last_lon, and tells the listener on the calling thread.
 */
public class LocationHelper {
	public interface LocationListener {
		void onLocateFinish(String lat, String lon);

		void onLocateFailed();
	}

	private static final String[] PROVIDERS = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER,
			LocationManager.PASSIVE_PROVIDER};

	private final Context context;
	private final LocationListener listener;

	public LocationHelper(Context context, LocationListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void startLocate() {
		Location found = null;
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (int i = 0; manager != null && found == null && i < PROVIDERS.length; i++) {
				found = manager.getLastKnownLocation(PROVIDERS[i]);
			}
		} catch (SecurityException e) {
			DebugLog.logException(e);
		}
		if (found == null) {
			listener.onLocateFailed();
			return;
		}
		String lat = String.valueOf(found.getLatitude());
		String lon = String.valueOf(found.getLongitude());
		SettingsPrefs prefs = SettingsPrefs.getInstance(context);
		prefs.putString("last_lat", lat);
		prefs.putString("last_lon", lon);
		listener.onLocateFinish(lat, lon);
	}
}
