/*
 * Keeps one process-wide instance with four separate listener lists, for received messages, send
 * results, session updates and status. Each incoming event is passed to every listener registered
 * for that kind, in registration order. Register and remove calls may run on other threads, or
 * from inside a callback, while an event is being delivered; each loop walks the list as it was
 * when the loop started, so such a change applies from the next event. Registering ignores null
 * and any listener already in the list, so each listener is called once per event.
 */
package com.norlanix.utils;

import com.lenovo.anyshare.Logger;
import com.norlanix.api.listener.SMEReceiveMsgListener;
import com.norlanix.api.listener.SMESendMsgListener;
import com.norlanix.api.listener.SMESessionListener;
import com.norlanix.api.listener.SMEStatusListener;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the app's SME listeners and tells them on the calling thread (an SLC or background
 * thread): listeners that touch views post to the main thread themselves.
 */
public class SMEListenerManager {
    private static final String TAG = "SMEListenerManager";

    /**
     * Copy-on-write iteration works on a snapshot, so a listener that removes itself inside its
     * callback does not break the loop; every add or remove copies the backing array.
     */
    private final List<SMEReceiveMsgListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<SMESendMsgListener> sendListeners = new CopyOnWriteArrayList<>();
    private final List<SMESessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    private final List<SMEStatusListener> statusListeners = new CopyOnWriteArrayList<>();

    private SMEListenerManager() {
    }

    /**
     * The holder class is initialised only on the first call, and the JVM's class initialisation
     * creates the instance exactly once even when threads race on that call.
     */
    public static SMEListenerManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final SMEListenerManager instance = new SMEListenerManager();
    }

    public void registerMsgReceiveListener(SMEReceiveMsgListener listener) {
        add(receiveListeners, listener);
    }

    /**
     * Removal matches by equals; removing a listener that was never registered changes nothing.
     */
    public void removeMsgReceiveListener(SMEReceiveMsgListener listener) {
        receiveListeners.remove(listener);
    }

    public void registerMsgSendListener(SMESendMsgListener listener) {
        add(sendListeners, listener);
    }

    public void removeMsgSendListener(SMESendMsgListener listener) {
        sendListeners.remove(listener);
    }

    public void registerSessionListener(SMESessionListener listener) {
        add(sessionListeners, listener);
    }

    public void removeSessionListener(SMESessionListener listener) {
        sessionListeners.remove(listener);
    }

    public void registerSMEStatusListener(SMEStatusListener listener) {
        add(statusListeners, listener);
    }

    public void removeSMEStatusListener(SMEStatusListener listener) {
        statusListeners.remove(listener);
    }

    /**
     * The status is logged even when no status listener is registered.
     */
    public void onSMEStatus(int statusCode, String statusMsg) {
        Logger.debug(TAG, "onSMEStatus " + statusCode + " " + statusMsg);
        for (SMEStatusListener listener : statusListeners) {
            listener.onSMEStatus(statusCode, statusMsg);
        }
    }

    public void onReceiveMsg(List<SMEMsg> msgList) {
        for (SMEReceiveMsgListener listener : receiveListeners) {
            listener.onReceiveMsg(msgList);
        }
    }

    public void onSessionUpdate(List<SMESession> sessionList) {
        for (SMESessionListener listener : sessionListeners) {
            listener.onSessionUpdate(sessionList);
        }
    }

    /**
     * The same send listeners hear both the success and the failure callbacks, so each must tell
     * results apart by msgLocalId or msgId.
     */
    public void onMsgSendSuccess(SMEMsg msg, String msgLocalId, long msgId, int code) {
        for (SMESendMsgListener listener : sendListeners) {
            listener.onSendSuccess(msg, msgLocalId, msgId, code);
        }
    }

    public void onMsgSendFailed(String msgLocalId, long msgId, int errorCode, String errorMsg) {
        for (SMESendMsgListener listener : sendListeners) {
            listener.onSendError(msgLocalId, msgId, errorCode, errorMsg);
        }
    }

    /**
     * The contains check uses equals, so registering an equal listener twice keeps one entry and
     * the delivery loops never meet null.
     */
    private static <T> void add(List<T> list, T listener) {
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }
}
