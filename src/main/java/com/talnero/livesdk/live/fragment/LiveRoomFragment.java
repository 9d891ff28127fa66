/*
 * Drives one live-stream room screen: the room layout is inflated into a bare FrameLayout, the
 * stream plays through the shared PlayerCore from LivePlayerManager, and the first show builds a
 * Session that calls back here for chat, like, PK, game-mode, question and notice events.
 * getInfoBeanDetail refreshes room details off the main thread, rewrites mInfoBean, liveUrl and
 * video_type, then posts view and playback updates. updateView uses loadState to switch between
 * loading, error, loaded and finished overlays. Most session callbacks post to mainHandler before
 * touching views. firstShow fixes the setup order: views and player first, then the session, then
 * the info refresh.
 */
package com.talnero.livesdk.live.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.lenovo.anyshare.ReceiverEvent;
import com.lenovo.anyshare.AssistPlayEventHandler;
import com.lenovo.anyshare.PlayerCore;
import com.lenovo.anyshare.BundleFactory;
import com.lenovo.anyshare.PlayerEventListener;
import com.lenovo.anyshare.PlayerStopListener;
import com.lenovo.anyshare.GroupListener;
import com.lenovo.anyshare.ReceiverGroup;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaTextBundle;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.DialogListener;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.QuestionBubbleView;
import com.lenovo.anyshare.MoreSettingItem;
import com.lenovo.anyshare.SettingItemClickListener;
import com.lenovo.anyshare.ToolItem;
import com.lenovo.anyshare.LivePlayerManager;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.CoverGroupFactory;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LivePrefs;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.KeyboardHeightObserver;
import com.lenovo.anyshare.KeyboardHeightProvider;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.HostNoticeMessage;
import com.lenovo.anyshare.SystemMessage;
import com.lenovo.anyshare.JoinMessage;
import com.lenovo.anyshare.DoubleLikeMessage;
import com.lenovo.anyshare.NoticeMessage;
import com.lenovo.anyshare.RemindFollowMessage;
import com.lenovo.anyshare.RemindSayHiMessage;
import com.lenovo.anyshare.RoomLossTipMessage;
import com.lenovo.anyshare.PkStartTipMessage;
import com.lenovo.anyshare.Completable;
import com.lenovo.anyshare.LogEvent;
import com.lenovo.anyshare.StatReporter;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.ConfirmDialog;
import com.talnero.widget.dialog.list.RadioDialogFragment;
import com.lenovo.anyshare.LinkListener;
import com.lenovo.anyshare.BannerListener;
import com.lenovo.anyshare.StickerListener;
import com.lenovo.anyshare.SessionStateListener;
import com.lenovo.anyshare.ChatListener;
import com.lenovo.anyshare.MuteListener;
import com.lenovo.anyshare.LikeListener;
import com.lenovo.anyshare.PkNoticeListener;
import com.lenovo.anyshare.PkDebuffListener;
import com.lenovo.anyshare.NoticeListener;
import com.lenovo.anyshare.TipListener;
import com.lenovo.anyshare.ContributionListener;
import com.lenovo.anyshare.GiftPanelListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.RoomSessionListener;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.ChannelManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.lenovo.anyshare.ChatFlagStore;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.AnchorChangeLiveStatusNotice;
import com.telrevan.live.proto.AnchorLiveStatus;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AskQuestionNotice;
import com.telrevan.live.proto.ChangeGameNotice;
import com.telrevan.live.proto.CriticalHitTime;
import com.telrevan.live.proto.DebuffItem;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LiveAnchorPkData;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LivePkDataNotice;
import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.LiveRTCount;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.PkDebuffNotice;
import com.telrevan.live.proto.PkDebuffPopupNotice;
import com.telrevan.live.proto.PkMuteNotice;
import com.telrevan.live.proto.PullLivePkDataRsp;
import com.telrevan.live.proto.QuestionListRsp;
import com.telrevan.live.proto.QuestionStatusChangeNotice;
import com.telrevan.live.proto.RemovePkDebuffNotice;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserCoinsTuple;
import com.telrevan.live.proto.UserType;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.net.NetworkStatus;
import com.talnero.livesdk.data.sei.AppSeiData;
import com.talnero.livesdk.data.sei.PkSeiInfo;
import com.talnero.livesdk.live.fragment.mode.LiveGameFragment;
import com.talnero.livesdk.live.pk.PkBoardDialog;
import com.talnero.livesdk.live.question.ui.fragment.QuestionAnswerEvalDialog;
import com.talnero.livesdk.live.question.ui.fragment.QuestionListDialog;
import com.talnero.livesdk.live.question.ui.view.QuestionCompletionAnimView;
import com.talnero.livesdk.live.roomsetting.RoomBottomSettingDialog;
import com.talnero.livesdk.live.roomsetting.ToolType;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.msg.AudienceStatus;
import com.talnero.livesdk.pubish.PunishSelectDialog;
import com.talnero.livesdk.widget.CommentInputView;
import com.talnero.livesdk.widget.VoiceBgView;
import com.talnero.livesdk.widget.comment.LiveMsgRecyclerView;
import com.talnero.livesdk.widget.comment.MsgType;
import com.talnero.livesdk.widget.dialog.FloatInfoDialog;
import com.talnero.livesdk.widget.pk.PKOutline;
import com.talnero.livesdk.widget.pk.PkStatus;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.widget.dialog.base.SIDialogFragment;

import im.IMError;
import im.SessionRepeatException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as every session listener type and as the PK outline click listener, so one
 * instance receives all room events. Those callbacks arrive on whatever thread the session uses,
 * which is why most of them hop onto mainHandler (or runOnUiThread) before touching views or the
 * player.
 */
@SuppressLint({"ModuleApiLint", "SourceCodeLengthLint"})
public class LiveRoomFragment extends LiveMiddleRoomFragment implements View.OnClickListener,
        KeyboardHeightObserver, LinkListener, BannerListener, StickerListener, SessionStateListener,
        ChatListener, MuteListener, LikeListener, PkNoticeListener, PkDebuffListener, NoticeListener,
        TipListener, ContributionListener, GiftPanelListener, RoomSessionListener, PKOutline.PKClickListener {

    private static final String TAG = "LiveRoomFragment";
    protected LiveMsgRecyclerView mMsgListView;
    public ViewGroup rootView;
    public ViewGroup mFullVideoContainer;
    protected ViewGroup mGameModeContainer;
    protected ViewGroup mLitterVideoContainer;
    protected ReceiverGroup mReceiverGroup;
    public PlayerCore mAssist;
    public FrameLayout mHostViewContainer;
    protected View loadingView;
    protected View loadErrorView;
    protected View networkErrorView;
    protected FloatInfoDialog mFloatDialog;
    public VoiceBgView mVoiceBg;
    protected ImageButton enterFullScreen;
    protected ImageButton exitClearScreen;
    // Quality labels in the same order as liveAddressList (low, medium, high), so an index into
    // one list is an index into the other; showQuality relies on this to map a chosen row to a URL
    // and back to a label.
    final String[] options = {"360P", "480P", "720P"};
    protected SIDialogFragment qualityDialog;
    // Filled with the same three labels in parseData and read by the start-play handler to name
    // the quality that took effect, using the index of liveUrl in liveAddressList (medium URL →
    // index 1 → "480P").
    protected List<String> qualityStrList = new ArrayList<>();
    // Rebuilt by updateUrl as exactly [lowUrl, mediumUrl, highUrl] whenever the bean has an flv
    // stream; indexOf on it returns the first match, so equal URLs collapse to the lowest index.
    protected List<String> liveAddressList = new ArrayList<>();
    protected SIDialogFragment reportDialog;
    protected ImageView mLinkView;
    protected LinearLayout mLinkerGroup;
    protected KeyboardHeightProvider keyboardHeightProvider;
    private View jungleView;
    // Stream layout type derived in updateUrl from mInfoBean.style: 0 when the style is
    // "landscape", 1 otherwise. It selects the video container, the orientation policy, the report
    // path prefix and whether PK data is fetched at all.
    private int video_type = 1;
    // True from showEditComment until the keyboard height callback reports 0; while set, a touch
    // on the gesture view closes the input and the PK joiner click is ignored.
    private boolean isInputViewShowing = false;
    // Set by changeQuality(url) so the next start-play event can show the success toast, or the
    // next -88011 error can fall back to the low URL; each path clears it once handled.
    private boolean changeQuality = false;
    // Copied into the "cover_show" group value when the landscape receiver group is rebuilt, and
    // reset to false at the end of every configuration change.
    private boolean clickToFullscreen = false;
    // Set by getInfoBeanDetail when the fetched bean names a different room or stream; it lets
    // updateView(3) run its loaded-state work again even though loadState is already 3, and is
    // cleared inside that work.
    private boolean needUpdateBean = false;
    // Guards initIMData so it runs only once, on the first join notice carrying the logged-in
    // user's own uid.
    private boolean initIM = false;
    // Set when a PK id is present but the channel is not connected yet; initIMData then performs
    // the deferred fetchPKData.
    private boolean fetchPKLater = false;
    // URL currently handed to the player. It stays empty until updateUrl finds a stream, and
    // initPlay(false) refuses to start on an empty URL.
    private String liveUrl = "";
    private ImageView mIvLeave;
    // Written from the comment callback and resetOutlineStatus, read inside a delayed runnable;
    // once true, the say-hi reminder is skipped. remindSayHiInMsg also sets it, so that reminder
    // appears at most once.
    private volatile boolean commentSent;
    // True after any start on the player; it keeps onResume's initPlay(false) from restarting a
    // running stream. The -88011 error and the host-disconnect notice clear it so a later start is
    // allowed.
    private boolean hasStart;
    // Ensures the anchor's notice is injected into the message list at most once per fragment,
    // even though initViewAfterInfoGet runs again after every info refresh.
    private boolean hostNoticeEmited;
    // Page session key of the form "roomId:streamId:millis", for example "12:abc:<millis>";
    // created once in initData or getInfoBeanDetail and then reused for the session key and every
    // report.
    private String sessionID;
    // Last video size from the player's size event; both fields stay 0 until that event, and the
    // resize helpers do nothing while either is 0.
    private int mVideoHeight;
    private int mVideoWidth;

    // Stores the pager position under "position" in the fragment arguments; no state beyond that
    // bundle is set here.
    public static LiveRoomFragment newInstance(int position) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private FrameLayout frameLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment's root is a plain FrameLayout holding the inflated layout, so
        // onConfigurationChanged can drop and re-inflate the layout inside it without replacing
        // the view the fragment returned.
        frameLayout = new FrameLayout(getActivity());
        addUi(inflater);
        return frameLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    // Re-attaches the keyboard observer that onPause detached, then resumes playback when the
    // shared player exists.
    @Override
    public void onResume() {
        super.onResume();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.setObserver(this);
        }
        if (mAssist == null){
            return;
        }
        try {
            // Player state 6 or loadState 4 (live finished) returns early, which also skips
            // clearing the floating-window flag below; otherwise initPlay(false) starts the stream
            // once, and any exception from the player is swallowed.
            if (mAssist.getPlayState() == 6
                    || loadState == 4) {
                return;
            }
            initPlay(false);
        } catch (Exception e) {
        }
        // The room is visible again, so the floating-window flag on the shared player manager is
        // cleared.
        if (LivePlayerManager.getInstance().isWindowShowing()) {
            LivePlayerManager.getInstance().setWindowShowing(false);
        }
    }

    // Runs the setup in a fixed order: views and the player must exist before initData builds the
    // session, and initViewAfterInfoGet reads mSession.isActive(), so it must come after initData.
    // getInfoBeanDetail(true) then refreshes the room on a background thread while the loading
    // overlay from updateView(0) is showing.
    @Override
    protected void firstShow() {
        super.firstShow();
        reportEvent(0, 1);
        initViews();
        updateView(0);
        initData();
        initViewAfterInfoGet(true, true);
        updateNormalView();
        getInfoBeanDetail(true);
        startObserver();
        requestOtherData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.setObserver(null);
        }
    }

    // After the superclass has parsed its data, updateUrl derives video_type and the starting
    // liveUrl from the bean; each call also appends three more labels to qualityStrList.
    @Override
    protected void parseData() {
        super.parseData();
        updateUrl();
        qualityStrList.add("360P");
        qualityStrList.add("480P");
        qualityStrList.add("720P");
    }

    // Returns without creating a session when there is no bean, the room id is 0 or below, or the
    // stream id is empty; callers that later read mSession do not check for null.
    protected void initData() {
        if (mInfoBean == null || mInfoBean.roomId <= 0 || TextUtils.isEmpty(mInfoBean.streamId)) {
            return;
        }
        // Puts the shared player manager into mode 1; changeGameMode compares against this mode
        // and returns early when they match.
        LivePlayerManager.getInstance().setMode(1);

        isInputViewShowing = false;
        // The session is built only once per fragment; later info refreshes update its room and
        // stream ids in getInfoBeanDetail instead of rebuilding it.
        if (mSession == null) {
            int roomId = mInfoBean.roomId;
            String streamId = mInfoBean.streamId;
            // Example: room 12 and stream "abc" give "12:abc:<current millis>", unique per entry
            // into the room.
            sessionID = roomId + ":" + streamId + ":" + System.currentTimeMillis();
            Logger.debug(TAG, "sessionID== " + sessionID);
            if (this.getModel() != null) {
                // A model that needs resetting takes this session id as its label; the same
                // isNeedsReset check gates the entry report in updateView(3).
                if (getModel().isNeedsReset()) {
                    getModel().setLabel(sessionID);
                }
            }
            loadRecommendData();
            try {
                // mSession is assigned before any listener registration, so even if a
                // SessionRepeatException is raised further down the field is non-null and this
                // block does not run again.
                mSession = new Session();
                mSession.setRoomId(roomId);
                mSession.setStreamId(streamId);
                mSession.setSessionKey(sessionID);
                int linkEnable = 0;
                if (mInfoBean.extraProperties != null && mInfoBean.extraProperties.applyForLink == 1) {
                    linkEnable = 1;
                }
                // Linking is ready when either acceptLink or extraProperties.applyForLink is 1;
                // getInfoBeanDetail applies the same rule after each refresh.
                mSession.setReady(mInfoBean.acceptLink == 1 || linkEnable != 0);
                mSession.setTitle(mInfoBean.anchorId);
                // This fragment registers for every event type, then the session is added to
                // LiveSessionManager under its stream id; roomCoverView binds its own listeners
                // last, because it needs the finished session.
                mSession.addSessionListener(this);
                mSession.addChatListener(this);
                mSession.addLikeListener(this);
                mSession.addMuteListener(this);
                mSession.addPkStateListener(this);
                mSession.addBannerListener(this);
                mSession.addSessionStateListener(this);
                mSession.addNoticeListener(this);
                mSession.addEffectListener(this);
                mSession.addTipListener(this);
                mSession.addContributionListener(this);
                mSession.addGiftPanelListener(this);
                mSession.addStickerListener(this);
                mSession.addLinkListener(this);
                LiveSessionManager.getInstance().addSession(mSession.getStreamId(), mSession);
                roomCoverView.bindSessionListeners();
            } catch (SessionRepeatException e) {
                e.printStackTrace();
            }
        }
    }

    // Adds the floating-window listener (removed in onDestroyView) and creates the keyboard height
    // provider. The provider's start is posted to mainHandler so it runs after the current message
    // finishes.
    private void startObserver() {
        LivePlayerManager.getInstance().addWindowPlayListener(onWindowPlayListener);
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        mainHandler.post(() -> keyboardHeightProvider.start());
    }


    protected void initViews() {
        findViews();
        setListener();
        LivePlayerManager.getInstance().init();
        initPlayer();
    }

    // Takes the player shared through LivePlayerManager and installs this fragment's receiver
    // group and its three handlers on it. FILL_HEIGHT is the default aspect; startPK switches to
    // FILL_WIDTH and endPk restores FILL_HEIGHT. The floating-window close path calls this again
    // to take the player back.
    private void initPlayer() {
        mAssist = LivePlayerManager.getInstance().getPlayerCore();
        mReceiverGroup = CoverGroupFactory.getInstance().createLoadingGroupWithoutListener(getContext());
        mAssist.setReceiverGroup(mReceiverGroup);
        mAssist.setAssistPlayEventHandler(onAssistPlayEventHandler);
        mAssist.setPlayerEventListener(onPlayerEventListener);
        mAssist.setErrorEventListener(onErrorEventListener);
        mAssist.setAspectRatio(AspectRatio.AspectRatio_FILL_HEIGHT);
    }

    // firstStart is true only on the call from firstShow; updateView asks for the container and
    // orientation to be re-chosen, which getInfoBeanDetail does only when updateUrl reports a
    // change.
    void initViewAfterInfoGet(boolean updateView, boolean firstStart) {
        if (firstStart && !isLandScape()) {
            if (mLinkView != null) {
                mLinkView.setVisibility(mSession.isActive() ? View.VISIBLE : View.GONE);
            }
        }
        if (updateView) {
            if (video_type == 0) {
                // Landscape-style streams first lock portrait so the layout starts upright, then
                // after 1000 ms hand orientation to the sensor so the user can rotate; in portrait
                // they play in the little container.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mainHandler.postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR),
                        1000);
                initLandScapeVideoView();
            } else if (video_type == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                initPortraitVideoView();
            }
        }

        // The notice message is delayed one second and skipped if the activity is finishing by
        // then; hostNoticeEmited is set before posting so a second call in that window cannot
        // queue another.
        if (getAuthorInfo() != null && !TextUtils.isEmpty(mInfoBean.notice)
                && !hostNoticeEmited) {
            hostNoticeEmited = true;
            mainHandler.postDelayed(() -> {
                if (isFinishing()) {
                    return;
                }
                dispatchMsg(null, "host_notice",
                        new HostNoticeMessage(mInfoBean.title + "\n" + mInfoBean.notice));
            }, 1000);
        }
        if (getLiveInfoBean().extraProperties != null && getLiveInfoBean().extraProperties.game != null) {
            gameId = getLiveInfoBean().extraProperties.game.gameId;
        }
        // Game mode is applied only on refreshes, not on the first call; the change is posted so
        // it runs after the current view updates.
        if (!firstStart && getLiveInfoBean().extraProperties != null) {
            mainHandler.post(() -> {
                changeGameMode(getLiveInfoBean().extraProperties.gameMode, getLiveInfoBean().extraProperties.game != null ?
                        getLiveInfoBean().extraProperties.game.link : null);
            });
        }
        if (roomCoverView != null) {
            roomCoverView.updateRoomInfo(updateView, firstStart);
        }
    }


    // Views that exist only in the portrait layout are looked up only outside landscape; after a
    // rebuild into landscape those fields keep their previous values, and the callers here check
    // isLandScape() or null before touching them.
    protected void findViews() {
        commentInputView = findViewById(R.id.input_layout);
        commentInputView.setActivity(getActivity());
        mMsgListView = findViewById(R.id.lv_im_msg);
        rootView = findViewById(R.id.root);
        mFullVideoContainer = findViewById(R.id.full_video_container);
        mVoiceBg = findViewById(R.id.voice_bg);
        if (!isLandScape()) {
            mIvLeave = findViewById(R.id.iv_leave);
            enterFullScreen = findViewById(R.id.fullscreen_btn);
            mGameModeContainer = findViewById(R.id.game_video_container);
            mLitterVideoContainer = findViewById(R.id.little_video_container);
            exitClearScreen = findViewById(R.id.resume_screen);
            mLinkerGroup = findViewById(R.id.linker_group);
            mHostViewContainer = findViewById(R.id.video_view_anchor);
            gestureView = findViewById(R.id.live_gesture);
            jungleView = findViewById(R.id.jungle_view);
            gameBackView = findViewById(R.id.game_mode_back_view);
            mLinkView = findViewById(R.id.live_link);
        }
    }

    // Resolves ids against getView(), which is the FrameLayout returned from onCreateView, so it
    // only works once the view has been created.
    private <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    // Only the resume_screen id has a branch: it leaves clear-screen mode and reports the click.
    // Clicks on other views routed through onClick match nothing here.
    private final ClickListenerWrapper mOnClickProxy = new ClickListenerWrapper(v -> {
        if (v.getId() == R.id.resume_screen) {
            setScreenStatus(false);
            beylaClickReport("bottom/un_clear_screen", buildReportIDs(), "other");
        }
    });

    // All listeners are bound only outside landscape, because the views they attach to are looked
    // up only there.
    void setListener() {
        if (!isLandScape()) {
            enterFullScreen.setOnClickListener(this);
            exitClearScreen.setOnClickListener(this);
            // On ACTION_DOWN with the input open, the input is closed and the parent is told not
            // to intercept, so that tap does not also drive a parent gesture; otherwise
            // interception is allowed again. Returning false lets the touch continue to the views
            // underneath.
            gestureView.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isInputViewShowing) {
                            hideEditComment();
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            });
            commentInputView.setCommentCallback(new CommentInputView.CommentCallback() {
                @Override
                public void onCommentSuccess(int type, CommentMessage msg, int textSize,
                                             boolean hasEmoji, long time) {
                    // Marks a comment as sent so the delayed say-hi reminder does not appear.
                    commentSent = true;
                    StatsReporter.onEvent(getContext(), "af_live_comment");

                    // showEditComment suppresses PK outline clicks while typing; they are restored
                    // after a send, whether it succeeds or fails.
                    if (outline != null) {
                        outline.resumeClick();
                    }
                    try {
                        JSONObject object = buildReportIDs();
                        object.put("text_size", textSize);
                        object.put("has_emoji", hasEmoji);
                        beylaClickReport("input/send", object, "comment");
                        metisActionReport("comment", "input/send", object,
                                "comment");
                        // The result stat key is the room-type path prefix plus "input/send"; the
                        // success path reports code 200, and the failure path below reports 400
                        // with the IM error reason.
                        final String item = getPVERoomType() + "input/send";
                        final HashMap<String, String> stats = new HashMap<>();
                        stats.put("item", item);
                        stats.put("result_code", "200");
                        stats.put("result_msg", "success");
                        stats.put("result_type", "msg");
                        stats.put("result_dur", time + "");
                        stats.put("pve_cur", item);
                        stats.put("portal", mInfoBean.portal);
                        stats.put("page_session", sessionID);
                        stats.put("app_portal", AppPortal.getInstance().toString());
                        stats.put("policy", getABTest());
                        StatsReporter.onEvent(getContext(), "result_msg", stats);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCommentFail(int type, IMError error, int textSize, boolean hasEmoji,
                                          long time) {
                    if (outline != null) {
                        outline.resumeClick();
                    }
                    try {
                        JSONObject object = buildReportIDs();
                        object.put("text_size", textSize);
                        object.put("has_emoji", hasEmoji);
                        beylaClickReport("input/send", object, "comment");
                        final String item = getPVERoomType() + "input/send";
                        final HashMap<String, String> stats = new HashMap<>();
                        stats.put("item", item);
                        stats.put("result_code", "400");
                        stats.put("result_msg", error.getReason());
                        stats.put("result_type", "msg");
                        stats.put("result_dur", time + "");
                        stats.put("pve_cur", item);
                        stats.put("portal", mInfoBean.portal);
                        stats.put("page_session", sessionID);
                        stats.put("app_portal", AppPortal.getInstance().toString());
                        stats.put("policy", getABTest());
                        StatsReporter.onEvent(getContext(), "result_msg", stats);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    // In landscape on notched screens, the notch height becomes the input's right margin so the
    // input is not drawn under the notch.
    private void updateNormalView() {
        if (getContext() != null && getActivity() != null && isLandScape()) {
            if (DensityUtils.isNotchScreen()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) commentInputView.getLayoutParams();
                params.rightMargin = DensityUtils.getNotchHeight();
                commentInputView.setLayoutParams(params);
            }
        }
        // The fullscreen button is shown only for landscape-style streams viewed in portrait; in
        // landscape the button field is not touched.
        if (video_type == 0) {
            if (!isLandScape()) {
                enterFullScreen.setVisibility(View.VISIBLE);
            }
        } else {
            if (!isLandScape()) {
                enterFullScreen.setVisibility(View.GONE);
            }
        }
        // With the camera off (cameraOpen 0), the voice background covers the video and the
        // activity is locked to portrait.
        mVoiceBg.setVisibility(mInfoBean.cameraOpen == 0 ? View.VISIBLE : View.GONE);
        if (mInfoBean.cameraOpen == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mLinkView != null) {
            mLinkView.setVisibility(!mSession.isActive() ? View.GONE : View.VISIBLE);
        }
    }

    // Portrait streams render in the full-screen container.
    void initPortraitVideoView() {
        switchPlay(mFullVideoContainer);
    }

    // Landscape-style streams viewed in portrait render in the smaller container, which
    // refreshLittleVideoSize sizes to the video's ratio.
    void initLandScapeVideoView() {
        switchPlay(mLitterVideoContainer);
    }

    // With updated false, a stream that has already started or an empty URL is left alone; with
    // updated true, it always reloads the current liveUrl, which getInfoBeanDetail uses after the
    // URL or layout type changes.
    private void initPlay(boolean updated) {
        if (!updated && (hasStart || TextUtils.isEmpty(liveUrl))) {
            return;
        }
        DataSource dataSource = new DataSource();
        dataSource.setData(liveUrl);
        dataSource.setExtra(generatePlayParam());
        mAssist.setDataSource(dataSource);
        mAssist.start();
        hasStart = true;
    }

    // Unconditional restart on the current liveUrl; quality switches and the low-URL fallback
    // after an error go through here, since initPlay(false) would refuse while hasStart is set.
    public void refreshPlay() {
        DataSource dataSource = new DataSource();
        dataSource.setData(liveUrl);
        dataSource.setExtra(generatePlayParam());
        mAssist.setDataSource(dataSource);
        mAssist.start();
        hasStart = true;
    }

    // Closes every dialog this fragment may be showing; it runs before a configuration change
    // rebuilds the layout and when the view is destroyed.
    private void dismissAllDialog() {
        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }
        if (mFloatDialog != null && mFloatDialog.isShowing()) {
            mFloatDialog.dismiss();
        }
        if (moreLiveDialog != null && moreLiveDialog.isShowing()) {
            moreLiveDialog.dismiss();
        }
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            userInfoDialog.dismiss();
        }
    }

    private LayoutInflater mInflater;

    // A null inflater reuses the one stored from onCreateView, which is how onConfigurationChanged
    // re-inflates. The layout is inflated with no parent and then added to frameLayout.
    private void addUi(LayoutInflater inflater) {
        if (inflater != null) {
            mInflater = inflater;
        }
        View view = mInflater.inflate(getContentViewLayout(), null);
        frameLayout.addView(view);
    }

    // Dialogs and the present-popup reference are dropped first because their anchors may be
    // rebuilt. Only landscape-style streams (video_type 0) re-inflate here; portrait streams are
    // locked to portrait in initViewAfterInfoGet and keep their layout.
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            dismissAllDialog();
            resetPopupWindow();
            refreshLandscape();

            if (video_type == 0) {
                frameLayout.removeAllViews();
                addUi(null);
                findViews();
                setListener();
                // Landscape gets the full receiver group, fed with the address list, current data
                // source and author info, and plays in the full container; portrait gets the
                // loading group and the little container resized to the video ratio.
                if (isLandScape()) {
                    mReceiverGroup = CoverGroupFactory.getInstance().createFullGroupDefault(getContext());
                    GroupListener groupListener = mReceiverGroup.getGroupValue();
                    groupListener.put("controller_top_enable", isLandScape());
                    groupListener.put("data_source_list", liveAddressList);
                    groupListener.put("cover_show", clickToFullscreen);
                    groupListener.put("data_source", new DataSource(liveUrl));
                    if (getAuthorInfo() != null) {
                        groupListener.put("account_info", getAuthorInfo());
                    }
                    mAssist.setReceiverGroup(mReceiverGroup);
                    onHide();
                    switchPlay(mFullVideoContainer);
                } else {
                    mReceiverGroup = CoverGroupFactory.getInstance().createLoadingGroup(getContext());
                    mAssist.setReceiverGroup(mReceiverGroup);
                    onShow();
                    switchPlay(mLitterVideoContainer);
                    refreshLittleVideoSize();
                }
                // Command -500 tells the receivers the new orientation; counts, author info and
                // red packets are then pushed again because the views they fed were just replaced.
                Bundle bundle = BundleFactory.obtain();
                bundle.putBoolean("orientation", isLandScape());
                mAssist.sendCommand(-500, bundle);
                updateNormalView();
                updateInfo();
                updateCountView();
                if (getSingleFragmentViewModel().getRedPackets().getValue() != null) {
                    updateRedPacketList(getSingleFragmentViewModel().getRedPackets().getValue());
                }
            }
            clickToFullscreen = false;
        } catch (Exception e) {
            e.printStackTrace();
            finishActivity();
        }
    }

    // Shows only the target container among full, little and game, and moves rendering into it. A
    // null container is ignored.
    private void switchPlay(ViewGroup container) {

        if (container == null) {
            return;
        }
        if (container == mLitterVideoContainer) {
            mLitterVideoContainer.setVisibility(View.VISIBLE);
            mFullVideoContainer.setVisibility(View.GONE);
            mGameModeContainer.setVisibility(View.GONE);

        } else if (container == mFullVideoContainer) {
            if (mLitterVideoContainer != null) {
                mLitterVideoContainer.setVisibility(View.GONE);
            }
            if (mGameModeContainer != null) {
                mGameModeContainer.setVisibility(View.GONE);
            }
            mFullVideoContainer.setVisibility(View.VISIBLE);

        } else if (container == mGameModeContainer) {
            mGameModeContainer.setVisibility(View.VISIBLE);
            mLitterVideoContainer.setVisibility(View.GONE);
            mFullVideoContainer.setVisibility(View.GONE);
        }
        // While the floating window is showing it owns the shared player's render view, so only
        // the choice is recorded; saveContainer lets onWindowClosed reattach rendering to it
        // later.
        if (!LivePlayerManager.getInstance().isWindowShowing()) {
            mAssist.setRenderContainer(container);
        }
        saveContainer = container;
    }

    private ViewGroup saveContainer;

    // Receives events from the shared player's floating window; it is registered in startObserver
    // and removed in onDestroyView.
    private final LivePlayerManager.WindowPlayListener onWindowPlayListener = new LivePlayerManager.WindowPlayListener() {

        @Override
        public void onPlayEvent(Bundle bundle) {
            reportPlayEvent(bundle);
        }

        @Override
        public void onWindowClosed(boolean isExit) {
            if (saveContainer != null) {
                // Reattachment is posted on the saved container so it runs on the main thread
                // after the window has closed; initPlayerAndAttach reinstalls this fragment's
                // handlers and renders into that container.
                saveContainer.post(this::initPlayerAndAttach);
            }
            if (isExit) {
                beylaClickReport("small_play/close", buildReportIDs(), "");
            }
        }

        @Override
        public void onCloseClick() {
            beylaShowReport("small_play/x", buildReportIDs(), "");
        }

        private void initPlayerAndAttach() {
            if (mAssist != null) {
                initPlayer();
                mAssist.setRenderContainer(saveContainer);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissAllDialog();
        LivePlayerManager.getInstance().removeWindowPlayListener(onWindowPlayListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
    }

    // Receiver events are forwarded to the superclass only while the activity is valid; command
    // codes from receiver components are handled in onCommand below.
    private final AssistPlayEventHandler onAssistPlayEventHandler = new AssistPlayEventHandler() {
        @Override
        public void onEvent(Object eventCode, Bundle bundle) {
            onReceiverEvent((ReceiverEvent) eventCode, bundle);
        }

        @Override
        public void onReceiverEvent(ReceiverEvent event, Bundle args) {
            if (DensityUtils.isActivityValid(getActivity())) {
                super.onReceiverEvent(event, args);
            }
        }

        @Override
        public void onCommand(ReceiverEvent eventCode, int code, Bundle bundle) {
            super.onCommand(eventCode, code, bundle);
            switch (code) {//接收来自receiver组件的command命令
                case -104:
                    // For landscape-style streams this toggles between sensor portrait and sensor
                    // landscape, using the current orientation to pick the other one.
                    if (video_type == 0) {
                        setRequestedOrientation(isLandScape() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        beylaClickReport("bottom/half_screen", buildReportIDs(), "other");
                    }
                    break;
                case -111:
                    // Stops the player and shows the common error toast.
                    mAssist.stop();
                    ToastUtils.show(getResources().getString(R.string.comm_error), Toast.LENGTH_SHORT);
                    break;
                case -124:
                    // The chosen quality arrives as a DataSource under "serializable_data"; the
                    // report path carries its index in liveAddressList, for example
                    // "quality_box/2" for the high URL.
                    DataSource dataSource = (DataSource) bundle.get("serializable_data");
                    if (dataSource != null) {
                        changeQuality(dataSource.getData());
                        beylaClickReport("quality_box/" + liveAddressList.indexOf(dataSource.getData()), buildReportIDs(), "other");
                    }
                    break;
                case -125:
                    String feedback = bundle.getString("serializable_data");
                    reportFeedBack(feedback);
                    break;
                case -122:
                    // "hide_comment" true enters clear-screen mode, false leaves it.
                    setScreenStatus(bundle.getBoolean("hide_comment"));
                    break;
                case -120:
                    showEditComment();
                    break;
                case -127:
                    follow(getPVERoomType() + "avatar/unfollow");
                    break;
                case -126:
                    hideEditComment();
                    break;
                case -129:
                    showGiftDialog();
                    break;
                case -128:
                    reportNoInterest();
                    break;
                default:
                    break;
            }
        }
    };

    // The bundle can carry two payloads, handled independently; each is enriched only when
    // mInfoBean exists. The first map is also nested under "player" in the report IDs for the show
    // report.
    private void reportPlayEvent(Bundle bundle) {
        Serializable data = bundle.getSerializable("play_event_report");
        if (data != null && mInfoBean != null) {
            HashMap<String, Object> params = (HashMap<String, Object>) data;
            params.put("portal", mInfoBean.portal);
            params.put("app_portal", AppPortal.getInstance().toString());
            params.put("policy", getABTest());
            params.put("page_item",buildPageItem().toString());
            // During a PK, the "qzav_item" JSON string is parsed, gains live_pk_id and is written
            // back as a string; a malformed string is logged and the rest of the report still goes
            // out.
            if (getPkId() != null){
                String qzavItem = (String) params.get("qzav_item");
                try {
                    if (!TextUtils.isEmpty(qzavItem)){
                        params.put("qzav_item",addPKInfoIntoPlayer(new JSONObject(qzavItem)).toString());
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
            try {
                JSONObject obj = buildReportIDs();
                if (obj!=null&&data != null)
                    obj.put("player", params);
                beylaShowReport("player/play", obj, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatsReporter.onEvent(getContext(), "video_live_event", params);
        }

        Serializable data1 = bundle.getSerializable("play_event_metis_report");
        if (data1 != null && mInfoBean !=null) {
            HashMap<String, Object> params = (HashMap<String, Object>) data1;
            params.put("portal", mInfoBean.portal);
            params.put("policy", getABTest());
            if (getPkId() != null){
                // The second payload's "qzav_item" is passed as is; addPKInfoIntoPlayer updates it
                // in place only when it is a JSONObject or JsonObject, and the returned value is
                // not stored.
                addPKInfoIntoPlayer(params.get("qzav_item"));
            }
            StatReporter.report(new LogEvent.Builder().setParams("live", "stat", params).build());
        }
    }

    // Parses the stream's SEI JSON with Gson and records its PK status in seiPkStatus; when
    // isPkStatusRight finds the stream and the local PK status disagree, PK data is fetched again.
    // Parse errors are only logged.
    private void checkPkDelay(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AppSeiData seiData = gson.fromJson(extra, AppSeiData.class);
            if (seiData != null) {
                PkSeiInfo pkSeiInfo = seiData.getPk();
                if (pkSeiInfo != null) {
                    seiPkStatus = pkSeiInfo.getStatus();
                    if (isPkStatusRight(pkStatus)) {
                        fetchPKData(getPkId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns true when a refetch is needed. Without a local status, only SEI 1 counts. With SEI
    // 1, any status other than PK_GOING or PK_PUNISH is out of step (SEI 1 with PK_CLOSE → true).
    // With any other SEI value, only PK_CLOSE or PK_UNKNOWN is in step.
    private boolean isPkStatusRight(PkStatus status) {
        if (status == null) {
            return seiPkStatus == 1;
        }
        if (seiPkStatus == 1) {
            return status != PkStatus.PK_GOING && status != PkStatus.PK_PUNISH;
        }
        return status != PkStatus.PK_CLOSE && status != PkStatus.PK_UNKNOWN;
    }

    // Player events; several cases return when the activity is finishing because their work
    // touches views.
    private final PlayerStopListener onPlayerEventListener = new PlayerStopListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            switch (eventCode) {
                case -99017:
                    if (isFinishing()) {
                        return;
                    }
                    // The size arrives as int_arg1/int_arg2; a repeated size is ignored, otherwise
                    // both the little container and the PK container are resized.
                    int width = bundle.getInt("int_arg1");
                    int height = bundle.getInt("int_arg2");

                    if (mVideoWidth == width && mVideoHeight == height) {
                        break;
                    }
                    mVideoHeight = height;
                    mVideoWidth = width;
                    refreshLittleVideoSize();
                    refreshPkVideoSize();
                    break;
                case -99015:
                    StatsReporter.onEvent(getContext(), "af_live_play");
                    break;
                case -99004:
                    if (isFinishing()) {
                        return;
                    }
                    // A pending quality switch is reported with the label at liveUrl's index (high
                    // URL → "720P"); the toast is posted to the main thread. updateView(3) then
                    // marks the room as loaded.
                    if (changeQuality) {
                        changeQuality = false;
                        String msg = getString(R.string.live_change_quality_success) + qualityStrList.get(liveAddressList.indexOf(liveUrl));
                        mainHandler.post(() -> showToast(msg));
                    }
                    updateView(3);
                    break;
                case -201:
                    if (isFinishing()) {
                        return;
                    }
                    // Code -201 carries the SEI payload directly, while -200 wraps it as JSON with
                    // an "app_data" field; both end in checkPkDelay.
                    Serializable seiInfo = bundle.getSerializable("play_sei_info");
                    if (seiInfo == null) {
                        return;
                    }
                    checkPkDelay(seiInfo.toString());
                    break;
                case -200:
                    if (isFinishing()) {
                        return;
                    }
                    Serializable appData = bundle.getSerializable("play_sei_info");
                    if (appData == null) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(appData.toString());
                        checkPkDelay(json.optString("app_data", ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case -300:
                    reportPlayEvent(bundle);
                    break;
                default:
                    break;
            }
        }

        private void showToast(String msg) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
        }
    };

    // Every error is first reported with the bundle's "errMsg"; then the code picks the recovery.
    private final PlayerEventListener onErrorEventListener = new PlayerEventListener() {

        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            JSONObject object = buildReportIDs();
            if (object != null && bundle != null) {
                try {
                    object.put("error", bundle.getString("errMsg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            beylaShowReport("player/error", object, "");
            switch (eventCode) {
                case -88011:
                    // Nothing is retried once the live has finished. hasStart is cleared so a
                    // later initPlay(false) can start again; a failed quality switch falls back to
                    // the low URL and restarts, otherwise a toast appears only if the room is
                    // still live and the fragment is attached.
                    if (loadState == 4) {
                        return;
                    }
                    hasStart = false;
                    if (changeQuality) {
                        changeQuality = false;
                        ToastUtils.show(getString(R.string.live_change_quality_fail), Toast.LENGTH_SHORT);
                        liveUrl = mInfoBean.pullStream.flvStream.lowUrl;
                        refreshPlay();
                    } else {
                        if (mInfoBean.pullStream != null && mInfoBean.status == 1 && isAdded()) {
                            ToastUtils.show(getString(R.string.live_change_quality_fail), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case -400:
                    if (isFinishing()) {
                        return;
                    }
                    // Posted through rootView so the toast runs on the main thread, and
                    // showInitPlayerError checks finishing again when it runs.
                    rootView.post(this::showInitPlayerError);
                    break;
                default:
                    break;

            }
        }

        private void showInitPlayerError() {
            if (isFinishing()) {
                return;
            }
            ToastUtils.show("init player fail", Toast.LENGTH_LONG);
        }
    };

    @Override
    public void onClick(View v) {
        mOnClickProxy.onClick(v);
    }

    // When the link bundle is present, LiveLinkActivity is started by class name with the room
    // data. Otherwise the user must pass the login check, and a confirm dialog offers the load
    // page; OK finishes this activity first and then routes there with the room data and session
    // id.
    @Override
    public void dealLink() {
        beylaClickReport("bottom/guest_live", buildReportIDs(), "other");
        if (LiveBundleFinder.isInstalled(getContext())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("live_room_data", mInfoBean);
            intent.putExtra("data", bundle);
            if (getContext() != null) {
                intent.setComponent(new ComponentName(getContext(), "com.talnero.full_live.LiveLinkActivity"));
                startActivity(intent);
            }
        } else {
            String msg = getResources().getString(R.string.unlock);

            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2).setMessage(msg);
            if (!isLogined(getPVERoomType() + "guest_live_box/x", builder.build())) {
                return;
            }
            try {
                JSONObject obj = buildReportIDs();
                obj.put("bundle_status", LiveBundleFinder.isInstalled(getContext()) ? 1 : 0);
                beylaShowReport("guest_live_bundle_box/x", obj, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ConfirmDialogHelper.createBuilder()
                    .setTitle(getString(R.string.live_bundle_download_title))
                    .setMessage(getString(R.string.live_bundle_download_sub_title))
                    .setOnOkListener(() -> {
                        beylaClickReport("guest_live_bundle_box/x", buildReportIDs(), "ok");
                        finishActivity();
                        Router.getInstance().build("/live/activity/load_page")
                                .putParcelableExtra("live_room_data", mInfoBean).putStringExtra("session_sid", sessionID)
                                .launch(getContext());
                    })
                    .setCancelable(false)
                    .setOnCancelListener(
                    () -> beylaClickReport("guest_live_bundle_box/x", buildReportIDs(), "cancel"))
                    .show(getContext(), "livebundle");
        }
    }

    // Requires login, using the author's name and avatar in the prompt. On success the top cover
    // is hidden, the input is shown, and PK outline clicks are suppressed until the comment
    // callback resumes them.
    @Override
    public void showEditComment() {
        String msg = getResources().getString(R.string.live_login_to_interact);
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        builder.setMessage(msg).setType(0).setNickname(getAuthorInfo().name).setAvatar(getAuthorInfo().avatar);
        if (!isLogined(getPVERoomType() + "bottom/input", builder.build())) {
            return;
        }
        hideTop();
        commentInputView.show();
        isInputViewShowing = true;
        if (outline != null) {
            outline.suppressClick();
        }
    }

    // Only hides the input; isInputViewShowing is cleared later, when the keyboard height callback
    // reports 0.
    @Override
    protected void hideEditComment() {
        commentInputView.hide();
    }

    // Asks for the room's questions and shows a bubble for the first one only;
    // showQuestionBubbleView ignores it unless its status is 2. The callback may arrive off the UI
    // thread, hence runOnUiThread, and errors are ignored.
    private void fetchQuestionList() {
        if (getActivity() != null && mInfoBean == null) {
            return;
        }
        ChatFlagStore.listQuestions(mInfoBean.streamId, mInfoBean.anchorId, "", 1, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey cmd, int id, RspMsg msg) {
                try {
                    if (msg.getRspCode() != RspCode.RSP_SUCCESS) {
                        return;
                    }
                    QuestionListRsp rsp = QuestionListRsp.parseFrom(msg.getBody());
                    if (rsp.getQuestionsList().isEmpty()) {
                        return;
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> showFirstQuestion(rsp));
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

            }

            private void showFirstQuestion(QuestionListRsp rsp) {
                LiveQuestion question = rsp.getQuestionsList().get(0);
                showQuestionBubbleView(question.getStatus(), question);
            }

            @Override
            public void onError(ApiKey cmd, int id, IMError error) {

            }
        });
    }

    // The dialog is shown first and its listener attached right after; every handler dismisses the
    // dialog before acting.
    @Override
    public void showSettingDialog() {
        List<ToolItem> showItems = new ArrayList<>();
        showItems.add(new ToolItem(R.mipmap.live_icon_share, getString(R.string.live_share_str), ToolType.SHARE));
        showItems.add(new ToolItem(R.mipmap.icon_live_quality, getString(R.string.live_popmenu_quality), ToolType.QUALITY));
        showItems.add(new ToolItem(R.mipmap.live_icon_pop_clear_screen, getString(R.string.live_popmenu_clear_screen), ToolType.CLEAR));
        showItems.add(new ToolItem(R.mipmap.icon_live_not_interested, getString(R.string.live_popmenu_not_interested), ToolType.NO_INTEREST));
        showItems.add(new ToolItem(R.mipmap.icon_live_report, getString(R.string.live_popmenu_report), ToolType.REPORT));
        showItems.add(new ToolItem(R.drawable.live_icon_wishlist,getString(R.string.live_popmenu_interested), ToolType.ADMIN));

        RoomBottomSettingDialog dialog = new RoomBottomSettingDialog(showItems, true);
        dialog.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        dialog.setListener(new SettingItemClickListener() {
            @Override
            public void onMoreSettingClicked(@NonNull MoreSettingItem data) {
                dialog.dismiss();
                // A setting with a nonzero icon id opens the question list for this stream; one
                // without an icon opens its URL, if it has one.
                if (data.getIconId() != 0) {
                    if (mInfoBean == null) {
                        return;
                    }
                    QuestionListDialog.newInstance(mInfoBean.streamId, sessionID, mInfoBean.roomId, mInfoBean.anchorId,
                            LiveSdk.getToken())
                            .setLiveRoomFragment(LiveRoomFragment.this)
                            .safeShow(getChildFragmentManager(), "QuestionListDialog");
                    beylaClickReport("question/x", buildLoginReportIDs(), null);
                } else {
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        DensityUtils.openUrl(getContext(), data.getUrl());
                    }
                }
            }

            @Override
            public void onToolItemClicked(@NonNull ToolItem data) {
                dialog.dismiss();
                switch (data.getToolType()) {
                    case SHARE:
                        shareLive();
                        beylaClickReport("bottom_more/share", buildReportIDs(), "share");
                        metisActionReport("share", "bottom_more/share", buildReportIDs(), "share");
                        break;
                    case QUALITY:
                        showQuality();
                        beylaClickReport("bottom_more/quality", buildReportIDs(), "quality");
                        break;
                    case CLEAR:
                        setScreenStatus(true);
                        beylaClickReport("bottom_more/clear_screen", buildReportIDs(), "other");
                        break;
                    case REPORT:
                        showReport();
                        beylaClickReport("bottom_more/report", buildReportIDs(), "report");
                        metisActionReport("report", "bottom_more/report", buildReportIDs(), "report");
                        break;
                    case NO_INTEREST:
                        reportNoInterest();
                        beylaClickReport("bottom_more/dislike", buildReportIDs(), "dislike");
                        metisActionReport("dislike", "bottom_more/dislike", buildReportIDs(), "dislike");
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

    // Does nothing before updateUrl has filled the address list. The selected row is liveUrl's
    // position in that list.
    private void showQuality() {
        if (liveAddressList.isEmpty()) return;

        Bundle bundle = new Bundle();
        bundle.putInt("btn_color", R.color.live_base_color);
        bundle.putInt("btn_ok_color", R.color.live_base_color);
        bundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        qualityDialog = RadioDialogFragment.newBuilder()
                .setTitle(getString(R.string.live_quality_title))
                .setCancelButton(getString(R.string.common_operate_cancel_caps))
                .setSelectedIndex(liveAddressList.indexOf(liveUrl))
                .setArguments(bundle)
                .setItems(options)
                .setOperateListener((ConfirmDialog.OperateListener<Integer>) index -> {
                    String url;
                    // An index beyond the address list keeps the current URL. For a valid row the
                    // index is saved, so later updateUrl calls prefer it, and the stream restarts
                    // on that URL; choosing row 2 saves 2 and plays highUrl.
                    if (index >= liveAddressList.size()) {
                        url = liveUrl;
                    } else {
                        url = liveAddressList.get(index);
                    }
                    if (index <= options.length - 1) {
                        saveQuality(index);
                        changeQuality(url);

                        JSONObject obj = buildReportIDs();
                        try {
                            if (liveAddressList.contains(url)) {
                                obj.put("quality", options[liveAddressList.indexOf(url)]);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        beylaClickReport("quality_box/ok", obj, "other");
                    }

                })
        .setOnCancelListener(() ->
                beylaClickReport("quality_box/cancel", buildReportIDs(), "other")).show(getContext());

        beylaShowReport("quality_box/x", buildReportIDs(), null);
    }


    // Feedback keys sent by index of the chosen report option; an index past this array is sent as
    // "report_error".
    final String[] reportInfos = {"sexual", "violent_or_repulsive", "spam_or_misleading",
            "infringe_rights", "wrong", "incomplete", "incorrect_category"};

    private void showReport() {
        String[] reportOptions = getResources().getStringArray(R.array.sz_media_detail_report_options);

        Bundle bundle = new Bundle();
        bundle.putInt("btn_color", R.color.live_base_color);
        bundle.putInt("btn_ok_color", R.color.live_base_color);
        bundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        reportDialog = RadioDialogFragment.newBuilder()
                .setTitle(getString(R.string.common_operate_report))
                .setOkButton(getString(R.string.common_operate_submit_caps))
                .setArguments(bundle)
                .setCancelButton(getString(R.string.common_operate_cancel_caps))
                .setSelectedIndex(-1)
                .setItems(reportOptions)
                .setOperateListener(new ConfirmDialog.OperateListener<Integer>() {
                    @Override
                    public void onOk(Integer index) {
                        // With no preselection, OK without choosing passes -1 and nothing is sent.
                        if (index == -1) {
                            return;
                        }
                        String feedback = index >= reportInfos.length ? "report_error" : reportInfos[index];
                        if (index <= reportOptions.length - 1) {
                            reportFeedBack(feedback);
                        }
                    }
                })
                .show(getContext());
    }

    // Refresh without the first-entry handling used by getInfoBeanDetail(true).
    @Override
    protected void getInfoBeanDetail() {
        getInfoBeanDetail(false);
    }

    // Runs on a background thread: it fetches the room, swaps it into mInfoBean while keeping the
    // caller's portal, updates the session, then posts view and playback changes to the main
    // thread.
    @Override
    protected void getInfoBeanDetail(boolean first) {
        AsyncTaskRunner.execute(() -> {
            if (isFinishing()) {
                return;
            }
            String portal = mInfoBean.portal;
            try {
                LiveInfoBean bean = LiveApiFacade.LiveRmiClient.getLiveInfo(mInfoBean.streamId, mInfoBean.roomId + "");
                if (bean == null) {
                    return;
                }
                // anchorLiveStatus 4 shows the finished view and skips the rest; the finally block
                // below still runs after this return and after the null-bean return.
                if (bean.extraProperties != null && bean.extraProperties.anchorLiveStatus ==4){
                    updateView(4);
                    return;
                }
                // Example: current room 12 "abc", fetched room 13 "abc" → true, so the
                // loaded-state work in updateView(3) runs again for the new room.
                needUpdateBean = !mInfoBean.streamId.equals(bean.streamId) || mInfoBean.roomId != bean.roomId;
                mInfoBean = bean;
                mInfoBean.portal = portal;

                // A PK in progress is fetched now if the channel is connected; otherwise
                // fetchPKLater defers it to initIMData.
                if (!TextUtils.isEmpty(getPkId())){
                    if (!ChannelManager.instance.isConnected()){
                        fetchPKLater = true;
                    } else {
                        fetchPKData(getPkId());
                    }
                }
                initFollowStatus();
                mSession.setTitle(bean.anchorId);
                int linkEnable = 0;
                if (mInfoBean.extraProperties != null) {
                    if (mInfoBean.extraProperties.applyForLink == 1) {
                        linkEnable = 1;
                    }
                    showHideLeaveView(mInfoBean.extraProperties.anchorLiveStatus == 2);
                }
                // Same link-ready rule as initData, re-applied with the fresh bean; the anchor's
                // leaving state also updates the leave icon.
                mSession.setReady(mInfoBean.acceptLink == 1 || linkEnable != 0);
                int oldRoom = mSession.getRoomId();
                String oldStream = mSession.getStreamId();
                // Example: the session holds 12/"abc" and the bean says 13/"abc" → roomChange
                // true, so with a live channel the old session is left and the new one joined
                // before the ids are reused.
                boolean roomChange = oldRoom != bean.roomId || !TextUtils.equals(oldStream, bean.streamId);
                mSession.setRoomId(bean.roomId);
                mSession.setStreamId(bean.streamId);
                if (roomChange && ChannelManager.instance.isConnected()) {
                    ChatFlagStore.leaveSession(oldRoom, oldStream);
                    ChatFlagStore.joinSession(mSession.getRoomId(), mSession.getStreamId());
                }
                if (TextUtils.isEmpty(sessionID)) {
                    sessionID = mSession.getRoomId() + ":" + mSession.getStreamId() + ":" + System.currentTimeMillis();
                }
                mSession.setSessionKey(sessionID);
                Logger.debug(TAG, "sessionID getInfoBeanDetail -----" + sessionID);
                // updateUrl reports whether the layout type or the URL changed; a live room
                // (status 1) refreshes the views and restarts playback only on a change. Any other
                // status stops the player and shows the finished view, and the first fetch also
                // reports the closed entry and sends command -600.
                mainHandler.post(() -> {
                    final boolean changeView = updateUrl();
                    if (mInfoBean.status == 1) {
                        updateNormalView();
                        initViewAfterInfoGet(changeView, false);
                        updateInfo();
                        initPlay(changeView);
                    } else {
                        if (first) {
                            beylaShowReport("live_closed/enter", buildReportIDs(), null);
                            metisActionReport("in", "live_closed/enter", buildReportIDs(), null);
                            mAssist.sendCommand(-600, null);
                        }
                        mAssist.stop();
                        updateView(4);
                    }
                });
            } catch (MobileClientException e) {
                e.printStackTrace();
                // Only a view still loading switches to the error view; a room already playing
                // keeps playing.
                if (loadState == 0) {
                    updateView(2);
                }
            } finally {
                // no stream to play: show the load error view
                if (mInfoBean.pullStream == null) {
                    updateView(2);
                }
            }
        });

    }

    @Override
    protected String getLiveUrl() {
        return liveUrl;
    }

    // Returns true when either video_type or liveUrl changed, which tells callers to re-pick the
    // container and restart playback.
    private boolean updateUrl() {
        boolean change = false;
        if (mInfoBean != null && mInfoBean.pullStream != null) {
            int type = !"landscape".equals(mInfoBean.style) ? 1 : 0;
            if (video_type != type) {
                video_type = type;
                change = true;
            }
            // The saved quality picks its URL only if that URL is non-empty, otherwise the low URL
            // stays; saved 2 with an empty highUrl gives lowUrl. Without an flv stream the list
            // and the URL are left as they were.
            if (mInfoBean.pullStream.flvStream != null) {
                liveAddressList.clear();
                liveAddressList.add(mInfoBean.pullStream.flvStream.lowUrl);
                liveAddressList.add(mInfoBean.pullStream.flvStream.mediumUrl);
                liveAddressList.add(mInfoBean.pullStream.flvStream.highUrl);
                String lUrl = mInfoBean.pullStream.flvStream.lowUrl;
                int localQuality = getVideoQuality();
                if (localQuality == 0 && !TextUtils.isEmpty(mInfoBean.pullStream.flvStream.lowUrl)) {
                    lUrl = mInfoBean.pullStream.flvStream.lowUrl;
                }
                if (localQuality == 1 && !TextUtils.isEmpty(mInfoBean.pullStream.flvStream.mediumUrl)) {
                    lUrl = mInfoBean.pullStream.flvStream.mediumUrl;
                }
                if (localQuality == 2 && !TextUtils.isEmpty(mInfoBean.pullStream.flvStream.highUrl)) {
                    lUrl = mInfoBean.pullStream.flvStream.highUrl;
                }
                Logger.debug(TAG, " liveUrl " + lUrl);
                if (!lUrl.equals(liveUrl)) {
                    liveUrl = lUrl;
                    change = true;
                }
            }
        }
        return change;
    }

    // Clear mode makes the room cover INVISIBLE, so it keeps its space, and shows the restore
    // button; only the portrait layout has these views.
    private void setScreenStatus(boolean clear) {
        if (!isLandScape()) {
            roomCoverView.setCoverVisibleStatus(clear ? View.INVISIBLE : View.VISIBLE);
            exitClearScreen.setVisibility(clear ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving; it reports false either way.
        if (isLandScape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
        return false;
    }

    @Override
    public void onLikeReceive(LikeLiveMsg msg, MsgStyle style) {
        updateCountView();
    }


    // Posted to the main thread. The session's user count holds the like count and its max user
    // count the audience count, as written in onRTDataUpdate; only the landscape receiver group
    // displays them.
    private void updateCountView() {
        mainHandler.post(() -> {
            notifyLikeCountChange(mSession.getUserCount());
            notifyAudienceCountChange(mSession.getMaxUserCount() + "");
        });
    }

    @Override
    public void onRTDataUpdate(IORoomNotice notice, boolean updateUser, MsgStyle style) {
        mainHandler.post(() -> {
            if (notice.hasRtCount()) {
                LiveRTCount rtcount = notice.getRtCount();
                // The delta is taken before the stored count is overwritten: stored 100, incoming
                // 130 gives a like message of 30.
                int delta = rtcount.getLikeCount() - mSession.getUserCount();
                dispatchMsg(style, "like", new DoubleLikeMessage(delta));
                mSession.setMaxUserCount(rtcount.getAudienceCount());
                mSession.setUserCount(rtcount.getLikeCount());
                updateCountView();
            }
            if (updateUser && notice.hasUser()) {
                // Visitor joins produce no message; the user's own join is typed "my_join" so it
                // can be styled apart.
                if (notice.getUser().getUserType() != UserType.USER_TYPE_VISITOR) {
                    JoinMessage msg = new JoinMessage(notice.getUser(), null);
                    AppConfig.INSTANCE.setUser(notice.getUser());
                    String type = isMySelf(notice.getUser()) ? "my_join" : "join";
                    dispatchMsg(style, type, msg);
                }
            }
        });
        if (updateUser && notice.hasUser()) {
            // Removing before adding keeps the level listener registered only once however many
            // join notices arrive.
            mSession.removeShareListener(mLevelChangedListener);
            mSession.addShareListener(mLevelChangedListener);
            // The first join notice with the logged-in user's id triggers initIMData; initIM keeps
            // it from running twice.
            if (notice.getUser().getUid().equals(AccountManager.getUserId()) && !initIM) {
                initIM = true;
                initIMData();
            }
        }
    }

    // Compares the user's uid with LiveSdk.getToken(); a null user is never "me".
    private boolean isMySelf(User user) {
        return user != null && TextUtils.equals(user.getUid(), LiveSdk.getToken());
    }

    private void notifyLikeCountChange(int count) {
        if (isLandScape()) {
            mReceiverGroup.getGroupValue().put("like_count", count);
        }
    }

    private void notifyAudienceCountChange(String count) {
        if (isLandScape()) {
            mReceiverGroup.getGroupValue().put("audience_count", count);
        }
    }

    @Override
    public void onInformReceived(InformNews notice, MsgStyle style) {
        mainHandler.post(() -> {
            switch (notice.getInformType()) {
                case INFORM_TYPE_HOST_CONNECT:
                    // On reconnect the loading view returns and room info is fetched again; on
                    // disconnect hasStart is cleared so playback can start again after the next
                    // refresh.
                    updateView(0);
                    getInfoBeanDetail();

                    dispatchMsg(style, "host_notice",
                            new SystemMessage(MsgType.INFORM_HOST_CONNECT, notice.getContent()));
                    break;
                case INFORM_TYPE_HOST_DISCONNECT:
                    hasStart = false;
                    updateView(4);
                    dispatchMsg(style, "host_notice",
                            new SystemMessage(MsgType.INFORM_HOST_DISCONNECT, notice.getContent()));
                    break;
                case INFORM_TYPE_HOST_EXCEPTION:
                    showLiveException();
                    dispatchMsg(style, "host_notice",
                            new SystemMessage(MsgType.INFORM_HOST_EXCEPTION, notice.getContent()));
                    break;
                case INFORM_TYPE_HOST_CLOSE_CAMERA:
                    // The camera flag is updated on the bean as well, so updateNormalView keeps
                    // the voice background consistent later.
                    mInfoBean.cameraOpen = 0;
                    mVoiceBg.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case INFORM_TYPE_HOST_REOPEN_CAMERA:
                    mInfoBean.cameraOpen = 1;
                    mVoiceBg.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    private void showLiveException() {
        mainHandler.post(() -> ToastUtils.show(R.string.live_fail_message, 1));
    }


    // Paired with resumeTop around the comment input: landscape disables the controller top bar
    // through the receiver group, portrait hides the top cover and the fullscreen button of
    // landscape-style streams.
    private void hideTop() {
        if (isLandScape()) {
            mReceiverGroup.getGroupValue().put("controller_top_enable", false);
        } else {
            roomCoverView.setTopCoverVisibleStatus(View.INVISIBLE);
            if (video_type == 0) {
                enterFullScreen.setVisibility(View.GONE);
            }
        }


    }

    private void resumeTop() {
        if (isLandScape()) {
            mReceiverGroup.getGroupValue().put("controller_top_enable", true);
        } else {
            roomCoverView.setTopCoverVisibleStatus(View.VISIBLE);
            if (video_type == 0) {
                enterFullScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    // Checked on a background thread when the loading view appears; only a fully offline network
    // switches to the network-error view.
    private void checkNetworkStatus() {
        AsyncTaskRunner.execute(() -> {
            if (isFinishing() || getContext() == null) {
                return;
            }
            if (NetworkStatus.getNetworkStatus(getContext()).getNetType() == NetworkStatus.NetType.OFFLINE) {
                updateView(1);
            }
        });
    }

    // Skipped when there is no author, the fragment is detached, or the dialog is already up. The
    // report page depends on whether the tip equals the active-follow string.
    private void showFloatUserInfo(String tip) {
        if (getAuthorInfo() == null) {
            return;
        }
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (mFloatDialog != null && mFloatDialog.isShowing()) {
            return;
        }
        String reportPage = "auto_follow_box/x";
        if (tip.equals(getString(R.string.live_active_follow_tip))) {
            reportPage = "auto_follow_like_box/x";
        }

        // The dialog is created once and reused, so its follow listener keeps the report page from
        // that first call. After following it shows the followed state and closes after 500 ms;
        // otherwise it closes after 10 s.
        if (mFloatDialog == null) {
            mFloatDialog = new FloatInfoDialog(getContext());
            mFloatDialog.setSubscription(getAuthorInfo());
            String finalReportPage = reportPage;
            mFloatDialog.setFollowListener(new Completable() {
                @Override
                public void execute() {
                    beylaClickReport(finalReportPage, buildLoginReportIDs(), "unfollow");
                    metisActionReport("follow", finalReportPage, buildLoginReportIDs(), "follow");
                    follow(getPVERoomType() + finalReportPage, new DialogListener() {
                        @Override
                        public void onShow() {
                            mFloatDialog.showFollowed();
                            disappearFloatDialog(mFloatDialog, 500);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
            });
        }
        mFloatDialog.setLiveName(tip);
        mFloatDialog.show();
        disappearFloatDialog(mFloatDialog, 10000);
        beylaShowReport(reportPage, buildLoginReportIDs(), null);
    }


    // Reuses one inflated view and removes it before adding, so it is never added twice and ends
    // up drawn on top of rootView.
    private void addLoadingView() {
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.live_loading_layout, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingView.setLayoutParams(params);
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
        if (loadErrorView == null) {
            loadErrorView = View.inflate(getContext(), R.layout.live_load_layout, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadErrorView.setLayoutParams(params);
            // Tapping the load-error overlay retries: back to loading, then a fresh info fetch.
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
        if (networkErrorView == null) {
            networkErrorView = View.inflate(getContext(), R.layout.live_error_layout, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            networkErrorView.setLayoutParams(params);
            // The reconnect button retries the same way as the load-error overlay.
            networkErrorView.findViewById(R.id.reconnect_btn).setOnClickListener(v -> {
                updateView(0);
                getInfoBeanDetail();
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
        // Stops the shared player only while it is active, then finishes.
        if (mAssist != null && mAssist.isActive()) {
            mAssist.stop();
        }
        finish();
    }

    @Override
    protected void finishSession() {
        // Unregisters the session-state listener before the superclass tears the session down.
        if (mSession != null) mSession.removeSessionStateListener(this);
        super.finishSession();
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

    // Only for landscape-style streams shown in portrait: the container's ConstraintLayout ratio
    // becomes "w:h", e.g. 1280x720 gives "1280:720".
    private void refreshLittleVideoSize() {
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        if (!isLandScape() && mLitterVideoContainer != null && video_type == 0) {
            mainHandler.post(() -> {
                if (isFinishing()) {
                    return;
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                        mLitterVideoContainer.getLayoutParams();
                params.dimensionRatio = mVideoWidth + ":" + mVideoHeight;
                mLitterVideoContainer.setLayoutParams(params);
                Logger.debug(TAG, "refreshLittleVideoSize w " + params.width + "  h " + params.height);
            });
        }
    }

    // Skipped in full-screen PK mode, where startPK sizes the containers itself; otherwise for
    // portrait streams the PK container spans the screen width with height = width × videoHeight /
    // videoWidth, e.g. 1080 × 1280 / 720 = 1920.
    private void refreshPkVideoSize() {
        if (fullscreenType()) {
            return;
        }
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        if (!isLandScape() && video_type == 1) {
            mainHandler.post(() -> {
                if (isFinishing() || pkVideoContainer == null) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pkVideoContainer.getLayoutParams();
                params.height = DensityUtils.getScreenWidth() * mVideoHeight / mVideoWidth;
                params.width = DensityUtils.getScreenWidth();
                pkVideoContainer.setLayoutParams(params);
            });
        }
    }


    // Loaded (3) is refused without a stream. Work runs only on a state change, except that 3 runs
    // again when needUpdateBean is set. loadState is written before posting, so background callers
    // see the new state at once while the view work runs on the main thread.
    @Override
    protected void updateView(int state) {
        if (state == 3 && (mInfoBean == null || mInfoBean.pullStream == null)) {
            return;
        }
        if (loadState != state || (needUpdateBean && state == 3)) {
            loadState = state;
            mainHandler.post(() -> {
                switch (state) {
                    case 0: // loading
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        removeLiveFinishView();
                        removeLoadErrorView();
                        removeNetErrorView();
                        addLoadingView();
                        checkNetworkStatus();
                        break;
                    case 1: // network error
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        removeLoadingView();
                        addNetWorkErrorView();
                        beylaShowReport("net_work_type/enter", buildReportIDs(), "unnetwork");
                        beylaClickReport("net_work_type/enter", buildReportIDs(), "unnetwork");
                        break;
                    case 2: // nothing to load
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        removeLoadingView();
                        addLoadErrorView();
                        beylaShowReport("net_work_type/no_load_content", buildReportIDs(), null);
                        break;
                    case 3: // loaded
                        needUpdateBean = false;
                        if (video_type == 0) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                        removeLoadingView();
                        removeLoadErrorView();
                        removeNetErrorView();
                        removeLiveFinishView();
                        // Each entry into the loaded state schedules the follow prompt (30 s), the
                        // follow reminder (5 s) and the say-hi reminder (20 s); the entry report
                        // is sent only when the model needs a reset.
                        showFollowDelay();
                        remindFollowInMsg();
                        remindSayHiInMsg();
                        try {
                            if (getModel().isNeedsReset()) {
                                JSONObject obj = buildLoginReportIDs();
                                obj.put("bundle_status", LiveBundleFinder.isInstalled(getContext()) ? 1 : 0);
                                beylaShowReport("normal/enter", obj, null);
                                metisActionReport("in", "normal/enter", obj, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 4: // live finished
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        showLiveCloseView();
                        // The finished state stops the player after showing the close view.
                        mAssist.stop();
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private void showFollowDelay() {
        showFollowDelay(30000, ObjectStore.getContext().getString(R.string.live_stream_close_tip_2));
    }

    // The delayed check re-tests everything when it fires: no dialog showing, room loaded,
    // portrait, author not yet followed; any failure drops the prompt.
    @Override
    public void showFollowDelay(long delay, String content) {
        if (getAuthorInfo() == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        mainHandler.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            if (qualityDialog != null && qualityDialog.isShowing()) {
                return;
            }
            if (reportDialog != null && reportDialog.isShowing()) {
                return;
            }
            if (mFloatDialog != null && mFloatDialog.isShowing()) {
                return;
            }
            if (loadState != 3) {
                return;
            }
            if (isLandScape()) {
                return;
            }
            if (getAuthorInfo().followed) {
                return;
            }
            showFloatUserInfo(content);

        }, delay);
    }

    // Checked both when scheduling and after the 5 s delay, because the user may follow or rotate
    // in between.
    private void remindFollowInMsg() {
        if (isLandScape() || getAuthorInfo().followed) {
            return;
        }
        mainHandler.postDelayed(() -> {
            if (isLandScape() || getAuthorInfo().followed || isDetached()) {
                return;
            }
            mMsgListView.addMessage(new RemindFollowMessage(getAuthorInfo().name));
            beylaShowReport("comment_area/follow_guide", buildReportIDs(), null);
        }, 5000);
    }

    // Shown only if no comment was sent in 20 s; setting commentSent here keeps it from appearing
    // again.
    private void remindSayHiInMsg() {
        mainHandler.postDelayed(() -> {
            if (commentSent) {
                return;
            }
            commentSent = true;
            mMsgListView.addMessage(new RemindSayHiMessage());
            beylaShowReport("comment_area/comment_guide", buildReportIDs(), null);
        }, 20000);
    }


    // Sets the flag read by the next start-play event or -88011 error, then restarts on the new
    // URL.
    private void changeQuality(String url) {
        changeQuality = true;
        liveUrl = url;
        refreshPlay();
    }

    private void updateInfo() {
        if (getAuthorInfo() == null) {
            return;
        }
        // Portrait refreshes the head info on the room cover; landscape pushes the author into the
        // receiver group.
        if (!isLandScape()) {
            roomCoverView.refreshHeadInfoAsync();
        } else {
            mReceiverGroup.getGroupValue().put("account_info", getAuthorInfo());
        }
    }

    private void follow(String page, DialogListener listener) {
        follow(page, getAuthorInfo(), listener);
    }


    // The leaderboard is cleared first, then a PK fetch deferred by getInfoBeanDetail runs, then
    // the question list is loaded.
    @Override
    protected void initIMData() {
        super.initIMData();
        LeaderBoardManager.getInstance().clear();
        if (fetchPKLater && getLiveInfoBean().extraProperties != null
                && !TextUtils.isEmpty(getPkId())){
            fetchPKData(getPkId());
        }
        fetchQuestionList();
    }

    private void reportNoInterest() {
        // The success toast is shown before the request is sent; a failure is only logged.
        ToastUtils.show(getString(R.string.live_feedback_success), Toast.LENGTH_LONG);
        AsyncTaskRunner.execute(() -> {
            try {
                LiveApiFacade.LiveRmiClient.removeLiveItem(mInfoBean.streamId, mInfoBean.roomId + "");
            } catch (MobileClientException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Only reacts while the input is open: a positive height lifts the input above the
        // keyboard with a 5 dp top margin; height 0 means the keyboard closed, so the input is
        // hidden and its margins and the top bar restored.
        if (isInputViewShowing) {
            if (height > 0) {
                if (isFinishing()) {
                    return;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) commentInputView.getLayoutParams();
                lp.topMargin = (int) (getResources().getDimension(R.dimen.common_dimens_5dp));
                lp.bottomMargin = height;
                commentInputView.setLayoutParams(lp);
            } else if (height == 0) {
                isInputViewShowing = false;
                if (isFinishing()) {
                    return;
                }
                commentInputView.setVisibility(View.INVISIBLE);
                resumeInputLayout();
                resumeTop();
                if (isLandScape()) {
                    onHide();
                }
            }
        }
    }

    // With the game panel showing, the input rests just above it, using the same bottom margin
    // changeGameMode sets for mode 2.
    private void resumeInputLayout() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) commentInputView.getLayoutParams();
        lp.topMargin = 0;
        if (jungleView.getVisibility() == View.VISIBLE) {
            lp.bottomMargin = jungleView.getLayoutParams().height;
        } else {
            lp.bottomMargin = 0;
        }
        commentInputView.setLayoutParams(lp);
    }

    private void resetPopupWindow() {
        mPresentDialog = null;
    }

    // Path prefix for report ids: landscape, landscape-style stream in portrait, or portrait
    // stream.
    @Override
    public String getPVERoomType() {
        if (isLandScape()) {
            return "/live_horizontal_detail/";
        }
        if (video_type == 0) {
            return "/live_vertical_horizontal_detail/";
        } else {
            return "/live_room_detail/";
        }
    }

    // Returns an empty object when there is no bean. is_game carries gameId only in game mode 2,
    // else 0; live_pk_id is added only during a PK.
    @Override
    public JSONObject buildReportIDs() {
        JSONObject obj = new JSONObject();
        try {
            if (mInfoBean != null) {
                obj.put("room_id", mInfoBean.roomId);
                obj.put("stream_id", mInfoBean.streamId);
                obj.put("subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                obj.put("stream_sid", sessionID);
                obj.put("is_login", AccountManager.isLoggedIn());
                obj.put("is_game",LivePlayerManager.getInstance().getGameMode() == 2 ? gameId:0);
                if (getPkId() != null) {
                    obj.put("live_pk_id", getPkId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public LiveInfoBean getLiveInfoBean() {
        return mInfoBean;
    }

    @Override
    public String getSessionId() {
        return sessionID;
    }

    // Same fields as buildReportIDs, except is_login is always present, even without a bean.
    @Override
    public JSONObject buildLoginReportIDs() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("is_login", AccountManager.isLoggedIn());
            if (mInfoBean != null) {
                obj.put("room_id", mInfoBean.roomId);
                obj.put("stream_id", mInfoBean.streamId);
                obj.put("subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                obj.put("stream_sid", sessionID);
                obj.put("is_game", LivePlayerManager.getInstance().getGameMode() == 2 ? gameId:0);
                if (getPkId() != null) {
                    obj.put("live_pk_id", getPkId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Updates the session's ready flag; the link icon is left alone while the clear-screen restore
    // button is visible.
    @Override
    public void onAnchorLinkSwitchChange(boolean enabled, MsgStyle style) {
        mainHandler.post(() -> {
            mSession.setReady(enabled);
            boolean landShow = exitClearScreen != null && exitClearScreen.getVisibility() == View.VISIBLE;
            if (!landShow && mLinkView != null) {
                mLinkView.setVisibility(!enabled ? View.GONE : View.VISIBLE);
            }
        });
    }

    // The session status is set on the calling thread, and the icon changes on the main thread;
    // Apply loads a GIF from assets with Glide, and Deny and Watch share the apply icon.
    protected void updateLinkView(AudienceStatus audienceStatus) {
        mSession.setAudienceStatus(audienceStatus);
        mainHandler.post(() -> {
            if (mLinkView == null) {
                return;
            }
            switch (audienceStatus) {
                case Apply:
                    if (getContext() != null)
                        Glide.with(getContext()).asGif().load("file:///android_asset/icon_live_link_apply.gif")
                                .into(mLinkView);
                    break;
                case Link:
                    mLinkView.setImageResource(R.mipmap.icon_audience_link);
                    break;
                case Deny:
                case Watch:
                    mLinkView.setImageResource(R.mipmap.icon_audience_apply);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void doPlayState(boolean play) {
        if (mAssist != null) {
            if (play) {
                if (!mAssist.isPlaying()) {
                    mAssist.resume();
                }
            } else {
                if (mAssist.isPlaying()) {
                    mAssist.pause();
                }
            }
        }
    }


    // Last PK data accepted by updatePkStatus; the board dialogs and onJoinerClick read it.
    private LiveAnchorPkData currentData;

    @Override
    public void onPkNoticeChange(LivePkDataNotice livePkData) {
        final LiveAnchorPkData data = livePkData.getLiveAnchorPkData();
        Logger.debug(TAG, "pkNotice:" + livePkData);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                updatePkStatus(data, false);
            }
        });
    }

    @Override
    public void onPkOpen(AnchorOpenPKNotice pkNotice) {
        Logger.debug(TAG, "updatePkStatus onPkOpen");
        fetchPKData(pkNotice.getPkId());
    }

    // Only portrait streams in portrait orientation with a non-empty PK id and extra properties
    // are fetched. The id is stored on the bean first so getPkId and the report ids see it; a
    // successful pull is applied on the main thread with score recalculation, and errors are
    // ignored.
    private void fetchPKData(String pkId) {
        if (video_type != 1 || isLandScape() || TextUtils.isEmpty(pkId)) {
            return;
        }
        if (getLiveInfoBean().extraProperties == null) {
            return;
        }
        getLiveInfoBean().extraProperties.pkId = pkId;
        ChatFlagStore.pullPk(pkId, getAuthorInfo().subscriptionId, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey cmd, int id, RspMsg msg) {
                if (msg.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        PullLivePkDataRsp pkDataRsp = PullLivePkDataRsp.parseFrom(msg.getBody());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updatePkStatus(pkDataRsp.getLiveAnchorPkData(), true);
                            }
                        });
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiKey cmd, int id, IMError error) {

            }
        });
    }

    // Last accepted PK status; null before any PK data, which updatePkStatus treats like PK_CLOSE
    // when deciding to start the overlay.
    private PkStatus pkStatus;
    private PKOutline outline;
    private View pkViewStub;
    private View gestureView;
    // PK status carried in the stream's SEI data, written by checkPkDelay; -1 until the first SEI
    // arrives.
    private int seiPkStatus = -1;

    private void updatePkStatus(LiveAnchorPkData data, boolean updateScore) {
        if (isFinishing()) {
            return;
        }
        PkStatus status = LiveInfoHelper.toPkStatus(data.getStatus());
        Logger.debug(TAG, "updatePkStatus " + status.toString() + " seiPkStatus " + seiPkStatus);
        // PK_GOING and PK_PUNISH are rejected until SEI reports 1; when it does, checkPkDelay
        // refetches and the data comes through here again.
        if (seiPkStatus != 1 && (status == PkStatus.PK_GOING 
                || status == PkStatus.PK_PUNISH)) {
            return;
        }
        currentData = data;
        PkStatus old = pkStatus;
        pkStatus = status;
        // The overlay starts only on a move from nothing or PK_CLOSE into a running state and ends
        // only on a real change into PK_CLOSE, e.g. PK_PUNISH → PK_CLOSE calls endPk; other
        // statuses are recorded without view changes.
        switch (status) {
            case PK_GOING:
            case PK_PUNISH:
                if (old == null || old == PkStatus.PK_CLOSE) {
                    startPK(data);
                }
                updatePKOutline(data, updateScore);
                break;
            case PK_CLOSE:
                if (old != null && old != status) {
                    endPk();
                }
                break;
            default:
                break;
        }

    }

    // The ViewStub is inflated on first use and only shown again later; a call while it is already
    // visible does nothing. The start animation and tip play only in PK_GOING, which
    // updatePkStatus has already stored.
    public void startPK(LiveAnchorPkData pkData) {
        if (pkViewStub == null) {
            pkViewStub = ((ViewStub) findViewById(R.id.pk_viewstub)).inflate();
            outline = pkViewStub.findViewById(R.id.pk_view);
            outline.setPKClickListener(this);
            enterAnimView = pkViewStub.findViewById(R.id.pk_anim);
            outline.setOnClickListener(v -> {
                int id = v.getId();
                if (id == R.id.pkcontributerank) {
                    showPkDialog(0);
                } else if (id == R.id.challenger) {
                    showPkDialog(1);
                }
            });

        } else {
            if (pkViewStub.getVisibility() == View.VISIBLE) {
                return;
            }
            pkViewStub.setVisibility(View.VISIBLE);
        }
        if (mLinkView != null) {
            mLinkView.setVisibility(View.GONE);
        }
        if (pkStatus == PkStatus.PK_GOING) {
            startPkAnim(pkData);
            showPkStartTip();
        }
        pkVideoContainer = outline.getVideoContainer();
        if (pkVideoContainer != null) {
            // In full-screen PK mode the video stays in the full container, sized to width × 16 /
            // 9, with the PK area width × 8 / 9 (1080 → 1920 and 960) and the size sent by command
            // -700; otherwise rendering moves into the PK container.
            if (fullscreenType()) {
                mAssist.setAspectRatio(AspectRatio.AspectRatio_FILL_WIDTH);
                if (getContext() != null) {
                    int width = DensityUtils.getScreenWidth(getContext());
                    ConstraintLayout.LayoutParams pkParams = (ConstraintLayout.LayoutParams) pkVideoContainer.getLayoutParams();
                    pkParams.width = width;
                    pkParams.height = width * 8 / 9;
                    pkVideoContainer.setLayoutParams(pkParams);
                    ConstraintLayout.LayoutParams fullParams = (ConstraintLayout.LayoutParams) mFullVideoContainer.getLayoutParams();
                    fullParams.height = width * 16 / 9;
                    mFullVideoContainer.setLayoutParams(fullParams);
                    Bundle bundle = new Bundle();
                    bundle.putInt("width", width);
                    bundle.putInt("height", fullParams.height);
                    mAssist.sendCommand(-700, bundle);
                }
            } else {
                mAssist.setAspectRatio(AspectRatio.AspectRatio_FILL_WIDTH);
                mAssist.setRenderContainer(pkVideoContainer);
                refreshPkVideoSize();
            }
            if (getContext() != null) {
                mMsgListView.getLayoutParams().height = DensityUtils.dpToPx(150);
            }
        }

    }

    private void startPkAnim(LiveAnchorPkData pkData) {
        // The current room's anchor is always drawn in the head1/name1 slot; when this room is the
        // joiner, the avatars and names are swapped.
        boolean isCurrentAnchor = pkData.getUser().getUid().equals(getLiveInfoBean().anchorId);
        SvgaLoader svgaLoader = new SvgaLoader(getContext());
        // Both avatars are requested as 100x100 Glide futures up front; their blocking get() runs
        // inside AsyncTaskRunner, never on the main thread, and a failed load leaves that slot
        // without a bitmap.
        FutureTarget<Bitmap> headPs1 = Glide.with(this).asBitmap().load(pkData.getUser().getAvatar()).centerCrop()
                .submit(100, 100);
        FutureTarget<Bitmap> headPs2 = Glide.with(this).asBitmap().load(pkData.getJoiner().getAvatar()).centerCrop()
                .submit(100, 100);
        svgaLoader.load("anim_pk_start.svga", new SvgaLoader.LoadCallback() {

            @Override
            public void onLoaded(SvgaVideoEntity videoEntity) {
                AsyncTaskRunner.execute(() -> {
                    SvgaTextBundle textBundle = new SvgaTextBundle();
                    TextPaint paint = new TextPaint();
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(28);
                    Bitmap bitmap1 = null, bitmap2 = null;
                    String name1, name2;
                    if (isCurrentAnchor) {
                        try {
                            bitmap1 = headPs1.get();
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            bitmap2 = headPs2.get();
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        name1 = pkData.getUser().getNickName();
                        name2 = pkData.getJoiner().getNickName();
                    } else {
                        try {
                            bitmap2 = headPs1.get();
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            bitmap1 = headPs2.get();
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        name2 = pkData.getUser().getNickName();
                        name1 = pkData.getJoiner().getNickName();
                    }
                    if (bitmap1 != null){
                        textBundle.addBitmap(bitmap1, "head1_1");
                    }
                    if (bitmap2 !=null) {
                        textBundle.addBitmap(bitmap2, "head2_1");
                    }
                    // Names are cut to 8 characters with truncateText before being drawn into the
                    // animation.
                    textBundle.addText(LiveFormatUtils.truncateText(name1, 8), paint, "name1_1");
                    textBundle.addText(LiveFormatUtils.truncateText(name2, 8), paint, "name2_1");
                    SvgaDrawable drawable = new SvgaDrawable(videoEntity, textBundle);
                    enterAnimView.post(() -> {
                        enterAnimView.setImageDrawable(drawable);
                        enterAnimView.startAnimation();
                    });
                });
            }

            @Override
            public void onFailed() {

            }
        });

    }

    private SVGAImageView enterAnimView;

    // The PK id is cleared even if the overlay was never inflated, so getPkId and the reports stop
    // naming the PK.
    public void endPk() {
        if (getLiveInfoBean() != null && getLiveInfoBean().extraProperties != null) {
            getLiveInfoBean().extraProperties.pkId=null;
        }
        if (pkViewStub == null) {
            return;
        }
        pkViewStub.setVisibility(View.GONE);
        if (pkVideoContainer != null) {
            // Undoes startPK: full-screen mode resets the container height to 0 and sends -700
            // without a size; otherwise rendering returns to the full container. The message list
            // returns to 229 dp.
            if (fullscreenType()) {
                mAssist.setAspectRatio(AspectRatio.AspectRatio_FILL_HEIGHT);
                ConstraintLayout.LayoutParams fullParams = (ConstraintLayout.LayoutParams) mFullVideoContainer.getLayoutParams();
                fullParams.height = 0;
                mFullVideoContainer.setLayoutParams(fullParams);
                mAssist.sendCommand(-700, null);
            } else {
                mAssist.setAspectRatio(AspectRatio.AspectRatio_FILL_HEIGHT);
                mAssist.setRenderContainer(mFullVideoContainer);
            }
            if (getContext() != null) {
                mMsgListView.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 229);
            }
        }
        if (mLinkView != null) {
            mLinkView.setVisibility(mSession.isActive() ? View.VISIBLE : View.GONE);
        }
        if (outline != null) {
            outline.reset();
        }
    }

    private ViewGroup pkVideoContainer;

    // Besides restoring PK outline clicks, marks a comment as sent, which suppresses the say-hi
    // reminder.
    @Override
    public void resetOutlineStatus() {
        commentSent = true;
        if (outline != null){
            outline.resumeClick();
        }
    }

    // Arranges the data so "curr" is always this room's anchor and "oppo" the other side, then
    // pushes score, challenger, contributors, round timing and streaks into the outline.
    private void updatePKOutline(LiveAnchorPkData pkData, boolean calculate) {
        boolean isCurrentAnchor = TextUtils.equals(pkData.getUser().getUid(), getLiveInfoBean().anchorId);
        final int currPoints;
        final int oppoPoints;
        final User currUser;
        final User oppoUser;
        List<UserCoinsTuple> currContributorList;
        List<UserCoinsTuple> oppoContributorList;
        CriticalHitTime currCriticalTime, oppoCriticalTime;
        int currStreaks, oppoStreaks;

        //主播在上
        if (isCurrentAnchor) {
            currPoints = pkData.getUserReceiveCoin();
            oppoPoints = pkData.getJoinerReceiveCoin();
            currUser = pkData.getUser();
            oppoUser = pkData.getJoiner();
            currContributorList = pkData.getUserRewardRankList();
            oppoContributorList = pkData.getJoinerRewardRankList();
            currCriticalTime = pkData.getUserCriticalHit();
            oppoCriticalTime = pkData.getJoinerCriticalHit();
            currStreaks = pkData.getUserSustainedWin();
            oppoStreaks = pkData.getJoinerSustainedWin();
        } else {
            //邀请主播在上
            currPoints = pkData.getJoinerReceiveCoin();
            oppoPoints = pkData.getUserReceiveCoin();
            currUser = pkData.getJoiner();
            oppoUser = pkData.getUser();
            currContributorList = pkData.getJoinerRewardRankList();
            oppoContributorList = pkData.getUserRewardRankList();
            currCriticalTime = pkData.getJoinerCriticalHit();
            oppoCriticalTime = pkData.getUserCriticalHit();
            currStreaks = pkData.getJoinerSustainedWin();
            oppoStreaks = pkData.getUserSustainedWin();
        }
        outline.setPkId(pkData.getPkId());
        outline.updateScore(currPoints, oppoPoints);
        //设置邀请者信息
        outline.setChallengerInfo(oppoUser);
        //设置贡献榜
        outline.updateContributors(currContributorList, oppoContributorList);

        //设置第几轮
        outline.updateRoundState(pkData.getStatus(),
                pkData.getPlanPunishTimeLength(), pkData.getPlanPkTimeLength(),
                pkData.getStartTime(), pkData.getServerCurrentTime());
        outline.updateStreaks(currStreaks, oppoStreaks);
        // Only pulled data recalculates the mute icon: visible when the muted anchor is the
        // opponent and the muted status is 1.
        if (calculate) {
            if (!TextUtils.isEmpty(pkData.getMutedAnchorId()) && pkData.getMutedAnchorId().equals(oppoUser.getUid())) {
                outline.setMuteIconVisible(pkData.getMutedStatus() == 1);
            } else {
                outline.setMuteIconVisible(false);
            }
        }
        if (pkData.getBizSubtype() == 1) {
            //暴击！
            outline.handleCriticalHit(currCriticalTime, oppoCriticalTime, pkData.getServerCurrentTime());
        }
        int round = pkData.getUserPkResultFlag();
        // the flag is seen from the inviting anchor; swap 1 and 2 when this room is the joiner
        if (!TextUtils.equals(pkData.getUser().getUid(), getLiveInfoBean().anchorId)) {
            switch (pkData.getUserPkResultFlag()) {
                case 1:
                    round = 2;
                    break;

                case 2:
                    round = 1;
                    break;

                default:
                    break;
            }
        }
        // The round result is shown only once the PK status reaches 2 or higher.
        if (pkData.getStatus() >= 2) {
            outline.setRoundResult(round);
        }
    }

    // Both branches build the same board dialog; only the mode differs (0 from the left rank, 1
    // from the right rank or challenger), and each gets the last accepted PK data.
    private void showPkDialog(int index) {
        if (getContext() == null || getPkId() == null) {
            return;
        }
        if (index == 0) {
            PkBoardDialog dialog = new PkBoardDialog();
            dialog.setMode(index);
            dialog.setCurrentUid(getLiveInfoBean().anchorId);
            dialog.setPkId(getPkId());
            dialog.setPkData(currentData);
            dialog.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        } else {
            PkBoardDialog dialog = new PkBoardDialog();
            dialog.setMode(index);
            dialog.setCurrentUid(getLiveInfoBean().anchorId);
            dialog.setPkId(getPkId());
            dialog.setPkData(currentData);
            dialog.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        }
    }

    // Ignored while typing. It opens the other anchor's room: the joiner's when this room's anchor
    // invited, otherwise the inviter's; missing ids open nothing.
    @Override
    public void onJoinerClick() {
        if (isInputViewShowing)
            return;
        if (currentData != null) {
            LiveInfoBean bean = new LiveInfoBean();
            if (getLiveInfoBean().anchorId.equals(currentData.getUser().getUid())) {
                if (TextUtils.isEmpty(currentData.getJoinerStreamId()) || TextUtils.isEmpty(currentData.getJoinerRoomId())) {
                    return;
                }
                bean.streamId = currentData.getJoinerStreamId();
                bean.roomId = Integer.parseInt(currentData.getJoinerRoomId());
            } else {
                if (TextUtils.isEmpty(currentData.getUserStreamId()) || TextUtils.isEmpty(currentData.getUserRoomId())) {
                    return;
                }
                bean.streamId = currentData.getUserStreamId();
                bean.roomId = Integer.parseInt(currentData.getUserRoomId());
            }
            Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", bean).launch(getContext());
        }
    }

    // True when there are no extra properties or pkFullScreen is 0.
    private boolean fullscreenType() {
        return (getLiveInfoBean().extraProperties == null || getLiveInfoBean().extraProperties.pkFullScreen == 0);
    }

    // Adds live_pk_id in place only to a JSONObject or a Gson JsonObject; any other value is
    // returned unchanged, and errors are swallowed.
    private Object addPKInfoIntoPlayer(Object obj){
        if (getPkId() != null){
            try {
                if (obj instanceof JSONObject){
                    try {
                        ((JSONObject) obj).put("live_pk_id",getPkId());
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                } else if (obj instanceof JsonObject){
                    ((JsonObject) obj).addProperty("live_pk_id",getPkId());
                }
            }catch (Exception e){

            }
        }
        return obj;
    }

    @Override
    public void onLeftRankClick() {
        JSONObject object = buildReportIDs();
        try {
            if (pkStatus != null) {
                // Each rank click reports the current PK status before opening the board in the
                // matching mode.
                object.put("result_status", pkStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beylaClickReport("host_pk/ranking_left", object, "other");
        showPkDialog(0);
    }

    @Override
    public void onRightRankClick() {
        JSONObject object = buildReportIDs();
        try {
            if (pkStatus != null) {
                object.put("result_status", pkStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beylaClickReport("host_pk/ranking_right", object, "other");
        showPkDialog(1);
    }

    @Override
    public void onRoomMuteClick() {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), getContext().getResources().getString(R.string.live_mute_open), Toast.LENGTH_SHORT).show();
    }

    // Null without a bean or extra properties; endPk sets the stored id back to null.
    private String getPkId() {
        if (getLiveInfoBean() == null || getLiveInfoBean().extraProperties == null) {
            return null;
        }
        return getLiveInfoBean().extraProperties.pkId;
    }

    private void requestOtherData(){
        GiftManager.getInstance().refreshAssets();
    }


    // game
    private int gameId;
    private View gameBackView;
    LiveGameFragment gameFragment;

    // Does nothing when the manager is already in this mode. Modes 0 and 1 restore the normal
    // layout; mode 2 docks the game fragment in jungle_view and shrinks the video into the game
    // container.
    private void changeGameMode(int mode, String url) {
        if (LivePlayerManager.getInstance().getGameMode() == mode){
            return;
        }
        if (isFinishing()) {
            return;
        }
        LivePlayerManager.getInstance().setMode(mode);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) commentInputView.getLayoutParams();
        switch (mode) {
            case 0:
            case 1:
                // Leaving game mode removes the game fragment, restores the list and input, hides
                // the panel, and resets the video size with -700 unless the floating window holds
                // the player.
                if (gameFragment !=null) {
                    getChildFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
                    gameFragment = null;
                }
                if (getContext() != null) {
                    mMsgListView.getLayoutParams().height = DensityUtils.dpToPx(229);
                }
                switchPlay(mFullVideoContainer);
                params.bottomMargin = 0;
                jungleView.setVisibility(View.GONE);
                roomCoverView.setGuidelineEnd(0);
                if (!LivePlayerManager.getInstance().isWindowShowing()) {
                    mAssist.sendCommand(-700, null);
                }
                gameBackView.setVisibility(View.GONE);
                break;
            case 2:
                params.bottomMargin = jungleView.getLayoutParams().height;
                jungleView.setVisibility(View.VISIBLE);
                roomCoverView.setGuidelineEnd(jungleView.getLayoutParams().height);
                if (gameFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    gameFragment = LiveGameFragment.newInstance(bundle);
                    getChildFragmentManager().beginTransaction().add(R.id.jungle_view, gameFragment).commitAllowingStateLoss();
                }
                if (getContext() != null) {
                    mMsgListView.getLayoutParams().height = DensityUtils.dpToPx(120);
                    if (mAssist.getRenderHolder()!=null) {
                        View renderView = mAssist.getRenderHolder().getRenderView();
                        if (renderView != null) {
                            // The render view is clipped to a 4 dp rounded rectangle while shown
                            // in the game container.
                            renderView.setOutlineProvider(new ViewOutlineProvider() {
                                @Override
                                public void getOutline(View view, Outline outline) {
                                    if (getContext() == null) {
                                        return;
                                    }
                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(getContext(), 4));
                                }
                            });
                            renderView.setClipToOutline(true);
                        }
                    }
                    switchPlay(mGameModeContainer);
                    if (!LivePlayerManager.getInstance().isWindowShowing()) {
                        // Video width is the screen minus 140 dp and height is (width / 9) × 16 in
                        // integer steps: at 1080 px wide with 140 dp = 420 px, 660 / 9 = 73, so
                        // 1168.
                        int screenWidth = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 140);
                        int h = (screenWidth/9) * 16;
                        Bundle bundle = new Bundle();
                        bundle.putInt("width", screenWidth);
                        bundle.putInt("height", h);
                        mAssist.sendCommand(-700, bundle);
                    }
                }
                gameBackView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    // Stores the chosen row 0 to 2 (low, medium, high); updateUrl reads it back through
    // getVideoQuality.
    private void saveQuality(int quality) {
        LivePrefs.setVideoQuality(quality);
    }

    private int getVideoQuality() {
        return LivePrefs.getVideoQuality();
    }

    // gameId is stored at once; the mode switch runs on the main thread with the mode cast to int.
    @Override
    public void onModeChanged(ChangeGameNotice notice) {
        if (notice != null) {
            gameId = notice.getGame().getId();
            mainHandler.post(() -> changeGameMode((int) notice.getGameMode(), notice.getGame().getLink()));
        }
    }

    @Override
    public void PkDebuffPopNotice(PkDebuffPopupNotice notice) {
        mainHandler.post(() -> {
            // Only a popup for the current PK is shown. A debuff with a positive id sends a select
            // request with that id; anything else sends "0" without selecting, and the reported
            // punish_id matches.
            if (notice.getPkId().equals(getPkId())) {
                List<DebuffItem> list = notice.getDebuffListList();
                Logger.debug(TAG, "PkDebuffPopNotice " + notice.toString());
                PunishSelectDialog dialog = PunishSelectDialog.newInstance(getPkId(), "", list);
                dialog.safeShow(getChildFragmentManager(), "pun");
                dialog.setDebuffItemClickListener(debuffItem -> {
                    try {
                        String id = "0";
                        if (debuffItem.getId() > 0) {
                            id = String.valueOf(debuffItem.getId());
                            punishReq(notice.getPkId(), id, true);
                        } else {
                            punishReq(notice.getPkId(), "0", false);
                        }
                        JSONObject object = buildReportIDs();
                        object.put("punish_id", id);
                        beylaClickReport("punish_popup/x", object, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                beylaShowReport("punish_popup/x", buildReportIDs(), "");
            }
        });
    }

    // Results and errors of the punish request are ignored.
    private void punishReq(String pkId, String debuffId, boolean select) {
        ChatFlagStore.punish(pkId, select, debuffId, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey cmd, int id, RspMsg msg) {

            }

            @Override
            public void onError(ApiKey cmd, int id, IMError error) {

            }
        });
    }


    private void showPkStartTip() {
        mMsgListView.addMessage(new PkStartTipMessage());
    }

    @Override
    public void PkDebuffRemoverNotice(RemovePkDebuffNotice notice) {
        mainHandler.post(() -> {
            // Names the user whose gift ended the punishment when the notice carries one;
            // otherwise a generic toast appears.
            if (notice.hasRemoveUser()) {
                if (notice.getRemoveUser() == null) {
                    return;
                }
                String msg = getResources().getString(R.string.live_pk_pun_end_by_gift, notice.getRemoveUser().getNickName());
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), R.string.live_pk_pun_end, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void PkDebuffNotice(PkDebuffNotice notice) {
        mainHandler.post(() -> {
            String info = notice.getDebuffInfo();
            Logger.debug("pk_debuff ", " info ==== " + info);
            // A debuff info string of "1" through "4" adds the room-loss tip to the message list.
            if (info.equals("1") || info.equals("2") || info.equals("3") || info.equals("4")) {
                showRoomLossTip();
            }
        });
    }

    private void showRoomLossTip() {
        mMsgListView.addMessage(new RoomLossTipMessage());
    }

    @Override
    public void onPkMute(PkMuteNotice pkMuteNotice) {
        // Ignored until the PK outline exists or when the notice has no muted anchor; muted status
        // 1 shows the icon and the "opened" toast, anything else hides it.
        mainHandler.post(() -> {
            if (pkMuteNotice == null || outline == null) {
                return;
            }
            if (getActivity() == null || getContext() == null) {
                return;
            }
            if (TextUtils.isEmpty(pkMuteNotice.getMutedAnchorId())) {
                return;
            }
            outline.setMuteIconVisible(pkMuteNotice.getMutedStatus() == 1);

            if (pkMuteNotice.getMutedStatus() == 1) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.live_mute_open), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.live_muete_close), Toast.LENGTH_SHORT).show();
            }
        });

    }

    // At most one bubble exists; showQuestionBubbleView dismisses the previous one before creating
    // another.
    private QuestionBubbleView mQuestionBubbleView;

    // Both handlers run on the UI thread, the asker-only one first.
    @Override
    public void onQuestionStatusChange(QuestionStatusChangeNotice notice) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            onQuestionStatusChangeSelf(notice);
            onQuestionStatusChangeAllUsers(notice);
        });
    }

    // Only the asker reacts: status 4 adds a rejection notice with the question text, status 3
    // opens the answer rating dialog.
    private void onQuestionStatusChangeSelf(QuestionStatusChangeNotice notice) {
        if (!LiveSdk.getToken().equals(notice.getQuestion().getQuestioner().getUid())) {
            return;
        }
        LiveQuestion question = notice.getQuestion();
        if (notice.getNewStatus() == 4) {
            String txt = getResources().getString(R.string.live_question_live_room_reject_notice, question.getContent());
            dispatchMsg(null, "sys_notice", new NoticeMessage(txt));
        } else if (notice.getNewStatus() == 3) {
            QuestionAnswerEvalDialog.newInstance(question)
                    .setLiveRoomFragment(this)
                    .safeShow(getChildFragmentManager(), "QuestionAnswerEvalDialog");
        }
    }

    // Status 2 bubbles the question for everyone; status 3 plays the completion animation and
    // removes the bubble.
    private void onQuestionStatusChangeAllUsers(QuestionStatusChangeNotice notice) {
        if (notice.getNewStatus() == 2) {
            showQuestionBubbleView(notice.getNewStatus(), notice.getQuestion());
        } else if (notice.getNewStatus() == 3) {
            showQuestionCompletedView(notice.getQuestion());
            dismissQuestionBubbleView();
        }
    }

    private void showQuestionCompletedView(LiveQuestion question) {
        if (isFinishing()) {
            return;
        }
        QuestionCompletionAnimView.showIn(requireContext(), rootView, roomCoverView,
                question.getQuestioner().getNickName(), question.getQuestioner().getAvatar(), question.getCoins());
    }

    // QuestionBubbleView keeps a shown flag per question id, checked before and set after showing,
    // so a question that was already bubbled is skipped; the bubble anchors to live_menu_layout.
    private void showQuestionBubbleView(int newStatus, LiveQuestion question) {
        if (getActivity() == null || rootView == null) {
            return;
        }
        if (newStatus != 2) {
            return;
        }

        if (QuestionBubbleView.isShown(question.getId())) {
            return;
        }
        dismissQuestionBubbleView();

        mQuestionBubbleView = new QuestionBubbleView(getActivity());
        mQuestionBubbleView.show(rootView,
                rootView.findViewById(R.id.live_menu_layout),
                question.getContent(),
                question.getQuestioner().getAvatar(),
                question.getQuestioner().getNickName(),
                question.getCoins());

        QuestionBubbleView.setShown(question.getId(), true);
    }

    private void dismissQuestionBubbleView() {
        if (mQuestionBubbleView == null) {
            return;
        }
        mQuestionBubbleView.dismiss();
        mQuestionBubbleView = null;
    }

    @Override
    public void onAskQuestion(AskQuestionNotice notice) {
        // The notice text is built on the callback thread and dispatched on the main thread.
        LiveQuestion question = notice.getQuestion();
        String txt = getResources().getString(R.string.live_question_live_room_ask_notice, question.getQuestioner().getNickName(), question.getContent());
        mainHandler.post(() -> dispatchMsg(null, "sys_notice", new NoticeMessage(txt)));
    }

    @Override
    public void onError(NoticeType type, IMError error) {
    }

    public void onError(ApiKey cmd, IMError error) {

    }

    @Override
    public void onAnchorChangeLiveStatusNotice(AnchorChangeLiveStatusNotice notice) {
        // A LEAVING status shows the leave icon; any other status hides it.
        showHideLeaveView(notice.getStatus() == AnchorLiveStatus.LEAVING);
    }

    // Posts to the icon's own view so it can be called from the background refresh in
    // getInfoBeanDetail; before findViews sets the icon, nothing happens.
    private void showHideLeaveView(boolean show) {
        if (mIvLeave != null) {
            mIvLeave.post(() -> {
                mIvLeave.setVisibility(show ? View.VISIBLE : View.GONE);
            });
        }
    }

    @Override
    public void onCommentReceived(List<LiveCommentMsg> commentMsgList, MsgStyle style) {
    }

    // Every room message is routed into roomCoverView.
    private void dispatchMsg(MsgStyle style, String type, LiveMessage message) {
        roomCoverView.addMessage(style, type, message);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_live_layout;
    }
}
