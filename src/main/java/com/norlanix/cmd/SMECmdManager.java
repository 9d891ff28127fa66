/*
 * Drives an instant-messaging client over SLCClient for business id 2: it sets up and connects the
 * client, logs the user in, then pulls sessions and messages, sends messages and handles server
 * pushes. A connection-state listener registered in initSLC calls userLogin whenever the state
 * becomes 1. The first successful login after each init or disconnect registers this object as the
 * push handler and pulls the session list. Each server reply is parsed on AsyncTaskRunner or the
 * push thread, stored through SMEMsgManager and SMESessionManager, and reported through
 * SMEListenerManager. Pulled and pushed messages are acknowledged with one-way MSG_ACK requests
 * built from two ack caches, and a reply code of 40003, an unlogin error or a pull made while
 * logged out triggers a forced re-login.
 */
package com.norlanix.cmd;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.SLCCallback;
import com.lenovo.anyshare.SLCClient;
import com.lenovo.anyshare.SLCRequestBuilder;
import com.lenovo.anyshare.SLCStateCallback;
import com.lenovo.anyshare.StatsReporter;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.listener.SMEInitListener;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;
import com.norlanix.message.SMEMsgManager;
import com.norlanix.proto.SMEProto;
import com.norlanix.session.SMESessionManager;
import com.norlanix.session.SMESessionUtils;
import com.norlanix.utils.SMEListenerManager;
import com.norlanix.utils.SMERuntime;
import com.talnero.core.net.NetUtils;
import com.talnero.slc.api.SLCClientConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single process-wide instance that is also the SLCCallback passed to registerPush, so onCallBack
 * receives every pushed frame.
 */
public class SMECmdManager implements SLCCallback {
    private static final String TAG = SMECmdManager.class.getSimpleName();

    // whether the post-login operations have already run
    private boolean operationWhenLogin = false;

    /**
     * Ack items gathered for one push frame; filled in onCallBack's push task, then sent by
     * replyMsgAckWhenPush, which nulls it so the next frame starts a new list.
     */
    private List<SMEProto.AckItem> pushAckCache = null;
    /**
     * Ack items from message pulls; read and written only while holding this object's monitor, in
     * onPullMsgResult and the synchronized replyMsgAckWhenPull.
     */
    private List<SMEProto.AckItem> pullAckCache = null;

    /** Pushes and their session updates are handled one after another, in arrival order. */
    private final ExecutorService pushExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set under the monitor in userLogin and cleared in the login reply, so at most one login
     * request is outstanding; volatile so the reply thread's reset is seen by the next caller.
     */
    private volatile boolean isLogining = false;

    /**
     * Receives init success or error; replaced on every initSLC call and may be null, which each
     * use checks.
     */
    private SMEInitListener mInitListener;

    private SMECmdManager() {
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is created lazily and exactly once.
     */
    static class InstanceHolder {
        private static final SMECmdManager instance = new SMECmdManager();

        private InstanceHolder() {
        }
    }

    public static SMECmdManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * the first time connect major slc,do init
     */
    public void initSLC(boolean isForce, SMEInitListener listener) {
        // Clearing the flag lets the next successful login register the push handler and pull
        // sessions again.
        operationWhenLogin = false;
        mInitListener = listener;

        // Connecting is announced up front only when a network exists; the state listener and the
        // login reply report later changes.
        if (NetUtils.isNetworkConnected(SMERuntime.getAppContext())) {
            SMEListenerManager.getInstance().onSMEStatus(1, "SME_STATUS_CONNECTING");
        }

        // user init slc client
        SLCClient.registerStateListener(2L, new SLCStateCallback() {
            @Override
            public void onSlcStateCallBack(int state) {
                Logger.debug(TAG, "initSLC.state=" + state);
                // State 1 means connected, so log in. State 2 reports connecting; any other state
                // marks the user logged out and reports status 0 without a network or status 3
                // with one. Every state other than 1 clears operationWhenLogin so a reconnect
                // repeats the post-login setup.
                if (state == 1) {
                    userLogin();
                } else {
                    operationWhenLogin = false;
                    if (state == 2) {
                        SMEListenerManager.getInstance().onSMEStatus(1, "SME_STATUS_CONNECTING");
                    } else {
                        SMERuntime.setUserLogined(false);
                        if (!NetUtils.isNetworkConnected(SMERuntime.getAppContext())) {
                            SMEListenerManager.getInstance().onSMEStatus(0, "SME_STATUS_NET_ERR");
                        } else {
                            SMEListenerManager.getInstance().onSMEStatus(3, "SME_STATUS_CONNECT_FAILED");
                        }
                    }
                }
            }
        });

        // Registering the listener before init means state changes raised during init and connect
        // already reach it.
        SLCClient.init(SMERuntime.getAppContext(), SMERuntime.getAppId(), SMERuntime.getDeviceId());
        // If the client is not yet connected this only starts a connection; the login then happens
        // from the state listener once state 1 arrives.
        userLoginRetry(isForce);
    }

    /**
     * Takes one step from the current state: connect if the client is not connected, log in if not
     * logged in or if isForce, otherwise report success straight to the init listener. Every error
     * path in this class calls it with isForce true.
     */
    private void userLoginRetry(boolean isForce) {
        boolean isSLCConnected = SLCClient.getState() == 1;

        boolean isLogin = SMERuntime.isLogined();
        Logger.info(TAG, "userLoginRetry" +
                "\nisLogin=" + isLogin +
                "\nisSLCConnected=" + isSLCConnected +
                "\nmInitListener=" + mInitListener);
        if (!isSLCConnected) {
            SLCClient.connect(SMERuntime.getAppContext());
        } else {
            // With isForce a logged-in user logs in again; userLogin's own guard drops the call if
            // a login is already in flight.
            if (!isLogin || isForce) {
                userLogin();
            } else {
                if (isLogin && mInitListener != null) {
                    mInitListener.onInitSuccess();
                }
            }
        }
    }

    /**
     * Sends one login request with the stored user id and token and handles the reply on SLC's
     * callback, and reports a login stats event in the background. Returns at once when
     * credentials are missing or another login is pending.
     */
    private void userLogin() {
        Logger.debug(TAG, "userLogin.isLogining=" + isLogining);
        if (TextUtils.isEmpty(SMERuntime.getUserId()) || TextUtils.isEmpty(SMERuntime.getUserToken())) {
            //这里是当前用户还没完成user id的登录初始化流程，暂不向slc请求登录
            return;
        }

        // Check and set happen under the monitor so two threads cannot both start a login; only
        // the reply clears the flag.
        synchronized (this) {
            if (isLogining) {//正在登录中
                return;
            }

            isLogining = true;
        }
        SLCClient.login(SMERuntime.getAppContext(), SMERuntime.getUserId(), SMERuntime.getUserToken(), new SLCCallback() {
            @Override
            public void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad) {
                printSLCCallbackValues("userLogin.onCallBack", "sme_login_result", errorCode, errorMsg,
                        businessId, businessCmd, requestId, payLoad);

                // Cleared before anything else so any later userLogin call, from this thread or
                // another, can proceed.
                isLogining = false;
                if (errorCode == SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode()) {
                    if (mInitListener != null) {
                        mInitListener.onInitSuccess();
                    }
                    SMERuntime.setUserLogined(true);
                    // Push registration and the session pull run once per connection: the flag
                    // stays true until initSLC or a non-connected state clears it, so a forced
                    // re-login on a live connection does neither again.
                    if (!operationWhenLogin) {
                        operationWhenLogin = true;
                        registerSLCPushMsg();
                        pullSessionsFromServer();
                    }
                    SMEListenerManager.getInstance().onSMEStatus(2, "SME_STATUS_CONNECTED");
                } else {
                    if (mInitListener != null) {
                        mInitListener.onInitError(errorCode, errorMsg);
                    }
                    SMERuntime.setUserLogined(false);
                    // Failure status depends on connectivity when the reply arrives: no network
                    // gives status 0, otherwise status 3.
                    if (!NetUtils.isNetworkConnected(SMERuntime.getAppContext())) {
                        SMEListenerManager.getInstance().onSMEStatus(0, "SME_STATUS_NET_ERR");
                    } else {
                        SMEListenerManager.getInstance().onSMEStatus(3, "SME_STATUS_CONNECT_FAILED");
                    }
                }
            }
        });

        //report user login
        try {
            // Any Throwable from scheduling the stats task is logged, so login handling is not
            // affected.
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", SMERuntime.getUserId());
                    StatsReporter.onEvent(SMERuntime.getAppContext(), "sme_login", map);
                }
            });
        } catch (Throwable e) {
            Logger.debug(TAG, e);
        }
    }

    /**
     * register push
     */
    private void registerSLCPushMsg() {
        Logger.debug(TAG, "registerSLCPushMsg......");
        // Subscribes this object to frames with biz id 2 and command PUSH_MSG; onCallBack still
        // checks both before handling a frame.
        SLCRequestBuilder requestBuilder = SLCRequestBuilder.newBuilder().setBizId(2L).setBizCmd("PUSH_MSG");
        SLCClient.registerPush(SMERuntime.getAppContext(), requestBuilder, this);
    }

    //登录成功之后，由客户端向服务器主动拉取会话
    private void pullSessionsFromServer() {
        // Fixed at 20 and reused as the message page size for every session kept from the result.
        final int pageSize = 20;
        Logger.info(TAG, "pullSessionsFromServer>>>size=" + pageSize);
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Two-way request: the reply arrives in the callback below and is passed on
                // together with the page size.
                SLCRequestBuilder requestBuilder = SLCRequestBuilder.newBuilder()
                        .setBizId(2L).setBizCmd("PULL_CHAT")
                        .setOneWay(false).setPayload(SMECmdFactory.wrapperCmdPullSession(pageSize).toByteArray());

                SLCClient.request(SMERuntime.getAppContext(), requestBuilder, new SLCCallback() {
                    @Override
                    public void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad) {
                        onPullSessionsResult(errorCode, errorMsg, businessId, businessCmd, requestId, payLoad, pageSize);
                    }
                });
            }
        });
    }

    /**
     * Handles the PULL_CHAT reply: on success, builds a local session from each item's last
     * message, stores and announces them as one batch, and pulls recent messages for each.
     * Transport errors and parse failures end after logging.
     */
    private void onPullSessionsResult(final int errorCode, final String errorMsg, long businessId, final String businessCmd,
                                      String requestId, final byte[] payLoad, final int pageSize) {
        printSLCCallbackValues("onPullSessionsResult", "sme_session_pull",
                errorCode, errorMsg, businessId, businessCmd, requestId, payLoad);

        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // A transport failure drops the reply; no retry is scheduled here.
                if (errorCode != SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode()) {
                    return;
                }
                try {
                    SMEProto.PullSessionResult pullSessionResult = SMEProto.PullSessionResult.parseFrom(payLoad);
                    if (pullSessionResult == null) {
                        Logger.error(TAG, "onPullSessionsResult is null");
                        return;
                    }

                    // Server code 40003 forces a new login and discards this result.
                    if (pullSessionResult.getEc() == 40003) {//login again
                        SMECmdManager.getInstance().userLoginRetry(true);
                        return;
                    }

                    List<SMEProto.SessionItem> sessionItems = pullSessionResult.getSessionItemsList();
                    if (sessionItems == null || sessionItems.size() <= 0) {
                        Logger.info(TAG, "onPullSessionsResult session item list is null");
                        // An empty page with hasMore set issues another pullSessionsFromServer
                        // with the same page size.
                        if (pullSessionResult.getHasMore()) {
                            pullSessionsFromServer();
                        }
                        return;
                    }

                    SMEProto.Msg msgProto;
                    SMEMsg msg;
                    SMESession mSession;
                    List<SMESession> pullSessions = null;
                    // Items whose last message is missing or fails conversion are skipped; each
                    // remaining one yields at most one session.
                    for (SMEProto.SessionItem sessionItem : sessionItems) {
                        msgProto = sessionItem.getLastMsg();
                        if (msgProto == null) {
                            Logger.info(TAG, "onPullSessionsResult session item last msg is null");
                            continue;
                        }
                        msg = SMEMsg.msgProtoToLocal(msgProto);
                        if (msg == null) {
                            Logger.info(TAG, "onPullSessionsResult session item last msg 2 sme msg is null");
                            continue;
                        }
                        Logger.info(TAG, "onPullSessionsResult session msg =" + msg.toString());
                        //这里是服务器主动下发会话的，所以取消息内容，消息类型等均用msg里的值，未读数再取会话自带的
                        mSession = SMESessionUtils.getSessionByMsg(msg);
                        // Items that getSessionByMsg cannot map to a session are skipped and
                        // trigger no message pull.
                        if (mSession != null) {//当能获取会话时
                            //先获取本地数据库的对应session
                            SMESession smeSessionStatus = SMESessionUtils.buildSmeSessionByDbSession(
                                    SMESessionManager.getInstance().getSessionById(mSession.getSessionsId()));
                            // Unread is the sum of the server's count for the item, the count
                            // already on the message-derived session, and the stored session's
                            // count when one exists. Example: server 3, derived 1, stored 2 gives
                            // 6.
                            int unreadCount = sessionItem.getUnreadMsgCount()
                                    + mSession.getUnreadCount();//自己拼接上服务器返回的未读数和session结构中带的未读数
                            if (smeSessionStatus != null) {
                                unreadCount += smeSessionStatus.getUnreadCount();//return db plus unread count
                            }
                            mSession.setUnreadCount(unreadCount);
                            Logger.info(TAG, "onPullSessionsResult mSession.setUnreadCount =" + mSession.getUnreadCount());

                            if (pullSessions == null) {
                                pullSessions = new ArrayList<>();
                            }
                            // Each kept session also fires a PULL_MSG with direction 1 from the
                            // last message id; a non-numeric id throws there, and the outer catch
                            // then skips the remaining items and the store step.
                            pullSessions.add(mSession);
                            //pull the latest msgs of this session
                            pullMsgFromServer(1, Long.parseLong(msgProto.getMsgId()),
                                    pageSize, sessionItem.getSessionId());
                        }
                    }

                    // Storing and notifying happen once for the whole batch, and only when at
                    // least one session was kept.
                    if (pullSessions == null || pullSessions.size() <= 0) {
                        Logger.info(TAG, "onPullSessionsResult session list null");
                        return;
                    }

                    //记录到数据库
                    SMESessionManager.getInstance().updateSessions(pullSessions);
                    //通知会话更新
                    SMEListenerManager.getInstance().onSessionUpdate(pullSessions);

                } catch (Exception e) {
                    Logger.debug(TAG, e);
                }
            }
        });
    }

    /***********************************************************************************************************
     * send msg
     ***********************************************************************************************************/
    public void sendMsgToServer(final SMEMsg msg) {
        // Builds a two-way USER_SEND_MSG request whose payload is the message wrapped by
        // SMECmdFactory; onSendMsgResult handles the outcome.
        SLCRequestBuilder requestBuilder = SLCRequestBuilder.newBuilder().setBizId(2L)
                .setBizCmd("USER_SEND_MSG")
                .setOneWay(false).setPayload(SMECmdFactory.wrapperCmdSend(msg).toByteArray());

        SLCClient.request(SMERuntime.getAppContext(), requestBuilder, new SLCCallback() {
            @Override
            public void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad) {
                onSendMsgResult(errorCode, errorMsg, businessId, businessCmd, requestId, payLoad, msg);
            }
        });
    }

    /**
     * Settles one send: on success stores the message as SENT with the server's time and id and
     * refreshes its session; on any failure stores it as FAILED and reports an error code.
     * Transport and server errors reach the same failure tail.
     */
    private void onSendMsgResult(final int errorCode, final String errorMsg, final long businessId, final String businessCmd, final String requestId, final byte[] payLoad, final SMEMsg msg) {
        printSLCCallbackValues("onSendMsgResult", "sme_msg_send_result",
                errorCode, errorMsg, businessId, businessCmd, requestId, payLoad);

        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Defaults come from the transport error; they are replaced by the server's ec and
                // em once the payload parses, so a parse failure reports the transport values.
                int errCode = SMECmdErrorInfoMaker.makeSLCErrorCode(errorCode);
                String errMsg = SMECmdErrorInfoMaker.makeSLCErrorMsg(errorMsg);
                if (errorCode == SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode()) {
                    try {
                        SMEProto.UserSendMsgResult sendResult = SMEProto.UserSendMsgResult.parseFrom(payLoad);
                        errCode = SMECmdErrorInfoMaker.makeMsgSendErrorCode(sendResult.getEc());
                        errMsg = SMECmdErrorInfoMaker.makeMsgSendErrorMsg(sendResult.getEm());
                        // The server code is compared with the same success value as the transport
                        // code.
                        if (sendResult.getEc() == SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode()) {
                            //发送成功，保存消息，回调发送和更新会话
                            msg.setMsgCreateTime(sendResult.getMsgTime());
                            // A non-numeric server id throws here; the catch then falls through to
                            // the failure tail below.
                            msg.setMsgId(Long.parseLong(sendResult.getMsgId()));
                            msg.setMsgStatus(SMEMsgStatus.SENT);
                            SMEMsgManager.getInstance().updateOrInsertMsg(msg);
                            SMEListenerManager.getInstance().onMsgSendSuccess(msg, msg.getMsgLocalId(),
                                    msg.getMsgId(), SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode());
                            //更新会话，这里取出的session，需要取session的id和名字两个最重要的属性
                            //同时更新会话的消息，我发的消息一定是已读的
                            updateSessionAndNotifyByMsg(msg);
                            // This return is the only way past the failure tail.
                            return;
                        }

                        // 40003 starts a forced re-login, and this send is still marked failed
                        // below.
                        if (sendResult.getEc() == 40003) {
                            SMECmdManager.getInstance().userLoginRetry(true);
                        }
                    } catch (Exception e) {
                        Logger.debug(TAG, e);
                    }
                } else if (errorCode == SLCClientConstants.SLC_ERROR.SLC_ERR_SLCM_UNLOGIN.getErrCode()) {
                    // The transport's unlogin error also forces a re-login before the send is
                    // marked failed.
                    SMECmdManager.getInstance().userLoginRetry(true);
                }

                Logger.info("onSendMsgResult failed", msg.toString());
                msg.setMsgStatus(SMEMsgStatus.FAILED);
                SMEMsgManager.getInstance().updateOrInsertMsg(msg);
                // Listeners get the mapped code and message, from the server when its reply
                // parsed, otherwise from the transport.
                SMEListenerManager.getInstance().onMsgSendFailed(msg.getMsgLocalId(), msg.getMsgId(), errCode, errMsg);
            }
        });
    }

    /**
     * Rebuilds the session from a just-sent message and stores and announces it as a one-element
     * list on a background task; a null message is ignored.
     */
    private void updateSessionAndNotifyByMsg(final SMEMsg msg) {
        if (msg == null) {
            return;
        }

        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                SMESession mSession = SMESessionUtils.getSessionByMsg(msg);
                List<SMESession> sessions = new ArrayList<>();
                sessions.add(mSession);
                SMESessionManager.getInstance().updateSessions(sessions);
                SMEListenerManager.getInstance().onSessionUpdate(sessions);
            }
        });
    }

    /***********************************************************************************************************
     * pull msg
     ***********************************************************************************************************/
    public void pullMsgFromServer(int direction, long msgId, int size, String sessionId) {
        // Public entry for pulling one session's messages around msgId; normalizes arguments
        // before building the PullMsg proto. Direction values other than 1 or 2 become 2; a size
        // below 0 or above 20 becomes 20, while 0 passes through. Example: direction 0 and size 50
        // become direction 2 and size 20.
        Logger.info(TAG, "pullMsgFromServer>>\ndirection=" + direction + "\n, msgId=" + msgId + "\n, size=" + size
                + "\n, sessionId=" + sessionId);

        if (direction != 1 && direction != 2) {
            direction = 2;
        }
        if (size < 0 || size > 20) {
            size = 20;
        }

        SMEProto.PullMsg pullMsgProto = SMECmdFactory.wrapperMsgPullSession(direction, msgId, size, sessionId);
        pullMsgFromServer(pullMsgProto, direction, size, sessionId, true);
    }

    /**
     * Sends a prepared PULL_MSG only when the user is logged in; otherwise starts a forced login
     * and drops the request without queuing it.
     */
    private void pullMsgFromServer(@NonNull final SMEProto.PullMsg pullMsgProto, final int direction,
                                   final int size, final String sessionId, final boolean handleHasMore) {
        //setp1.检查是否已经登录
        if (!SMERuntime.isLogined()) {
            Logger.info(TAG, "pullMsgFromServer error:not login");
            userLoginRetry(true);
            return;
        }

        //setp2.请求slc拉取信息
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Two-way request; direction, size and session id travel to the reply handler
                // through the callback.
                SLCRequestBuilder requestBuilder = SLCRequestBuilder.newBuilder()
                        .setBizId(2L).setBizCmd("PULL_MSG").setOneWay(false)
                        .setPayload(pullMsgProto.toByteArray());
                SLCClient.request(SMERuntime.getAppContext(), requestBuilder, new SLCCallback() {
                    @Override
                    public void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad) {
                        onPullMsgResult(errorCode, errorMsg, businessId, businessCmd, requestId, payLoad, direction,
                                size, sessionId, handleHasMore);
                    }
                });
            }
        });
    }

    /**
     * Handles a PULL_MSG reply: only ec 200 delivers messages, which are converted without
     * touching sessions, deduplicated and stored, reported, and acknowledged. Transport errors and
     * parse failures end after logging, and 40003 forces a re-login.
     */
    private void onPullMsgResult(final int errorCode, final String errorMsg, long businessId, final String businessCmd, String requestId, final byte[] payLoad,
                                 final int direction, final int size, final String sessionId, final boolean handleHasMore) {
        printSLCCallbackValues("onPullMsgResult", "sme_msg_pull",
                errorCode, errorMsg, businessId, businessCmd, requestId, payLoad);
        //step1.check error code and data
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (errorCode != SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode()) {
                    Logger.info(TAG, "onPullMsgResult error:" + errorCode);
                    return;
                }

                try {
                    SMEProto.PullMsgResult pullMsgResult = SMEProto.PullMsgResult.parseFrom(payLoad);
                    if (pullMsgResult == null) {
                        Logger.info(TAG, "onPullMsgResult PullMsgResult is null");
                        return;
                    }

                    if (pullMsgResult.getEc() == 40003) {//pull retry with other error,login again
                        SMECmdManager.getInstance().userLoginRetry(true);
                        return;
                    }

                    // Any code other than 200 and 40003 is dropped without a log entry.
                    if (pullMsgResult.getEc() == 200) {//get msg success
                        List<SMEProto.Msg> msgList = pullMsgResult.getMsgsList();
                        if (msgList == null || msgList.size() <= 0) {
                            Logger.info(TAG, "onPullMsgResult PullMsgResult proto list is null");
                            return;
                        }

                        // isFromPull true skips session updates, so messages are only converted
                        // and tagged with sessionId.
                        List currMsgList = onMsgListProtoResult(true, msgList, sessionId);
                        if (currMsgList == null || currMsgList.size() <= 0) {
                            Logger.info(TAG, "onPullMsgResult onMsgListProtoResult list is null");
                            return;
                        }

                        //需要再处理一遍，防止直接回调用户，不检查消息重复值
                        List<SMEMsg> storedMsgList = SMEMsgManager.getInstance()
                                .handleDupMsgAndStore(currMsgList);
                        // The ack below is built from the full converted list, not from the stored
                        // list reported here.
                        if (storedMsgList != null && !storedMsgList.isEmpty()) {
                            SMEListenerManager.getInstance().onReceiveMsg(storedMsgList);
                        }

                        // Adding and sending share this object's monitor with replyMsgAckWhenPull,
                        // so no item is added while another thread drains the list.
                        synchronized (SMECmdManager.this) {
                            if (pullAckCache == null) {
                                pullAckCache = new ArrayList<>();
                            }

                            pullAckCache.add(SMECmdFactory.createAckItem(sessionId, currMsgList));
                            //replay msg ack
                            replyMsgAckWhenPull();
                        }
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, e);
                }
            }
        });
    }

    /**
     * Sends all cached pull acks as one one-way MSG_ACK and empties the cache; does nothing when
     * it is null or empty.
     */
    public synchronized void replyMsgAckWhenPull() {
        if (pullAckCache == null || pullAckCache.size() <= 0) return;

        // The ack is built from the cache before it is emptied and dropped; the next pull reply
        // allocates a new list.
        final SMEProto.AckMsg ackMsg = SMECmdFactory.wrapperCmdAck(pullAckCache);
        pullAckCache.clear();
        pullAckCache = null;
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                SLCRequestBuilder ackRequestBuilder = SLCRequestBuilder.newBuilder()
                        .setBizId(2L).setBizCmd("MSG_ACK")
                        .setOneWay(true).setPayload(ackMsg.toByteArray());
                // One-way with no callback, so a lost ack is neither detected nor retried here.
                SLCClient.request(SMERuntime.getAppContext(), ackRequestBuilder, null);
            }
        });
    }

    /***********************************************************************************************************
     * receive msg
     ***********************************************************************************************************/
    @Override
    public void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad) {
        // A null stats key means pushes are logged but not reported as stats events.
        printSLCCallbackValues("onCallBack", null, errorCode, errorMsg, businessId, businessCmd, requestId, payLoad);
        //monitor msg
        if (errorCode != SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode()
                || businessId != 2L
                || !"PUSH_MSG".equals(businessCmd)) {
            // Frames that failed, or carry another biz id or command, are ignored.
            return;
        }

        // Work leaves the SLC callback thread here; pushAckCache is filled and then sent within
        // this one task.
        pushExecutor.execute(new Runnable() {
            @Override
            public void run() {
                //step2.parse msg proto
                try {
                    SMEProto.PushMsg pushMsg = SMEProto.PushMsg.parseFrom(payLoad);
                    if (pushMsg == null) {
                        Logger.info(TAG, "onCallBack push msg is null");
                        return;
                    }
                    List<SMEProto.PushMsgItem> items = pushMsg.getItemsList();
                    if (items == null || items.size() <= 0) {
                        Logger.info(TAG, "onCallBack push msg item list is null");
                        return;
                    }

                    List currMsgList;
                    // Each item names one session; its messages are converted with session updates
                    // on, deduplicated, stored, reported, and queued for ack under that session
                    // id.
                    for (SMEProto.PushMsgItem item : items) {
                        if (item == null) {
                            continue;
                        }
                        List<SMEProto.Msg> pushMsgList = item.getMsgsList();
                        currMsgList = onMsgListProtoResult(false, pushMsgList, item.getSessionId());
                        // An item with no convertible messages adds no ack entry.
                        if (currMsgList == null) {
                            Logger.error(TAG, "onPushCallBack msgList is null");
                            continue;
                        }

                        List<SMEMsg> storedMsgList = SMEMsgManager.getInstance()
                                .handleDupMsgAndStore(currMsgList);
                        //回调给用户，只需要回调去重后的消息
                        if (storedMsgList != null && !storedMsgList.isEmpty()) {
                            SMEListenerManager.getInstance().onReceiveMsg(storedMsgList);
                        }

                        final String sessionId = item.getSessionId();
                        if (pushAckCache == null) {
                            pushAckCache = new ArrayList<>();
                        }

                        // One ack item per session item; all of them leave together after the loop
                        // in a single MSG_ACK.
                        pushAckCache.add(SMECmdFactory.createAckItem(sessionId, currMsgList));
                    }

                    //replay msg ack
                    replyMsgAckWhenPush();
                } catch (Exception e) {
                    // An exception from any item abandons the rest of the frame; ack items already
                    // cached stay for the next replyMsgAckWhenPush.
                    Logger.debug(TAG, e);
                }
            }
        });
    }

    /**
     * Converts a batch of protos for one session into local messages, forcing each one's session
     * id to the given value. For pushes it also builds one updated session and stores and
     * announces it before returning; pulls skip that. Returns null when the input is empty or no
     * message converts.
     */
    @Nullable
    private List<SMEMsg> onMsgListProtoResult(final boolean isFromPull, final List<SMEProto.Msg> result, final String sessionId) {
        if (result == null || result.size() <= 0) {
            return null;
        }

        Logger.debug(TAG, "onMsgListProtoResult fromPull=" + isFromPull + ", result=" + result + ", sessionId=" + sessionId);
        SMEProto.Msg msgProto;
        SMEMsg msg;
        List<SMEMsg> currMsgList = null;
        final List<SMESession> sessionList = new ArrayList<>();
        // Keyed by session id; every message uses the same sessionId argument, so it holds at most
        // one entry.
        final Map<String, SMESession> sessionMap = new HashMap<>();
        //当在线拉取主动请求服务器拉取时，不需要更新会话，直接回调给上层
        //当用户通知的会话不包含该会话时，需要更新缓存和数据库，然后主动回调
        //考虑到可能一次拉取的为同一个会话的两条及以上的消息，这里会缓存中间的值，并只记录最新的值发送出去
        for (SMEProto.Msg aResult : result) {
            msgProto = aResult;
            if (msgProto == null) {
                Logger.info(TAG, "onMsgListProtoResult msg proto is null");
                continue;
            }

            try {
                // Each message is converted inside its own try, so one bad proto only skips that
                // message.
                msg = SMEMsg.msgProtoToLocal(msgProto);
                if (msg == null) {
                    continue;
                }
                Logger.info(TAG, "receive push msg:" + msg.toString());

                // The given session id overrides whatever the converted message carried.
                msg.setSessionId(sessionId);
                if (currMsgList == null) {
                    currMsgList = new ArrayList<>();
                }
                currMsgList.add(msg);

                if (!isFromPull) {//这里需要更新会话
                    // Later messages replace the cached session only when their id is higher.
                    // Example: ids 5, 7, 6 give an entry from 5 with unread 1, then 7 replaces it
                    // with unread 2, and 6 is skipped, so the count ends at 2 plus any stored
                    // unread added for 5.
                    if (sessionMap.containsKey(sessionId)) {//如果该会话中有未更新的，需要判断缓存中的数值
                        long msgId = sessionMap.get(sessionId).getMsgId();
                        Logger.debug(TAG, "onMsgListProtoResult sessionMap.containsKey(sessionId) session msgId=" +
                                msgId);
                        Logger.debug(TAG, "onMsgListProtoResult new msgId=" + msg.getMsgId());
                        if (msgId < msg.getMsgId()) {
                            hotSessionUpdate(sessionId, msg, sessionMap);
                        }
                    } else {
                        hotSessionUpdate(sessionId, msg, sessionMap);
                    }
                }
            } catch (Exception e) {
                Logger.info(TAG, "onMsgListProtoResult", e);
            }
        }

        if (sessionMap.size() > 0 && !isFromPull) {
            //notify out that these sessions have updated
            for (Map.Entry<String, SMESession> item :
                    sessionMap.entrySet()) {
                sessionList.add(item.getValue());
            }
        }

        //update session to user, before the next push reads the stored session
        if (sessionList.size() > 0) {
            //这里不用保证是主动拉取，因为只缓存push的会话
            SMESessionManager.getInstance().updateSessions(sessionList);
            Logger.debug(TAG, "updateSessions to user, sessionList=" + sessionList);
            SMEListenerManager.getInstance().onSessionUpdate(sessionList);
        }

        // Holds every converted message, including ones that did not advance the session.
        return currMsgList;
    }

    /**
     * Builds the session for one pushed message and puts it in sessionMap with its unread count,
     * replacing any earlier entry for the batch. A message with null or empty content leaves the
     * map unchanged, so it neither updates the session nor counts as unread.
     */
    private void hotSessionUpdate(String sessionId, SMEMsg msg, Map<String, SMESession> sessionMap) {
        Logger.debug(TAG, "hotSessionUpdate>>sessionId=" + sessionId);
        if (msg == null || msg.getMsgContent() == null || TextUtils.isEmpty(msg.getMsgContent())) {
            return;
        }

        SMESession mSession = SMESessionUtils.getSessionByMsg(msg);
        Logger.debug(TAG, "hotSessionUpdate>>mSession=" + mSession.toString());
        // A new entry starts at one unread. An entry already cached for this batch adds one to
        // its cached count.
        int unReadCount = 1;

        // add to the cached session's unread count
        SMESession cachedSession = sessionMap.get(sessionId);
        if (cachedSession != null) {
            unReadCount += cachedSession.getUnreadCount();
        }

        // A failed stored-session lookup is logged and treated as no stored session.
        SMESession dbSession = null;
        try {
            dbSession = SMESessionUtils.buildSmeSessionByDbSession(SMESessionManager.getInstance()
                    .getSessionById(sessionId));
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }

        //与数据库中的会话比较消息的新旧值
        if (cachedSession == null && dbSession != null && dbSession.getMsgId() < msg.getMsgId()) {
            // The stored unread is added only when nothing is cached yet for the batch and the
            // stored session is older, so it is counted once. Example: stored unread 4 at id 10
            // with incoming id 12 gives 5; incoming id 9 gives 1.
            unReadCount += dbSession.getUnreadCount();
        }

        mSession.setUnreadCount(unReadCount);
        // Replacing the entry means the session announced later is built from the newest message
        // that passed the checks.
        sessionMap.put(sessionId, mSession);
    }

    /**
     * Sends the cached push acks as one one-way MSG_ACK and empties the cache; does nothing when
     * it is null or empty. onCallBack calls it from the push thread that fills the cache.
     */
    public void replyMsgAckWhenPush() {
        if (pushAckCache == null || pushAckCache.size() <= 0) return;

        final SMEProto.AckMsg ackMsg = SMECmdFactory.wrapperCmdAck(pushAckCache);
        pushAckCache.clear();
        pushAckCache = null;

        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                SLCRequestBuilder ackRequestBuilder = SLCRequestBuilder.newBuilder()
                        .setBizId(2L).setBizCmd("MSG_ACK")
                        .setOneWay(true).setPayload(ackMsg.toByteArray());
                SLCClient.request(SMERuntime.getAppContext(), ackRequestBuilder, null);
            }
        });
    }

    /**
     * Logs the callback fields with the payload length, 0 for null, and when statsKey is non-empty
     * reports error code, message, biz id and command as a stats event under that key on a
     * background task.
     */
    private void printSLCCallbackValues(String desc, final String statsKey, final int errorCode, final String errorMsg, final long businessId, final String businessCmd, String requestId, byte[] payLoad) {
        Logger.info(TAG, desc
                + "\nerrorCode=" + errorCode
                + "\n, errorMsg=" + errorMsg
                + "\n, bizId=" + businessId
                + "\n, bizCmd=" + businessCmd
                + "\n, callId=" + requestId
                + "\n, dataLen=" + (payLoad != null ? payLoad.length : 0));

        // Callers pass null to log only, as onCallBack does for pushes.
        if (TextUtils.isEmpty(statsKey)) return;
        //report slc call back
        try {
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("errcode", String.valueOf(errorCode));
                    map.put("errmsg", errorMsg);
                    map.put("bizId", String.valueOf(businessId));
                    map.put("bizCmd", businessCmd);
                    StatsReporter.onEvent(SMERuntime.getAppContext(), statsKey, map);
                }
            });
        } catch (Throwable e) {
            Logger.debug(TAG, e);
        }
    }
}
