/*
 * A background service with an empty work handler that always reports its work as complete and
 * returns zero as its maximum wait time.
 */
package com.talnero.hybrid.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnero.core.services.BackgroundService;

public class HybridRemoteService extends BackgroundService {
    private static int defaultJobId = 1005;


    @Override
    public boolean isWorkComplete() {
        return true;
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

    }

    @Override
    public long getMaxWaitTime() {
        return 0;
    }
}
