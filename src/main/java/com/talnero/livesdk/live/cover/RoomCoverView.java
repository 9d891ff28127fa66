/*
 * Drives the interactive overlay of a live room. It inflates the cover layout, binds its child
 * widgets, wires their clicks to a controller facade, and turns room pushes from the live session
 * into messages, banners, counts and animations. Setup has an order: the constructor inflates the
 * layout and reads local config; setControllerAdapter must come before anything that reads live
 * info or reports; bindViews must precede setListeners; bindSessionListeners registers the push
 * callbacks that onDetachedFromWindow removes. Push handlers post their view work to the main
 * thread. Chat-like content goes through addMessage, which routes each message by its configured
 * display styles.
 */
package com.talnero.livesdk.live.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaTextBundle;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.TimeWindowUtils;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.PlaybackListener;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.IconLink;
import com.lenovo.anyshare.LiveRoomFacade;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.BaggageManager;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.ActManager;
import com.lenovo.anyshare.WishManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LivePrefs;
import com.lenovo.anyshare.LinkOpener;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveMsgStyle;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.FirstLikeMessage;
import com.lenovo.anyshare.FollowMessage;
import com.lenovo.anyshare.GiftMessage;
import com.lenovo.anyshare.HostNoticeMessage;
import com.lenovo.anyshare.DoubleLikeMessage;
import com.lenovo.anyshare.LikeMilestoneMessage;
import com.lenovo.anyshare.LiveMilestoneMessage;
import com.lenovo.anyshare.NoticeMessage;
import com.lenovo.anyshare.GiftGuideMessage;
import com.lenovo.anyshare.ShareMessage;
import com.lenovo.anyshare.WishTipMessage;
import com.lenovo.anyshare.CommentTemplate;
import com.lenovo.anyshare.BroadcastLotteryListener;
import com.lenovo.anyshare.BroadcastRewardListener;
import com.lenovo.anyshare.StarRankChangeListener;
import com.lenovo.anyshare.ChatListener;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.GiftListener;
import com.lenovo.anyshare.LikeListener;
import com.lenovo.anyshare.RankChangeListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.RoomSessionListener;
import com.lenovo.anyshare.RoomBulletinListener;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.HotAllNoticeListener;
import com.lenovo.anyshare.TotalStarListener;
import com.lenovo.anyshare.TurnTableDrawRewardListener;
import com.lenovo.anyshare.WishGiftStateListener;
import com.lenovo.anyshare.BillingResult;
import com.lenovo.anyshare.PayOrder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.BroadcastLottery;
import com.telrevan.live.proto.BroadcastReward;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RankChangeNotice;
import com.telrevan.live.proto.RankInfo;
import com.telrevan.live.proto.RankType;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RoomBulletinNotice;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.StarRankChangeNotice;
import com.telrevan.live.proto.StreamHotAllNotice;
import com.telrevan.live.proto.TotalStar;
import com.telrevan.live.proto.TurnTableDrawRewardNotice;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserType;
import com.telrevan.live.proto.WishGiftStateChangeNotice;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.live.banneradapter.RoomActivityView;
import com.talnero.livesdk.live.charge.BillingManager;
import com.talnero.livesdk.live.leaderboard.TopRankHeadView;
import com.talnero.livesdk.live.present.view.FullScreenGiftView;
import com.talnero.livesdk.live.present.view.PresentShowView;
import com.talnero.livesdk.live.redpacket.mainview.RankChangeNoticeView;
import com.talnero.livesdk.live.redpacket.mainview.RoomPacketView;
import com.talnero.livesdk.live.vip.VipEnterView;
import com.talnero.livesdk.live.wishlist.WishlistBubbleView;
import com.talnero.livesdk.live.wishlist.view.WishEnterView;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.remote.data.FirstRechargeInfo;
import com.talnero.livesdk.remote.data.LivePublicLocationDto;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.WishAllRsp;
import com.talnero.livesdk.widget.BroadCastLotteryView;
import com.talnero.livesdk.widget.BroadCastView;
import com.talnero.livesdk.widget.CommentInputView;
import com.talnero.livesdk.widget.DoubleLikeView;
import com.talnero.livesdk.widget.FixBottomMsg;
import com.talnero.livesdk.widget.HeadInfoView;
import com.talnero.livesdk.widget.LivePrizeToastView;
import com.talnero.livesdk.widget.LiveQuickGiftView;
import com.talnero.livesdk.widget.RoomRankNoticeView;
import com.talnero.livesdk.widget.TotalTop1ChangeView;
import com.talnero.livesdk.widget.TurnTableDrawBroadCastView;
import com.talnero.livesdk.widget.comment.LiveMsgRecyclerView;
import com.talnero.livesdk.widget.comment.MsgListAdapter;
import com.talnero.livesdk.widget.comment.MsgType;
import com.talnero.livesdk.widget.like.TCHeartLayout;
import com.talnero.livesdk.widget.onestep.OneStepComment;

import im.IMError;
import im.SessionEmptyException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封面层：主要的控制view，交互控件的状态更新和事件响应都在这里
 *
 */
@SuppressLint({"ModuleApiLint","SourceCodeLengthLint"})
public class RoomCoverView extends ConstraintLayout implements View.OnClickListener,
        BroadcastLotteryListener, BroadcastRewardListener, StarRankChangeListener,
        ChatListener, GiftListener, LikeListener,
        RankChangeListener, RoomSessionListener, RoomBulletinListener, HotAllNoticeListener,
        TotalStarListener, TurnTableDrawRewardListener, WishGiftStateListener {

    // Bold italic sans-serif face shared by all instances and built once at class load. Only the
    // rank badge text inside entrance animations uses it.
    private static final Typeface sansTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

    // Child widgets assigned in bindViews. They stay null until it runs, and several handlers
    // below use them without a null check, so bindViews has to come before listener setup and
    // session binding.
    private RankChangeNoticeView rankChangeNoticeView;
    private ImageView roomFrameView;
    private SVGAImageView bottomFrameView;
    private LiveQuickGiftView quickGiftView;
    private RoomRankNoticeView rankNoticeView;
    private TotalTop1ChangeView top1ChangeView;
    private BroadCastView broadCastView;
    private TurnTableDrawBroadCastView turnTableBroadCastView;
    private LivePrizeToastView prizeToastView;
    private BroadCastLotteryView lotteryView;
    private WishlistBubbleView wishlistBubbleView;
    private RoomActivityView cloudIconView;
    private Guideline bottomGuideline;

    private ImageView turnTableIcon;
    // 直播服务会话
    private Session liveSession;

    // Remembers whether the message list was last dragged by the user. A later idle state is
    // reported only when it ends a drag, so a scroll that settles without a drag sends no report.
    private int scrollState;

    // Vertical delta from the most recent onScrolled call. Its sign picks the reported direction
    // when a drag ends: a positive value gives down, zero or negative gives up.
    private int lastScrollDy;

    protected CommentInputView commentInputView;
    // One-shot flags for each view instance. The gift guide appears on the first gift from another
    // user, and the close tip on the first gift the current user sends.
    private boolean giftGuideShown;
    private boolean closeTipShown;

    // Controller facade supplied by setControllerAdapter. Live info, report ids, login checks and
    // every dialog go through it, so it must be set before any method that reads live info,
    // reports or opens a dialog.
    private LiveRoomFacade controllerAdapter;

    // Turntable icon and link parsed from local config in loadLocalConfig. It stays null when the
    // config string is empty, and bindViews then hides the turntable button.
    private IconLink turnTableInfo;

    protected TCHeartLayout heartLayout;
    protected HeadInfoView headInfoView;
    protected FixBottomMsg fixedBottomMsg;
    protected DoubleLikeView doubleLikeView;

    protected TopRankHeadView topRankHeadView;

    protected PresentShowView presentShowView;

    protected SVGAImageView bigGuyEnterView;
    protected FullScreenGiftView fullScreenGiftView;
    // Time the more-menu red dot was last cleared, read once from preferences when the view is
    // created. showSettingDialog compares it with today and writes it back.
    private long redPointMoreTime = LocalPrefs.getLong("live_red_point_more_menu_room", 0L);
    protected TextView liveEditView;
    private ConstraintLayout hideContainer;
    private ImageButton closeButton;
    private OneStepComment oneStepComment;
    private RoomPacketView redPacketView;
    private View firstRechargeButton;
    private VipEnterView vipEnterView;

    private WishEnterView wishEnterView;
    protected LiveMsgRecyclerView msgRecyclerView;
    protected MsgListAdapter msgListAdapter;
    // Set in onAttachedToWindow and cleared on detach. likeSendTask checks it to decide whether to
    // reschedule itself, so the five-second flush loop ends once the view leaves the window.
    protected boolean attachedToWindow;
    // Likes counted since the last flush, split by source: double-taps on the full-screen like
    // view and taps on the heart layout. likeSendTask copies and zeroes each counter. For example,
    // taps carrying 3 and then 2 likes inside one five-second window are reported once as like_num
    // 5.
    protected int pendingDoubleLikes;
    protected int pendingBottomLikes;
    // Latest delayed list insertion for each gift key, where the key is the gift id concatenated
    // with the sender uid. Storing a newer runnable under the same key makes older ones return
    // without adding, so only the last update of a gift streak reaches the list.
    private final HashMap<String, Runnable> pendingRunnables = new HashMap<>();
    // Last accepted reward notice for each gift key. resolveReward uses it to drop notices whose
    // sink quantity is lower than one already accepted. Entries are removed when the delayed list
    // insertion for that key runs.
    private final HashMap<String, RewardNotice> pendingRewards = new HashMap<>();
    // One-step comment templates keyed by template key, filled from local config during
    // construction. updateRoomInfo picks one list using the live info template key; a key with no
    // entry yields null.
    protected final Map<String, List<String>> commentTemplates = new HashMap<>();
    // Makes sure the total star request is sent once per view, on the first initial user-list
    // entry that belongs to the current user.
    private boolean totalStarRequested = false;
    // Views along the top edge that setTopCoverVisibleStatus toggles together. The list is filled
    // in bindViews, so calling that method earlier changes nothing.
    private final List<View> topCoverViews = new ArrayList<>();

    public RoomCoverView(Context context) {
        super(context);
        initView(context);
    }

    public RoomCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Runs from every constructor. Inflating first and then loading config means turnTableInfo and
    // commentTemplates are ready before bindViews and updateRoomInfo read them.
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_room_cover_view, this);
        loadLocalConfig();
    }

    // Parses two JSON strings from LiveConfig with Gson. The comment array becomes map entries
    // keyed by template key; a repeated key keeps the values of its last entry, because put
    // overwrites. The turntable object becomes turnTableInfo. An empty or missing string leaves
    // the matching field untouched.
    private void loadLocalConfig() {
        String commentJson = LiveConfig.getString(getContext(), "live_comment_json");
        if (!TextUtils.isEmpty(commentJson)) {
            Gson gson = new Gson();
            List<CommentTemplate> templates =
                    gson.fromJson(commentJson, new TypeToken<List<CommentTemplate>>(){}.getType());
            for (CommentTemplate template: templates) {
                commentTemplates.put(template.getKey(), template.getValues());
            }
        }

        String jsonStr = LiveConfig.getString(getContext(), "live_turntable_json");
        if (!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            turnTableInfo = gson.fromJson(jsonStr, IconLink.class);
        }

    }

    // Kept in a field so onShow posts the same Runnable instance each time with a two-second
    // delay.
    private final Runnable showWishBubbleTask = () -> showWishBubble();

    // 显示心愿单气泡提示
    private void showWishBubble() {
        // The per-stream flag is written before any check. onShow therefore will not schedule the
        // bubble again for this stream, even when the wish data is not loaded yet or does not
        // qualify.
        LocalPrefs.putBoolean("live_key_" + getLiveInfoBean().streamId, true);
        WishAllRsp wish = WishManager.INSTANCE.getRepository().getWishAll(getAuthorInfo().subscriptionId);
        // The bubble appears only for a wish list whose current flag is 1 and whose finished flag
        // is not 3. A null result shows nothing. The daily timestamp is stored only after the
        // bubble is actually shown.
        if (wish != null && wish.getCurrentFlag() == 1 && wish.getFinishedFlag() != 3) {
            wishlistBubbleView = new WishlistBubbleView(getContext());
            wishlistBubbleView.show(hideContainer, wishEnterView,
                    getStringRes(R.string.live_wish_notice));
            LocalPrefs.putLong("live_key_today_wish_tip", System.currentTimeMillis());
        }
    }

    /**
     * 注入控制器依赖
     *
     * @param adapter 控制器
     */
    public void setControllerAdapter(LiveRoomFacade adapter) {
        controllerAdapter = adapter;
    }

    /**
     * 绑定Session Listener
     */
    public void bindSessionListeners() {
        // Registers this view for each session push type it handles. If the session manager throws
        // SessionEmptyException, the trace is printed and no listener is added, so no pushes reach
        // this view and liveSession keeps its previous value.
        try {
            liveSession = LiveSessionManager.getInstance().getSession();
            liveSession.addRewardListener(this);
            liveSession.addStarListener(this);
            liveSession.addTotalStarListener(this);
            liveSession.addTopListener(this);
            liveSession.setTurnTableListener(this);
            liveSession.addMuteStateListener(this);
            liveSession.addSeatListener(this);
            liveSession.addHotAllListener(this);
            liveSession.addWishListener(this);
            liveSession.addSessionListener(this);
            liveSession.addChatListener(this);
            liveSession.addGiftListener(this);
            liveSession.addLikeListener(this);
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes onAttachedToWindow and bindSessionListeners. It removes the first-recharge
        // listener and each session listener, drops queued entrance animations, and clears the
        // attached flag so likeSendTask stops rescheduling.
        super.onDetachedFromWindow();
        FirstRechargeManager.Companion.getInstance().removeListener(liveListener);
        if (liveSession != null) {
            liveSession.removeRewardListener(this);
            liveSession.removeSeatListener(this);
            liveSession.removeStarListener(this);
            liveSession.removeTotalStarListener(this);
            liveSession.removeTopListener(this);
            liveSession.removeTurnTableListener(this);
            liveSession.removeMuteStateListener(this);
            liveSession.removeHotAllListener(this);
            liveSession.removeWishListener(this);
            liveSession.removeChatListener(this);
            liveSession.removeGiftListener(this);
            liveSession.removeSessionListener(this);
            liveSession.removeLikeListener(this);
        }

        enterAnimQueue.clear();
        attachedToWindow = false;
    }

    /**
     * 绑定视图
     */
    public void bindViews() {
        // Looks up each child once after inflation. setListeners, collectTopViews and the push
        // handlers all read these fields, so this must run first.
        hideContainer = findViewById(R.id.hide_container);
        lotteryView = findViewById(R.id.lottery_view);
        prizeToastView = findViewById(R.id.live_prize_view);
        turnTableBroadCastView = findViewById(R.id.turn_broad_view);
        broadCastView = findViewById(R.id.broad_view);
        top1ChangeView = findViewById(R.id.top1_view);
        rankNoticeView = findViewById(R.id.rank_notice);
        // The rank notice starts hidden; showRankNotice drives it afterwards.
        rankNoticeView.setVisibility(GONE);
        fixedBottomMsg = findViewById(R.id.fixed_bottom_message);
        quickGiftView = findViewById(R.id.iv_quick_gift);
        bottomGuideline = findViewById(R.id.gl_bottom_line);
        commentInputView = findViewById(R.id.input_layout);
        heartLayout = findViewById(R.id.heart_layout);
        heartLayout.initConfig(8, 1);
        presentShowView = findViewById(R.id.live_gift_show_layout);
        bigGuyEnterView = findViewById(R.id.big_guy_enter_view);
        fullScreenGiftView = findViewById(R.id.live_full_gift_view);
        liveEditView = findViewById(R.id.live_edit);
        closeButton = findViewById(R.id.close_btn);
        headInfoView = findViewById(R.id.include);
        doubleLikeView = findViewById(R.id.full_like_view);

        topRankHeadView = findViewById(R.id.top_rank_head);

        oneStepComment = findViewById(R.id.one_step_comment);
        firstRechargeButton = findViewById(R.id.live_first_recharge_btn);
        vipEnterView = findViewById(R.id.vip_svga_view);
        wishEnterView = findViewById(R.id.live_wish_enter);
        rankChangeNoticeView = findViewById(R.id.rank_change_notice);
        roomFrameView = findViewById(R.id.rov_frame_view);
        bottomFrameView = findViewById(R.id.rov_bottom_frame_view);
        redPacketView = findViewById(R.id.red_packet);

        msgRecyclerView = findViewById(R.id.lv_im_msg);
        turnTableIcon = findViewById(R.id.live_turn_table);

        // Wrapped so that an exception while assigning this view leaves cloudIconView null instead
        // of stopping the rest of bindViews.
        try {
            cloudIconView = findViewById(R.id.live_cloud_icon);
        } catch (Exception e) {
        }

        // Top views are collected after the lookups so the list holds the bound instances. The
        // turntable icon is shown only when config supplied a non-empty icon URL.
        collectTopViews();
        if (turnTableInfo != null && !TextUtils.isEmpty(turnTableInfo.icon)) {
            turnTableIcon.setVisibility(VISIBLE);
            ImageLoadHelper.loadImage(getContext(), turnTableInfo.icon, turnTableIcon);
        } else {
            turnTableIcon.setVisibility(GONE);
        }
    }

    // Appends rather than replaces. Each extra call to bindViews adds the same five views again,
    // and setTopCoverVisibleStatus then sets them more than once.
    private void collectTopViews() {

        topCoverViews.add(headInfoView);
        topCoverViews.add(topRankHeadView);
        topCoverViews.add(redPacketView);
        topCoverViews.add(closeButton);
        topCoverViews.add(findViewById(R.id.live_show_more));
    }

    /**
     * 初始化监听器
     */
    public void setListeners() {
        // Wires clicks and widget callbacks. It reads the presenter and the red packet callback
        // from controllerAdapter, so setControllerAdapter and bindViews must both have run. It
        // also creates msgListAdapter and attaches it to the message list.
        liveEditView.setOnClickListener(this);
        findViewById(R.id.live_gift).setOnClickListener(this);
        findViewById(R.id.live_menu).setOnClickListener(this);
        findViewById(R.id.live_link).setOnClickListener(this);
        findViewById(R.id.live_show_more).setOnClickListener(this);
        turnTableIcon.setOnClickListener(this);
        firstRechargeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        headInfoView.setOnClickListener(this);
        topRankHeadView.setOnClickListener(this);

        // The controller's presenter handles taps on users in the fixed bottom message and also
        // backs the message adapter created next.
        fixedBottomMsg
                .setOnUserClickListener(controllerAdapter.getPresenter());
        msgListAdapter = new MsgListAdapter();
        msgListAdapter.setMsgHelper(controllerAdapter.getPresenter());
        wishEnterView.setOnClickListener(this);
        redPacketView.setOnPacketItemClickListener(controllerAdapter.getRedPacketCallback());
        // Header callbacks. An info tap opens the host card and sends one report. A follow tap
        // sends a click report and an action report, then follows using the room-type-prefixed
        // avatar/unfollow position.
        headInfoView.setOnCLick(new HeadInfoView.ClickListener() {
            @Override
            public void onInfoClick(View view) {
                showLiveUserInfo();
                reportClickAlt("avatar/avatar", getTopViewBottomMargin(), "avatar");
            }

            @Override
            public void onFollowClick(View view) {
                reportClickAlt("avatar/unfollow", getTopViewBottomMargin(), "unfollow");
                reportAction("follow", getPVERoomType() + "avatar/follow",
                        getReportIds(), "follow");
                follow(getPVERoomType() + "avatar/unfollow");
            }
        });
        // Method references send widget events to private handlers below. The double-like touch
        // handler never consumes the event.
        fullScreenGiftView.setOnGiftShowListener(this::reportPremierGift);
        doubleLikeView.setOnTouchListener(this::onDoubleLikeTouch);
        cloudIconView.setOnBannerClickListener(this::openAction);
        // Template comment callbacks. A click resets the controller's outline status. Shown and
        // dismissed items are reported with their text under comment_template/ plus the item key.
        // A click is first intercepted by a login check whose prompt shows the host's avatar and
        // name.
        oneStepComment.setListener(new OneStepComment.CommentListener() {
            @Override
            public void onCommentClicked(int index, String context) {
                controllerAdapter.resetOutlineStatus();
            }

            @Override
            public void onCommentDismissed(String itemKey, String itemValue) {
                JSONObject object = getTopViewBottomMargin();
                try {
                    object.put("comment_context", itemValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String pos = "comment_template/" + itemKey;
                reportClickAlt(pos, object, "comment");
                reportAction("comment", pos, object, "comment");
            }

            // Returns the result of the login check. The position is the room-type prefix, then
            // comment_template/, then the index; for example, index 2 ends in comment_template/2.
            @Override
            public boolean onCommentClickIntercepted(int index) {
                String tip = getResources().getString(R.string.live_login_to_interact);
                LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                builder.setType(0)
                        .setTitle(tip)
                        .setAvatar(getAuthorInfo().avatar)
                        .setNickname(
                        getAuthorInfo().name);
                return isLogined(getPVERoomType() + "comment_template/" + index, builder.build());
            }

            @Override
            public void onCommentShown(String itemKey, String itemValue) {
                JSONObject object = getTopViewBottomMargin();
                try {
                    object.put("comment_context", itemValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reportClick("comment_template/" + itemKey, object, "comment");
            }
        });

        heartLayout.setClickCountInDur(this::onHeartTapped);
        presentShowView.setOnGiftShowListener(this::reportNormalGift);
        rankNoticeView.setNoticeShowListener(RoomCoverView::onNoticeShown);
        // Quick gift taps need login through a type 2 prompt before sendQuickGift runs.
        // getCategoryId gives the widget the host subscription id, and each gift load sends an
        // entrance display report.
        quickGiftView.setOnItemActionListener(new LiveQuickGiftView.ItemActionListener() {
            @Override
            public void onGiftClick(LiveSku sku) {
                String tip = getResources()
                        .getString(R.string.live_login_unlock);
                LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                builder.setType(2)
                        .setTitle(tip);
                if (isLogined("", builder.build())) {
                    sendQuickGift(sku);
                }
            }

            @Override
            public String getCategoryId() {
                return getAuthorInfo().subscriptionId;
            }

            @Override
            public void onGiftLoaded(LiveSku sku) {
                reportClick("quick_send_gift_entrance/x", getReportIds(), "");
            }
        });
        msgListAdapter.setClickListener(this::handleMessageClick);
        msgRecyclerView.setAdapter(msgListAdapter);
        msgRecyclerView.setNewTipClickListener(this::onNewMsgTip);
        // Reports a user swipe of the message list once per drag. DRAGGING arms the flag, and the
        // next IDLE, even after a fling in between, disarms it and reports the direction from the
        // last delta. For example, a drag whose final onScrolled had dy -12 reports msg/up, and
        // one with dy 30 reports msg/down.
        msgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollState = RecyclerView.SCROLL_STATE_IDLE;
                        String pos = "msg/" + (lastScrollDy > 0 ? "down" : "up");
                        reportClickAlt(pos, getReportIds(), "other");
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastScrollDy = dy;
            }
        });
    }

    // Called when the full-screen view shows a gift. It adds the gift id and sender uid to the
    // common report ids under gift_effect/premier; reportNormalGift does the same for the gift
    // bar.
    private void reportPremierGift(RewardNotice gift) {
        JSONObject object = getReportIds();
        try {
            object.put("gift_id", gift.getGift().getId());
            object.put("user_id", gift.getUser().getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportClick("gift_effect/premier", object, null);
    }

    // The touched view carries its like count in its tag, which must be an Integer for the
    // unboxing cast to succeed. The count goes to the pending batch, to the session's displayed
    // count when a session exists, to ChatFlagStore and to the follow-prompt counter.
    private boolean onDoubleLikeTouch(View view, MotionEvent event) {
        int count = (int) view.getTag();
        pendingDoubleLikes += count;
        if (liveSession != null) {
            liveSession.setUserCount(liveSession.getUserCount() + count);
            refreshLikeCounts();
        }

        ChatFlagStore.recordLikes(count);
        countActiveFollow(count);

        return false;
    }

    // Opens the banner action through LinkOpener, passing both its URL and its deep link.
    private void openAction(LivePublicLocationDto.Action action, HashMap params) {
        LinkOpener.openTarget(getContext(), action.getUrl(), action.getDeepLink(), true);
    }

    // Same bookkeeping as a double-tap like, except that heart taps do not count toward the follow
    // prompt.
    private void onHeartTapped(int count, int position) {
        pendingBottomLikes += count;
        if (liveSession != null) {
            liveSession.setUserCount(liveSession.getUserCount() + count);
            refreshLikeCounts();
        }

        ChatFlagStore.recordLikes(count);
    }

    private void reportNormalGift(RewardNotice gift) {
        JSONObject object = getReportIds();
        try {
            object.put("gift_id", gift.getGift().getId());
            object.put("user_id", gift.getUser().getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportClick("gift_effect/normal", object, null);
    }

    // Acts on taps on guide messages in the list, chosen by message type. Each branch asks the
    // controller for login with a type 2 prompt and the unlock title, and stops when that returns
    // false. Wish tips open the wish dialog; both PK tips and the send-gift guide open the gift
    // dialog; the say-hi guide opens the comment editor. Other types do nothing.
    private void handleMessageClick(LiveMessage message, int position) {
        if (message.getType() == MsgType.WISH_SHOW_TIP) {
            String tip = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (isLogined("", builder.build())) {
                showWishDialog();
            }
        } else if (message.getType() == MsgType.PK_START_SHOW_TIP) {
            String tip = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (isLogined("", builder.build())) {
                showGiftDialog();
            }
        } else if (message.getType() == MsgType.PK_ROOM_LOSS_TIP) {
            String tip = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (isLogined("", builder.build())) {
                showGiftDialog();
            }
        } else if (message.getType() == MsgType.REMIND_FOLLOW_ANCHOR) {
            // The guide click is reported before the login check, so it is counted even when login
            // is declined.
            reportClickAlt("comment_area/follow_guide", getReportIds(), null);
            String tip = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (!isLogined("", builder.build())) {
                return;
            }
            // A missing author, or an author already followed, stops here. The followed case shows
            // a toast instead of sending another follow.
            if (getAuthorInfo() == null) {
                return;
            }
            if (getAuthorInfo().followed) {
                ToastUtils.show(R.string.live_msg_remind_followed_toast, Toast.LENGTH_SHORT);
                return;
            }

            follow("");

        } else if (message.getType() == MsgType.REMIND_SAY_HI) {
            reportClickAlt("comment_area/comment_guide", getReportIds(), null);
            String tip = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (!isLogined("", builder.build())) {
                return;
            }
            showEditComment();
        } else if (message.getType() == MsgType.REMIND_SEND_GIFT) {
            reportClickAlt("comment_area/send_gift_guide", getReportIds(), null);
            String tip = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (!isLogined("", builder.build())) {
                return;
            }
            showGiftDialog();
        }
    }

    private void onNewMsgTip(int cnt) {
        reportClickAlt("new_msg/x", getReportIds(), "other");
    }

    // Sets the gift bar show type to 1 for stream type 4 and to 0 otherwise, and leaves it alone
    // when extra properties are missing. It then appends the system notice, so each call adds one
    // more notice message.
    public void refreshPresentLayout() {

        if (getLiveInfoBean().extraProperties != null) {
            presentShowView.setShowType(
                    getLiveInfoBean().extraProperties.streamType == 4 ? 1 : 0);
        }
        showSysNotice();
    }

    // Uses the remote notice text when present and falls back to the bundled string. The message
    // goes through addMessage with sys_notice as its style key.
    private void showSysNotice() {
        String notice = LiveConfig.getString(getContext(), "live_notice");
        if (TextUtils.isEmpty(notice)) {
            notice = getResources().getString(R.string.live_notice);
        }
        addMessage(null, "sys_notice", new NoticeMessage(notice));
    }

    // Maps GiftManager's send result to an action and a report under quick_send_gift_entrance/x.
    // On SUCCESS, the quick-gift preference chooses between sending through IM at once (status 1)
    // and showing a confirmation dialog (status 2). GOLD_FAIL posts the recharge dialog and then
    // falls into default, so it also reports status 0 with the insufficient-coins message. Any
    // other result sends that same report without the dialog.
    public void sendQuickGift(LiveSku liveSku) {
        switch (GiftManager.sendGift(liveSku)) {
            case SUCCESS:
                if (LivePrefs.isQuickGiftGipEnabled()) {
                    JSONObject object = getReportIds();
                    // The report ids may be null, so a fresh object carries the status in that
                    // case.
                    if (object == null) {
                        object = new JSONObject();
                    }
                    try {
                        object.put("status", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    reportClickAlt("quick_send_gift_entrance/x", object, "other");
                    sendGiftByIm(liveSku);
                } else {
                    JSONObject object = getReportIds();
                    if (object == null) {
                        object = new JSONObject();
                    }
                    try {
                        object.put("status", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    reportClickAlt("quick_send_gift_entrance/x", object, "other");
                    showQuickGiftDialog(liveSku);
                }

                break;
            case GOLD_FAIL:
                // No break follows, so execution continues into the default branch after the
                // dialog is posted.
                post(this::showRechargeDialog);
            default:
                JSONObject object = getReportIds();
                if (object == null) {
                    object = new JSONObject();
                }
                try {
                    object.put("status", 0);
                    object.put("msg", "Insufficient gold coins");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reportClickAlt("quick_send_gift_entrance/x", object, "other");
                break;
        }
    }

    /**
     * 刷新直播间信息
     */
    public void updateRoomInfo(boolean headInfoChanged, boolean initMsgList) {
        // initMsgList marks the first fill. It binds the header, refreshes the cloud banner, loads
        // the comment templates unless comment mode is 2, and requests the host's wish list. The
        // wish entry host and the full-screen anchor are refreshed on every call with an author.
        if (initMsgList) {
            headInfoView.bindSubscription(getAuthorInfo());
            cloudIconView.update(getPortal(), getPVERoomType(), getReportIds(), getLiveInfoBean().anchorId);
            if (getLiveInfoBean() != null && getLiveInfoBean().extraProperties != null
                    && getLiveInfoBean().extraProperties.commentMode != 2) {
                // 评论模板
                oneStepComment.setShowData(commentTemplates.get(getLiveInfoBean().extraProperties.templateKey));
            }
        }

        if (getAuthorInfo() != null) {
            wishEnterView.setHostId(getAuthorInfo().subscriptionId);
            if (initMsgList) {
                WishManager.INSTANCE.getRepository().loadWishes(getAuthorInfo().subscriptionId);
            }
            fullScreenGiftView.setAnchor(getAuthorInfo());
        }

        // With the red packet view present, a live info missing either a title or a notice returns
        // right after the hot count update. The frame decorations below therefore run only when a
        // bulletin exists.
        if (redPacketView != null) {
            redPacketView.updateHotNum(getLiveInfoBean().hot + "");
            if (TextUtils.isEmpty(getLiveInfoBean().title) || TextUtils.isEmpty(getLiveInfoBean().notice)) {
                return;
            } else {
                redPacketView.setBulletin(getLiveInfoBean().title, getLiveInfoBean().notice);
            }
        }
        // Frame decorations are applied only on calls with initMsgList false and only when extra
        // properties exist. An empty frame URL hides the matching view.
        if (!initMsgList) {
            if (getLiveInfoBean().extraProperties != null) {
                if (getContext() != null
                            && !TextUtils.isEmpty(getLiveInfoBean().extraProperties.vodFrame)) {
                    // The frame is decoded as a bitmap limited to 170 dp square. Its nine-patch
                    // chunk is handed to the drawable so the frame stretches as a nine-patch.
                    // submit starts the load without a view target, so the result arrives only
                    // through the listener.
                    int size = DensityUtils.dpToPx(getContext(), 170.0F);
                    Glide.with(this).asBitmap().listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The drawable is set inside a post on the frame view because this
                            // callback does not run on a fixed thread here. Returning true tells
                            // Glide the resource was handled.
                            roomFrameView.post(() -> {
                                NinePatchDrawable cpiDrawable1 = new NinePatchDrawable(getResources(), resource, resource.getNinePatchChunk(), new Rect(), null);
                                roomFrameView.setImageDrawable(cpiDrawable1);
                                roomFrameView.setVisibility(VISIBLE);
                            });
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }
                    }).load(getLiveInfoBean().extraProperties.vodFrame).submit(size, size);
                } else {
                    roomFrameView.setVisibility(GONE);
                }

                // The bottom frame is an SVGA animation loaded from the URL string and played once
                // it loads. A malformed URL prints its trace and leaves the view as it was.
                if (!TextUtils.isEmpty(getLiveInfoBean().extraProperties.vodBottomFrame)) {
                    SvgaLoader loader = new SvgaLoader(getContext());
                    try {
                        loader.load(new URL(getLiveInfoBean().extraProperties.vodBottomFrame), new SvgaLoader.LoadCallback() {
                            @Override
                            public void onLoaded(@NonNull SvgaVideoEntity videoEntity) {
                                if (bottomFrameView != null) {
                                    bottomFrameView.setVisibility(VISIBLE);
                                    SvgaDrawable drawable = new SvgaDrawable(videoEntity);
                                    bottomFrameView.setImageDrawable(drawable);
                                    bottomFrameView.startAnimation();
                                }
                            }

                            @Override
                            public void onFailed() {
                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }else{
                    bottomFrameView.setVisibility(GONE);
                }
            }
        }
    }


    // Called when the room becomes visible. It refreshes first-recharge state, loads quick gifts
    // and starts the one-minute activity refresh chain. When the wish tip has not been shown
    // within the current time window or for this stream, it also schedules the wish bubble two
    // seconds later. Each call posts refreshTask again, adding another chain.
    public void onShow() {
        FirstRechargeManager.Companion.getInstance().refreshState();
        quickGiftView.loadQuickGift();

        scheduleRefresh();
        if (!TimeWindowUtils.isInWindow(LocalPrefs.getLong("live_key_today_wish_tip", 0L))
                && !LocalPrefs.getBoolean("live_key_" + getLiveInfoBean().streamId, false)) {
            postDelayed(showWishBubbleTask, 2000L);
        }

    }

    // Receives first-recharge state changes while the view is attached. onStart checks three cases
    // in order: a pending purchase retries the SKU query for the discount product; an available
    // recharge shows the entry button and marks it shown; otherwise a visible button is hidden and
    // the pending order cleared. onStop opens the first-recharge window as an automatic check.
    private final PlaybackListener liveListener = new PlaybackListener() {
        @Override
        public void onStart() {
            FirstRechargeInfo firstRechargeInfo = FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo();
            if (firstRechargeInfo == null) {
                return;
            }
            // A pending purchase without a discount entry does nothing, so the button keeps its
            // current state.
            if (FirstRechargeManager.Companion.getInstance().isPendingPurchase()) {
                List<String> products = new ArrayList<>();
                if (firstRechargeInfo.getFirstRechargeDiscount() != null) {
                    String id = firstRechargeInfo.getFirstRechargeDiscount().getProductId();
                    products.add(id);
                    retryPurchase(products, id);
                }
            } else if (FirstRechargeManager.Companion.getInstance().isRechargeAvailable()) {
                post(() -> showRechargeEntry());
                FirstRechargeManager.Companion.getInstance().markRechargeEntryShown();
            } else if (firstRechargeButton.getVisibility() == VISIBLE) {
                post(() -> hideRechargeEntry());
                // 重置待充值订单
                FirstRechargeManager.Companion.getInstance().setPendingOrder(null);
            }
        }

        private void hideRechargeEntry() {
            if (firstRechargeButton == null) {
                return;
            }
            firstRechargeButton.setVisibility(GONE);
        }

        private void showRechargeEntry() {
            if (firstRechargeButton == null) {
                return;
            }
            firstRechargeButton.setVisibility(VISIBLE);
        }

        @Override
        public void onStop() {
            post(() -> showRechargeWindow());
        }

        private void showRechargeWindow() {
            if (controllerAdapter == null) {
                return;
            }
            controllerAdapter.showFirstRechargeWindow(true);
        }

        @Override
        public void onProgress(long timeMillis) {
        }
    };

    // Pairs with onDetachedFromWindow, which removes the listener added here. The flag lets
    // likeSendTask keep rescheduling while the view is attached.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FirstRechargeManager.Companion.getInstance().addListener(liveListener);
        attachedToWindow = true;
    }

    // Every View.OnClickListener call passes through this wrapper before reaching onViewClick.
    private final ClickListenerWrapper clickHandler = new ClickListenerWrapper(this::onViewClick);

    @Override
    public void onClick(View view) {
        clickHandler.onClick(view);
    }

    // Dispatches by view id; most branches open a controller dialog and send a click report. The
    // wish entry also removes a visible wish bubble before its login check. The turntable opens
    // the configured URL only when it is non-empty. Ids not listed here do nothing.
    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.live_gift) {
            showGiftDialog();
        } else if (id == R.id.live_menu) {
            showSettingDialog();
            reportClickAlt("bottom/more", getReportIds(), "more");
        } else if (id == R.id.live_edit) {
            showEditComment();
            reportClickAlt("bottom/input", getReportIds(), "input");
        } else if (id == R.id.close_btn) {
            handleBackPressed();
            reportClickAlt("close_live/x", getReportIds(), "close");
        } else if (id == R.id.include) {
            showLiveUserInfo();
        } else if (id == R.id.live_show_more) {
            showMoreVideoDialog();
            reportClickAlt("find_more_host/x", getReportIds(), "expand");
        } else if (id == R.id.audience_number) {
            showBoardRankWindow();
            reportClickAlt("live_user/x", getReportIds(), "other");
        } else if (id == R.id.live_link) {
            dealLink();
        } else if (id == R.id.top_rank_head) {
            showBoardRankWindow();
        } else if (id == R.id.live_first_recharge_btn) {
            showFirstRechargeWindow(false);
            reportClickAlt("first_topup_entrance/x", getReportIds(), null);
        } else if (id == R.id.live_wish_enter) {
            String tip = getResources().getString(R.string.live_login_unlock);
            if (wishlistBubbleView != null) {
                wishlistBubbleView.setVisibility(GONE);
                wishlistBubbleView = null;
            }
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tip);
            if (isLogined("", builder.build())) {
                showWishDialog();
            }
            reportClickAlt("wishlist/x", getTopViewBottomMargin(), "other");
        } else if (id == R.id.live_turn_table) {
            reportClickAlt("lucky_draw/x", getTopViewBottomMargin(), "other");
            if (turnTableInfo != null && !TextUtils.isEmpty(turnTableInfo.url)) {
                DensityUtils.openUrl(getContext(), turnTableInfo.url);
            }
        }
    }

    // Waits one second on the calling thread, then queries SKU details unless the view has left
    // the window. Together with onPurchaseResult, this repeats one second apart while the billing
    // service answers -1. Any other non-zero code ends the retries.
    private void retryPurchase(List<String> skuList, String productId) {
        try {
            TimeUnit.SECONDS.sleep(1L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!isAttachedToWindow()) {
            return;
        }
        BillingManager.instance.querySkuDetails(skuList, (result, payOrders) -> onPurchaseResult(productId, skuList, result, payOrders));
    }

    private void onPurchaseResult(String productId, List skuList, BillingResult result, List payOrders) {
        // 0：查询成功；-1：服务断开，重试
        if (result.getResponseCode() == 0) {
            // Only the first returned order is compared with the discount product. A match stores
            // it as the pending order and shows the entry button.
            if (payOrders != null && !payOrders.isEmpty()) {
                if (((PayOrder) payOrders.get(0)).getSku().equals(productId)) {
                    if (firstRechargeButton == null) {
                        return;
                    }
                    PayOrder order = (PayOrder) payOrders.get(0);
                    FirstRechargeManager.Companion.getInstance().setPendingOrder(order);
                    firstRechargeButton.setVisibility(VISIBLE);
                    // The first-into-room preference defaults to true and is set to false before
                    // onFirstIntoRoom runs. That call therefore happens once, until preferences
                    // are cleared.
                    if (LocalPrefs.getBoolean("live_first_into_room", true)) {
                        LocalPrefs.putBoolean("live_first_into_room", false);
                        FirstRechargeManager.Companion.getInstance().onFirstIntoRoom();
                    }
                    reportClick("first_topup_entrance/x", getReportIds(), null);
                }
            }
        } else if (result.getResponseCode() == -1) {
            retryPurchase(skuList, productId);
        }
    }

    // Queues a VIP entrance only for users with a non-empty steed. Null users and users without a
    // steed are skipped.
    private void showSteedEnter(User user) {
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.getSteed())) {
            return;
        }

        vipEnterView.enqueueEntrance(user);
    }

    private final Runnable refreshTask = () -> scheduleRefresh();

    // Loads activities for the anchor now and reposts refreshTask, so each chain repeats the load
    // every 60 seconds.
    private void scheduleRefresh() {
        ActManager.getInstance().loadActs(getLiveInfoBean().anchorId);
        postDelayed(refreshTask, 60 * 1000L);
    }

    // Applies a bulletin push only when the current live info already has both a title and a
    // notice; otherwise the push is dropped. The values shown come from the push. The same text is
    // also added to the list as a host notice, with title and notice on separate lines.
    @Override
    public void onRoomBulletin(RoomBulletinNotice notice) {
        if (redPacketView != null) {
            if (TextUtils.isEmpty(getLiveInfoBean().title) || TextUtils.isEmpty(getLiveInfoBean().notice)) {
            } else {

                redPacketView.post(() -> {
                    redPacketView.setBulletin(notice.getBulletin().getTitle(), notice.getBulletin().getNotice());
                    addMessage(null, "host_notice",
                            new HostNoticeMessage(notice.getBulletin().getTitle() + "\n" + notice.getBulletin().getNotice()));
                });
            }
        }
    }

    // Shared by the pull and push paths. initOrChanged is true only for the result of
    // fetchTotalStar, which also sets the rank on rankChangeNoticeView; pushes update only the red
    // packet view. A null info is ignored inside the post.
    private void onTotalStar(TotalStar info, boolean initOrChanged) {
        if (redPacketView != null) {
            redPacketView.post(() -> {
                if (info != null) {
                    redPacketView.updateTotalStar(info, initOrChanged);
                    if (initOrChanged) {
                        rankChangeNoticeView.setRank(info.getRank());
                    }
                }
            });
        }
    }

    // A successful response body is parsed as TotalStar and applied with initOrChanged true. A
    // parse failure or an error response leaves the display unchanged.
    private void fetchTotalStar() {
        ChatFlagStore.requestTotalStar(new ApiResultCallback() {
            @Override
            public void onResult(ApiKey key, int userId, RspMsg rspMsg) {
                if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        TotalStar val = TotalStar.parseFrom(rspMsg.getBody());
                        onTotalStar(val, true);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiKey key, int userId, IMError error) {

            }
        });
    }

    @Override
    public void onTotalStar(TotalStar info) {
        onTotalStar(info, false);
    }

    // Shows the broadcast gift banner on the main thread and reports its display. The go-button
    // listener is set again on every broadcast and reports clicks under the same position.
    @Override
    public void onBroadcastReward(BroadcastReward broadcastReward, MsgStyle msgStyle) {
        Logger.debug("RoomCoverView", "broadcastReward " + broadcastReward.getGift().getTitle());
        if (broadCastView != null) {
            broadCastView.post(() -> {
                broadCastView.setReward(broadcastReward, msgStyle);
                reportClick("gift_notification/x", getReportIds(), "");
                broadCastView.setGoClickListener(this::onGoClick);
            });
        }
    }

    private void onGoClick(View v) {
        // 点击上报
        reportClickAlt("gift_notification/x", getReportIds(), "");
    }

    // Handles turntable results. For source 2, a liveGift prize with an item id is first credited
    // to the baggage through a background call. A system notice is then built from the winner's
    // nickname, the localized prize title and the coin worth. Separately, notice flag 1 or 2 shows
    // the turntable broadcast. Any exception inside the posted block is printed, and the rest of
    // the block is skipped.
    @Override
    public void onTurnTableDrawReward(TurnTableDrawRewardNotice rewardNotice) {
        if (rewardNotice == null || getLiveInfoBean() == null) {
            return;
        }
        if (turnTableBroadCastView != null) {
            turnTableBroadCastView.post(() -> {
                try {
                    if (rewardNotice.getSource() == 2) {
                        if (rewardNotice.getItemType().equals("liveGift") && !TextUtils.isEmpty(rewardNotice.getItemId())) {
                            BaggageItem baggageItem = new BaggageItem();
                            baggageItem.setItemId(rewardNotice.getItemId());
                            baggageItem.setItemType("liveGift");
                            updateBaggage(getLiveInfoBean().roomId + "", getLiveInfoBean().streamId, rewardNotice.getToUserId(), baggageItem);
                        }
                        String name = rewardNotice.getUser().getNickName();
                        String giftName = I18nTextResolver.getPrizeText(rewardNotice.getTitleI18NMap());
                        String price = rewardNotice.getWorthCoins() + "";
                        // 更新系统公告
                        String bulletinStr = String.format(getResources().getString(R.string.live_lucky_sys), name, giftName, price + "");
                        addMessage(null, "sys_notice", new NoticeMessage(bulletinStr));
                        Logger.debug("RewardNotice", " roomId " + rewardNotice.getRoomId() + "  live " + getLiveInfoBean().roomId);
                        Logger.debug("RewardNotice", "  userId  " + rewardNotice.getUser().getUid() + "  live  uid " + AccountManager.getUserId());
                        // 更新toast 公告
                        if (rewardNotice.getRoomId().equals(getLiveInfoBean().roomId + "") && rewardNotice.getUser().getUid().equals(AccountManager.getUserId())) {
                            String url = rewardNotice.getIcon();
                            prizeToastView.showPrize(url, giftName, price);
                            prizeToastView.show();
                            BaggageManager.getInstance().requestBagInfo();
                        }
                    }
                    if (rewardNotice.getNoticeFlag() == 1 || rewardNotice.getNoticeFlag() == 2) {
                        turnTableBroadCastView.show(rewardNotice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private void applyLottery(BroadcastLottery lottery) {
        lotteryView.setLottery(lottery);
    }

    @Override
    public void onBroadcastLottery(BroadcastLottery broadcastLottery) {
        // A null lottery is dropped; otherwise the lottery view is updated on the main thread.
        if (broadcastLottery == null) {
            return;
        }
        lotteryView.post(() -> applyLottery(broadcastLottery));

    }

    @Override
    public void onStarRankChange(StarRankChangeNotice notice) {
        if (redPacketView != null && notice != null) {
            redPacketView.post(() -> applyStarRankChange(notice));
            Logger.debug("RoomCoverView", "StarRankChangeNotice " + notice.toString());
        }
    }

    // When the host rank view is visible, the notice animates from it; otherwise only the rank on
    // rankChangeNoticeView is set.
    private void applyStarRankChange(StarRankChangeNotice notice) {
        if (getContext() == null) {
            return;
        }
        redPacketView.updateRankTitle(notice);
        View view = findViewById(R.id.host_rank);
        if (view.getVisibility() == VISIBLE) {
            rankChangeNoticeView.showNotice(view, notice);
        } else {
            rankChangeNoticeView.setRank(notice.getRank());
        }
    }

    @Override
    public void onHotAllNotice(StreamHotAllNotice notice) {
        if (redPacketView != null) {
            redPacketView.post(() -> {
                applyStreamHot(notice);
            });
        }
    }

    // Looks up this stream's hot value in the pushed map. It falls back to the default hot when
    // the stream id is missing or the entry is empty; for example, a map holding only s1 with
    // stream s2 uses the default. A null result leaves the displayed count unchanged.
    private void applyStreamHot(StreamHotAllNotice notice) {
        Map<String, String> hotMaps = notice.getStreamHotMapMap();
        String hot = "";
        if (getLiveInfoBean() != null && !TextUtils.isEmpty(getLiveInfoBean().streamId)) {
            hot = hotMaps.get(getLiveInfoBean().streamId);
        }
        if (TextUtils.isEmpty(hot)) {
            hot = notice.getDefaultHot();
        }
        if (hot != null) {
            redPacketView.updateHotNum(hot);
        }
    }

    // Posts the display refresh so push threads can call it. The header shows the session user
    // count, and the rank header shows the max user count.
    private void refreshLikeCounts() {
        post(this::applyLikeCounts);
    }

    private void applyLikeCounts() {
        if (headInfoView != null) {
            headInfoView.setLikeCount(liveSession.getUserCount());
        }
        if (topRankHeadView != null) {
            String likeCounts = liveSession.getMaxUserCount() + "";
            topRankHeadView.setAudienceCount(likeCounts);
        }
    }

    // Adds the pushed like count to the session total before the refresh, and posts a like message
    // routed by the push style.
    @Override
    public void onLikeReceive(LikeLiveMsg msg, MsgStyle style) {
        liveSession.setUserCount(liveSession.getUserCount() + msg.getLikeCount());
        post(() -> addMessage(style, "like", new DoubleLikeMessage(msg.getLikeCount())));

        refreshLikeCounts();
    }

    // View work is posted. The total star request is made here on the calling thread, once, and
    // only for an initial user-list entry that is the current user.
    @Override
    public void onRTDataUpdate(IORoomNotice rtDataUpdateEvent, boolean isUserListInit, MsgStyle msgStyle) {
        post(() -> applyRoomNotice(rtDataUpdateEvent, isUserListInit));
        if (isUserListInit && rtDataUpdateEvent.hasUser()
                && rtDataUpdateEvent.getUser().getUid().equals(AccountManager.getUserId())
                && !totalStarRequested) {
            totalStarRequested = true;
            fetchTotalStar();
        }
    }

    // A count update refreshes the like display. An initial user entry queues the entrance
    // animation for every user, and the steed entrance only for users who are not visitors.
    private void applyRoomNotice(IORoomNotice rtDataUpdateEvent, boolean isUserListInit) {
        if (rtDataUpdateEvent.hasRtCount()) {
            refreshLikeCounts();
        }

        if (isUserListInit && rtDataUpdateEvent.hasUser()) {
            if (rtDataUpdateEvent.getUser().getUserType() != UserType.USER_TYPE_VISITOR) {
                showSteedEnter(rtDataUpdateEvent.getUser());
            }
            queueEnterAnim(rtDataUpdateEvent.getUser());
        }
    }

    // Pending entrance animations, played one at a time. queueEnterAnim starts the head when
    // nothing is playing. playEnterAnim posts the next one 2.5 seconds later, or clears
    // enterAnimPlaying when the queue is empty.
    private final List<Runnable> enterAnimQueue = new ArrayList<>();
    boolean enterAnimPlaying = false;

    // Returns null for non-gift messages, and for a gift whose sink quantity is below the one
    // stored for the same gift and sender; equal or higher quantities pass. For example, with 10
    // stored, a late notice of 7 is dropped, while 12 passes and addMessage stores it.
    private RewardNotice resolveReward(LiveMessage message) {
        if (!(message instanceof GiftMessage)) {
            return null;
        }
        GiftMessage giftMessage = (GiftMessage) message;
        RewardNotice rewardNotice = giftMessage.getNotice();
        String key = rewardNotice.getGift().getId() + rewardNotice.getUser().getUid();
        RewardNotice lastNotice = pendingRewards.get(key);
        if (lastNotice != null && lastNotice.getSinkQuantity() > rewardNotice.getSinkQuantity()) {
            return null;
        }
        return rewardNotice;
    }

    // A notice without a user only refreshes the stored rank of the current user. Rank 0 stops
    // here before any display. Otherwise the notice view is updated, and for rank 1 the top-1 view
    // too; the stored rank is refreshed afterwards.
    @Override
    public synchronized void onRankChange(RankChangeNotice notice) {
        if (!isAttachedToWindow()) {
            return;
        }
        if (notice == null) {
            return;
        }
        if (!notice.hasUser()) {
            post(() -> applyRankChangeFallback(notice));
            return;
        }
        if (notice.getRank() == 0) {
            return;
        }
        if (rankNoticeView != null) {
            rankNoticeView.post(() -> showRankNotice(notice));
        }
        Logger.debug("OnRankChangeNotice", " ranK " + notice.getRank());
        if (notice.getRank() == 1) {
            // 刷新Top1展示信息
            if (top1ChangeView != null) {
                top1ChangeView.post(() -> showTop1Change(notice));
            }
        }
        post(() -> applyRankChange(notice));
    }

    private void applyRankChangeFallback(RankChangeNotice notice) {
        updateRankInfo(notice);
    }

    // Builds the rank type word from the notice type, leaving it empty for other types. Ranks up
    // to 3 also get the banner. Ranks 1 to 10 add a system notice with nickname, type word and
    // rank. When the ranked user is the current user, a personal comment is added straight to the
    // list, using the first my_comment style when one exists.
    private void showRankNotice(RankChangeNotice notice) {
        if (isAttachedToWindow() && getContext() != null) {
            String template = getResources().getString(R.string.live_rank_enter);
            String rankTypeText = "";
            switch (notice.getRankType()) {
                case TOTAL:
                    rankTypeText = getResources().getString(R.string.live_totally);
                    break;
                case THIS_WEEK:
                    rankTypeText = getResources().getString(R.string.live_week);
                    break;
                case THIS_MONTH:
                    rankTypeText = getResources().getString(R.string.live_monthly);
                    break;
                case TODAY:
                    rankTypeText = getResources().getString(R.string.live_daily);
            }

            if (notice.getRank() <= 3) {
                rankNoticeView.showRankNotice(notice);
            }

            if (notice.getRank() > 0 && notice.getRank() <= 10) {
                String text = String.format(getResources()
                                .getString(R.string.live_rank_notice),
                        notice.getUser().getNickName(), rankTypeText, notice.getRank() + "");
                addMessage(null, "sys_notice",
                        new NoticeMessage(text));
                if (notice.getUser().getUid().equals(AccountManager.getUserId())) {
                    String tip = String.format(template, rankTypeText);
                    CommentMessage msg = new CommentMessage(LiveSdk.getCurrentUser(), tip);
                    List<LiveMsgStyle> styles = LevelBadgeFactory.getStyles("my_comment");
                    if (!styles.isEmpty()) {
                        msg.setStyle(styles.get(0));
                    }
                    msgRecyclerView.addMessage(msg);
                }
            }
        }
    }

    private void showTop1Change(RankChangeNotice notice) {
        top1ChangeView.showTop1Change(notice.getUser());
    }

    private void applyRankChange(RankChangeNotice notice) {
        updateRankInfo(notice);
    }

    // Any wish gift change reloads the host's wish list, whatever the notice holds.
    @Override
    public void onWishGiftStateChange(WishGiftStateChangeNotice notice) {
        if (getAuthorInfo() != null) {
            WishManager.INSTANCE.getRepository().loadWishes(getAuthorInfo().subscriptionId);
        }
    }


    // A user with no matching animation file adds nothing, but the check below still starts a
    // queued entry when none is playing.
    private void queueEnterAnim(User user) {
        String fileName = enterAnimFileFor(user);
        if (!TextUtils.isEmpty(fileName)) {
            enterAnimQueue.add((Runnable) () -> playEnterAnim(fileName, user));
        }
        if (!enterAnimQueue.isEmpty() && !enterAnimPlaying) {
            enterAnimPlaying = true;
            post(enterAnimQueue.remove(0));
        }
    }

    // Starts an asynchronous SVGA load of a bundled file. When it succeeds and the view is still
    // attached, it fills the name, level and badge slots and starts playback on bigGuyEnterView.
    private void playEnterAnim(String fileName, User user) {
        SvgaLoader loader = new SvgaLoader(getContext());
        loader.load(fileName, new SvgaLoader.LoadCallback() {
            @Override
            public void onLoaded(SvgaVideoEntity videoEntity) {
                if (!isAttachedToWindow()) {
                    return;
                }
                // Shrinks the text until "<name>  <join text>" fits one 350-pixel line at 26-pixel
                // size. Each pass cuts the nickname to len characters plus "..." when it is
                // longer, then lowers len by 2. Lengths 20, 18 and so on down to 4 are tried, nine
                // passes at most. A 30-character name becomes 20 characters plus "..." on the
                // first pass.
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(26f);
                int len = 20;
                StringBuilder builder = new StringBuilder();
                StaticLayout nameLayout;
                do {
                    if (builder.length() > 0) {
                        builder.delete(0, builder.length());
                    }
                    builder.append(user.getNickName());
                    if (builder.length() > len) {
                        builder.delete(len, builder.length());
                        builder.append("...");
                    }
                    builder.append("  ");
                    builder.append(getResources().getString(R.string.msg_notify_join));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        nameLayout = StaticLayout.Builder.obtain(builder.toString(), 0,
                                builder.toString().length(),
                                textPaint, 350).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                    } else {
                        nameLayout = new StaticLayout(builder.toString(), 0, builder.toString().length(), textPaint, 350,
                                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    }
                    len -= 2;
                } while(nameLayout.getLineCount() > 1 && len >= 4);

                // If even four characters do not fit, API 23 and above rebuild the last text
                // capped at one line; older versions keep the multi-line layout.
                if (nameLayout.getLineCount() > 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        nameLayout = StaticLayout.Builder.obtain(builder.toString(), 0,
                                builder.toString().length(),
                                textPaint, 350).setAlignment(Layout.Alignment.ALIGN_NORMAL).setMaxLines(1).build();
                    }
                }
                SvgaTextBundle textBundle = new SvgaTextBundle();
                textBundle.addText(nameLayout, "name");
                // Every file except the VIP one also gets the user's level drawn in bold into the
                // Level slot.
                if (!fileName.equals("enter_anim_level_vip.svga")) {
                    TextPaint levelPaint = new TextPaint();
                    levelPaint.setColor(Color.WHITE);
                    levelPaint.setTextSize(22f);
                    levelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    SpannableStringBuilder levelText = new SpannableStringBuilder(String.valueOf(user.getLevelDetail().getLevel()));
                    StaticLayout levelLayout = new StaticLayout(levelText, 0, levelText.length(), levelPaint, 0,
                            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    textBundle.addText(levelLayout, "Level");
                } else {
                    // 大v 不设置等级
                }

                // Files whose name contains rank.svga, the rank variants chosen by
                // enterAnimFileFor, also get the badge background bitmap and badge text. Missing
                // badge info or a missing context skips both.
                if (fileName == null || !fileName.contains("rank.svga")) {
                    // do nothing
                } else {
                    // 需要设置排行信息
                    LevelBadgeFactory.BadgeInfo info = LevelBadgeFactory.getBadgeInfo(user);
                    if (info == null) {
                        // do nothing
                    } else {
                        if (getContext() == null) {

                        } else {
                            textBundle.addBitmap(BitmapFactory.decodeResource(getResources(), info.tagBackground), "list_tag");
                            TextPaint badgePaint = new TextPaint();
                            badgePaint.setColor(ContextCompat.getColor(getContext(), info.textColorRes));
                            badgePaint.setTypeface(sansTypeface);
                            badgePaint.setTextSize(20f);
                            SpannableStringBuilder builder1 = new SpannableStringBuilder(info.text);
                            StaticLayout rankLayout = new StaticLayout(builder1, 0, builder1.length(), badgePaint,
                                    0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                            textBundle.addText(rankLayout, "list_tag_text");
                        }
                    }
                }
                SvgaDrawable drawable = new SvgaDrawable(videoEntity, textBundle);
                bigGuyEnterView.setImageDrawable(drawable);
                // Passing true plays the animation from its first frame.
                bigGuyEnterView.stepToFrame(0, true);
            }

            @Override
            public void onFailed() {
            }
        });
        // This runs right after the load is requested, not when it finishes, so the 2.5-second
        // spacing is counted from the request.
        if (enterAnimQueue.isEmpty()) {
            enterAnimPlaying = false;
        } else {
            postDelayed(enterAnimQueue.remove(0), 2500L);
        }
    }

    // Chooses the file by level bands of 90, 80, 60, 40 and 20 and up. Each band has a rank
    // variant for users ranked 1 to 10. Below 20, a VIP type and then a steed are checked, and
    // null means no animation. For example, level 85 at rank 3 gives Lv80_rank.svga, and level 12
    // with a steed but no VIP type gives enter_anim_only_steed.svga.
    private String enterAnimFileFor(User user) {
        if (user == null) {
            return null;
        }
        int level = user.getLevelDetail().getLevel();
        boolean rank = false;
        if (user.hasRankInfo()) {
            int i = user.getRankInfo().getRank();
            if (i <= 10 && i != 0) {
                rank = true;
            }
        }
        if (level >= 90) {
            if (rank) {
                return "Lv90_rank.svga";
            } else {
                return "enter_anim_level_90.svga";
            }
        } else if (level >= 80) {
            if (rank) {
                return "Lv80_rank.svga";
            } else {
                return "enter_anim_level_80.svga";
            }
        } else if (level >= 60) {
            if (rank) {
                return "Lv60_rank.svga";
            } else{
                return "enter_anim_level_60.svga";
            }
        } else if (level >= 40) {
            if (rank) {
                return "Lv40_rank.svga";
            } else{
                return "enter_anim_level_40.svga";
            }
        } else if (level >= 20) {
            if (rank) {
                return "Lv20_rank.svga";
            } else{
                return "enter_anim_level_20.svga";
            }
        } else if (!TextUtils.isEmpty(user.getVipInfo().getVipType())) {
            return "enter_anim_level_vip.svga";
        } else if (!TextUtils.isEmpty(user.getSteed())) {
            return "enter_anim_only_steed.svga";
        } else {
            return null;
        }
    }

    // Starts the five-second like flush loop and, one minute later, the wish notice check.
    public void onResumeTimers() {
        AsyncTaskRunner.schedule(likeSendTask, 5 * 1000L);
        postDelayed(() -> showWishNoticeIfNeeded(), 60 * 1000L);
    }

    // Adds the wish tip message at most once per time window for each host, and only while the
    // view is attached and the wish entry is visible. The stored time is keyed by the host
    // subscription id.
    private void showWishNoticeIfNeeded() {
        if (!isAttachedToWindow()) {
            return;
        }
        if (getAuthorInfo() == null || TextUtils.isEmpty(getAuthorInfo().subscriptionId)) {
            return;
        }
        if (wishEnterView != null && wishEnterView.getVisibility() == VISIBLE) {
            long last = LocalPrefs.getLong("live_wish_show_notice_time"
                    + getAuthorInfo().subscriptionId, 0L);
            if (TimeWindowUtils.isInWindow(last)) {
                return;
            }
            msgRecyclerView.addMessage(new WishTipMessage());
            LocalPrefs.putLong("live_wish_show_notice_time" + getAuthorInfo().subscriptionId,
                    System.currentTimeMillis());
        }

    }

    // Double-tap likes counted toward the one-time follow prompt; countActiveFollow updates both
    // fields.
    private int activeFollowCount = 0;
    private boolean activeFollowTipShown = false;

    // Reads the live info from controllerAdapter on every call; nothing here is cached.
    private LiveInfoBean getLiveInfoBean() {
        return controllerAdapter.getLiveInfo();
    }

    private LiveInfoBean.Subscription getAuthorInfo() {
        return LiveInfoHelper.getSubscription(controllerAdapter.getLiveInfo());
    }

    private String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    // Returns the controller's login report ids. Callers add fields such as comment_context to the
    // returned object.
    private JSONObject getTopViewBottomMargin() {
        return controllerAdapter.buildLoginReportIds();
    }

    private String getPVERoomType() {
        return controllerAdapter.getPveRoomType();
    }

    // sendQuickGift allows this to be null; other callers put fields into it directly.
    private JSONObject getReportIds() {
        return controllerAdapter.buildReportIds();
    }

    // Returns the controller's room id, which updateRoomInfo passes to the cloud banner as its
    // first argument.
    private String getPortal() {
        return controllerAdapter.getRoomId();
    }

    private void showLiveUserInfo() {
        controllerAdapter.showLiveUserInfo();
    }

    private void reportClick(String pos, JSONObject ids, String type) {
        controllerAdapter.beylaClickReport(pos, ids, type);
    }

    // Second click report channel of the controller. Several events, such as likes and template
    // comments, send to both this channel and reportAction.
    private void reportClickAlt(String pos, JSONObject ids, String type) {
        controllerAdapter.beylaClickReportAlt(pos, ids, type);
    }

    private void reportAction(String type, String pos, JSONObject ids, String playType) {
        controllerAdapter.metisActionReport(type, pos, ids, playType);
    }

    private void follow(String pos) {
        controllerAdapter.follow(pos);
    }

    private boolean isLogined(String position, LoginContract.LoginCallback nextTask) {
        return controllerAdapter.isLogined(position, nextTask);
    }

    private void showWishDialog() {
        controllerAdapter.showWishDialog();
    }

    private void showGiftDialog() {
        controllerAdapter.showGiftDialog();
    }

    private void showEditComment() {
        controllerAdapter.showEditComment();
    }

    private void sendGiftByIm(LiveSku liveSku) {
        controllerAdapter.sendGiftByIm(liveSku);
    }

    protected void showRechargeDialog() {
        controllerAdapter.showRechargeDialog();
    }

    // Clears the more-menu red dot when the stored time is not today, then records the current
    // time, so it is not cleared again until the next day. The stored time starts at 0, so the
    // first open clears it.
    private void showSettingDialog() {
        if (!DateUtils.isToday(redPointMoreTime)) {
            findViewById(R.id.red_point_more).setVisibility(GONE);
            redPointMoreTime = System.currentTimeMillis();
            LocalPrefs.putLong("live_red_point_more_menu_room", redPointMoreTime);
        }
        controllerAdapter.showSettingDialog();
    }

    private void handleBackPressed() {
        controllerAdapter.handleBackPressed();
    }

    private void showMoreVideoDialog() {
        controllerAdapter.showMoreVideoDialog();
    }

    private void showBoardRankWindow() {
        controllerAdapter.showBoardRankWindow();
    }

    private void dealLink() {
        controllerAdapter.dealLink();
    }

    private void showFirstRechargeWindow(boolean fromAutoCheck) {
        controllerAdapter.showFirstRechargeWindow(fromAutoCheck);
    }

    private void showFollowDelay(long delayedTime, String title) {
        controllerAdapter.showFollowDelay(delayedTime, title);
    }

    private void showQuickGiftDialog(LiveSku sku) {
        controllerAdapter.showQuickGiftDialog(sku);
    }

    private void updateBaggage(String roomId, String streamId, String userId, BaggageItem baggageItem) {
        // Sends the baggage update through AsyncTaskRunner, passing 1 along with the item. The
        // completion callback does nothing with the exception it receives.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void callback(Exception exception) {

            }

            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.updateBaggageItem(roomId, streamId, userId, 1, baggageItem);
            }
        });
    }

    // Flushes both like batches every five seconds. Each positive counter is copied, zeroed and
    // sent to both report channels as like_num: the heart batch under bottom/like and the
    // double-tap batch under double_screen/like. The task reschedules itself only while
    // attachedToWindow is true.
    private final Runnable likeSendTask = new Runnable() {
        @Override
        public void run() {
            // 点赞点冒泡上报
            if (pendingBottomLikes > 0) {
                int ll = pendingBottomLikes;
                pendingBottomLikes = 0;
                String pos = getPVERoomType() + "bottom/like";
                JSONObject object = getReportIds();
                try {
                    object.put("like_num", ll + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reportClickAlt("bottom/like", object, "like");
                reportAction("like", pos, object, "like");
            }
            // 点赞动画上报
            if (pendingDoubleLikes > 0) {
                int ld = pendingDoubleLikes;
                pendingDoubleLikes = 0;
                JSONObject object = getReportIds();
                try {
                    object.put("like_num", ld + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String pos = getPVERoomType() + "double_screen/like";
                reportClickAlt("double_screen/like", object, "like");
                reportAction("like", pos, object, "like");
            }
            if (attachedToWindow) {
                AsyncTaskRunner.schedule(likeSendTask, 5 * 1000L);
            }
        }
    };

    // Writes the current user's rank from the notice's top lists into AppConfig. It checks total,
    // month, week and day in that order, uses the first list that contains the user, and sets the
    // rank to the index plus one. For example, a user absent from the total list and third in the
    // month list is stored as THIS_MONTH rank 3. When no list contains the user, nothing is
    // stored.
    private void updateRankInfo(RankChangeNotice notice) {
        boolean total = !notice.getTotalTopList().isEmpty();
        if (total) {
            total = notice.getTotalTopList().contains(AccountManager.getUserId());
        }
        boolean month = !notice.getMonthTopList().isEmpty();
        if (month) {
            month = notice.getMonthTopList().contains(AccountManager.getUserId());
        }
        boolean week = !notice.getWeekTopList().isEmpty();
        if (week) {
            week = notice.getWeekTopList().contains(AccountManager.getUserId());
        }
        boolean today = !notice.getDayTopList().isEmpty();
        if (today) {
            today = notice.getDayTopList().contains(AccountManager.getUserId());
        }
        RankInfo rankInfo = AppConfig.INSTANCE.getUserInfoHolder().rankInfo;
        if (total) {
            for (int i = 0; i < notice.getTotalTopList().size(); ++i) {
                String id = notice.getTotalTopList().get(i);
                Logger.debug("OnRankChangeNotice", id);
                if (id.equals(AccountManager.getUserId())) {
                    Logger.debug("RoomCoverView", "OnRankChangeNotice  " + i);
                    rankInfo =
                            rankInfo.toBuilder().setRankType(RankType.TOTAL).setRank(i + 1).build();
                    break;
                }
            }
            if (rankInfo != null) {
                AppConfig.INSTANCE.setRankInfo(rankInfo);
            }
        } else if (month) {
            for (int i = 0; i < notice.getMonthTopList().size(); ++i) {
                if (notice.getMonthTopList().get(i).equals(AccountManager.getUserId())) {
                    Logger.debug("RoomCoverView", "OnRankChangeNotice  " + i);
                    rankInfo = rankInfo.toBuilder().setRankType(RankType.THIS_MONTH).setRank(i + 1)
                            .build();
                    break;
                }
            }
            if (rankInfo != null) {
                AppConfig.INSTANCE.setRankInfo(rankInfo);
            }
        } else if (week) {
            for (int i = 0; i < notice.getWeekTopList().size(); ++i) {
                if (notice.getWeekTopList().get(i).equals(AccountManager.getUserId())) {
                    Logger.debug("RoomCoverView", "OnRankChangeNotice  " + i);
                    rankInfo = rankInfo.toBuilder().setRankType(RankType.THIS_WEEK).setRank(i + 1)
                            .build();
                    break;
                }
            }
            if (rankInfo != null) {
                AppConfig.INSTANCE.setRankInfo(rankInfo);
            }
        } else if (today) {
            for (int i = 0; i < notice.getDayTopList().size(); ++i) {
                if (notice.getDayTopList().get(i).equals(AccountManager.getUserId())) {
                    Logger.debug("RoomCoverView", "OnRankChangeNotice  " + i);
                    rankInfo = rankInfo.toBuilder().setRank(i + 1).setRankType(RankType.TODAY)
                            .build();
                    break;
                }
            }
            if (rankInfo != null) {
                AppConfig.INSTANCE.setRankInfo(rankInfo);
            }
        }

    }

    // Moves the bottom guideline to the given distance, in pixels, from the end of the layout.
    public void setGuidelineEnd(int end) {
        bottomGuideline.setGuidelineEnd(end);
    }

    private void refreshHeadInfo() {

        headInfoView.setAccount(getAuthorInfo());

    }

    // Posts the header refresh so callers on other threads can use it.
    public void refreshHeadInfoAsync() {
        post(() -> refreshHeadInfo());
    }

    public void setRedPackets(List<RedPacket> redPackets) {
        if (redPacketView != null) {

            redPacketView.updateRedPackets(redPackets);
        }
    }

    // Sets only the gift bar's bottom padding; the other three sides become 0.
    public void setBottomPadding(int bottomPadding) {

        presentShowView.setPadding(0, 0, 0, bottomPadding);
    }

    // Bottom edge of the gift bar relative to its parent, meaningful only after layout.
    public int getPrensentViewBottom() {
        return presentShowView.getBottom();
    }

    // Adds double-tap likes until the total reaches three, then schedules the follow prompt 10
    // seconds later and stops counting. For example, touches carrying 1, 1 and 2 likes reach 4 on
    // the third and trigger it.
    private void countActiveFollow(int count) {
        if (!activeFollowTipShown) {
            activeFollowCount += count;
            if (activeFollowCount >= 3) {
                activeFollowTipShown = true;
                showFollowDelay(10 * 1000L, ObjectStore.getContext().getString(R.string.live_active_follow_tip));
            }
        }
    }

    // Routes one message by its display styles. The style key comes from the push style when one
    // is given, otherwise from pos. If that key has no styles, pos is tried, and with no styles at
    // all the message is dropped. The room id is stamped on the message first, and the same
    // message object receives each valid style in turn.
    public void addMessage(@Nullable MsgStyle type, String pos, @Nullable LiveMessage message) {
        if (message == null) {
            return;
        }
        message.setPosition(getLiveInfoBean().roomId);
        String key = type != null ? type.getConfigKey() : pos;
        List<LiveMsgStyle> styles = LevelBadgeFactory.getStyles(key);
        if (styles == null || styles.isEmpty()) {
            styles = LevelBadgeFactory.getStyles(pos);
        }
        if (styles == null || styles.isEmpty()) {
            return;
        }
        for (LiveMsgStyle style : styles) {
            if (style.isValidPosition()) {
                message.setStyle(style);
                // Gifts shown in the list or full screen first pass resolveReward. An outdated
                // quantity skips only this style, and an accepted notice is stored for later
                // comparison.
                boolean isGift = message instanceof GiftMessage;
                if (isGift && (style.getPosition() == 2
                        || style.getPosition() == 5)) {
                    // 过滤掉已经消费掉的礼物
                    RewardNotice rewardNotice = resolveReward(message);
                    if (rewardNotice == null) {
                        continue;
                    }
                    String giftKey = rewardNotice.getGift().getId() + rewardNotice.getUser().getUid();
                    pendingRewards.put(giftKey, rewardNotice);
                }
                // 展示位置：1 礼物栏，2 消息列表，3 底部固定消息，4 点赞区域，5 全屏礼物
                switch (style.getPosition()) {
                    case 1:
                        presentShowView.handleEvent(message);
                        break;
                    case 2:
                        // Gifts are held two seconds for each gift and sender, and a newer update
                        // in that time replaces the runnable. A streak at 0, 0.5 and 1.2 seconds
                        // adds one list entry, the last update, at 3.2 seconds. A detached view
                        // adds nothing.
                        if (isGift) {
                            RewardNotice rewardNotice = ((GiftMessage) message).getNotice();
                            String giftKey = rewardNotice.getGift().getId() + rewardNotice.getUser().getUid();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAttachedToWindow()) {
                                        return;
                                    }
                                    if (pendingRunnables.get(giftKey) != this) {
                                        // 有更新的礼物任务
                                        return;
                                    }
                                    pendingRunnables.remove(giftKey);
                                    pendingRewards.remove(giftKey);
                                    msgRecyclerView.addMessage(message);
                                }
                            };
                            pendingRunnables.put(giftKey, runnable);
                            postDelayed(runnable, 2000L);
                        } else {
                            msgRecyclerView.addMessage(message);
                        }
                        break;
                    case 3:
                        fixedBottomMsg.showMsg(message, false);
                        break;
                    case 4:
                        heartLayout.onMessage(message);
                        break;
                    case 5:
                        fullScreenGiftView.handleEvent(message);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Shows or hides the whole hideable container; takes a View visibility constant.
    public void setCoverVisibleStatus(int visibleStatus) {
        hideContainer.setVisibility(visibleStatus);
    }

    // Applies the visibility to each view gathered by collectTopViews.
    public void setTopCoverVisibleStatus(int visibleStatus) {
        for (View coverView : topCoverViews) {
            coverView.setVisibility(visibleStatus);
        }
    }

    @Override
    public void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle msgStyle) {
        // Each comment becomes its own posted addMessage call, so they reach the main thread in
        // arrival order. Each is routed by the push style, with comment as the fallback key.
        for (LiveCommentMsg comment : comments) {
            CommentMessage message = new CommentMessage(comment.getUser(), comment.getContent());
            Logger.debug("onCommentReceived ", comment.getUser().getNickName()+"  vip "+comment.getUser().hasVipInfo());
            post(() -> addMessage(msgStyle, "comment", message));
        }
    }

    @Override
    public void onError(NoticeType type, IMError error) {

    }

    @Override
    public void onInformReceived(InformNews news, MsgStyle msgStyle) {
        post(() -> showInform(news, msgStyle));
    }

    // Maps the inform type to a message class and a style key. Follow and share use the my_ keys
    // when the user is the current one. First likes are added only for users LiveSdk accepts as
    // valid. Other inform types are dropped.
    private void showInform(InformNews news, MsgStyle msgStyle) {
        switch (news.getInformType()) {
            case INFORM_TYPE_LIVE:
                addMessage(msgStyle, "join_ms",
                        new LiveMilestoneMessage(news.getUser(), news.getContent()));
                break;
            case INFORM_TYPE_FOLLOW:
                FollowMessage followMessage = new FollowMessage(news.getUser(), news.getContent());
                addMessage(msgStyle,
                        isSelf(news.getUser()) ? "my_follow" : "follow",
                        followMessage);
                break;
            case INFORM_TYPE_SHARE:
                ShareMessage shareMessage =
                        new ShareMessage(news.getUser(), news.getContent());
                addMessage(msgStyle, isSelf(news.getUser()) ? "my_share"
                                : "share",
                        shareMessage);
                break;
            case INFORM_TYPE_LIKE_LIVE:
                if (LiveSdk.isValidUser(news.getUser())) {
                    addMessage(msgStyle, "first_like",
                            new FirstLikeMessage(news.getUser(), news.getContent()));
                }
                break;
            case INFORM_TYPE_MILESTONE:
                addMessage(msgStyle, "like_ms",
                        new LikeMilestoneMessage(news.getUser(), news.getContent()));
                break;
        }
    }

    // self is computed before posting. The message post is queued ahead of the guide, leaderboard
    // and wish updates, so both run on the main thread in that order. The gift message flag is
    // true for stream type 4.
    @Override
    public void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle msgStyle) {
        GiftMessage giftMessage = new GiftMessage(rewardNotice,
                getLiveInfoBean().extraProperties != null
                        && (getLiveInfoBean().extraProperties.streamType == 4));
        boolean self = isSelf(rewardNotice.getUser());
        post(() -> addMessage(msgStyle, self ? "my_gift" : "gift", giftMessage));
        post(() -> handleGiftReward(self, rewardNotice));
    }

    private void handleGiftReward(boolean self, RewardNotice rewardNotice) {
        maybeShowGiftGuide(self);
        maybeShowCloseTip(self);
        LeaderBoardManager.getInstance().update(rewardNotice);
        WishManager.INSTANCE.getRepository().recordReward(getAuthorInfo().subscriptionId, rewardNotice);
    }

    // Compares the user's uid with LiveSdk.getToken(), and a null user is never self. The rank and
    // turntable code compare with AccountManager.getUserId() instead.
    private boolean isSelf(User user) {
        return user != null && TextUtils.equals(user.getUid(), LiveSdk.getToken());
    }

    // The first gift from someone else adds the send-gift guide and reports its display; later
    // gifts and the user's own gifts do nothing.
    private void maybeShowGiftGuide(boolean self) {
        if (self || giftGuideShown) {
            return;
        }
        giftGuideShown = true;
        msgRecyclerView.addMessage(new GiftGuideMessage());
        reportClick("comment_area/send_gift_guide", getReportIds(), null);
    }

    // The first gift the user sends shows the close tip through the follow-delay prompt, with no
    // delay.
    private void maybeShowCloseTip(boolean self) {
        if (!self || closeTipShown) {
            return;
        }
        closeTipShown = true;
        showFollowDelay(0, ObjectStore.getContext().getString(R.string.live_stream_close_tip_2));
    }

    // Receives notice text from the rank notice view and does nothing with it.
    private static void onNoticeShown(String text) {
    }
}
