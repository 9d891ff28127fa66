/*
 * Runs the audience side of a voice room, moving the local user between watching, applying for a
 * seat and being linked on a seat. Room-session listeners are registered in initData and post
 * their work to mainHandler: accept or join notices go to processLink, and kick or exit notices go
 * to processDisconnect. processLink joins the Agora channel for the assigned seat, and the join
 * callback then publishes that seat through LiveSdk.setStatus. updateLinkView arms a five-minute
 * apply timeout while the status is Apply and clears it for any other status. Volume callbacks
 * mark seats as speaking, and closing the session leaves the link and the channel.
 */
package com.talnero.full_live;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.AdminListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.EnterListener;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.NetworkUtils;
import com.lenovo.anyshare.RoomEventListener;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.live.fragment.VoiceRoomFragment;
import com.talnero.livesdk.msg.AudienceStatus;

import im.IMError;

import io.agora.rtc.IRtcEngineEventHandler;

import org.json.JSONObject;

public class AgoraVoiceRoomFragment extends VoiceRoomFragment {
    /**
     * Seat assigned by processLink and read when the local user's channel join succeeds;
     * leaveAgoraVoiceChannel resets it to -1.
     */
    private long seatIndex;

    /**
     * Registered under the tag "AgoraVoiceRoomFragment" just before joinChannel and removed under
     * the same tag on leave, so these events only arrive while a join or link is in progress.
     */
    private final AgoraVoiceManager.IARTCCallBack mIARTCCallBack = new AgoraVoiceManager.IARTCCallBack() {
        @Override
        public void onJoinChannelSuccess(final String channel,
                                         final String account, final int uid, final int elapsed) {
            // Other users' joins are ignored; only the local user's own join publishes the seat,
            // with the long seatIndex narrowed to int.
            if (AppConfig.INSTANCE.getUserInfoHolder().uid == uid) {
                LiveSdk.setStatus((int) seatIndex);
            }
        }

        @Override
        public void onUserJoined(final int uid, final String channel, final int elapsed) {

        }

        @Override
        public void onUserLeaveRoom(final int uid, final String channel, final int elapsed) {
            long myUid = AppConfig.INSTANCE.getUserInfoHolder().uid;
        }

        @Override
        public void onSelfLeaveRoom(final IRtcEngineEventHandler.RtcStats stats) {

        }

        @Override
        public void onConnectionLost() {
        }

        @Override
        public void onConnectionStateChanged(final int state, final int reason) {

        }

        @Override
        public void onRtmpStreamingFailure(final String url, int errorCode) {
        }


        @Override
        public void onAudioVolumeIndication(int[] uid, int[] vad, int[] volume, int number) {
            // The loop is bounded by uid.length, so vad and volume must be at least that long;
            // each triple (uid[i], vad[i], volume[i]) describes one speaker.
            for (int i = 0; i < uid.length; i++) {
                onAgoraUserVoiceVolume(uid[i], vad[i], volume[i]);
            }
        }

    };

    /**
     * 连麦观众状态监听
     */
    private final EnterListener mLiveAudienceJoinListener = new EnterListener() {
        @Override
        public void onAudienceJoinStatusChange(final JoinAnchorNotice newNotice, MsgStyle style) {
            Logger.debug("AgoraVoiceRoomFragment", "onAudienceJoinStatusChange:" + newNotice);
            // The switch runs later on mainHandler rather than on the thread that delivered the
            // notice, so view updates and channel calls happen there.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (newNotice.getResult()) {
                        case RESULT_ACCEPT:  //	同意连麦
                            // The seat index comes from the notice itself; processLink ignores it
                            // unless the user was applying or there is no session.
                            processLink(newNotice.getSeatIndex());
                            break;
                        case RESULT_DENY:  //	拒绝连麦
                            processDeny();
                            break;
                        case RESULT_KICK_OUT:  //	踢下麦
                            // Disconnecting first leaves the channel, then refreshPlay runs;
                            // processLink had stopped avPlayer when the link started.
                            processDisconnect();
                            refreshPlay();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        public void onError(ApiKey apiType, IMError error) {
        }

        @Override
        public void onError(NoticeType type, IMError e) {

        }
    };

    /**
     * 连麦列表变化监听
     */
    private final AdminListener mLiveLinkerChangeListener = new AdminListener() {
        @Override
        public void onLinkerChange(User user, long seatIndex, LinkerChangeStatus linkerChangeStatus, MsgStyle style) {
            Logger.debug("AgoraVoiceRoomFragment", "onLinkerChange:" + user + " index:" + seatIndex);
            // Only changes whose user uid equals LiveSdk.getToken() are acted on; changes to other
            // users' seats are dropped here.
            if (TextUtils.equals(user.getUid(), LiveSdk.getToken())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A join here and an accept notice can both reach processLink, whose
                        // Apply-status guard decides whether the second call does anything.
                        if (linkerChangeStatus == LinkerChangeStatus.STATUS_JOIN) {  //加入连麦操作
                            processLink(seatIndex);
                        } else if (linkerChangeStatus == LinkerChangeStatus.STATUS_EXIT) {  //退出连麦操作
                            processDisconnect();
                            refreshPlay();
                        }
                    }
                });
            }
        }

        public void onError(ApiKey apiType, IMError error) {

        }

        @Override
        public void onError(NoticeType type, IMError e) {

        }
    };

    /**
     * 单个麦克风禁麦状态监听
     */
    private final RoomEventListener mLiveSingleSilentChangeListener = new RoomEventListener() {
        @Override
        public void onSingleSilentChange(User user, final boolean isSilent, MsgStyle style) {
            if (TextUtils.equals(user.getUid(), LiveSdk.getToken())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The mute is applied only while linked, setting both the SDK anchor-mode
                        // flag and the Agora local audio stream to the same isSilent value.
                        if (mSession != null && mSession.getAudienceStatus() == AudienceStatus.Link) {
                            LiveSdk.setAnchorMode(isSilent);
                            AgoraVoiceManager.getInstance().muteLocalAudioStream(isSilent);
                        }
                    }
                });
            }
        }

        public void onError(ApiKey apiType, IMError error) {

        }

        @Override
        public void onError(NoticeType type, IMError e) {

        }
    };

    /**
     * 点击连麦，5min未处理，取消连麦申请
     */
    private final Runnable mApplyTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSession != null && mSession.getAudienceStatus() == AudienceStatus.Apply) {
                ChatFlagStore.cancelApply(new ApiResultCallback() {
                    @Override
                    public void onResult(ApiKey apiKey, int rspUid, RspMsg rspMsg) {
                        if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {  //连麦取消成功
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateLinkView(AudienceStatus.Watch);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiKey apiKey, int rspUid, IMError error) {

                    }
                });
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // With a null session no listener is added, so accept, kick and mute notices never reach
        // this fragment.
        if (mSession != null) {
            mSession.addEnterListener(mLiveAudienceJoinListener);
            mSession.addAdminListener(mLiveLinkerChangeListener);
            mSession.addStatusListener(mLiveSingleSilentChangeListener);
        }
    }

    /**
     * Enters the linked state: the view switches to Link, the Agora channel is joined for the
     * seat, and any running avPlayer playback is stopped.
     */
    private void processLink(long index) {
        // A null session also passes, so the link proceeds without a status check in that case.
        if ((mSession == null) || (mSession.getAudienceStatus() == AudienceStatus.Apply)) {
            updateLinkView(AudienceStatus.Link);
            joinAgoraVoiceChannel(index);
            if (avPlayer.isPlaying()) {
                avPlayer.stop();
            }
        }
    }

    /**
     * seatIndex and the callback are set before joinChannel so that onJoinChannelSuccess can read
     * the seat. The room id is used as both channel arguments, and the user uid is narrowed from
     * long to int.
     */
    private void joinAgoraVoiceChannel(long index) {
        seatIndex = index;
        AgoraVoiceManager.getInstance().addCallBack("AgoraVoiceRoomFragment", mIARTCCallBack);
        AgoraVoiceManager.getInstance().joinChannel(String.valueOf(mInfoBean.roomId),
                String.valueOf(mInfoBean.roomId), (int) LiveSdk.getUserInfoHolder().uid);
    }

    /**
     * Returns the view to Watch and shows the link-failed toast for a long duration.
     */
    private void processDeny() {
        updateLinkView(AudienceStatus.Watch);
        ToastUtils.show(R.string.live_link_failed, Toast.LENGTH_LONG);
    }

    /**
     * Runs only while linked, or when there is no session at all. It resets the LiveSdk status to
     * -1 before leaving the channel; the method is synchronized so overlapping calls run one at a
     * time.
     */
    private synchronized void processDisconnect() {
        if ((mSession != null) && (mSession.getAudienceStatus() != AudienceStatus.Link)) {
            return;
        }
        updateLinkView(AudienceStatus.Watch);
        LiveSdk.setStatus(-1);
        leaveAgoraVoiceChannel();
    }

    private void leaveAgoraVoiceChannel() {
        // The channel is left before the callback is removed, and seatIndex goes back to -1.
        seatIndex = -1;
        AgoraVoiceManager.getInstance().leaveChannel("AgoraVoiceRoomFragment");
        AgoraVoiceManager.getInstance().removeCallBack("AgoraVoiceRoomFragment");
    }

    @Override
    public void updateLinkView(AudienceStatus status) {
        super.updateLinkView(status);
        switch (status) {
            case Apply:  //开启连麦超时倒计时
                // 5 * 60 * 1000 = 300000 ms. Setting Apply twice without another status in between
                // queues two timers, and the removeCallbacks below clears every pending copy.
                mainHandler.postDelayed(mApplyTimeoutRunnable, 5 * 60 * 1000);
                break;
            default:  //取消连麦超时倒计时
                mainHandler.removeCallbacks(mApplyTimeoutRunnable);
                break;
        }
    }

    /**
     * Tapping an empty seat runs its gates in order: an occupied seat is ignored, then the click
     * is reported, then login, the RECORD_AUDIO permission and a non-null session are required.
     * The action then depends on the status: Watch asks to link on this seat, while Apply and Link
     * only show a tip.
     */
    @Override
    public void idleSeatClick(SeatEntity seat, final int position) {
        if (seat.occupied) {
            return;
        }
        beylaClickReport("chat_seat/open_seat", buildLoginReportIDs(), "other");
        String unlockTip = this.getResources().getString(R.string.live_login_unlock);
        LoginContract.LoginCallback.Builder params = new LoginContract.LoginCallback.Builder();
        params.setType(2);
        params.setMessage(unlockTip);
        if (!isLogined(getPVERoomType() + "chat_live_box/x", params.build())) {
            return;
        }
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        if (!ActivityUtils.hasPermissions(getContext(), permissions)) {
            showPermissionDialog(permissions);
            return;
        }
        if (mSession == null) {
            return;
        }
        Logger.debug("AgoraVoiceRoomFragment", "idleSeatClick:" + position + " user status:" + mSession.getAudienceStatus());
        if (mSession.getAudienceStatus() == AudienceStatus.Watch) {
            showApplyConfirmDialog(new ConfirmDialog.DialogOkListener() {
                @Override
                public void onOK() {
                    // Requests the tapped position, unlike dealLink, which sends -1.
                    // updateLinkView is called directly from the callback, with Apply on success
                    // and Watch on any other code or error.
                    ChatFlagStore.applyLink(position, new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey apiKey, int rspUid, RspMsg rspMsg) {
                            if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {  //连麦申请发送成功
                                updateLinkView(AudienceStatus.Apply);
                            } else {
                                updateLinkView(AudienceStatus.Watch);
                            }
                        }

                        @Override
                        public void onError(ApiKey apiKey, int rspUid, IMError error) {
                            updateLinkView(AudienceStatus.Watch);
                        }
                    });
                }
            }, getPVERoomType() + "chat_seat/open_seat");
        } else if (mSession.getAudienceStatus() == AudienceStatus.Apply) {
            ToastUtils.show(R.string.voice_idle_seat_click_apply_tip, Toast.LENGTH_LONG);
        } else if (mSession.getAudienceStatus() == AudienceStatus.Link) {
            ToastUtils.show(R.string.voice_idle_seat_click_link_tip, Toast.LENGTH_LONG);
        }
    }

    /**
     * The bottom link button checks the network first, then login, permission and session. It is
     * also re-run automatically when a permission request started here or from idleSeatClick is
     * granted.
     */
    @Override
    public void dealLink() {
        if (!NetworkUtils.isConnected(LiveSdk.application)) {
            ToastUtils.show(getString(R.string.comm_network_error), Toast.LENGTH_LONG);
            return;
        }
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        String unlockTip = this.getResources().getString(R.string.live_login_unlock);
        LoginContract.LoginCallback.Builder params = new LoginContract.LoginCallback.Builder();
        params.setType(2).setMessage(unlockTip);
        if (!isLogined(getPVERoomType() + "chat_live_box/x", params.build())) {
            return;
        }
        if (!ActivityUtils.hasPermissions(getContext(), permissions)) {
            showPermissionDialog(permissions);
            return;
        }

        if (mSession == null) {
            return;
        }
        // Apply offers to cancel, Link offers to exit, and Watch offers to apply; each choice logs
        // its own click and show events first.
        switch (mSession.getAudienceStatus()) {
            case Apply:  //取消连麦申请
                beylaClickReport("bottom/chat_live_applying", buildReportIDs(), "other");
                beylaShowReport("chat_live_cancel_box/x", buildReportIDs(), null);
                showCancelApplyDialog();
                break;
            case Link:  //退出连麦
                beylaClickReport("bottom/chat_live_living", buildReportIDs(), "other");
                beylaShowReport("chat_live_myself_box/x", buildReportIDs(), null);
                showExitLinkDialog();
                break;
            case Watch:  //发起连麦申请
                beylaClickReport("bottom/chat_live", buildReportIDs(), "other");
                beylaShowReport("guest_live_box/x", buildReportIDs(), null);
                showApplyConfirmDialog(new ConfirmDialog.DialogOkListener() {
                    @Override
                    public void onOK() {
                        // -1 is sent as the position, so no particular seat is asked for.
                        ChatFlagStore.applyLink(-1, new ApiResultCallback() {
                            @Override
                            public void onResult(ApiKey apiKey, int rspUid, RspMsg rspMsg) {
                                updateLinkView(rspMsg.getRspCode() == RspCode.RSP_SUCCESS ? AudienceStatus.Apply : AudienceStatus.Watch);
                            }

                            @Override
                            public void onError(ApiKey apiKey, int rspUid, IMError error) {
                                updateLinkView(AudienceStatus.Watch);
                            }
                        });
                    }
                }, getPVERoomType() + "chat_seat/open_seat");
                break;
            default:
                break;
        }
    }

    /**
     * Confirms cancelling a pending request. On yes, the view goes back to Watch before
     * cancelApply is sent with no callback, so the local state changes whatever the server
     * replies.
     */
    private void showCancelApplyDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setCancelable(false)
                .setMessage(getString(R.string.live_link_cancel_request_tip))
                .setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//取消连麦申请
                        beylaClickReport("chat_live_cancel_box/ok", buildReportIDs(), "ok");
                        dialog.dismiss();
                        updateLinkView(AudienceStatus.Watch);
                        ChatFlagStore.cancelApply(null);
                    }
                }).setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        beylaClickReport("chat_live_cancel_box/cancel", buildReportIDs(), "cancel");
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        // getButton is called after show() because AlertDialog buttons exist only once shown. The
        // text colour needs a context, but the transparent backgrounds are applied regardless.
        if (getContext() != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * On yes, only exitLink is sent and the local state is not changed here. The switch back to
     * Watch comes through processDisconnect when an exit or kick notice arrives through the
     * listeners.
     */
    @Override
    public void showExitLinkDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setCancelable(false)
                .setMessage(getString(R.string.live_link_disconnect_tip))
                .setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        beylaClickReport("chat_live_myself_box/x", buildReportIDs(), "ok");
                        ChatFlagStore.exitLink(null);
                    }
                }).setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        beylaClickReport("chat_live_myself_box/x", buildReportIDs(), "cancel");
                    }
                }).create();
        dialog.show();
        if (getContext() != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Finds the first permission that is not granted and asks whether a rationale should be shown.
     * If so, a dialog points the user to the app settings; otherwise the system request runs, and
     * a grant re-runs dealLink, even when the request came from idleSeatClick, so the tapped seat
     * position is not reused.
     */
    private void showPermissionDialog(String[] permissions) {

        boolean shouldShow = false;

        // The loop stops at the first missing permission, so only that one decides shouldShow; if
        // all are granted, shouldShow stays false.
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), permission)) {
                continue;
            }
            //当原本没有权限的才要询问
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
            break;
        }

        if (shouldShow) {
            beylaShowReport("power_box/x", buildReportIDs(), null);

            ConfirmDialogHelper.createBuilder()
                    .setMessage(getString(R.string.live_link_permissions_voice_tip))
                    .setOkButton(getString(R.string.live_link_permissions_tip_go_setting))
                    .setOnOkListener(new ConfirmDialog.DialogOkListener() {
                        @Override
                        public void onOK() {
                            beylaClickReport("power_box/settings", buildReportIDs(), "ok");
                            ActivityUtils.openAppSettings(getContext(), false, 1000);
                        }
                    })
                    .setCancelable(false)
                    .setCancelButton(getString(R.string.live_link_permissions_tip_cancel))
                    .setOnCancelListener(new ConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            beylaClickReport("power_box/cancel", buildReportIDs(), "cancel");
                        }
                    })
                    .show(getContext(), "livelink");

            return;
        }
        ActivityUtils.requestPermissions(AgoraVoiceRoomFragment.this, permissions, new ActivityUtils.PermissionCallback() {

            @Override
            public void onGranted() {
                dealLink();
            }

            @Override
            public void onDenied(String[] deniedPermissions) {

            }
        });
    }

    private void finishLink() {
        finishActivity();
    }

    @Override
    public void finishSession() {
        // The link and the channel are closed before the superclass tears down the session, while
        // mSession can still report the Link status.
        closeVoiceLinkAndChannel();
        super.finishSession();
    }

    @Override
    public void showLiveCloseView() {
        closeVoiceLinkAndChannel();
        super.showLiveCloseView();
    }

    /**
     * exitLink is sent only while linked, but the status reset and channel leave always run, even
     * if no channel was ever joined.
     */
    private void closeVoiceLinkAndChannel() {
        if (mSession != null && mSession.getAudienceStatus() == AudienceStatus.Link) {
            ChatFlagStore.exitLink(null);
        }

        LiveSdk.setStatus(-1);
        leaveAgoraVoiceChannel();
    }

    /**
     * Speaking means volume >= 5, so for example 4 gives false and 5 gives true. The uid is
     * matched to a seat by its string form, and a uid with no seat is ignored.
     */
    public void onAgoraUserVoiceVolume(int uid, int vad, int volume) {
        boolean speaking = false;
        if (volume >= 5) {
            speaking = true;
        }
        if (uid == 0) {  //0:代表自己
            uid = (int) AppConfig.INSTANCE.getUserInfoHolder().uid;
        }
        SeatEntity seat = voiceSeatView.findSeatByUid(String.valueOf(uid));
        if (seat != null) {
            voiceSeatView.setSeatSpeaking(seat.seatIndex, speaking);
        }
    }

    @Override
    public JSONObject buildReportIDs() {
        JSONObject pveKeys = super.buildReportIDs();
        try {
            // Linked users get mic_status "open" when micStatus is 1, otherwise "hostclose", plus
            // their seat index. An exception from put is printed, and the object built so far is
            // still returned.
            if (AppConfig.INSTANCE.getUserInfoHolder() != null && mSession != null && mSession.getAudienceStatus() == AudienceStatus.Link) {
                pveKeys.put("mic_status", AppConfig.INSTANCE.getUserInfoHolder().micStatus == 1 ? "open" : "hostclose");
                pveKeys.put("chat_live_position", AppConfig.INSTANCE.getUserInfoHolder().seatIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pveKeys;
    }

    /**
     * The page position is stored in the arguments under "position" for the superclass to read.
     */
    public static AgoraVoiceRoomFragment newInstance(int position) {
        AgoraVoiceRoomFragment agoraVoiceRoomFragment = new AgoraVoiceRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        agoraVoiceRoomFragment.setArguments(bundle);
        return agoraVoiceRoomFragment;
    }
}
