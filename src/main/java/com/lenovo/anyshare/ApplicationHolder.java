/*
 * Holds a process-wide Application reference that is set from the UI thread; a null argument is
 * ignored, and any non-null call stores it and marks the holder initialized.
 */
package com.lenovo.anyshare;

import android.app.Application;

import androidx.annotation.UiThread;

public class ApplicationHolder {

    private static Application application;

    private static volatile boolean initialized;

    @UiThread
    public static void setApplication(Application application) {
        if (application != null) {
            ApplicationHolder.application = application;
            ApplicationHolder.initialized = true;
        }
    }
}
