/*
 * Keeps one shared record of the live room this client has created or entered, and links it to the
 * chat channel and session managers. Login and the room methods change only local flags and room
 * fields. connectIM builds a Session with this object as every listener, registers it under the
 * stream id and connects the channel; the channel's connect callback then enters the room and sets
 * the camera. Incoming comment, like, notice, audit and payment events go to the delegate.
 * Link-mic and PK requests are tracked with two integer states and main-thread timeout tasks that
 * reset them.
 */
package com.talnero.full_live.model.impl.room.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.BoostListener;
import com.lenovo.anyshare.ChannelChangeCallback;
import com.lenovo.anyshare.ChatListener;
import com.lenovo.anyshare.KickListener;
import com.lenovo.anyshare.ChatManager;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.GiftListener;
import com.lenovo.anyshare.LikeListener;
import com.lenovo.anyshare.PkListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.RoomSessionListener;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.LiveSessionManager;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LiveRTCount;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.base.TXCallback;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.model.impl.base.TXRoomInfoListCallback;
import com.talnero.full_live.model.impl.base.TXUserListCallback;
import com.talnero.full_live.model.impl.room.IRoomServiceDelegate;
import com.talnero.full_live.model.impl.room.ITXRoomService;

import im.IMError;
import im.SessionRepeatException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A singleton: the constructor is private and getInstance creates the only instance. Every caller
 * therefore shares the same room fields, session, request states and pending timeout tasks.
 */
public class TXRoomService implements BoostListener, ChatListener, KickListener, GiftListener, LikeListener, PkListener, RoomSessionListener, ITXRoomService {
    private static final String TAG = "TXRoomService";
    /**
     * Replaced on each connectIM and null before the first one. onLikeReceive and onRTDataUpdate
     * write counts into it, and they arrive through the listeners registered on this session.
     */
    public Session mSession;
    private boolean mIsLogin;
    private boolean mIsEnterRoom;
    private IRoomServiceDelegate mDelegate;
    /**
     * Null until cleanStatus first runs. connectIM, onChannelConnect and an owner's updateStreamId
     * read or write its fields, so createRoom or enterRoom must come first.
     */
    private TXRoomInfo mTXRoomInfo;
    private List<IMAnchorInfo> mAnchorList;
    private IMAnchorInfo mMySelfIMInfo;
    private Context mContext;
    /**
     * Read only in onChannelConnect, so a change takes effect at the next channel connect.
     */
    private boolean mCloseCamera = false;
    /**
     * Held from connectIM until the channel connect result arrives, then answered once and
     * cleared. A second connectIM before then replaces it, and the earlier callback is never
     * answered.
     */
    private TXCallback connectIMCallback;

    /**
     * Registered with ChannelManager by connectIM and removed by exitRoom and destroyRoom. Its
     * methods run whenever the channel drops or connects.
     */
    private ChannelChangeCallback channelChangeCallback = new ChannelChangeCallback() {
        @Override
        public void onChannelLose(boolean muted) {
            super.onChannelLose(muted);
            // Marks the current session invalid on any loss, whether or not the muted flag is set.
            mSession.setValid(false);
            if (muted) {
                // Posted through the main-looper handler so the toast is shown on the main thread.
                // Any changeRoomStatus(0) or cleanStatus that runs before it removes this task
                // too.
                mTimeoutHandler.post(()->ToastUtils.show("Live IM connection lost...",Toast.LENGTH_SHORT));
            }
        }

        @Override
        public void onChannelConnect() {
            // Reads roomId and streamId when the connect happens, not when connectIM ran. A room
            // change in between uses the newer values.
            ChatManager.getInstance().enterRoom(mTXRoomInfo.roomId, mTXRoomInfo.streamId,
                    new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                            if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                                // The camera is opened unless closeCamera(true) was called. The
                                // pending connect callback gets 0 on result and -1 on error, and
                                // is cleared in both cases. A non-success code from enterRoom, or
                                // an enterRoom error, answers it with -1 and clears it.
                                ChatManager.getInstance().setCameraOpen(!mCloseCamera,
                                        new ApiResultCallback() {
                                            @Override
                                            public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                                                if (connectIMCallback != null) connectIMCallback.onCallback(0, "success");
                                                connectIMCallback = null;
                                            }

                                            @Override
                                            public void onError(ApiKey apiKey, int requestId, IMError imError) {
                                                if (connectIMCallback != null) connectIMCallback.onCallback(-1, "fail");
                                                connectIMCallback = null;
                                            }
                                        });
                            } else {
                                if (connectIMCallback != null) connectIMCallback.onCallback(-1, "fail");
                                connectIMCallback = null;
                            }
                        }

                        @Override
                        public void onError(ApiKey apiKey, int requestId, IMError imError) {
                            if (connectIMCallback != null) connectIMCallback.onCallback(-1, "fail");
                            connectIMCallback = null;
                        }
                    }
            );
        }
    };

    /**
     * Starts as (null, null), so every check of .second before removeCallbacks works before any
     * request has been made.
     */
    private Pair<String, Runnable> mTimeoutRunnablePair = new Pair<String, Runnable>(null, null); // 连麦、PK请求超时任务

    //房主信息
    private IMAnchorInfo mOwnerIMInfo;

    //IM状态
    private int mInternalStatus = 0;

    /**
     * The room mode, copied into mTXRoomInfo.roomStatus by updateRoomType. createRoom sets 1.
     * handleAnchorEnter sets 3 for the PK anchor and 2 for any other anchor; requestRoomPK's
     * messages call these link-mic and PK.
     */
    private int mCurrentRoomStatus;

    //房间PK对象
    private IMAnchorInfo mPKingIMAnchorInfo;

    //连麦请求回调
    private Pair<String, TXCallback> mLinkMicReqPair;

    //PK请求回调
    private Pair<String, TXCallback> mPKReqPair;

    //PK房间信息
    private int mPKingRoomId;

    /**
     * Bound to the main looper, so the 15-second request timeouts, the 3-second PK check and the
     * toast all run on the main thread.
     */
    private Handler mTimeoutHandler;

    private static TXRoomService sInstance = null;
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized TXRoomService getInstance() {
        if (sInstance == null) {
            sInstance = new TXRoomService();
        }
        return sInstance;
    }
    /**
     * mTXRoomInfo is not created here; cleanStatus creates it later.
     */
    private TXRoomService() {
        mAnchorList = new ArrayList<>();
        mMySelfIMInfo = new IMAnchorInfo();

        mCurrentRoomStatus = 0;
        mOwnerIMInfo = new IMAnchorInfo();

        mTimeoutHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Drops every pending timeout and toast task but leaves the room and login state as they are.
     */
    public void destroy() {
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setDelegate(IRoomServiceDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Purely local: sets the login flag, records the user id and answers success synchronously,
     * without contacting any server.
     */
    @Override
    public void login(int sdkAppID, String userID, String userSig, TXCallback callback) {
        mIsLogin = true;
        mMySelfIMInfo.userId = userID;
        Logger.info(TAG, "login im success.");
        if (callback != null) {
            callback.onCallback(0, "login im success.");
        }
    }

    @Override
    public void logout(TXCallback callback) {
        if (!isLogin()) {
            Logger.error(TAG, "start logout fail, not login yet.");
            if (callback != null) {
                callback.onCallback(-1, "start logout fail, not login yet.");
            }
            return;
        }
        if (isEnterRoom()) {
            Logger.error(TAG, "start logout fail, you are in room:" + mTXRoomInfo.roomId + ", please exit room before logout.");
            if (callback != null) {
                callback.onCallback(-1, "start logout fail, you are in room:" + mTXRoomInfo.roomId + ", please exit room before logout.");
            }
            return;
        }
        mMySelfIMInfo.clean();
        Logger.info(TAG, "logout im success.");
        if (callback != null) {
            callback.onCallback(0, "login im success.");
        }
    }

    @Override
    public void createRoom(int roomId, String roomName, String liveUrl, String coverUrl, TXCallback callback) {
        // The in-room check comes first. Because isEnterRoom also requires login, a logged-out
        // caller passes it and is then stopped by the login check.
        if (isEnterRoom()) {
            Logger.error(TAG, "you have been in room:" + mTXRoomInfo.roomId + " can't create another room:" + roomId);
            if (callback != null) {
                callback.onCallback(-1, "you have been in room:" + mTXRoomInfo.roomId + " can't create another room:" + roomId);
            }
            return;
        }
        if (!isLogin()) {
            Logger.error(TAG, "not log yet, create room fail.");
            if (callback != null) {
                callback.onCallback(-1, "not log yet, create room fail.");
            }
            return;
        }
        // cleanStatus must run before the fields are set. It builds a fresh mTXRoomInfo, so the
        // writes below do not hit null, and it resets mIsEnterRoom, so the flag is set again
        // afterwards.
        cleanStatus();
        mIsEnterRoom = true;
        mCurrentRoomStatus = 1;

        // The owner info copies the self id and name. isOwner then compares the two through
        // IMAnchorInfo.equals.
        mOwnerIMInfo.userId = mMySelfIMInfo.userId;
        mOwnerIMInfo.streamId = liveUrl;
        mOwnerIMInfo.name = mMySelfIMInfo.name;

        mTXRoomInfo.roomStatus = mCurrentRoomStatus;
        mTXRoomInfo.roomId = roomId;
        mTXRoomInfo.roomName = roomName;
        mTXRoomInfo.ownerId = mMySelfIMInfo.userId;
        mTXRoomInfo.ownerName = mMySelfIMInfo.name;
        mTXRoomInfo.streamId = liveUrl;
        mTXRoomInfo.memberCount = 1;
        // The anchor list holds only self after creation, so exchangeStreamId finds just this user
        // until more entries are added.
        mAnchorList.add(mMySelfIMInfo);
        if (callback != null) {
            callback.onCallback(0, "create room success.");
        }

        // The delegate is notified after the caller's callback, with the same mTXRoomInfo
        // instance.
        if (mDelegate != null) {
            mDelegate.onRoomInfoChange(mTXRoomInfo);
        }
    }

    //连接到直播间
    @Override
    public void connectIM(TXCallback callback) {
        // Every listener points at this object. Events therefore go through the forwarding methods
        // below, which drop them when no delegate is set.
        try {
            connectIMCallback = callback;
            mSession = new Session();
            mSession.setRoomId(mTXRoomInfo.roomId);
            mSession.setStreamId(mTXRoomInfo.streamId);
            mSession.setTitle(mTXRoomInfo.ownerId);
            mSession.addSessionListener(this);
            mSession.addChatListener(this);
            mSession.addGiftListener(this);
            mSession.addLikeListener(this);
            mSession.addKickListener(this);
            mSession.addBoostListener(this);
            mSession.addPkListener(this);

            // The session is keyed by stream id, so mTXRoomInfo.streamId must already be set
            // (createRoom or updateStreamId) before connecting. If this throws
            // SessionRepeatException, the channel callback below is never added, and the catch
            // answers connectIMCallback with -1.
            LiveSessionManager.getInstance().addSession(mTXRoomInfo.streamId, mSession);
            // The channel callback is removed and then added again. A repeated connectIM therefore
            // keeps a single registration, provided removeCallback drops the earlier one.
            ChannelManager.instance.connect();
            ChannelManager.instance.removeCallback(channelChangeCallback);
            ChannelManager.instance.addCallback(channelChangeCallback);
        } catch (SessionRepeatException e) {
            e.printStackTrace();
            // The new session is marked invalid and the pending callback is answered here, because
            // the channel's connect callback was never registered.
            mSession.setValid(false);
            if (connectIMCallback != null) connectIMCallback.onCallback(-1, "fail");
            connectIMCallback = null;
        }
    }

    @Override
    public void closeCamera(boolean close) {
        mCloseCamera = close;
    }

    /**
     * There is no login or in-room check, so this runs and reports success in any state.
     * cleanStatus then resets every room, PK and request field.
     */
    @Override
    public void destroyRoom(TXCallback callback) {
        // The channel callback is removed here, as in exitRoom.
        // The anchor leaves the room on the channel, as LiveSessionManager.clear does.
        if (mSession != null) {
            LiveSessionManager.getInstance().detach(mSession);
        }
        ChannelManager.instance.removeCallback(channelChangeCallback);
        cleanStatus();
        Log.i(TAG, "destroy room success.");

        if (callback != null) {
            callback.onCallback(0, "destroy room success.");
        }
        // The camera flag is reset only after the callback, so the next connect opens the camera
        // unless closeCamera(true) is called again.
        mCloseCamera = false;
    }

    /**
     * Purely local, with no server call. It resets all room state and records the room id. If the
     * user is not logged in, isEnterRoom stays false even though mIsEnterRoom is set.
     */
    @Override
    public void enterRoom(int roomId, TXCallback callback) {
        if (isEnterRoom()) {
            Logger.warn(TAG, "you have been in room:" + mTXRoomInfo.roomId + ", can't enter another room:" + roomId);
            if (callback != null) {
                callback.onCallback(-1, "you have been in room:" + mTXRoomInfo.roomId + ", can't enter another room:" + roomId);
            }
            return;
        }
        List<Integer> roomIds = new ArrayList<>(Arrays.asList(roomId));
        cleanStatus();
        Log.i(TAG, "enter room success. roomId: " + roomId);
        mTXRoomInfo.roomId = roomId;
        mIsEnterRoom = true;
        mTXRoomInfo.roomId = roomId;
        if (callback != null) {
            callback.onCallback(0, "destroy room success.");
        }
    }

    /**
     * Removes the channel callback and resets local state, but leaves mSession attached in
     * LiveSessionManager.
     */
    @Override
    public void exitRoom(TXCallback callback) {
        if (!isEnterRoom()) {
            Logger.warn(TAG, "not enter room yet, can't exit room.");
            if (callback != null) {
                callback.onCallback(-1, "not enter room yet, can't exit room.");
            }
            return;
        }
        ChannelManager.instance.removeCallback(channelChangeCallback);
        cleanStatus();

        if (callback != null) {
            callback.onCallback(0, "exit room success.");
        }
    }

    /**
     * Always answers 0 with a null list, whatever ids are passed.
     */
    @Override
    public void getRoomInfos(List<Integer> roomIds, TXRoomInfoListCallback callback) {
        if (callback != null) {
            callback.onCallback(0, "get room info success", null);
        }
    }

    /**
     * The self stream id is always updated. The owner's and room's stream id change only when
     * isOwner holds, and that room value is the key connectIM uses.
     */
    @Override
    public void updateStreamId(String streamId, TXCallback callback) {
        mMySelfIMInfo.streamId = streamId;
        if (isOwner()) {
            mOwnerIMInfo.streamId = streamId;
            mTXRoomInfo.streamId = streamId;
        }
        if (callback != null) {
            callback.onCallback(0, "update stream id success.");
        }
    }

    /**
     * The like count is added to the session user count only when a delegate is set. For example,
     * a user count of 10 and a message with 3 likes give 13.
     */
    @Override
    public void onLikeReceive(LikeLiveMsg likeMsg, MsgStyle msgStyle) {
        if (likeMsg != null && mDelegate != null) {
            mDelegate.onLikeReceive(likeMsg, msgStyle);
            this.mSession.setUserCount(this.mSession.getUserCount() + likeMsg.getLikeCount());
        }
    }

    /**
     * Errors with a notice type come from the session listeners.
     */
    @Override
    public void onError(NoticeType noticeType, IMError error) {
        if (error != null && mDelegate != null) {
            mDelegate.onError(noticeType, error);
        }
    }

    /**
     * Not an interface override. It forwards errors keyed by ApiKey in the same way.
     */
    public void onError(ApiKey apiKey, IMError error) {
        if (error != null && mDelegate != null) {
            mDelegate.onError(apiKey, error);
        }
    }

    @Override
    public void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle style) {
        if (comments != null && mDelegate != null) {
            mDelegate.onCommentReceived(comments, style);
        }
    }

    @Override
    public void onInformReceived(InformNews informs, MsgStyle style) {
        if (informs != null && mDelegate != null) {
            mDelegate.onInformReceived(informs, style);
        }
    }

    /**
     * When a real-time count is present, the audience count becomes the session maximum and the
     * like count becomes the user count. This overwrites anything onLikeReceive added.
     */
    @Override
    public void onRTDataUpdate(IORoomNotice update, boolean isEnterOrQuit, MsgStyle style) {
        if (update != null && mDelegate != null) {
            mDelegate.onRTDataUpdate(update, isEnterOrQuit, style);
            if (update.hasRtCount()) {
                LiveRTCount count = update.getRtCount();
                mSession.setMaxUserCount(count.getAudienceCount());
                mSession.setUserCount(count.getLikeCount());
            }
        }
    }

    @Override
    public void onReceiveAudienceStatusChange(LinkerNotice linkerNotice, MsgStyle style) {
        if (linkerNotice != null && mDelegate != null) {
            mDelegate.onReceiveAudienceStatusChange(linkerNotice, style);
        }
    }

    @Override
    public void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle style) {
        if (rewardNotice != null && mDelegate != null) {
            mDelegate.onRewardNoticeGet(rewardNotice, style);
        }
    }


    /**
     * Only three pairs reach the delegate. Target 1 with audit 1 gives a warning, target 1 with
     * audit 2 gives a close, and target 2 with audit 2 gives a linker close. Any other pair, such
     * as target 2 with audit 1, is only logged.
     */
    @Override
    public void onAuditResult(String roomId, String streamId, int auditType, int targetType, User user, String reason) {
        Log.d("test-notice", "onAuditResult roomId = " + roomId + ", streamId = " + streamId + ", auditType = " + auditType + ", targetType = " + targetType + ", user = " + user + ", reason = " + reason);
        if (mDelegate == null) {
            return;
        }
        if (targetType == 1) {  //主播自己
            if (auditType == 1) {
                Log.d("test-notice", "user == null auditType == 1");
                mDelegate.onWarnedReceived(roomId, streamId, reason); //警告
            } else if (auditType == 2) {
                Log.d("test-notice", "user == null auditType == 2");
                mDelegate.onNeedCloseReceived(roomId, streamId, reason);  //关闭直播
            }
        } else if (targetType == 2) {  //连麦主播
            if (auditType == 2) {
                Log.d("test-notice", "user != null auditType == 2");
                mDelegate.onLinkerNeedCloseReceived(roomId, streamId, user, reason); //关闭连麦
            }
        }
    }

    /**
     * Copies the delegate into a local before the null check and the call. The payment result is
     * passed on unchanged.
     */
    @Override
    public void onPayResult(String roomId, boolean isSuccess, String orderId, String skuId, long balance, long diamoundCount) {
        IRoomServiceDelegate roomServiceDelegate = mDelegate;
        if (roomServiceDelegate != null) {
            roomServiceDelegate.onPayerMaxResult(roomId, isSuccess, orderId, skuId, balance, diamoundCount);
        }
    }

    /**
     * Acts only while the internal status is 3. Example: PK anchor "u9" is stored and "u9" enters.
     * changeRoomStatus(0) clears every pending task, including the 3-second PK check, and
     * updateRoomType(3) then notifies the delegate. Any other user id gives mode 2 instead.
     */
    public void handleAnchorEnter(String userId) {
        Logger.info(TAG, "handleAnchorEnter roomStatus " + this.mInternalStatus + " " + userId + " pk " + this.mPKingIMAnchorInfo);
        if (mInternalStatus == 3) {
            if (mTimeoutRunnablePair.second != null) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnablePair.second); //撤销回调
            }
            changeRoomStatus(0);
            if (mPKingIMAnchorInfo != null && userId.equals(mPKingIMAnchorInfo.userId)) {
                updateRoomType(3);
            } else {
                updateRoomType(2);
            }
        }
    }

    /**
     * Only the PK anchor leaving during mode 3 ends the PK. userId must be non-null when a PK
     * anchor is stored.
     */
    public void handleAnchorExit(String userId) {
        Logger.info(TAG, "handleAnchorExit roomStatus " + this.mInternalStatus + " " + userId + " pk " + this.mPKingIMAnchorInfo);
        if (mCurrentRoomStatus == 3) {
            if (mPKingIMAnchorInfo != null && userId.equals(mPKingIMAnchorInfo.userId)) {
                clearPkStatus();
            }
        }
    }

    /**
     * On success the list is null, and on failure it is empty, so callers must handle both.
     */
    @Override
    public void getAudienceList(TXUserListCallback callback) {
        if (!isEnterRoom()) {
            Logger.error(TAG, "get audience info list fail, not enter room yet.");
            if (callback != null) {
                callback.onCallback(-1, "get user info list fail, not enter room yet.", new ArrayList<>());
            }
            return;
        }
        if (callback != null) {
            callback.onCallback(0, "success", null);
        }
    }

    /**
     * A null or empty userList fails with an empty list. Success returns a null list, as in
     * getAudienceList.
     */
    @Override
    public void getUserInfo(List<String> userList, TXUserListCallback callback) {
        if (!isEnterRoom()) {
            Logger.error(TAG, "get user info list fail, not enter room yet.");
            if (callback != null) {
                callback.onCallback(-1, "get user info list fail, not enter room yet.", new ArrayList<>());
            }
            return;
        }
        if (userList == null || userList.size() == 0) {
            if (callback != null) {
                callback.onCallback(-1, "get user info list fail, user list is empty.", new ArrayList<>());
            }
            return;
        }
        if (callback != null) {
            callback.onCallback(0, "success", null);
        }
    }


    /**
     * 请求主播上麦副播
     */
    @Override
    public void requestJoinAnchor(String reason, TXCallback callback) {
        // Checks run in this order: entered, not in PK mode, no pending request, not the owner,
        // and a known owner id. The first failing check decides the error message.
        if (!isEnterRoom()) {
            Logger.error(TAG, "request join anchor fail, not enter room yet.");
            if (callback != null) {
                callback.onCallback(-1, "request join anchor fail, not enter room yet.");
            }
            return;
        }
        if(mCurrentRoomStatus == 3) {
            Logger.error(TAG, "response join anchor fail, mCurrentRoomStatus " + mCurrentRoomStatus );
            if (callback != null) {
                callback.onCallback(-1, "当前房间正在PK中");
            }
            return;
        }
        if (mInternalStatus != 0) {
            Logger.error(TAG, "request join anchor fail, status :" + mInternalStatus);
            if (callback != null) {
                callback.onCallback(-1, "request join anchor fail, status :" + mInternalStatus);
            }
            return;
        }
        if (isOwner()) {
            Logger.error(TAG, "request join anchor fail, you are the owner of current room, id:" + mTXRoomInfo.roomId);
            if (callback != null) {
                callback.onCallback(-1, "request join anchor fail, you are the owner of current room, id:" + mTXRoomInfo.roomId);
            }
            return;
        }
        // Only local state is recorded here: the request pair, status 1 and a 15000 ms timeout.
        // When the timeout fires, the status returns to 0 and the callback gets -2.
        if (!TextUtils.isEmpty(mOwnerIMInfo.userId)) {
            mLinkMicReqPair = new Pair<String, TXCallback>(mOwnerIMInfo.userId, callback);
            changeRoomStatus(1); //状态设置为向房主发出请求
            //超时
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Logger.error(TAG, "request join anchor fail timeout");
                    changeRoomStatus(0);
                    if (callback != null) {
                        callback.onCallback(-2, "主播超时未处理");
                    }
                }
            };
            // The previous timeout task is not cancelled here. Status 0 is required above, and
            // every reset to 0 has already cleared all handler tasks.
            mTimeoutRunnablePair = new Pair<String, Runnable>(mOwnerIMInfo.userId, runnable);
            mTimeoutHandler.postDelayed(runnable, 15 * 1000);
        } else {
            Logger.error(TAG, "request join anchor fail, can't find host anchor user id.");
            if (callback != null) {
                callback.onCallback(-1, "request join anchor fail, can't find host anchor user id.");
            }
        }
    }

    /**
     * 处理主播回复
     */
    @Override
    public void responseJoinAnchor(User user, boolean allow, TXCallback callback) {
        Log.v(TAG, "responseJoinAnchor enter");
        // Failures here return without calling the callback.
        if (!isEnterRoom()) {
            Logger.error(TAG, "response join anchor fail, not enter room yet.");
            return;
        }

        if ((mInternalStatus != 0) && (mInternalStatus != 2)) {
            Logger.error(TAG, "response join anchor fail, roomStatus " + mInternalStatus );
            return;
        }
        if (isOwner()) {
            // Resetting to 0 clears every pending handler task before the reply is sent. The
            // callback is then called without a null check, so callers must pass one.
            changeRoomStatus(0);
            Log.v(TAG, "responseJoinAnchor request");
            ChatManager.getInstance().responseJoinAnchor(user, allow, new ApiResultCallback() {
                @Override
                public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                    Log.v(TAG, "responseJoinAnchor success");
                    callback.onCallback(0, "success");
                }

                @Override
                public void onError(ApiKey apiKey, int requestId, IMError imError) {
                    callback.onCallback(-1, "join anchor fail");
                }
            });
        } else {
            // A non-owner gets -1 at once, with no request sent.
            callback.onCallback(-1, "send join anchor fail");
            Logger.error(TAG, "send join anchor fail, not the room owner, room id:" + mTXRoomInfo.roomId + " my id:" + mMySelfIMInfo.userId);
        }
    }

    /**
     * There is no owner check. Any entered user whose internal status is 0 or 2 sends a link
     * switch for their own user id with the check flag and a fixed provider string. Both results
     * are only logged.
     */
    @Override
    public void changeJoinStatus(boolean check) {
        if (!isEnterRoom()) {
            Logger.error(TAG, "response join anchor fail, not enter room yet.");
            return;
        }

        if ((mInternalStatus != 0) && (mInternalStatus != 2)) {
            Logger.error(TAG, "response join anchor fail, roomStatus " + mInternalStatus );
            return;
        }
            String userId = mMySelfIMInfo.userId;
            ChatManager.getInstance().linkSwitch(userId, check, "TENCENT" ,new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                            Log.v(TAG, "linkSwitch success");
                        }

                        @Override
                        public void onError(ApiKey apiKey, int requestId, IMError imError) {
                            Log.v(TAG, "linkSwitch error");
                        }
                    });
    }

    @Override
    public void kickoutJoinAnchor(User user, TXCallback callback) {
        Log.v(TAG, "kickoutAudience enter");
        // The early failures check the callback for null. The server result calls it directly, so
        // callers must pass one, and user must be non-null for the self check.
        if (!isEnterRoom()) {
            if (callback != null) {
                callback.onCallback(-1, "kickout join anchor fail, not enter room yet.");
            }
            return;
        }
        if (isOwner()) {
            if (mMySelfIMInfo.userId.equals(user.getUid())) {   //主播自己
                if (callback != null) {
                    callback.onCallback(-1, "kick out join anchor fail, you can't kick out yourself.");
                }
                return;
            }
            Log.v(TAG, "kickoutAudience request");
            ChatManager.getInstance().kickoutAnchor(user, new ApiResultCallback() {
                @Override
                public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                    callback.onCallback(0, "success");
                    Log.v(TAG, "kickoutAudience success");
                }

                @Override
                public void onError(ApiKey apiKey, int requestId, IMError imError) {
                    callback.onCallback(-1, "failed");
                }
            });
        } else {
            if (callback != null) {
                callback.onCallback(-1, "kick out anchor fail, not the room owner, room id:" + mTXRoomInfo.roomId + " my id:" + mMySelfIMInfo.userId);
            }
        }
    }


    // PK
    /**
     * 发出PK请求的条件：房间不在连麦或PK中，且没有未处理的请求
     */
    @Override
    public void requestRoomPK(int roomIdOfOppositeSide, String selfPKId, TXCallback callback) {
        // Mode 2 and mode 3 are refused with their own messages before the pending-request check.
        // Only the owner reaches the request.
        if (!isEnterRoom()) {
            if (callback != null) {
                callback.onCallback(-1, "request room pk fail, not enter room yet.");
            }
            return;
        }
        if (mCurrentRoomStatus == 2) {
            if (callback != null) {
                callback.onCallback(-1, "正在连麦中");
            }
            return;
        }
        if (mCurrentRoomStatus == 3) {
            Logger.error(TAG, "request room pk fail, room status is " + mInternalStatus);
            if (callback != null) {
                callback.onCallback(-1, "已经处于PK状态");
            }
            return;
        }
        if (mInternalStatus != 0) {
            Logger.error(TAG, "request room pk fail, room status is " + mInternalStatus);
            if (callback != null) {
                callback.onCallback(-1, "正在请求中, 等待主播处理结果");
            }
            return;
        }
        if (isOwner()) {
            // selfPKId is stored as the PK anchor's user id. Once roomIdOfOppositeSide is above 0,
            // isPKing turns true before any answer arrives. For example, requestRoomPK(1234, "u9")
            // makes isPKing true at once.
            mPKingRoomId = roomIdOfOppositeSide;
            mPKingIMAnchorInfo = new IMAnchorInfo();
            mPKingIMAnchorInfo.userId = selfPKId;

            mPKReqPair = new Pair<String, TXCallback>(selfPKId, callback);
            changeRoomStatus(1);

            // A leftover timeout is cancelled before the new 15000 ms one is posted, so only one
            // PK timeout is pending.
            if (mTimeoutRunnablePair.second != null) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnablePair.second); //撤销回调
            }

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Logger.error(TAG, "requestRoomPK timeout");
                    // On timeout only an owner is answered with -2 and reset to 0. The stored PK
                    // anchor and room id are kept.
                    if (isOwner()) { //本人是主播
                        if (callback != null) {
                            callback.onCallback(-2, "主播超时未处理");
                        }

                        changeRoomStatus(0);
                    }
                }
            };

            mTimeoutRunnablePair = new Pair<String, Runnable>(mPKingIMAnchorInfo.userId, runnable);
            mTimeoutHandler.postDelayed(runnable, 15 * 1000);

        } else {
            Logger.error(TAG, "request room pk fail, not the owner of current room, room id:" + mTXRoomInfo.roomId);
            if (callback != null) {
                callback.onCallback(-1, "request room pk fail, not the owner of current room, room id:" + mTXRoomInfo.roomId);
            }
        }
    }

    /**
     * 主播回复副播PK请求消息
     */
    @Override
    public void responseRoomPK(String roomId, boolean allow, String callback) {
        // Failures only log, and the String callback parameter is not used.
        if (!isEnterRoom()) {
            Logger.error(TAG, "response room pk fail, not enter room yet.");
            return;
        }
        if ((mInternalStatus != 0) && (mInternalStatus != 2)) {
            Logger.error(TAG, "response room pk fail, roomStatus is " + mInternalStatus);
            return;
        }
        if (isOwner()) {
            if (mTimeoutRunnablePair.second != null) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnablePair.second); //撤销回调
            }
            if (allow) {
                // Status 3 is set and a 3000 ms check is posted. If handleAnchorEnter has not
                // switched the mode to 3 by then, clearPkStatus ends the PK. In that path
                // handleAnchorEnter's reset to 0 removes this check.
                changeRoomStatus(3);
                mTimeoutHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isOwner() && mCurrentRoomStatus != 3) {
                            clearPkStatus();
                        }
                    }
                }, 3 * 1000); //3s内未进入PK状态就要关掉，防止卡死的情况
            } else {
                // On refusal the PK target is forgotten and the status reset, with no delegate
                // notice.
                mPKingIMAnchorInfo = null;
                mPKingRoomId = 0;
                changeRoomStatus(0);
            }
        } else {
            Logger.error(TAG, "response room pk fail, not the owner of this room, room id:" + mTXRoomInfo.roomId);
        }
    }

    /**
     * Does nothing unless both a PK anchor and a non-zero room id are stored. Otherwise it resets
     * the status, returns the mode to 1, which notifies the delegate when the mode was different,
     * and then calls onRoomQuitRoomPk.
     */
    private void clearPkStatus() {
        if (mPKingIMAnchorInfo != null && mPKingRoomId != 0) {
            changeRoomStatus(0);
            mPKingIMAnchorInfo = null;
            mPKingRoomId = 0;
            if (mTimeoutRunnablePair.second != null) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnablePair.second); //撤销回调
            }
            updateRoomType(1);
            IRoomServiceDelegate roomServiceDelegate = mDelegate;
            if (roomServiceDelegate != null) {
                roomServiceDelegate.onRoomQuitRoomPk();
            }
        }
    }

    /**
     * Any reset to 0 removes every task on the handler, meaning request timeouts, the PK check and
     * pending toasts, not only the one belonging to the current request.
     */
    private void changeRoomStatus(int status) {
        Logger.error(TAG, "changeRoomStatus " + status);
        mInternalStatus = status;
        if (mInternalStatus == 0) {
            mTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    private void rejectRoomPk(String roomId, String callback ) {
        if (!isEnterRoom()) {
            Logger.error(TAG, "response room pk fail, not enter room yet.");
            return;
        }
        isOwner();
    }

    private void rejectLinkMic(String roomId, String callback ) {
        if (!isEnterRoom()) {
            Logger.error(TAG, "response room pk fail, not enter room yet.");
            return;
        }
        isOwner();
    }

    /**
     * Available to any caller, with no room or owner check.
     */
    public void quitLinkMic() {
        changeRoomStatus(0);
    }

    /**
     * Owner only. It returns both states to the idle values and leaves the PK anchor and room id
     * as they are.
     */
    @Override
    public void resetRoomStatus() {
        if(isOwner()) {
            changeRoomStatus(0);
            updateRoomType(1);
        }
    }

    /**
     * 操作者 主播
     * 作用 退出PK，结束主播PK
     */
    @Override
    public void quitRoomPK(TXCallback callback) {
        if (!isEnterRoom()) {
            Logger.error(TAG, "quit room pk fail, not enter room yet.");
            if (callback != null) {
                callback.onCallback(-1, "quit room pk fail, not enter room yet.");
            }
            return;
        }
        if (isOwner()) {
            // The PK fields are copied first so that the success check sees their values from
            // before the reset.
            IMAnchorInfo tempIMAnchorInfo = mPKingIMAnchorInfo;
            int tempRoomId = mPKingRoomId;
            changeRoomStatus(0); //状态清空
            // The request status is reset even when no PK is active. The callback reports both
            // success and failure.
            if (tempIMAnchorInfo != null && !TextUtils.isEmpty(tempIMAnchorInfo.userId) && tempRoomId > 0) {
                mPKingIMAnchorInfo = null;
                mPKingRoomId = 0;
                if (mTimeoutRunnablePair.second != null) {
                    mTimeoutHandler.removeCallbacks(mTimeoutRunnablePair.second); //撤销回调
                }
                // Unlike clearPkStatus, this path does not call the delegate's onRoomQuitRoomPk.
                // It only notifies the room info change when the mode was not already 1.
                updateRoomType(1);
                if (callback != null) {
                    callback.onCallback(0, "quit room pk success.");
                }
            } else {
                Logger.error(TAG, "quit room pk fail, not in pking, pk room id:" + tempRoomId + " pk user:" + tempIMAnchorInfo);
                if (callback != null) {
                    callback.onCallback(-1, "quit room pk fail, not in pk.");
                }
            }
        } else {
            Logger.error(TAG, "quit room pk fail, not the owner of this room, room id:" + mTXRoomInfo.roomId);
            if (callback != null) {
                callback.onCallback(-1, "quit room pk fail, not the owner of this room, room id:" + mTXRoomInfo.roomId);
            }
        }
    }

    /**
     * Linear search by user id that skips null entries and null ids. It returns null when no entry
     * matches.
     */
    @Override
    public String exchangeStreamId(String userId) {
        for (IMAnchorInfo info : mAnchorList) {
            if (info != null && info.userId != null && info.userId.equals(userId)) {
                return info.streamId;
            }
        }
        return null;
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }

    /**
     * Both flags must hold, so entering a room without login still reads as not entered.
     */
    @Override
    public boolean isEnterRoom() {
        return mIsLogin && mIsEnterRoom;
    }

    /**
     * mOwnerIMInfo is set in the constructor and never reassigned, so this returns its current
     * userId, which may be empty after cleanStatus.
     */
    @Override
    public String getOwnerUserId() {
        return mOwnerIMInfo != null ? mOwnerIMInfo.userId : null;
    }

    /**
     * Decided entirely by IMAnchorInfo.equals between the self and owner records.
     */
    @Override
    public boolean isOwner() {
        return mMySelfIMInfo.equals(mOwnerIMInfo);
    }

    /**
     * All three conditions must hold, so a stored anchor with an empty user id does not count as
     * PK.
     */
    @Override
    public boolean isPKing() {
        return mPKingRoomId > 0 && mPKingIMAnchorInfo != null && !TextUtils.isEmpty(mPKingIMAnchorInfo.userId);
    }

    /**
     * Returns the PK opponent's room id, which is 0 when no PK is stored, not the current room's
     * id.
     */
    @Override
    public int getRoomId() {
        return mPKingRoomId;
    }

    @Override
    public String getPKUserId() {
        return mPKingIMAnchorInfo != null ? mPKingIMAnchorInfo.userId : null;
    }

    /**
     * Resets every room, PK and request field and drops all handler tasks. The login flag and the
     * self user id and name are kept.
     */
    private void cleanStatus() {
        mCurrentRoomStatus = 0;

        // A new instance is created, so any TXRoomInfo reference handed to the delegate earlier no
        // longer changes.
        mTXRoomInfo = new TXRoomInfo();
        mIsEnterRoom = false;
        mAnchorList.clear();
        mMySelfIMInfo.streamId = "";
        mOwnerIMInfo.clean();

        mPKingIMAnchorInfo = null;
        mPKingRoomId = 0;
        mPKReqPair = new Pair<String, TXCallback>(null, null);
        mLinkMicReqPair = new Pair<String, TXCallback>(null, null);
        mInternalStatus = 0;
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The delegate hears only real changes. Going from 1 to 3 notifies it, while calling with 1
     * when the mode is already 1 only rewrites the field.
     */
    private void updateRoomType(int type) {
        int oldType = mCurrentRoomStatus;
        mCurrentRoomStatus = type;
        mTXRoomInfo.roomStatus = mCurrentRoomStatus;
        if (mDelegate != null) {
            if (mCurrentRoomStatus != oldType) {
                mDelegate.onRoomInfoChange(mTXRoomInfo);
            }
        }
    }
}
