/*
 * Main-thread startup step that initializes the user info singleton with the id from the id
 * provider, without making the dispatcher wait for it.
 */
package com.talnero.live.launch.apptask.oncreate;

import com.lenovo.anyshare.BeylaIdProvider;
import com.lenovo.anyshare.UserInfoManager;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class UserManagerInitTask extends MainThreadTask {

    @Override
    public void run() {
        UserInfoManager.getInstance().init(BeylaIdProvider.getBeylaId());
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public int threadPriority() {
        return -19;
    }
}
