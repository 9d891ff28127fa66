/*
 * Main-thread startup step that passes the current process name to the WebView helper as the data
 * directory suffix, with needWait false and priority -5.
 */
package com.talnero.live.launch.apptask.oncreate;

import com.lenovo.anyshare.MetisConfig;
import com.lenovo.anyshare.WebViewHelper;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class SetWebViewDirTask extends MainThreadTask {
    @Override
    public void run() {
        WebViewHelper.INSTANCE.setDataDirectorySuffix(context, MetisConfig.getProcessName());
    }

    @Override
    public boolean needWait() {
        return false;
    }
    @Override
    public int priority() {
        return -5;
    }
}
