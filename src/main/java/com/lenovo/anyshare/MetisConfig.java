/*
 * create reads the current process name once and keeps it with a main-process flag, while the
 * static helpers can also be called on their own. The name comes from Application.getProcessName
 * when the pid is this process's and the device runs Android 9 or later; otherwise it comes from
 * the ActivityManager's running processes, matched by pid. It is null when neither finds it. Main
 * and allowed both reduce to comparing that name with the package name.
 */
package com.lenovo.anyshare;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.talnero.core.lang.ObjectStore;

import java.util.List;

/**
 * Process facts for the start-up: the name of a process and whether it is the app's main process
 * (the one named after the package). create() gives the configuration MetisManager starts with.
 */
public class MetisConfig {

    private final String processName;
    private final boolean mainProcess;

    private MetisConfig(String processName, boolean mainProcess) {
        this.processName = processName;
        this.mainProcess = mainProcess;
    }

    public static MetisConfig create(Context context) {
        String name = getProcessName();
        return new MetisConfig(name, isMainProcess(context, name));
    }

    public static String getProcessName() {
        return getProcessName(Process.myPid());
    }

    public static String getProcessName(int pid) {
        // Application.getProcessName exists only from API 28 and describes only the calling
        // process, so any other pid falls through to the list lookup.
        if (pid == Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        Context context = ObjectStore.getContext();
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        return isMainProcess(context, getProcessName());
    }

    public static boolean isMainProcess(Context context, String processName) {
        // The context check runs before TextUtils.equals, so a null context gives false even when
        // the name is null too; a name other than the package name, such as a suffixed one, gives
        // false.
        return context != null && TextUtils.equals(context.getPackageName(), processName);
    }

    /**
     * The app runs its services only in its main process.
     */
    public static boolean isAllowedProcess(Context context, String processName) {
        return isMainProcess(context, processName);
    }
}
