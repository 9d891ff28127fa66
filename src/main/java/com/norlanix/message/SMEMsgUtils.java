/*
 * Converts messages between the API model SMEMsg, the database bean SmeMsg, and Android
 * ContentValues and Cursor rows, using fixed column names. Outgoing conversion adds this app's id,
 * and incoming conversion builds the model through SMEMsgFactory. It also tells the current user
 * apart from the other party in a message, groups messages by session id, and reads the chat type
 * from a session id prefix.
 */
package com.norlanix.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.lenovo.anyshare.Logger;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.enums.SMEMsgType;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.apiImpl.SMEMsgFactory;
import com.norlanix.utils.SMERuntime;
import com.talnero.smedb.bean.SmeMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class SMEMsgUtils {

    /**
     * Returns the other party: the receiver when the current user sent the message, otherwise the
     * sender.
     */
    public static String getContactIdByMsg(SMEMsg smeMsg) {
        String sendUserId = smeMsg.getMsgFrom();
        String receiveUserId = smeMsg.getMsgTo();
        if (TextUtils.equals(SMERuntime.getUserId(), sendUserId)) {
            return receiveUserId;
        } else {
            return sendUserId;
        }
    }

    /**
     * Returns the current user's side: the sender when the current user sent the message,
     * otherwise the receiver, even when the current user is neither.
     */
    public static String getMyIdByMsg(SMEMsg smeMsg) {
        String sendUserId = smeMsg.getMsgFrom();
        String receiveUserId = smeMsg.getMsgTo();
        if (TextUtils.equals(SMERuntime.getUserId(), sendUserId)) {
            return sendUserId;
        } else {
            return receiveUserId;
        }
    }

    /**
     * Returns null for null or empty input; otherwise one ContentValues per message, in input
     * order.
     */
    public static List<ContentValues> getMsgContentValues(List<SMEMsg> imMsgList) {
        if (imMsgList == null || imMsgList.isEmpty()) {
            return null;
        }
        List<ContentValues> valuesList = new ArrayList<>();
        for (SMEMsg imMsg : imMsgList) {
            valuesList.add(getMsgContentValues(imMsg));
        }
        return valuesList;
    }

    public static ContentValues getMsgContentValues(SMEMsg imMsg) {
        ContentValues values = new ContentValues();
        values.put("MSG_ID", imMsg.getMsgId());
        values.put("LOCAL_MSG_ID", imMsg.getMsgLocalId());
        values.put("MSG_FROM", imMsg.getMsgFrom());
        values.put("MSG_TO", imMsg.getMsgTo());
        values.put("MSG_CREATE_TIME", imMsg.getMsgCreateTime());
        // The chat type, message type and status columns are left out when the enum is null,
        // rather than written as null.
        if (imMsg.getMsgChatType() != null) {
            values.put("MSG_CHAT_TYPE", imMsg.getMsgChatType().getChatType());
        }
        if (imMsg.getMsgType() != null) {
            values.put("MSG_TYPE", imMsg.getMsgType().getMsgType());
        }
        values.put("MSG_CONTENT", imMsg.getMsgContent());
        if (imMsg.getMsgStatus() != null) {
            values.put("MSG_STATUS", imMsg.getMsgStatus().getStatus());
        }
        values.put("MSG_SESSION_ID", imMsg.getSessionId());
        values.put("MSG_EXT", imMsg.getMsgExt());
        return values;
    }

    /**
     * Reads each column by name, so the cursor must contain every column listed. Stored integer
     * codes are turned back into enums through their lookup methods.
     */
    public static SMEMsg constructSMEMsg(Cursor cursor) {
        cursor.getInt(cursor
                .getColumnIndex("_id"));
        long msgId = cursor.getLong(cursor
                .getColumnIndex("MSG_ID"));
        String localMsgId = cursor.getString(cursor
                .getColumnIndex("LOCAL_MSG_ID"));
        String msgFrom = cursor.getString(cursor
                .getColumnIndex("MSG_FROM"));
        String msgTo = cursor.getString(cursor
                .getColumnIndex("MSG_TO"));
        long msgCreateTime = cursor.getLong(cursor
                .getColumnIndex("MSG_CREATE_TIME"));
        int msgType = cursor.getInt(cursor
                .getColumnIndex("MSG_TYPE"));
        int msgChatType = cursor.getInt(cursor
                .getColumnIndex("MSG_CHAT_TYPE"));
        String msgContent = cursor.getString(cursor
                .getColumnIndex("MSG_CONTENT"));
        int msgStatus = cursor.getInt(cursor
                .getColumnIndex("MSG_STATUS"));
        String sessionId = cursor.getString(cursor
                .getColumnIndex("MSG_SESSION_ID"));
        String msgExt = cursor.getString(cursor
                .getColumnIndex("MSG_EXT"));
        // The local variable has the same name as the enum type, so the type is written with its
        // full package name here and on the next use.
        SMEChatType SMEChatType = com.norlanix.api.enums.SMEChatType.getChatTypeById(msgChatType);

        SMEMsgType smeMsgType = SMEMsgType.getSMEMsgType(msgType);


        SMEMsgStatus imMsgStatus = com.norlanix.api.enums.SMEMsgStatus.getSMEMsgStatus(msgStatus);
        SMEMsg imMsg = new SMEMsg();
        imMsg.setMsgId(msgId);
        imMsg.setMsgLocalId(localMsgId);
        imMsg.setMsgFrom(msgFrom);
        imMsg.setMsgTo(msgTo);
        imMsg.setMsgCreateTime(msgCreateTime);
        imMsg.setMsgType(smeMsgType);
        imMsg.setMsgChatType(SMEChatType);
        imMsg.setMsgContent(msgContent);
        imMsg.setMsgStatus(imMsgStatus);
        imMsg.setSessionId(sessionId);
        imMsg.setMsgExt(msgExt);

        return imMsg;
    }


    /**
     * Returns null for null or empty input, or when an exception is caught.
     */
    public static Map<String, List<SMEMsg>> getMapListBySsId(List<SMEMsg> imMsgListRet) {
        try {
            if (imMsgListRet == null || imMsgListRet.isEmpty()) {
                return null;
            }

            // The two branches treat blank ids differently. The loop below skips messages whose
            // session id is null or empty. groupingBy keeps an empty id as a key, and a null id
            // makes it throw, which the catch turns into a null result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Map<String, List<SMEMsg>> sessionConversationMapList = imMsgListRet
                        .stream().collect(Collectors
                                .groupingBy(new Function<SMEMsg, String>() {
                                    @Override
                                    public String apply(SMEMsg smeMsg) {
                                        return smeMsg.getSessionId();
                                    }
                                }));
                return sessionConversationMapList;
            } else {
                Map<String, List<SMEMsg>> sessionConversationMapList = new HashMap<>();
                for (SMEMsg imMsg : imMsgListRet) {
                    if (TextUtils.isEmpty(imMsg.getSessionId())) {
                        continue;
                    }
                    // Adds to the session's list when there is one, otherwise starts a new list,
                    // so messages keep their input order within each session.
                    if (sessionConversationMapList.containsKey(imMsg.getSessionId())) {
                        sessionConversationMapList.get(imMsg.getSessionId()).add(imMsg);
                    } else {
                        List<SMEMsg> smeMsgList = new ArrayList<>();
                        smeMsgList.add(imMsg);
                        sessionConversationMapList.put(imMsg.getSessionId(), smeMsgList);
                    }
                }
                return sessionConversationMapList;
            }
        } catch (Exception e) {
            Logger.error("SMEMsgUtils", e);
        }
        return null;
    }

    /**
     * Only the prefix decides the result: "G:7" gives GROUP, "S:7" gives SINGLE, and a blank id or
     * any other prefix gives UNRECOGNIZED.
     */
    public static SMEChatType getChatTypeBySessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return SMEChatType.UNRECOGNIZED;
        }

        if (sessionId.startsWith("G:")) {
            return SMEChatType.GROUP;
        } else if (sessionId.startsWith("S:")) {
            return SMEChatType.SINGLE;
        } else {
            return SMEChatType.UNRECOGNIZED;
        }
    }

    /**
     * Maps null to null. Chat type, status and message type are read without null checks, so all
     * three must be set on the input.
     */
    public static SmeMsg buildDbMsgBySmeMsg(SMEMsg imMsg) {
        if (imMsg == null) {
            return null;
        }

        SmeMsg dbMsg = new SmeMsg();
        dbMsg.setMsgId(imMsg.getMsgId());
        dbMsg.setMsgLocalId(imMsg.getMsgLocalId());
        dbMsg.setSessionId(imMsg.getSessionId());
        dbMsg.setMsgFrom(imMsg.getMsgFrom());
        dbMsg.setMsgTo(imMsg.getMsgTo());
        dbMsg.setMsgChatType(imMsg.getMsgChatType().getChatType());
        dbMsg.setMsgContent(imMsg.getMsgContent());
        dbMsg.setMsgCreateTime(imMsg.getMsgCreateTime());
        dbMsg.setMsgStatus(imMsg.getMsgStatus().getStatus());
        // The update time is set to the creation time, so a newly built row has both times equal.
        dbMsg.setMsgUpdateTime(imMsg.getMsgCreateTime());
        dbMsg.setMsgType(imMsg.getMsgType().getMsgType());
        dbMsg.setMsgExt(imMsg.getMsgExt());
        // Each row is stamped with the current app id, which is how the manager's app-scoped
        // queries find it again.
        dbMsg.setMsgAppId(SMERuntime.getAppId());
        return dbMsg;
    }

    public static SMEMsg buildSmeMsgByDbMsg(SmeMsg dbMsg) {
        if (dbMsg == null) {
            return null;
        }

        SMEMsgType smeMsgType = SMEMsgType.getSMEMsgType(dbMsg.getMsgType());
        SMEChatType smeChatType = SMEChatType.getChatTypeById(dbMsg.getMsgChatType());
        // The factory builds the model from the chat and message types decoded from the stored
        // codes. The stored fields are then copied onto it, and both types are set again
        // explicitly.
        SMEMsg smeMsg = SMEMsgFactory.getInstance().newSMEMsg(smeChatType, smeMsgType);
        smeMsg.setMsgId(dbMsg.getMsgId());
        smeMsg.setMsgLocalId(dbMsg.getMsgLocalId());
        smeMsg.setSessionId(dbMsg.getSessionId());
        smeMsg.setMsgFrom(dbMsg.getMsgFrom());
        smeMsg.setMsgTo(dbMsg.getMsgTo());
        smeMsg.setMsgContent(dbMsg.getMsgContent());
        smeMsg.setMsgCreateTime(dbMsg.getMsgCreateTime());
        smeMsg.setMsgStatus(SMEMsgStatus.getSMEMsgStatus(dbMsg.getMsgStatus()));
        smeMsg.setMsgChatType(smeChatType);
        smeMsg.setMsgType(smeMsgType);
        smeMsg.setMsgExt(dbMsg.getMsgExt());
        return smeMsg;
    }

}
