package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnero.livesdk.web.H5ActionType;

import java.util.Map;

/**
 * The live app's own page actions. "login" asks the user to log in and answers the page when the
 * login succeeds (see LiveLocalWebView); "liveAction" tells the live room what the page did, through
 * the local broadcast the room and the H5 sheet listen to.
 */
public class HybridRegisterLiveService implements HostCallbacks.ExternalActionRegistry {

    @Override
    public void registerExternalAction(HybridActionGroup group, boolean register) {
        group.registerAction(new LoginAction(group.getLevel()), register);
        group.registerAction(new LiveAction(group.getLevel()), register);
    }

    static class LoginAction extends NamedAction {
        LoginAction(int level) {
            super("login", true, level, 1);
        }

        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            if (!(context instanceof Activity)) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-7").toString());
            }
            // The page is answered from LiveLocalWebView.onLoginSuccess, which reads these extras.
            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("HYBRID_LIVE_LOGIN_ACTION_LEVEL", getLevel());
            intent.putExtra("HYBRID_LIVE_LOGIN_ACTION_CALLBACK_NAME", callbackId);
            LoginContract.startLogin(context, feature);
            return "";
        }
    }

    static class LiveAction extends NamedAction {
        LiveAction(int level) {
            super("liveAction", true, level, 0);
        }

        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            H5ActionType type;
            try {
                type = H5ActionType.valueOf(String.valueOf(params.get("type")));
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-4", e).toString());
            }
            Intent intent = new Intent("com.talnero.live.BROADCAST");
            intent.putExtra("data_type", type);
            if (type == H5ActionType.PLAY) {
                intent.putExtra("data_play", Boolean.parseBoolean(String.valueOf(params.get("play"))));
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("0").toString());
        }
    }
}
