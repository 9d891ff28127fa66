/*
 * Main-thread startup task that calls BundleInstaller.install on API 21 (Lollipop) and above, and
 * does nothing on older devices.
 */
package com.talnero.live.launch.apptask;

import android.os.Build;

import com.lenovo.anyshare.BundleInstaller;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class InstallBundleTask extends MainThreadTask {
    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BundleInstaller.install(context);
        }
    }
}
