package com.lenovo.anyshare;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.talnero.live.launch.LocationHelper;

/**
 * The location the app uses: the mock location when one is set, else the device's last known
 * one (GPS before network). saveLocation keeps it in the preferences, and getLocation falls back
 * to the kept one, as latitude and longitude text.
 */
public class LocationStore {
    private static final String KEY_LATITUDE = "live_location_latitude";
    private static final String KEY_LONGITUDE = "live_location_longitude";
    private static final LocationStore INSTANCE = new LocationStore();

    public static LocationStore getInstance() {
        return INSTANCE;
    }

    /** The current location, or null when none is known. */
    public Location getCurrentLocation() {
        Location mock = MockLocationHelper.getMockLocation();
        if (mock != null) {
            return mock;
        }
        return LocationHelper.lastGpsLocation != null ? LocationHelper.lastGpsLocation : LocationHelper.lastNetworkLocation;
    }

    public Pair<String, String> getLocation() {
        Location location = getCurrentLocation();
        if (location != null) {
            return new Pair<>(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }
        String latitude = LocalPrefs.getString(KEY_LATITUDE, null);
        String longitude = LocalPrefs.getString(KEY_LONGITUDE, null);
        return latitude == null || longitude == null ? null : new Pair<>(latitude, longitude);
    }

    /** Keeps the current location; false when there is none. */
    public boolean saveLocation(Context context) {
        Location location = getCurrentLocation();
        if (location == null) {
            return false;
        }
        LocalPrefs.putString(KEY_LATITUDE, String.valueOf(location.getLatitude()));
        LocalPrefs.putString(KEY_LONGITUDE, String.valueOf(location.getLongitude()));
        return true;
    }
}
