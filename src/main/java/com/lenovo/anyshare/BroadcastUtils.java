/*
 * Delivers the intent only to receivers registered with this process's LocalBroadcastManager, not
 * system-wide.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts within the app.
 */
public class BroadcastUtils {

    public static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
