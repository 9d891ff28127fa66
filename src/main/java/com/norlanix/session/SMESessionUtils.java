package com.norlanix.session;

import android.text.TextUtils;

import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.enums.SMESessionStatus;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;
import com.norlanix.message.SMEMsgUtils;
import com.norlanix.utils.SMERuntime;
import com.talnero.smedb.bean.SmeSession;

/**
 * Session ids and the conversions between messages, API sessions and stored session rows.
 */
public class SMESessionUtils {

    /**
     * A single chat is "S:" with the two user ids in ascending order joined by "_", so both sides
     * (and the IM server) build the same id: buildSessionId(SINGLE, "b", "a") is "S:a_b". A group
     * chat is "G:" with the group id (to). Any other chat type gives "".
     */
    public static String buildSessionId(SMEChatType chatType, String from, String to) {
        if (chatType == SMEChatType.SINGLE) {
            String first = from == null ? "" : from;
            String second = to == null ? "" : to;
            if (first.compareTo(second) > 0) {
                String swap = first;
                first = second;
                second = swap;
            }
            return "S:" + first + "_" + second;
        } else if (chatType == SMEChatType.GROUP) {
            return "G:" + to;
        }
        return "";
    }

    /**
     * The session a message belongs to, summarised by that message: the talker is the side that is
     * not the current user, the digest is the message's preview text and the unread count is 0.
     */
    public static SMESession getSessionByMsg(SMEMsg msg) {
        if (msg == null) {
            return null;
        }
        SMESession session = new SMESession();
        String sessionId = msg.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = buildSessionId(msg.getMsgChatType(), msg.getMsgFrom(), msg.getMsgTo());
        }
        session.setSessionsId(sessionId);
        session.setTalkerId(SMEMsgUtils.getContactIdByMsg(msg));
        session.setMyId(SMEMsgUtils.getMyIdByMsg(msg));
        session.setChatType(msg.getMsgChatType());
        session.setMsgId(msg.getMsgId());
        session.setLocalMsgId(msg.getMsgLocalId());
        session.setDigest(msg.getRecommendDesc());
        session.setMsgStatus(msg.getMsgStatus());
        session.setSessionTime(msg.getMsgCreateTime());
        session.setUnreadCount(0);
        return session;
    }

    /**
     * Returns null for a null row.
     */
    public static SMESession buildSmeSessionByDbSession(SmeSession dbSession) {
        if (dbSession == null) {
            return null;
        }
        SMESession session = new SMESession();
        session.setSessionsId(dbSession.getSessionsId());
        session.setTalkerId(dbSession.getTalkerId());
        session.setMyId(dbSession.getMyId());
        session.setUnreadCount(dbSession.getUnreadCount());
        session.setChatType(SMEChatType.getChatTypeById(dbSession.getChatType()));
        session.setMsgStatus(SMEMsgStatus.getSMEMsgStatus(dbSession.getMsgStatus()));
        session.setSessionStatus(SMESessionStatus.getSMEMsgStatus(dbSession.getSessionStatus()));
        session.setSessionTime(dbSession.getSessionTime());
        session.setSessionExtra(dbSession.getSessionExtra());
        session.setMsgId(dbSession.getMsgId());
        session.setLocalMsgId(dbSession.getLocalMsgId());
        session.setDigest(dbSession.getDigest());
        return session;
    }

    /**
     * The row for a session, tagged with the current app id.
     */
    public static SmeSession buildDbSessionBySmeSession(SMESession session) {
        if (session == null) {
            return null;
        }
        SmeSession dbSession = new SmeSession();
        dbSession.setAppId(SMERuntime.getAppId());
        dbSession.setSessionsId(session.getSessionsId());
        dbSession.setTalkerId(session.getTalkerId());
        dbSession.setMyId(session.getMyId());
        dbSession.setUnreadCount(session.getUnreadCount());
        dbSession.setChatType(session.getChatType() == null ? SMEChatType.SINGLE.getChatType() : session.getChatType().getChatType());
        dbSession.setMsgStatus(session.getMsgStatus().getStatus());
        dbSession.setSessionStatus(session.getSessionStatus().getStatus());
        dbSession.setSessionTime(session.getSessionTime());
        dbSession.setSessionExtra(session.getSessionExtra());
        dbSession.setMsgId(session.getMsgId());
        dbSession.setLocalMsgId(session.getLocalMsgId() == null ? "" : session.getLocalMsgId());
        dbSession.setDigest(session.getDigest());
        return dbSession;
    }
}
