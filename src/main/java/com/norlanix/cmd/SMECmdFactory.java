/*
 * Builds protobuf command objects for the server protocol from local message data, and converts
 * chat types between the local enum and the protocol enum. Send commands take the sender from
 * SMERuntime rather than from the message. Pull commands choose start or end alignment by
 * direction. Acknowledgements are built per session with createAckItem and then gathered by
 * wrapperCmdAck.
 */
package com.norlanix.cmd;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.proto.SMEProto;
import com.norlanix.utils.SMERuntime;

import java.util.ArrayList;
import java.util.List;

public class SMECmdFactory {

    @NonNull
    public static SMEProto.UserSendMsg wrapperCmdSend(@NonNull SMEMsg msg) {

        // The sender is the runtime user id, which must be set before sending; protobuf setters
        // reject null strings, so a message with null content or a null target throws here.
        return SMEProto.UserSendMsg.newBuilder()
                .setLocalMsgId(msg.getMsgLocalId())
                .setChatType(chatTypeLocalToProto(msg))
                .setContent(msg.getMsgContent())
                .setType(msg.getMsgType().getMsgType())
                .setTo(msg.getMsgTo())
                .setFrom(SMERuntime.getUserId())
                .build();

    }

    @NonNull
    public static SMEProto.ChatType chatTypeLocalToProto(@NonNull SMEMsg smeMsg) {
        // Local chat types other than SINGLE and GROUP map to UNRECOGNIZED; chatTypeProtoToLocal
        // applies the same mapping in reverse.
        SMEProto.ChatType chatType = SMEProto.ChatType.UNRECOGNIZED;
        SMEChatType localChatType = smeMsg.getMsgChatType();
        switch (localChatType) {
            case SINGLE:
                chatType = SMEProto.ChatType.SINGLE;
                break;
            case GROUP:
                chatType = SMEProto.ChatType.GROUP;
                break;
        }
        return chatType;
    }

    @NonNull
    public static SMEChatType chatTypeProtoToLocal(@NonNull SMEProto.Msg smeMsg) {
        SMEChatType chatType = SMEChatType.UNRECOGNIZED;
        SMEProto.ChatType chatTypeProto = smeMsg.getChatType();
        switch (chatTypeProto) {
            case SINGLE:
                chatType = SMEChatType.SINGLE;
                break;
            case GROUP:
                chatType = SMEChatType.GROUP;
                break;
        }
        return chatType;
    }

    @NonNull
    public static SMEProto.PullSession wrapperCmdPullSession(int size) {
        return SMEProto.PullSession.newBuilder().setSize(size).build();
    }


    @NonNull

    public static SMEProto.PullMsg wrapperMsgPullSession(@NonNull List<Long> msgIds, @NonNull String sessionId) {
        return SMEProto.PullMsg.newBuilder()
                .setSessionId(sessionId)
                .build();
    }

    /**
     * 上拉查询,如果direction是1,alignMsgId为expectEndMsgId
     * 下拉查询,如果direction是2,alignMsgId为expectStartMsgId
     */
    @NonNull
    public static SMEProto.PullMsg wrapperMsgPullSession(int direction, long alignMsgId, int size, @NonNull String sessionId) {
        // Direction 1 sends alignMsgId as the end id, and any other value, not only 2, sends it as
        // the start id. For example, direction 1 with id 500 and size 20 sets endMsgId "500",
        // while direction 2 sets startMsgId "500"; ids travel as decimal strings.
        if(direction == 1) {
            return SMEProto.PullMsg.newBuilder()
                    .setSessionId(sessionId)
                    .setEndMsgId(String.valueOf(alignMsgId))
                    .setSize(size)
                    .build();
        } else {
            return SMEProto.PullMsg.newBuilder()
                    .setSessionId(sessionId)
                    .setStartMsgId(String.valueOf(alignMsgId))
                    .setSize(size)
                    .build();
        }
    }

    /**
     * @return null if no valid msgId, else valid AckItem
     */
    @Nullable
    public static SMEProto.AckItem createAckItem(String sessionId, @Nullable List<SMEMsg> sessionMsgs) {
        // A null or empty session id, or a null or empty list, returns null before anything is
        // built.
        if (TextUtils.isEmpty(sessionId) || sessionMsgs == null || sessionMsgs.size() <= 0) {
            return null;
        }
        List<String> msgIdItems = null;
        SMEProto.AckItem ackItem = null;
        for (SMEMsg item : sessionMsgs) {
            // Null messages and ids of zero or less are skipped, so ids 12, 0 and 15 give
            // ["12","15"].
            if (item != null && item.getMsgId() > 0) {
                if (msgIdItems == null) {
                    msgIdItems = new ArrayList<>();
                }
                msgIdItems.add(String.valueOf(item.getMsgId()));
            }
        }

        // The id list is created lazily, so it stays null when nothing qualified, and the method
        // then returns null.
        if (msgIdItems != null && msgIdItems.size() > 0) {
            ackItem = SMEProto.AckItem.newBuilder()
                    .setSessionId(sessionId)
                    .addAllMsgIds(msgIdItems)
                    .build();
        }

        return ackItem;
    }

    @NonNull
    public static SMEProto.AckMsg wrapperCmdAck(@NonNull List<SMEProto.AckItem> ackItems) {
        // Null results from createAckItem must be kept out of ackItems, since addAll on a protobuf
        // builder rejects null elements.
        return SMEProto.AckMsg.newBuilder()
                .addAllAckItems(ackItems)
                .build();
    }



}
