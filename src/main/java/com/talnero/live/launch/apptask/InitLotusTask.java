/*
 * Main-thread startup task that prepares LotusManager. It first gives PrefsStore a provider that
 * passes every context through LotusContextProvider, then makes sure a marker file exists and
 * enables LotusManager from LotusConstants.LoadMode.enabled before calling init. InitRouterTask
 * and InitCloudConfigTask both list this task in dependsOn, so it runs before them.
 */
package com.talnero.live.launch.apptask;

import android.content.Context;
import android.os.Build;

import com.lenovo.anyshare.LotusConstants;
import com.lenovo.anyshare.LotusContextProvider;
import com.lenovo.anyshare.LotusManager;
import com.lenovo.anyshare.PrefsStore;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import java.io.File;

public class InitLotusTask extends MainThreadTask {
    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    @Override
    public void run() {
        // Set before the try, so the provider stays installed even when the later steps throw.
        PrefsStore.setContextProvider(new PrefsStore.ContextProvider() {
            @Override
            public Context provideContext(Context context) {
                return LotusContextProvider.getInstance().wrapContext(context);
            }
        });
        try {
            // The marker lives in the app's own external files folder.
            File file = new File(context.getExternalFilesDir(null), "haveInstallBaseSoBundle.txt");
            // Create the base so bundle marker file if it does not exist yet
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // An existing marker is left untouched, so repeated launches don't recreate it.
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
            LotusManager.getInstance().getConfig().setEnabled(LotusConstants.LoadMode.enabled);
            LotusManager.getInstance().init(context);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure in the file or init steps turns Lotus back off, overriding the
            // setEnabled call made before init.
            LotusManager.getInstance().getConfig().setEnabled(false);
        }
    }
}
