package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import com.norlanix.api.SMEClient;
import com.norlanix.api.SMEConfig;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.listener.SMEInitListener;
import com.norlanix.api.listener.SMEReceiveMsgListener;
import com.norlanix.api.model.SMEMsg;
import com.talnero.component.login.config.LoginConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the private chat (SME) for the logged-in account: at start-up when logged in, and after
 * each login. initStatus tells how far it got: 0 not started, 1 starting, 2 started, or the
 * negated error code of the last failed start. Screens that show unread counts register a
 * NotReadChangeListener and are told when messages arrive or are read.
 */
public class SmeConfig {

    public static final String SME_APP_ID = "talnero_live";

    public static volatile int initStatus = 0;

    public static final Map<String, NotReadChangeListener> notReadChangeListeners = new ConcurrentHashMap<>();

    public interface NotReadChangeListener {
        void onNotReadChanged();
    }

    private static Context appContext;

    private static final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLogined(LoginConfig config) {
        }

        @Override
        public void onLoginSuccess(LoginConfig config) {
            start(appContext);
        }

        @Override
        public void onLoginFailed(LoginConfig config) {
        }

        @Override
        public void onLoginCancel(LoginConfig config) {
        }
    };

    private static final SMEReceiveMsgListener receiveListener = new SMEReceiveMsgListener() {
        @Override
        public void onReceiveMsg(List<SMEMsg> msgList) {
            notifyNotReadChanged();
        }
    };

    /**
     * Called once at start-up (main process).
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        AccountManager.addLoginListener(loginListener);
        SMEClient.getInstance().registerMsgReceiveListener(receiveListener);
        if (AccountManager.isLoggedIn()) {
            start(appContext);
        }
    }

    /**
     * Starts SME as the logged-in account; does nothing when logged out.
     */
    public static void start(Context context) {
        if (context == null || !AccountManager.isLoggedIn()) {
            return;
        }
        String deviceId = BeylaIdProvider.getBeylaId();
        SMEConfig config = new SMEConfig.Builder()
                .setAppContext(context)
                .setAppId(SME_APP_ID)
                .setDeviceId(TextUtils.isEmpty(deviceId) ? AccountManager.getUserId() : deviceId)
                .setUserId(AccountManager.getUserId())
                .setUserToken(AccountManager.getToken())
                .setEnvType(SMEConfig.SMEEnvType.RELEASE)
                .build();
        initStatus = 1;
        SMEClient.getInstance().initSME(config, new SMEInitListener() {
            @Override
            public void onInitSuccess() {
                initStatus = 2;
                notifyNotReadChanged();
            }

            @Override
            public void onInitError(int errorCode, String errorMsg) {
                Logger.warn("SmeConfig", "SME init failed: " + errorCode + " " + errorMsg);
                initStatus = -errorCode;
            }
        });
    }

    /**
     * Unread messages of all single chats.
     */
    public static long getUnreadCount() {
        return SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE);
    }

    /**
     * Marks the chat with the talker read.
     */
    public static void clearUnread(final String talkerId) {
        if (TextUtils.isEmpty(talkerId)) {
            return;
        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                SMEClient.getInstance().setSessionMsgRead(PrivateChatManager.buildSessionId(talkerId));
            }
        });
    }

    static void notifyNotReadChanged() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                for (NotReadChangeListener listener : notReadChangeListeners.values()) {
                    listener.onNotReadChanged();
                }
            }
        });
    }
}
