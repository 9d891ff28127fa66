/*
 * Drives an audience member's view of a voice chat room. On first show it builds the views and the
 * player and opens a chat session for the room. It then fetches fresh room details on a background
 * thread and starts the audio stream once the room reports status 1. A single integer load state,
 * set through updateView, switches between the loading, no-network, load-error, loaded and closed
 * overlays; player callbacks, server notices and retry buttons all feed into it. Seat taps, the
 * link button and a delayed auto-invite popup all lead to dealLink. mInfoBean, mSession, sessionID
 * and liveUrl are shared by these paths and are replaced together when fetched details name a
 * different room or stream.
 */
package com.talnero.livesdk.live.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.kk.taurus.playerbase.entity.DataSource;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.AvPlayer;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.ConfirmDialog;
import com.talnero.widget.dialog.list.RadioDialogFragment;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.DoubleLikeMessage;
import com.lenovo.anyshare.ChatListener;
import com.lenovo.anyshare.HostNoticeMessage;
import com.bumptech.glide.Glide;
import com.lenovo.anyshare.JoinMessage;
import com.lenovo.anyshare.KeyboardHeightObserver;
import com.lenovo.anyshare.KeyboardHeightProvider;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LiveTracker;
import com.lenovo.anyshare.LogEvent;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.MoreSettingItem;
import com.lenovo.anyshare.PlayerEventListener;
import com.lenovo.anyshare.PlayerStopListener;
import com.lenovo.anyshare.RoomSessionListener;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.SettingItemClickListener;
import com.lenovo.anyshare.StatReporter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.SystemMessage;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.ToolItem;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LiveRTCount;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserType;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.core.net.NetworkStatus;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.present.VoicePresentWindow;
import com.talnero.livesdk.live.roomsetting.RoomBottomSettingDialog;
import com.talnero.livesdk.live.roomsetting.ToolType;
import com.talnero.livesdk.msg.AudienceStatus;
import com.talnero.livesdk.voice.invitewindow.InviteVoiceWindow;
import com.talnero.livesdk.voice.seatview.VoiceSeatView;
import com.talnero.livesdk.widget.CommentInputView;
import com.talnero.livesdk.widget.comment.LiveMsgRecyclerView;
import com.talnero.livesdk.widget.comment.MsgType;
import com.talnero.livesdk.widget.dialog.SeatOperationDialog;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.widget.dialog.base.SIDialogFragment;

import im.IMError;
import im.SessionRepeatException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the voice room that also serves as its click, keyboard-height, chat and
 * room-session listener. Background work runs through AsyncTaskRunner, and view changes from those
 * tasks and from session callbacks are posted to mainHandler rather than made in place.
 */
@SuppressLint({"ModuleApiLint", "SourceCodeLengthLint"})
public class VoiceRoomFragment extends LiveMiddleRoomFragment
        implements View.OnClickListener, KeyboardHeightObserver, ChatListener, RoomSessionListener {

    private static final String TAG = "VoiceRoomFragment";
    private ViewGroup rootView;
    protected View loadErrorView;

    protected View networkErrorView;
    protected AvPlayer avPlayer;
    // Set once the player has been given a source and told to play. initPlay starts playback only
    // while this is false, unless the URL changed. The host-disconnect notice and the retry error
    // path clear it, so the next initPlay call plays again.
    private boolean hasStart;
    protected View loadingView;
    // Guards the host notice message so it is added to the message list at most once per fragment,
    // even though initViewAfterInfoGet runs again after every successful detail fetch.
    private boolean hostNoticeEmited;
    // True from the moment showEditComment opens the input until the keyboard reports height zero.
    // The keyboard-height handler and the gesture touch handler only act while it is set.
    private boolean isInputViewShowing;
    protected KeyboardHeightProvider keyboardHeightProvider;
    private volatile boolean isRequest;
    // Set by a detail fetch when the new bean names a different stream or room. It lets updateView
    // re-enter loaded state 3 even when already in it, and is cleared by that loaded branch.
    private boolean needUpdateBean = false;
    // Current stream address, copied from the bean's flv original URL by updateUrl. It stays empty
    // until a bean with a pull stream arrives, and while it is empty initPlay never plays.
    private String liveUrl = "";
    protected CommentInputView commentInputView;

    protected VoiceSeatView voiceSeatView;

    protected LiveMsgRecyclerView mMsgListView;

    protected ImageView mLinkView;
    protected InviteVoiceWindow mInviteWindow;
    protected RoomBottomSettingDialog settingWindow;
    // Page session id in the form roomId:streamId:millis; for example room 12 and stream s1 give
    // 12:s1: followed by the current time. It is rebuilt on every adopted detail fetch and sent
    // with reports, stats and the load-page route.
    private String sessionID;
    // A single shared instance, so cancalAutoShowInvite can remove exactly the callback that
    // autoShowInvite posted.
    private final Runnable mAutoInviteRunnable = () -> showAutoInviteWindow();

    // Creates the fragment with pos stored in its arguments under the key position.
    public static VoiceRoomFragment newInstance(int pos) {
        VoiceRoomFragment fragment = new VoiceRoomFragment();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getLiveUrl() {
        return liveUrl;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Reattaches the keyboard observer that onPause cleared. It then resumes playback through
    // initPlay, unless there is no player yet or the player reports state 6. initPlay does nothing
    // once playback has started and the URL is unchanged, so calling it on every resume is
    // harmless.
    @Override
    public void onResume() {
        super.onResume();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.setObserver(this);
        }
        if (avPlayer == null) {
            return;
        }
        if (avPlayer.getState() == 6) {
            return;
        }
        initPlay(false);
    }

    @Override
    protected void firstShow() {
        // The order matters here. Views and the player must exist before updateView(0) shows the
        // loading overlay. initData must build the session before the fetch, because the fetch
        // calls mSession.setTitle.
        super.firstShow();
        LiveTracker.getInstance().reset();
        reportEvent(0, 1);
        initViews();
        updateView(0);
        initData();
        initViewAfterInfoGet(true);
        updateNormalView();
        getInfoBeanDetail(true);
        startObserver();
    }

    // Runs only while no session exists and the bean has a positive roomId and a non-empty
    // streamId, so repeated calls never build a second session.
    protected void initData() {
        if (mInfoBean != null && mInfoBean.roomId > 0 && !TextUtils.isEmpty(mInfoBean.streamId) && mSession == null) {
            int roomId = mInfoBean.roomId;
            String streamId = mInfoBean.streamId;
            sessionID = roomId + ":" + streamId + ":" + System.currentTimeMillis();
            // The label is replaced with the new sessionID only when the model asks for a reset;
            // otherwise the model's existing label is kept.
            if(getModel()!=null&&getModel().isNeedsReset()) {
                getModel().setLabel(sessionID);
            }
            // Reads the stream URL early, so initPlay already has a non-empty liveUrl before the
            // detail fetch returns.
            updateUrl();
            loadRecommendData();
            try {
                // The session is created with this fragment as its room and chat listener and
                // registered with the manager under its stream id. If SessionRepeatException is
                // thrown, it is only printed, and mSession keeps the object built up to that
                // point.
                mSession = new Session();
                mSession.setRoomId(roomId);
                mSession.setStreamId(streamId);
                mSession.setReady(mInfoBean.acceptLink == 1);
                mSession.setTitle(mInfoBean.anchorId);
                mSession.addSessionListener((RoomSessionListener) this);
                mSession.addChatListener((ChatListener) this);
                LiveSessionManager.getInstance().addSession(mSession.getStreamId(), mSession);
                roomCoverView.bindSessionListeners();
            } catch (SessionRepeatException e) {
                e.printStackTrace();
            }
        }
    }

    // The keyboard provider is started through the root view's post, so it starts only after the
    // view is attached. The auto-invite timer is armed at the same moment.
    private void startObserver() {
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        getRootView().post(() -> keyboardHeightProvider.start());
        autoShowInvite();
    }

    // findViews must run before setListener, which uses voiceSeatView, commentInputView and the
    // gesture view. The player gets the event listener that leads to loaded state 3 and the error
    // listener that retries playback.
    protected void initViews() {
        findViews();
        setListener();
        avPlayer = new AvPlayer();
        avPlayer.addPlayerEventListener(onPlayerEventListener);
        avPlayer.addErrorEventListener(onErrorEventListener);
    }

    // Adds the host notice once, when author info exists and the notice text is non-empty. It then
    // refreshes the cover view, passing isFirst on so the first call can be told apart from later
    // refetches.
    void initViewAfterInfoGet(boolean isFirst) {
        if (getAuthorInfo() != null && !TextUtils.isEmpty(mInfoBean.notice)) {
            if (!hostNoticeEmited) {
                hostNoticeEmited = true;
                dispatchMsg(null, "host_notice", new HostNoticeMessage(mInfoBean.notice));
            }
        }
        if (roomCoverView != null) {
            roomCoverView.updateRoomInfo(false, isFirst);
        }
    }

    // Looks up views under getView(), so it can only be used after the fragment's view has been
    // created.
    private <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }


    // Ids of the views hidden while the comment input is open and shown again when the keyboard
    // closes. findViews resolves them into topViews.
    protected int[] topGroupId = new int[]{R.id.voice_seat_layout};
    protected List<View> topViews = new ArrayList<>();

    protected void findViews() {
        mMsgListView = findViewById(R.id.lv_im_msg);
        commentInputView = findViewById(R.id.input_layout);
        commentInputView.setActivity(getActivity());
        rootView = findViewById(R.id.root);
        voiceSeatView = findViewById(R.id.voice_seat_layout);
        // topViews is cleared before it is refilled, so a second findViews call does not double
        // the list.
        topViews.clear();
        for (int resId : topGroupId) {
            topViews.add(findViewById(resId));
        }
        mLinkView = findViewById(R.id.live_link);
        mLinkView.setVisibility(View.VISIBLE);
    }

    // Unlike initPlay, this rebinds the current liveUrl and plays without checking hasStart. The
    // delayed retry after a player error uses it.
    public void refreshPlay() {
        DataSource dataSource = new DataSource();
        dataSource.setData(liveUrl);
        dataSource.setExtra(generatePlayParam());
        // bind source
        avPlayer.setDataSource(dataSource);
        // play
        Logger.debug("AVPlayer", "refreshPlay: start");
        avPlayer.play();
        hasStart = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the observer so keyboard events stop reaching this fragment while it is paused;
        // onResume sets it again.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.setObserver(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the keyboard provider and dismisses an open invite popup, so neither outlives the
        // fragment's view.
        super.onDestroyView();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
        if (mInviteWindow != null && mInviteWindow.isShowing()) {
            mInviteWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player only if it is playing, but always releases it, as the last step of the
        // fragment's life.
        if (avPlayer != null) {
            if (avPlayer.isPlaying()) {
                avPlayer.stop();
            }
            avPlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch performs its action and sends the matching click report. The share,
        // not-interested and report branches also dismiss settingWindow, which showSettingDialog
        // assigns.
        int vId = v.getId();
        if (vId == R.id.live_gift) {
            showGiftDialog();
        } else if (vId == R.id.live_share) {
            shareLive();
            beylaClickReport("bottom_more/share", buildReportIDs(), "share");
            metisActionReport("share", "bottom_more/share", buildReportIDs(), "share");
            settingWindow.dismiss();
        } else if (vId == R.id.live_menu) {
            showSettingDialog();
            beylaClickReport("bottom/more", buildReportIDs(), "more");
        } else if (vId == R.id.live_edit) {
            showEditComment();
            beylaClickReport("bottom/input", buildReportIDs(), "input");
        } else if (vId == R.id.live_not_interested) {
            reportNoInterest();
            settingWindow.dismiss();
            beylaClickReport("bottom_more/dislike", buildReportIDs(), "dislike");
            metisActionReport("dislike", "bottom_more/dislike", buildReportIDs(), "dislike");
        } else if (vId == R.id.live_report) {
            showReport();
            settingWindow.dismiss();
            beylaClickReport("bottom_more/report", buildReportIDs(), "report");
            metisActionReport("report", "bottom_more/report", buildReportIDs(), "report");
        } else if (vId == R.id.close_btn) {
            onBackPressed();
            beylaClickReport("close_live/x", buildReportIDs(), "close");
        } else if (vId == R.id.live_show_more) {
            showMoreVideoDialog();
            beylaClickReport("find_more_host/x", buildReportIDs(), "expand");
        } else if (vId == R.id.audience_number) {
            showBoardRankWindow();
            beylaClickReport("live_user/x", buildReportIDs(), "other");
        } else if (vId == R.id.live_link) {
            dealLink();
            beylaClickReport("bottom/chat_live", buildReportIDs(), "other");
        } else if (vId == R.id.top_rank_head) {
            showBoardRankWindow();
        }
    }

    @Override
    public void dealLink() {
        // There are two routes. If the link bundle is installed, the link activity is opened by
        // class name, with mInfoBean packed in a bundle under the extra data. Otherwise the user
        // must be signed in, and is then offered a move to the load page.
        boolean isInstall = LiveBundleFinder.isInstalled(getContext());
        if (isInstall) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("live_room_data", mInfoBean);
            intent.putExtra("data", bundle);
            if (getContext() != null) {
                intent.setComponent(new ComponentName(getContext(), "com.talnero.full_live.LiveLinkActivity"));
                startActivity(intent);
            }
        } else {
            String msg = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2).setMessage(msg);
            // The method stops when isLogined returns false. The callback built above, with type 2
            // and the unlock message, goes with that check.
            if (!isLogined(getPVERoomType() + "chat_live_box/x", builder.build())) {
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.live_bundle_download_title))
                    .setMessage(getString(R.string.live_bundle_voice_download_sub_title))
                    .setPositiveButton(R.string.comm_yes, (dialog1, which) -> {
                        beylaClickReport("chat_live_bundle_box/ok", buildReportIDs(), "ok");
                        // Accepting finishes this screen first. It then routes to the load page
                        // with the room data and the current sessionID, so the load page continues
                        // the same page session.
                        finishActivity();
                        Router.getInstance().build("/live/activity/load_page").putParcelableExtra("live_room_data", mInfoBean).putStringExtra("session_sid", sessionID).launch(getContext());
                    })
                    .setCancelable(false)
                    .setNegativeButton(R.string.comm_no, (dialog12, which) -> {
                        dialog12.dismiss();
                        beylaClickReport("chat_live_bundle_box/cancel", buildReportIDs(), "cancel");
                    })
                    .create();
            dialog.show();
            // Button colours are set only after show(), because AlertDialog creates its buttons
            // when shown and getButton returns null before that.
            if (getContext() != null) {
                int color = ContextCompat.getColor(getContext(), R.color.live_base_color);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
            beylaShowReport("chat_live_bundle_box/x", buildReportIDs(), null);
        }
    }

    @Override
    public void showEditComment() {
        // The login prompt shows the author's name and avatar (type 0) when an author exists, and
        // a plain message (type 2) otherwise. Only a signed-in user gets the input. The top views
        // are then hidden and isInputViewShowing is set, so the keyboard handler later restores
        // them.
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        String msg = getResources().getString(R.string.live_login_to_interact);
        if (mInfoBean.author != null) {
            builder.setType(0).setMessage(msg).setNickname(mInfoBean.author.name).setAvatar(mInfoBean.author.avatar);
        } else {
            builder.setType(2).setMessage(msg);
        }
        if (isLogined(getPVERoomType() + "bottom/input", builder.build())) {
            hideTop();
            commentInputView.show();
            isInputViewShowing = true;
        }
    }


    @Override
    public void showSettingDialog() {
        // Builds four tool items and keeps the dialog in settingWindow. Every item click dismisses
        // the dialog before acting. The ADMIN item calls setRoomTop and sends no report.
        List<ToolItem> toolItems = new ArrayList<ToolItem>();
        toolItems.add(new ToolItem(R.mipmap.live_icon_share, getString(R.string.live_share_str), ToolType.SHARE));
        toolItems.add(new ToolItem(R.mipmap.icon_live_not_interested, getString(R.string.live_popmenu_not_interested), ToolType.NO_INTEREST));
        toolItems.add(new ToolItem(R.mipmap.icon_live_report, getString(R.string.live_popmenu_report), ToolType.REPORT));
        toolItems.add(new ToolItem(R.drawable.live_icon_wishlist, getString(R.string.live_popmenu_interested), ToolType.ADMIN));
        RoomBottomSettingDialog dialog = new RoomBottomSettingDialog(toolItems, false);
        settingWindow = dialog;
        dialog.safeShow(getChildFragmentManager(), this.getClass().getSimpleName());
        dialog.setListener(new SettingItemClickListener() {
            @Override
            public void onMoreSettingClicked(@NonNull MoreSettingItem moreSettingItem) {
                dialog.dismiss();
                // A more-settings entry opens its URL only when the URL is non-empty; an empty one
                // just closes the dialog.
                if (!TextUtils.isEmpty(moreSettingItem.getUrl())) {
                    DensityUtils.openUrl(getContext(), moreSettingItem.getUrl());
                }
            }

            @Override
            public void onToolItemClicked(@NonNull ToolItem toolItem) {
                dialog.dismiss();
                switch (toolItem.getToolType()) {
                    case SHARE:
                        shareLive();
                        beylaClickReport("bottom_more/share", buildReportIDs(), "share");
                        metisActionReport("share", "bottom_more/share", buildReportIDs(), "share");
                        break;
                    case NO_INTEREST:
                        reportNoInterest();
                        beylaClickReport("bottom_more/dislike", buildReportIDs(), "dislike");
                        metisActionReport("dislike", "bottom_more/dislike", buildReportIDs(), "dislike");
                        break;
                    case REPORT:
                        showReport();
                        beylaClickReport("bottom_more/report", buildReportIDs(), "report");
                        metisActionReport("report", "bottom_more/report", buildReportIDs(), "report");
                        break;
                    case ADMIN:
                        setRoomTop();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void hideEditComment() {
        commentInputView.hide();
    }

    protected void showExitLinkDialog() {

    }

    // Report reason keys, matched by index to the options shown in showReport. An index past the
    // end of this array is sent as report_error.
    final String[] reportInfos = new String[]{
            "sexual",
            "violent_or_repulsive",
            "spam_or_misleading",
            "infringe_rights",
            "wrong",
            "incomplete",
            "incorrect_category"
    };

    protected SIDialogFragment reportDialog;
    // Shows a single-choice dialog with no preselected option, built from the string-array
    // options, with the accent colour passed through the argument bundle.
    private void showReport() {
        final String[] infos = getResources().getStringArray(R.array.sz_media_detail_report_options);
        Bundle bundle = new Bundle();
        bundle.putInt("btn_color", R.color.live_base_color);
        bundle.putInt("btn_ok_color", R.color.live_base_color);
        bundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        reportDialog = RadioDialogFragment.newBuilder()
                .setTitle(getString(R.string.common_operate_report))
                .setOkButton(getString(R.string.common_operate_submit_caps))
                .setCancelButton(getString(R.string.common_operate_cancel_caps))
                .setSelectedIndex(-1)
                .setArguments(bundle)
                .setItems(infos)
                .setOperateListener((ConfirmDialog.OperateListener<Integer>) index -> {
                    // An index of -1, the same as the initial selection set above, sends nothing.
                    if (index == -1) {
                        return;
                    }
                    // For example, with these seven keys, index 2 sends spam_or_misleading and
                    // index 7 sends report_error. Feedback goes out only when the index falls
                    // within the shown options.
                    String str = index >= reportInfos.length ? "report_error" : reportInfos[index];
                    if (index <= infos.length - 1) {
                        reportFeedBack(str);
                    }
                })
                .show(getContext());
    }

    @Override
    protected void getInfoBeanDetail() {
        // The no-argument form is used for retries and reconnects, so it never sends the
        // closed-room entry report that the first fetch may send.
        getInfoBeanDetail(false);
    }

    @Override
    protected void getInfoBeanDetail(boolean isOnCreate) {
        // Runs on a background task. It fetches fresh details for the current stream and room and
        // adopts them only when extraProperties.streamType is 4. The UI update is then posted to
        // the main handler. Any other stream type moves the view to closed state 4.
        AsyncTaskRunner.execute(() -> {
            if (isFinishing()) {
                return;
            }
            // The portal is read before the bean is replaced and written back afterwards, so the
            // entry portal survives the swap.
            String portal = mInfoBean.portal;
            try {
                LiveInfoBean bean = LiveApiFacade.LiveRmiClient.getLiveInfo(mInfoBean.streamId, "" + mInfoBean.roomId);
                if (bean != null) {
                    if (bean.extraProperties.streamType == 4) {
                        // Computed before mInfoBean is reassigned, because it compares the old ids
                        // against the new ones.
                        needUpdateBean = !mInfoBean.streamId.equals(bean.streamId) || mInfoBean.roomId != bean.roomId;
                        mInfoBean = bean;
                        mInfoBean.portal = portal;
                        initFollowStatus();
                        mSession.setTitle(mInfoBean.anchorId);
                        int oldRoomId = mSession.getRoomId();
                        String oldStreamId = mSession.getStreamId();
                        boolean change = oldRoomId != bean.roomId || !TextUtils.equals(oldStreamId, bean.streamId);
                        mSession.setRoomId(bean.roomId);
                        mSession.setStreamId(bean.streamId);
                        // The chat channel is moved from the old room and stream to the new ones
                        // only when they differ and the channel is connected, so an unchanged room
                        // is never left and rejoined.
                        if (change && ChannelManager.instance.isConnected()) {
                            ChatFlagStore.leaveSession(oldRoomId, oldStreamId);
                            ChatFlagStore.joinSession(mSession.getRoomId(), mSession.getStreamId());
                        }
                        sessionID = mSession.getRoomId() + ":" + mSession.getStreamId() + ":" + System.currentTimeMillis();
                        // updateUrl runs here, off the main thread. Its result tells initPlay to
                        // rebind even if playback has already started on the old URL.
                        boolean urlChanged = updateUrl();
                        mainHandler.post(() -> {
                            // Status 1 refreshes the seats, header and cover and then plays. Any
                            // other status stops the player and shows closed state 4, and on the
                            // first fetch it also sends the closed-room entry reports.
                            if (mInfoBean.status == 1) {
                                updateNormalView();
                                initViewAfterInfoGet(false);
                                updateInfo();
                                initPlay(urlChanged);
                            } else {
                                if (isOnCreate) {
                                    beylaShowReport("live_closed/enter", buildReportIDs(), null);
                                    metisActionReport("in", "live_closed/enter", buildReportIDs(), null);
                                }
                                avPlayer.stop();
                                updateView(4);
                            }
                        });
                    } else {
                        updateView(4);
                    }
                }
            } catch (MobileClientException e) {
                e.printStackTrace();
                // Only a view still loading switches to the error view; a room already playing
                // keeps playing.
                if (loadState == 0) {
                    updateView(2);
                }
            } finally {
                // Runs whatever the try block did. A bean without pullStream therefore ends in
                // load error state 2, even after a closed-state switch above, because updateView
                // records the newer state last.
                if (mInfoBean.pullStream == null) {
                    updateView(2);
                }
            }
        });
    }

    private void updateNormalView() {
        // Lays out the seats for the bean's seat count, then shrinks the message list to the
        // height the seat rows leave. Each four seats make one 70 dp row, one extra row is added,
        // and 236 dp are fixed. For example, 8 seats give 8/4+1 = 3 rows, so 3*70+236 = 446 dp are
        // taken from the screen height. 9 seats also give 3 rows, because the division truncates.
        if (mInfoBean.extraProperties == null || getContext() == null) {
            return;
        }
        voiceSeatView.resetSeats(mInfoBean.extraProperties.seatNum, mInfoBean.anchorId, getAuthorInfo());
        mMsgListView.getLayoutParams().height = DensityUtils.getScreenHeight() - DensityUtils.dpToPx((mInfoBean.extraProperties.seatNum/4 + 1)*70 + 236);
    }

    private boolean updateUrl() {
        // Returns true only when the bean carries an flv stream whose original URL differs from
        // liveUrl, or when liveUrl is empty. A bean without one leaves liveUrl and the return
        // value unchanged.
        boolean urlChanged = false;
        if (mInfoBean.pullStream != null && mInfoBean.pullStream.flvStream != null) {
            if (TextUtils.isEmpty(liveUrl) || !liveUrl.equals(mInfoBean.pullStream.flvStream.originalUrl)) {
                liveUrl = mInfoBean.pullStream.flvStream.originalUrl;
                urlChanged = true;
            }
        }
        return urlChanged;
    }

    protected void initPlay(boolean urlChanged) {
        // Plays when the URL has just changed, or when playback has not started and a URL exists.
        // Otherwise a running stream is left alone, which makes repeated calls from onResume and
        // from fetches harmless.
        if (urlChanged || (!hasStart && !TextUtils.isEmpty(liveUrl))) {
            DataSource dataSource = new DataSource();
            dataSource.setData(liveUrl);
            dataSource.setExtra(generatePlayParam());
            // bind source
            avPlayer.setDataSource(dataSource);
            // play
            Logger.debug("AVPlayer", "initPlay: start");
            avPlayer.play();
            hasStart = true;
        }
    }

    @Override
    public void onRTDataUpdate(IORoomNotice p, boolean needInit, MsgStyle style) {
        // The message and count updates are posted to the main handler. The listener and IM setup
        // further down run at once on the calling thread.
        mainHandler.post(() -> {
            if (p.hasRtCount()) {
                LiveRTCount liveRTCount = p.getRtCount();
                // The like message carries the new like count minus the value stored by
                // setUserCount on the previous update. The session then stores the audience count
                // as its max user count and the like count as its user count.
                int diffLikeCount = liveRTCount.getLikeCount() - mSession.getUserCount();
                dispatchMsg(style, "like", new DoubleLikeMessage(diffLikeCount));
                mSession.setMaxUserCount(liveRTCount.getAudienceCount());
                mSession.setUserCount(liveRTCount.getLikeCount());
            }
            // Join messages appear only for an initial notice about a non-visitor user. The
            // current user's own join is tagged my_join.
            if (needInit && p.hasUser() && p.getUser().getUserType() != UserType.USER_TYPE_VISITOR) {
                JoinMessage joinMessage = new JoinMessage(p.getUser(), null);
                dispatchMsg(style, isMySelf(p.getUser()) ? "my_join" : "join", joinMessage);
            }
        });

        if (needInit && p.hasUser()) {
            // Removing the listener before adding it keeps mLevelChangedListener registered only
            // once, even if several initial notices arrive.
            mSession.removeShareListener(mLevelChangedListener);
            mSession.addShareListener(mLevelChangedListener);
            // IM data is set up only when the notice's user is the signed-in account.
            if (p.getUser().getUid().equals(AccountManager.getUserId())) {
                initIMData();
            }
        }
    }

    private void dispatchMsg(MsgStyle style, String msgCode, LiveMessage msg) {
        roomCoverView.addMessage(style, msgCode, msg);
    }

    private boolean isMySelf(User u) {
        // Returns false for a null user; otherwise it compares the user's uid with
        // LiveSdk.getToken().
        return u != null && TextUtils.equals(u.getUid(), LiveSdk.getToken());
    }

    @Override
    public void onInformReceived(InformNews informNews, MsgStyle style) {
        // Host disconnect puts the viewer back in Watch, clears hasStart so a later initPlay
        // restarts the stream, and shows closed state 4. Host connect goes back to loading and
        // refetches, and that fetch replays through initPlay. Each case also adds a system message
        // with the notice's content.
        mainHandler.post(() -> {
            switch (informNews.getInformType()) {
                case INFORM_TYPE_HOST_DISCONNECT:
                    if(mSession!=null) {
                        mSession.setAudienceStatus(AudienceStatus.Watch);
                    }
                    hasStart = false;
                    updateView(4);
                    dispatchMsg(style, "host_notice", new SystemMessage(MsgType.INFORM_HOST_DISCONNECT, informNews.getContent()));
                    break;
                case INFORM_TYPE_HOST_EXCEPTION:
                    showLiveException();
                    dispatchMsg(style, "host_notice", new SystemMessage(MsgType.INFORM_HOST_EXCEPTION, informNews.getContent()));
                    break;
                case INFORM_TYPE_HOST_CONNECT:
                    updateView(0);
                    getInfoBeanDetail();
                    dispatchMsg(style, "host_notice", new SystemMessage(MsgType.INFORM_HOST_CONNECT, informNews.getContent()));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onCommentReceived(final List<LiveCommentMsg> msgs, MsgStyle style) {
    }

    private void showLiveException() {
        mainHandler.post(() -> ToastUtils.show(R.string.live_fail_message, Toast.LENGTH_LONG));
    }

    private void hideTop() {
        // Hides the top views entirely, but only makes the cover's top part invisible, so the
        // cover keeps its layout space.
        changeVisible(topViews, View.GONE);
        roomCoverView.setTopCoverVisibleStatus(View.INVISIBLE);
    }

    private void resumeTop() {
        changeVisible(topViews, View.VISIBLE);
        roomCoverView.setTopCoverVisibleStatus(View.VISIBLE);
    }

    private void changeVisible(List<View> views, int visible) {
        for (View v : views) {
            v.setVisibility(visible);
        }
    }

    private void checkNetworkStatus() {
        // Checks connectivity on a background task. It switches to no-network state 1 only if the
        // device is offline and the fragment is still attached; any other result leaves the
        // current state unchanged.
        AsyncTaskRunner.execute(() -> {
            if (!isFinishing() && getContext() != null && NetworkStatus.getNetworkStatus(getContext()).getNetType() == NetworkStatus.NetType.OFFLINE) {
                updateView(1);
            }
        });
    }

    private void addLoadingView() {
        // Inflates the loading view once and reuses it. An existing instance is removed before it
        // is added, because Android rejects adding a view that still has a parent.
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.live_loading_layout, null);
            LottieAnimationView animationView = loadingView.findViewById(R.id.live_loading_view);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            loadingView.setLayoutParams(layoutParams);
        } else {
            rootView.removeView(loadingView);
        }
        rootView.addView(loadingView);
    }

    private void removeLoadingView() {
        if (loadingView != null) {
            rootView.removeView(loadingView);
        }
    }

    private void addLoadErrorView() {
        // Inflated once and reused in the same way. Tapping anywhere on it returns to loading and
        // refetches the details.
        if (loadErrorView == null) {
            loadErrorView = View.inflate(getContext(), R.layout.live_load_layout, null);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            loadErrorView.setLayoutParams(layoutParams);
            loadErrorView.setOnClickListener(v -> {
                updateView(0);
                getInfoBeanDetail();
            });
        } else {
            rootView.removeView(loadErrorView);
        }
        rootView.addView(loadErrorView);
    }

    private void removeLoadErrorView() {
        if (loadErrorView != null) {
            rootView.removeView(loadErrorView);
        }
    }

    private void addNetWorkErrorView() {
        // Inflated once and reused. Only its reconnect button retries, by returning to loading and
        // refetching.
        if (networkErrorView == null) {
            networkErrorView = View.inflate(getContext(), R.layout.live_error_layout, null);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            networkErrorView.setLayoutParams(layoutParams);
            networkErrorView.findViewById(R.id.reconnect_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateView(0);
                    getInfoBeanDetail();
                }
            });
        } else {
            rootView.removeView(networkErrorView);
        }
        rootView.addView(networkErrorView);
    }

    private void removeNetErrorView() {
        if (networkErrorView != null) {
            rootView.removeView(networkErrorView);
        }
    }

    @Override
    public void finishActivity() {
        // Stops a playing stream before calling finish().
        if (avPlayer != null && avPlayer.isPlaying()) {
            avPlayer.stop();
        }
        finish();
    }

    @Override
    public boolean isLandScape() {
        return false;
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    private void removeLiveFinishView() {
        if (liveCloseView != null) {
            rootView.removeView(liveCloseView);
        }
    }

    @Override
    protected void updateView(int status) {
        // Loaded state 3 is refused when there is no bean or no pull stream, so a player event
        // cannot clear the overlays for a room with nothing to play.
        if (status == 3) {
            if (mInfoBean == null || mInfoBean.pullStream == null) {
                return;
            }
        }
        // Repeating the current state does nothing, except state 3 while needUpdateBean is set,
        // which re-runs the loaded branch after a room change. For example, with loadState 3 and
        // needUpdateBean true, the check passes, the overlays are removed again and the flag is
        // cleared.
        if (loadState == status) {
            if (!(needUpdateBean && status == 3)) {
                return;
            }
        }
        // loadState changes at once on the calling thread, while the overlay work is posted. A
        // background caller can therefore switch states, and a second identical call is dropped
        // even before the first post has run.
        loadState = status;
        mainHandler.post(() -> {
            switch (status) {
                case 0: // loading
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    removeLiveFinishView();
                    removeLoadErrorView();
                    removeNetErrorView();
                    addLoadingView();
                    // Every entry into loading also checks connectivity, which may switch straight
                    // to no-network state 1.
                    checkNetworkStatus();
                    break;
                case 4: // live closed
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    showLiveCloseView();
                    avPlayer.stop();
                    break;
                case 1: // no network
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    removeLoadingView();
                    addNetWorkErrorView();
                    beylaShowReport("net_work_type/enter", buildReportIDs(), "unnetwork");
                    beylaClickReport("net_work_type/enter", buildReportIDs(), "unnetwork");
                    break;
                case 2: // load error
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    removeLoadingView();
                    addLoadErrorView();
                    beylaShowReport("net_work_type/no_load_content", buildReportIDs(), null);
                    break;
                case 3: // loaded
                    needUpdateBean = false;
                    removeLoadingView();
                    removeLoadErrorView();
                    removeNetErrorView();
                    removeLiveFinishView();
                    // The normal entry reports are sent only when the model asks for a reset.
                    if (getModel().isNeedsReset()) {
                        beylaShowReport("normal/enter", buildLoginReportIDs(), null);
                        metisActionReport("in", "normal/enter", buildLoginReportIDs(), null);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void updateInfo() {
        // The header refresh is skipped while there is no author info to show.
        if (getAuthorInfo() == null) {
            return;
        }
        roomCoverView.refreshHeadInfoAsync();
    }

    @Override
    protected void initIMData() {
        // After the base setup, refreshes the leaderboard and lets the seat view start listening,
        // if the view already exists.
        super.initIMData();
        LeaderBoardManager.getInstance().refresh();
        if (voiceSeatView != null) {
            voiceSeatView.startListening();
        }
    }

    protected void idleSeatClick(SeatEntity seatEntity, int position) {
        // Only an unoccupied seat leads to dealLink; a tap on an occupied idle seat does nothing.
        if (!seatEntity.occupied) {
            beylaClickReport("chat_seat/open_seat", buildLoginReportIDs(), "other");
            dealLink();
        }
    }

    protected void mySelfSeatClick(SeatEntity seatEntity) {
        // The dialog's voice toggle stores the inverse of voiceToggle as a flag for this user in
        // this room through ChatFlagStore. Hang-up sends its report and calls showExitLinkDialog.
        if (getContext() == null) {
            return;
        }
        beylaClickReport("chat_seat/myself_avatar", buildReportIDs(), "other");
        SeatOperationDialog dialog = new SeatOperationDialog(requireActivity(), mSession, seatEntity.muted, seatEntity.user);
        dialog.setListener(new SeatOperationDialog.SeatOperationListener() {
            @Override
            public void onVoiceToggle(boolean voiceToggle) {
                ChatFlagStore.updateFlag(mInfoBean.roomId, mInfoBean.streamId, mInfoBean.anchorId, seatEntity.user, !voiceToggle, null);
            }

            @Override
            public void onHangup() {
                Logger.debug(TAG, "exit hangup");
                beylaClickReport("chat_live_myself_box/hangup", buildReportIDs(), "other");
                showExitLinkDialog();
            }
        });
        dialog.show();
    }

    protected void inviteWindowCLick() {
        // Sends the OK report for the auto-invite popup, then follows the same path as the link
        // button.
        beylaClickReport("chat_live_autoinvite_join_box/ok", buildLoginReportIDs(), "ok");
        dealLink();
    }

    protected void setListener() {
        // An empty-seat tap acts only in Watch. In Apply it shows a toast that an application is
        // pending, and in any other status it does nothing.
        voiceSeatView.setOnSeatListener(new VoiceSeatView.SeatListener() {
            @Override
            public void onEmptySeatClicked(SeatEntity seatEntity, int position) {
                if (mSession.getAudienceStatus() == AudienceStatus.Watch) {
                    idleSeatClick(seatEntity, position);
                } else if (mSession.getAudienceStatus() == AudienceStatus.Apply) {
                    ToastUtils.show(R.string.live_voice_link_applying, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onOwnSeatClicked(SeatEntity seatEntity) {
                mySelfSeatClick(seatEntity);
            }

            @Override
            public void onOtherSeatClicked(SeatEntity seatEntity) {
                showUserInfoDialog(seatEntity.user);
                beylaClickReport("chat_seat/other_avatar", buildReportIDs(), "other");
            }
        });
        // Returns false, so touches still reach the gesture view's normal handling. On a down
        // event with the input open, it hides the input and stops the parent from intercepting the
        // gesture.
        findViewById(R.id.live_gesture).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isInputViewShowing) {
                    hideEditComment();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        // Both callbacks send the same send click report and a result_msg stat. Success uses code
        // 200 with the text success. Failure uses 400 with the IM error's reason. Only success
        // also sends the action report.
        commentInputView.setCommentCallback(new CommentInputView.CommentCallback() {

            @Override
            public void onCommentSuccess(int type, CommentMessage m, int size, boolean containsEmojis, long duration) {
                try {
                    JSONObject object = buildReportIDs();
                    object.put("text_size", size);
                    object.put("has_emoji", containsEmojis);
                    beylaClickReport("input/send", object, "comment");
                    metisActionReport("comment", "input/send", object, "comment");
                    String item = getPVERoomType() + "input/send";
                    Map<String, String> properties = new HashMap<>();
                    properties.put("item", item);
                    properties.put("result_code", "200");
                    properties.put("result_msg", "success");
                    properties.put("result_type", "msg");
                    properties.put("result_dur", "" + duration);
                    properties.put("pve_cur", item);
                    properties.put("portal", mInfoBean.portal);
                    properties.put("page_session", sessionID);
                    properties.put("app_portal", AppPortal.getInstance().toString());
                    properties.put("page_item", buildPageItem().toString());
                    properties.put("policy", getABTest());
                    StatsReporter.onEvent(getContext(), "result_msg", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCommentFail(int type, IMError error, int size, boolean containsEmojis, long duration) {
                try {
                    JSONObject object = buildReportIDs();
                    object.put("text_size", size);
                    object.put("has_emoji", containsEmojis);
                    beylaClickReport("input/send", object, "comment");
                    String item = getPVERoomType() + "input/send";
                    Map<String, String> properties = new HashMap<>();
                    properties.put("item", item);
                    properties.put("result_code", "400");
                    properties.put("result_msg", error.getReason());
                    properties.put("result_type", "msg");
                    properties.put("result_dur", "" + duration);
                    properties.put("pve_cur", item);
                    properties.put("portal", mInfoBean.portal);
                    properties.put("page_session", sessionID);
                    properties.put("app_portal", AppPortal.getInstance().toString());
                    properties.put("page_item", buildPageItem().toString());
                    properties.put("policy", getABTest());
                    StatsReporter.onEvent(getContext(), "result_msg", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onKeyboardHeightChanged(final int height, int orientation) {
        // Acts only while the input is open. A positive height becomes the input's bottom margin,
        // lifting it above the keyboard. Height 0 closes the input: the flag is cleared first so
        // later events are ignored, then the margin is reset to 0 and the top views are shown
        // again. Negative heights change nothing.
        if (isInputViewShowing) {
            if (height > 0) {
                commentInputView.post(() -> {
                    // The layout change is posted to the input view and skipped if the fragment is
                    // finishing by the time it runs.
                    if (isFinishing()) {
                        return;
                    }
                    ((ViewGroup.MarginLayoutParams)commentInputView.getLayoutParams()).bottomMargin = height;
                    commentInputView.requestLayout();
                });
            } else if (height == 0) {
                isInputViewShowing = false;
                commentInputView.post(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    commentInputView.setVisibility(View.INVISIBLE);
                    ((ViewGroup.MarginLayoutParams)commentInputView.getLayoutParams()).bottomMargin = height;
                    commentInputView.requestLayout();
                    resumeTop();
                    if (isLandScape()) {
                        onHide();
                    }
                });
            }
        }
    }

    private void reportNoInterest() {
        // The success toast appears before the background removal call. A failure of that call is
        // only printed and never shown to the user.
        ToastUtils.show(getString(R.string.live_feedback_success), Toast.LENGTH_LONG);
        AsyncTaskRunner.execute(() -> {
            try {
                LiveApiFacade.LiveRmiClient.removeLiveItem(mInfoBean.streamId, "" + mInfoBean.roomId);
            } catch (MobileClientException e) {
                e.printStackTrace();
            }
        });
    }

    private final PlayerStopListener onPlayerEventListener = (code, bundle) -> {
        // Three player codes all move the view to loaded state 3, which updateView still refuses
        // without a pull stream. Code -300 forwards the player's two report maps, tagged with
        // portal, policy and page data, to the two stats reporters.
        if (code == -99015) {
            updateView(3);
        } else if (code == -99011) {
            updateView(3);
        } else if (code == -99004) {
            updateView(3);
        } else if (code == -300) {
            Serializable e = bundle.getSerializable("play_event_report");
            if (e != null) {
                // The casts rely on the player storing HashMap instances under these keys; a
                // missing entry is skipped.
                HashMap<String, String> item = (HashMap<String, String>) e;
                item.put("portal", mInfoBean.portal);
                item.put("app_portal", AppPortal.getInstance().toString());
                item.put("policy", getABTest());
                item.put("page_item", buildPageItem().toString());
                StatsReporter.onEvent(getContext(), "video_live_event", item);
            }
            Serializable e1 = bundle.getSerializable("play_event_metis_report");
            if (e1 != null) {
                HashMap<String, Object> item = (HashMap<String, Object>) e1;
                item.put("portal", mInfoBean.portal);
                item.put("policy", getABTest());
                StatReporter.report(new LogEvent.Builder().setParams("live", "stat", item).build());
            }
        }
    };

    private final PlayerEventListener onErrorEventListener = new PlayerEventListener() {
        // Both helpers give up if the fragment is finishing by the time they run, so a delayed
        // retry never restarts a closing screen.
        private void showInitPlayerError() {
            if (isFinishing()) {
                return;
            }
            ToastUtils.show("init player fail", Toast.LENGTH_LONG);
        }

        private void retryPlay() {
            if (isFinishing()) {
                return;
            }
            refreshPlay();
        }

        @Override
        public void onErrorEvent(int event, Bundle bundle) {
            // Code -400 shows an init-failure toast through the root view's queue. Code -88011
            // clears hasStart and retries with refreshPlay after 5 * 1000 = 5000 ms, unless the
            // room is already in closed state 4. Other codes are ignored.
            switch (event) {
                case -400:
                    if (isFinishing()) {
                        return;
                    }
                    rootView.post(() -> showInitPlayerError());
                    break;
                case -88011:
                    if (loadState == 4) {
                        return;
                    }
                    hasStart = false;
                    rootView.postDelayed(() -> retryPlay(), 5 * 1000);
                    break;
            }
        }
    };

    private void showAutoInviteWindow() {
        // The popup is shown only when author info exists, the viewer is neither linked nor
        // applying, and a seat is free. The login check returns only when the user is both signed
        // out and not resumed.
        if (getAuthorInfo() == null) {
            return;
        }
        if (!AccountManager.isLoggedIn() && !isResumed()) {
            return;
        }
        if (mSession.getAudienceStatus() == AudienceStatus.Link || mSession.getAudienceStatus() == AudienceStatus.Apply) {
            return;
        }
        if (!voiceSeatView.hasEmptySeat()) {
            return;
        }
        // The popup is built once, with top gravity, back press disabled, outside taps dismissing
        // it and its OK and cancel handlers. Later calls reuse it, and each showing sends its own
        // show report.
        if (mInviteWindow == null) {
            mInviteWindow = new InviteVoiceWindow(getContext());
            mInviteWindow.setPopupGravity(Gravity.TOP);
            mInviteWindow.showInvite(getAuthorInfo());
            mInviteWindow.setBackPressEnable(false);
            mInviteWindow.setOutSideDismiss(true);
            mInviteWindow.setCancelCallback(() ->
                    beylaClickReport("chat_live_autoinvite_join_box/cancel", buildLoginReportIDs(), "cancel")
            );
            mInviteWindow.setOkCallback(() -> {
                inviteWindowCLick();
            });
        }
        mInviteWindow.showPopupWindow();
        beylaShowReport("chat_live_autoinvite_join_box/x", buildLoginReportIDs(), null);
    }

    @Override
    public JSONObject buildReportIDs() {
        // Returns an empty object when there is no bean. With no author info, subscription_id is
        // left out, because JSONObject.put with a null value removes the key.
        JSONObject object = new JSONObject();
        try {
            if (mInfoBean != null) {
                object.put("room_id", mInfoBean.roomId);
                object.put("stream_id", mInfoBean.streamId);
                object.put("subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                object.put("stream_sid", sessionID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public LiveInfoBean getLiveInfoBean() {
        return mInfoBean;
    }

    @Override
    public String getSessionId() {
        return sessionID;
    }

    @Override
    public JSONObject buildLoginReportIDs() {
        // Same fields as buildReportIDs, plus is_login, which is added even when there is no bean.
        JSONObject object = new JSONObject();
        try {
            object.put("is_login", AccountManager.isLoggedIn());
            if (mInfoBean != null) {
                object.put("room_id", mInfoBean.roomId);
                object.put("stream_id", mInfoBean.streamId);
                object.put("subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                object.put("stream_sid", sessionID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private void autoShowInvite() {
        // The delay comes from the config key live_voice_auto_connect, in seconds, defaulting to
        // 30, so 30 * 1000L = 30000 ms. The long multiplier keeps large configured values from
        // overflowing int.
        long delayTime = LiveConfig.getInt(getContext(), "live_voice_auto_connect", 30) * 1000L;
        mainHandler.postDelayed(mAutoInviteRunnable, delayTime);
    }

    private void cancalAutoShowInvite() {

        // Removes the pending auto-invite callback, if there is one; a popup that is already
        // showing stays open.
        mainHandler.removeCallbacks(mAutoInviteRunnable);
    }

    protected void showApplyConfirmDialog(ConfirmDialog.DialogOkListener l, String pvePre) {
        // Requires sign-in, then asks for confirmation. OK dismisses the dialog, sends a report
        // with pvePre as pve_pre and calls the listener. Cancel only reports. Because the dialog
        // is cancelable, a back press closes it without either report.
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        String msg = getResources().getString(R.string.live_login_unlock);
        builder.setType(2).setMessage(msg);
        if (isLogined(pvePre, builder.build())) {
            Map<String, String> extra = new HashMap<>();
            extra.put("pve_pre", pvePre);
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.live_invite_confirm))
                    .setPositiveButton(R.string.comm_yes, (dialog1, which) -> {
                        dialog1.dismiss();
                        beylaClickReport("chat_live_sure_join_box/ok", buildReportIDs(), "ok", extra);
                        l.onOK();
                    })
                    .setCancelable(true)
                    .setNegativeButton(R.string.comm_no, (dialog12, which) -> {
                        dialog12.dismiss();
                        beylaClickReport("chat_live_sure_join_box/cancel", buildReportIDs(), "cancel", extra);
                    })
                    .create();
            dialog.show();
            if (getContext() != null) {
                int color = ContextCompat.getColor(getContext(), R.color.live_base_color);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
            beylaShowReport("chat_live_sure_join_box/x", buildReportIDs(), null, extra);
        }
    }

    protected void updateLinkView(AudienceStatus audienceStatus) {
        // The session status is stored at once on the calling thread, and the link icon is updated
        // on the main handler. Entering Apply or Link cancels any pending auto-invite popup.
        if (mSession != null) {
            mSession.setAudienceStatus(audienceStatus);
        }
        mainHandler.post(() -> {
            if (mLinkView == null) {
                return;
            }
            switch (audienceStatus) {
                case Watch:
                    mLinkView.setImageResource(R.mipmap.icon_audience_apply);
                    break;
                case Apply:
                    cancalAutoShowInvite();
                    if (getContext() != null) {
                        Glide.with(getContext()).asGif()
                            .load("file:///android_asset/icon_live_link_apply.gif")
                            .into(mLinkView);
                    }
                    break;
                case Link:
                    cancalAutoShowInvite();
                    mLinkView.setImageResource(R.mipmap.icon_audience_link);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void doPlayState(boolean isForeground) {
        // In the foreground it starts the player only if it is not playing; in the background it
        // pauses only a playing player. Repeated calls therefore neither restart nor re-pause
        // playback.
        if (avPlayer != null) {
            if (isForeground) {
                if (!avPlayer.isPlaying()) {
                    avPlayer.start();
                }
            } else {
                if (avPlayer.isPlaying()) {
                    avPlayer.pause();
                }
            }
        }
    }

    @Override
    public void startWindowPlay() {
    }

    public void onError(ApiKey apiKey, IMError error) {
    }

    @Override
    public void onError(NoticeType type, IMError error) {

    }

    @Override
    protected PresentWindow createPresentWindow(String sessionID) {
        // The gift window is built for this session id. showGiftDialog relies on mPresentDialog
        // being this VoicePresentWindow type when it casts it.
        return VoicePresentWindow.newInstance2(sessionID);
    }

    @Override
    public void showGiftDialog() {
        // After the base class shows the gift dialog, the seat view's current data is handed to it
        // as its user list.
        super.showGiftDialog();
        ((VoicePresentWindow)mPresentDialog).setUsers(voiceSeatView.getData());
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_live_voice_room_layout;
    }

    @Override
    public String getPVERoomType() {
        // Prefix for report and stats paths; for example, with bottom/input it gives
        // /live_chatroom_detail/bottom/input.
        return "/live_chatroom_detail/";
    }
}
