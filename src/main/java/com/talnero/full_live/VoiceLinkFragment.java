/*
 * Runs an audience member's voice "link" in a live room: applying for a seat, joining the
 * real-time voice room once the host accepts, publishing the microphone, and tearing the link down
 * on exit or kick-out. Session notices arrive through the listeners registered in initData. An
 * accepted JoinAnchorNotice flows processLink → startTrtc (login, then enter room, on a background
 * task) → startPublish. Shared state is the session's AudienceStatus, two timestamps that feed the
 * durations sent by beylaLinkReport, and two runnables on mainHandler: a per-minute duration
 * reporter and a five-minute apply timeout.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.NetworkUtils;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.EnterListener;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.AdminListener;
import com.lenovo.anyshare.RoomEventListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.tencent.trtc.TRTCCloud;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.voice.model.TRTCVoiceRoom;
import com.talnero.full_live.voice.model.TRTCVoiceRoomDef;
import com.talnero.full_live.voice.model.TRTCVoiceRoomDelegate;
import com.talnero.livesdk.live.UserSignStore;
import com.talnero.livesdk.live.fragment.VoiceRoomFragment;
import com.talnero.livesdk.msg.AudienceStatus;

import im.IMError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements four callback interfaces, but most of those callbacks have empty bodies; only link
 * notices, join results, silence changes and volume updates change anything here.
 */
public class VoiceLinkFragment extends VoiceRoomFragment implements EnterListener, AdminListener, RoomEventListener
        , TRTCVoiceRoomDelegate {

    private static final String TAG = "VoiceLinkFragment";

    /**
     * Assigned only in startTrtc, so it stays null until an accept has been processed;
     * finishSession checks for null before leaving the room.
     */
    private TRTCVoiceRoom voiceRoom;
    /**
     * linkStartInMills marks the start of the interval being measured and is reset by
     * startIntervalTask and by each per-minute report; applyStartInMills is set when an apply
     * request is sent and is the base for every start_chat_live duration.
     */
    private long linkStartInMills, applyStartInMills;

    /**
     * The position goes into the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static VoiceLinkFragment newInstance(int position) {
        VoiceLinkFragment fragment = new VoiceLinkFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stamped before super.onCreate, so durations reported before the first startIntervalTask
        // count from fragment creation.
        linkStartInMills = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // With no session, no listener is registered and no link or join notice ever reaches this
        // fragment.
        if (null != mSession) {
            mSession.addEnterListener((EnterListener) this);
            mSession.addAdminListener((AdminListener) this);
            mSession.addStatusListener((RoomEventListener) this);
        }
    }

    private void startTrtc(final JoinAnchorNotice newNotice) {
        // The delegate is set before login so that voice-room callbacks during login and room
        // entry already come here.
        voiceRoom = TRTCVoiceRoom.sharedInstance(getContext());
        voiceRoom.setDelegate(this);
        TRTCCloud mTRTCCloud = TRTCCloud.sharedInstance(getContext());
        // Turns on volume reports at a 1200 ms interval for the shared engine.
        mTRTCCloud.enableAudioVolumeEvaluation(1200);
        // The credential refresh and both room calls start on a background task instead of the
        // calling thread, which is the main handler's when reached through
        // onAudienceJoinStatusChange.
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                UserSignStore store = UserSignStore.getInstance();
                // Refreshing first means login reads a current user id and key from the store.
                store.refreshIfExpired();
                voiceRoom.login(SDKConfig.getSDKAPPID(), store.getUserId(),
                        store.getKey(), new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                // Login counts as successful only for code 0, while room entry
                                // below accepts any code of 0 or more.
                                if (code == 0) {
                                    voiceRoom.enterVoiceRoom(mInfoBean.roomId, mInfoBean.anchorId, 3,
                                            (code1, msg1) -> {
                                                if (code1 >= 0) {
                                                    // Success reports "p1" for the time since
                                                    // linkStartInMills, then startIntervalTask resets
                                                    // that clock before the microphone is published.
                                                    beylaLinkReport("start_rtc_live",
                                                            System.currentTimeMillis() - linkStartInMills, "p1");
                                                    startIntervalTask();
                                                    startPublish(newNotice);
                                                } else {
                                                    // Entry failure reports "s6" and login failure
                                                    // reports "s4"; both close the hosting activity
                                                    // through finishLink.
                                                    beylaLinkReport("start_rtc_live",
                                                            System.currentTimeMillis() - linkStartInMills, "s6");
                                                    ToastUtils.show(R.string.voice_trtc_enter_room_fail, Toast.LENGTH_LONG);
                                                    finishLink();
                                                }
                                            });
                                } else {
                                    beylaLinkReport("start_rtc_live",
                                            System.currentTimeMillis() - linkStartInMills, "s4");
                                    ToastUtils.show(R.string.voice_trtc_login_fail, Toast.LENGTH_LONG);
                                    finishLink();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onLinkerChange(User user, long seatId, LinkerChangeStatus status, MsgStyle style) {
        Logger.debug(TAG, "onLinkerChange:" + user + " index:" + seatId);
        // Acts only when the notice is about this user (uid equal to the SDK token) and the status
        // is EXIT; changes for other users are only logged.
        if (TextUtils.equals(user.getUid(), LiveSdk.getToken()) && status == LinkerChangeStatus.STATUS_EXIT) {
            beylaLinkReport("end_chat_live", System.currentTimeMillis() - linkStartInMills, "e1");
            // The pending per-minute report is cancelled after "e1" is sent; processDisconnect
            // then restarts the clock and the reporter for the watching phase.
            mainHandler.removeCallbacks(perminRunnable);
            processDisconnect();
        }
    }

    @Override
    public void onAudienceJoinStatusChange(JoinAnchorNotice newNotice, MsgStyle style) {
        Logger.debug(TAG, "onAudienceJoinStatusChange:" + newNotice);
        // Posted to mainHandler so the state changes and view updates run on that handler's
        // thread, whatever thread delivered the notice.
        mainHandler.post(() -> {
            switch (newNotice.getResult()) {
                case RESULT_ACCEPT:
                    processLink(newNotice);
                    break;
                case RESULT_DENY:
                    processDeny();
                    break;
                // A kick-out ends the link like a self-exit, but reports "e2" where onLinkerChange
                // reports "e1".
                case RESULT_KICK_OUT:
                    beylaLinkReport("end_chat_live",
                            System.currentTimeMillis() - linkStartInMills, "e2");
                    mainHandler.removeCallbacks(perminRunnable);
                    processDisconnect();
                    break;
                case RESULT_TIMEOUT:
                    processTimeout();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Synchronized so two notices arriving together cannot run the teardown steps at the same
     * time.
     */
    private synchronized void processDisconnect() {
        // A user whose session already reports Watch has no link to tear down, so nothing is
        // reported or stopped.
        if (mSession.getAudienceStatus() == AudienceStatus.Watch) {
            return;
        }

        // "s8" is sent with a duration of 0; startIntervalTask then resumes per-minute reports,
        // which use "permin_rtc_live" once the status is no longer Link.
        beylaLinkReport("start_rtc_live", 0, "s8");
        startIntervalTask();
        updateLinkView(AudienceStatus.Watch);
        voiceRoom.stopMicrophone();
        // -1 replaces the seat index that startPublish stored on success.
        LiveSdk.setStatus(-1);
        // Order matters: the microphone stops and publishing ends before the room is left, and
        // refreshPlay comes last, after the room is gone.
        TRTCLiveRoom.sharedInstance(getContext()).stopPublish(
                (code, message) -> {
                    Logger.debug(TAG, "StopPublish result:" + code + "  " + message);
                });
        voiceRoom.exitRoom(null);
        refreshPlay();
    }

    /**
     * Has no body, so a deny result leaves the state and views as they are.
     */
    private void processDeny() {

    }

    /**
     * Has no body, so a timeout result changes nothing here.
     */
    private void processTimeout() {

    }

    private void processLink(final JoinAnchorNotice notice) {
        // An accept is acted on only while the user is applying, or when no session exists; in any
        // other state it is ignored.
        if (null == mSession || mSession.getAudienceStatus() == AudienceStatus.Apply) {
            startTrtc(notice);
            updateLinkView(AudienceStatus.Link);
            // Reports the time spent watching before the link as "end_rtc_live" with "p1".
            beylaLinkReport("end_rtc_live", System.currentTimeMillis() - linkStartInMills, "p1");
            // Per-minute reports stop until startTrtc succeeds and calls startIntervalTask again.
            mainHandler.removeCallbacks(perminRunnable);

            // The stream player is stopped while the user holds a seat.
            if (avPlayer.isPlaying()) {
                avPlayer.stop();
            }
        }
    }

    private void startPublish(final JoinAnchorNotice notice) {
        // The stream id is the user id plus a fixed suffix: user id "u42" gives "u42_stread".
        String streamId = UserSignStore.getInstance().getUserId() + "_stread";
        // The microphone is started before publishing begins.
        voiceRoom.startMicrophone();
        TRTCLiveRoom.sharedInstance(getContext()).startPublish(streamId, 3, (code, message) -> {
            if (code >= 0) {
                Logger.debug(TAG, "link success");
                // Success reports "s1" with the time since the apply request, and then stores the
                // granted seat index through LiveSdk.setStatus.
                beylaLinkReport("start_chat_live", System.currentTimeMillis() - applyStartInMills, "s1");
                startIntervalTask();
                LiveSdk.setStatus((int) notice.getSeatIndex());
            } else {
                Logger.debug(TAG, "link fail：" + code);
                // Failure reports "s7" and sends an exit request without a callback; the room
                // entered in startTrtc stays entered until processDisconnect or finishSession
                // leaves it.
                beylaLinkReport("start_chat_live", System.currentTimeMillis() - applyStartInMills, "s7");
                ChatFlagStore.exitLink(null);
            }
        });
    }

    // Reports the elapsed link time once a minute while the page is alive.
    Runnable perminRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mSession) {
                long now = System.currentTimeMillis();
                // The label follows the status at each tick: "permin_chat_live" while linked,
                // "permin_rtc_live" otherwise.
                String result = AudienceStatus.Link == mSession.getAudienceStatus() ? "permin_chat_live" : "permin_rtc_live";
                beylaLinkReport(result, now - linkStartInMills, "p1");
                // Resetting the clock makes each report cover one interval: ticks at 60 s and 120
                // s each report about 60000 ms, not 60000 and then 120000.
                linkStartInMills = now;
            }
            // The runnable reposts itself, so one chain keeps running until the page is finishing
            // or the runnable is removed.
            if (!isFinishing()) {
                mainHandler.postDelayed(this, 60 * 1000L);
            }
        }
    };

    /**
     * Removing before posting leaves at most one pending tick of this runnable on mainHandler,
     * however often this is called.
     */
    public void startIntervalTask() {
        linkStartInMills = System.currentTimeMillis();
        mainHandler.removeCallbacks(perminRunnable);
        mainHandler.postDelayed(perminRunnable, 60 * 1000L);
    }

    @Override
    public void updateLinkView(AudienceStatus myStatus) {
        super.updateLinkView(myStatus);
        switch (myStatus) {
            case Apply:
                mainHandler.postDelayed(applyTimeoutRunnable, 5 * 60 * 1000);
                break;
            default:
                mainHandler.removeCallbacks(applyTimeoutRunnable);
                break;
        }
    }

    private final Runnable applyTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only if the user is still applying when it fires; an apply already accepted,
            // denied or cancelled is left alone.
            if (null != mSession && mSession.getAudienceStatus() == AudienceStatus.Apply) {
                // Reports "s3" with the time since the apply request, then asks the server to
                // cancel the apply.
                beylaLinkReport("start_chat_live", System.currentTimeMillis() - applyStartInMills, "s3");
                ChatFlagStore.cancelApply(new ApiResultCallback() {
                    @Override
                    public void onResult(ApiKey key, int seq, RspMsg rspMsg) {
                        // Only a successful cancel moves the view back to Watch; on another
                        // response code or an error the view stays in Apply.
                        if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS)
                            mainHandler.post(() -> updateLinkView(AudienceStatus.Watch));
                    }

                    @Override
                    public void onError(ApiKey key, int seq, IMError error) {

                    }
                });
            }
        }
    };

    @Override
    public void idleSeatClick(SeatEntity item, final int position) {
        // Occupied seats ignore clicks.
        if (item.occupied) {
            return;
        }

        // The checks run in a fixed order: login, then microphone permission, then session, then
        // the current status; a failed check stops the click.
        beylaClickReport("chat_seat/open_seat", buildLoginReportIDs(), "other");
        String unlockTip = getResources().getString(R.string.live_login_unlock);
        LoginContract.LoginCallback.Builder params = new LoginContract.LoginCallback.Builder();
        params.setType(2);
        params.setMessage(unlockTip);
        // When isLogined returns false the click ends here; the builder carries the unlock message
        // for the login flow.
        if (!isLogined(getPVERoomType() + "chat_live_box/x", params.build())) {
            return;
        }

        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO
        };
        if (!ActivityUtils.hasPermissions(getContext(), permissions)) {
            // A permission granted from that request continues in dealLink, which applies with
            // position -1.
            showPermissionDialog(permissions);
            return;
        }

        if (null == mSession) {
            return;
        }

        Logger.debug(TAG, "idleSeatClick:" + position + " user status:" + mSession.getAudienceStatus());
        // Watching and denied users may apply for this seat after confirming; users already
        // applying or linked only get a tip.
        if (mSession.getAudienceStatus() == AudienceStatus.Watch || mSession.getAudienceStatus() == AudienceStatus.Deny) {
            showApplyConfirmDialog(() -> {
                // The apply clock starts when the request is sent, not when the dialog opens.
                applyStartInMills = System.currentTimeMillis();
                ChatFlagStore.applyLink(position, new ApiResultCallback() {
                    @Override
                    public void onResult(ApiKey key, int seq, RspMsg rspMsg) {
                        // A successful apply moves the view to Apply, which also arms the
                        // five-minute timeout; any other response code or an error returns it to
                        // Watch.
                        if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS)
                            updateLinkView(AudienceStatus.Apply);
                        else updateLinkView(AudienceStatus.Watch);
                    }

                    @Override
                    public void onError(ApiKey key, int seq, IMError error) {
                        updateLinkView(AudienceStatus.Watch);
                    }
                });
            }, getPVERoomType() + "chat_seat/open_seat");
        } else if (mSession.getAudienceStatus() == AudienceStatus.Apply) {
            ToastUtils.show(R.string.voice_idle_seat_click_apply_tip, Toast.LENGTH_LONG);
        } else if (mSession.getAudienceStatus() == AudienceStatus.Link) {
            ToastUtils.show(R.string.voice_idle_seat_click_link_tip, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void dealLink() {
        if (!NetworkUtils.isConnected(LiveSdk.application)) {
            ToastUtils.show(getString(R.string.comm_network_error), Toast.LENGTH_LONG);
            return;
        }

        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO
        };

        String unlockTip = getResources().getString(R.string.live_login_unlock);
        LoginContract.LoginCallback.Builder params = new LoginContract.LoginCallback.Builder();
        params.setType(2).setMessage(unlockTip);
        if (!isLogined(getPVERoomType() + "chat_live_box/x", params.build())) {
            return;
        }

        if (!ActivityUtils.hasPermissions(getContext(), permissions)) {
            showPermissionDialog(permissions);
            return;
        }

        // Apply offers to cancel, Link offers to exit, and Watch offers to apply; any other
        // status, Deny included, does nothing here, while idleSeatClick accepts Deny.
        switch (mSession.getAudienceStatus()) {
            case Apply:
                beylaClickReport("bottom/chat_live_applying", buildReportIDs(), "other");
                beylaShowReport("chat_live_cancel_box/x", buildReportIDs(), null);
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setCancelable(false)
                        .setMessage(getString(R.string.live_link_cancel_request_tip))
                        .setPositiveButton(R.string.comm_yes, (di, which) -> {
                            beylaClickReport("chat_live_cancel_box/ok", buildReportIDs(), "ok");
                            // A cancel reports "s2" and switches the view to Watch locally before
                            // the request is sent, so the view does not wait on the server's
                            // answer.
                            beylaLinkReport("start_chat_live", System.currentTimeMillis() - applyStartInMills, "s2");
                            di.dismiss();
                            updateLinkView(AudienceStatus.Watch);
                            ChatFlagStore.cancelApply(null);
                        })
                        .setNegativeButton(R.string.comm_no, (di, which) -> {
                            beylaClickReport("chat_live_cancel_box/cancel", buildReportIDs(), "cancel");
                            di.dismiss();
                        })
                        .create();
                // The dialog is shown before styling, because an AlertDialog creates its buttons
                // only when it is shown.
                dialog.show();
                // Text colours need a context, so they are skipped without one; the transparent
                // backgrounds are set either way.
                if (null != getContext()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                }
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
                break;
            case Link:
                beylaClickReport("bottom/chat_live_living", buildReportIDs(), "other");
                beylaShowReport("chat_live_myself_box/x", buildReportIDs(), null);
                showExitLinkDialog();
                break;
            case Watch:
                beylaClickReport("bottom/chat_live", buildReportIDs(), "other");
                beylaShowReport("guest_live_box/x", buildReportIDs(), null);
                showApplyConfirmDialog(() -> {
                    applyStartInMills = System.currentTimeMillis();
                    // -1 is passed instead of a seat position; the response handling matches
                    // idleSeatClick.
                    ChatFlagStore.applyLink(-1, new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey key, int seq, RspMsg rspMsg) {
                            updateLinkView(rspMsg.getRspCode() == RspCode.RSP_SUCCESS ?
                                    AudienceStatus.Apply : AudienceStatus.Watch);
                        }

                        @Override
                        public void onError(ApiKey key, int seq, IMError error) {
                            updateLinkView(AudienceStatus.Watch);
                        }
                    });
                }, getPVERoomType() + "chat_seat/open_seat");
                break;
            default:
                break;
        }
    }

    @Override
    public void showExitLinkDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(getString(R.string.live_link_disconnect_tip))
                .setPositiveButton(R.string.comm_yes, (di, which) -> {
                    di.dismiss();
                    beylaClickReport("chat_live_myself_box/x", buildReportIDs(), "ok");
                    ChatFlagStore.exitLink(null);
                    LiveSdk.setStatus(-1);
                })
                .setNegativeButton(R.string.comm_no, (di, which) -> {
                    di.dismiss();
                    beylaClickReport("chat_live_myself_box/x", buildReportIDs(), "cancel");
                })
                .create();
        dialog.show();

        if (null != getContext()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
    }

    // The first missing permission decides: explain and offer settings, or request directly.
    private void showPermissionDialog(final String[] permissions) {
        boolean showRationale = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), p) != PackageManager.PERMISSION_GRANTED) {
                // Only the first missing permission is checked; its rationale flag decides between
                // the settings dialog and a direct request.
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p);
                break;
            }
        }
        if (showRationale) {
            beylaShowReport("power_box/x", buildReportIDs(), null);
            ConfirmDialogHelper.createBuilder()
                    .setMessage(getString(R.string.live_link_permissions_voice_tip))
                    .setOkButton(getString(R.string.live_link_permissions_tip_go_setting))
                    .setOnOkListener(() -> {
                        beylaClickReport("power_box/settings", buildReportIDs(), "ok");
                        // Leads to the app's settings page so the user can grant the permission
                        // there.
                        ActivityUtils.openAppSettings(getContext(), false, 1000);
                    })
                    .setCancelable(false)
                    .setCancelButton(getString(R.string.live_link_permissions_tip_cancel))
                    .setOnCancelListener(() -> {
                        beylaClickReport("power_box/cancel", buildReportIDs(), "cancel");
                    })
                    .show(getContext(), "livelink");
            return;
        }

        // A grant reruns dealLink from the start, so network and login are checked again; a denial
        // does nothing.
        ActivityUtils.requestPermissions(this, permissions, new ActivityUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                dealLink();
            }

            @Override
            public void onDenied(String[] permissions) {

            }
        });
    }

    /**
     * Used when voice-room login or room entry fails, closing the hosting activity.
     */
    private void finishLink() {
        finishActivity();
    }

    /**
     * This callback and the following ones up to onLikeReceive have empty bodies, except
     * onSingleSilentChange, so those events change nothing in this fragment.
     */
    @Override
    public void onReceiveAudienceStatusChange(LinkerNotice linkerNotice, MsgStyle style) {

    }

    @Override
    public void onRequestJoinAnchor(User user, String identify, int timeout) {

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {

    }

    @Override
    public void onInviteeAccepted(String id, String uid) {

    }

    @Override
    public void onInviteeRejected(String id, String uid) {

    }

    @Override
    public void onInvitationCancelled(String id, String inviter) {

    }

    @Override
    public void onWarning(int code, String warning) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onSingleSilentChange(User user, boolean silentState, MsgStyle style) {
        if (null == mSession) {
            return;
        }

        if (TextUtils.equals(user.getUid(), LiveSdk.getToken())
                && mSession.getAudienceStatus() == AudienceStatus.Link) {
            // The silence flag is also passed to LiveSdk.setAnchorMode: true stops the microphone,
            // false starts it again.
            LiveSdk.setAnchorMode(silentState);
            if (silentState) {
                voiceRoom.stopMicrophone();
            } else {
                voiceRoom.startMicrophone();
            }
        }
    }

    @Override
    public void onNeedCloseReceived(String roomID, String userId, String reason) {

    }

    @Override
    public void onRecvRoomTextMsg(String userId, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String userId, String cmd, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRoomDestroy(int roomId) {

    }

    @Override
    public void onRoomInfoChange(TXRoomInfo userInfo) {

    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> list) {

    }

    @Override
    public void onSeatMute(int index, boolean isMute) {

    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAnchorEnter(String userId) {

    }

    @Override
    public void onAnchorExit(String userId) {

    }

    @Override
    public void onRequestRoomPK(User user, int roomId) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onLinkerNeedCloseReceived(String roomId, String type, User user, String content) {

    }

    @Override
    public void onWarnedReceived(String roomId, String type, String content) {

    }

    @Override
    public void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle style) {

    }

    @Override
    public void onPayerMaxResult(String result, boolean success, String message,
                                 String order, long giftId, long anchorId) {

    }

    @Override
    public void onLikeReceive(LikeLiveMsg acount, MsgStyle style) {

    }

    @Override
    public void finishSession() {
        if (null != mSession) {
            if (mSession.getAudienceStatus() == AudienceStatus.Link) {
                ChatFlagStore.exitLink(null);
                beylaLinkReport("end_chat_live", System.currentTimeMillis() - linkStartInMills, "e1");
            } else {
                beylaLinkReport("end_rtc_live", System.currentTimeMillis() - linkStartInMills, "p1");
            }
            // Cancelling the per-minute runnable stops any report after the session ends.
            mainHandler.removeCallbacks(perminRunnable);
        }

        // The room is left only if startTrtc has run; base teardown always follows.
        if (null != voiceRoom) {
            voiceRoom.exitRoom(null);
        }
        super.finishSession();
    }

    /**
     * Each link event goes out as one "result_chat_live" event with string values; for example
     * ("start_chat_live", 4200, "s1") gives result_type "start_chat_live", result_dur "4200" and
     * result_code "s1".
     */
    private void beylaLinkReport(String type, long dur, String code) {
        Logger.debug(TAG, "beylaLinkReport:" + type + "  dur:" + dur + " code:" + code);
        HashMap<String, String> map = new HashMap<>();
        map.put("item", buildReportIDs().toString());
        map.put("result_code", code);
        map.put("result_type", type);
        map.put("result_dur", "" + dur);
        map.put("portal", getPortal());
        map.put("app_portal", AppPortal.getInstance().toString());
        map.put("page_item", buildPageItem().toString());
        map.put("policy", getABTest());
        // pve_cur is added only when present, so the map never holds a null value.
        if (getNowPveCur() != null) {
            map.put("pve_cur", getNowPveCur());
        }
        StatsReporter.onEvent(getContext(), "result_chat_live", map);
    }

    @Override
    public JSONObject buildReportIDs() {
        JSONObject itemId = super.buildReportIDs();
        try {
            if (AppConfig.INSTANCE.getUserInfoHolder() != null) {
                if (null != mSession && mSession.getAudienceStatus() == AudienceStatus.Link) {
                    itemId.put("mic_status", AppConfig.INSTANCE.getUserInfoHolder().micStatus == 1L ? "open" : "hostclose");
                    itemId.put("chat_live_position", AppConfig.INSTANCE.getUserInfoHolder().seatIndex);
                }
            }
        } catch (Exception e) {
            // A failure while adding is printed and the base object is returned with whatever
            // fields were added.
            e.printStackTrace();
        }
        return itemId;
    }

    @Override
    public void showLiveCloseView() {
        super.showLiveCloseView();
        // If the live closes while the user is linked, an exit request is sent as well.
        if (null != mSession && mSession.getAudienceStatus() == AudienceStatus.Link) {
            ChatFlagStore.exitLink(null);
        }
    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }

    @Override
    public void onTRTCUserVoiceVolume(String userId, int volume) {
        // Volumes of 20 or below count as silence, so the seat stops showing as speaking.
        if (volume <= 20) {
            volume = 0;
        }
        // Users without a seat are skipped; for a seated user a volume of 35 marks the seat as
        // speaking and a volume of 20 clears it.
        SeatEntity seatEntity = voiceSeatView.findSeatByUid(userId);
        if (null != seatEntity) {
            seatEntity.speaking = !(volume == 0);
            voiceSeatView.setSeatSpeaking(seatEntity.seatIndex, seatEntity.speaking);
        }
    }
}
