/*
 * A process-wide singleton that converts between SMESession and SmeSession rows through
 * SMESessionUtils and hands storage to SmeSessionMgr. Every call is scoped by the SMERuntime app
 * id, either passed directly or set on the row. The two reads catch exceptions and fall back to
 * the list built so far or to 0. The other calls let exceptions through. Chat types travel as
 * their int ids via toTypeIds.
 */
package com.norlanix.session;

import com.lenovo.anyshare.Logger;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;
import com.norlanix.utils.SMERuntime;
import com.talnero.smedb.bean.SmeSession;
import com.talnero.smedb.mgr.SmeSessionMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The sessions of the current app id over the stored table sme_session (SmeSessionMgr).
 */
public class SMESessionManager {
    private static final String TAG = "SMESessionManager";

    private SMESessionManager() {
    }

    public static SMESessionManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation makes that happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final SMESessionManager instance = new SMESessionManager();
    }

    /**
     * The user's sessions of the given chat types (all types when none is given), newest first.
     */
    public List<SMESession> getSessionsByType(String userId, SMEChatType... chatTypes) {
        // If conversion fails partway, the rows converted so far are still sorted and returned.
        List<SMESession> sessions = new ArrayList<>();
        try {
            List<SmeSession> rows = SmeSessionMgr.Companion.getMInstance()
                    .getSessionListByType(SMERuntime.getAppId(), userId, toTypeIds(chatTypes));
            for (SmeSession row : rows) {
                sessions.add(SMESessionUtils.buildSmeSessionByDbSession(row));
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        // Newest first by session time, with Long.compare avoiding subtraction overflow. Example:
        // times 5 and 9 sort as 9, 5. Equal times keep the stored order, since Collections.sort is
        // stable.
        Collections.sort(sessions, new Comparator<SMESession>() {
            @Override
            public int compare(SMESession o1, SMESession o2) {
                return Long.compare(o2.getSessionTime(), o1.getSessionTime());
            }
        });
        return sessions;
    }

    public long getSessionUnReadCountByType(SMEChatType... chatTypes) {
        try {
            return SmeSessionMgr.Companion.getMInstance()
                    .getSessionUnReadCountByType(SMERuntime.getAppId(), SMERuntime.getUserId(), toTypeIds(chatTypes));
        } catch (Exception e) {
            Logger.error(TAG, e);
            return 0;
        }
    }

    public boolean updateOrInsertSession(SMESession session) {
        return SmeSessionMgr.Companion.getMInstance()
                .updateOrInsertSession(SMESessionUtils.buildDbSessionBySmeSession(session));
    }

    public boolean updateSessions(List<SMESession> sessions) {
        // Null or empty input returns false without touching storage.
        if (sessions == null || sessions.isEmpty()) {
            return false;
        }
        List<SmeSession> rows = new ArrayList<>(sessions.size());
        for (SMESession session : sessions) {
            rows.add(SMESessionUtils.buildDbSessionBySmeSession(session));
        }
        return SmeSessionMgr.Companion.getMInstance().updateOrInsertSessionBatch(rows);
    }

    /**
     * Stores the session the message belongs to, summarised by that message.
     */
    public boolean updateOrInsertSessionByMsg(SMEMsg msg) {
        SMESession session = SMESessionUtils.getSessionByMsg(msg);
        // A null message gives a null session, and false is returned without writing.
        return session != null && updateOrInsertSession(session);
    }

    public SmeSession getSessionById(String sessionId) {
        return SmeSessionMgr.Companion.getMInstance().getSessionById(SMERuntime.getAppId(), sessionId);
    }

    public boolean deleteSessionById(String sessionId) {
        return SmeSessionMgr.Companion.getMInstance().deleteSessionById(SMERuntime.getAppId(), sessionId);
    }

    /**
     * Sets the session's unread count to 0 and marks its messages read.
     */
    public boolean setSessionMsgRead(String sessionId) {
        return SmeSessionMgr.Companion.getMInstance()
                .setSessionMsgRead(SMERuntime.getAppId(), Collections.singletonList(sessionId));
    }

    private static Integer[] toTypeIds(SMEChatType... chatTypes) {
        // Null only when a caller passes an explicit null array; a call with no arguments already
        // gives a length-0 array.
        if (chatTypes == null) {
            return new Integer[0];
        }
        Integer[] ids = new Integer[chatTypes.length];
        for (int i = 0; i < chatTypes.length; i++) {
            ids[i] = chatTypes[i].getChatType();
        }
        return ids;
    }
}
