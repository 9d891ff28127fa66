/*
 * Keeps this app's local message store and server traffic in step, through one shared instance
 * reached by getInstance. sendMsg sets the sender, receiver and SENDING status, fills any missing
 * session id and message id, and writes the row. It then updates the session and passes the
 * message to SMECmdManager for delivery. Incoming batches go through handleDupMsgAndStore, which
 * drops messages already stored and saves the new non-group ones. Queries and deletes go to
 * SmeSingleMsgMgr under SMERuntime.getAppId(), and SMEMsgUtils converts between the API model and
 * the database bean.
 */
package com.norlanix.message;

import android.text.TextUtils;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.StatsReporter;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.listener.SMEPullMsgListener;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.cmd.SMECmdManager;
import com.norlanix.session.SMESessionManager;
import com.norlanix.session.SMESessionUtils;
import com.norlanix.utils.SMERuntime;
import com.talnero.smedb.bean.SmeMsg;
import com.talnero.smedb.mgr.SmeSingleMsgMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SMEMsgManager {

    private SMEMsgManager() {

    }

    /**
     * The holder class is loaded on the first call, so the instance is built lazily, and JVM class
     * initialisation makes that thread-safe without locking.
     */
    public static SMEMsgManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * send msg
     *
     * @param imMsg SendMsg
     */
    public void sendMsg(SMEMsg imMsg, final String talkerId) {
        // The send event is reported before the empty-talker check, so a call with a blank
        // talkerId is still counted even though nothing is sent.
        statsSend(talkerId);
        if (TextUtils.isEmpty(talkerId)) return;
        // Sender and receiver must be set before checkMsgVaild, because a missing session id is
        // built from these two fields.
        imMsg.setMsgFrom(SMERuntime.getUserId());
        imMsg.setMsgTo(talkerId);
        imMsg.setMsgStatus(SMEMsgStatus.SENDING);
        //Now the chatType is fixed to single chat && the sessionId is built from userId1&userId2
        checkMsgVaild(imMsg);
        updateOrInsertMsg(imMsg);
        // The session is updated from the message only after the row is written, so the session
        // sees the final session id and message id.
        boolean sessionResult = SMESessionManager.getInstance().updateOrInsertSessionByMsg(imMsg);
        Logger.info("SMEMsgManager", sessionResult + "sendMsg>>>msg=" + imMsg.toString());
        SMECmdManager.getInstance().sendMsgToServer(imMsg);
    }

    /**
     * store batch msg
     *
     * @param chatType destChatType
     * @param msgList  msgList
     */
    public void storeBatchMsg(SMEChatType chatType, List<SMEMsg> msgList) {
        if (null == msgList || msgList.isEmpty()) {
            return;
        }
        // Every message is converted with buildDbMsgBySmeMsg and the whole list goes to the
        // database in one insert; chatType plays no part here.
        List<SmeMsg> smeMsgList = new ArrayList<>(msgList.size());
        for (SMEMsg imMsg : msgList) {
            SmeMsg smeMsg = SMEMsgUtils.buildDbMsgBySmeMsg(imMsg);
            smeMsgList.add(smeMsg);
        }
        SmeSingleMsgMgr.Companion.getMInstance().insertMsgBatch(smeMsgList);
    }

    public boolean updateOrInsertMsg(SMEMsg imMsg) {
        checkMsgVaild(imMsg);
        SmeMsg smeMsg = SMEMsgUtils.buildDbMsgBySmeMsg(imMsg);
        return SmeSingleMsgMgr.Companion.getMInstance().insertOrUpdateMsg(smeMsg);
    }

    /**
     * Marks this app's messages still in the sending state as failed, through the database
     * manager.
     */
    public void updateMsgSendingStatusToFailed() {
        SmeSingleMsgMgr.Companion.getMInstance().updateMsgSendingStatusToFailed(SMERuntime.getAppId());
    }

    /**
     * Returns the new messages, or null for null or empty input or when an exception is caught.
     * Example: input [S1 new, G1 new, S2 already stored, S3 with empty content] stores [S1] and
     * returns [S1, G1]. Single-chat messages come first in the result, followed by group ones.
     */
    public List<SMEMsg> handleDupMsgAndStore(List<SMEMsg> imMsgList) {
        try {
            if (null == imMsgList || imMsgList.isEmpty()) {
                return null;
            }
            List<SMEMsg> doChatList = new ArrayList<>();//单聊消息
            List<SMEMsg> doPublicList = new ArrayList<>();//群消息
            for (int i = 0; i < imMsgList.size(); i++) {
                SMEMsg smeMsg = imMsgList.get(i);
                if (smeMsg.getMsgContent() == null || TextUtils.isEmpty(smeMsg.getMsgContent())) {
                    continue;
                }
                // A message counts as a duplicate when the database already holds it for this app
                // and session, matched on local id and server id.
                boolean ms = SmeSingleMsgMgr.Companion.getMInstance().isMsgExist(SMERuntime.getAppId(), smeMsg.getSessionId(), smeMsg.getMsgLocalId(),
                        smeMsg.getMsgId());
                if (!ms) {
                    if (smeMsg.getMsgChatType() == SMEChatType.GROUP) {
                        doPublicList.add(imMsgList.get(i));
                    } else {
                        doChatList.add(imMsgList.get(i));
                    }
                }
            }

            //只存储单聊消息
            if (!doChatList.isEmpty()) {
                //存储消息
                storeBatchMsg(SMEChatType.SINGLE, doChatList);
            }

            // Group messages are added to the result only after the store, so they are returned to
            // the caller but never saved by this method.
            doChatList.addAll(doPublicList);
            return doChatList;
        } catch (Exception e) {
            Logger.error("SMEMsgManager", e);
            return null;
        }
    }

    /**
     * 查询指定会话的消息
     *
     * @param sessionId  会话Id
     * @param chatType   聊天会话类型
     * @param msgId      开始Id
     * @param queryCount 查询消息数目
     * @return 消息列表
     */
    public List<SMEMsg> queryMsg(String sessionId, SMEChatType chatType, long msgId,
                                 int queryCount, int queryType) {
        List<SMEMsg> imMsgList = null;

        List<SmeMsg> smeMsgs = SmeSingleMsgMgr.Companion.getMInstance().getMsgListBySessionId(SMERuntime.getAppId(), sessionId,
                chatType.getChatType(), msgId, queryCount, 0);
        // When no rows are found the method returns null rather than an empty list, so callers
        // must check for null.
        if (smeMsgs.isEmpty()) {
            return null;
        } else {
            imMsgList = new ArrayList<>(smeMsgs.size());
            for (SmeMsg smeMsg : smeMsgs) {
                SMEMsg imMsg = SMEMsgUtils.buildSmeMsgByDbMsg(smeMsg);
                imMsgList.add(imMsg);

            }
        }
        // The database order is kept when queryType is 0; any other value returns the list in
        // reverse order.
        if ((imMsgList != null) && (queryType != 0)) {
            //反转顺序
            Collections.reverse(imMsgList);
        }
        return imMsgList;
    }

    /**
     * 获取指定会话的消息
     *
     * @param sessionId 会话Id
     * @param chatType  聊天会话类型
     * @param msgId     开始Id
     * @param msgNum    查询消息数目
     */
    public void getHistoryMsgFromServer(String sessionId, SMEChatType chatType, long msgId, int msgNum, SMEPullMsgListener listener) {
        Logger.debug("SMEMsgManager", "getHistoryMsgFromServer>>>ssid=" + sessionId + ", chatType=" + chatType + ", msgId=" + msgId + ", msgNum=" + msgNum + ", listener=" + listener);
        // The count is made positive, then capped: msgNum -35 becomes 35 and then 20. With 0 or a
        // blank session id, only the listener is told, with null, and nothing is requested.
        int num = Math.abs(msgNum);
        if (TextUtils.isEmpty(sessionId) || num <= 0) {
            if (listener != null) {
                listener.onPullMsg(null);
            }
            return;
        } else if (num > 20) {
            num = 20;
        }
        // On a valid request the listener is not passed on, and chatType takes no part in the
        // request.
        SMECmdManager.getInstance().pullMsgFromServer(1, msgId, num, sessionId);
    }

    /**
     * 获取消息详情
     *
     * @param sessionId  会话Id
     * @param msgLocalId 本地消息Id
     * @param msgId      服务器消息Id
     * @return 消息
     */
    public SMEMsg getMsgByMsgId(String sessionId, String msgLocalId, long msgId) {
        SmeMsg smeMsg = SmeSingleMsgMgr.Companion.getMInstance().getMsgByMsgId(SMERuntime.getAppId(), sessionId, msgLocalId, msgId);
        // Returns null when the database finds no message, because buildSmeMsgByDbMsg maps null to
        // null.
        return SMEMsgUtils.buildSmeMsgByDbMsg(smeMsg);
    }

    /**
     * 删除指定会话下所有消息
     *
     * @param sessionId 会话Id
     * @return true
     */
    public boolean deleteAllMsgBySessionId(String sessionId) {
        SmeSingleMsgMgr.Companion.getMInstance().deleteAllMsgBySessionId(SMERuntime.getAppId(), sessionId);
        // Always returns true, whatever the database call did.
        return true;
    }

    /**
     * 根据消息Id删除本地消息
     *
     * @param sessionId  会话Id
     * @param msgLocalId 本地消息Id
     * @param msgId      服务器消息Id
     */
    public boolean deleteMsgByMsgId(String sessionId, String msgLocalId, long msgId) {
        return SmeSingleMsgMgr.Companion.getMInstance().deleteMsgByMsgId(SMERuntime.getAppId(), sessionId, msgLocalId, msgId);
    }

    public long getMaxMsgIdBySessionId(String sessionId, SMEChatType chatType) {
        // Looks up the highest message id for the session in this app; chatType takes no part in
        // the lookup.
        return SmeSingleMsgMgr.Companion.getMInstance().getMaxMsgIdBySessionId(SMERuntime.getAppId(), sessionId);
    }

    static class InstanceHolder {
        private static final SMEMsgManager instance = new SMEMsgManager();

        private InstanceHolder() {
        }
    }

    /**
     * Fills only missing fields and leaves values already present. An empty session id is built as
     * a single-chat id from sender and receiver. A message id of zero or less becomes the
     * session's highest stored id plus one, for example 41 becomes 42.
     */
    private void checkMsgVaild(SMEMsg msg) {
        if (msg == null) {
            return;
        }
        if (TextUtils.isEmpty(msg.getSessionId())) {
            msg.setSessionId(
                    SMESessionUtils.buildSessionId(SMEChatType.SINGLE, msg.getMsgFrom(), msg.getMsgTo()));
        }
        if (msg.getMsgId() <= 0) {
            msg.setMsgId(getMaxMsgIdBySessionId(msg.getSessionId(), msg.getMsgChatType()) + 1);
        }
    }

    /**
     * stats send
     *
     * @param talkerId
     */
    private void statsSend(final String talkerId) {
        try {
            // The report runs on a background task. The catch covers only a failure to schedule
            // it, which is logged so that sendMsg carries on.
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("userId", SMERuntime.getUserId());
                    params.put("talkerId", talkerId);
                    StatsReporter.onEvent(SMERuntime.getAppContext(), "sme_msg_send", params);
                }
            });
        } catch (Throwable e) {
            Logger.error("SMEMsgManager", e);
        }
    }
}
