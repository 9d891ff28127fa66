/*
 * Caches the device's last known GPS and network locations in static fields so other code can read
 * them without asking LocationManager again. initLastKnownLocations hands the lookup to
 * AsyncTaskRunner, checks for location permission, then reads both providers named by
 * ValidLocationProvider; any exception is printed and dropped.
 */
package com.talnero.live.launch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;

public class LocationHelper {

    /**
     * Shared static state: null until the background lookup has run with permission granted, and
     * either one may stay null when that provider has no cached fix.
     */
    public static Location lastGpsLocation, lastNetworkLocation;

    public static void initLastKnownLocations(final Context context) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // Without fine or coarse permission both fields keep their current values,
                    // which is null on first use.
                    if (!hasLocationPermission(context)) {
                        return;
                    }
                    lastGpsLocation = mLocationManager.getLastKnownLocation(ValidLocationProvider.GPS.toString());
                    lastNetworkLocation = mLocationManager.getLastKnownLocation(ValidLocationProvider.NETWORK.toString());
                    Logger.debug("mimo", "init  " + lastGpsLocation + "    " + lastNetworkLocation);
                } catch (Exception e) {
                    // An exception after the GPS read leaves the new GPS value in place while the
                    // network value keeps its old one.
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean hasLocationPermission(Context context) {
        // Either permission is enough, so coarse alone returns true.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public enum ValidLocationProvider {
        NETWORK("network"), GPS("gps");
        @NonNull
        final String name;

        ValidLocationProvider(@NonNull String name) {
            this.name = name;
        }

        /**
         * Returns the provider string, e.g. GPS gives "gps", which is the form
         * getLastKnownLocation is passed.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
