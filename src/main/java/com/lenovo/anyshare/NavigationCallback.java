package com.lenovo.anyshare;

import android.content.Intent;

/**
 * The result of an activity that a route started for a result.
 */
public interface NavigationCallback {
    void onResult(int requestCode, int resultCode, Intent data);

    /**
     * The activity could not be started for a result.
     */
    default void onError(String message) {
    }
}
