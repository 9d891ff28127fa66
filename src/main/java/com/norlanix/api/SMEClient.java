/*
 * Declares the abstract client API for setting up the SDK, sending messages, and reading or
 * changing locally stored messages and sessions. Callers reach it through getInstance, which
 * returns whatever SMEClientImpl.getInstance returns, so each method here runs in that
 * implementation. initSME takes an SMEConfig built with SMEConfig.Builder and reports the outcome
 * through an SMEInitListener. The status, receive, send and session listeners each come with a
 * register and remove pair. Stored messages are addressed by session id together with a local id
 * or a server id.
 */
package com.norlanix.api;

import androidx.annotation.NonNull;

import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.listener.SMEInitListener;
import com.norlanix.api.listener.SMEReceiveMsgListener;
import com.norlanix.api.listener.SMESendMsgListener;
import com.norlanix.api.listener.SMESessionListener;
import com.norlanix.api.listener.SMEStatusListener;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;
import com.norlanix.apiImpl.SMEClientImpl;
import com.norlanix.utils.SMENoProGuard;

import java.util.List;

public abstract class SMEClient implements SMENoProGuard {

    /**
     * Since the class is abstract and this constructor is protected, only subclasses can call it.
     */
    protected SMEClient() {
    }

    /**
     * Returns the instance supplied by SMEClientImpl; this abstract type holds no state of its
     * own.
     */
    public static SMEClient getInstance() {
        return SMEClientImpl.getInstance();
    }

    /**
     * 初始化SME
     *
     * @param smeConfig SME配置信息
     */
    public abstract void initSME(SMEConfig smeConfig, SMEInitListener listener);

    /**
     * 获取SME版本号
     *
     * @return SDK版本号
     */

    public abstract String getSMEVersion();

    /**
     * 注册监听sdk当前状态
     *
     * @param listener sdk状态监听器
     */

    public abstract void registerSMEStatusListener(SMEStatusListener listener);


    /**
     * 移除监听sdk当前状态
     *
     * @param listener sdk状态监听器
     */
    public abstract void removeSMEStatusListener(SMEStatusListener listener);


    /**
     * 注册消息监听器，监听接收消息
     *
     * @param listener 接收消息监听器
     */

    public abstract void registerMsgReceiveListener(SMEReceiveMsgListener listener);


    /**
     * 移除消息监听器，取消监听接收消息
     *
     * @param listener 接收消息监听器
     */

    public abstract void removeReceiveMsgListener(SMEReceiveMsgListener listener);

    /**
     * 注册发送消息监听
     *
     * @param listener 消息发送监听
     */
    public abstract void registerSendMsgListener(SMESendMsgListener listener);

    /**
     * 取消消息发送监听
     *
     * @param listener 取消消息发送
     */
    public abstract void removeSendMsgListener(SMESendMsgListener listener);

    /**
     * 发送单聊和群聊消息
     *
     * @param smeMsg          消息实体
     * @param pushContentDesc 离线推送内容描述
     */

    public abstract void sendMsg(SMEMsg smeMsg, String pushContentDesc);

    /**
     * 根据会话类型获取对应的局部会话列表
     *
     * @param chatTypes 会话类型
     * @return 局部会话列表
     */

    public abstract List<SMESession> getSessionListByType(SMEChatType... chatTypes);

    /**
     * 注册监听会话更新
     *
     * @param listener 会话更新监听器
     */
    public abstract void registerSessionUpdateListener(SMESessionListener listener);

    /**
     * 取消监听会话更新
     *
     * @param listener 会话更新监听器
     */

    public abstract void removeSessionUpdateListener(SMESessionListener listener);


    /**
     * 获取未读消息数
     */
    public abstract long getSessionUnReadCountByType(SMEChatType... chatTypes);


    /**
     * Reads locally stored messages for one talker and chat type, bounded by a start time, a count
     * and an offset.
     */
    public abstract List<SMEMsg> getMsgFromLocal(String talkerId, SMEChatType chatType, long startTime, int count, int offset);

    /**
     * 根据localId或msgId删除消息
     */
    public abstract boolean deleteMsgByMsgId(@NonNull String sessionId, @NonNull String msgLocalId, long msgId);


    /**
     * Looks up one message inside a session by the same local id or server id pair that
     * deleteMsgByMsgId takes; both strings must be non-null.
     */
    public abstract SMEMsg getMsgByMsgId(@NonNull String sessionId, @NonNull String msgLocalId, long msgId);

    /**
     * 根据sessionId删除会话
     */

    public abstract boolean removeSessionById(@NonNull String sessionid);

    /**
     * 更新会话已读
     */
    public abstract boolean setSessionMsgRead(@NonNull String sessionId);

    /**
     * 当 status =  SMEMsgStatus.SENDING=1 时 重置状态为 SMEMsgStatus.FAILED=2
     */
    public abstract void updateMsgSendingStatusToFailed();

    /**
     * Updates or inserts one message in the local store and reports the outcome as a boolean; the
     * message must not be null.
     */
    public abstract boolean updateOrInsertMsg(@NonNull SMEMsg msg);

    public abstract boolean updateOrInsertSession(SMESession session);

}
