/*
 * Drives one anchor-to-anchor PK session on the host side. Invitations go out through the
 * presenter on a background task. joinRoom starts the media relay and a 20-second connecting
 * timeout. onPKerEnterRoom switches transcoding and asks for a PK id, and
 * requestInitPKDataAfterPKCreated pulls that PK's data and passes it to updatePKData through the
 * handler. mPkId, mPKer and mPKerRoomId hold the shared session state, and updateUserInfo must
 * fill the last two before joinRoom. Both teardown paths call stopPK, stopJoin and cleanForRealPK,
 * and mClosedPKIds lets stopPKAndJoinAfterPKStarted skip ids that are already closed.
 */
package com.talnero.full_live.pk;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LiveAnchorPkData;
import com.telrevan.live.proto.PullLivePkDataRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.livesdk.widget.pk.PkStatus;

import im.IMError;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPKController {
    public IPKContract.IPKPresenter mPresenter;
    protected AnchorVideoController mUIController;
    protected Context mContext;
    protected AnchorSettings mSelfSettings;
    protected PKHandler mHandler;
    /**
     * Ids whose stop request stopPK has sent. Nothing in this class removes entries, and
     * resetToInit leaves them in place, so a late close for an earlier PK is still ignored.
     */
    protected List<String> mClosedPKIds;

    // 对应当前timeStamp代表的pk数据
    protected String mPkId;

    protected User mPKer;
    protected String mPKerRoomId;

    protected TXRoomInfo mCurrentRoom;
    /**
     * Set together with mPkId when a PK id is accepted, but not cleared by resetToInit, so
     * stopPKAndJoinAfterPKStarted can still match the last session's id after a reset.
     */
    protected String mLatestPKId;
    protected View mEndPkBtn;
    /**
     * Set by setCloseRoom and never cleared here; while it is true, stopJoin skips stopping the
     * relay and restoring normal transcoding.
     */
    boolean mCloseRoom;

    /**
     * Timeout for the connecting phase, kept as one shared instance so that cancelWaiting removes
     * exactly what startWaiting posted.
     */
    private Runnable mWaitForConnecting = new Runnable() {
        @Override
        public void run() {
            stopPKWhenJoinFailed();
        }
    };

    public AbsPKController(Context context, IPKContract.IPKPresenter presenter, PKHandler handler,
                           TXRoomInfo currentRoom, AnchorSettings settings,
                           AnchorVideoController controller, View endPk) {
        mContext = context;
        mHandler = handler;
        mCurrentRoom = currentRoom;
        mSelfSettings = settings;
        mUIController = controller;
        mEndPkBtn = endPk;
        mClosedPKIds = new ArrayList<>();
        mPresenter = presenter;
    }

    public void updateUserInfo(User pker, String roomId) {
        if (pker != null) {
            Logger.debug("AbsPKController", "updateUserInfo: user id = " + pker.getUid() + ", pkerRoomId = " + roomId);
        } else {
            Logger.debug("AbsPKController", "updateUserInfo: user = null , pkerRoomId = " + roomId);
        }
        mPKer = pker;
        mPKerRoomId = roomId;
    }

    public void setCloseRoom() {
        mCloseRoom = true;
    }

    /**
     * Runs on AsyncTaskRunner. requestPK true sends an invite and false cancels one. The request
     * is dropped, with only a log, when the room, its streamId or pkerid is null.
     */
    public void requestPKInRemote(boolean requestPK, String pkerid) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // 上报发送pk邀请的信令
                Logger.debug("AbsPKController", "***********************----一次邀请pk开始---******************");
                if (requestPK) {
                    Logger.debug("AbsPKController", "requestPKInRemote: 主播发起了PK邀请，被邀请主播id = " + pkerid);
                } else {
                    Logger.debug("AbsPKController", "requestPKInRemote: 主播取消了PK邀请，被取消邀请主播id = " + pkerid);
                }
                if (mCurrentRoom != null && mCurrentRoom.streamId != null && pkerid != null) {
                    Logger.debug("AbsPKController", "requestPKInRemote: 发送requestPk成功");
                    mPresenter.requestPk(mCurrentRoom.streamId, String.valueOf(mCurrentRoom.roomId), pkerid, requestPK);
                } else {
                    Logger.debug("AbsPKController", "requestPKInRemote: 发送requestPk失败");
                }
            }
        });
    }

    public void joinRoom() {
        if (mCurrentRoom != null) {
            Logger.debug("AbsPKController", "joinRoom: 开始请求合流, pker room id = " + mPKerRoomId + ", 自己的room id = " + mCurrentRoom.roomId);
            // The relay runs from the pker's room into this room, with an empty passwd and the
            // owner id as destPasswd. It starts before the pker fields are checked, so the failure
            // branch below relies on stopPKWhenJoinFailed to stop it again.
            mPresenter.startChannelMediaRelay(String.valueOf(mPKerRoomId), "", String.valueOf(mCurrentRoom.roomId), mCurrentRoom.ownerId);
        }
        if (mUIController != null && mPKer != null && mPKerRoomId != null) {
            Logger.debug("AbsPKController", "joinRoom: 显示connecting页面成功");
            mUIController.updateParams(mPKer, mPKerRoomId);
            mUIController.showSelfAndConnecting();
            // If onPKerEnterRoom is not reached within 20000 ms, mWaitForConnecting ends the PK
            // through stopPKWhenJoinFailed.
            startWaiting();
        } else {
            Logger.debug("AbsPKController", "joinRoom: join room参数错误，取消pk");
            stopPKWhenJoinFailed();
        }
    }

    public void onPKerEnterRoom(int result) {
        // Cancelled first so the connecting timeout cannot tear down a session that did connect.
        cancelWaiting();
        if (mPKer != null) {
            Logger.debug("AbsPKController", "onPKerEnterRoom: 合流成功，改变推流参数 pker room id = " + mPKerRoomId + ", current room id = " + mCurrentRoom.roomId);
            // 合流成功后,或者, 立即更改调整一次推流
            if (mPresenter.setPkTransCoding(mPKer.getUid(), mSelfSettings.pkFullScreen == 0) != 0) {
                // A nonzero return from setPkTransCoding aborts before any PK id is requested; the
                // layout flag passed is pkFullScreen equal to 0.
                Logger.debug("AbsPKController", "onPKerEnterRoom: result != 0， 合流失败");
                stopPKWhenJoinFailed();
                return;
            }
            // 请求pk id
            if (mCurrentRoom != null && mPKer != null) {
                String pkerID = mPKer.getUid();
                Logger.debug("AbsPKController", "onPKerEnterRoom:  请求pk id, streamId = " +
                        mCurrentRoom.streamId + ", roomId = " + mCurrentRoom.roomId + ", pker = " + pkerID);
                // Until an id is accepted into mPkId, stopPK sends nothing, so a failure before
                // that point only closes the join.
                mPresenter.startPk(mCurrentRoom.streamId, String.valueOf(mCurrentRoom.roomId), pkerID);
            } else {
                Logger.debug("AbsPKController", "onPKerEnterRoom:  参数错误，无法请求pk id，结束pk");
                stopPKWhenJoinFailed();
            }
            changeUIAfterPKerEnterRoom(result);
        } else {
            Logger.debug("AbsPKController", "onPKerEnterRoom: mpker == null， 合流失败");
            stopPKWhenJoinFailed();
        }
    }


    public void requestInitPKDataAfterPKCreated(String pkID) {
        // Ids with a timestamp older than the current mPkId are dropped, and equal or newer ones
        // replace it. For example, with mPkId x_y_150, x_y_200 is accepted and x_y_100 is ignored.
        if (!isInValidPK(pkID)) {
            Logger.debug("AbsPKController", "requestInitPKDataAfterPKCreated:  pkId( " + pkID + ") < mPkId(" + mPkId + ")");
            return;
        }
        mPkId = pkID;
        mLatestPKId = mPkId;
        mUIController.updatePKID(mPkId);
        // On success the body is parsed and updatePKData runs through the handler rather than in
        // the callback. An error code, a parse failure or onError leaves the state unchanged.
        ChatFlagStore.pullPk(mPkId, AccountManager.getUserId(), new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        final PullLivePkDataRsp rsp = PullLivePkDataRsp.parseFrom(rspMsg.getBody());
                        postToHandler(new Runnable() {
                            @Override
                            public void run() {
                                updatePKData(rsp.getLiveAnchorPkData());
                            }
                        });
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiKey apiKey, int requestId, IMError imError) {
            }
        });
    }


    /**
     * Stores the data in the UI controller first, then acts on the status. PK_CLOSE tears the
     * session down using the id carried in the data, PK_GOING and PK_PUNISH refresh the outline,
     * and any other status changes nothing more.
     */
    public void updatePKData(LiveAnchorPkData pkData) {
        PkStatus pkStatus = LiveInfoHelper.toPkStatus(pkData.getStatus());
        if (mUIController != null) {
            mUIController.updatePKData(pkData);
        }
        switch (pkStatus) {
            case PK_CLOSE:
                stopPKAndJoinAfterPKStarted(pkData.getPkId());
                break;
            case PK_GOING:
            case PK_PUNISH: {

                if (mUIController != null) {
                    mUIController.updatePKOutline(pkData);
                }
            }
            break;
            default:
                break;
        }
    }

    public void stopPKAndJoinAfterPKStarted(String closingPKID) {
        Logger.debug("AbsPKController", "stopPKAndJoin: pkid = " + mPkId + ", mCurrentRoom == null(" + (mCurrentRoom == null) + "), mPker == null(" + (mPKer == null) + ")");
        // Skips the teardown when either the id being closed or the last accepted id has already
        // been recorded by stopPK.
        if (mClosedPKIds.contains(closingPKID) || mClosedPKIds.contains(mLatestPKId)) {
            Logger.debug("AbsPKController", "stopPKAndJoin: mClosedPKIds contains pkid, aalready closed ignore");
        } else {
            stopPK();

            stopJoin();

            cleanForRealPK();

            Logger.debug("AbsPKController", "***********************----end of one pk---******************");
        }
    }

    /**
     * Teardown for a join that never completed. It runs the same three steps as
     * stopPKAndJoinAfterPKStarted but with no mClosedPKIds check, and it closes the join before
     * the PK.
     */
    protected void stopPKWhenJoinFailed() {
        Logger.debug("AbsPKController", "stopJoinWhenJoinFailed: mCurrentRoom == null(" + (mCurrentRoom == null) + "), mPker == null(" + (mPKer == null) + ")");
        stopJoin();

        stopPK();

        cleanForRealPK();

        Logger.debug("AbsPKController", "***********************----end of one pk, caused by join room failed---******************");
    }

    protected void stopPK() {
        // Needs an id from the PK id request. The id is recorded in mClosedPKIds before the stop
        // request, so later closes for it are skipped.
        if (mPkId != null && mCurrentRoom != null && mPKer != null) {
            mClosedPKIds.add(mPkId);
            Logger.debug("AbsPKController", "stopPKAndJoin: 请求停止pk， streamid = " +
                    mCurrentRoom.streamId + ", roomid = " + mCurrentRoom.roomId + ", pker id = " + mPKer.getUid() + ", pkid = " + mPkId);
            mPresenter.stopPK(mCurrentRoom.streamId, String.valueOf(mCurrentRoom.roomId), mPKer.getUid(), mPkId);
        }

    }

    protected void stopJoin() {
        // The close-join request goes out whenever the room and pker are known. Stopping the relay
        // and restoring this account's normal transcoding are skipped once setCloseRoom has been
        // called.
        if (mCurrentRoom != null && mPKer != null) {
            Logger.debug("AbsPKController", "stopPKAndJoin: 请求关闭合流， streamid = " +
                    mCurrentRoom.streamId + ", roomid = " + mCurrentRoom.roomId + ", pker id = " + mPKer.getUid());
            mPresenter.anchorCloseJoin(mCurrentRoom.streamId, String.valueOf(mCurrentRoom.roomId), mPKer.getUid());
        }
        if (!mCloseRoom) {
            int stopResult = mPresenter.stopChannelMediaRelay();
            Logger.debug("AbsPKController", "stopJoin: stopResult = " + stopResult);
        }
        if (mCurrentRoom != null && !mCloseRoom) {
            mPresenter.setNormalTranscoding(AccountManager.getUserId());
        }
    }

    /**
     * Overrides must call this. Session fields are cleared at once, while the UI reset and the
     * timeout cancel run later on the handler and are dropped if mHandler is null.
     */
    @CallSuper
    protected void resetToInit() {
        Logger.debug("AbsPKController", "resetToInit: start");
        mPkId = null;
        mPKer = null;
        mPKerRoomId = null;
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (mUIController != null) {
                    mUIController.reset();
                }
                cancelWaiting();
            }
        });
        Logger.debug("AbsPKController", "resetToInit: end");
    }

    public abstract void cleanForRealPK();

    public abstract void cleanForPKNotStarted();

    public boolean isInValidPK(String pkID) {
        // A true result means pkID is accepted: its timestamp is equal to or newer than mPkId's. A
        // null mPkId counts as 0, so any parsable id passes.
        return getTimeStampFromPKId(pkID) >= getTimeStampFromPKId(mPkId);
    }

    /**
     * The timestamp is the third underscore-separated part, so a_b_123 gives 123. Null, fewer than
     * three parts, or a non-numeric part all give 0.
     */
    public long getTimeStampFromPKId(String id) {
        if (id != null) {
            String[] parts = id.split("_");
            try {
                return Long.parseLong(parts[2]);
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Without a handler the runnable is silently dropped, not run on the caller's thread.
     */
    protected void postToHandler(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    protected void postToHandlerDelay(Runnable runnable, long delay) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delay);
        }
    }

    protected void cancelRunnable(Runnable runnable) {
        Logger.debug("AbsPKController", "cancelRunnable");
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    protected abstract void resetUIFromPKing();

    protected abstract void changeUIAfterPKerEnterRoom(int result);

    protected abstract void resetUIFromPKNotStart();

    private void startWaiting() {
        postToHandlerDelay(mWaitForConnecting, 20000);
    }

    private void cancelWaiting() {
        cancelRunnable(mWaitForConnecting);
    }
}
