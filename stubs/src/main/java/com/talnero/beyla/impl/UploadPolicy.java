package com.talnero.beyla.impl;

/**
 * Stand-in for the event SDK's upload policy (the SDK is not served here): events are reported
 * through the app's own StatsReporter, so there is no separate upload to resume once the
 * storage permission is granted.
 */
public class UploadPolicy {

    public static void onPermissionsGranted() {
    }
}
