package com.talnero.longevity.utils;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lenovo.anyshare.NetworkUtils;
import com.talnero.ccm.CommandWorker;

/**
 * Background work that must not be lost while the device is offline.
 */
public class WeakNetworkUtil {

    /**
     * Offline, with retry, one more command run ("alive_" + tag) is queued to start once a network
     * is back; online nothing is queued.
     */
    public static void tryStartAliveWorkInBackgroundWhenOffline(Context context, String tag, boolean retry) {
        if (!retry || NetworkUtils.isConnected(context)) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CommandWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("alive_" + tag, ExistingWorkPolicy.KEEP, request);
    }
}
