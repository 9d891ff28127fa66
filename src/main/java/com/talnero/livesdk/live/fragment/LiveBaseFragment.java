/*
 * Abstract base for a live-room screen fragment. It reads its room from an activity-shared
 * LiveInfoViewModel at the position passed in its arguments. It runs the lifecycle work: the IM
 * channel connection and its callbacks, local broadcast receivers, the treasure timer, a periodic
 * watch report and back handling. It also hosts the popups for gifts, bag items, recharge,
 * treasure, user cards, lucky bags and the live-over view. Nearly every user action ends in
 * beylaClickReport, beylaShowReport or metisActionReport, which add the room-type prefix, portal,
 * page item and A/B policy taken from the model. Network calls run on AsyncTaskRunner and post UI
 * work back through mainHandler, and subclasses supply the view, session id, report ids and the
 * load state.
 */
package com.talnero.livesdk.live.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LiveTracker;
import com.lenovo.anyshare.AdminRoleHelper;
import com.lenovo.anyshare.BaseShareHandler;
import com.lenovo.anyshare.BaggageListener;
import com.lenovo.anyshare.BaggageManager;
import com.lenovo.anyshare.ChannelChangeCallback;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ConnectivityListener;
import com.lenovo.anyshare.ConnectivityReceiver;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.DialogListener;
import com.lenovo.anyshare.EventBus;
import com.lenovo.anyshare.FloatWindowManager;
import com.lenovo.anyshare.GiftActionListener;
import com.lenovo.anyshare.GiftSendCallback;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.LevelDetailListener;
import com.lenovo.anyshare.LiveActionListener;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LogEvent;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.OrderPurchase;
import com.lenovo.anyshare.BillingResult;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.RedPacketItemClickListener;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.ShareDialogHelper;
import com.lenovo.anyshare.ShareParams;
import com.lenovo.anyshare.StatReporter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.TimeWindowUtils;
import com.lenovo.anyshare.TreasureBoxInfo;
import com.lenovo.anyshare.TreasureManager;
import com.lenovo.anyshare.AvatarListener;
import com.lenovo.anyshare.BlockFilter;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RewardRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.SendRedPacketReq;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserDetailRsp;
import com.privoro.liveapi.LiveInfoBean;
import com.privoro.liveapi.LiveInfoBean.Subscription;
import com.star.live.R;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.admin.ManagerDialog;
import com.talnero.livesdk.family.ui.activity.FamilyHomeActivity;
import com.talnero.livesdk.live.charge.BillingManager;
import com.talnero.livesdk.live.charge.InterceptPayDialog;
import com.talnero.livesdk.live.charge.ReChargeWindow;
import com.talnero.livesdk.live.charge.RechargeHelpWindow;
import com.talnero.livesdk.live.livefinish.LiveCloseView;
import com.talnero.livesdk.live.medal.ui.dialog.MedalObtainedDialog;
import com.talnero.livesdk.live.personinfo.UserInfoDialog;
import com.talnero.livesdk.live.personinfo.avatar.AvatarFrameEditDialog;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.present.impl.GiftSendFailCode;
import com.talnero.livesdk.live.redpacket.receive.ReceiveRedPacketWindow;
import com.talnero.livesdk.live.redpacket.send.SendRedPacketWindow;
import com.talnero.livesdk.live.remind.RewardsRemindDialog;
import com.talnero.livesdk.live.treasure.TreasureWindow;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.msg.AudienceStatus;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.fragment.LivePersonalHomepageFragment;
import com.talnero.livesdk.remote.data.AvatarItem;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.remote.data.GrantCoinsRsp;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.RedPacketConfig;
import com.talnero.livesdk.widget.CommentInputView;
import com.talnero.livesdk.widget.dialog.PayStateDialog;
import com.talnero.net.rmframework.client.MobileClientException;

import im.IMError;
import im.SessionEmptyException;
import im.chat.SessionItem;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements LiveActionListener so the do* entry points (recharge, send gift, share, follow) reach
 * the same dialogs a tap would open. Implements ConnectivityListener so the ConnectivityReceiver
 * built in registerBroadCast can call back into this fragment.
 */
@SuppressLint({"ModuleApiLint", "SourceCodeLengthLint"})
public abstract class LiveBaseFragment extends BaseFragment implements LiveActionListener,
        ConnectivityListener {

    private static final String TAG = "LiveBaseFragment";
    // Volatile because IM callbacks read it off the main thread. Nothing in this class assigns it.
    // It is attached in establishChannelIfNeeded, detached in finishSession, marked invalid in
    // onChannelLose and compared by identity with LiveSessionManager's current session before any
    // channel work.
    public volatile Session mSession;

    // Read by the live-over view, shareLive, startWindowPlay, setRoomTop and bag-item sends, while
    // most other paths read mInfoBean directly.
    public abstract LiveInfoBean getLiveInfoBean();

    // Filled by parseData from the shared list at positionInList. It stays null when the list is
    // missing or shorter than the position, and paths such as generatePlayParam, reportEvent and
    // showUserInfoDialog dereference it without a check, so they expect parseData to have found a
    // bean.
    public LiveInfoBean mInfoBean;
    public TreasureWindow treasureWindow;
    // Cloud value live_privilege_jump_h5, opened in a half web view when the gift window's
    // privilege entry is tapped.
    public String privilegeJumpUrl;
    public PresentWindow mPresentDialog;
    public UserInfoDialog userInfoDialog;
    protected ReceiveRedPacketWindow receiveRedPacketWindow; //红包接收页

    protected CommentInputView commentInputView;
    // Cloud flag live_recharge_switch, default true. When false, showComingSoon shows a toast and
    // blocks the recharge dialog. If initCloudConfig throws before reading it, the field keeps its
    // Java default of false and recharge stays blocked.
    private boolean rechargeSwitch;
    // Cloud value live_close_method, default 0. onBackPressed treats 0 as "finish, opening the SDK
    // home first for deep-link entries, and report exit", and any other value as "finish and route
    // to the main home screen".
    private int exitType;
    // Recommended rooms published by the getRecommendInfo callback and shown in the live-over
    // view. They are null until the first fetch completes and blocked anchors are already removed.
    public List<LiveInfoBean> liveRooms;
    protected LiveCloseView liveCloseView;
    public List<LiveInfoBean.Subscription> liveSubs;
    protected SendRedPacketWindow sendRedPacketWindow;
    // Reset to false on every full recharge dialog and never set true in this class. The intercept
    // dialog reads it to choose between buying the first-recharge SKU and reopening the recharge
    // dialog, and reports it as trigger 0 (true) or 1 (false).
    protected boolean isFirstCancelA;
    private boolean isLandScape;
    protected AvatarFrameEditDialog avatarFrameEditDialog;
    // Set true in onCreate and false in onDestroyView. intervalWatchReportRunnable reschedules
    // itself only while it is true, so the chain ends one run after the view is gone.
    protected boolean continueMonitor;
    // Copied from model.isLoadingMore() in parseData. When true, closing paths open the SDK home
    // before finishing, and gotoNewLive passes it on when opening another room.
    protected boolean isFromDeepLink;
    // One-shot gate: the first onResume does the full setup and clears it, and later resumes take
    // the reconnect path instead.
    protected boolean firstVisit;

    // Starts as model.getCursor() and is replaced by model.getTitle(position) in firstShow when
    // that is non-null. generatePlayParam reports it as play_trigger only when it is not empty.
    private String playTrigger;
    // Volatile because follow and unFollow set it on the main thread and clear it from background
    // tasks. It allows only one follow or unfollow at a time, and every early exit after it is set
    // clears it again.
    protected volatile boolean isRequest;

    // Starts at -1 and this class never changes it. It only reads it: establishChannelIfNeeded and
    // onChannelConnect skip updateView(3) when it is 4, and disappearFloatDialog dismisses only
    // when it is 3.
    protected int loadState = -1;

    // Taken from model.getDescription(position) in firstShow. generatePlayParam reports it as
    // pve_cur when it is non-null.
    private String nowPveCur;

    // Argument "position"; Bundle.getInt yields 0 when the key is absent. It indexes the shared
    // room list in parseData and getABTest.
    private int positionInList;
    // Activity-scoped, so every live fragment in the same activity shares one list, cursor and
    // latest bean. It is set only when arguments exist, and getPortal, getABTest and firstShow use
    // it without a null check.
    private LiveInfoViewModel model;

    // Fragment-scoped model that holds this room's red packets. parseData observes it, initIMData
    // loads it and checkAndShowRemindDialog reads it.
    private SingleFragmentViewModel singleFragmentViewModel;
    // Created on the first failed payment that qualifies and then reused, with its prefix, item
    // and SKU refreshed before each show.
    private PayStateDialog mPayStateDialog;

    // The product the user last tapped to buy in the recharge window. rechargeFailure shows the
    // pay-state dialog only when it is non-null.
    private PaymentInfo mCurrSkuWrapper;


    // Runs on every resume after the first. It does nothing while the IM channel is disconnected.
    // With no current SDK user it finishes the activity before attaching anything. Otherwise it
    // moves the view to state 3 unless it is already 4 and hands mSession to LiveSessionManager.
    protected void establishChannelIfNeeded() {
        if (!ChannelManager.instance.isConnected()) {
            return;
        }
        if (LiveSdk.getCurrentUser() == null) {
            finish();
            return;
        }
        if (loadState != 4) {
            updateView(3);
        }
        LiveSessionManager.getInstance().attach(mSession);
    }

    // Recomputed from mInfoBean on every call and may be null, which is why callers check it
    // before reading subscriptionId.
    protected Subscription getAuthorInfo() {
        return LiveInfoHelper.getSubscription(mInfoBean);
    }

    protected Subscription getOtherAuthorInfo(LiveInfoBean liveInfoBean) {
        return LiveInfoHelper.getSubscription(liveInfoBean);

    }

    // Called only from parseData, after the bean has passed the room id and stream id check.
    protected void initFollowStatus() {
        LiveInfoHelper.updateSubscriptionState(mInfoBean);
    }

    // Returns true when recharge is switched off by config, and the caller must then stop. The
    // toast is posted through mainHandler so this can run from any thread, which needs onCreate to
    // have created the handler already.
    protected boolean showComingSoon() {
        if (!rechargeSwitch) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(getString(R.string.live_coming_soon), Toast.LENGTH_SHORT);
                }
            });
            return true;
        }
        return false;
    }

    // Passes every attached child fragment to PresentWindow.attachTo together with the same gift,
    // bag, dialog and dismiss listeners that showGiftDialog sets, so a present window attached by
    // the fragment manager rather than created by showGiftDialog reports back here too.
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        PresentWindow.attachTo(this, childFragment, onGiftSendListener, mOnBaggageItemSendListener
                , mOnPresentDialogListener, mOnPresentDismissListener);
    }

    // The order matters. Orientation is read first so later reports see it. parseData sets the
    // model and bean before initCloudConfig and mainHandler are needed. parseData may already have
    // called finish(), but the rest of onCreate still runs.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLandscape();
        firstVisit = true;
        continueMonitor = true;
        parseData();
        initCloudConfig();
        mainHandler = new Handler(Looper.getMainLooper());
        // Starts the watch-report chain. The first report goes out 60000 ms after creation and
        // each run schedules the next while continueMonitor holds.
        AsyncTaskRunner.schedule(intervalWatchReportRunnable, 60000L);
        LiveSdk.releaseResources();
        // Gift preloading and tracking need the author's subscription id, so both are skipped when
        // parseData found no valid bean.
        if (getAuthorInfo() != null && getAuthorInfo().subscriptionId != null) {
            GiftManager.getInstance().preloadGiftList(getAuthorInfo().subscriptionId);
            LiveTracker.getInstance().track(getAuthorInfo().subscriptionId);
        }
    }

    // Picks this fragment's room from the shared list. Example: with five rooms and position 2,
    // mInfoBean is the third entry. It must have roomId > 0 and a non-empty streamId. Otherwise an
    // error toast is shown, the activity finishes and the method returns before the cursor and
    // red-packet wiring. If the list is null or too short, mInfoBean stays null but the rest still
    // runs.
    protected void parseData() {
        if (getArguments() != null) {
            positionInList = getArguments().getInt("position");
            // Scoped to the activity so sibling fragments in a pager read and update the same
            // list.
            model = new ViewModelProvider(requireActivity()).get(LiveInfoViewModel.class);

            List<LiveInfoBean> value = model.getListLiveData().getValue();
            model.setPosition(positionInList);
            if (value != null && value.size() > positionInList) {
                mInfoBean = value.get(positionInList);
                if (mInfoBean != null && mInfoBean.roomId > 0 && !TextUtils.isEmpty(mInfoBean.streamId)) {
                    initFollowStatus();
                } else {
                    ToastUtils.show(getResources().getString(R.string.comm_error), Toast.LENGTH_SHORT);
                    finish();
                    return;
                }
            }
            playTrigger = model.getCursor();
            isFromDeepLink = model.isLoadingMore();
            singleFragmentViewModel = new ViewModelProvider(this).get(SingleFragmentViewModel.class);
            // The observer is tied to this fragment's lifecycle, so updateRedPacketList receives
            // every red-packet list the fragment model publishes while the fragment is started.
            getSingleFragmentViewModel().getRedPackets().observe(this, this::updateRedPacketList);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registers on the BillingManager singleton, and onDestroy clears it. The branches differ:
        // billing errors and user cancels report a result and may show the pay-state dialog, a DB
        // insert failure shows the intercept dialog without reporting, and consume failures only
        // show a toast.
        BillingManager.instance.setPurchaseListener(new BillingManager.PurchaseListener() {
            @Override
            public void onBillingError(BillingResult error) {
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
                rechargeFailure(error);
            }

            @Override
            public void onInsertDbFail(OrderPurchase purchase) {
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
                rechargeFailure();
            }

            @Override
            public void onConsumeFail(BillingResult error, OrderPurchase purchase) {
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
            }

            @Override
            public void onConsumeFailed(OrderPurchase purchase) {
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
            }

            @Override
            public void onUserCancel(BillingResult error) {
                ToastUtils.show(getString(R.string.common_operate_cancel), Toast.LENGTH_SHORT);
                rechargeFailure(error);
            }

            @Override
            public void onRechargeSuccess(GrantCoinsRsp grantCoinsRsp, OrderPurchase purchase) {
                // The success toast is shown only when the coins were granted to the current SDK
                // user and the fragment is still added. The result is reported with code "200" and
                // the transaction id in every case.
                if (grantCoinsRsp.getUserId().equals(LiveSdk.getToken()) && !isFinishing()) {
                    ToastUtils.show(getString(R.string.live_recharge_success), Toast.LENGTH_SHORT);
                }
                reportTopupResult("200", null, grantCoinsRsp.getTransactionId());
                // reportOnce suggests a first-time-only attribution event. Each success still goes
                // through it.
                StatsReporter.reportOnce(getContext(), "af_live_topup");
            }
        });
    }

    // Reports the billing result code and debug message first, even when the fragment is detached,
    // then decides whether to show the pay-state dialog. That dialog needs pay type 2 support, a
    // matching code and a product recorded by onPurchase.
    private void rechargeFailure(BillingResult error) {
        reportTopupResult(String.valueOf(error.getResponseCode()), error.getDebugMessage(), null);
        if (getContext() == null || isFinishing()) {
            return;
        }
        // Comma- or space-separated code list from config, default "100".
        String config = LiveConfig.getString(getContext(), "live_show_payer_max_code_list", "100");
        Logger.debug("codeList", config);
        // A substring test on the raw string. With the default "100", a response code of 100
        // matches, and so does any code whose digits appear inside the string, such as 10 or 0.
        boolean enableShowPayState = config.contains(String.valueOf(error.getResponseCode()));
        if (PayTypeManager.supportsPayType2() && enableShowPayState && mCurrSkuWrapper != null) {
            showPayStateDialog();
        }
    }


    // Used when the purchase could not be stored. It only opens the intercept dialog, which offers
    // to retry, and reports nothing here.
    private void rechargeFailure() {
        if (getContext() == null || isFinishing()) {
            return;
        }

        showInterceptDialog();
    }

    // The first resume does the one-time setup: back handling, the treasure timer, the
    // first-recharge state, both receivers, firstShow and the IM channel. Later resumes re-attach
    // the session and reload details when it was invalidated.
    @Override
    public void onResume() {
        super.onResume();
        if (firstVisit) {
            firstVisit = false;
            if (getActivity() != null) {
                // Added without a lifecycle owner, so it stays registered with the activity, and
                // onDestroyView disables it explicitly.
                getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
                TreasureManager.getInstance().addListener(liveTreasureCallback);
                TreasureManager.getInstance().start();
                FirstRechargeManager.Companion.getInstance().refreshState();
                registerBroadCast();
                registerReportResultBroadCast();
                // If firstShow throws, the activity is closed, but the channel connect and
                // callback below still run in this same call.
                try {
                    firstShow();
                } catch (Exception e) {
                    e.printStackTrace();
                    finishActivity();
                }
                // The callback is added right after connect. finishSession removes it on view
                // destruction, so channel events stop reaching this fragment.
                ChannelManager.instance.connect();
                ChannelManager.instance.addCallback(channelChangeCallback);
            }
        } else {
            establishChannelIfNeeded();
            onRestart();
        }
    }

    // Lets per-position title and description from the model override the trigger and page path,
    // and leaves each value unchanged when the model has none.
    protected void firstShow() {
        if (model.getTitle(positionInList) != null) {
            playTrigger = model.getTitle(positionInList);
        }
        if (model.getDescription(positionInList) != null) {
            nowPveCur = model.getDescription(positionInList);
        }
    }

    // The session exists but was marked invalid, for example by onChannelLose, so the room details
    // are fetched again. With no session, nothing reloads.
    protected void onRestart() {
        boolean needLoadVideo = mSession != null && !mSession.isValid();
        if (needLoadVideo) {
            getInfoBeanDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Teardown in order: stop back handling and the watch chain, then drop every pending
    // mainHandler post (the recommendation refresh, delayed dismissals, delayed comment input,
    // posted toasts). After that, unregister both receivers and detach the IM session and channel
    // callback.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onBackPressedCallback.setEnabled(false);
        continueMonitor = false;
        mainHandler.removeCallbacksAndMessages(null);
        unregisterReportResultBroadCast();
        if (connectivityReceiver != null && getContext() != null) {
            connectivityReceiver.removeListener(this);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(connectivityReceiver);
        }
        finishSession();
    }


    // The purchase listener is cleared here rather than in onDestroyView. The shared
    // TreasureManager is stopped only when removing this fragment's listener succeeded.
    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.instance.clearPurchaseListener();
        if (TreasureManager.getInstance().removeListener(liveTreasureCallback)) {
            TreasureManager.getInstance().stop();
        }
    }

    // This class only ever passes 3, from the channel-connect paths.
    protected abstract void updateView(int appState);

    // Called with false from showRechargeDialog when the user still qualifies for first recharge.
    protected abstract void showFirstRechargeWindow(boolean selection);

    // Called with 0 whenever the gift dialog is dismissed.
    protected abstract void changePresentMode(int mode);

    public abstract void finishActivity();

    public abstract void showEditComment();

    protected abstract void hideEditComment();


    // Must return a URL string; generatePlayParam parses its host and copies it to the "url" key.
    protected abstract String getLiveUrl();

    // The container into which showLiveCloseView adds the full-size live-over view.
    public abstract ViewGroup getRootView();

    // Idempotent: once a receiver exists, later calls return at once. The receiver listens for the
    // connectivity action and the app's own broadcast action through LocalBroadcastManager, and
    // reports back through this fragment's ConnectivityListener methods.
    @Override
    public void registerBroadCast() {
        if (connectivityReceiver != null) {
            return;
        }
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.setListener(this);
        IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction("com.talnero.live.BROADCAST");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(connectivityReceiver, mFilter);
        }
    }

    // Listens for report results sent by other screens. A matching anchor id closes this room, and
    // isReporting false stops it from re-broadcasting. It needs an activity and skips registration
    // when a receiver already exists.
    private void registerReportResultBroadCast() {
        if (getActivity() == null) {
            return;
        }
        if (mReportResultBroadcastReceiver != null) {
            return;
        }
        mReportResultBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                reportFeedBackCloseCurrentLiving(intent.getStringExtra("extra_user_id"), false);
            }
        };
        IntentFilter mFilter = new IntentFilter("INTENT_FILTER_REPORT_RESULT");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mReportResultBroadcastReceiver, mFilter);
    }

    // Clears the field after unregistering, so registerReportResultBroadCast can register a fresh
    // receiver later.
    private void unregisterReportResultBroadCast() {
        if (getActivity() == null) {
            return;
        }
        if (mReportResultBroadcastReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mReportResultBroadcastReceiver);
        mReportResultBroadcastReceiver = null;
    }

    // Shows the status bar over the content. API 21 and above get a transparent status bar colour
    // and 19–20 get the translucent flag. The layout flags then let the content draw underneath
    // while the bar stays visible.
    public void onShow() {
        if (getActivity() == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void onHide() {
        if (getActivity() == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 表示屏幕会自动隐藏状态栏和导航栏！状态栏和导航栏与页面内容分隔开后，我们就可以在一个独立的空间让用户去操作了！不再会误操作到内容区域了`
            int uiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 状态栏和导航栏自动消失
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 拓展view绘制到全屏
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  // 使布局绘制在导航栏的位置（确保控件不会因为导航栏的隐藏而移动位置）
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE         // 使布局绘制在状态栏的位置（确保控件不会因为状态栏的隐藏而移动位置）
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // 隐藏虚拟导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;    // 隐藏状态栏
            getActivity().getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(options);
        }
    }


    // Factory hook so a subclass can supply its own present window for the given anchor id.
    protected PresentWindow createPresentWindow(String anchorId) {
        return PresentWindow.newInstance(anchorId);
    }

    public void gotoNewLive(LiveInfoBean bean) {
        gotoNewLive(bean, null);
    }

    // The deep-link flag is passed through, so a room opened from here also returns to the SDK
    // home when closed.
    public void gotoNewLive(LiveInfoBean bean, String trigger) {
        LiveBundleFinder.openLiveRoom(getContext(), bean, isFromDeepLink, trigger);
    }

    // One try block for every cloud value, so an exception part way leaves the later fields at
    // their defaults. redPacketConfig stays null unless live_packet_config holds JSON, and without
    // it showSendPacketWindow does nothing.
    protected void initCloudConfig() {
        try {
            privilegeJumpUrl = LiveConfig.getString(getContext(), "live_privilege_jump_h5");
            rechargeSwitch = LiveConfig.getBoolean(getContext(), "live_recharge_switch", true);
            exitType = LiveConfig.getInt(getContext(), "live_close_method", 0);
            String packetString = LiveConfig.getString(getContext(), "live_packet_config");
            if (!TextUtils.isEmpty(packetString)) {
                redPacketConfig = new Gson().fromJson(packetString, RedPacketConfig.class);
            }
        } catch (Exception ig) {

        }
    }

    // The first call builds the view, wires its listeners and sends the show report once. Later
    // calls remove it and add it back, so it returns to the top of the root view with the current
    // recommendation lists. The subscription is set from getLiveInfoBean only when the view is
    // first built.
    public void showLiveCloseView() {
        if (getContext() == null) {
            return;
        }
        if (liveCloseView == null) {
            liveCloseView = new LiveCloseView(getContext());
            liveCloseView.setmSubscription(getLiveInfoBean());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            liveCloseView.setLayoutParams(params);
            liveCloseView.setOnCloseListener(new LiveCloseView.CloseListener() {
                @Override
                public void onHeadClicked() {
                    beylaClickReport("live_over/x", buildReportIDs(), "avatar");
                }

                @Override
                public void onCloseClicked() {
                    if (isFromDeepLink()) {
                        LiveSdk.openHome(requireActivity());
                    }
                    finishActivity();
                    beylaClickReport("live_over/x", buildReportIDs(), "close");
                }

                @Override
                public void onLiveClicked(LiveInfoBean info, int position, String cursor) {
                    // The recommended bean's portal is rewritten before navigation. Example: the
                    // fourth card, position 3, becomes "live_over_more_live/3".
                    info.portal = "live_over_more_live/" + position;
                    gotoNewLive(info, cursor);
                    JSONObject reportObj = new JSONObject();
                    try {
                        reportObj.put("from_room_id", getLiveInfoBean().roomId);
                        reportObj.put("from_stream_id", getLiveInfoBean().streamId);
                        reportObj.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        reportObj.put("from_stream_sid", getSessionId());
                        reportObj.put("room_id", info.roomId);
                        reportObj.put("stream_id", info.streamId);
                        reportObj.put("subscription_id", getOtherAuthorInfo(info) == null ? null : getOtherAuthorInfo(info).subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaClickReport("live_over_more_live/" + position, reportObj, "detail", cursor);
                }

                @Override
                public void onSubFollowClicked(Subscription bean, int position) {
                    // follow passes its path straight to the login flow as login_pve, so the
                    // room-type prefix is added here. The beyla and metis helpers add it
                    // themselves, so their paths are given without it.
                    follow(getPVERoomType() + "live_over_more_subscription/" + position, bean, new DialogListener() {
                        @Override
                        public void onShow() {
                            // Runs once the follow request succeeds, so the close view can show
                            // the new follow state.
                            liveCloseView.updateFollowState();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    JSONObject reportObj = new JSONObject();
                    try {
                        reportObj.put("from_room_id", getLiveInfoBean().roomId);
                        reportObj.put("from_stream_id", getLiveInfoBean().streamId);
                        reportObj.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        reportObj.put("from_stream_sid", getSessionId());
                        reportObj.put("subscription_id", bean == null ? null : bean.subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String followPop = "live_over_more_subscription/" + position;
                    beylaClickReport(followPop, reportObj, "unfollow");
                    metisActionReport("follow", followPop, reportObj, "follow");
                }

                @Override
                public void onSubHeadClicked(Subscription bean, int position) {
                    JSONObject reportObj = new JSONObject();
                    try {
                        reportObj.put("from_room_id", getLiveInfoBean().roomId);
                        reportObj.put("from_stream_id", getLiveInfoBean().streamId);
                        reportObj.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        reportObj.put("from_stream_sid", getSessionId());
                        reportObj.put("subscription_id", bean == null ? null : bean.subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaClickReport("live_over_more_subscription/" + position, reportObj, "avatar");
                }

                @Override
                public void onFollowClicked() {
                    follow(getPVERoomType() + "live_over/x", getAuthorInfo(), new DialogListener() {
                        @Override
                        public void onShow() {
                            liveCloseView.updateFollowState();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    beylaClickReport("live_over/x", buildReportIDs(), "unfollow");
                    metisActionReport("follow", "live_over/x", buildReportIDs(), "follow");

                }

                @Override
                public void onLiveShown(LiveInfoBean bean, int position) {
                    JSONObject reportObj = new JSONObject();
                    try {
                        reportObj.put("from_room_id", getLiveInfoBean().roomId);
                        reportObj.put("from_stream_id", getLiveInfoBean().streamId);
                        reportObj.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        reportObj.put("from_stream_sid", getSessionId());
                        reportObj.put("room_id", bean.roomId);
                        reportObj.put("stream_id", bean.streamId);
                        reportObj.put("subscription_id", getOtherAuthorInfo(bean) == null ? null : getOtherAuthorInfo(bean).subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaShowReport("live_over_more_live/" + position, reportObj, null);
                }

                @Override
                public void onSubShown(Subscription bean, int position) {
                    JSONObject reportObj = new JSONObject();
                    try {
                        reportObj.put("from_room_id", getLiveInfoBean().roomId);
                        reportObj.put("from_stream_id", getLiveInfoBean().streamId);
                        reportObj.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        reportObj.put("from_stream_sid", getSessionId());
                        reportObj.put("subscription_id", bean == null ? null : bean.subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaShowReport("live_over_more_subscription/" + position, reportObj, null);
                }
            });
            beylaShowReport("live_over/x", buildReportIDs(), null);
        } else {
            // Removed before re-adding, because adding a view that already has a parent throws.
            getRootView().removeView(liveCloseView);
        }
        liveCloseView.setData(liveRooms, liveSubs);
        getRootView().addView(liveCloseView);
    }

    // The click is reported before the author and context checks, so it is counted even when
    // nothing opens. The window is created once and reused, and its show reports are sent only
    // when safeShow succeeds.
    public void showGiftDialog() {
        beylaClickReport("bottom/gift", buildLoginReportIDs(), "gift");
        if (getAuthorInfo() == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (mPresentDialog == null) {
            mPresentDialog = createPresentWindow(getAuthorInfo().subscriptionId);
            mPresentDialog.setListeners(onGiftSendListener, mOnBaggageItemSendListener, mOnPresentDialogListener);
            mPresentDialog.setOnDismissListener(mOnPresentDismissListener);
        }
        if (!mPresentDialog.safeShow(getChildFragmentManager(), getClass().getSimpleName())) {
            return;
        }
        beylaShowReport("gift/x", buildReportIDs(), null);
        // Anonymous users also get a login-prompt show event, since the gift window asks them to
        // sign in before sending.
        if (!AccountManager.isLoggedIn()) {
            beylaShowReport("gift/login", buildLoginReportIDs(), null);
        }
    }

    public void showRechargeDialog() {
        // The default entry takes first recharge into account, so qualifying users see the
        // first-recharge window instead.
        showRechargeDialog(true);
    }

    private InterceptPayDialog interceptPayDialog;

    // The coming-soon gate runs before everything else. When first recharge counts and the user
    // qualifies, the subclass window opens instead. Otherwise a new ReChargeWindow is built on
    // every call, and isFirstCancelA is reset so a later intercept dialog offers the general
    // recharge dialog.
    protected void showRechargeDialog(boolean takeFirstRechargeIntoAccount) {
        if (showComingSoon()) {
            return;
        }
        if (takeFirstRechargeIntoAccount && FirstRechargeManager.Companion.getInstance().isFirstRecharge()) {
            showFirstRechargeWindow(false);
            return;
        }
        isFirstCancelA = false;
        ReChargeWindow window = new ReChargeWindow();
        window.setHelpListener(new ReChargeWindow.RechargeListener() {

            @Override
            public void onHelpOpening() {
                // Opening and closing help report the same click, and closing also sends the
                // feedback show event.
                beylaClickReport("topup/feedback", buildReportIDs(), "other");
            }

            @Override
            public void onHelpClosed() {
                beylaClickReport("topup/feedback", buildReportIDs(), "other");
                beylaShowReport("feedback/x", buildReportIDs(), null);
            }

            @Override
            public void onProductSelected(PaymentInfo info, int position) {
                JSONObject reportObj = buildReportIDs();
                try {
                    reportObj.put("sku_id", info.getProduct().productId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("topup/item", reportObj, "other");
            }

            @Override
            public void onProductsLoaded(List<PaymentInfo> skuList) {
                // One show event per loaded product, each carrying its sku_id.
                for (PaymentInfo info : skuList) {
                    JSONObject reportObj = buildReportIDs();
                    try {
                        reportObj.put("sku_id", info.getProduct().productId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaShowReport("topup/item", reportObj, null);
                }
            }

            @Override
            public void onPurchase(PaymentInfo info) {
                // Remembers the chosen product, so a failed purchase can show the pay-state dialog
                // for it.
                mCurrSkuWrapper = info;
                JSONObject reportObj = buildReportIDs();
                try {
                    reportObj.put("sku_id", info.getProduct().productId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("topup/topup", reportObj, "other");
            }
        });
        window.setHelpWindowListener(new RechargeHelpWindow.HelpListener() {
            @Override
            public void onFeedbackRequested() {
                //open feedback
                String url = LiveConfig.getString(getContext(), "live_feedback_feedback_url", "https://feedback.example/message");
                DensityUtils.openUrl(getContext(), url);
                beylaClickReport("feedback/x", buildReportIDs(), "feedback");
            }

            @Override
            public void onDismissed() {
                beylaClickReport("feedback/x", buildReportIDs(), "close");
            }
        });
        window.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        beylaShowReport("topup/x", buildReportIDs(), null);
    }

    // The dialog is built and shown in AsyncTaskRunner's callback. The instance is reused and its
    // prefix, login report item and product are refreshed each time. The item is set only when
    // buildLoginReportIDs returns non-null.
    private void showPayStateDialog() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                if (mPayStateDialog == null) {
                    mPayStateDialog = new PayStateDialog();
                }
                mPayStateDialog.setPvePrefix(getPVERoomType());
                JSONObject reportObj = buildLoginReportIDs();
                if (null != reportObj) {
                    mPayStateDialog.setItemName(reportObj.toString());
                }
                mPayStateDialog.setPayInfoProvider(mCurrSkuWrapper);
                mPayStateDialog.safeShow(getChildFragmentManager(), "payState");
            }
        });

    }

    // Returns without a report when no treasure is current. treasure_status is 1 when the
    // remaining duration is 0 and 0 otherwise. The window is built once, and its listener captures
    // the treasure from that call, so in-window reports carry the id and count current at
    // creation.
    public void showTreasureWindow() {
        TreasureBoxInfo treasure = TreasureManager.getInstance().getCurrent();
        if (treasure == null) {
            return;
        }
        JSONObject jsonObject = buildLoginReportIDs();
        try {
            jsonObject.put("treasure_id", treasure.getTreasureBox().getId());
            jsonObject.put("treasure_num", treasure.getTreasureBox().getNum());
            jsonObject.put("treasure_status", treasure.getDuration() == 0L ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beylaClickReport("treasure/x", jsonObject, "other");
        if (treasureWindow == null) {
            treasureWindow = new TreasureWindow(getContext());
            treasureWindow.setPopupGravity(Gravity.CENTER);
            treasureWindow.setBackgroundColor(R.color.black_10);
            treasureWindow.setListener(new TreasureWindow.TreasureWindowListener() {
                @Override
                public void onLoginRequired() {
                    if (getActivity() == null) {
                        return;
                    }
                    JSONObject jsonObject = buildReportIDs();
                    try {
                        jsonObject.put("treasure_id", treasure.getTreasureBox().getId());
                        jsonObject.put("treasure_num", treasure.getTreasureBox().getNum());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaClickReport("treasure_login_box/login", jsonObject, "other");
                    String title = getResources().getString(R.string.live_login_rewards);
                    LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                    // Type 1 login prompt with the chest icon. The window is dismissed right
                    // after, whether or not login was needed.
                    builder.setType(1)
                            .setTitle(title)
                            .setIcon(R.drawable.live_login_chest);
                    isLogined("treasure" + "_login_box/login", builder.build());
                    treasureWindow.dismiss();
                }

                @Override
                public void onTreasureOpen() {
                    if (getActivity() == null) {
                        return;
                    }
                    JSONObject jsonObject = buildReportIDs();
                    try {
                        jsonObject.put("treasure_id", treasure.getTreasureBox().getId());
                        jsonObject.put("treasure_num", treasure.getTreasureBox().getNum());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaClickReport("treasure_box/open", jsonObject, "other");
                }

                @Override
                public void onRefreshRequested() {
                    if (getActivity() == null) {
                        return;
                    }
                    JSONObject jsonObject = buildReportIDs();
                    try {
                        jsonObject.put("treasure_id", treasure.getTreasureBox().getId());
                        jsonObject.put("treasure_num", treasure.getTreasureBox().getNum());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaShowReport("treasure_box/x", jsonObject, null);
                }

            });
        }

        treasureWindow.showPopupWindow();
        // The show event depends on login state and on the timer. Anonymous users get the login
        // box. For signed-in users, a duration of 0 reports "treasure_box/x" and anything else
        // "treasure_box_unopen/x".
        if (!AccountManager.isLoggedIn()) {
            JSONObject jsonObject1 = buildReportIDs();
            try {
                jsonObject1.put("treasure_id", treasure.getTreasureBox().getId());
                jsonObject1.put("treasure_num", treasure.getTreasureBox().getNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaShowReport("treasure_login_box/x", jsonObject1, null);
        } else {
            String popWindow = treasure.getDuration() == 0L ? "treasure_box/x" : "treasure_box_unopen/x";
            JSONObject jsonObject1 = buildReportIDs();
            try {
                jsonObject1.put("treasure_id", treasure.getTreasureBox().getId());
                jsonObject1.put("treasure_num", treasure.getTreasureBox().getNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaShowReport(popWindow, jsonObject1, null);
        }
    }

    // A new dialog is built on every call. One click listener branches on the tapped view id. The
    // manage entry is visible only when AdminRoleHelper returns a role above -1 for this user in
    // this room. When forceRefresh is true the dialog is given the User directly; otherwise it has
    // only the user and room ids.
    public void showUserInfoDialog(User user, boolean forceRefresh) {
        if (getContext() == null) {
            return;
        }
        userInfoDialog = new UserInfoDialog(getContext());
        userInfoDialog.setListener((UserInfoDialog.ItemShowListener) key -> {
            if ("vip".equals(key)) {
                beylaShowReport("user_avatar_box/vip", buildReportIDs(), null);
            }
        });
        userInfoDialog.setClickListener((View.OnClickListener) v -> {
            int id1 = v.getId();
            if (id1 == R.id.iv_vip) {
                DensityUtils.openVip(getContext());
                beylaClickReport("user_avatar_box/vip", buildReportIDs(), "other");
            }
            if (id1 == R.id.tv_manage) {
                UserDetailRsp info = (UserDetailRsp) v.getTag();
                User view = info.getUser();
                // The tapped view's tag must be a UserDetailRsp, and the room id, anchor id and
                // the viewed user's role are passed to the admin dialog.
                ManagerDialog.newInstance(String.valueOf(mInfoBean.roomId), mInfoBean.anchorId, view.getUid(), view.getNickName(), view.getMuted(), AdminRoleHelper.getRole(view.getUid(), String.valueOf(mInfoBean.roomId), mInfoBean.anchorId))
                        .show(getActivity().getSupportFragmentManager(), "manager");
            }
            if (id1 == R.id.go_edit) {

                // The frame click is reported only for the signed-in user's own card, but the
                // login check and frame dialog follow for any card.
                if (user.getUid().equals(LiveSdk.getToken())) {
                    JSONObject jsonObject = buildLoginReportIDs();
                    try {
                        jsonObject.put("user_id", user.getUid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaClickReport("user_avatar_box/frame", jsonObject, "other");
                }
                String title = getResources().getString(R.string.live_login_unlock);
                LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                builder.setType(2)
                        .setTitle(title);
                // A true result means the user is already signed in. When false, the login screen
                // has been launched and the frame dialog is skipped.
                if (isLogined(getPVERoomType() + "user_avatar_box/frame", builder.build())) {
                    showAvatarFrameDialog();
                }

            } else if (id1 == R.id.bottom_chat_enter) {
                JSONObject jsonObject = buildLoginReportIDs();
                try {
                    jsonObject.put("account_id", user.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("user_avatar_box/chat", jsonObject, "other");

                String title = getResources().getString(R.string.live_login_chat);
                LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                builder.setType(0)
                        .setNickname(user.getNickName())
                        .setTitle(title)
                        .setAvatar(user.getAvatar());
                if (isLogined(getPVERoomType() + "user_avatar_box/chat", builder.build())) {
                    // The chat session is built from the detail the dialog loaded. If that is not
                    // loaded yet, a toast is shown instead. The card closes either way once login
                    // passed.
                    UserDetailRsp rsp = userInfoDialog.getUserDetail();
                    if (rsp == null) {
                        ToastUtils.show(R.string.live_chat_user_info_error, Toast.LENGTH_LONG);
                    } else {
                        SessionItem item = SessionItem.covertUserDetailRsp(rsp);
                        Router.getInstance().build("/live/activity/live_chat_detail")
                                .putParcelableExtra("live_chat_session", item)
                                .putStringExtra("portal_from", getPVERoomType() + "user_avatar_box/chat")
                                .launch(getContext());
                    }
                    userInfoDialog.dismiss();
                }

            } else if (v.getId() == R.id.circleImageView) {
                goPersonalHomepage((UserDetailRsp) v.getTag());
            } else if (v.getId() == R.id.live_follow_button) {
                // Guards the cast, since this button's tag may not be set yet.
                if (v.getTag() == null || !(v.getTag() instanceof UserDetailRsp)) {
                    return;
                }
                UserDetailRsp info = (UserDetailRsp) v.getTag();
                // Not followed means follow at once. Followed means asking for confirmation first,
                // with the unfollow running only from the OK callback.
                if (!info.getIsFollowed()) {
                    follow(getPVERoomType() + "user_avatar_box/unfollow", info, null);
                    JSONObject reportObj = buildReportIDs();
                    try {
                        reportObj.put("account_id", user.getUid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    beylaClickReport("user_avatar_box/unfollow", reportObj, "unfollow");
                    metisActionReport("follow", "user_avatar_box/follow", buildLoginReportIDs(), "follow");
                } else {
                    showConfirmDialog(() -> {
                        unFollow(getPVERoomType() + "follow_box/yes", info.getUser().getUid(), null);
                        JSONObject reportObj1 = buildReportIDs();
                        try {
                            reportObj1.put("account_id", user.getUid());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        beylaClickReport("follow_box/yes", reportObj1, "follow");
                        metisActionReport("unfollow", "follow_box/yes", buildReportIDs(), "unfollow");
                    }, () -> beylaClickReport("follow_box/no", buildReportIDs(), "cancel"));
                }
            } else if (v.getId() == R.id.live_user_medal) {
                UserDetailRsp info = (UserDetailRsp) v.getTag();
                JSONObject jsonObject = buildReportIDs();
                try {
                    jsonObject.put("account_id", info.getUser().getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("user_avatar_box/medal", jsonObject, null);
                MedalObtainedDialog
                        .newInstance(info.getUser().getUid(),
                                info.getUser().getAvatar(),
                                info.getUser().getFrameUrl(),
                                info.getUser().getNickName(),
                                info.getUser().getLevelDetail().getLevel(),
                                genBeylaParams("medal_box/x", jsonObject, null))
                        .safeShow(getChildFragmentManager(), "MedalObtainedDialog");
            } else if (v.getId() == R.id.live_user_family) {
                UserDetailRsp info = (UserDetailRsp) v.getTag();
                JSONObject jsonObject = buildReportIDs();
                try {
                    jsonObject.put("account_id", info.getUser().getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("user_avatar_box/family", jsonObject, null);
                FamilyHomeActivity.startWithFamilyId(requireContext(), info.getUser().getFamilyInfo().getId());
            } else if (v.getId() == R.id.bottom_at_container) {
                JSONObject jsonObject = buildReportIDs();
                try {
                    jsonObject.put("account_id", user.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("user_avatar_box/mention", jsonObject, null);
                // Delayed by 500 ms before opening the comment input and pre-filling "@nickname ",
                // e.g. "@Ann ". onDestroyView clears the pending post.
                mainHandler.postDelayed(() -> {
                    showEditComment();
                    commentInputView.setInputText("@" + user.getNickName() + " ");
                }, 500L);
            }
        });
        // The first argument hides the manage entry here. The second sets whether the viewed user
        // holds a room role, any value above -1.
        userInfoDialog.setManageVisible(false, AdminRoleHelper.getRole(user.getUid(), String.valueOf(mInfoBean.roomId), mInfoBean.anchorId) > -1);
        userInfoDialog.setUserId(user.getUid());
        userInfoDialog.setRoomId(String.valueOf(mInfoBean.roomId));
        if (forceRefresh) {
            userInfoDialog.setUser(user);
        }
        userInfoDialog.show();
        JSONObject jsonObject = buildReportIDs();
        try {
            jsonObject.put("user_id", user.getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After the card is shown, one more event follows: the frame entry for the signed-in
        // user's own card, the chat entry for anyone else.
        beylaShowReport("user_avatar_box/x", jsonObject, null);
        if (user.getUid().equals(LiveSdk.getToken())) {
            JSONObject frameExtra = buildLoginReportIDs();
            try {
                frameExtra.put("user_id", user.getUid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaShowReport("user_avatar_box/frame", frameExtra, null);
        } else {
            JSONObject chatExtra = buildReportIDs();
            try {
                chatExtra.put("user_id", user.getUid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaShowReport("user_avatar_box/chat", chatExtra, null);
        }
    }

    // After time milliseconds the sheet is dismissed, only when the fragment is still added, the
    // load state is 3 and the sheet is still showing. onDestroyView removes the pending post.
    protected void disappearFloatDialog(BottomSheetDialog bottomSheetDialog, int time) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (loadState == 3) {
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    }
                }
            }
        }, time);
    }

    public void showUserInfoDialog(User user) {
        showUserInfoDialog(user, true);
    }

    // Starts floating-window playback of this room before leaving for the profile page, so
    // playback continues there.
    private void goPersonalHomepage(UserDetailRsp item) {
        startWindowPlay();
        realGoPersonalPage(item);
    }

    // Needs both the detail and its user. The level is read from the user's level detail.
    private void realGoPersonalPage(UserDetailRsp item) {
        if (item == null || item.getUser() == null) {
            return;
        }
        LivePersonalHomepageActivity.launchWithBio(getContext(), item.getUser().getUid(), item.getUser().getAvatar(), item.getUser().getFrameUrl(), item.getUser().getNickName(), item.getUser().getLevelDetail().getLevel(), item.getUser().getDesc());
    }

    private void showConfirmDialog(ConfirmDialog.DialogOkListener okListener, ConfirmDialog.CancelListener cancelListener) {
        ConfirmDialogHelper.createBuilder()
                .setMessage(getString(R.string.live_unfollow_confirm_tip))
                .setOnOkListener(okListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(true)
                .show(getContext(), "liveUnFollow");
    }

    // A new dialog on each call. A downloaded frame refreshes the leaderboard data, so the new
    // frame shows there.
    public void showAvatarFrameDialog() {
        if (getContext() == null) {
            return;
        }
        avatarFrameEditDialog = new AvatarFrameEditDialog();
        avatarFrameEditDialog.setCallback(new AvatarListener() {
            @Override
            public void onAvatarClicked(AvatarItem item) {

                JSONObject reportObj = buildReportIDs();
                try {
                    reportObj.put("frame_id", item.getId());
                    reportObj.put("is_lock", item.getLocked() ? "true" : "false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("frame_box/frame", reportObj, "other");
            }

            @Override
            public void onAvatarSelected(AvatarItem item) {
                JSONObject reportObj = buildReportIDs();
                try {
                    reportObj.put("frame_id", item.getId());
                    reportObj.put("is_lock", item.getLocked() ? "true" : "false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaShowReport("frame_box/frame", reportObj, null);
            }

            @Override
            public void onAvatarDownloaded(AvatarItem item) {
                updateIMData();
                JSONObject reportObj = buildReportIDs();
                try {
                    reportObj.put("frame_id", item.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("frame_box/use", reportObj, "other");
            }
        });
        avatarFrameEditDialog.safeShow(getChildFragmentManager(), getClass().getSimpleName());
    }

    public void sendGiftByIM(LiveSku sku) {
        sendGiftByIM(sku, null);
    }

    // Success counts the attribution event once, logs the SKU, parses the reward body for the
    // leaderboard and refreshes first-recharge state 5000 ms later. A body that fails to parse, a
    // non-success code and an IM error each refresh assets and log the outcome with the SKU id.
    public void sendGiftByIM(LiveSku sku, String gift_type) {
        ChatFlagStore.sendGift(sku, gift_type, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey key, int requestId, RspMsg msg) {
                if (msg.getRspCode() == RspCode.RSP_SUCCESS) {
                    StatsReporter.reportOnce(getContext(), "af_live_gift");
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("sendStatus", "success");
                        map.put("sku", sku.getId());
                        MetisStatLogger.logMap(getClass().getSimpleName(), "sendGiftByIM", map);
                        RewardRsp rewardRsp = RewardRsp.parseFrom(msg.getBody());
                        LeaderBoardManager.getInstance().onRewardReceived(rewardRsp);
                        // The delay runs through mainHandler, so it is dropped if the view is
                        // destroyed first.
                        mainHandler.postDelayed(() -> refreshChargeState(), 5000L);
                    } catch (InvalidProtocolBufferException e) {
                        GiftManager.getInstance().refreshAssets();
                        e.printStackTrace();
                        Map<String, Object> map = new HashMap<>();
                        map.put("sendStatus", "fail");
                        map.put("sku", sku.getId());
                        MetisStatLogger.logThrowableWithMap(getClass().getSimpleName(), "sendGiftByIM", e, map);
                    }

                } else {
                    GiftManager.getInstance().refreshAssets();
                    Map<String, Object> map = new HashMap<>();
                    map.put("sendStatus", msg.getRspCode().toString());
                    map.put("sku", sku.getId());
                    MetisStatLogger.logMap(getClass().getSimpleName(), "sendGiftByIM", map);
                }
            }

            private void refreshChargeState() {
                FirstRechargeManager.Companion.getInstance().refreshState();
            }

            @Override
            public void onError(ApiKey key, int requestId, IMError error) {
                GiftManager.getInstance().refreshAssets();
                Map<String, Object> map = new HashMap<>();
                map.put("sendStatus", "imError");
                map.put("sku", sku.getId());
                map.put("imError", error.getReason());
                MetisStatLogger.logMap(getClass().getSimpleName(), "sendGiftByIM", map);
            }
        });
    }

    // Builds the same map beylaClickReport would send, without sending it, so a dialog such as
    // MedalObtainedDialog can report under this room's prefix later.
    private HashMap<String, String> genBeylaParams(String pveCur, JSONObject obj,
                                                   String clickArea) {
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        params.put("item", obj.toString());
        params.put("click_area", clickArea);
        params.put("portal", getPortal());
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        return params;
    }

    // Prefixes the room type, e.g. "/live_horizontal_detail/" + "gift/x" gives
    // "/live_horizontal_detail/gift/x". It adds the shared context keys and sends event
    // click_live. item must not be null. click_area may be null, since HashMap accepts null
    // values.
    public void beylaClickReport(String pveCur, JSONObject item,
                                 String click_area) {
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        params.put("item", item.toString());
        params.put("click_area", click_area);
        params.put("portal", getPortal());
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "click_live", params);
    }


    // Same as the three-argument form plus a trigger key, used when a recommended room is opened
    // with its cursor.
    public void beylaClickReport(String pveCur, JSONObject item,
                                 String click_area, String trigger) {
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        params.put("item", item.toString());
        params.put("click_area", click_area);
        params.put("portal", getPortal());
        params.put("trigger", trigger);
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "click_live", params);
    }

    // The caller's extras are copied first, so the fixed keys below overwrite any extra with the
    // same name.
    public void beylaClickReport(String pveCur, JSONObject item, String click_area, Map<String, String> params_) {
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, String> params = new HashMap<>(params_);
        params.put("pve_cur", pveCur);
        params.put("item", item.toString());
        params.put("click_area", click_area);
        params.put("portal", getPortal());
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "click_live", params);
    }

    // The show counterpart of beylaClickReport: same keys, event show_live.
    public void beylaShowReport(String pveCur, JSONObject item,
                                String click_area) {
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        params.put("item", item.toString());
        params.put("click_area", click_area);
        params.put("portal", getPortal());
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "show_live", params);
    }

    public void beylaShowReport(String pveCur, JSONObject item,
                                String click_area, Map<String, String> params_) {
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, String> params = new HashMap<>(params_);
        params.put("pve_cur", pveCur);
        params.put("item", item.toString());
        params.put("click_area", click_area);
        params.put("portal", getPortal());
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "show_live", params);
    }

    // The transaction id is added only on success and the bonus percentage only when a
    // first-recharge discount applies. result_msg is sent only when non-null, and result_source is
    // always empty.
    private void reportTopupResult(String result_code, String result_msg, String transaction_id) {
        HashMap<String, String> params = new HashMap<>();
        JSONObject item = buildReportIDs();
        try {
            if (transaction_id != null) item.put("transaction_id", transaction_id);
            if (FirstRechargeManager.Companion.getInstance().hasDiscount()) {
                item.put("bonus", FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo().getCommonDiscount().getBonusPercentage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("item", item.toString());
        params.put("result_source", "");
        params.put("result_type", "topup");
        params.put("portal", getPortal());
        params.put("page_session", getSessionId());
        params.put("result_code", result_code);
        if (result_msg != null) params.put("result_msg", result_msg);
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", buildPageItem().toString());
        params.put("policy", getABTest());
        StatsReporter.onEvent(getContext(), "result_topup", params);
    }

    // Returns true only for signed-in users. Otherwise it switches landscape screens to portrait,
    // reports the login prompt, launches login and returns false. With no context it returns false
    // without launching anything. Callers treat false as "stop here".
    public boolean isLogined(String pveCur, LoginContract.LoginCallback loginCallback) {
        if (!AccountManager.isLoggedIn()) {
            if (isLandScape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (getContext() == null) {
                return false;
            }
            beylaShowReport("login/x", buildReportIDs(), "other");
            LoginContract.launch(getContext(), loginCallback, getLoginStatsItem(loginCallback.triggerType, pveCur), getPVERoomType(), pveCur);
            return false;
        }
        return true;
    }

    // Adds the login trigger type and the unprefixed login page path to the login report ids.
    private JSONObject getLoginStatsItem(int triggerType, String pveCur) {
        JSONObject item = buildLoginReportIDs();
        try {
            item.put("trigger_type", triggerType);
            item.put("login_pve", pveCur);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    public void showExitConfirmDialog(ConfirmDialog.DialogOkListener okListener) {
        // Skips the dialog when the fragment is not attached, since getString and the show need a
        // host.
        if (!isAdded()) {
            return;
        }
        ConfirmDialogHelper.createBuilder()
                .setMessage(getString(R.string.live_confirm_exit_tip))
                .setOnOkListener(okListener)
                .setCancelable(true)
                .setOnCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        beylaClickReport("close_box/no", buildReportIDs(), "other");
                    }

                })
                .show(getContext(), "liveEXit");
        beylaShowReport("close_box/x", buildReportIDs(), null);
    }

    // Callers add keys such as sku_id or treasure_id to the returned object before reporting.
    public abstract JSONObject buildLoginReportIDs();

    public abstract JSONObject buildReportIDs();

    // Describes the model's latest bean, which may be a different room from this fragment's.
    // stream_sid comes from the model label. With no model or no latest bean the result is an
    // empty JSON object.
    public JSONObject buildPageItem() {
        JSONObject jsonObject = new JSONObject();
        if (getModel() != null) {
            LiveInfoBean infoBean = getModel().getLatestBean();
            if (infoBean != null) {
                try {
                    jsonObject.put("room_id", infoBean.roomId);
                    jsonObject.put("stream_id", infoBean.streamId);
                    Subscription s = LiveInfoHelper.getSubscription(infoBean);
                    if (s != null) {
                        jsonObject.put("subscription_id", s.subscriptionId);
                    }
                    jsonObject.put("stream_sid", getModel().getLabel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    public HashMap<String, String> getPageInParams(String preCur, String className) {
        HashMap<String, String> map = new HashMap<>();
        map.put("class_name", className);
        // The horizontal room type is folded into a combined path. Example:
        // "/live_horizontal_detail/" gives "/live_vertical_horizontal_detail/half_browser/x", and
        // any other type keeps itself before "half_browser/x".
        map.put("pve_cur", (getPVERoomType().equals("/live_horizontal_detail/") ? "/live_vertical_horizontal_detail/" : getPVERoomType()) + "half_browser/x");
        map.put("pve_pre", preCur);
        map.put("portal", getPortal());
        map.put("app_portal", AppPortal.getInstance().toString());
        map.put("page_item", buildPageItem().toString());

        return map;
    }


    // Cancels a pending mic application before detaching the session. The channel callback is
    // removed even when there is no session.
    protected void finishSession() {
        if (mSession != null) {
            if (mSession.getAudienceStatus() == AudienceStatus.Apply) {
                ChatFlagStore.cancelApply(null);
            }
            LiveSessionManager.getInstance().detach(mSession);
        }
        ChannelManager.instance.removeCallback(channelChangeCallback);
    }

    protected abstract void getInfoBeanDetail(boolean forceUpdate);

    // Default reload without forcing.
    protected void getInfoBeanDetail() {
        getInfoBeanDetail(false);
    }

    protected void shareLive() {
        // Only rooms that allow sharing open the share dialog. Choosing a target reports the
        // share, and the handler itself is not used here.
        if (getLiveInfoBean().supportShare) {
            ShareParams shareParams = new ShareParams.Builder()
                    .setTitle(getString(R.string.live_share_title))
                    .setUrl(getLiveInfoBean().shareUrl)
                    .build();
            ShareDialogHelper.showShareDialog("live", this.getContext(), getString(R.string.live_share_title), shareParams, new ConfirmDialog.OperateListener() {
                @Override
                public void onOk(Object data) {
                    onShareSelected((BaseShareHandler) data);
                }

                public void onShareSelected(BaseShareHandler handler) {
                    ChatFlagStore.reportShare(null);
                }
            });
        }

    }

    // Play parameters for this room. The host is parsed from the live URL and left out when
    // parsing fails. subscription_id, play_trigger and pve_cur are added only when present, with
    // play_trigger also left out when empty.
    public HashMap<String, String> generatePlayParam() {
        String host = null;
        try {
            URL url = new URL(getLiveUrl());
            host = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("room_id", "" + mInfoBean.roomId);
        map.put("stream_id", mInfoBean.streamId);
        map.put("stream_sid", getSessionId());
        map.put("url", getLiveUrl());
        map.put("item_type", mInfoBean.itemType);
        map.put("action_type", "play");
        map.put("orientation", mInfoBean.style);
        if (host != null) {
            map.put("host_name", host);
        }
        if (getAuthorInfo() != null) {
            map.put("subscription_id", getAuthorInfo().subscriptionId);
        }
        if (!TextUtils.isEmpty(getPlayTrigger())) {
            map.put("play_trigger", getPlayTrigger());
        }
        if (getNowPveCur() != null) {
            map.put("pve_cur", getNowPveCur());
        }

        return map;
    }

    public abstract String getSessionId();

    public boolean isFromDeepLink() {
        return isFromDeepLink;
    }

    public boolean isLandScape() {
        return isLandScape;
    }

    public abstract String getPVERoomType();

    // Taken from the model's latest bean, which may be a different room from this fragment's; null
    // when there is none.
    public String getPortal() {
        if (model.getLatestBean() != null) {
            return model.getLatestBean().portal;
        }
        return null;
    }

    // Bounds-checked lookup. Example: with three rooms and position 3, it returns null instead of
    // indexing past the end.
    public String getABTest() {
        if (model.getListLiveData().getValue() == null || positionInList >= model.getListLiveData().getValue().size()) {
            return null;
        }

        LiveInfoBean bean = model.getListLiveData().getValue().get(positionInList);
        if (bean != null) {
            return bean.abtest;
        }
        return null;
    }

    // Read once in onCreate. getPageInParams, isLogined and the treasure reports use the cached
    // value.
    protected void refreshLandscape() {
        isLandScape = DensityUtils.isLandscape(getActivity());
    }

    // Only refreshes the leaderboard.
    private void updateIMData() {
        LeaderBoardManager.getInstance().refresh();
    }

    // Subclasses call this to load red packets. The list then reaches updateRedPacketList through
    // the observer set in parseData.
    protected void initIMData() {
        singleFragmentViewModel.loadRedPackets();
    }

    protected String getPlayTrigger() {
        return playTrigger;
    }

    // Shown at most once per time window, measured from the time stored in LocalPrefs, and only
    // when a treasure is current or at least one red packet exists. The time is stored before
    // showing, and the report status uses the current treasure and the first packet when there is
    // one.
    private boolean checkAndShowRemindDialog() {
        if (TimeWindowUtils.isWithinWindow(LocalPrefs.getLong("live_rewards_remind_time", 0L))) {
            return false;
        }
        List<RedPacket> packets = singleFragmentViewModel.getRedPackets().getValue();
        TreasureBoxInfo treasure = TreasureManager.getInstance().getCurrent();
        if (treasure != null || (packets != null && !packets.isEmpty())) {
            LocalPrefs.putLong("live_rewards_remind_time", System.currentTimeMillis());
            RewardsRemindDialog.newInstance(getPVERoomType(), getPortal(), buildPageItem().toString(), getABTest(), buildReportIDs())
                    .safeShow(getChildFragmentManager(), "remind");
            JSONObject jo = buildReportIDs();
            try {
                jo.put("is_treasure", RewardsRemindDialog.hasTreasure(TreasureManager.getInstance().getCurrent()));
                jo.put("status", RewardsRemindDialog.getReportStatus(TreasureManager.getInstance().getCurrent(), !(packets == null || packets.isEmpty()) ? packets.get(0) : null));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaShowReport("treasure_close_popup/x", jo, null);
            return true;
        }
        return false;
    }

    // Within the remind window's limits, the first back press shows the reminder instead of
    // leaving. Both paths return false; the activity is closed through finishActivity.
    @Override
    public boolean onBackPressed() {
        if (checkAndShowRemindDialog()) {
            return false;
        }

        if (exitType == 0) {
            if (isFromDeepLink()) {
                LiveSdk.openHome(requireActivity());
            }
            finishActivity();
            reportEvent(0, -1);
        } else {
            finishActivity();
            Router.getInstance().build("/home/activity/main").putStringExtra("portal", "live_page").launch(getContext());
        }
        return false;
    }

    // Sends a state change for this room on a background thread and only prints failures. In this
    // class: 0/-1 on exit, 1/0 on follow, -1/0 on unfollow.
    protected void reportEvent(int action, int status) {
        AsyncTaskRunner.execute(() -> {
            try {
                LiveApiFacade.LiveRmiClient.updateLiveState(mInfoBean.streamId, "" + mInfoBean.roomId, action, status);
            } catch (MobileClientException mobileClientException) {
                mobileClientException.printStackTrace();
            }
        });
    }

    // The toast is shown at once on the caller's thread. The background task sends the report and
    // blocks the anchor locally, then closes the room. The finally block always records the result
    // and duration, e.g. a call started at 1000 ms and ended at 1350 ms gives result_dur "350".
    protected void reportFeedBack(final String reason) {
        ToastUtils.show(getString(R.string.live_report_message), Toast.LENGTH_LONG);
        AsyncTaskRunner.execute(() -> {
            HashMap<String, String> params = new HashMap<>();
            String pve_cur = getPVERoomType() + "bottom_more/report";
            params.put("item", pve_cur);
            params.put("result_source", reason);
            params.put("result_type", "report");
            params.put("pve_cur", pve_cur);
            params.put("portal", mInfoBean.portal);
            params.put("page_session", getSessionId());
            final long startTime = System.currentTimeMillis();
            try {
                LiveApiFacade.LiveRmiClient.sendEvent("live", mInfoBean.streamId, reason);
                BlockFilter.instance.block(mInfoBean.anchorId);
                params.put("result_code", "200");
                params.put("result_msg", "success");
                reportFeedBackCloseCurrentLiving(mInfoBean.anchorId, true);
            } catch (MobileClientException mobileClientException) {
                try {
                    // A failure records the client error code and message instead of 200.
                    params.put("result_code", "" + mobileClientException.error);
                    params.put("result_msg", mobileClientException.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mobileClientException.printStackTrace();
            } finally {
                params.put("result_dur", "" + (System.currentTimeMillis() - startTime));
                params.put("app_portal", AppPortal.getInstance().toString());
                params.put("policy", getABTest());
                StatsReporter.onEvent(getContext(), "result_report", params);
            }
        });
    }

    // Closes the activity only when the uid is this room's anchor and an activity exists, and does
    // it on the UI thread. When reporting, this fragment's receiver is removed before the
    // broadcast is sent, so it does not handle anything that broadcast delivers.
    private void reportFeedBackCloseCurrentLiving(String uid, boolean isReporting) {
        if (TextUtils.isEmpty(uid) || mInfoBean == null) {
            return;
        }
        if (!uid.equals(mInfoBean.anchorId)) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (isReporting) {
                unregisterReportResultBroadCast();
                LivePersonalHomepageFragment.sendReportResultBroadcast(getActivity(), uid);
            }
            getActivity().finish();
        });
    }


    // isRequest is set before the login check and cleared on each exit, so only one follow runs at
    // a time. The state event goes out before the network call. On success, or error 10001, the
    // subscription is marked followed and onShow fires. Other errors call onDismiss and show a
    // toast.
    public void follow(String pve_cur, Subscription subscription, DialogListener dialogListener) {
        if (isRequest) {
            return;
        }
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        String title = getResources().getString(R.string.live_login_like);
        builder.setType(0)
                .setTitle(title)
                .setAvatar(subscription.avatar)
                .setNickname(subscription.name);
        isRequest = true;
        if (!isLogined(pve_cur, builder.build())) {
            isRequest = false;
            return;
        }
        reportEvent(1, 0);
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.subscribe(subscription.subscriptionId);
                sendFollowStatusNotify(subscription.subscriptionId, "follow");
                // The follow report goes on a separate task, so its work does not delay this
                // task's callback.
                AsyncTaskRunner.execute(() -> checkFollowState());
            }

            private void checkFollowState() {
                ChatFlagStore.reportFollow(null);
            }

            @Override
            public void callback(Exception e) {
                isRequest = false;
                if (e == null || (e instanceof MobileClientException && ((MobileClientException) e).error == 10001)) {
                    StatsReporter.reportOnce(getContext(), "af_live_follow");
                    subscription.followed = true;
                    if (dialogListener != null) {
                        dialogListener.onShow();
                    }
                } else {
                    if (dialogListener != null) {
                        dialogListener.onDismiss();
                    }
                    ToastUtils.show(ObjectStore.getContext().getString(R.string.live_follow_fail), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    // Schedules the subscribe with no delay. The listener always runs through mainHandler. Error
    // 10001 still notifies and calls onShow, but skips the attribution event and the follow
    // report. The finally block clears isRequest once the try runs, and this form sends no room
    // state event.
    public void follow(String pve_cur, UserDetailRsp info, DialogListener listener) {
        if (isRequest) {
            return;
        }
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        String title_follow = getResources().getString(R.string.live_login_like);
        builder.setType(0)
                .setTitle(title_follow)
                .setAvatar(info.getUser().getAvatar())
                .setNickname(info.getUser().getNickName());
        isRequest = true;
        if (!isLogined(pve_cur, builder.build())) {
            isRequest = false;
            return;
        }

        if (TextUtils.isEmpty(info.getUser().getUid())) {
            isRequest = false;
            return;
        }
        AsyncTaskRunner.schedule(() -> {
            if (isFinishing()) {
                return;
            }
            try {
                LiveApiFacade.LiveRmiClient.subscribe(info.getUser().getUid());
                StatsReporter.reportOnce(getContext(), "af_live_follow");
                if (listener != null) {
                    mainHandler.post(listener::onShow);
                }
                sendFollowStatusNotify(info.getUser().getUid(), "follow");
                ChatFlagStore.reportFollow(null);
            } catch (MobileClientException e) {
                if (e.error == 10001) {
                    sendFollowStatusNotify(info.getUser().getUid(), "follow");
                    if (listener != null) {
                        mainHandler.post(listener::onShow);
                    }
                } else {
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onDismiss();
                        }
                        ToastUtils.show(ObjectStore.getContext().getString(R.string.live_follow_fail), Toast.LENGTH_SHORT);
                    });
                }
                e.printStackTrace();
            } finally {
                isRequest = false;
            }
        }, 0L);
    }


    // Requires login (type 2 prompt) and a non-empty uid before sending the -1 state event and the
    // background unsubscribe. Success calls onShow and broadcasts "unFollow"; failure calls
    // onDismiss and shows a toast. Both run on the main thread.
    protected void unFollow(String pve_cur, String uid, DialogListener listener) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        builder.setType(2);
        if (!isLogined(pve_cur, builder.build())) {
            isRequest = false;
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            isRequest = false;
            return;
        }
        reportEvent(-1, 0);
        AsyncTaskRunner.execute(() -> {
            if (isFinishing()) {
                return;
            }
            try {
                LiveApiFacade.LiveRmiClient.unsubscribe(uid);
                if (listener != null) {
                    mainHandler.post(listener::onShow);
                }
                sendFollowStatusNotify(uid, "unFollow");
            } catch (MobileClientException e) {
                e.printStackTrace();
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    ToastUtils.show(ObjectStore.getContext().getString(R.string.live_un_follow_fail), Toast.LENGTH_SHORT);
                });
            } finally {
                isRequest = false;
            }
        });
    }

    // Broadcasts the change on EventBus under "live_follow_changed_notify" with anchorId and
    // status ("follow" or "unFollow"), so other screens can update their follow buttons.
    protected void sendFollowStatusNotify(String anchorId, String status) {
        Map map = new HashMap<>();
        map.put("anchorId", anchorId);
        map.put("status", status);
        EventBus.getInstance().post("live_follow_changed_notify", map);
    }


    // Means "not attached to an activity", not that the activity is finishing.
    public boolean isFinishing() {
        return !isAdded();
    }

    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    // Ignored while detached, so background callbacks cannot reach a missing activity.
    protected void setRequestedOrientation(int requestedOrientation) {
        if (isFinishing()) {
            return;
        }
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(requestedOrientation);
        }
    }

    public LiveInfoViewModel getModel() {
        return model;
    }

    public abstract void updateRedPacketList(List<RedPacket> items);

    public SingleFragmentViewModel getSingleFragmentViewModel() {
        return singleFragmentViewModel;
    }

    // Empty page path, so the login report carries an empty login_pve.
    @Override
    public void doRecharge() {
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        builder.setTitle(getResources().getString(R.string.live_login_unlock))
                .setType(2);
        if (isLogined("", builder.build())) {
            showRechargeDialog();
        }
    }

    // Buys the given product directly, skipping the recharge window.
    @Override
    public void doRecharge(String pid) {
        LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
        builder.setTitle(getResources().getString(R.string.live_login_unlock))
                .setType(2);
        if (isLogined("", builder.build())) {
            BillingManager.instance.launchPurchase(getActivity(), pid);
        }
    }

    @Override
    public void doSendGift() {
        showGiftDialog();
    }

    // After login, fetches the SKU list for the SDK country and this author on a background
    // thread. It sends the first SKU whose id, as a string, equals giftId, e.g. "12" matches id
    // 12. With no match nothing is sent, and fetch errors are only printed.
    @Override
    public void doSendGift(String giftId) {
        String gift = getResources().getString(R.string.live_login_send_gift);
        LoginContract.LoginCallback.Builder loginBuilder = new LoginContract.LoginCallback.Builder();
        loginBuilder.setType(0)
                .setTitle(gift)
                .setAvatar(mInfoBean.author.avatar);
        if (isLogined("", loginBuilder.build())) {
            AsyncTaskRunner.execute(() -> {
                try {
                    List<LiveSku> skuList = LiveApiFacade.LiveRmiClient.listSkus(LiveSdk.getCountry(), getAuthorInfo().subscriptionId);
                    for (LiveSku sku : skuList) {
                        if (String.valueOf(sku.getId()).equals(giftId)) {
                            sendGiftByIM(sku);
                            break;
                        }
                    }
                } catch (MobileClientException mobileClientException) {
                    mobileClientException.printStackTrace();
                }
            });
        }
    }

    @Override
    public void doShare() {
        shareLive();
    }

    // Follows this room's author with an empty page path and no listener.
    @Override
    public void doFollowLive() {
        follow("", getAuthorInfo(), null);
    }

    // Fetches recommended rooms and subscriptions on a background thread and publishes them in
    // callback. The two list fields belong to this single task object, so a run whose fetch fails
    // or returns null publishes the previous run's list again.
    private final AsyncTaskRunner.AsyncTaskCallback getRecommendInfo = new AsyncTaskRunner.AsyncTaskCallback() {
        private volatile List<LiveInfoBean> recommendRooms;
        private volatile List<Subscription> recommendSubscriptions;

        @Override
        public void execute() throws Exception {
            if (isFinishing()) {
                return;
            }
            try {
                List<LiveInfoBean> beans = LiveApiFacade.LiveRmiClient.listLivesByKey(mInfoBean.streamId,
                        "" + mInfoBean.roomId, null);
                if (beans != null) {
                    recommendRooms = new ArrayList<>();
                    for (LiveInfoBean bean : beans) {
                        // Rooms whose anchor is blocked locally are dropped before they reach the
                        // model.
                        if (BlockFilter.instance.isBlocked(bean.anchorId)) {
                            continue;
                        }
                        recommendRooms.add(bean);
                    }
                    getModel().addBeans(recommendRooms);
                }
                Map<String, Object> map = new HashMap<>();
                // Example: 10 rooms with 2 blocked gives realRoomSize 8 and roomSize 10. A null
                // result logs -1 for both.
                map.put("realRoomSize", beans != null ? recommendRooms.size() : -1);
                map.put("roomSize", beans != null ? beans.size() : -1);
                map.put("sessionId", getSessionId());
                MetisStatLogger.logMap(getClass().getSimpleName(), "requestRecommendList", map);
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, Object> map = new HashMap<>();
                map.put("roomSize", -1);
                map.put("sessionId", getSessionId());
                MetisStatLogger.logThrowableWithMap(getClass().getSimpleName(), "requestRecommendList", e, map);
            }
            try {
                List<Subscription> subscriptions = LiveApiFacade.LiveRmiClient.listSubscriptions(mInfoBean.streamId, "" + mInfoBean.roomId);
                if (subscriptions != null) {
                    recommendSubscriptions = new ArrayList<>();
                    for (Subscription subscription : subscriptions) {
                        // Subscriptions are filtered by their own subscription id against the same
                        // block list.
                        if (BlockFilter.instance.isBlocked(subscription.subscriptionId)) {
                            continue;
                        }
                        recommendSubscriptions.add(subscription);
                    }
                }

            } catch (MobileClientException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void callback(Exception e) {
            // Runs whether or not execute threw, and refreshes the close view only when it is on
            // screen.
            liveRooms = recommendRooms;
            liveSubs = recommendSubscriptions;
            if (liveCloseView != null && liveCloseView.isShown()) {
                liveCloseView.setData(liveRooms, liveSubs);
            }
            // The callback schedules the same task again 60000 ms later through mainHandler,
            // replacing any pending run, so after a loadRecommendData call the recommendation
            // lists refresh every minute while the fragment is attached, whether or not the last
            // fetch worked.
            if (isFinishing()) {
                return;
            }
            mainHandler.removeCallbacks(recommendRefreshRunnable);
            mainHandler.postDelayed(recommendRefreshRunnable, 60000L);
        }
    };

    // Posted on mainHandler so onDestroyView's removeCallbacksAndMessages can cancel it. When it
    // runs, the fetch goes back onto AsyncTaskRunner.
    private final Runnable recommendRefreshRunnable = () -> AsyncTaskRunner.execute(getRecommendInfo);

    public String getNowPveCur() {
        return nowPveCur;
    }

    // The org.json item and page item are re-parsed into Gson JsonObjects, so they are sent as
    // nested objects rather than strings. The item type is fixed to "slive". Example: item
    // {"room_id":5} goes out as an object under "item".
    public void metisActionReport(String eventId, String pveCur, JSONObject item,
                                  String click_area) {
        JsonObject itemJson = new JsonParser().parse(item.toString()).getAsJsonObject();
        JsonObject pageJson = new JsonParser().parse(buildPageItem().toString()).getAsJsonObject();
        pveCur = getPVERoomType() + pveCur;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        params.put("policy", getABTest());
        params.put("action_type", eventId);
        params.put("item_type", "slive");
        params.put("item", itemJson);
        params.put("click_area", click_area);
        params.put("portal", getPortal());
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("page_item", pageJson);
        StatReporter.report(new LogEvent.Builder()
                .setParams("live-client", "stat", params).build());
    }

    protected void goHalfWebView(String url, HashMap<String, String> map) {
        // Half web views open in portrait, so any orientation other than portrait or sensor
        // portrait is switched first.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        DensityUtils.openHalfWebView(getContext(), url, map, null);
    }

    // Needs a context and a lucky-bag config from cloud config and otherwise does nothing. Each
    // call builds a new window.
    protected void showSendPacketWindow() {
        if (getContext() != null) {
            if (redPacketConfig != null) {
                sendRedPacketWindow = new SendRedPacketWindow(redPacketConfig, new RedPacketItemClickListener() {
                    @Override
                    public void onRedPacketTypeSelected(SendRedPacketReq.RedPacketType redPacketType) {
                        String pvePrefix = "";
                        // Maps the bag type to its report path. Example: TYPE_GOLD gives
                        // "luckybag_gold/condition"; any type other than gold or gift gives
                        // "/condition".
                        if (redPacketType == SendRedPacketReq.RedPacketType.TYPE_GOLD) {
                            pvePrefix = "luckybag_gold";
                        } else if (redPacketType == SendRedPacketReq.RedPacketType.TYPE_GIFT) {
                            pvePrefix = "luckybag_gift";
                        } else {
                            pvePrefix = "";
                        }
                        beylaClickReport(pvePrefix + "/condition", buildReportIDs(), "other");
                    }

                    @Override
                    public void onRedPacketSendClicked(SendRedPacketReq.RedPacketType redPacketType, String sKu, SendRedPacketReq.RedPacketCondition condition) {
                        JSONObject jsonObject = buildReportIDs();
                        try {
                            // The chosen SKU string is reported under result_status, and the claim
                            // condition under its enum number.
                            jsonObject.put("result_status", sKu);
                            jsonObject.put("claim_condition", condition.getNumber());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String pvePrefix = "";
                        if (redPacketType == SendRedPacketReq.RedPacketType.TYPE_GOLD) {
                            pvePrefix = "luckybag_gold";
                        } else if (redPacketType == SendRedPacketReq.RedPacketType.TYPE_GIFT) {
                            pvePrefix = "luckybag_gift";
                        } else {
                            pvePrefix = "";
                        }
                        beylaClickReport(pvePrefix + "/send", jsonObject, "other");
                    }

                    @Override
                    public void onGoldPacketClicked(int position, RedPacketConfig.GoldPacket value) {
                        beylaClickReport("luckybag_gold/" + position, buildReportIDs(), "other");
                    }

                    @Override
                    public void onGiftPacketClicked(int position, RedPacketConfig.GiftPacket value) {
                        beylaClickReport("luckybag_gift/" + position, buildReportIDs(), "other");
                    }

                    @Override
                    public void onSelectionCleared() {
                        // Clearing the selection swaps the bag window for the recharge window.
                        sendRedPacketWindow.dismiss();
                        showRechargeDialog();
                    }
                });
                sendRedPacketWindow.safeShow(getChildFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    // Hands this room to the shared floating player and shows it.
    public void startWindowPlay() {
        FloatWindowManager.getInstance().setLiveInfo(getLiveInfoBean());
        FloatWindowManager.getInstance().show();
    }

    // Clears the server user cache for this stream in the background; the callback ignores any
    // error.
    public void setRoomTop() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.clearUserCache(getLiveInfoBean().streamId);
            }

            @Override
            public void callback(Exception e) {

            }
        });
    }

    // Starts the recommendation chain. getRecommendInfo's callback then schedules the next run.
    protected void loadRecommendData() {
        AsyncTaskRunner.execute(getRecommendInfo);
    }

    // The dialog and its listeners are created once. isInterceptOK tells retry from close: the
    // retry click sets it before dismissing, so onDismiss skips the close report, and onDismiss
    // then resets it for the next showing. Every report carries trigger 0 when isFirstCancelA is
    // set and 1 otherwise.
    protected void showInterceptDialog() {
        if (getContext() == null) {
            return;
        }

        if (interceptPayDialog == null) {
            interceptPayDialog = new InterceptPayDialog(getContext());
            interceptPayDialog.setPopupGravity(Gravity.CENTER);
            interceptPayDialog.setClickListener(v -> {
                isInterceptOK = true;
                if (isFirstCancelA) {
                    // Retrying after a first-recharge cancel buys the first-recharge SKU directly.
                    // Otherwise the full recharge window opens.
                    BillingManager.instance.launchPurchase(getActivity(), FirstRechargeManager.Companion.getInstance().getSkuId());
                } else {
                    showRechargeDialog();
                }
                JSONObject item = buildReportIDs();
                try {
                    item.put("trigger", isFirstCancelA ? 0 : 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("restrain_popup/retry_button", item, "");
                interceptPayDialog.dismiss();
            });
            interceptPayDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (!isInterceptOK) {
                        JSONObject jsonObject = buildReportIDs();
                        try {
                            jsonObject.put("trigger", isFirstCancelA ? 0 : 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        beylaClickReport("restrain_popup/close", jsonObject, "");
                    }
                    isInterceptOK = false;
                }
            });
        }
        interceptPayDialog.setContinuePay(isFirstCancelA);
        interceptPayDialog.showPopupWindow();
        JSONObject jsonObject = buildReportIDs();
        try {
            jsonObject.put("trigger", isFirstCancelA ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beylaShowReport("restrain_popup/x", jsonObject, "");
    }

    // Treated as portrait when detached, so goHalfWebView then leaves the orientation alone.
    protected int getRequestedOrientation() {
        if (getActivity() != null) {
            return getActivity().getRequestedOrientation();
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    // True only between a retry click and the following dismiss.
    private boolean isInterceptOK;

    // Created on the first registerBroadCast and unregistered in onDestroyView.
    private ConnectivityReceiver connectivityReceiver;

    // Main-looper handler created in onCreate. Every delayed UI step goes through it, so
    // onDestroyView can cancel them all at once.
    public Handler mainHandler;

    // Copies any non-null level detail into LiveSdk; errors are ignored. This class only defines
    // it.
    protected LevelDetailListener mLevelChangedListener = new LevelDetailListener() {
        @Override
        public void onLevelDetail(LevelDetail top) {
            Logger.debug("LevelDetail", "onLevelChanged data:" + ((top == null ? "null" : top.getLevel() )));
            if(top != null){
                LiveSdk.setLevelDetail(top);
            }
        }

        @Override
        public void onError(NoticeType topType, IMError error) {

        }
    };

    // Reports the treasure entry when the treasure changes or opens, but only in portrait. Tick,
    // countdown and open-failure events are ignored.
    private final TreasureManager.TimerListener liveTreasureCallback = new TreasureManager.TimerListener() {
        @Override
        public void onTick(long duration) {
        }

        @Override
        public void onOpenFailed(String status) {
        }

        @Override
        public void onCountdownFinished() {
        }

        @Override
        public void onTreasureChanged(TreasureBoxInfo info) {
            if (!isLandScape() && info != null) {
                JSONObject jsonObject = buildLoginReportIDs();
                try {
                    jsonObject.put("treasure_id", info.getTreasureBox().getId());
                    jsonObject.put("treasure_num", info.getTreasureBox().getNum());
                    // 1 when the countdown has reached 0, otherwise 0.
                    jsonObject.put("treasure_status", info.getDuration() == 0L ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaShowReport("treasure/x", jsonObject, null);
            }
        }

        @Override
        public void onOpenSuccess() {
            if (!isLandScape()) {
                TreasureBoxInfo info = TreasureManager.getInstance().getCurrent();
                JSONObject jsonObject = buildLoginReportIDs();
                try {
                    jsonObject.put("treasure_id", info.getTreasureBox().getId());
                    jsonObject.put("treasure_num", info.getTreasureBox().getNum());
                    jsonObject.put("treasure_status", info.getDuration() == 0L ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaShowReport("treasure/x", jsonObject, null);
            }
        }
    };

    private BroadcastReceiver mReportResultBroadcastReceiver;
    // Reacts to IM channel changes for this fragment's session. Added on the first resume and
    // removed in finishSession.
    private final ChannelChangeCallback channelChangeCallback = new ChannelChangeCallback() {
        // Re-checks the room status until it succeeds while this session is still the current one
        private void checkSessionStatus() {
            // Re-checks the room status until it succeeds, but only while mSession is still
            // LiveSessionManager's current session. On errors it retries only for a socket
            // timeout. getSession may throw SessionEmptyException, which ends the retries.
            ChatFlagStore.checkRoomStatus(mSession.getRoomId(), mSession.getStreamId(),
                    new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey key, int requestId, RspMsg msg) {
                            try {
                                if (mSession == LiveSessionManager.getInstance().getSession()) {
                                    if (msg.getRspCode() != RspCode.RSP_SUCCESS) {
                                        checkSessionStatus();
                                    }
                                }
                            } catch (SessionEmptyException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiKey key, int requestId, IMError error) {
                            try {
                                if (mSession == LiveSessionManager.getInstance().getSession()) {
                                    if (error == IMError.SOCKET_TIMEOUT) {
                                        checkSessionStatus();
                                    }
                                }
                            } catch (SessionEmptyException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        }

        // Marks the session invalid so the next resume reloads the room through onRestart. The
        // toast appears only when the connection itself was lost and is posted to the main thread.
        @Override
        public void onChannelLose(boolean connectionLost) {
            super.onChannelLose(connectionLost);
            if (mSession != null) {
                mSession.setValid(false);
            }
            if (connectionLost) {
                mainHandler.post(() -> showConnectionLost());
            }
        }

        private void showConnectionLost() {
            ToastUtils.show("Live IM connection lost...", Toast.LENGTH_SHORT);
        }

        // Acts only for this fragment's session when it is the current one. It starts the status
        // check, moves the view to state 3 unless it is already 4, then fetches the user detail
        // and level detail and applies them on the main thread.
        @Override
        public void onChannelConnect() {
            Logger.debug("LiveIM", "onChannelConnect:");
            try {
                if (mSession == null) {
                    return;
                }
                if (mSession == LiveSessionManager.getInstance().getSession()) {
                    checkSessionStatus();
                    if (loadState != 4) {
                        updateView(3);
                    }
                    ChatFlagStore.requestUserDetail(AccountManager.getUserId(), new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey key, int requestId, RspMsg msg) {
                            if (msg.getRspCode() == RspCode.RSP_SUCCESS) {
                                try {

                                    UserDetailRsp rsp = UserDetailRsp.parseFrom(msg.getBody());
                                    // Only a response that contains a user replaces the cached app
                                    // user.
                                    if (rsp.hasUser()) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppConfig.INSTANCE.setUser(rsp.getUser());
                                            }
                                        });
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ApiKey key, int requestId, IMError error) {

                        }
                    });
                    ChatFlagStore.requestLevelDetail(new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey key, int requestId, RspMsg msg) {
                            if (msg.getRspCode() != RspCode.RSP_SUCCESS) {
                                return;
                            }
                            try {
                                LevelDetail detail = LevelDetail.parseFrom(msg.getBody());
                                Logger.debug("LevelDetail", "fetch data:" + ((detail == null ? "null" : detail.getLevel() )));
                                if (getActivity() == null || detail == null) {
                                    return;
                                }
                                // applied on the UI thread, and skipped when the fragment has no
                                // activity any more.
                                getActivity().runOnUiThread(() -> applyLevelDetail(detail));
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                        }

                        private void applyLevelDetail(LevelDetail detail) {
                            LiveSdk.setLevelDetail(detail);
                        }

                        @Override
                        public void onError(ApiKey key, int requestId, IMError error) {

                        }
                    });
                }
            } catch (SessionEmptyException e) {
                e.printStackTrace();
            }
        }
    };

    // Reports watching every 60000 ms. Example: created at 0 s, it runs at 60 s, 120 s and so on.
    // It stops once the fragment is detached or continueMonitor is false.
    private final Runnable intervalWatchReportRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            ChatFlagStore.reportWatch(null);
            Logger.debug("intervalReport", "intervalWatchReportRunnable");
            if (continueMonitor) {
                AsyncTaskRunner.schedule(intervalWatchReportRunnable, 60000L);
            }
        }
    };


    // Enabled at creation, registered on the first resume and disabled in onDestroyView. Back
    // presses go to onBackPressed.
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressed();
        }
    };

    // Callbacks from the gift window. onGiftSendError reports the send click and metis reward
    // event with the SKU coins, then calls sendGiftByIM with the chosen gift type.
    private final GiftSendCallback onGiftSendListener = new GiftSendCallback() {
        @Override
        public void onGiftSendError(LiveSku sku, int index, String gift_type) {
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", sku.getId());
                jsonObject.put("result_status", GiftSendFailCode.Success.value);
                jsonObject.put("sku_coin", sku.getCoins());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pve = "gift/send_" + index;
            beylaClickReport(pve, jsonObject, "other");
            metisActionReport("reward", pve, jsonObject, "other");
            sendGiftByIM(sku, gift_type);
        }

        @Override
        public void onGiftSent(LiveSku sku, int index) {
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", sku.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("gift/" + index, jsonObject, "other");
        }

        @Override
        public void onGiftSendFailed(LiveSku sku, int index, GiftSendFailCode code) {
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", sku.getId());
                // A missing failure code is reported as Other.
                if (code == null) {
                    code = GiftSendFailCode.Other;
                }
                jsonObject.put("result_status", code.value);
                jsonObject.put("sku_coin", sku.getCoins());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("gift/send_" + index, jsonObject, "other");
        }

        // Closes the gift window before the login check. Signed-in users in landscape are switched
        // to portrait, and the lucky-bag window is posted so it opens after this callback returns.
        @Override
        public void onGiftCleared() {
            mPresentDialog.dismiss();
            beylaClickReport("gift/" + "luckybag", buildLoginReportIDs(), "other");

            String title = getResources().getString(R.string.live_login_rewards);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(1)
                    .setTitle(title)
                    .setIcon(R.drawable.live_login_chest);
            if (isLogined(getPVERoomType() + "gift/" + "luckybag", builder.build())) {
                if (isLandScape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                mainHandler.post(this::openPacketWindow);
            }
        }

        private void openPacketWindow() {
            showSendPacketWindow();
        }
    };

    // Callbacks for bag items. onBaggageSent maps the item type to an action, e.g. "discountCard"
    // to 4 and "liveGift" to 0. Unknown types become -1 and do nothing. Steed and skin cards take
    // no action here, but every send is still reported as success.
    private final BaggageListener mOnBaggageItemSendListener = new BaggageListener() {
        @Override
        public void onBaggageSent(final BaggageItem item, final int index, final String gift_type) {
            String itemType = item.getItemType();

            int type = -1;
            switch (itemType) {
                case "doubleExp":
                    type = 1;
                    break;

                case "steed":
                    type = 2;
                    break;

                case "discountCard":
                    type = 4;
                    break;

                case "skinCard":
                    type = 3;
                    break;

                case "liveGift":
                    type = 0;
                    break;
                case "fragment":
                    type = 5;
                    break;
                default:
                    break;
            }

            switch (type) {
                case 2:
                case 3:
                    break;
                case 0:
                    // A live gift from the bag is sent to the server with count 1. On error the
                    // bag is reloaded and the send is reported again as failed through
                    // onBaggageDeleted. On success the level and leaderboard refresh and the
                    // first-recharge state follows 5000 ms later.
                    AsyncTaskRunner.AsyncTaskCallback asyncIconCallback = new AsyncTaskRunner.AsyncTaskCallback() {
                        @Override
                        public void execute() throws Exception {
                            LiveApiFacade.LiveRmiClient.updateBaggageItem(String.valueOf(getLiveInfoBean().roomId),
                                    getLiveInfoBean().streamId,
                                    gift_type,
                                    1,
                                    item);
                        }

                        @Override
                        public void callback(Exception e) {
                            if (e != null) {
                                e.printStackTrace();
                                BaggageManager.getInstance().requestBagInfo();
                                onBaggageDeleted(item, index);
                            } else {
                                mPresentDialog.loadLevel();
                                updateIMData();
                                mainHandler.postDelayed(()-> refreshChargeState(), 5000L);
                            }
                        }

                        private void refreshChargeState() {
                            FirstRechargeManager.Companion.getInstance().refreshState();
                        }
                    };
                    AsyncTaskRunner.execute(asyncIconCallback);
                    break;
                case 1:
                    mPresentDialog.loadLevel();
                    break;
                case 4:
                    mPresentDialog.dismiss();
                    showRechargeDialog();
                    DensityUtils.openUrl(getContext(), item.getH5Url());
                    mPresentDialog.dismiss();
                    break;
                case 5:
                    DensityUtils.openUrl(getContext(), item.getH5Url());
                    mPresentDialog.dismiss();
                    break;
                default:
            }
            // The success report is sent right after the action is started, before the server
            // result for live gifts.
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", item.getItemId());
                jsonObject.put("gift_type", item.getItemType());
                jsonObject.put("result_status", "success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pve = "gift_bag/send_" + index;
            beylaClickReport(pve, jsonObject, "other");
            metisActionReport("reward", pve, jsonObject, "other");
        }

        @Override
        public void onBaggageClicked(BaggageItem item, int index) {
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", item.getItemId());
                jsonObject.put("gift_type", item.getItemType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("gift_bag/" + index, jsonObject, "other");
        }

        @Override
        public void onBaggageDeleted(BaggageItem item, int index) {
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", item.getItemId());
                jsonObject.put("gift_type", item.getItemType());
                jsonObject.put("result_status", "fail");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("gift_bag/send_" + index, jsonObject, "other");
        }

        @Override
        public void onBaggageDetailShown(BaggageItem item, int index) {
            JSONObject jsonObject = buildLoginReportIDs();
            try {
                jsonObject.put("gift_id", item.getItemId());
                jsonObject.put("gift_type", item.getItemType());
                jsonObject.put("result_status", "unsupported");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pve = "gift_bag/use_" + index;
            beylaClickReport(pve, jsonObject, "other");
            metisActionReport("reward", pve, jsonObject, "other");
        }

        @Override
        public void onBaggagesSelected(List<BaggageItem> items, int page) {
            for (int i = 0; i < items.size(); ++i) {
                BaggageItem item = items.get(i);
                JSONObject jsonObject = buildLoginReportIDs();
                try {
                    jsonObject.put("gift_id", item.getItemId());
                    jsonObject.put("gift_type", item.getItemType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Eight items per page, so the index is absolute. Example: page 2, item 3 gives
                // index 19.
                int index = page * 8 + i;
                beylaShowReport("gift_bag/" + index, jsonObject, "other");
            }
        }
    };

    // Callbacks from the gift window's own controls: login, top-up, page scrolls, tabs, privilege
    // and contest banner links.
    private final GiftActionListener mOnPresentDialogListener = new GiftActionListener() {
        @Override
        public void onNeedLogin(boolean gift) {
            mPresentDialog.dismiss();
            beylaClickReport("gift/" + "login", buildLoginReportIDs(), "login");
            // The gift variant shows the author's name and avatar, so getAuthorInfo must be
            // non-null. Otherwise a type 2 unlock prompt is used.
            if (gift) {
                String title = getResources().getString(R.string.live_login_send_gift);
                LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                builder.setType(0)
                        .setNickname(getAuthorInfo().name)
                        .setAvatar(getAuthorInfo().avatar)
                        .setTitle(title);
                isLogined(getPVERoomType() + "gift/" + "login", builder.build());
            } else {
                String title = getResources().getString(R.string.live_login_unlock);
                LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
                builder.setType(2)
                        .setTitle(title);
                isLogined(getPVERoomType() + "gift/" + "login", builder.build());
            }
        }

        @Override
        public void onTopUp(String from) {
            if (getActivity() == null) return;
            mPresentDialog.dismiss();
            // "top_c" opens the full recharge window without the first-recharge detour and is the
            // only source reported here.
            showRechargeDialog(!from.equals("top_c"));
            if (from.equals("top_c")) {
                beylaClickReport("gift/" + "topup", buildLoginReportIDs(), "other");
            }
        }

        @Override
        public void onGiftScroller(String page) {
            beylaClickReport("gift/" + page, buildLoginReportIDs(), "other");
        }

        @Override
        public void onBagScroller(String page) {
            beylaClickReport("gift_bag/" + page, buildLoginReportIDs(), "other");
        }

        @Override
        public void onPrivilegeClick() {
            if (getActivity() != null) {
                goHalfWebView(privilegeJumpUrl, getPageInParams(getPVERoomType() + "gift/" + "privilege", privilegeJumpUrl));
                beylaClickReport("gift/" + "privilege", buildReportIDs(), "other");
            }
        }

        @Override
        public void onTap(int position, String name) {
            // The first tab is always reported as "gift"; other tabs use their name.
            if (position == 0) {
                beylaClickReport("gift/" + "gift", buildLoginReportIDs(), "other");
            } else {
                beylaClickReport("gift/" + name, buildLoginReportIDs(), "other");
            }
        }

        @Override
        public void onPageItemShow(int position, String name) {
            if (position == 0) {
                beylaShowReport("gift/" + "gift", buildLoginReportIDs(), null);
            } else {
                beylaShowReport("gift/" + name, buildLoginReportIDs(), null);
            }
        }

        @Override
        public void onActiveJumpUrl(String url) {
            if (getActivity() != null) {
                goHalfWebView(url, getPageInParams(getPVERoomType() + "gift/" + "contest_banner", url));
                beylaClickReport("gift/" + "contest_banner", buildReportIDs(), "other");
            }
        }

        @Override
        public void onActiveShow() {
            beylaShowReport("gift/" + "contest_banner", buildReportIDs(), null);
        }
    };

    // Dismissing the gift dialog returns the subclass to present mode 0.
    private final DialogInterface.OnDismissListener mOnPresentDismissListener = dialog -> changePresentMode(0);
    // Parsed from live_packet_config in initCloudConfig. It stays null when the value is empty or
    // parsing fails, and showSendPacketWindow then does nothing.
    private RedPacketConfig redPacketConfig;

}
