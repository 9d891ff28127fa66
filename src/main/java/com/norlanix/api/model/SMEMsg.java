/*
 * Models one chat message as a Parcelable holding a generated local id, a server id, sender,
 * receiver, times, chat type, message type, content, extension text, session id and delivery
 * status. Construction assigns the local id and creation time. setMsgChatType derives the session
 * id from sender and receiver, and setMsgContent calls an overridable parse hook. msgProtoToLocal
 * turns a protocol message into a received message, letting SMEMsgFactory choose the concrete
 * object for its chat and message type.
 */
package com.norlanix.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.Logger;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.enums.SMEMsgType;
import com.norlanix.apiImpl.SMEMsgFactory;
import com.norlanix.cmd.SMECmdFactory;
import com.norlanix.proto.SMEProto;
import com.norlanix.session.SMESessionUtils;
import com.norlanix.utils.SMENoProGuard;

import java.util.concurrent.atomic.AtomicLong;

public class SMEMsg implements Parcelable, SMENoProGuard {
    public static final Creator<SMEMsg> CREATOR = new Creator<SMEMsg>() {
        @Override
        public SMEMsg createFromParcel(Parcel in) {
            return new SMEMsg(in);
        }

        @Override
        public SMEMsg[] newArray(int size) {
            return new SMEMsg[size];
        }
    };
    /**
     * Shared by all instances and only ever incremented, so each message constructed in one
     * process gets a different suffix on its local id.
     */
    private static final AtomicLong msgCounter = new AtomicLong(0);
    /**
     * msgLocalId.本地生成；接收消息时使用服务端的msgId。
     */
    private String msgLocalId;
    /**
     * msgId.服务端消息id
     */
    private long msgId;
    private String msgFrom;//发送方
    private String msgTo;//接收方
    private long msgCreateTime;//消息生成时间
    private long msgUpdateTime;//消息更新时间

    /**
     * Defaults to SINGLE, so a message whose chat type is never set counts as a one-to-one chat.
     */
    private SMEChatType msgChatType = SMEChatType.SINGLE;//1单聊2:群聊
    private SMEMsgType msgType;//消息类型

    private String msgContent;
    private String msgExt = ""; //消息拓展

    private String sessionId;//局部SessionId

    private SMEMsgStatus msgStatus = SMEMsgStatus.SENDING;//消息的发送状态，接收  是在数据解析完成后


    /**
     * Because the expression starts with a string, the two numbers are joined as text, not added.
     * At 12 ms with counter 5, 12 times 100000 gives 1200000, then 5 is appended, giving 12000005.
     */
    private synchronized String generateMsgLocalId() {
        return "" + System.currentTimeMillis() * 100000L + msgCounter.incrementAndGet();
    }


    /**
     * Assigns a fresh local id and the current time; the server id stays 0 until setMsgId is
     * called.
     */
    public SMEMsg() {
        this.msgLocalId = generateMsgLocalId();
        this.msgCreateTime = System.currentTimeMillis();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Chat type and status are
     * rebuilt from their int codes, so an unknown chat code becomes SINGLE and an unknown status
     * becomes SENT.
     */
    protected SMEMsg(Parcel in) {
        msgLocalId = in.readString();
        msgId = in.readLong();
        msgFrom = in.readString();
        msgTo = in.readString();
        msgCreateTime = in.readLong();
        msgUpdateTime = in.readLong();
        msgChatType = SMEChatType.getChatTypeById(in.readInt());
        msgType = SMEMsgType.getSMEMsgType(in.readInt());
        msgContent = in.readString();
        msgExt = in.readString();
        sessionId = in.readString();
        msgStatus = SMEMsgStatus.getSMEMsgStatus(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgLocalId);
        dest.writeLong(msgId);
        dest.writeString(msgFrom);
        dest.writeString(msgTo);
        dest.writeLong(msgCreateTime);
        dest.writeLong(msgUpdateTime);
        dest.writeInt(msgChatType.getChatType());
        dest.writeInt(msgType.getMsgType());
        dest.writeString(msgContent);
        dest.writeString(msgExt);
        dest.writeString(sessionId);
        dest.writeInt(msgStatus.getStatus());

    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgLocalId(String localId) {
        this.msgLocalId = localId;
    }

    public String getMsgLocalId() {
        return msgLocalId;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public String getMsgTo() {
        return msgTo;
    }

    public void setMsgTo(String msgTo) {
        this.msgTo = msgTo;
    }

    public long getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(long msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }


    public SMEChatType getMsgChatType() {
        return msgChatType;
    }

    /**
     * Rebuilds the session id only when the type's id is above 0 and both msgFrom and msgTo are
     * non-empty, so set sender and receiver first. With UNRECOGNIZED or a missing party, the old
     * session id is kept.
     */
    public void setMsgChatType(SMEChatType msgChatType) {
        this.msgChatType = msgChatType;
        if (this.msgChatType.getChatType() > 0
                && !TextUtils.isEmpty(msgFrom) && !TextUtils.isEmpty(msgTo)) {
            setSessionId(SMESessionUtils.buildSessionId(this.msgChatType, msgFrom, msgTo));
        }
    }

    public SMEMsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(SMEMsgType msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * Stores the text before calling parseJsonContent, so an overriding subclass sees the new
     * content when it parses.
     */
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
        parseJsonContent();
    }


    public String getMsgExt() {
        return msgExt;
    }

    public void setMsgExt(String timbreExt) {
        this.msgExt = timbreExt;
    }


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 供应用层和sdk业务处理消息发送成功，已读的状态位改变
     */
    public SMEMsgStatus getMsgStatus() {
        return msgStatus;
    }

    /**
     * 设置消息的状态
     */
    public void setMsgStatus(SMEMsgStatus msgStatus) {
        this.msgStatus = msgStatus;
    }


    public String getRecommendDesc() {
        return null;
    }

    //子类做解析json数据的口子
    protected void parseJsonContent() {

    }


    /**
     * Returns null when the proto id is empty, when SMEMsgFactory yields no object, or when any
     * step throws, for example Long.parseLong on an id that is not a number. A first temporary
     * message only works out the chat and message type. The factory's object then replaces it and
     * receives the fields, and the server id string serves as both msgId and msgLocalId.
     */
    public static SMEMsg msgProtoToLocal(@NonNull SMEProto.Msg msg) {
        SMEMsg localEntity = null;
        if (!TextUtils.isEmpty(msg.getMsgId())) {
            localEntity = new SMEMsg();
            try {
                Logger.debug("SMEMsg", "proto=" + msg);
                localEntity.setMsgChatType(SMECmdFactory.chatTypeProtoToLocal(msg));
                localEntity.setMsgType(SMEMsgType.getSMEMsgType(msg.getType()));
                localEntity = SMEMsgFactory.getInstance().newSMEMsg(localEntity.getMsgChatType(), localEntity.getMsgType());
                if (localEntity != null) {
                    localEntity.setMsgId(Long.parseLong(msg.getMsgId()));
                    localEntity.setMsgLocalId(msg.getMsgId()); //消息接收时及格server生成的msgid作为局部msgid
                    localEntity.setMsgFrom(msg.getFrom());
                    localEntity.setMsgTo(msg.getTo());
                    localEntity.setMsgCreateTime(msg.getTime());
                    localEntity.setMsgContent(msg.getContent());
                    // The session id comes straight from the proto, because setMsgChatType is not
                    // called on this object after sender and receiver are set.
                    localEntity.setSessionId(msg.getSessionId());
                    localEntity.setMsgStatus(SMEMsgStatus.RECEIVED);
                    localEntity.setMsgLocalId(msg.getMsgId());
                }
            } catch (Exception e) {
                e.printStackTrace();
                localEntity = null;
            }

        }
        return localEntity;
    }

    @NonNull
    @Override
    public String toString() {
        return "SMEMsg{" +
                "\nmsgLocalId=" + msgLocalId +
                "\n, msgId=" + msgId +
                "\n, msgFrom=" + msgFrom +
                "\n, msgTo=" + msgTo +
                "\n, msgCreateTime=" + msgCreateTime +
                "\n, msgChatType=" + msgChatType +
                "\n, msgType=" + msgType +
                "\n, msgContent='" + msgContent +
                "\n, msgExt='" + msgExt +
                "\n, msgStatus=" + msgStatus +
                "\n, ssId='" + sessionId +
                "\n}";
    }
}
