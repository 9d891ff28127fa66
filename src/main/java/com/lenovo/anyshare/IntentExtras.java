package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Intent;

/**
 * Reads extras of an activity's launching intent, giving the default when the activity, its
 * intent or the extra is missing.
 */
public class IntentExtras {

    public static long getLong(Activity activity, String key, long defaultValue) {
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null) {
            return defaultValue;
        }
        return intent.getLongExtra(key, defaultValue);
    }
}
