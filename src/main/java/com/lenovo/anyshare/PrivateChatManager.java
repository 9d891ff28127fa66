package com.lenovo.anyshare;

import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.listener.SMEReceiveMsgListener;
import com.norlanix.api.listener.SMESendMsgListener;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.apiImpl.SMEMsgFactory;
import com.norlanix.session.SMESessionUtils;
import com.talnero.livesdk.remote.data.ChatUser;

import im.chat.SessionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The private chat with one peer over SME: sends text, loads history and hands the results and
 * the peer's new messages to its listener (from SME's threads; the listener posts to the UI).
 */
public class PrivateChatManager implements SMESendMsgListener, SMEReceiveMsgListener {

    public interface ChatListener {
        void onMessagesLoaded(List<ChatMessage> messages);

        void onSendStart(ChatMessage message);

        void onSendSuccess(ChatMessage message, String msgLocalId, long msgId, int code);

        void onSendFailed(ChatMessage message, String msgLocalId, long msgId, int errorCode, String errorMessage);
    }

    private final SessionItem sessionItem;
    private final ChatListener listener;
    private final String peerId;
    private final String sessionId;
    /**
     * Messages sent from here whose result has not come yet, by local id.
     */
    private final Map<String, ChatMessage> sending = new ConcurrentHashMap<>();

    public PrivateChatManager(SessionItem sessionItem, ChatListener listener) {
        this.sessionItem = sessionItem;
        this.listener = listener;
        this.peerId = sessionItem.getUser().getUserId();
        this.sessionId = buildSessionId(peerId);
        SMEClient.getInstance().registerSendMsgListener(this);
        SMEClient.getInstance().registerMsgReceiveListener(this);
    }

    /**
     * The single-chat session id of the current user and peer.
     */
    public static String buildSessionId(String peer) {
        return SMESessionUtils.buildSessionId(SMEChatType.SINGLE, AccountManager.getUserId(), peer);
    }

    /**
     * Stores the message as SENDING and sends it; onSendStart follows at once, onSendSuccess or
     * onSendFailed when the server answers.
     */
    public void sendText(String text) {
        SMEMsg msg = SMEMsgFactory.createTextMsg(text, SMEChatType.SINGLE);
        ChatMessage message = wrap(msg);
        sending.put(msg.getMsgLocalId(), message);
        SMEClient.getInstance().sendMsg(msg, peerId);
        listener.onSendStart(message);
    }

    /**
     * Up to count stored messages of the session up to msgId (the newest when msgId is not
     * positive), oldest first when direction is not 0. The server is asked for the same page; what
     * it has that is not stored yet arrives through onMessagesLoaded.
     */
    public List<ChatMessage> loadMessages(String sessionId, SMEChatType chatType, long msgId, int count, int direction) {
        List<SMEMsg> msgs = SMEClient.getInstance().getMsgFromLocal(sessionId, chatType,
                msgId > 0 ? msgId : Long.MAX_VALUE, count, direction);
        List<ChatMessage> messages = new ArrayList<>();
        if (msgs != null) {
            for (SMEMsg msg : msgs) {
                messages.add(wrap(msg));
            }
        }
        return messages;
    }

    public void release() {
        SMEClient.getInstance().removeSendMsgListener(this);
        SMEClient.getInstance().removeReceiveMsgListener(this);
    }

    @Override
    public void onSendSuccess(SMEMsg smeMsg, String msgLocalId, long msgId, int msgType) {
        ChatMessage message = sending.remove(msgLocalId);
        if (message == null) {
            return;
        }
        message.setMsg(smeMsg);
        listener.onSendSuccess(message, msgLocalId, msgId, msgType);
    }

    @Override
    public void onSendError(String msgLocalId, long msgId, int errorCode, String errorMsg) {
        ChatMessage message = sending.remove(msgLocalId);
        if (message == null) {
            return;
        }
        listener.onSendFailed(message, msgLocalId, msgId, errorCode, errorMsg);
    }

    @Override
    public void onReceiveMsg(List<SMEMsg> msgList) {
        List<ChatMessage> messages = new ArrayList<>();
        for (SMEMsg msg : msgList) {
            if (sessionId.equals(msg.getSessionId())) {
                messages.add(wrap(msg));
            }
        }
        if (!messages.isEmpty()) {
            listener.onMessagesLoaded(messages);
        }
    }

    private ChatMessage wrap(SMEMsg msg) {
        ChatMessage message = new ChatMessage();
        message.setMsg(msg);
        ChatUser peer = sessionItem.getUser();
        if (msg.getMsgFrom() == null || !msg.getMsgFrom().equals(AccountManager.getUserId())) {
            message.setChatUser(peer);
        }
        return message;
    }
}
