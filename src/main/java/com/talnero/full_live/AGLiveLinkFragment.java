/*
 * Runs the viewer's side of joining a live room as a guest. dealLink checks network, login and
 * camera and microphone permission, then acts on the session's audience status: it opens a style
 * picker that sends an apply request, asks whether to cancel a pending request, or asks whether to
 * hang up a live link. Server answers arrive through onAudienceJoinStatusChange and are handed to
 * the main thread, where an accept enters the ARTC room and a kick-out tears the link down through
 * finishLink. Once in the room, ARTC callbacks place the local preview, the anchor's video in the
 * host container, and each other guest's video in a tile from the video view manager. Two
 * runnables on mainHandler share linkStartInMills: one cancels an application still pending after
 * five minutes, the other reports each minute of link time while the status stays Link.
 */
package com.talnero.full_live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ChatManager;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.EnterListener;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.NetworkUtils;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AudienceFetchLinkerRsp;
import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.full_live.ui.widget.video.AGTCVideoView;
import com.talnero.full_live.ui.widget.video.AudienceAGVideoViewMgr;
import com.talnero.livesdk.LinkStyle;
import com.talnero.livesdk.live.UserSignStore;
import com.talnero.livesdk.live.fragment.LiveRoomFragment;
import com.talnero.livesdk.msg.AudienceStatus;
import com.talnero.livesdk.widget.LiveLinkStyleDialog;
import com.talnero.livesdk.widget.dialog.LiveDisconnectDialog;

import im.IMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Audience-side guest link fragment. It moves the viewer through Watch, Apply and Link. As the
 * ARTC callback, it places the anchor's video and the other linkers' videos. It is added as a
 * callback under key "link" in processLink and removed under the same key in finishSession and finishLink.
 */
public class AGLiveLinkFragment extends LiveRoomFragment implements EnterListener, ARTCManager.IARTCCallBack {
    private static final String TAG = AGLiveLinkFragment.class.getSimpleName();
    /**
     * Accounts that ARTC reports as entering the room, anchor included. Entries are added in
     * onUserEnterRoom without a duplicate check and removed in onUserLeaveRoom.
     */
    private final List<String> mAnchorUserIdList = new ArrayList<>();
    /**
     * Created in findViews only when not in landscape. It owns the guest video tiles inside
     * mLinkerGroup and hands them out and releases them by user id.
     */
    private AudienceAGVideoViewMgr mVideoViewMgr;
    /**
     * Start of the span being measured, in ms since the epoch. It is set when the Watch-state
     * picker opens and moved forward each minute by linkCollectRunnable. Example: set at 10 000, a
     * per-minute run at 70 000 reports 60 000 and resets it to 70 000.
     */
    private long linkStartInMills;
    /**
     * Posted by updateLinkView when the status becomes Apply and removed on any other status, so
     * it runs only if the viewer is still waiting after five minutes. It rechecks the status,
     * reports code s3 with the wait time and asks the server to cancel.
     */
    private final Runnable applyTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            final AudienceStatus linkStatus = mSession.getAudienceStatus();
            if (linkStatus == AudienceStatus.Apply) {
                beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s3");
                // 超时自动取消
                ChatFlagStore.cancelApply(new ApiResultCallback() {
                    @Override
                    public void onResult(ApiKey type, int msgReqId, final RspMsg rspMsg) {
                        // Only a successful cancel moves the view back to Watch. On another code
                        // or on onError the status stays Apply, and no new timeout is posted
                        // because updateLinkView is not called.
                        if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                            // The view update is posted to mainHandler so it runs on the main
                            // thread whatever thread delivers the result.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateLinkView(AudienceStatus.Watch);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiKey type, int msgReqId, IMError code) {
                    }
                });
            }
        }
    };

    /**
     * Builds the fragment with its page position stored in the arguments under key "position", so
     * the value travels with the fragment when the framework recreates it.
     */
    public static AGLiveLinkFragment newInstance(int pagePos) {
        AGLiveLinkFragment liveWatchFragment = new AGLiveLinkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pagePos);
        liveWatchFragment.setArguments(bundle);
        return liveWatchFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // With no session at this point, no enter listener is registered.
        if (mSession != null) {
            mSession.addEnterListener((EnterListener) this);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the per-minute runnable so it cannot fire against a destroyed fragment.
        mainHandler.removeCallbacks(linkCollectRunnable);
        super.onDestroy();
    }

    @Override
    public void findViews() {
        super.findViews();
        if (!isLandScape()) {
            // The exit callback acts only for the viewer's own tile, which is recognised by its
            // user id matching the SDK token. onKickUser does nothing on the audience side.
            mVideoViewMgr = new AudienceAGVideoViewMgr(mLinkerGroup, new AGTCVideoView.OnRoomViewListener() {
                @Override
                public void onExitLink(String userId) {
                    if (TextUtils.equals(userId, LiveSdk.getToken())) { //退出连麦
                        showExitLinkDialog();
                    }
                }

                @Override
                public void onKickUser(String userId) {
                }
            });
        }
    }

    /**
     * Two-step hang-up from the viewer's own tile: a LiveDisconnectDialog first, then a
     * non-cancelable AlertDialog. Its Yes path follows the Link case in dealLink: report e1, stop
     * per-minute reports, finishLink, then cancelApply. Returns at once without a context.
     */
    private void showExitLinkDialog() {
        if (getContext() == null) {
            return;
        }
        beylaShowReport("guest_live_myself_box/x", buildReportIDs(), null);
        LiveDisconnectDialog liveDisconnectDialog = new LiveDisconnectDialog(getContext());
        liveDisconnectDialog.setOnClickListener(new LiveDisconnectDialog.LiveDisconnectListener() {

            // Stays true unless hang-up is tapped, so onCancel logs only when the sheet closes
            // without a choice.
            boolean selectNone = true;
            @Override
            public void onHangupClick() {
                // 点击结束连麦
                Logger.debug(TAG, "exit hangup");
                selectNone = false;
                beylaClickReport("guest_live_myself_box/hangup", buildReportIDs(), "other");
                beylaShowReport("guest_live_myselfquit_box/x", buildReportIDs(), null);
                //二次确认
                final AlertDialog confirmDisconnectDialog = new AlertDialog.Builder(getContext()).setCancelable(false)
                        .setMessage(getString(R.string.live_link_disconnect_tip))
                        .setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "ok");
                                beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e1");
                                mainHandler.removeCallbacks(linkCollectRunnable);
                                // 主动挂断
                                finishLink();
                                // Called after finishLink with no callback, so nothing here reacts
                                // to the server's answer.
                                ChatFlagStore.cancelApply(null);
                            }
                        })
                        .setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "cancel");
                            }
                        }).create();
                confirmDisconnectDialog.show();
                // Button styling comes after show(), because AlertDialog creates its buttons only
                // when shown. Text colour needs a context; the transparent background does not.
                if (getContext() != null) {
                    confirmDisconnectDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                    confirmDisconnectDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                }
                confirmDisconnectDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
                confirmDisconnectDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onCancel() {
                if (selectNone) {
                    Logger.debug(TAG, "exit cancel");
                }
            }
        });
        liveDisconnectDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Walks the permissions in order and stops at the first denied one. If the system asks for a
     * rationale, a dialog offers the settings page and the method returns without requesting.
     * Otherwise the whole array is requested, and a grant calls dealLink again so the flow
     * restarts. Example: audio granted and camera denied without rationale: audio is skipped,
     * camera breaks the loop, and both are requested together.
     */
    private void showPermissionDialog(String[] permissions) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        for (String permission : permissions) {
            // 1. 先判断是否有权限
            int hasPermission = ContextCompat.checkSelfPermission(getContext(), permission);
            // Any state other than denied counts as held, so the loop moves to the next
            // permission.
            if (hasPermission != PackageManager.PERMISSION_DENIED) {
                continue;
            }
            // 需要说明时引导去设置页，否则直接申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                beylaShowReport("power_box/x", buildReportIDs(), null);
                ConfirmDialogHelper.createBuilder()
                        .setMessage(getString(R.string.live_link_permissions_tip))
                        .setOkButton(getString(R.string.live_link_permissions_tip_go_setting)).setOnOkListener(new ConfirmDialog.DialogOkListener() {
                            @Override
                            public void onOK() {
                                beylaClickReport("power_box/x", buildReportIDs(), "ok");
                                ActivityUtils.openAppSettings(getContext(), false, 1000);
                            }
                        }).setCancelable(false).setCancelButton(getString(R.string.live_link_permissions_tip_cancel)).setOnCancelListener(new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                beylaClickReport("power_box/x", buildReportIDs(), "cancel");
                            }
                        }).show(getContext(), "livelink");
                return;
            }
            break;
        }
        // Also reached when the loop finishes with no denied permission.
        ActivityUtils.requestPermissions(this, permissions, new ActivityUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                dealLink();
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
            }
        });
    }

    /**
     * Adds the apply timeout to the base view update. Entering Apply schedules
     * applyTimeoutRunnable after 5 × 60 × 1000 = 300 000 ms. Any other status removes it, so
     * leaving Apply by accept, cancel or failure stops the timer.
     */
    @Override
    public void updateLinkView(AudienceStatus linkStatus) {
        super.updateLinkView(linkStatus);
        switch (linkStatus) {
            case Apply:
                mainHandler.postDelayed(applyTimeoutRunnable, 5 * 60 * 1000L);
                break;
            default:
                mainHandler.removeCallbacks(applyTimeoutRunnable);
                break;
        }
    }


    /**
     * Sends one result_guest_live event. The stage name goes in result_type, the short code (s2,
     * s3, e1, e2 or p1 in this fragment) in result_code, and the duration in ms as a string in
     * result_dur, along with report ids, page item and A/B policy.
     */
    private void beylaLinkReport(String linkStatus, long time, String type) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("item", buildReportIDs().toString());
        stats.put("result_code", type);
        stats.put("result_type", linkStatus);
        stats.put("result_dur", time + "");
        stats.put("page_item", buildPageItem().toString());
        stats.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "result_guest_live", stats);
    }

    @Override
    public void finishSession() {
        // Leaves the ARTC room and drops the "link" callback only while linked. This runs before
        // the base class ends the session, so leaving mid-link also leaves the ARTC room.
        if (mSession != null && mSession.getAudienceStatus() == AudienceStatus.Link) {
            //退出ARTC房间
            ARTCManager.getInstance().leaveRoom();
            ARTCManager.getInstance().removeCallBack("link");
        }
        super.finishSession();
    }

    @Override
    public void onAudienceJoinStatusChange(final JoinAnchorNotice newNotice, final MsgStyle style) {
        Logger.debug(TAG, "onAudienceJoinStatusChange:" + newNotice);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (newNotice.getResult()) {
                    case RESULT_ACCEPT:
                        processLink();
                        break;
                    case RESULT_DENY:
                        processDeny();
                        break;
                    case RESULT_TIMEOUT:
                        processTimeout();
                        break;
                    case RESULT_KICK_OUT:
                        processDisconnect();
                        break;
                }
            }
        });
    }

    /**
     * Reports the end with code "e2" and tears down the link view. It is used for a kick-out.
     */
    private void processDisconnect() {
        // The duration counts from linkStartInMills, which the per-minute runnable resets. While
        // linked it therefore covers only the time since the last per-minute report.
        beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e2");
        finishLink();
    }

    private void processDeny() {
    }

    /**
     * Acts only on an accept that arrives while the viewer is still applying, so an accept after
     * cancel or timeout is ignored. Switching to Link also removes the apply timeout through
     * updateLinkView. Registering the "link" callback before enterRoom lets the room callbacks
     * below reach this fragment.
     */
    private void processLink() {
        if (mSession.getAudienceStatus() != AudienceStatus.Apply) {
            return;
        }
        mAssist.stop();
        updateLinkView(AudienceStatus.Link);
        ARTCManager.getInstance().init(getContext(), "");
        ARTCManager.getInstance().addCallBack("link", this);
        // Removing first leaves a single queued per-minute runnable even if an earlier link left
        // one behind. The first report comes 60 000 ms later.
        mainHandler.removeCallbacks(linkCollectRunnable);
        mainHandler.postDelayed(linkCollectRunnable, 60 * 1000L);
        ARTCManager.getInstance().setChannelProfile(1);
        ARTCManager.getInstance().setClientRole(1);
        // Both room arguments are the room id as a string, and the local account is the viewer's
        // user id.
        ARTCManager.getInstance().enterRoom(""
                , String.valueOf(mInfoBean.roomId), String.valueOf(mInfoBean.roomId), AccountManager.getUserId());
    }

    private void processTimeout() {
    }

    /**
     * Asks the manager for this id's tile. Callers treat a null result as nothing to show and
     * return.
     */
    private AGTCVideoView generateLinkerView(String linkerId, String linkInfo) {
        return mVideoViewMgr.applyVideoView(linkerId, linkInfo);
    }

    /**
     * Entry point for the guest-live button and for the permission-grant callback. Network, login
     * and permissions are checked in that order, and each failure returns early. When all pass,
     * the user signature is refreshed on a worker thread and the main thread then branches on the
     * current audience status.
     */
    @Override
    public void dealLink() {
        if (!NetworkUtils.isConnected(LiveSdk.application)) {
            ToastUtils.show(getString(R.string.comm_network_error), Toast.LENGTH_LONG);
            return;
        }
        final String[] permissions = new String[]{android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA};
        String tip = getResources().getString(R.string.live_login_unlock);
        final LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        builder.setType(2).setMessage(tip);
        // The login check gets a page tag made from the room type plus "guest_live_box/x" and the
        // built login prompt. A false result stops here.
        boolean logged = isLogined(getPVERoomType() + "guest_live_box/x", builder.build());
        if (!logged) {
            return;
        }
        boolean granted = ActivityUtils.hasPermissions(getContext(), permissions);
        if (!granted) {
            showPermissionDialog(permissions);
        } else { // 如果有权限，则进行连麦
            // The signature refresh runs off the main thread. The status is read only afterwards,
            // on the main thread, so the branch uses the status at that moment.
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    UserSignStore.getInstance().refreshIfExpired();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            final AudienceStatus linkStatus = mSession.getAudienceStatus();
                            switch (linkStatus) {
                                case Watch:
                                    beylaClickReport("bottom/guest_live", buildReportIDs(), "other");
                                    beylaShowReport("bottom/guest_live", buildReportIDs(), null);
                                    beylaShowReport("guest_live_box/x", buildReportIDs(), null);
                                    // The start time is set when the picker opens, so a later s2
                                    // or s3 duration covers choosing a style plus waiting.
                                    linkStartInMills = System.currentTimeMillis();
                                    // Any exception while building or showing the sheet is caught
                                    // and ignored, leaving the status at Watch.
                                    try {
                                        if (isFinishing() || getContext() == null) {
                                            return;
                                        }
                                        LiveLinkStyleDialog dialog = new LiveLinkStyleDialog(getContext());
                                        dialog.setStyleListener(new LiveLinkStyleDialog.StyleListener() {

                                            boolean selectNone = true;
                                            @Override
                                            public void onStyleSelect(BottomSheetDialog dialog, LinkStyle style) {
                                                dialog.dismiss();
                                                selectNone = false;
                                                beylaClickReport("guest_live_box/" + (style == LinkStyle.Video ? "video" : "audio"), buildReportIDs(), "other");
                                                // The chosen style is sent as its int form. The
                                                // status becomes Apply only on RSP_SUCCESS and
                                                // returns to Watch on any other code or on error,
                                                // always on the main thread.
                                                ChatFlagStore.applyLink(style.styleInt(), new ApiResultCallback() {
                                                    @Override
                                                    public void onResult(ApiKey type, int msgReqId, final RspMsg rspMsg) {
                                                        mainHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                                                                    updateLinkView(AudienceStatus.Apply);
                                                                } else {
                                                                    // 失败的时候也划分为正在观看，而不让点消息
                                                                    updateLinkView(AudienceStatus.Watch);
                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError(ApiKey type, int msgReqId, IMError code) {
                                                        mainHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // 失败的时候也划分为正在观看，而不让点消息
                                                                updateLinkView(AudienceStatus.Watch);
                                                            }
                                                        });
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                                boolean b = selectNone;
                                            }
                                        });
                                        dialog.show();
                                    } catch (Exception e) {
                                    }
                                    break;
                                // Cancelling a pending request reports s2 with the time since the
                                // picker opened. It returns the view to Watch first, which also
                                // removes the apply timeout, then sends the cancel without a
                                // callback.
                                case Apply:
                                    //申请连麦中逻辑
                                    beylaClickReport("bottom/guest_live_applying", buildReportIDs(), "other");
                                    beylaShowReport("guest_live_cancel_box/x", buildReportIDs(), null);
                                    if (isFinishing() || getContext() == null) {
                                        return;
                                    }
                                    final AlertDialog confirmCancelLinkDialog = new AlertDialog.Builder(getContext()).setCancelable(false)
                                            .setMessage(getString(R.string.live_link_cancel_request_tip))
                                            .setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    beylaClickReport("guest_live_cancel_box/x", buildReportIDs(), "ok");
                                                    beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s2");
                                                    dialog.dismiss();
                                                    updateLinkView(AudienceStatus.Watch);
                                                    ChatFlagStore.cancelApply(null);
                                                }
                                            })
                                            .setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    beylaClickReport("guest_live_cancel_box/x", buildReportIDs(), "cancel");
                                                    dialog.dismiss();
                                                }

                                            }).create();
                                    confirmCancelLinkDialog.show();
                                    if (getContext() != null) {
                                        confirmCancelLinkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                                        confirmCancelLinkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                                    }
                                    confirmCancelLinkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
                                    confirmCancelLinkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
                                    break;
                                // The same confirm-then-hang-up steps as showExitLinkDialog,
                                // reached here from the bottom button instead of the viewer's
                                // tile.
                                case Link:
                                    beylaClickReport("bottom/guest_live_living", buildReportIDs(), "other");
                                    // 连麦中时，断开连麦操作
                                    beylaShowReport("guest_live_myselfquit_box/x", buildReportIDs(), null);
                                    if (isFinishing() || getContext() == null) {
                                        return;
                                    }
                                    final AlertDialog confirmDisconnectDialog = new AlertDialog.Builder(getContext()).setCancelable(false)
                                            .setMessage(getString(R.string.live_link_disconnect_tip))
                                            .setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "ok");
                                                    beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e1");
                                                    mainHandler.removeCallbacks(linkCollectRunnable);
                                                    // 主动挂断
                                                    finishLink();
                                                    ChatFlagStore.cancelApply(null);
                                                }
                                            })
                                            .setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "cancel");
                                                }
                                            }).create();
                                    confirmDisconnectDialog.show();
                                    if (getContext() != null) {
                                        confirmDisconnectDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                                        confirmDisconnectDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
                                    }
                                    confirmDisconnectDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
                                    confirmDisconnectDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Teardown is posted to the main thread, so both the join-notice path and the dialogs can call
     * it. It releases the guest tiles, leaves the ARTC room, drops the "link" callback, returns
     * the status to Watch, clears and hides the anchor's live container, restores the normal
     * player view and calls refreshPlay. If an exception occurs, it is printed and the remaining
     * steps are skipped.
     */
    private void finishLink() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 去除连麦窗口，退出房间并恢复观看
                    mVideoViewMgr.recycleVideoView();
                    ARTCManager.getInstance().leaveRoom();
                    ARTCManager.getInstance().removeCallBack("link");
                    updateLinkView(AudienceStatus.Watch);
                    mHostViewContainer.removeAllViews();
                    mHostViewContainer.setVisibility(View.GONE);
                    // streamType 1 (camera) restores the full video container; any other value shows the
                    // voice background.
                    if (mInfoBean.extraProperties.streamType == 1) {
                        mFullVideoContainer.setVisibility(View.VISIBLE);
                    } else {
                        mVoiceBg.setVisibility(View.VISIBLE);
                    }

                    refreshPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onUserEnterRoom(int uid, String userAccount, int elapsed) {
        mAnchorUserIdList.add(userAccount);
        Logger.debug(TAG, "onUserEnterRoom:" + userAccount + "  anchorId " + mInfoBean.anchorId + "  uid " + uid);
        if (TextUtils.equals(userAccount, mInfoBean.anchorId)) { //主播
            // The anchor's remote view replaces whatever the host container held, at full width
            // and height.
            View remoteVideo = ARTCManager.getInstance().getRemoteVideo(getContext(), uid);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (mHostViewContainer != null) {
                mHostViewContainer.removeAllViews();
                mHostViewContainer.setVisibility(View.VISIBLE);
                mHostViewContainer.addView(remoteVideo, layoutParams);
            }
            // Only a camera stream makes the remote view visible; for any other stream the voice
            // background is shown.
            if (mInfoBean.extraProperties.streamType == 1) {
                remoteVideo.setVisibility(View.VISIBLE);
            } else {
                mVoiceBg.setVisibility(View.VISIBLE);
            }
        } else {  //新增的连麦者
            AGTCVideoView linkerView = generateLinkerView(userAccount, null);
            if (linkerView == null) {
                return;
            }
            Logger.debug(TAG, "process Anchor Enter other audience:" + userAccount);
            linkerView.startLoading();
            FrameLayout frameLayout = linkerView.getFlAgView();
            // The profile request is keyed by the guest's account. A failed response code or
            // onError leaves the tile loading with no video.
            ChatManager.getInstance().fetchLinker(userAccount, new ApiResultCallback() {
                @Override
                public void onResult(ApiKey type, int msgReqId, RspMsg rspMsg) {
                    if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                        try {
                            // 请求连麦主播信息，并在连麦窗口显示
                            final AudienceFetchLinkerRsp audienceFetchLinkerRsp = AudienceFetchLinkerRsp.parseFrom(rspMsg.getBody());
                            MetisStatLogger.logVarargs(TAG, "LM", "fetchAllAnchorDetailReq", userAccount, "rsp ", audienceFetchLinkerRsp.toString());
                            // An empty user list leaves the tile in its loading state; otherwise
                            // only the first user is used.
                            if (audienceFetchLinkerRsp.getUserList().isEmpty()) {
                                return;
                            }
                            final User user = audienceFetchLinkerRsp.getUserList().get(0);
                            if (user != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The camera flag passed to the tile is true only when the
                                        // profile's open-camera value equals 1.
                                        linkerView.updateNickname(user.getNickName(), user.getAvatar(), user.getOpenCamera() == 1L);
                                        frameLayout.addView(ARTCManager.getInstance().getRemoteVideo(getContext(), uid));
                                        // The tile is looked up again by account instead of
                                        // reusing linkerView. If no tile is bound to the account
                                        // any more, the loading state is left as it is.
                                        AGTCVideoView bindView = mVideoViewMgr.getBindView(userAccount);
                                        Logger.debug(TAG, "process Anchor Enter other audience startPlay: bindView" + bindView);
                                        if (bindView != null) {
                                            bindView.stopLoading(false);
                                        }
                                    }
                                });
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A body that fails to parse is printed, and the tile stays loading.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(ApiKey type, int msgReqId, IMError code) {
                }
            });
        }

    }

    @Override
    public void onUserLeaveRoom(int uid, String userAccount, int reason) {
        mAnchorUserIdList.remove(userAccount);
        mVideoViewMgr.recycleVideoView(userAccount);
        mAnchorUserIdList.remove(userAccount);
        mVideoViewMgr.recycleVideoView(userAccount);
        MetisStatLogger.logVarargs(TAG, "LM", "onUserLeaveRoom", userAccount);
    }

    /**
     * Reports each minute spent linked and reschedules itself for another 60 000 ms while the
     * status stays Link; once the status changes, the chain stops on its next run. Example: a link
     * starts at T, the run at T+60 000 reports about 60 000 and resets the start, so a hang-up 20
     * s later reports about 20 000 as e1.
     */
    Runnable linkCollectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSession.getAudienceStatus() == AudienceStatus.Link) {
                long newStartTime = System.currentTimeMillis();
                beylaLinkReport("permin_guest_live", newStartTime - linkStartInMills, "p1");
                linkStartInMills = newStartTime;
                mainHandler.postDelayed(this, 60 * 1000L);
            }
        }
    };

    @Override
    public void onChannelMediaRelayError(int error) {

    }

    @Override
    public void onChannelMediaRelaySuccess(int code) {

    }

    @Override
    public void onChannelUserCount(int count){

    }

    @Override
    public void onEnterRoomSuccess(String roomId, String initUid, int uid, int elapsed){
        Logger.debug(TAG, "onEnterRoomSuccess roomid "+roomId +"  uid "+uid+ " strUid "+ initUid);
        AGTCVideoView linkerView = generateLinkerView(initUid, null);
        if (linkerView == null) {
            return;
        }
        FrameLayout frameLayout = linkerView.getFlAgView();
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.removeAllViews();
        SurfaceView surfaceView = ARTCManager.getInstance().getLocalVideo(getContext());
        frameLayout.addView(surfaceView);
        surfaceView.setZOrderOnTop(true);
        MetisStatLogger.logVarargs(TAG, "LM", "onEnterRoomSuccess", initUid);
    }

    @Override
    public void onSelfLeaveRoom(){

    }
}
