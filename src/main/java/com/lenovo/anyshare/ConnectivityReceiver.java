/*
 * Routes the live broadcast to at most one LiveActionListener. setListener replaces the current
 * one, and removeListener clears it only when it is still the one passed in, so a screen that left
 * cannot unhook the screen that followed it. onReceive reads data_type and dispatches each listed
 * H5ActionType to the matching listener call.
 */
package com.lenovo.anyshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnero.livesdk.web.H5ActionType;

/**
 * Hands the live broadcast ("com.talnero.live.BROADCAST": data_type an H5ActionType, data_play
 * for PLAY, data_id for the one product or gift) to the room's LiveActionListener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static final String ACTION_LIVE = "com.talnero.live.BROADCAST";

    private LiveActionListener listener;

    public void setListener(LiveActionListener listener) {
        this.listener = listener;
    }

    public void removeListener(LiveActionListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once into a local so that a removeListener on another thread cannot null it between
        // the check and the calls below.
        LiveActionListener target = listener;
        if (target == null || !ACTION_LIVE.equals(intent.getAction())) {
            return;
        }
        Object type = intent.getSerializableExtra("data_type");
        // A missing or foreign data_type ends here; instanceof is false for null.
        if (!(type instanceof H5ActionType)) {
            return;
        }
        String id = intent.getStringExtra("data_id");
        switch ((H5ActionType) type) {
            case RECHARGE:
                target.doRecharge();
                break;
            case RECHARGE_ONE:
                // Without a data_id, the one-item action falls back to the general doRecharge().
                if (id == null) {
                    target.doRecharge();
                } else {
                    target.doRecharge(id);
                }
                break;
            case SEND_GIFT:
                target.doSendGift();
                break;
            case SEND_ONE_GIFT:
                if (id == null) {
                    target.doSendGift();
                } else {
                    target.doSendGift(id);
                }
                break;
            case SHARE_LIVE:
                target.doShare();
                break;
            case FOLLOW_LIVE:
                target.doFollowLive();
                break;
            case PLAY:
                // A broadcast without data_play counts as true.
                target.doPlayState(intent.getBooleanExtra("data_play", true));
                break;
            default:
                break;
        }
    }
}
