/*
 * Hosts the two moments lists: a ViewPager2 fed by MomentsTabAdapter, joined to a TabLayout by
 * TabLayoutMediator and opened on the "hot" page. Selected tabs get a 22 sp bold title, and
 * unselected ones a 16 sp normal title. The publish button checks login and a minimum level of 5,
 * then opens the publish screen. A successful publish, like a call to refresh(), increments the
 * activity-scoped MomentsRefreshModel, and that change makes each MomentsSquareFragment observing
 * it refresh.
 */
package com.talnero.livesdk.moments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.base.BaseStateFragment;
import com.talnero.livesdk.moments.viewmodel.MomentsRefreshModel;

import java.util.HashMap;

@SuppressLint("ModuleApiLint")
public class MomentsTabFragment extends BaseStateFragment<BaseListView, Presenter<BaseListView>> {

    /**
     * Assigned in onViewCreated by initRefreshModel; refresh() and the publish callback both
     * depend on it being set.
     */
    private MomentsRefreshModel refreshModel;


    public static MomentsTabFragment newInstance() {
        return new MomentsTabFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseViews();
        initViews(view);
        // initViews returns early without a context, but the refresh model is still obtained here.
        initRefreshModel();
    }

    private void initViews(View root) {
        if (getContext() == null) {
            return;
        }
        MomentsTabAdapter adapter = new MomentsTabAdapter(this);

        root.findViewById(R.id.right).setOnClickListener(new ClickListenerWrapper(this::onPublishClick));

        ViewPager2 pager = root.findViewById(R.id.live_moments_square_viewpager);
        pager.setAdapter(adapter);

        TabLayout tabLayout = root.findViewById(R.id.home_square_tab_view);
        tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.translate));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped; configureTab sets one only for positions
                // 0 and 1, and only when a context is present.
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.square_tab_name);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.square_tab_name);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The mediator calls configureTab for each page to build its tab view.
        new TabLayoutMediator(tabLayout, pager,
                (tab, position) -> configureTab(tabLayout, tab, position)).attach();

        // Page 1 is the "hot" list according to MomentsTabAdapter; it is selected without a scroll
        // animation.
        pager.setCurrentItem(1, false);
    }

    /**
     * The stat is sent before any check, so logged-out and low-level clicks are also reported.
     * Below level 5, for example at level 4, only a toast is shown. The publish result uses
     * request code 1, and only RESULT_OK bumps the refresh counter.
     */
    private void onPublishClick(View view) {
        trackPublishClick();
        if (!AccountManager.isLoggedIn()) {
            LoginContract.startLogin(getActivity(), "");
            return;
        }
        if (AppConfig.INSTANCE.getUserInfoHolder().levelDetail.getLevel() < 5) {
            ToastUtils.show(R.string.live_moments_publish_toast_limit_level, Toast.LENGTH_SHORT);
            return;
        }
        MomentsPublishActivity.launch(requireActivity(), 1, new NavigationCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    refreshModel.increment();
                }
            }
        });
    }

    /**
     * Position 0 gets the following title and position 1 the hot title. Any other position, or a
     * missing context, leaves the tab without a custom view.
     */
    private void configureTab(TabLayout tabLayout, TabLayout.Tab tab, int position) {
        if (getContext() == null) {
            return;
        }
        switch (position) {
            case 0:
                tab.setCustomView(createTabView(getContext().getString(R.string.live_sdk_tab_title_following), tabLayout));
                break;
            case 1:
                tab.setCustomView(createTabView(getContext().getString(R.string.live_sdk_tab_title_Hot), tabLayout));

                break;
        }
    }

    /**
     * Scoped to the activity, so the square fragments, which fetch the same model from the
     * activity, observe this counter.
     */
    private void initRefreshModel() {
        refreshModel = new ViewModelProvider(requireActivity()).get(MomentsRefreshModel.class);
    }

    /**
     * Reports "click_live" with a fixed publish path and no item payload.
     */
    private void trackPublishClick() {
        HashMap<String, String> obj = new HashMap<>();
        obj.put("pve_cur", "/live_home_post/x/post_send");
        obj.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(requireContext(), "click_live", obj);
    }

    /**
     * Inflated against the tab layout for its layout params but not attached; the tab adopts it
     * via setCustomView.
     */
    private View createTabView(String title, ViewGroup viewGroup) {
        View tabView = LayoutInflater.from(getContext())
                .inflate(R.layout.live_moments_square_tab_item_layout, viewGroup, false);
        TextView textView = tabView.findViewById(R.id.square_tab_name);
        textView.setText(title);
        return tabView;
    }

    /**
     * Makes each square fragment observing the model refresh. It must not be called before
     * onViewCreated, since refreshModel is null until then.
     */
    public void refresh() {
        refreshModel.increment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_moments_tab_item_layout;
    }

    @Override
    public String getPageName() {
        // Shares the "/live_home_post" prefix used by the square fragments' stats paths.
        return "/live_home_post";
    }

}
