/*
 * Drives the live square home screen: a tabbed pager that opens on its second tab, a floating
 * login entry for logged-out users, and several dialogs and popups timed to the fragment
 * lifecycle. onViewCreated builds the tabs and the entry and then may load the daily sign dialog.
 * onResume schedules the config popup for 3 seconds later and may show the time-shift dialog,
 * while pausing or hiding the fragment cancels that popup. A local broadcast triggers a fetch of
 * related anchors that feeds the recommendation window; onCreate registers it only until that
 * window has been shown once. Show and click events go through two helpers that attach portal
 * data.
 */
package com.talnero.live.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.CommConfigHelper;
import com.lenovo.anyshare.EventTracker;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveDialogController;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.LivePrefs;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.PushUtils;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.full_live.utils.CurrentUserApi;
import com.talnero.live.TSDialog;
import com.talnero.live.main.hometab.LiveHomeSquareAdapter;
import com.talnero.livesdk.base.BaseStateFragment;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.livesdk.more.MoreAnchorWindow;
import com.talnero.livesdk.remote.data.AnchorRelatedRsp;
import com.talnero.livesdk.remote.data.RecommendUser;
import com.talnero.livesdk.web.LiveLocalWebDialogFragment;
import com.talnero.livesdk.widget.FloatGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ModuleApiLint"})
public class LiveHomeFragment extends BaseStateFragment<BaseListView, Presenter<BaseListView>> {
    // Main-thread handler holding the delayed popup; its callback is removed on pause and whenever
    // the fragment is hidden.
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Floating login entry; it stays null until initView finds it, so the scroll listener and
    // updateFloatVisibility check for null first.
    private FloatGroupView floatGroupView;
    // Hides the login entry while the list scrolls down (dy > 0) and shows it again on upward
    // scroll or once scrolling stops; it does nothing for logged-in users, whose entry stays gone.
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (AccountManager.isLoggedIn()) {
                return;
            }
            // The entry reopens once scrolling settles.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && LiveHomeFragment.this.floatGroupView != null) {
                LiveHomeFragment.this.floatGroupView.show();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (AccountManager.isLoggedIn() || LiveHomeFragment.this.floatGroupView == null) {
                return;
            }
            if (dy > 0) {
                LiveHomeFragment.this.floatGroupView.hide();
            } else if (dy < 0) {
                LiveHomeFragment.this.floatGroupView.show();
            }
        }
    };
    // schedulePopup posts this same instance, and onPause and onHiddenChanged remove it, so all
    // three must refer to this one runnable.
    private final Runnable popupRunnable = new Runnable() {
        @Override
        public final void run() {
            LiveHomeFragment.this.showPopup();
        }
    };
    // The hosting activity's "portal" intent extra, read in initView and sent with every show and
    // click event; it is null until initView runs.
    private String portal;
    // Non-null only while the receiver is registered; onDestroy relies on that to decide whether
    // to unregister.
    private BroadcastReceiver recommendReceiver;

    TSDialog tsDialog;
    private TabLayout tabLayout;
    private TabLayoutMediator tabLayoutMediator;
    // Millis when the sign dialog was last shown, read when the fragment is constructed; a missing
    // key gives 0, which DateUtils.isToday treats as not today.
    long lastSignTime = LocalPrefs.getLong("live_sign_url", 0L);

    // The popup appears 3000 ms later unless onPause or hiding removes the runnable first.
    private void schedulePopup() {
        this.handler.postDelayed(this.popupRunnable, 3000L);
    }

    // Asks the config helper for the LIVE_SQUARE popup; the listener reports a show or a click
    // carrying the popup id as JSON, and reports nothing for a null config.
    private void showPopup() {
        CommConfigHelper.showPopup(getParentFragmentManager(), CommConfig.LIVE_SQUARE, false, new CommConfigHelper.PopupListener() {
            @Override
            public void onShow(CommConfig commConfig) {
                if (commConfig == null) {
                    return;
                }
                try {
                    JSONObject item = new JSONObject();
                    item.put("popup_id", String.valueOf(commConfig.getId()));
                    LiveHomeFragment.this.reportShowEvent(LiveHomeFragment.this.getPageName() + "/manual_popup/x", item, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClick(CommConfig commConfig) {
                if (commConfig == null) {
                    return;
                }
                try {
                    JSONObject item = new JSONObject();
                    item.put("popup_id", String.valueOf(commConfig.getId()));
                    LiveHomeFragment.this.reportClickEvent(LiveHomeFragment.this.getPageName() + "/manual_popup/x", item, "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static LiveHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveHomeFragment liveHomeFragment = new LiveHomeFragment();
        liveHomeFragment.setArguments(bundle);
        return liveHomeFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The receiver is registered only while the anchor window has never been shown;
        // showMoreAnchorWindow sets that flag, so later creations skip registration.
        if (!LocalPrefs.getBoolean("live_more_anchor_window_has_show") && getContext() != null) {
            this.recommendReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LiveHomeFragment.this.loadRecommendUsers();
                }
            };
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.recommendReceiver, new IntentFilter("show_recommend"));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and clearing the field keeps a late broadcast from calling
        // loadRecommendUsers on a destroyed fragment.
        if (this.recommendReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.recommendReceiver);
            this.recommendReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initBaseViews();
        initView(view);
        // The sign dialog check runs once per view creation, not on every resume.
        showSignDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending popup so it cannot appear after the fragment is no longer in front.
        this.handler.removeCallbacks(this.popupRunnable);
        this.handler.removeCallbacks(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_home;
    }

    // True only for a non-empty name that starts with "push_" in any letter case; for example
    // "PUSH_news" gives true, while null or "" gives false.
    protected boolean isPushPortal(String portalName) {
        return !TextUtils.isEmpty(portalName) && portalName.toLowerCase().startsWith("push_");
    }

    protected void initView(View view) {
        // Without an attached activity and context nothing is wired, and floatGroupView and
        // tabLayoutMediator stay null.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        this.portal = getActivity().getIntent().getStringExtra("portal");
        // The launcher click is reported only when the string form of the app portal is not a push
        // portal.
        if (!isPushPortal(String.valueOf(AppPortal.getInstance()))) {
            PushUtils.reportClick(getActivity(), "share_fm_launcher");
        }
        this.floatGroupView = (FloatGroupView) view.findViewById(R.id.iv_fb);
        // The entry is shown only to logged-out users, and that showing is reported.
        if (!AccountManager.isLoggedIn()) {
            reportShowEvent(getPageName() + "/login/x", null, "");
            this.floatGroupView.setVisibility(View.VISIBLE);
        } else {
            this.floatGroupView.setVisibility(View.GONE);
        }
        this.floatGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LiveHomeFragment.this.onFloatClick(clicked);
            }
        });
        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LiveHomeFragment.this.clickLive(clicked);
            }
        });
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.home_square_view_pager);
        this.tabLayout = (TabLayout) view.findViewById(R.id.home_square_tab_view);
        this.tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.translate));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.square_tab_name);
                // Unselected tabs use 16sp normal, and the selected tab uses 22sp bold.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.square_tab_name);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter supplies the pages, and the mediator then asks setTabView for each
        // position's custom tab view.
        viewPager2.setAdapter(new LiveHomeSquareAdapter(this));
        this.tabLayoutMediator = new TabLayoutMediator(this.tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                LiveHomeFragment.this.setTabView(tab, position);
            }
        });
        // attach needs the adapter already set on the pager, because the mediator builds its tabs
        // from that adapter.
        this.tabLayoutMediator.attach();
        // Opens on position 1, the Hot tab, without a page animation.
        viewPager2.setCurrentItem(1, false);
        // On the first launch this only clears the flag; from the second launch on, fine location
        // is requested whenever it is missing. The default of true means a missing key counts as
        // the first launch.
        if (LocalPrefs.getBoolean("key_live_first_start_request", true)) {
            LocalPrefs.putBoolean("key_live_first_start_request", false);
        } else if (!ActivityUtils.hasLocationPermission(getActivity())) {
            askPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
        EventTracker.track(getActivity(), "launch", new HashMap<String, String>());
    }

    // Reports the click under the same page path that initView used for the show event, then
    // starts login with that path as its source.
    private void onFloatClick(View view) {
        reportClickEvent(getPageName() + "/login/x", null, "other", "");
        LoginContract.startLogin(getActivity(), getPageName() + "/login/x");
    }

    // Positions 0 to 3 get the Following, Hot, New and Game titles. Any other position keeps no
    // custom view, and the selection listener then skips styling it.
    private void setTabView(TabLayout.Tab tab, final int position) {
        if (getContext() == null) {
            return;
        }
        switch (position) {
            case 0:
                tab.setCustomView(createTabView(getContext().getString(R.string.live_tab_title_following), this.tabLayout));
                return;
            case 1:
                tab.setCustomView(createTabView(getContext().getString(R.string.live_tab_title_Hot), this.tabLayout));
                return;
            case 2:
                tab.setCustomView(createTabView(getContext().getString(R.string.live_tab_title_New), this.tabLayout));
                return;
            case 3:
                tab.setCustomView(createTabView(getContext().getString(R.string.live_tab_title_Game), this.tabLayout));
                return;
            default:
                return;
        }
    }

    // Inflates with attachToRoot false so the tab can take ownership of the view; the parent only
    // supplies layout params.
    private View createTabView(String title, ViewGroup parent) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.live_square_tab_item_layout, parent, false);
        ((TextView) tabView.findViewById(R.id.square_tab_name)).setText(title);
        return tabView;
    }

    // A logged-out user is stopped by interceptIfNotLoggedIn. The first tap opens the personal
    // data editor and records that it was shown; later taps go straight to the streamer screen.
    private void clickLive(View view) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        if (CurrentUserApi.get().hasEditPageShowed()) {
            startActivity(new Intent(getActivity(), StreamerMainActivity.class));
            return;
        }
        PersonalDataActivity.start(getActivity(), 0);
        CurrentUserApi.get().setEditPageShowed();
    }

    // Reapplies initView's rule after the login state may have changed: the entry is gone when
    // logged in and visible otherwise, and nothing happens before the view exists.
    public void updateFloatVisibility() {
        if (AccountManager.isLoggedIn()) {
            if (this.floatGroupView != null) {
                this.floatGroupView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (this.floatGroupView != null) {
            this.floatGroupView.setVisibility(View.VISIBLE);
        }
    }

    // Both callbacks are empty, so the outcome of the request changes nothing on this screen.
    private void askPermissions(String[] permissions) {
        ActivityUtils.requestPermissions(getActivity(), permissions, new ActivityUtils.PermissionCallback() {
            @Override
            public void onDenied(String[] deniedPermissions) {
            }

            @Override
            public void onGranted() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment gets no popup, but the time-shift dialog check runs either way.
        if (!isHidden()) {
            schedulePopup();
        }
        showTsDialog();
    }

    private void showTsDialog() {
        // Skipped when the time-shift preference is set or a fragment tagged "ts" already exists,
        // so repeated resumes never stack a second dialog.
        if (LivePrefs.isLiveTimeShift() || getParentFragmentManager().findFragmentByTag("ts") != null) {
            return;
        }
        this.tsDialog = new TSDialog();
        this.tsDialog.show(getParentFragmentManager(), "ts");
    }

    // Shows the sign web dialog at most once per calendar day, only to logged-in users and only
    // when the dialog controller allows the "page_home" slot. The time is stored before the page
    // loads, so a failed load still counts as today's show. For example, a stored 0 makes isToday
    // false, so the dialog is set up and lastSignTime becomes now.
    private void showSignDialog() {
        if (!AccountManager.isLoggedIn()) {
            return;
        }
        if (!DateUtils.isToday(this.lastSignTime) && LiveDialogController.getInstance().isEnableShow("page_home")) {
            LiveDialogController.getInstance().registerShow("page_home");
            this.lastSignTime = System.currentTimeMillis();
            LocalPrefs.putLong("live_sign_url", this.lastSignTime);
            LiveLocalWebDialogFragment.newInstance(LiveConfig.getString(getContext(), "live_sign_url")).setListener(new LiveLocalWebDialogFragment.ResultListener() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onPageLoaded(LiveLocalWebDialogFragment liveLocalWebDialogFragment, WebView webView, String url) {
                    // The dialog appears only after the page has loaded, and only if the fragment
                    // is still attached and the user is still logged in.
                    if (LiveHomeFragment.this.getActivity() != null) {
                        if (!AccountManager.isLoggedIn()) {
                            return;
                        }
                        liveLocalWebDialogFragment.safeShow(LiveHomeFragment.this.getChildFragmentManager(), LiveLocalWebDialogFragment.class.getSimpleName());
                    }
                }
            }).reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding cancels the popup; becoming visible again does not reschedule it here.
        if (hidden) {
            this.handler.removeCallbacks(this.popupRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching stops the mediator from listening to a pager whose view is being destroyed.
        this.tabLayoutMediator.detach();
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "/livehome_square";
    }

    // Builds the "show_live" event from the page path, the optional item JSON, the intent portal,
    // the app portal and the policy.
    private void reportShowEvent(String pveCur, JSONObject item, String policy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (item != null) {
            params.put("item", item.toString());
        }
        params.put("portal", this.portal);
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("policy", policy);
        StatsReporter.onEvent(ObjectStore.getContext(), "show_live", params);
    }

    // Sends the same fields as reportShowEvent plus click_area, as a "click_live" event with the
    // activity as context.
    private void reportClickEvent(String pveCur, JSONObject item, String clickArea, String policy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (item != null) {
            params.put("item", item.toString());
        }
        params.put("click_area", clickArea);
        params.put("portal", this.portal);
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("policy", policy);
        StatsReporter.onEvent(getActivity(), "click_live", params);
    }

    // Skipped when the fragment is hidden or not resumed. The flag is set before the window shows,
    // so onCreate never registers the receiver again.
    private void showMoreAnchorWindow(List<RecommendUser> list) {
        if (isHidden() || !isResumed()) {
            return;
        }
        LocalPrefs.putBoolean("live_more_anchor_window_has_show", true);
        MoreAnchorWindow.newInstance((ArrayList) list, this.portal).safeShow(getChildFragmentManager(), "more");
        try {
            JSONObject item = new JSONObject();
            item.put("is_login", AccountManager.isLoggedIn());
            reportShowEvent(getPageName() + "/streamer_recommond_popup/x", item, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // execute fetches the related anchors. If it throws, anchorRsp stays null and callback
    // returns, and a null or empty anchor list likewise shows nothing.
    private void loadRecommendUsers() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            AnchorRelatedRsp anchorRsp;

            @Override
            public void execute() throws Exception {
                this.anchorRsp = LiveApiFacade.LiveRmiClient.getAnchorRelated();
            }

            @Override
            public void callback(Exception e) {
                if (this.anchorRsp == null || this.anchorRsp.getAnchors() == null || this.anchorRsp.getAnchors().isEmpty()) {
                    return;
                }
                LiveHomeFragment.this.showMoreAnchorWindow(this.anchorRsp.getAnchors());
            }
        });
    }
}
