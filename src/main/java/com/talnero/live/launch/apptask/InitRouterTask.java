/*
 * Main-thread startup task that fills the router's tables and then starts it. It waits for
 * InitLotusTask through dependsOn, registers URI handlers from seven UriInit classes and services
 * from nine module and service Init classes, and only then calls RouterInitializer.init with the
 * Application.
 */
package com.talnero.live.launch.apptask;

import android.app.Application;

import com.lenovo.anyshare.AliasUriInit;
import com.lenovo.anyshare.CommonServiceInit;
import com.lenovo.anyshare.ExoPlayerModuleInit;
import com.lenovo.anyshare.Finishable;
import com.lenovo.anyshare.HybridLiveServiceInit;
import com.lenovo.anyshare.HybridOnlineInit;
import com.lenovo.anyshare.LiveRoomLinkUriInit;
import com.lenovo.anyshare.LiveUriInit;
import com.lenovo.anyshare.LoginServiceInit;
import com.lenovo.anyshare.LoginUriInit;
import com.lenovo.anyshare.NotifyServiceInit;
import com.lenovo.anyshare.NotifyUriInit;
import com.lenovo.anyshare.ProtocolUriInit;
import com.lenovo.anyshare.RouterCmdServiceInit;
import com.lenovo.anyshare.RouterInitializer;
import com.lenovo.anyshare.SettingUriInit;
import com.lenovo.anyshare.WebPlayerModuleInit;
import com.lenovo.anyshare.YoutubeModuleInit;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import java.util.ArrayList;
import java.util.List;

public class InitRouterTask extends MainThreadTask {
    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    @Override
    public List<Class<? extends Finishable>> dependsOn() {
        // A new list is built on each call, so a caller that edits the returned list can't affect
        // later calls.
        List<Class<? extends Finishable>> dependsOf = new ArrayList<>();
        dependsOf.add(InitLotusTask.class);
        return dependsOf;
    }

    @Override
    public void run() {
        // The route and service registrations go first: Router.init reads them.
        AliasUriInit.registerUriInit();
        LiveRoomLinkUriInit.registerUriInit();
        LiveUriInit.registerUriInit();
        LoginUriInit.registerUriInit();
        NotifyUriInit.registerUriInit();
        ProtocolUriInit.registerUriInit();
        SettingUriInit.registerUriInit();
        // Service registrations follow the URI ones; a new module's registration must also come
        // before the final init call, not after it.
        CommonServiceInit.registerServices();
        ExoPlayerModuleInit.registerServices();
        HybridLiveServiceInit.registerServices();
        HybridOnlineInit.registerServices();
        LoginServiceInit.registerServices();
        NotifyServiceInit.registerServices();
        RouterCmdServiceInit.registerServices();
        WebPlayerModuleInit.registerServices();
        YoutubeModuleInit.registerServices();
        // The task's context must be the Application; any other Context type fails this cast with
        // ClassCastException.
        RouterInitializer.init((Application) context);
    }
}
