/*
 * Writes info, warning and error logs under TaskManager.TAG only when the config's debug flag is
 * on; String.format runs only in that case.
 */
package com.lenovo.anyshare;

import android.util.Log;

public class TaskLogger {

    public static void info(String format, Object... args){
        if (TaskManager.getConfig().isDebug()) {
            Log.i(TaskManager.TAG, String.format(format, args));
        }
    }

    public static void warn(String format, Object...args){
        if (TaskManager.getConfig().isDebug()) {
            Log.w(TaskManager.TAG, String.format(format, args));
        }
    }

    public static void error(String format, Object...args){
        if (TaskManager.getConfig().isDebug()) {
            Log.e(TaskManager.TAG, String.format(format, args));
        }
    }
}
