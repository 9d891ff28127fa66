/*
 * Connects the PK screen to the network and media layers. Outgoing requests to invite, answer,
 * close, start or stop go to a PkModel. Transcoding and channel relay calls go straight to the
 * ARTCManager singleton. PK notices from LivePkManager are posted onto the main thread before they
 * reach the view. Each posted runnable carries this presenter as its token, so destroy can drop
 * just the pending work this instance queued on the shared handler.
 */
package com.talnero.full_live.pk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lenovo.anyshare.Logger;
import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorCloseJoinNotice;
import com.telrevan.live.proto.AnchorClosePKNotice;
import com.telrevan.live.proto.AnchorHandleJoinNotice;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.LivePkDataNotice;
import com.talnero.full_live.ARTCManager;
import com.talnero.livesdk.pk.LivePkManager;

public class PKPresenter implements IPKContract.IPKPresenter, LivePkManager.PkNoticeListener {

    /**
     * Static, so every presenter shares one handler; the per-instance token keeps their posts
     * apart.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    private IPKContract.IPKModel mPkModel;
    private IPKContract.IPKView mPkView;
    private String TAG = "PKPresenter";

    public PKPresenter(IPKContract.IPKView pkView) {
        mPkView = pkView;
        mPkModel = new PkModel();
        // The registration is keyed by the view's class name.
        LivePkManager.registerListener(pkView.getClass().getName(), this);
    }

    /**
     * 请求PK
     *
     * @param roomId
     * @param streamId
     * @param accountId
     * @param isAgora
     */
    @Override
    public void requestPk(String roomId, String streamId, String accountId, boolean isAgora) {
        mPkModel.requestPk(roomId, streamId, accountId, isAgora);
        Logger.debug(TAG, "requestPk--------");
    }

    /**
     * 处理用户PK请求,PK前处理
     *
     * @param roomId
     * @param streamId
     * @param accountId
     * @param allow
     */
    @Override
    public void handlePkJoin(String roomId, String streamId, String accountId, boolean allow) {
        mPkModel.handlePkJoin(roomId, streamId, accountId, allow);
        Logger.debug(TAG, "handlePkJoin--------");
    }

    @Override
    public void anchorCloseJoin(String roomId, String streamId, String accountId) {
        mPkModel.anchorCloseJoin(roomId, streamId, accountId);
        Logger.debug(TAG, "anchorCloseJoin--------");
    }

    /**
     * pk过程中停止PK
     *
     * @param pkId
     * @param roomId
     * @param streamId
     * @param accountId
     */
    @Override
    public void stopPK(String pkId, String roomId, String streamId, String accountId) {
        mPkModel.stopPK(pkId, roomId, streamId, accountId);
        Logger.debug(TAG, "stopPK--------");
    }

    /**
     * 主播PK
     *
     * @param roomId
     * @param streamId
     * @param accountId
     */
    @Override
    public void startPk(String roomId, String streamId, String accountId) {
        mPkModel.startPk(roomId, streamId, accountId);
        Logger.debug(TAG, "startPk--------");
    }

    /**
     * 混流模式切换
     *
     * @param pkId
     */
    @Override
    public int setPkTransCoding(String pkId, boolean showSmallWindow) {
        // Returns the manager's int result unchanged.
        return ARTCManager.getInstance().setPkTransCoding(pkId, showSmallWindow);
    }

    @Override
    public void setNormalTranscoding(String koukouid) {
        ARTCManager.getInstance().setNormalTranscoding(koukouid);
    }

    @Override
    public void startChannelMediaRelay(String sourceChannel, String sourceToken, String destChannel, String destToken) {
        ARTCManager.getInstance().startChannelMediaRelay(sourceChannel, sourceToken, destChannel, destToken);
    }

    @Override
    public int stopChannelMediaRelay() {
        return ARTCManager.getInstance().stopChannelMediaRelay();
    }

    @Override
    public void anchorAskForJoinNotice(final AnchorAskForJoinNotice anchorAskForJoinNotice, final int seq) {
        // postAtTime with the current uptime runs the runnable as soon as the main thread is free;
        // unlike a plain post it takes a token, which destroy needs. The seq is passed through so
        // the view can tell invitations apart.
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mPkView.showPkInvitation(anchorAskForJoinNotice, seq);
            }
        }, this, SystemClock.uptimeMillis());
        Logger.debug(TAG, "anchorAskForJoinNotice--------");
    }

    @Override
    public void anchorHandleJoinNotice(final AnchorHandleJoinNotice anchorHandleJoinNotice) {
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mPkView.handlePkInvitation(anchorHandleJoinNotice);

            }
        }, this, SystemClock.uptimeMillis());
        Logger.debug(TAG, "anchorHandleJoinNotice--------");
    }

    @Override
    public void anchorOpenPKNotice(final AnchorOpenPKNotice openPKNotice) {

        Logger.debug(TAG, "anchorOpenPKNotice--------");
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mPkView.openPKNotice(openPKNotice);
            }
        }, this, SystemClock.uptimeMillis());

    }

    @Override
    public void anchorClosePKNotice(final AnchorClosePKNotice anchorClosePKNotice) {
        Logger.debug(TAG, "anchorClosePKNotice--------");
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mPkView.anchorClosePKNotice(anchorClosePKNotice);
            }
        }, this, SystemClock.uptimeMillis());
    }

    @Override
    public void anchorCloseJoinNotice(final AnchorCloseJoinNotice closeJoinNotice) {
        Logger.debug(TAG, "anchorCloseJoinNotice--------");
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mPkView.anchorCloseJoinNotice(closeJoinNotice);
            }
        }, this, SystemClock.uptimeMillis());
    }

    public void updateLivePkData(final LivePkDataNotice pkData) {
        Logger.debug(TAG, "updateLivePkData--------");
        // Posted with the same token as the notices above, so destroy also drops a pending data
        // update.
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                mPkView.updateLivePkData(pkData);
            }
        }, this, SystemClock.uptimeMillis());
    }

    @Override
    public void destroy() {
        // Removes every runnable still queued with this token; one already running finishes, and
        // other presenters' posts stay queued.
        mainHandler.removeCallbacksAndMessages(this);
    }

}
