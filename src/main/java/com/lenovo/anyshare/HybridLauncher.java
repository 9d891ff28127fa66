/*
 * Builds the intent that opens a hybrid page from an ActivityConfig, choosing the screen class by
 * mode and passing the address and style as extras that HybridPageModule reads back.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnero.hybrid.HybridConfig;
import com.talnero.hybrid.ui.HybridLocalActivity;
import com.talnero.hybrid.ui.HybridRemoteActivity;

/**
 * Opens a hybrid page: mode 2 in this process (HybridLocalActivity), any other mode in the hybrid
 * process (HybridRemoteActivity).
 */
public class HybridLauncher {

    public static void launch(Context context, HybridConfig.ActivityConfig config) {
        // For example, mode 0 or 1 opens HybridRemoteActivity; only mode 2 stays local.
        Class<?> target = config.getMode() == 2 ? HybridLocalActivity.class : HybridRemoteActivity.class;
        Intent intent = new Intent(context, target);
        intent.putExtra("INTENT_TAG_URL", config.getUrl());
        intent.putExtra("style", config.getStyle());
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity, such as the
            // application, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
