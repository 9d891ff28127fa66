package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.slc.api.SLCClientConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The SLC API the business layers (SME, business id 2) use: connect the long link, log in on it,
 * send requests and register for pushes and link states.
 */
public class SLCClient {

    static final long LOGIN_BIZ_ID = 1L;
    static final String LOGIN_BIZ_CMD = "103";

    public static void registerStateListener(long bizId, SLCStateCallback callback) {
        SlcPushDispatcher.getInstance(SlcCache.getAppContext()).registerStateListener(bizId, callback);
    }

    /**
     * Keeps the app and device ids for the token request and hands Mars the app's callbacks.
     */
    public static void init(Context context, String appId, String deviceId) {
        SlcCache.init(context);
        SlcCache.setAppId(appId);
        SlcCache.setBeylaId(deviceId);
        SlcPushDispatcher.getInstance(context);
        SlcConnectionManager.getInstance(context).init();
    }

    /**
     * Asks for a link token and the server addresses, then connects (TokenManager).
     */
    public static void connect(Context context) {
        TokenManager.getInstance(context).connect();
    }

    /**
     * 1 connected, 2 connecting, 0 disconnected.
     */
    public static int getState() {
        return SlcPushDispatcher.getInstance(SlcCache.getAppContext()).getState();
    }

    /**
     * Logs the user in on the link with the link token; on 200 the link counts as authed.
     */
    public static void login(Context context, String userId, String userToken, final SLCCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userId);
            body.put("user_token", userToken);
            body.put("slc_token", TokenManager.getInstance(context).getToken());
        } catch (JSONException e) {
            Logger.debug("SLCClient", e);
        }
        SLCRequestBuilder builder = SLCRequestBuilder.newBuilder()
                .setBizId(LOGIN_BIZ_ID).setBizCmd(LOGIN_BIZ_CMD).setOneWay(false).setNeedAuthed(false)
                .setPayload(body.toString().getBytes(StandardCharsets.UTF_8));
        final Context appContext = context.getApplicationContext();
        request(context, builder, new SLCCallback() {
            @Override
            public void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad) {
                AuthManager.getInstance(appContext).setAuthed(errorCode == SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode());
                if (callback != null) {
                    callback.onCallBack(errorCode, errorMsg, businessId, businessCmd, requestId, payLoad);
                }
            }
        });
    }

    public static void registerPush(Context context, SLCRequestBuilder builder, SLCCallback callback) {
        SlcPushDispatcher.getInstance(context).registerPush(builder.getBizId(), builder.getBizCmd(), callback);
    }

    /**
     * Sends the request; its answer (or the failure) goes to callback, which may be null.
     */
    public static void request(Context context, SLCRequestBuilder builder, SLCCallback callback) {
        SlcConnectionManager.getInstance(context).send(SlcMessage.buildFrom(builder, callback));
    }
}
