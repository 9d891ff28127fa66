package com.lenovo.anyshare;

import android.location.Location;

/**
 * A location set by hand (debug settings, or a fixed one at start) that stands in for the
 * device's own location until it is cleared.
 */
public class MockLocationHelper {
    private static volatile Location mockLocation;

    public static void setMockLocation(double latitude, double longitude) {
        Location location = new Location("mock");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        mockLocation = location;
    }

    public static void clearMockLocation() {
        mockLocation = null;
    }

    /** The mock location, or null when none is set. */
    public static Location getMockLocation() {
        return mockLocation;
    }
}
