/*
 * Startup task that records the default locale in LanguageUtils and stores the Application in
 * ApplicationHolder; it extends AsyncWaitTask and reports priority -5.
 */
package com.talnero.live.launch.apptask;

import android.app.Application;

import com.lenovo.anyshare.ApplicationHolder;
import com.lenovo.anyshare.LanguageUtils;
import com.talnero.taskdispatcher.task.impl.AsyncWaitTask;

import java.util.Locale;

public class InitParamsTask extends AsyncWaitTask {

    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    @Override
    public void run() {
        // Read once here, so a later change of the default locale is not reflected in this field
        // by this task.
        LanguageUtils.currentLocale = Locale.getDefault();

        final Application application = (Application) this.context;
        ApplicationHolder.setApplication(application);
    }

    @Override
    public int priority() {
        return -5;
    }

}
