package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;

import com.privoro.liveapi.LiveInfoBean;

/**
 * The live feature module ("ModuleLiveDyanmicFeature", installed through split install) and the
 * way into a room: the room screen when the module is installed, else its download page, which
 * opens the room once the module is in.
 */
public class LiveBundleFinder {

    public static final String MODULE = "ModuleLiveDyanmicFeature";

    private LiveBundleFinder() {
    }

    public static boolean isInstalled(Context context) {
        return InstallManagerFactory.create(context).getInstalledModules().contains(MODULE);
    }

    public static void openLiveRoom(Context context, LiveInfoBean liveInfo, String trigger) {
        openLiveRoom(context, liveInfo, false, trigger);
    }

    public static void openLiveRoom(Context context, LiveInfoBean liveInfo, boolean isDeeplink, String trigger) {
        if (isInstalled(context)) {
            Bundle data = new Bundle();
            data.putParcelable("live_room_data", liveInfo);
            Router.getInstance().build("/live/activity/live_room_inner")
                    .putBundleExtra("data", data)
                    .putStringExtra("play_trigger", trigger)
                    .putBooleanExtra("isDeeplink", isDeeplink)
                    .launch(context);
        } else {
            Router.getInstance().build("/live/activity/load_page")
                    .putParcelableExtra("live_room_data", liveInfo)
                    .launch(context);
        }
    }
}
