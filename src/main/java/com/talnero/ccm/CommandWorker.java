/*
 * Background worker that runs one command-handling pass for a portal number from its input data,
 * defaulting to 8. A portal equal to the previous run's is replaced by 8 unless a reset was
 * requested. An offline keep-alive attempt is made before the engine handles commands. Success
 * records the work time; failure asks WorkManager to retry.
 */
package com.talnero.ccm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lenovo.anyshare.CommandEngine;
import com.lenovo.anyshare.WorkTimeRecorder;
import com.talnero.core.lang.ObjectStore;
import com.talnero.longevity.utils.WeakNetworkUtil;

public class CommandWorker extends Worker {
    /**
     * Shared by every worker run in the process, starting at MIN_VALUE so a first run with an
     * ordinary portal is not treated as a repeat.
     */
    private static int lastPortal = Integer.MIN_VALUE;
    public static volatile boolean resetRequested = false;

    public CommandWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context cxt = getApplicationContext();
        int portal = getInputData().getInt("portal", 8);
        if (resetRequested) {
            resetRequested = false;
            lastPortal = portal;
        } else if (lastPortal == portal) {
            // the same portal twice in a row falls back to the default portal
            portal = 8;
            lastPortal = portal;
        } else {
            lastPortal = portal;
        }

        WeakNetworkUtil.tryStartAliveWorkInBackgroundWhenOffline(ObjectStore.getContext(), "cmd", true);

        boolean result = CommandEngine.getInstance().handleCommands(cxt, portal);
        if (result) {
            WorkTimeRecorder.record(cxt, "cmd_work_time");
        }
        return result ? Result.success() : Result.retry();
    }
}
