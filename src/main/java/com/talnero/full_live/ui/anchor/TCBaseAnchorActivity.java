/*
 * Runs an anchor's live broadcast screen, from setup through going live to exit. It builds the
 * room record from the launching intent and the stored anchor settings, fetches a push stream,
 * logs into the live room, creates it, and then drives the broadcast clock, SEI sending and
 * on-screen messages. initData does the setup work and then calls getStreamInfo. The start button
 * calls login, which enters the room if a stream exists or else refetches one, and mIsCreatingRoom
 * carries that pending step from login to the fetch callback and back. As the TRTCLiveRoomDelegate
 * it turns likes, comments, informs, real-time counts and gift notices into messages that
 * dispatchMsg routes to the banner, comment list, bottom bar, heart layout or full-screen view by
 * their configured styles.
 */
package com.talnero.full_live.ui.anchor;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.DoubleLikeMessage;
import com.lenovo.anyshare.FirstLikeMessage;
import com.lenovo.anyshare.FollowMessage;
import com.lenovo.anyshare.GiftActionListener;
import com.lenovo.anyshare.GiftMessage;
import com.lenovo.anyshare.HostNoticeMessage;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.JoinMessage;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.LiveMilestoneMessage;
import com.lenovo.anyshare.LiveMsgStyle;
import com.lenovo.anyshare.LikeMilestoneMessage;
import com.lenovo.anyshare.LivePresenter;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.NoticeMessage;
import com.lenovo.anyshare.PrefsStore;
import com.bumptech.glide.request.RequestOptions;
import com.lenovo.anyshare.RoundedCornersTransformation;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ShareMessage;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.widget.CircleImageView;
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
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserType;
import com.star.live.R;
import com.tencent.trtc.TRTCCloud;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.BuildType;
import com.talnero.full_live.SDKConfig;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.OnUpdateListener;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.model.TRTCLiveRoomDelegate;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.persenter.ChangeCoverPresenter;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.StreamItem;
import com.talnero.full_live.ui.SelectCategoryActivity;
import com.talnero.full_live.ui.widget.TaskView;
import com.talnero.full_live.ui.widget.dialog.ExitConfirmDialogFragment;
import com.talnero.full_live.ui.widget.dialog.FinishDetailDialogFragment;
import com.talnero.full_live.utils.TCUtils;
import com.talnero.full_live.wallet.BaseStateActivity;
import com.talnero.livesdk.live.ActView;
import com.talnero.livesdk.live.leaderboard.LeaderBoardWindow;
import com.talnero.livesdk.live.leaderboard.TopRankHeadView;
import com.talnero.livesdk.live.personinfo.UserInfoDialog;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.present.view.FullScreenGiftView;
import com.talnero.livesdk.live.present.view.PresentShowView;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.widget.CommentInputView;
import com.talnero.livesdk.widget.FixBottomMsg;
import com.talnero.livesdk.widget.comment.LiveMsgRecyclerView;
import com.talnero.livesdk.widget.comment.MsgListAdapter;
import com.talnero.livesdk.widget.like.TCHeartLayout;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.siplayer.player.ytb.dialog.confirm.ConfirmDialogFragment;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

import im.IMError;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TCBaseAnchorActivity extends BaseStateActivity implements View.OnClickListener,
        TRTCLiveRoomDelegate {
    /**
     * Values of mRtcType: RTC_TENCENT is used when the intent carries no rtc-type extra, and
     * RTC_AGORA makes isAgora true, which turns off audience support when enterRoom creates the
     * room.
     */
    protected static final String RTC_TENCENT = "TENCENT";
    protected static final String RTC_AGORA = "AGORA";
    private static final String TAG = "TCBaseAnchorActivity";
    /**
     * Hidden in initView; onCreateRoomSuccess starts it once the room is live.
     */
    TaskView mTaskView;
    public EditText mEditLiveRoomName;
    protected ActView mActView;
    UserInfoDialog userInfoDialog;
    protected ConstraintLayout mRootView;
    private CircleImageView mImagesAnchorHead;
    private TextView mCotegory;
    private TextView mTextBroadcastTime;
    private TextView mTextMemberCount;
    private TextView mTextLikeCount;
    private View mToolbar;
    /**
     * Broadcast clock timer, created by startTimer after the room is created; stopTimer cancels it
     * but keeps the reference.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    protected FullScreenGiftView fullScreenGitView;
    protected long mTotalMemberCount = 0;
    /**
     * Audience count taken from the latest real-time count notice; it is shown in the member count
     * view and passed to the finish summary.
     */
    protected int mCurrentMemberCount = 0;
    /**
     * Running like total: handlePraiseMsg adds the count of each like message, and onRTDataUpdate
     * replaces it with the server total, so the server value wins whenever both arrive.
     */
    protected int mHeartCount = 0;
    /**
     * Room record, null until handleIntent builds it during initData; getStreamInfo later fills in
     * stream id, room id and push details, and login, enterRoom and exitRoom all read it.
     */
    protected TXRoomInfo mRoom;
    protected TRTCLiveRoom mLiveRoom;
    /**
     * True from a successful createRoom until exitRoom; back and close buttons ask for
     * confirmation only while it is true, and onDestroy exits the room only when it is true.
     */
    protected boolean mIsEnterRoom = false;
    /**
     * Set by login when it must wait for a stream fetch, and again when it starts enterRoom; the
     * fetch callback uses it to resume login, the login callback uses it to skip a second
     * enterRoom, and enterRoom's callback clears it.
     */
    protected boolean mIsCreatingRoom = false;
    /**
     * Main-looper handler created in onCreate; dispatchMsg posts the delayed gift comments on it.
     */
    protected Handler mainHandler;
    protected PresentWindow mPresentDialog;
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from the room-type extra with default 1 and passed unchanged to createRoom.
     */
    protected int mRoomType;
    protected String mRtcType;
    protected PresentShowView presentShowView;
    protected TopRankHeadView topRankHeadView;
    protected Group mGroupLiveBefore;
    protected Group mGroupLiveAfter;
    /**
     * Seconds since the broadcast timer started; the timer thread increments it and sendSEI uses
     * its parity.
     */
    protected long mSecond = 0;
    private AlertDialog mErrorDialog;
    private CommonProgressCustomDialogFragment mLoadingDialog;
    private LiveMsgRecyclerView mLvMessage;
    public CommentInputView mInputLayout;
    /**
     * Screen width minus a fixed dimension, used as the full-size baseline for keyboard height
     * when the visible frame is wider than it is tall.
     */
    private int mWindowWidht = 0;
    private FixBottomMsg fixBottomMsg;
    /**
     * Set when the keyboard is seen open, so the closing branch of the layout listener runs once
     * per opening.
     */
    private boolean keyboardShown;
    private MsgListAdapter mChatMsgListAdapter;
    private TCHeartLayout mLayoutHeart;
    /**
     * Full screen height, the portrait baseline for measuring the keyboard.
     */
    private int mWindowHeight = 0;
    private LeaderBoardWindow leaderBoardWindow;
    private ImageView mImageRecordBall;
    private ImageView mRoomCoverIv;
    private ChangeCoverPresenter mPresenter;
    private ObjectAnimator mAnimatorRecordBall;
    /**
     * Whole-hour offset of the default time zone, written by getGmtTimeZone during initData and
     * embedded in each SEI payload.
     */
    private int mTimeZone;
    /**
     * Added in onCreate and removed in onDestroy, so a settings change refreshes the title, cover
     * and category views while the screen lives.
     */
    private OnUpdateListener mUpdateListener = new OnUpdateListener() {

        @Override
        public void onUpdateSettings(final AnchorSettings settings) {
            // Settings that come before initData has built mRoom are applied by its callback,
            // which reads them after mRoom is built.
            if (mRoom != null) {
                updateAnchorSettingsView(settings);
            }
        }
    };
    /**
     * Gift panel listener; only onNeedLogin acts, by closing the panel. showGiftDialog and
     * onAttachGiftDialog attach it to every panel instance.
     */
    protected GiftActionListener mOnPresentDialogListener = new GiftActionListener() {
        @Override
        public void onPageItemShow(int page, String giftId) {
        }

        @Override
        public void onGiftScroller(String giftId) {
        }

        @Override
        public void onBagScroller(String giftId) {
        }

        @Override
        public void onTap(int page, String giftId) {
        }

        @Override
        public void onPrivilegeClick() {

        }

        @Override
        public void onActiveShow() {

        }

        @Override
        public void onActiveJumpUrl(String url) {

        }

        @Override
        public void onNeedLogin(boolean fromEntrance) {

            mPresentDialog.dismiss();

        }

        @Override
        public void onTopUp(String source) {
        }


    };
    /**
     * Watches layout while the comment input is open: it measures the keyboard as the gap between
     * the full-size baseline and the visible frame and lifts the input above it; when the keyboard
     * closes it hides the input, unregisters itself and saves a changed room title.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();

            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int currentWindowHeight = r.height();
            int currentWindowWidth = r.width();
            int originHeight = 0;
            // Landscape compares against the width baseline and portrait against the height
            // baseline, since the visible frame swaps its sides with orientation.
            if (currentWindowWidth > currentWindowHeight) {//横屏
                originHeight = mWindowWidht;
            } else {//竖屏
                originHeight = mWindowHeight;
            }
            // Example: a 2000 px baseline with a 1200 px visible frame gives 800, which is above
            // the 500 px quarter threshold, so the keyboard counts as open; a gap of 100 px from
            // bars alone stays below it.
            final int softKeyboardHeight = originHeight - currentWindowHeight;
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mInputLayout.getLayoutParams();

            if (softKeyboardHeight > originHeight / 4) {
                // The margin is reset only when it differs, because setting layout params starts
                // another layout pass that calls this listener again.
                if (layoutParams.bottomMargin != softKeyboardHeight) {
                    keyboardShown = true;
                    Runnable layoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The runnable runs 100 ms later, so it checks that the activity is
                            // not finishing before changing the input's layout.
                            if (isFinishing()) {
                                return;
                            }
                            layoutParams.bottomMargin = softKeyboardHeight;
                            mInputLayout.setLayoutParams(layoutParams);
                        }
                    };
                    mInputLayout.removeCallbacks(layoutRunnable);
                    mInputLayout.postDelayed(layoutRunnable, 100);
                }
            } else {
                if (keyboardShown) {
                    keyboardShown = false;
                    // The listener removes itself here; showInputMsgDialog adds it again the next
                    // time the input is opened.
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                    // Hiding and resetting the margin are posted so they run after the current
                    // layout pass ends.
                    mInputLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mInputLayout.setVisibility(View.INVISIBLE);
                            layoutParams.bottomMargin = 0;
                            mInputLayout.setLayoutParams(layoutParams);
                        }
                    });
                    // When the keyboard closes, the edited title is checked: an empty title shows
                    // a toast and is not saved, an unchanged title does nothing, and otherwise it
                    // goes to AnchorSettingManager if it also differs from the stored settings
                    // title.
                    String newTitle = mEditLiveRoomName.getText().toString();
                    if (TextUtils.isEmpty(newTitle)) {
                        ToastUtils.show(getResources().getString(R.string.main_start_live_title_empty), Toast.LENGTH_SHORT);
                        return;
                    } else if (newTitle.equals(mRoom.roomName)) {
                        return;
                    }

                    AnchorSettings settings = AnchorSettingManager.sharedInstance(TCBaseAnchorActivity.this).getSettings();
                    if (settings != null && !newTitle.equals(settings.getmTitle())) {
                        AnchorSettingManager.sharedInstance(TCBaseAnchorActivity.this).updateTitle(newTitle);
                    }
                }
            }
        }
    };
    /**
     * 礼物消息 防重客户端识别
     */
    private HashMap<String, Runnable> giftCommentSet = new HashMap<>();
    /**
     * Latest pending gift notice per key of gift id plus sender uid; needShowGift reads it to drop
     * lower-quantity repeats while a gift comment for that key waits, and the delayed runnable
     * clears it.
     */
    private HashMap<String, RewardNotice> giftNoticeMap = new HashMap<>();
    /**
     * Click handler for names in the message list; the id-and-avatar form opens the user info
     * dialog for that id, and the User form does nothing.
     */
    protected final LivePresenter onUserClickListener = new LivePresenter() {

        public void onUserClick(String userId, String avatar, String userName) {

            JSONObject reportIDs =buildReportIDs();
            try {
                reportIDs.put("user_id",userId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            showUserInfoDialog(userId);
            return;
        }

        @Override
        public void onUserClick(User user) {
        }
    };

    /**
     * Runs for every fragment attached, including a gift panel the fragment manager restores after
     * recreation, so its listener is set again.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        onAttachGiftDialog(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Lollipop and later get a transparent status bar, KitKat a translucent one; the system UI
        // flags then let the layout draw beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Turns the screen on and keeps it on while the broadcast screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(getLayoutId());
        // Adjust-resize makes the visible frame shrink when the keyboard opens, which is what
        // mGlobalLayoutListener measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Shared room instance; exitRoom destroys it along with the shared TRTCCloud instance.
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mIsEnterRoom = false;
        mRoomType = getIntent().getIntExtra("room-type", 1);
        mRtcType = getIntent().getStringExtra("rtc-type");
        if (TextUtils.isEmpty(mRtcType)) {
            mRtcType = RTC_TENCENT;
        }
        // initView runs before initData because initData's callback writes into the views it
        // finds.
        initView();
        initData();
        AnchorSettingManager settingManager = AnchorSettingManager.sharedInstance(this);
        // The listener is added after initData has started; updates that arrive while mRoom is
        // still null are ignored by the listener and covered by initData's own callback.
        settingManager.addListener(mUpdateListener);
    }

    public abstract int getLayoutId();

    /**
     * Finds the views and wires their listeners; the window size baselines are read here, before
     * any keyboard can open, so they reflect the full screen.
     */
    protected void initView() {
        View mViewAnchorReport;
        mWindowHeight = DensityUtils.getScreenHeight(this);
        mWindowWidht = DensityUtils.getScreenWidth(TCBaseAnchorActivity.this) - (int) getResources()
                .getDimension(R.dimen.common_dimens_34dp);
        mRootView = findViewById(R.id.root);
        mImagesAnchorHead = findViewById(R.id.iv_anchor_head);
        mTextBroadcastTime = findViewById(R.id.tv_anchor_broadcasting_time);
        mImageRecordBall = findViewById(R.id.iv_anchor_record_ball);
        mRoomCoverIv = findViewById(R.id.img_live_room_cover);
        mRoomCoverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickCoverWindow();
            }
        });
        mCotegory = findViewById(R.id.livr_room_select_category_dance);

        mLvMessage = findViewById(R.id.lv_im_msg);
        fixBottomMsg = findViewById(R.id.fixed_bottom_message);
        mChatMsgListAdapter = new MsgListAdapter(true);

        mLvMessage.setAdapter(mChatMsgListAdapter);
        mChatMsgListAdapter.setMsgHelper(onUserClickListener);

        // Long-pressing a comment asks whether to mute its sender; confirming sets the mute flag
        // through ChatFlagStore. A null user does nothing and a null nickname shows as an empty
        // string in the prompt.
        mChatMsgListAdapter.setCommentLongClickListener(new MsgListAdapter.CommentLongClickListener() {
            @Override
            public void onCommentLongClick(final User user) {
                if (user == null) return;
                String nickName = user.getNickName();
                if (nickName == null) nickName = "";
                String hint = getString(R.string.live_link_mute_audience, nickName);
                final AlertDialog d = new AlertDialog.Builder(TCBaseAnchorActivity.this)
                        .setCancelable(true)
                        .setMessage(hint)
                        .setPositiveButton(R.string.live_link_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) dialog.dismiss();
                                ChatFlagStore.setMute(user.getUid(), true, null);
                            }
                        })
                        .setNegativeButton(R.string.live_link_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                d.show();
                // The button colors are set after show, since AlertDialog creates its buttons only
                // when it is shown.
                d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_2f9cf6));
                d.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_2f9cf6));
            }
        });

        mLayoutHeart = findViewById(R.id.heart_layout);
        if (mLayoutHeart != null) {
            mLayoutHeart.initConfig(8, 1);
        }
        mInputLayout = findViewById(R.id.input_layout);
        mInputLayout.setActivity(this);
        mInputLayout.setCommentCallback(new CommentInputView.CommentCallback() {
            @Override
            public void onCommentSuccess(int pos, CommentMessage message, int code, boolean isRtl, long startTimeInMs) {

            }

            @Override
            public void onCommentFail(int pos, IMError error, int code, boolean isRtl, long startTimeInMs) {

            }
        });
        mGroupLiveBefore = findViewById(R.id.before_live);
        mGroupLiveAfter = findViewById(R.id.after_live);

        mEditLiveRoomName = findViewById(R.id.et_live_room_name);
        mToolbar = findViewById(R.id.tool_bar_view);

        mTextMemberCount = findViewById(R.id.tv_room_member_counts);
        mTextLikeCount = findViewById(R.id.tv_room_likes_counts);
        mViewAnchorReport = findViewById(R.id.live_room_category_before);
        // Opens the category picker with request code 2000; onActivityResult passes OK results
        // only to mPresenter, which exists once the cover picker has created it.
        mViewAnchorReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TCBaseAnchorActivity.this, SelectCategoryActivity.class);
                startActivityForResult(intent, 2000);
            }
        });
        View likeRoot = findViewById(R.id.live_rank_board_view);
        if (likeRoot != null) {
            likeRoot.setOnClickListener(this);
        }
        presentShowView = findViewById(R.id.live_gift_show_layout);
        topRankHeadView = findViewById(R.id.top_rank_head);
        fullScreenGitView = findViewById(R.id.live_full_gift_view);

        // The activity banner stays hidden until onCreateRoomSuccess binds its data and shows it.
        mActView = findViewById(R.id.live_cloud_icon);
        mActView.setVisibility(View.GONE);
        mActView.setOnBannerClickListener(new ActView.BannerClickListener() {
            @Override
            public void onBannerCLick(String curUrl, HashMap<String, String> params) {
                DensityUtils.openHalfWebView(TCBaseAnchorActivity.this, curUrl, params, null);
            }
        });
        mTaskView = findViewById(R.id.task_view);
        mTaskView.setVisibility(View.GONE);
    }

    /**
     * The execute step reads the time zone, builds mRoom from the intent, loads stored settings
     * and starts the stream fetch; handleIntent must come first because getStreamInfo reads
     * mRoom's live style and type. The callback then applies the results to the views.
     */
    protected void initData() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private AnchorSettings settings;

            @Override
            public void execute() throws Exception {
                getGmtTimeZone();
                handleIntent();
                AnchorSettingManager manager = AnchorSettingManager.sharedInstance(TCBaseAnchorActivity.this);
                settings = manager.getSettings();
                getStreamInfo();
            }

            @Override
            public void callback(Exception e) {
                // Settings are applied first so mRoom.roomName is set; then, if the room exists,
                // the clock text and avatar are reset and the live-config notice is posted,
                // falling back to the string resource when the config value is empty.
                if (settings != null) {
                    updateAnchorSettingsView(settings);
                }
                if (mRoom != null) {
                    updateAnchorView();
                    String notice = LiveConfig.getString(TCBaseAnchorActivity.this.getApplicationContext(), "live_notice");
                    Logger.debug(TAG, "addSystemNotice : " + notice);
                    if (TextUtils.isEmpty(notice)) {
                        notice = getResources().getString(R.string.live_notice);
                    }
                    addSystemNotice(notice);
                }
            }
        });
    }

    /**
     * Builds mRoom from the serialized settings extra and the account: room id (cast to int), key,
     * live type and style, with status set to 1. An empty account name falls back to the owner id
     * so the room always has a name string.
     */
    private void handleIntent() {
        AnchorSettings settings = (AnchorSettings) getIntent().getExtras().getSerializable("settings");
        this.mRoom = new TXRoomInfo();
        this.mRoom.roomId = (int) settings.getmRoomId();
        this.mRoom.roomStatus = 1;
        this.mRoom.ownerId = AccountManager.getUserId();
        this.mRoom.ownerName = AccountManager.getUserName();
        this.mRoom.ownerAvatar = replaceShareitIcon();
        this.mRoom.key = settings.getmSig().getmKey();
        this.mRoom.mLiveType = settings.getmLiveType();
        this.mRoom.mLiveStyle = settings.getLiveStyle();
        if (TextUtils.isEmpty(mRoom.ownerName)) {
            mRoom.ownerName = mRoom.ownerId;
        }
    }

    public static String replaceShareitIcon() {
        String iconUrl = AccountManager.getDefaultAvatar();
        if (iconUrl != null && iconUrl.startsWith("internal://")) {
            iconUrl = null;
        }
        return iconUrl;
    }

    /**
     * Requests a push stream for the room's live style, live type and RTC type; when one comes
     * back its stream id, room id, push url, push key and full url replace the values in mRoom.
     */
    protected void getStreamInfo() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                StreamItem streamItem = LiveAPI.getStream(mRoom.mLiveStyle, mRoom.mLiveType, mRtcType, 8, 1);
                if (streamItem != null) {
                    mRoom.streamId = streamItem.getmStreamId();
                    mRoom.roomId = (int) streamItem.getmRoomId();
                    mRoom.mPushUrl = streamItem.getmRtmpUrl();
                    mRoom.mPushKey = streamItem.getmKey();
                    mRoom.streamUrl = streamItem.getmFullUrl();
                }
            }

            @Override
            public void callback(Exception e) {
                hiddenLoadingDialog();
                // Success needs both no exception and a stream id; a null stream from the API
                // leaves streamId null and takes the error branch with the plain network message.
                if (e == null && mRoom.streamId != null) {
                    updateView();
                    // If login was waiting for this fetch, it is resumed now that a stream exists.
                    if (mIsCreatingRoom) {
                        mIsCreatingRoom = false;
                        login();
                    }
                } else {
                    String txt = "";
                    if (e instanceof MobileClientException) {
                        MobileClientException exp = (MobileClientException) e;
                        // Error 23105 has its own string; any other client error appends its code
                        // to the network message, so code 500 shows the network text followed by
                        // 500.
                        if (exp.error == 23105) {
                            txt = getResources().getString(R.string.error_text_23105);
                        } else {
                            txt = getResources().getString(R.string.error_text_network) + exp.error;
                        }
                    } else {
                        txt = getResources().getString(R.string.error_text_network);
                    }
                    ToastUtils.show(txt, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Hook for subclasses, called after a stream is obtained; empty here.
     */
    public void updateView() {
    }

    /**
     * Resets the clock text to 00:00:00 and loads the owner avatar, with the default avatar
     * drawable as placeholder.
     */
    public void updateAnchorView() {
        mTextBroadcastTime.setText(String.format(Locale.US, "%s",
                "00:00:00"));

        if (mImagesAnchorHead != null) {
            ImageLoader.load(mImagesAnchorHead, mRoom.ownerAvatar, R.drawable.live_default_avatar);
        }
    }

    /**
     * Copies the settings title into mRoom.roomName, empty string when null, so login and the
     * keyboard handler can detect edits. Each view changes only when its field is non-empty, so a
     * blank title, cover or category keeps what the view already shows. The cover is drawn with
     * 8.0 rounded corners.
     */
    private void updateAnchorSettingsView(AnchorSettings settings) {
        if (settings == null) {
            return;
        }
        mRoom.roomName = settings.getmTitle() != null ? settings.getmTitle() : "";
        if (!TextUtils.isEmpty(settings.getmTitle())) {
            mEditLiveRoomName.setText(settings.getmTitle());
        }
        if (!TextUtils.isEmpty(settings.getmCoverUrl())) {
            RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(this, 8.0F);
            ImageLoadHelper.loadImageWithOptions(this, settings.getmCoverUrl(), mRoomCoverIv,
                    new RequestOptions().transform(roundedCorners));
        }
        if (!TextUtils.isEmpty(settings.getmCategory())) {
            mCotegory.setText(settings.getmCategory());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are forwarded, and only when the cover presenter has been created.
        if (resultCode == RESULT_OK) {
            if (mPresenter != null) {
                mPresenter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Shows loading and saves an edited title, then either logs into the live room when a room id
     * and stream id exist, or marks creation pending and fetches the stream, whose callback calls
     * login again.
     */
    public void login() {
        showLoadingDialog();
        String newTitle = mEditLiveRoomName.getText().toString();
        if (newTitle != null && !newTitle.equals(mRoom.roomName)) {
            mRoom.roomName = newTitle;
            AnchorSettingManager.sharedInstance(this).updateTitle(newTitle);
        }
        if (mRoom.roomId > 0 && mRoom.streamId != null) {
            mLiveRoom.login(SDKConfig.getSDKAPPID(), mRoom.ownerId, mRoom.key,
                    new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            // A non-zero login code hides loading and shows the network message
                            // with the code, for example code 6014 appends 6014.
                            if (code != 0) {
                                hiddenLoadingDialog();
                                ToastUtils.show(getResources().getString(R.string.error_text_network) + code, Toast.LENGTH_SHORT);
                                return;
                            }
                            // mIsCreatingRoom already true means an earlier login callback has
                            // started enterRoom, so repeated callbacks return here.
                            if (mIsCreatingRoom) {
                                return;
                            }
                            mIsCreatingRoom = true;
                            enterRoom();
                        }
                    });
        } else {
            mIsCreatingRoom = true;
            getStreamInfo();
        }
    }

    /**
     * Any touch hides the comment input before normal dispatch continues, so tapping outside the
     * input closes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mInputLayout != null) {
            mInputLayout.hide();
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * The close button finishes directly before going live; while live, live type 3 exits without
     * asking and other types ask for confirmation first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_start_room) {
            login();
        } else if (id == R.id.btn_close_before_live) {
            if (!mIsEnterRoom) {
                finishRoom();
            } else {
                if (mRoom.mLiveType == 3) {
                    exitRoom();
                } else {
                    showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room), false);
                }
            }
        } else if (id == R.id.btn_message_input) {
            showInputMsgDialog();
        } else if (id == R.id.btn_gift_store_after) {
            showGiftDialog();
        } else if (id == R.id.live_rank_board_view) {
            showBoardRankWindow();
        }
    }

    /**
     * Back before going live finishes the screen; while live it asks for confirmation like the
     * close button.
     */
    @Override
    public void onBackPressedEx() {
        if (mIsEnterRoom) {
            showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room), false);
        } else {
            finishRoom();
        }
    }

    /**
     * Removes the settings listener, stops the clock and, if still live, exits the room so the
     * shared room instances are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AnchorSettingManager settingManager = AnchorSettingManager.sharedInstance(this);
        settingManager.removeListener(mUpdateListener);
        stopTimer();
        if (mIsEnterRoom) {
            exitRoom();
        }
        stopRecordAnimation();
        finishRoom();
    }

    /**
     * Delegate callbacks are posted on a Handler made on the thread calling enterRoom. Audience
     * support is off for live type 3 and for RTC_AGORA; for example type 1 with RTC_TENCENT passes
     * true.
     */
    protected void enterRoom() {
        mLiveRoom.setDelegateHandler(new Handler());
        mLiveRoom.setDelegate(this);

        final boolean isSupportAudience = !(mRoom.mLiveType == 3)
                && !isAgora();
        mLiveRoom.createRoom(mRoom.roomId, mRoom.roomName, mRoom.ownerAvatar, mRoom.streamId, isSupportAudience, mRoomType,
                new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        hiddenLoadingDialog();
                        Log.v(TAG, "enterRoom: " + code);
                        // On success IM is connected, the pre-live group is swapped for the live
                        // group, the toolbar is re-anchored, the clock and record-ball blink start
                        // and subclasses get onCreateRoomSuccess; on failure the error dialog's
                        // only button exits the room.
                        if (code == 0) {
                            /* IM */
                            connectIM();
                            mIsEnterRoom = true;
                            mGroupLiveBefore.setVisibility(View.GONE);
                            mGroupLiveAfter.setVisibility(View.VISIBLE);
                            freshToolView();
                            startTimer();
                            onCreateRoomSuccess();
                            startRecordAnimation();
                        } else {
                            showErrorAndQuit(code, getString(R.string.trtcliveroom_error_create_live_room, msg));
                        }
                        // Cleared in both outcomes so a later login can attempt enterRoom again.
                        mIsCreatingRoom = false;
                    }
                });

    }

    /**
     * Rank data is refreshed after the IM connect callback whatever code it reports.
     */
    protected void connectIM() {
        mLiveRoom.connectIM(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                initIMData();
            }

        });
    }


    /**
     * Re-anchors the toolbar's bottom edge to the top of the btn_audio_ctrl view by cloning the
     * root's current constraints and applying the changed set.
     */
    protected void freshToolView() {
        ConstraintSet set = new ConstraintSet();
        set.clone(mRootView);
        set.connect(mToolbar.getId(), ConstraintSet.BOTTOM, R.id.btn_audio_ctrl, ConstraintSet.TOP);
        set.applyTo(mRootView);
    }

    /**
     * Subclasses must call super so the activity banner gets its portal and report ids and becomes
     * visible and the task view starts.
     */
    @CallSuper
    protected void onCreateRoomSuccess() {
        if (mActView != null) {
            String portal = getPortal();
            mActView.bindData(portal, "", buildReportIDs());
            mActView.setVisibility(View.VISIBLE);
        }
        if (mTaskView != null) {
            mTaskView.started(true);
        }
    }

    protected abstract String getPortal();

    /**
     * stream_sid joins room id, stream id and the current millis with colons, so room 42 and
     * stream s1 give 42:s1: followed by the millis. A JSONException is only printed, so the object
     * can come back partly filled.
     */
    public JSONObject buildReportIDs() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("room_id", mRoom.roomId);
            obj.put("stream_id", mRoom.streamId);
            obj.put("subscription_id", AccountManager.getUserId());
            obj.put("stream_sid", mRoom.roomId + ":" + mRoom.streamId + ":" + System.currentTimeMillis());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * destroyRoom completes asynchronously and logout runs in its callback, while the flag,
     * delegate and shared instances are cleared right away. The server close report is sent for
     * every live type except 3.
     */
    protected void exitRoom() {
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                mLiveRoom.logout(null);
            }
        });
        mIsEnterRoom = false;
        mLiveRoom.setDelegate(null);
        if (mRoom.mLiveType != 3) {
            closeRoomSuccess();
        }

        TRTCLiveRoom.destroySharedInstance();
        TRTCCloud.destroySharedInstance();
    }

    /**
     * Blinks the record ball by animating alpha 1 to 0 to 1 over one second, repeating until
     * stopRecordAnimation cancels it.
     */
    public void startRecordAnimation() {
        mAnimatorRecordBall = ObjectAnimator.ofFloat(mImageRecordBall, "alpha", 1f, 0f, 1f);
        mAnimatorRecordBall.setDuration(1000);
        mAnimatorRecordBall.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimatorRecordBall.start();
    }

    public void stopRecordAnimation() {
        if (mAnimatorRecordBall != null) {
            mAnimatorRecordBall.cancel();
        }
    }

    /**
     * Protected so subclasses can add steps before the activity finishes.
     */
    protected void finishRoom() {
        finish();
    }

    /**
     * These delegate callbacks are empty here; subclasses override the ones they need.
     */
    @Override
    public void onAnchorEnter(String userId) {

    }

    @Override
    public void onAnchorExit(String userId) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onRoomDestroy(int code) {


    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRequestRoomPK(User user, int roomId) {

    }

    /**
     * 累加点赞数并刷新点赞计数
     */
    protected void handlePraiseMsg(LikeLiveMsg msg) {

        // Zero or negative counts are ignored; otherwise, for example, mHeartCount 10 plus a
        // message of 3 becomes 13 and is shown through LiveFormatUtils in the like count format.
        if (msg.getLikeCount() > 0) {
            mHeartCount += msg.getLikeCount();
            String formatMemberCount = LiveFormatUtils.formatCount(mHeartCount);
            mTextLikeCount.setText(String.format(getString(R.string.live_like_count_format), formatMemberCount));
        }
    }

    /**
     * One panel instance is created and reused; listeners are set again before every show, and
     * onAttachGiftDialog does the same for an instance the fragment manager restores.
     */
    protected void showGiftDialog() {
        if (mPresentDialog == null) {
            mPresentDialog = PresentWindow.newInstance("");
        }
        mPresentDialog.setListeners(null, null,
                mOnPresentDialogListener);
        mPresentDialog.safeShow(getSupportFragmentManager(), getClass().getName());
    }

    /**
     * 为重新附加的礼物面板重新设置监听
     */
    private void onAttachGiftDialog(@NonNull Fragment fragment) {
        // Other fragments are ignored; a restored panel replaces mPresentDialog so later shows use
        // that instance.
        if (!(fragment instanceof PresentWindow)) return;
        PresentWindow pw = (PresentWindow) fragment;
        pw.setListeners(null, null, mOnPresentDialogListener);
        mPresentDialog = pw;
    }

    /**
     * The layout listener is added before the input shows so the keyboard opening is measured; the
     * listener removes itself when the keyboard closes.
     */
    private void showInputMsgDialog() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        mInputLayout.show();
    }

    /**
     * Builds the summary from mSecond formatted by TCUtils.formattedTime, the heart total and the
     * current audience count as plain integers, with reason as the title; the dialog cannot be
     * cancelled.
     */
    protected void showPublishFinishDetailsDialog(String reason) {
        FinishDetailDialogFragment dialog = new FinishDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("live_total_time", TCUtils.formattedTime(mSecond));
        args.putString("anchor_heart_count", String.format(Locale.CHINA, "%d", mHeartCount));
        args.putString("total_audience_count", String.format(Locale.CHINA, "%d", mCurrentMemberCount));
        args.putString("title_string", reason);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        if (dialog.isAdded()) {
            dialog.dismiss();
        } else {
            dialog.show(getFragmentManager(), "");
        }
    }

    /**
     * With closeRoom true the room is exited at once and the dialog only confirms before the
     * summary; with false the room is exited only when the anchor confirms, and cancel keeps the
     * broadcast running.
     */
    public void showExitInfoDialog(String content, Boolean closeRoom) {
        ExitConfirmDialogFragment dialog = new ExitConfirmDialogFragment();
        dialog.setCancelable(false);
        dialog.setMessage(content);
        if (dialog.isAdded()) {
            dialog.dismiss();
            return;
        }
        if (closeRoom) {
            exitRoom();
            dialog.setPositiveClickListener(new ExitConfirmDialogFragment.PositiveClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    showPublishFinishDetailsDialog("");
                }
            });
            dialog.show(getFragmentManager(), "ExitConfirmDialogFragment");
        } else {
            dialog.setPositiveClickListener(new ExitConfirmDialogFragment.PositiveClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    exitRoom();
                    showPublishFinishDetailsDialog("");
                }
            });
            dialog.setNegativeClickListener(new ExitConfirmDialogFragment.NegativeClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                }
            });
            dialog.show(getFragmentManager(), "ExitConfirmDialogFragment");
        }
    }


    /**
     * Uses the default error title and OK button text.
     */
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        showErrorAndQuit(errorCode, R.string.trtcliveroom_error, R.string.common_operate_ok, errorMsg);
    }


    /**
     * The dialog is built on the first call only, and later calls re-show that same dialog. Its
     * single button stops the clock, exits the room and finishes the activity.
     */
    protected void showErrorAndQuit(int errCode, int titleRes, int btnRes, String errorMsg) {
        if (mErrorDialog == null) {
            mErrorDialog = new AlertDialog.Builder(this, R.style.TRTCLiveRoomDialogTheme)
                    .setTitle(titleRes)
                    .setMessage(errorMsg)
                    .setNegativeButton(btnRes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mErrorDialog.dismiss();
                            stopTimer();
                            exitRoom();
                            finish();
                        }
                    })
                    .create();
        }

        if (mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
        }
        mErrorDialog.show();
    }


    /**
     * Offset in whole hours, truncated toward zero and including daylight saving at the current
     * moment: +5:30 gives 5 and -3:30 gives -3.
     */
    public void getGmtTimeZone() {

        mTimeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 60 * 60);

    }

    /**
     * Called from the timer thread on every tick but sends only on even seconds, so once every two
     * seconds, using getStartPKSEI with status 0 as the payload bytes.
     */
    public void sendSEI() {

        if (mSecond % 2 == 0) {
            String v = "ts:" + System.currentTimeMillis() + ";tz:" + mTimeZone + ";";

            String sendPostMsg = getStartPKSEI(0);

            mLiveRoom.sendSEIMsg(sendPostMsg.getBytes(), 1);
        }
    }

    /**
     * Builds {"pk":{"status":s,"ts":millis,"tz":hours}}, with key order left to JSONObject. ts and
     * tz are added after sei is put into obj, and still appear because obj holds that same object;
     * status 0 and zone 8 give status 0, the current millis and tz 8.
     */
    public String getStartPKSEI(int status) {
        JSONObject obj = new JSONObject();
        JSONObject sei = new JSONObject();
        try {
            sei.put("status", status);
            obj.put("pk", sei);

            sei.put("ts", System.currentTimeMillis());
            sei.put("tz", mTimeZone);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String seiString = obj.toString();
        Logger.debug(TAG, "getStartPKSEI " + seiString);
        return seiString;
    }

    /**
     * Runs on the UI thread, posted from the timer task with the current second count.
     */
    protected void onBroadcasterTimeUpdate(long second) {
        mTextBroadcastTime.setText(TCUtils.formattedTime(second));
    }

    /**
     * Creates a daemon timer whose first tick comes after one second and then every second; while
     * mBroadcastTimer is set, further calls do nothing.
     */
    protected void startTimer() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    /**
     * The task and the timer are cancelled. mBroadcastTimer stays set, so a later startTimer call
     * does nothing.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
    }

    /**
     * Only logs the new room info.
     */
    @Override
    public void onRoomInfoChange(TXRoomInfo txRoomInfo) {
        Log.d(TAG, "onRoomInfoChange: " + txRoomInfo);
    }

    /**
     * Dispatches a like message for display, then adds the count to the running total.
     */
    @Override
    public void onLikeReceive(LikeLiveMsg msg, MsgStyle style) {
        dispatchMsg(style, "like", new DoubleLikeMessage(msg.getLikeCount()));
        handlePraiseMsg(msg);
    }

    /**
     * Each comment in the batch is dispatched in order with the same server style, falling back to
     * the comment style key.
     */
    @Override
    public void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle style) {
        for (LiveCommentMsg msg : comments) {
            dispatchMsg(style, "comment", new CommentMessage(msg.getUser(), msg.getContent()));
        }
    }

    /**
     * Posts the text as a sys_notice message, then the anchor's own notice from the stored
     * settings as a host_notice message when that notice is non-empty.
     */
    private void addSystemNotice(String content) {
        dispatchMsg(null, "sys_notice", new NoticeMessage(content));
        AnchorSettings settings = AnchorSettingManager.sharedInstance(TCBaseAnchorActivity.this).getSettings();
        if (!TextUtils.isEmpty(settings.getmNotice())) {
            dispatchMsg(null, "host_notice", new HostNoticeMessage(settings.getmNotice()));
        }
    }

    /**
     * Follow, share and join use separate "my_" style keys when the sender is the current user. A
     * first-like notice is shown only for a user that LiveSdk.isValidUser accepts. A host
     * disconnect ends the session through the error dialog.
     */
    @Override
    public void onInformReceived(InformNews info, MsgStyle style) {
        switch (info.getInformType()) {
            case INFORM_TYPE_LIVE:
                dispatchMsg(style, "join_ms", new LiveMilestoneMessage(
                        info.getUser(),
                        info.getContent()));
                break;

            case INFORM_TYPE_FOLLOW:
                FollowMessage msg = new FollowMessage(info.getUser(), info.getContent());
                if (isMySelf(info.getUser()))
                    dispatchMsg(style, "my_follow", msg);
                else dispatchMsg(style, "follow", msg);
                break;
            case INFORM_TYPE_SHARE:
                ShareMessage shareMsg = new ShareMessage(info.getUser(), info.getContent());
                if (isMySelf(info.getUser())) {
                    dispatchMsg(style, "my_share", shareMsg);
                } else dispatchMsg(style, "share", shareMsg);
                break;
            case INFORM_TYPE_LIKE_LIVE:
                if (LiveSdk.isValidUser(info.getUser())) {
                    dispatchMsg(style, "first_like", new FirstLikeMessage(info.getUser(), info.getContent()));
                }
                break;

            case INFORM_TYPE_MILESTONE:
                LikeMilestoneMessage likeMsg = new LikeMilestoneMessage(info.getUser(), info.getContent());
                dispatchMsg(style, "like_ms", likeMsg);
                break;
            // The host-disconnect error uses code 0 and its own title, text and button; the button
            // exits the room and finishes.
            case INFORM_TYPE_HOST_DISCONNECT:
                Log.v(TAG, "INFORM_TYPE_HOST_DISCONNECT: " + getString(R.string.msg_room_status_error_title));

                showErrorAndQuit(0, R.string.msg_room_status_error_title, R.string.msg_room_status_error_btn,
                        getString(R.string.msg_room_status_error_text));
                break;
            default:
                break;
        }
    }

    /**
     * When a count is present, the like increase over mHeartCount is animated only if positive and
     * the heart layout exists, then both counts take the server totals. Local 10 and server 15
     * dispatch a 5-like message and show 15; server 8 dispatches nothing and shows 8.
     */
    @Override
    public void onRTDataUpdate(IORoomNotice notice, boolean join, MsgStyle style) {
        if (notice.hasRtCount()) {
            LiveRTCount rt = notice.getRtCount();
            int newHeartCount = rt.getLikeCount() - mHeartCount;
            if (newHeartCount > 0) {
                if (mLayoutHeart != null) {
                    dispatchMsg(style, "like", new DoubleLikeMessage(newHeartCount));
                }
            }
            mCurrentMemberCount = rt.getAudienceCount();
            mHeartCount = rt.getLikeCount();
            mTextLikeCount.setText(String.format(getString(R.string.live_like_count_format), LiveFormatUtils.formatCount(mHeartCount)));
            mTextMemberCount.setText(LiveFormatUtils.formatCount(mCurrentMemberCount));

        }
        // Join messages skip visitors; the joining user is also stored in AppConfig on the UI
        // thread, and the current user's own join uses the my_join style key.
        if (join && notice.hasUser()
                && notice.getUser().getUserType() != UserType.USER_TYPE_VISITOR) {
            JoinMessage msg = new JoinMessage(notice.getUser(), getResources().getString(R.string.msg_notify_join));
            runOnUiThread(() -> {
                AppConfig.INSTANCE.setUser(notice.getUser());
            });
            if (isMySelf(notice.getUser()))
                dispatchMsg(style, "my_join", msg);
            else dispatchMsg(style, "join", msg);
        }
    }

    /**
     * The current user's own gifts use the my_gift style key; the leaderboard is updated with
     * every notice, whether or not dispatchMsg shows it.
     */
    @Override
    public void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle style) {
        Logger.debug(TAG, "onRewardNoticeGet:" + rewardNotice);
        GiftMessage giftMessage = new GiftMessage(rewardNotice);
        dispatchMsg(style, isMySelf(rewardNotice.getUser()) ? "my_gift" : "gift", giftMessage);


        LeaderBoardManager.getInstance().update(rewardNotice);
    }

    @Override
    public void onLinkerNeedCloseReceived(String roomId, String streamId, User user, String reason) {
        Log.d("test-notice", "in base onLinkerNeedCloseReceived");
    }

    /**
     * Ends the room immediately and shows the finish summary titled with the closing reason.
     */
    @Override
    public void onNeedCloseReceived(String roomId, String streamId, String reason) {
        Log.d("test-notice", "in base onNeedCloseReceived");
        exitRoom();
        showPublishFinishDetailsDialog(getString(R.string.broadcast_closed_by_auditor, reason));

    }

    /**
     * Adds the warning to the chat as a system notice, which also re-posts the host notice, then
     * shows a one-button dialog with the reason that cannot be cancelled.
     */
    @Override
    public void onWarnedReceived(String roomId, String streamId, String reason) {
        Log.d("test-notice", "in base onWarnedReceived");
        String warning = getString(R.string.broadcast_warned_by_auditor, reason);
        addSystemNotice(warning);
        Bundle args = new Bundle();
        args.putInt("btn_ok_color", R.color.black);
        String descriptionLine2 = getString(R.string.broadcast_warned_by_auditor_toast) +
                "\n\n" + getString(R.string.reason)
                + reason + "\"";
        ConfirmDialogFragment.Builder builder = ConfirmDialogHelper.createBuilder()
                .setTitle(getString(R.string.warning))
                .setOkButton(getString(R.string.noticed))
                .setArguments(args)
                .setShowCancel(false)
                .setMessage(descriptionLine2);
        builder.setOnOkListener(new ConfirmDialog.DialogOkListener() {
            @Override
            public void onOK() {
            }

        }).setCancelable(false)
                .show(TCBaseAnchorActivity.this, "tc-base");
    }

    @Override
    public void onReceiveAudienceStatusChange(LinkerNotice notice, MsgStyle style) {

    }

    /**
     * The board is created once; clicking a ranked user closes it and opens that user's info
     * dialog. A show is skipped while the board is already added.
     */
    private void showBoardRankWindow() {
        if (leaderBoardWindow == null) {
            leaderBoardWindow = new LeaderBoardWindow(() -> leaderBoardWindow.dismiss(), new LivePresenter() {
                @Override
                public void onUserClick(User user) {

                    leaderBoardWindow.dismiss();
                    JSONObject object = buildReportIDs();
                    try {
                        object.put("user_id", user.getUid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showUserInfoDialog(user.getUid());
                }

                public void onUserClick(String userId, String avatar, String userName) {

                }
            });
        }
        if (leaderBoardWindow.isAdded()) {
            return;
        }
        leaderBoardWindow.safeShow(getSupportFragmentManager(), getClassSimpleName());
    }

    /**
     * Refreshes the leaderboard once IM connects; subclasses can extend it.
     */
    protected void initIMData() {
        Log.v(TAG, "fetchRank: 0");
        LeaderBoardManager.getInstance().refresh();

    }

    /**
     * A null user is not the current user; otherwise the uid is compared with LiveSdk's current
     * user id.
     */
    private boolean isMySelf(User user) {
        return user == null ? false : TextUtils.equals(user.getUid(), LiveSdk.getUserId());
    }

    /**
     * One loading dialog is created and reused for every show.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = CommonProgressCustomDialogFragment.create(this, "loading", "");
        }
        mLoadingDialog.show();
    }

    protected void hiddenLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Runs on the timer thread: counts the second and sends SEI there, then posts the clock update
     * to the UI thread.
     */
    class BroadcastTimerTask extends TimerTask {

        private BroadcastTimerTask() {
        }

        @Override
        public void run() {
            mSecond++;
            sendSEI();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBroadcasterTimeUpdate(mSecond);
                }
            });

        }
    }

    /**
     * Reports the room open to the server with the stream id; the callback ignores the result.
     */
    public void openRoomSuccessRequest() {
        Log.v(TAG, "++++++++++++  openRoomSuccessRequest");
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveAPI.openRoom(mRoom.streamId);
            }

            @Override
            public void callback(Exception e) {

            }
        });
    }

    /**
     * Reports the room close to the server with the stream id; exitRoom calls it for live types
     * other than 3, and the result is ignored.
     */
    public void closeRoomSuccess() {
        Log.v(TAG, "++++++++++++  closeRoomSuccess");
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveAPI.closeRoom(mRoom.streamId);
            }

            @Override
            public void callback(Exception e) {

            }
        });
    }

    /**
     * Shows a bottom popup to pick a new cover from camera or gallery; the window dims to 0.7
     * while it is open and returns to 1.0 on dismiss. Either pick creates the presenter on first
     * use, and that presenter later receives activity results.
     */
    protected void showPickCoverWindow() {
        if (isFinishing()) {
            return;
        }
        final View entryPop = getLayoutInflater().inflate(R.layout.account_pick_avatar_window, null);
        final PopupWindow popupWindow = new PopupWindow(entryPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable lets the focusable popup close on outside touches and back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.img_live_room_cover), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setBackgroundAlpha(0.7f);

        entryPop.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null) {
                    mPresenter = new ChangeCoverPresenter(TCBaseAnchorActivity.this);
                }
                mPresenter.requestCameraPermissions();
                popupWindow.dismiss();
            }
        });

        entryPop.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null) {
                    mPresenter = new ChangeCoverPresenter(TCBaseAnchorActivity.this);
                }
                mPresenter.getPhotoFromGallery();
                popupWindow.dismiss();
            }
        });

        entryPop.findViewById(R.id.account_avatar_pick_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Transparent unless the white theme is used; then R.color.color_ffffff from Android M and
     * R.color.color_dcdcdc before it.
     */
    @Override
    public int getPrimaryColor() {
        if (!isUseWhiteTheme()) return R.color.transparent;
        return getWhiteThemeDarkColor();
    }

    @Override
    public int getPrimaryDarkColor() {
        if (!isUseWhiteTheme()) return R.color.transparent;
        return getWhiteThemeDarkColor();
    }

    private int getWhiteThemeDarkColor() {
        int color = R.color.color_dcdcdc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = R.color.color_ffffff;
        }
        return color;
    }

    /**
     * Lollipop and later use the dark color and earlier releases the primary color; both resolve
     * through the same theme check.
     */
    @Override
    public int getPrimaryDarkColorReal() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getPrimaryDarkColor();
        }
        return getPrimaryColor();
    }

    /**
     * Finds display styles by the server style's config key, or by def when style is null, and
     * retries with def when that lookup is empty; with no styles the message is not shown. Each
     * style is set on msg and sends it to one position, so a gift whose styles have positions 1
     * and 2 reaches the banner and, after the duplicate check, a delayed comment.
     */
    private void dispatchMsg(MsgStyle style, String def, LiveMessage msg) {
        List<LiveMsgStyle> msgStyles = LevelBadgeFactory.getStyles(style != null ? style.getConfigKey() : def);
        if (msgStyles == null || msgStyles.isEmpty()) msgStyles = LevelBadgeFactory.getStyles(def);
        if (msgStyles != null && !msgStyles.isEmpty()) {
            for (LiveMsgStyle msgStyle : msgStyles) {
                msg.setStyle(msgStyle);
                Logger.debug(TAG, "dispatchMsg style:" + msgStyle);
                // Gifts shown in the comment list or full screen skip lower-grade duplicates
                if (msg instanceof GiftMessage && (msgStyle.getPosition() == 2 || msgStyle.getPosition() == 5)) {
                    // A lower quantity than the pending notice for the same key skips only this
                    // position; the other styles still run.
                    RewardNotice notice = needShowGift(msg);
                    if (notice == null) continue;
                    // The key is the gift id followed by the sender uid, so gift g7 from user u42
                    // gives g7u42.
                    String key = notice.getGift().getId() + notice.getUser().getUid();
                    giftNoticeMap.put(key, notice);
                }

                switch (msgStyle.getPosition()) {
                    case 1: // bottom gift banner
                        if (presentShowView != null) {
                            presentShowView.handleEvent(msg);
                        }
                        break;
                    // A gift waits 2 s on mainHandler before entering the list; a newer notice for
                    // the same key replaces the runnable in giftCommentSet, so only the latest one
                    // adds its message and clears both map entries.
                    case 2: // comment list
                        if (msg instanceof GiftMessage) {
                            RewardNotice notice = ((GiftMessage) msg).getNotice();
                            String key = notice.getGift().getId() + notice.getUser().getUid();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    //防止移除掉正在处理的其它runnable
                                    if (giftCommentSet.get(key) == this) {
                                        giftCommentSet.remove(key);
                                        giftNoticeMap.remove(key);
                                        mLvMessage.addMessage(msg);
                                    }
                                }
                            };
                            giftCommentSet.put(key, runnable);
                            mainHandler.postDelayed(runnable, 2000);
                        } else {
                            mLvMessage.addMessage(msg);
                        }
                        break;
                    case 3: // fixed bottom message
                        if (fixBottomMsg != null) {
                            fixBottomMsg.showMsg(msg, true);
                        }
                        break;
                    case 4: // heart layout
                        if (mLayoutHeart != null) {
                            mLayoutHeart.onMessage(msg);
                        }
                        break;
                    case 5: // full screen gift
                        if (fullScreenGitView != null) {
                            fullScreenGitView.handleEvent(msg);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Returns null for non-gift messages or when a pending notice for the same gift and sender has
     * a larger sink quantity; pending 10 and new 5 returns null, while new 10 or 20 returns the
     * notice.
     */
    private RewardNotice needShowGift(LiveMessage msg) {
        if (!(msg instanceof GiftMessage)) {
            return null;
        }
        RewardNotice notice = ((GiftMessage) msg).getNotice();
        String key = notice.getGift().getId() + notice.getUser().getUid();
        RewardNotice mapNotic = giftNoticeMap.get(key);
        /* 如果当前队列中有对应礼物的显示，且比msg的礼物要高级，所以不显示 */
        if (mapNotic != null && mapNotic.getSinkQuantity() > notice.getSinkQuantity()) {
            return null;
        }
        return notice;
    }

    /**
     * Needs a room with a stream id and non-zero room id; copies getHost plus the stream id, &rid=
     * and the room id, and &ref=link to the clipboard.
     */
    protected boolean generateLinkSuccess() {
        if (mRoom == null || mRoom.streamId == null || mRoom.roomId == 0) {
            return false;
        }

        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", getHost() + mRoom.streamId + "&rid=" + mRoom.roomId + "&ref=link"));
        return true;
    }

    /**
     * Chooses one of four base addresses by release versus test build and by TCUtils.isFunU.
     */
    String getHost() {
        if (isRelease()) {
            return TCUtils.isFunU(getApplication()) ? "http://video-app.example/live?ty=slive&id=" : "http://stream-app.example/live?ty=slive&id=";
        }
        return TCUtils.isFunU(getApplication()) ? "http://test.video-app.example/live?ty=slive&id=" : "http://h5-test.stream-app.example/video?env=test&ty=slive&id=";
    }

    /**
     * Reads override_build_type from prefs with release as default; convert maps unknown values to
     * release too.
     */
    boolean isRelease() {
        return convert(new PrefsStore(ObjectStore.getContext()).getString("override_build_type",
                "release")) == BuildType.RELEASE;
    }

    boolean isDev() {
        return convert(new PrefsStore(ObjectStore.getContext()).getString("override_build_type",
                "release")) == BuildType.DEV;
    }

    /**
     * Unrecognized build type strings fall back to the release type.
     */
    private BuildType convert(String buildType) {
        BuildType bt = BuildType.fromString(buildType);
        if (bt == null) {
            bt = BuildType.fromString("release");
        }
        return bt;
    }

    /**
     * One dialog is created and reused, switched to the given uid before each show.
     */
    public void showUserInfoDialog(String uid) {
        if (userInfoDialog == null) {
            userInfoDialog = new UserInfoDialog(this);
        }
        userInfoDialog.setUserId(uid);
        userInfoDialog.show();

        JSONObject object = buildReportIDs();
        try {
            object.put("user_id", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onError(NoticeType type, IMError errorMessage) {
    }

    @Override
    public void onError(ApiKey key, IMError errorMessage) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    /**
     * Success refreshes gift assets only once the gift panel has been created; a failure shows the
     * returned message as a toast.
     */
    @Override
    public void onPayerMaxResult(String orderNo, boolean success, String message, String productCode, long amount, long timestamp) {
        if (mPresentDialog != null && success) {
            GiftManager.getInstance().refreshAssets();
        } else if (!success) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onTRTCUserVoiceVolume(String userId, int volume) {

    }
    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestJoinAnchor(User user, String reason, int timeout) {

    }

    /**
     * True only when the rtc-type extra was exactly AGORA.
     */
    boolean isAgora() {
        return RTC_AGORA.equals(mRtcType);
    }

    /**
     * Fixed feature id reported by this screen.
     */
    @Override
    public String getFeatureId() {
        return "Live";
    }
}
