/*
 * Decides where a live link leads: it takes the room from the intent, opens the live list when the
 * target asks for it or no room is given, and otherwise opens the room. A room without a pull
 * stream is first fetched from the server on a background task, which then opens the room or shows
 * a toast. The activity finishes once the list, the room or the error toast has been handled.
 * startLiveRoom builds a room bean for the live_room route.
 */
package com.talnero.livesdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PushUtils;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.ToastUtils;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.base.activity.BaseActivity;
import com.talnero.core.utils.Utils;
import com.talnero.net.rmframework.client.MobileClientException;

public class LiveEntryActivity extends BaseActivity {
    private static final String TAG = "LiveEntryActivity";
    private LiveInfoBean liveInfo;
    private String target;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) { // orientation is not locked on Android 8.0
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setStatusBarColor();
        // The parcelable bean takes priority; the string extras are read only when it is absent
        // and a streamId is given.
        liveInfo = getIntent().getParcelableExtra("live_room_data");
        if (liveInfo == null && getIntent().getStringExtra("streamId") != null) {
            // A room link (DeepLinkHandler) names the room in string extras, as startLiveRoom does.
            liveInfo = new LiveInfoBean();
            liveInfo.streamId = getIntent().getStringExtra("streamId");
            liveInfo.portal = getIntent().getStringExtra("PortalType");
            try {
                liveInfo.roomId = Integer.parseInt(getIntent().getStringExtra("roomId"));
            } catch (NumberFormatException e) {
                // A missing or non-numeric roomId stays 0, as push links send; the stream names the room.
                Logger.debug(TAG, "onCreate invalid roomId");
            }
        }
        target = getIntent().getStringExtra("to");
        Logger.debug("Bundle_SHAREIT", TAG+".onCreate target:");
        routeToTarget();
    }

    private void routeToTarget() {
        // The list is opened when target names it, or when neither extra form gave a room,
        // whatever the target.
        if(TextUtils.equals(target, "/live/activity/live_list") || liveInfo == null) {
            Router.getInstance().build("/live/activity/live_list").launch(this);
            finish();
        } else {
            if(liveInfo.pullStream == null) {
                // Without pullStream the room is looked up by stream and room id off the main
                // thread; this branch does not call finish, since openLiveFromServer does once the
                // lookup ends.
                AsyncTaskRunner.execute(() -> openLiveFromServer());
            } else {
                if(isUnsupported(liveInfo)) {
                    ToastUtils.show("Live: Unsupported Link", Toast.LENGTH_LONG);
                } else {
                    LiveBundleFinder.openLiveRoom(this, liveInfo, null);
                }
                finish();
            }
        }
    }

    private void openLiveFromServer() {
        try {
            // roomId is sent as its decimal text, so a link without a numeric id sends "0".
            LiveInfoBean bean = LiveApiFacade.LiveRmiClient.getLiveInfo(liveInfo.streamId, liveInfo.roomId + "");
            if (bean == null) {
                ToastUtils.show("Live: Info Error", Toast.LENGTH_LONG);
                finish();
                return;
            }
            // The server bean is opened in place of the intent bean, so the portal from the intent
            // is copied across.
            bean.portal = liveInfo.portal;

            PushUtils.reportClick(LiveEntryActivity.this, liveInfo.portal);
            if (isUnsupported(bean)) {
                // Throwing sends an unsupported room into the same catch as client errors, so both
                // end with one toast and finish.
                throw new MobileClientException(-1005, "Version Unsupport");
            }

            LiveBundleFinder.openLiveRoom(LiveEntryActivity.this, bean, true, null);
        } catch (MobileClientException e) {
            e.printStackTrace();
            ToastUtils.show("Live: Unsupported Link", Toast.LENGTH_LONG);
        }
        finish();
    }

    private boolean isUnsupported(LiveInfoBean bean) {
        if (bean == null) {
            return true;
        }
        // A room counts as unsupported only when its streamType is 4 and the installed version
        // code is below 4050690; for example, streamType 4 on version 4050689 is unsupported,
        // while on 4050690 it is not.
        boolean requiresNewApp = bean.extraProperties != null && bean.extraProperties.streamType == 4;
        boolean isOldApp = Utils.getVersionCode(this) < 4050690;
        return requiresNewApp && isOldApp;
    }

    public static void startLiveRoom(Context context, int roomId, String streamId, String portal) {
        LiveInfoBean liveInfo = new LiveInfoBean();
        liveInfo.streamId = streamId;
        liveInfo.roomId = roomId;
        liveInfo.portal = portal;
        // Uses the live_room_data key that onCreate reads, with no pullStream set.
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", liveInfo).launch(context);
    }

    @Override
    public String getFeatureId() {
        return "live_entry";
    }

    @Override
    public int getPrimaryColor() {
        return com.star.live.R.color.translate;
    }

    @Override
    public int getPrimaryDarkColor() {
        return com.star.live.R.color.translate;
    }
}
