/*
 * Serves as the singleton client entry point that checks the configuration, stores identity values
 * in shared runtime state, and forwards message, session and listener calls to the message,
 * session, command and listener managers. initSME reports an init event in the background, picks a
 * log level, and then checks the config fields in a fixed order, reporting the first failure with
 * its error code. Only a config that passes every check reaches initSMERuntime, which copies the
 * identity fields into SMERuntime and starts the command link. Later session queries read the user
 * id from SMERuntime, so they depend on a completed init. Most other methods are single
 * delegations.
 */
package com.norlanix.apiImpl;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.StatsReporter;
import com.norlanix.api.SMEClient;
import com.norlanix.api.SMEConfig;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.listener.SMEInitListener;
import com.norlanix.api.listener.SMEReceiveMsgListener;
import com.norlanix.api.listener.SMESendMsgListener;
import com.norlanix.api.listener.SMESessionListener;
import com.norlanix.api.listener.SMEStatusListener;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;
import com.norlanix.cmd.SMECmdManager;
import com.norlanix.message.SMEMsgManager;
import com.norlanix.session.SMESessionManager;
import com.norlanix.utils.SMEListenerManager;
import com.norlanix.utils.SMERuntime;
import com.talnero.core.net.NetUtils;

import java.util.HashMap;
import java.util.List;

public class SMEClientImpl extends SMEClient {
    private final String mSMEVersion = "1.0.0";

    /**
     * Private so that getInstance is the only way to get the client.
     */
    private SMEClientImpl() {
    }

    public static SMEClientImpl getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final SMEClientImpl instance = new SMEClientImpl();
    }

    @Override
    public void initSME(final SMEConfig config, SMEInitListener listener) {
        Logger.debug("SMEClientImpl", "initSME>>>config=" + config);

        try {
            // Stats reporting runs off the calling thread; the catch covers only failures while
            // submitting the task, not errors thrown inside run.
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", config.getAppId());
                    map.put("deviceId", config.getDeviceId());
                    map.put("userId", config.getUserId());
                    StatsReporter.onEvent(config.getContext(), "sme_init", map);
                }
            });
        } catch (Throwable t) {
            Logger.debug("SMEClientImpl", t);
        }

        // A non-null config with a non-null, non-DEBUG environment gets INFO logging; a null
        // config, or a null or DEBUG environment, gets VERBOSE. This runs before the null check,
        // so logging is set even for a rejected config.
        if (config != null && config.getEnvType() != SMEConfig.SMEEnvType.DEBUG && config.getEnvType() != null) {
            Logger.setLogLevel(Log.INFO);
        } else {
            Logger.setLogLevel(Log.VERBOSE);
        }

        // The checks stop at the first failure in this order: 100 null config, 101 no context, 104
        // no user id, 102 no app id, 103 no device id. For example, a config missing both the user
        // id and the app id reports only 104.
        if (config == null) {
            Logger.error("SMEClientImpl", "empty SMEConfig");
            if (listener != null) {
                listener.onInitError(100, "empty SMEConfig");
            }
            return;
        }

        if (config.getContext() == null) {
            Logger.error("SMEClientImpl", "empty context");
            if (listener != null) {
                listener.onInitError(101, "empty context");
            }
            return;
        }

        if (TextUtils.isEmpty(config.getUserId())) {
            Logger.error("SMEClientImpl", "empty userId");
            if (listener != null) {
                listener.onInitError(104, "empty userId");
            }
            return;
        }

        if (TextUtils.isEmpty(config.getAppId())) {
            Logger.error("SMEClientImpl", "invalid appId");
            if (listener != null) {
                listener.onInitError(102, "invalid appId");
            }
            return;
        }

        if (TextUtils.isEmpty(config.getDeviceId())) {
            Logger.error("SMEClientImpl", "empty deviceId");
            if (listener != null) {
                listener.onInitError(103, "empty deviceId");
            }
            return;
        }

        initSMERuntime(config, listener);
    }

    /**
     * initForce becomes true when any of app id, device id, user id or token differs from what
     * SMERuntime holds, such as on a first init or after a user switch; a repeat init with
     * identical values passes false.
     */
    private void initSMERuntime(SMEConfig config, SMEInitListener listener) {
        boolean initForce = false;

        if (!TextUtils.equals(config.getAppId(), SMERuntime.getAppId())
                || !TextUtils.equals(config.getDeviceId(), SMERuntime.getDeviceId())
                || !TextUtils.equals(config.getUserId(), SMERuntime.getUserId())
                || !TextUtils.equals(config.getUserToken(), SMERuntime.getUserToken())
        )
            initForce = true;

        // The comparison above must happen before these writes, or every field would match and
        // initForce would always be false.
        SMERuntime.setAppContext(config.getContext());
        SMERuntime.setAppId(config.getAppId());
        SMERuntime.setUserId(config.getUserId());
        SMERuntime.setUserToken(config.getUserToken());
        SMERuntime.setDeviceId(config.getDeviceId());

        Logger.debug("SMEClientImpl", "initSMERuntime>>>initForce=" + initForce);

        SMECmdManager.getInstance().initSLC(initForce, listener);

        // Being offline does not undo initSLC, which has already been called; on top of that, the
        // listener gets 105 and status listeners get status 0.
        if (!NetUtils.isNetworkConnected(config.getContext())) {
            if (listener != null) {
                listener.onInitError(105, "net work error");
            }
            SMEListenerManager.getInstance().onSMEStatus(0, "SME_STATUS_NET_ERR");
        }
    }

    @Override
    public void registerMsgReceiveListener(SMEReceiveMsgListener listener) {
        // Only this method ignores a null listener; the other register and remove methods pass
        // their argument straight to the listener manager.
        if (listener != null) {
            SMEListenerManager.getInstance().registerMsgReceiveListener(listener);
        }
    }

    @Override
    public void removeReceiveMsgListener(SMEReceiveMsgListener listener) {
        SMEListenerManager.getInstance().removeMsgReceiveListener(listener);
    }

    @Override
    public void registerSendMsgListener(SMESendMsgListener listener) {
        SMEListenerManager.getInstance().registerMsgSendListener(listener);
    }

    @Override
    public void removeSendMsgListener(SMESendMsgListener listener) {
        SMEListenerManager.getInstance().removeMsgSendListener(listener);
    }

    @Override
    public void registerSessionUpdateListener(SMESessionListener listener) {
        SMEListenerManager.getInstance().registerSessionListener(listener);
    }

    @Override
    public void removeSessionUpdateListener(SMESessionListener listener) {
        SMEListenerManager.getInstance().removeSessionListener(listener);
    }

    @Override
    public void registerSMEStatusListener(SMEStatusListener listener) {
        SMEListenerManager.getInstance().registerSMEStatusListener(listener);
    }

    @Override
    public void removeSMEStatusListener(SMEStatusListener listener) {
        SMEListenerManager.getInstance().removeSMEStatusListener(listener);
    }

    @Override
    public List<SMEMsg> getMsgFromLocal(String targetId, SMEChatType chatType, long beforeMsgId, int count, int direction) {
        //每次主动查询都额外向后台请求一次历史消息
        SMEMsgManager.getInstance().getHistoryMsgFromServer(targetId, chatType, beforeMsgId, count, null);
        // A server history request is made first with a null callback; the returned list is
        // whatever the local query yields.
        return SMEMsgManager.getInstance().queryMsg(targetId, chatType, beforeMsgId, count, direction);
    }

    @Override
    public SMEMsg getMsgByMsgId(@NonNull String sessionId, @NonNull String msgId, long seqId) {
        return SMEMsgManager.getInstance().getMsgByMsgId(sessionId, msgId, seqId);
    }

    @Override
    public void sendMsg(SMEMsg msg, String connectionId) {
        SMEMsgManager.getInstance().sendMsg(msg, connectionId);
    }

    @Override
    public boolean updateOrInsertMsg(@NonNull SMEMsg msg) {
        return SMEMsgManager.getInstance().updateOrInsertMsg(msg);
    }

    @Override
    public void updateMsgSendingStatusToFailed() {
        SMEMsgManager.getInstance().updateMsgSendingStatusToFailed();
    }

    @Override
    public boolean deleteMsgByMsgId(@NonNull String sessionId, @NonNull String msgId, long seqId) {
        return SMEMsgManager.getInstance().deleteMsgByMsgId(sessionId, msgId, seqId);
    }

    @Override
    public List<SMESession> getSessionListByType(SMEChatType... chatType) {
        // Sessions are scoped to the user id that initSMERuntime stored in SMERuntime.
        return SMESessionManager.getInstance().getSessionsByType(SMERuntime.getUserId(), chatType);
    }

    @Override
    public long getSessionUnReadCountByType(SMEChatType... chatType) {
        return SMESessionManager.getInstance().getSessionUnReadCountByType(chatType);
    }

    @Override
    public boolean updateOrInsertSession(SMESession smeSession) {
        return SMESessionManager.getInstance().updateOrInsertSession(smeSession);
    }

    @Override
    public boolean removeSessionById(@NonNull String sessionId) {
        // Messages are deleted only if the session delete succeeds; the result is false if either
        // step fails, and a failed message delete leaves the session already removed.
        boolean sessionRet = SMESessionManager.getInstance().deleteSessionById(sessionId);
        if (sessionRet) {
            return SMEMsgManager.getInstance().deleteAllMsgBySessionId(sessionId);
        }
        return false;
    }

    @Override
    public boolean setSessionMsgRead(@NonNull String sessionId) {
        return SMESessionManager.getInstance().setSessionMsgRead(sessionId);
    }

    @Override
    public String getSMEVersion() {
        return mSMEVersion;
    }

}
