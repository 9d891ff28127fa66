/*
 * Hosts a vertically swiped pager of live rooms. onCreate reads the starting room from the intent
 * extras into a LiveInfoViewModel. It then builds a ViewPager2 whose pages follow the view model's
 * list LiveData and schedules a config popup three seconds later. Each page change after the first
 * sends click and show stat events built from the selected bean and the view model's latest bean.
 * A back press may first play a one-time gesture animation or show an exit popup before leaving,
 * and onDestroy clears a set of shared singleton managers.
 */
package com.talnero.livesdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.CommConfigHelper;
import com.lenovo.anyshare.LiveDialogController;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LiveLifecycleManager;
import com.lenovo.anyshare.BaggageManager;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.ActManager;
import com.lenovo.anyshare.LiveCacheManager;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.NetworkMonitor;
import com.opensource.svgaplayer.SVGAImageView;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.LiveBaseActivity;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.livesdk.live.fragment.LiveInfoViewModel;
import com.talnero.livesdk.live.fragment.LiveSlidePageAdapter;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.web.H5ActionType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class LiveActivity extends LiveBaseActivity {
    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Carries the delayed commRunnable; onPause removes it, so leaving within three seconds means
     * the popup is not shown.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LiveInfoViewModel viewModel;
    private ViewPager2 viewPager;
    /**
     * Index of the last selected page; onNewIntent compares the incoming liveId with the bean at
     * this index, and jumpObserver ignores jumps to it.
     */
    private int currentPosition;
    /**
     * Registered only between onResume and onPause; only a loss of connectivity reacts, and the
     * toast is routed through runOnUiThread so it is shown from the main thread.
     */
    private final NetworkMonitor.ConnectivityListener connectivityListener = connected -> {
        if (!connected) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(R.string.network_connect_failure, Toast.LENGTH_SHORT);
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveSdk.init(getApplication());
        onShow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getPreferences gives a file private to this activity; it holds the first-exit-animation
        // flag read in onBackPressed.
        mPreferences = getPreferences(Context.MODE_PRIVATE);
        init();
        showComm();
        LiveRoomTodayStat.start(this);
    }

    private void showComm() {
        // 3 * 1000 = 3000 ms after creation; commRunnable itself checks isFinishing before showing
        // anything.
        mainHandler.postDelayed(commRunnable, 3*1000);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            Bundle bundle = getIntent().getBundleExtra("data");
            LiveInfoBean extra = bundle.getParcelable("live_room_data");
            if (extra == null || extra.roomId <= 0 || TextUtils.isEmpty(extra.streamId)) {
                ToastUtils.show(getResources().getString(R.string.comm_error), Toast.LENGTH_SHORT);
                finish();
            }
            if (extra != null && viewModel.getListLiveData().getValue() != null) {
                if (extra.liveId.equals(viewModel.getListLiveData().getValue().get(currentPosition).liveId)) {
                    sendBroadcast(true);
                } else {
                    getModel().insertBean(extra);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Observers registered in here fire only once the activity is STARTED, which is after
        // viewPager and the adapter below exist.
        parseDataFromIntent();
        // parseDataFromIntent calls finish() when the room extra is unusable; returning here skips
        // inflating the layout and building the pager.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_live_new_layout);
        viewPager = findViewById(R.id.live_video_group);
        // ViewPager2 hosts its pages in an inner RecyclerView
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // With prefetch off and a view cache size of 0, the inner RecyclerView does not build
            // or keep extra off-screen pages.
            layoutManager.setItemPrefetchEnabled(false);
        }
        recyclerView.setItemViewCacheSize(0);

        slidePageAdapter = newAdapter();
        viewPager.setAdapter(slidePageAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // lastPosition gives the swipe direction. first swallows the onPageSelected fired for
            // the opening page, so it is not reported as a swipe. reachedEnd marks a drag that
            // began on the last page.
            private int lastPosition;
            private boolean first = true;
            private boolean reachedEnd;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE:
                        // Toasts only when a drag started on the last page and the pager settled
                        // back on it. Example: with 3 items on index 2, dragging sets reachedEnd,
                        // and settling on 2 shows the toast; every idle state clears the flag.
                        if (viewPager.getCurrentItem() == slidePageAdapter.getItemCount() - 1 && reachedEnd) {
                            ToastUtils.show(getString(R.string.live_slide_no_more), Toast.LENGTH_SHORT);
                        }
                        reachedEnd = false;
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        if (viewPager.getCurrentItem() == slidePageAdapter.getItemCount() - 1) {
                            reachedEnd = true;
                        }
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (first) {
                    first = false;
                } else {
                    if (viewModel.getListLiveData().getValue() != null) {
                        viewModel.setNeedsReset(false);
                        // A larger index counts as "swipe_down" and a smaller one as "swipe_up".
                        // Moving from 2 to 3 gives "swipe_down" and pve "player/3".
                        String trigger = position > lastPosition ? "swipe_down" : "swipe_up";
                        String pve = "player/" + position;
                        try {
                            // The size check skips reporting when the selected index is beyond the
                            // current list.
                            if (viewModel.getListLiveData().getValue().size() > position) {
                                LiveInfoBean bean = viewModel.getListLiveData().getValue().get(position);
                                beylaClickReport(bean, pve, buildReportIDs(bean), "detail", trigger);
                                beylaShowReport(bean, pve, buildReportIDs(bean), "");
                                viewModel.putTitles(position, trigger, getPVERoomType(bean)+pve);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Records that at least one real swipe happened; onBackPressed uses it to
                    // choose between the gesture animation and the exit popup.
                    flap = true;
                }
                lastPosition = position;
                currentPosition = position;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The flag defaults to true and is cleared with apply() on the first back press, so only
        // one press per preferences file takes this branch. With no swipe yet, it plays the
        // gesture animation and the activity stays open. Otherwise one exit-popup attempt is made;
        // if showExitPopup returns true, isShowExitConfig is set, so the next press leaves.
        if (mPreferences.getBoolean(KEY_FIRST_SHOW_ANIM, true)) {
            mPreferences.edit().putBoolean(KEY_FIRST_SHOW_ANIM, false).apply();
            if (!flap) {
                firstExit();
            } else {
                if (isShowExitConfig || !CommConfigHelper.showExitPopup(getSupportFragmentManager(), CommConfig.LIVE_ROOM, true, showListener)) {
                    super.onBackPressed();
                } else {
                    isShowExitConfig = true;
                }
            }
        } else {
            if (isShowExitConfig || !CommConfigHelper.showExitPopup(getSupportFragmentManager(), CommConfig.LIVE_ROOM, true, showListener)) {
                super.onBackPressed();
            } else {
                isShowExitConfig = true;
            }
        }
    }

    /**
     * Set once an exit popup has been shown, so every later back press goes straight to
     * super.onBackPressed().
     */
    private boolean isShowExitConfig;

    private void firstExit() {
        if (isFinishing()) {
            return;
        }
        // A ViewStub inflates only once. firstExit is reached only on the press that clears
        // KEY_FIRST_SHOW_ANIM, so this runs at most once.
        View view = ((ViewStub)findViewById(R.id.view_stub)).inflate();
        SVGAImageView animView = view.findViewById(R.id.live_anim_full_view);
        new SvgaLoader(this).load("live_gesture_anim.svga", new SvgaLoader.LoadCallback() {
            @Override
            public void onLoaded(SvgaVideoEntity entity) {
                // Loading is asynchronous and may finish after the user has left; the animation is
                // then skipped.
                if (isFinishing()) {
                    return;
                }
                SvgaDrawable drawable = new SvgaDrawable(entity);
                animView.setImageDrawable(drawable);
                animView.startAnimation();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private boolean flap;
    private SharedPreferences mPreferences;
    private static final String KEY_FIRST_SHOW_ANIM = "live_first_show_anim";

    /**
     * Reads the "live_room_data" bean from the "data" bundle, plus "play_trigger" and
     * "isDeeplink". The view model is obtained before validation, so viewModel is set even when
     * the activity finishes. A null bean, a roomId of 0 or less, or an empty streamId shows a
     * toast, finishes, and registers no observers.
     */
    private void parseDataFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("data");
        LiveInfoBean extra = bundle.getParcelable("live_room_data");
        String extraCursor = getIntent().getStringExtra("play_trigger");
        boolean isDeeplink = getIntent().getBooleanExtra("isDeeplink", false);
        viewModel = new ViewModelProvider(this).get(LiveInfoViewModel.class);
        if (extra == null || extra.roomId <= 0 || TextUtils.isEmpty(extra.streamId)) {
            ToastUtils.show(getResources().getString(R.string.comm_error), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // A valid bean seeds the list; the lifecycle-bound observers then deliver only while the
        // activity is at least started.
        viewModel.addLatestBean(extra);
        viewModel.setCursor(extraCursor);
        // The isDeeplink extra is stored as the view model's loading-more state.
        viewModel.setLoadingMore(isDeeplink);
        viewModel.getListLiveData().observe(this, observer);
        viewModel.getPositionLiveData().observe(this, jumpObserver);
    }

    /**
     * Protected factory, so a subclass can supply its own adapter.
     */
    protected LiveSlidePageAdapter newAdapter() {
        return new LiveSlidePageAdapter(this);
    }

    private LiveSlidePageAdapter slidePageAdapter;

    private final Observer<List<LiveInfoBean>> observer = new Observer<List<LiveInfoBean>>() {
        @Override
        public void onChanged(@Nullable List<LiveInfoBean> infoBeans) {
            if (infoBeans != null) {
                Log.d(TAG, "LiveInfoBean"+infoBeans.size());
            }
            // Deferred with viewPager.post so setData and notifyDataSetChanged run from the view's
            // message queue; a null list is passed through and logged with size -1.
            viewPager.post(()-> setSlideData(infoBeans));
            MetisStatLogger.logPair(getClass().getSimpleName(), "list_changed", "size", infoBeans != null ? infoBeans.size(): -1);
        }

        private void setSlideData(List<LiveInfoBean> infoBeans) {
            slidePageAdapter.setData(infoBeans);
            slidePageAdapter.notifyDataSetChanged();
        }
    };

    private final Observer<Integer> jumpObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // -1 means no jump is requested, and the current index is ignored. setCurrentItem with
            // false jumps without a smooth-scroll animation.
            if (integer != -1 && integer != currentPosition) {
                viewPager.post(()-> scrollTo(integer));
            }
        }

        private void scrollTo(Integer integer) {
            viewPager.setCurrentItem(integer, false);
        }
    };

    private final Runnable commRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            // Passing showListener makes the popup's show and click produce stat events.
            CommConfigHelper.showPopup(getSupportFragmentManager(), CommConfig.LIVE_ROOM, true, showListener);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        mainHandler.removeCallbacks(commRunnable);
        mainHandler.removeCallbacks(null);
        NetworkMonitor.removeListener(connectivityListener);
        // Forwards pause and resume to LiveLifecycleManager, paired with the listener removal and
        // registration.
        LiveLifecycleManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkMonitor.addListener(connectivityListener);
        LiveLifecycleManager.getInstance().onResume();
    }

    public void onShow() {
        // From Lollipop the status bar is made transparent, while KitKat uses the translucent
        // flag. The layout flags let content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, swiping between rooms is disabled; returning to portrait enables it again.
        boolean small = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        viewPager.setUserInputEnabled(!small);
    }

    /**
     * Builds room_id, stream_id, subscription_id and, when extraProperties exists, live_pk_id.
     * Android's JSONObject.put with a null value removes the key, so subscription_id is absent
     * without a subscription. A null bean yields {}.
     */
    public JSONObject buildReportIDs(LiveInfoBean liveInfoBean) {
        JSONObject itemObj = new JSONObject();
        if (liveInfoBean != null) {
            try {
                itemObj.put("room_id", liveInfoBean.roomId);
                itemObj.put("stream_id", liveInfoBean.streamId);
                LiveInfoBean.Subscription subscription = LiveInfoHelper.getSubscription(liveInfoBean);
                itemObj.put("subscription_id", subscription == null? null : subscription.subscriptionId);
                if (liveInfoBean.extraProperties != null) {
                    itemObj.put("live_pk_id",liveInfoBean.extraProperties.pkId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemObj;
    }

    /**
     * pve_cur is the room-type path plus the suffix, for example "/live_room_detail/" + "player/3"
     * = "/live_room_detail/player/3". info must be non-null because info.abtest is read.
     */
    protected void beylaClickReport(LiveInfoBean info, String pveSuffix, JSONObject itemObj, String clickArea, String trigger) {
        String pveCur = getPVERoomType(info) +pveSuffix;
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", pveCur);
        stats.put("item", itemObj.toString());
        stats.put("click_area", clickArea);
        stats.put("portal", getPortal());
        stats.put("trigger", trigger);
        stats.put("app_portal", AppPortal.getInstance().toString());
        stats.put("page_item", buildPageItem().toString());
        stats.put("policy", info.abtest);
        StatsReporter.onEvent(this, "click_live", stats);
    }

    /**
     * Carries the same fields as the click event minus trigger, sent as "show_live"; the same map
     * is also logged as "page_swipe".
     */
    protected void beylaShowReport(LiveInfoBean info, String pveSuffix, JSONObject itemObj, String clickArea) {
        String pveCur = getPVERoomType(info) + pveSuffix;
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", pveCur);
        stats.put("item", itemObj.toString());
        stats.put("click_area", clickArea);
        stats.put("portal", getPortal());
        stats.put("app_portal", AppPortal.getInstance().toString());
        stats.put("page_item", buildPageItem().toString());
        stats.put("policy", info.abtest);
        StatsReporter.onEvent(this, "show_live", stats);
        MetisStatLogger.logPair(getClass().getSimpleName(), "page_swipe", "params", stats);
    }

    /**
     * streamType 4 selects the chatroom path before the landscape style is checked; a null bean or
     * any other case gets "/live_room_detail/".
     */
    public String getPVERoomType(LiveInfoBean info) {
        if (info == null) {
            return "/live_room_detail/";
        }
        boolean isPKRoom = info.extraProperties != null && info.extraProperties.streamType == 4;
        boolean landscape = "landscape".equals(info.style);
        if (isPKRoom) {
            return "/live_chatroom_detail/";
        } else if (landscape) {
            return "/live_vertical_horizontal_detail/";
        } else {
            return "/live_room_detail/";
        }
    }

    @Override
    public String getRoomType() {
        // Uses the view model's latest bean, not necessarily the page currently shown.
        return getPVERoomType(viewModel.getLatestBean());
    }

    /**
     * Describes the view model's latest bean, with subscription_id only when present and
     * stream_sid from getLabel(). Returns {} when there is no bean.
     */
    public JSONObject buildPageItem() {
        JSONObject itemObj = new JSONObject();
        if (getModel() != null) {
            LiveInfoBean liveInfoBean = getModel().getLatestBean();
            if (liveInfoBean != null) {
                try {
                    itemObj.put("room_id", liveInfoBean.roomId);
                    itemObj.put("stream_id", liveInfoBean.streamId);
                    LiveInfoBean.Subscription subscription = LiveInfoHelper.getSubscription(liveInfoBean);
                    if (subscription != null) {
                        itemObj.put("subscription_id", subscription.subscriptionId);
                    }
                    itemObj.put("stream_sid", getModel().getLabel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return itemObj;
    }

    private LiveInfoViewModel getModel() {
        return viewModel;
    }

    /**
     * Returns null when there is no latest bean; the stat HashMap accepts that null value.
     */
    private String getPortal() {
        if (viewModel.getLatestBean() != null) {
            return viewModel.getLatestBean().portal;
        } else {
            return null;
        }
    }

    /**
     * Reports popup show and click against the latest bean, using buildPageItem plus popup_id, the
     * suffix "manual_popup/x" and click_area "other". A null config or no latest bean reports
     * nothing.
     */
    private final CommConfigHelper.PopupListener showListener = new CommConfigHelper.PopupListener() {
        @Override
        public void onShow(CommConfig config) {
            LiveInfoBean infoBean = getModel().getLatestBean();
            if (config != null && infoBean != null) {
                try {
                    JSONObject itemObj = buildPageItem();
                    itemObj.put("popup_id", config.getId());
                    beylaShowReport(infoBean, "manual_popup/x",itemObj, "other");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClick(CommConfig config) {
            LiveInfoBean infoBean = getModel().getLatestBean();
            if (config != null && infoBean != null) {
                try {
                    JSONObject itemObj = buildPageItem();
                    itemObj.put("popup_id", config.getId());
                    beylaClickReport(infoBean, "manual_popup/x", itemObj, "other", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Goes through LocalBroadcastManager, so only receivers registered with it in this process get
     * the PLAY command and the isPlaying flag.
     */
    private void sendBroadcast(boolean isPlaying) {
        Intent intent = new Intent();
        intent.setAction("com.talnero.live.BROADCAST");
        intent.putExtra("data_type", H5ActionType.PLAY);
        intent.putExtra("data_play", isPlaying);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the state held by shared singletons. The "show_recommend" local broadcast is
        // sent unless the "live_more_anchor_window_has_show" preference is true.
        LiveDialogController.getInstance().resetShow("page_room");
        GiftManager.getInstance().clear();
        BaggageManager.getInstance().clearAll();
        LeaderBoardManager.getInstance().clear();
        LiveCacheManager.getInstance().clear();
        LiveSessionManager.getInstance().clear();
        ActManager.getInstance().clear();
        if (!LocalPrefs.getBoolean("live_more_anchor_window_has_show")) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("show_recommend"));
        }
    }
}
