/*
 * Routes what Mars delivers. Pushes go to the callback registered under "bizId:bizCmd", and
 * answers go to the listener the message carries. Status changes update the shared state field and
 * notify every state listener. That state field also picks the error for an unanswered request, so
 * dispatch relies on onLongLinkStatusChanged having been called.
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.slc.api.SLCClientConstants;
import com.tencent.mars.stn.StnLogic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands what Mars delivers to the app: answers to their request's callback, pushes to the
 * callback registered for their business id and command, and long-link state changes to the
 * state listeners (1 connected, 2 connecting, 0 disconnected).
 */
public class SlcPushDispatcher {

    private static volatile SlcPushDispatcher instance;

    private final Context context;
    /**
     * Keyed "bizId:bizCmd": biz id 7 with command "chat" gives "7:chat". Registering the same pair
     * again replaces the earlier callback.
     */
    private final Map<String, SLCCallback> pushCallbacks = new ConcurrentHashMap<>();
    /**
     * One listener per business id; registering again for that id replaces the old one.
     */
    private final Map<Long, SLCStateCallback> stateCallbacks = new ConcurrentHashMap<>();
    /**
     * The last state told to listeners: 0 down, 1 connected, 2 connecting. It starts at 0, so a
     * first report of down notifies no one.
     */
    private volatile int state = 0;

    private SlcPushDispatcher(Context context) {
        this.context = context;
    }

    public static SlcPushDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (SlcPushDispatcher.class) {
                if (instance == null) {
                    instance = new SlcPushDispatcher(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void registerPush(long bizId, String bizCmd, SLCCallback callback) {
        pushCallbacks.put(bizId + ":" + bizCmd, callback);
    }

    public void registerStateListener(long bizId, SLCStateCallback callback) {
        stateCallbacks.put(bizId, callback);
    }

    public int getState() {
        return state;
    }

    public void dispatch(SlcMessage msg) {
        if (msg == null) {
            return;
        }
        if (msg.isPush()) {
            SLCCallback callback = pushCallbacks.get(msg.getBizId() + ":" + msg.getBizCmd());
            if (callback == null) {
                Logger.debug("SlcPushDispatcher", "no push callback for " + msg.getBizId() + ":" + msg.getBizCmd());
                return;
            }
            callback.onCallBack(msg.getErrorCode(), msg.getErrorMsg(), msg.getBizId(), msg.getBizCmd(),
                    msg.getMsgSeq(), msg.getCalledBody());
            return;
        }
        SLCCallback listener = msg.getMsgListener();
        if (listener == null) {
            return;
        }
        int errorCode = msg.getErrorCode();
        String errorMsg = msg.getErrorMsg();
        // No answer was parsed: the link dropped or the request timed out.
        if (errorCode == -1) {
            // With the link up (state 1), the missing answer counts as a timeout; otherwise it
            // counts as not connected.
            SLCClientConstants.SLC_ERROR error = state == 1
                    ? SLCClientConstants.SLC_ERROR.SLC_ERR_CALL_TIMEOUT : SLCClientConstants.SLC_ERROR.SLC_ERR_UNCONNECTED;
            errorCode = error.getErrCode();
            errorMsg = error.getErrMsg();
        }
        listener.onCallBack(errorCode, errorMsg, msg.getBizId(), msg.getBizCmd(), msg.getMsgSeq(), msg.getCalledBody());
    }

    /**
     * Mars's long-link status: connected, connecting, or anything else (down).
     */
    public void onLongLinkStatusChanged(int longLinkStatus) {
        int newState;
        if (longLinkStatus == StnLogic.CONNECTED) {
            newState = 1;
        } else if (longLinkStatus == StnLogic.CONNECTTING) {
            newState = 2;
        } else {
            newState = 0;
        }
        // Any state other than connected clears the auth flag, even when the state is unchanged,
        // so a repeated disconnect report still clears it.
        if (newState != 1) {
            AuthManager.getInstance(context).setAuthed(false);
        }
        // A repeat of the current state notifies no listener.
        if (newState == state) {
            return;
        }
        state = newState;
        for (SLCStateCallback callback : stateCallbacks.values()) {
            callback.onSlcStateCallBack(newState);
        }
    }
}
