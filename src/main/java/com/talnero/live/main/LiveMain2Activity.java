/*
 * Hosts the home screen's tabs as fragments in one container and keeps the bottom bar, the shown
 * fragment and currentTab in step. onCreate, onNewIntent and bar taps all end in selectTab.
 * selectTab hides the previous tab's fragment, shows or adds the new one by its tag, then marks
 * the bar. Login and logout listeners, registered in onCreate and removed in onDestroy, refresh
 * the home and me fragments when those fragments exist.
 */
package com.talnero.live.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppRunningState;
import com.lenovo.anyshare.LiveMainHooks;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.LoginResultListener;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.live.main.tab.BottomTabBarView;
import com.talnero.live.main.tab.MainTab;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.moments.MomentsTabFragment;

import im.chat.list.ui.fragment.Sessions2Fragment;

/**
 * The home screen ("/home/activity/main"): the live square, moments, chats and me tabs over a
 * bottom bar. The tab comes from the "main_tab_name" extra, else from the route that opened the
 * screen, else it is the live square.
 */
public class LiveMain2Activity extends BaseActivity {

    private BottomTabBarView tabBar;

    /**
     * Bundle key under which the shown tab's enum name is kept across recreation; onCreate reads
     * it back with MainTab.valueOf, so only names written by onSaveInstanceState belong here.
     */
    private static final String STATE_TAB = "main_tab_selected";

    /**
     * Tab whose fragment is shown; it is null until the first selectTab, and while it is null
     * onSaveInstanceState writes nothing.
     */
    private MainTab currentTab;

    /**
     * A fresh login and an already-logged-in callback both refresh the tab fragments; cancel and
     * failure change nothing.
     */
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginConfig config) {
            onLoginChanged();
        }

        @Override
        public void onLoginCancel(LoginConfig config) {
        }

        @Override
        public void onLoginFailed(LoginConfig config) {
        }

        @Override
        public void onLogined(LoginConfig config) {
            onLoginChanged();
        }
    };

    private final LoginResultListener logoutListener = new LoginResultListener() {
        @Override
        public void onLogout() {
            onLoginChanged();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRunningState.onMainScreenCreated();
        setContentView(R.layout.activity_live_main2);
        tabBar = findViewById(R.id.main_tab_bar);
        tabBar.setOnTabSelectedListener(new BottomTabBarView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MainTab tab) {
                selectTab(tab);
            }
        });
        LiveMainHooks.onTabBarCreated(this, tabBar);
        // A saved tab wins over the intent, so a recreated screen stays on the tab the user left
        // rather than the one the intent asked for.
        MainTab tab = tabOf(getIntent());
        String savedTab = savedInstanceState == null ? null : savedInstanceState.getString(STATE_TAB);
        if (savedTab != null) {
            // Setting currentTab to the same tab before selectTab makes it skip the hide step and
            // just show that tab's fragment, which the fragment manager restores under its tag.
            currentTab = MainTab.valueOf(savedTab);
            tab = currentTab;
        }
        selectTab(tab);
        // The listeners are added only after the first tab is shown and are removed in onDestroy,
        // so login events reach this screen only while it is alive.
        AccountManager.addLoginListener(loginListener);
        AccountManager.addLoginResultListener(logoutListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentTab != null) {
            outState.putString(STATE_TAB, currentTab.name());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new route instead of the one that first
        // opened the screen.
        setIntent(intent);
        selectTab(tabOf(intent));
    }

    @Override
    public void onDestroy() {
        AccountManager.removeLoginListener(loginListener);
        AccountManager.removeLoginResultListener(logoutListener);
        AppRunningState.onMainScreenDestroyed();
        super.onDestroy();
    }

    private MainTab tabOf(Intent intent) {
        // Example: the extra "m_chat" gives CHAT; with no extra, the data path
        // "/live/activity/live_feed_list" gives FEED; with neither, the result is HOME. ME has no
        // route, so only the extra can select it.
        MainTab tab = MainTab.find(intent.getStringExtra("main_tab_name"));
        Uri route = intent.getData();
        if (tab == null && route != null) {
            tab = MainTab.find(route.getPath());
        }
        return tab == null ? MainTab.HOME : tab;
    }

    /**
     * Shows the tab's fragment, created on first use, and hides the one shown before.
     */
    public void selectTab(MainTab tab) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Selecting the tab that is already shown skips the hide, so the same fragment is simply
        // shown again.
        if (currentTab != null && currentTab != tab) {
            Fragment shown = manager.findFragmentByTag(currentTab.getTag());
            if (shown != null) {
                transaction.hide(shown);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tab.getTag());
        if (fragment == null) {
            // Tagging the fragment with its tab's tag is what lets later selectTab calls and
            // onLoginChanged find it again.
            transaction.add(R.id.main_container, createFragment(tab), tab.getTag());
        } else {
            transaction.show(fragment);
        }
        // Committing now means the next findFragmentByTag already sees the added fragment.
        // Allowing state loss lets the commit run after the state was saved, as it can from
        // onNewIntent.
        transaction.commitNowAllowingStateLoss();
        currentTab = tab;
        // select only marks the bar entry and does not call the bar's listener, so this does not
        // loop back into selectTab.
        tabBar.select(tab);
        LiveMainHooks.onTabSelected(this, tab);
    }

    private Fragment createFragment(MainTab tab) {
        switch (tab) {
            case FEED:
                return MomentsTabFragment.newInstance();
            case CHAT:
                return new Sessions2Fragment();
            case ME:
                return LiveMeFragment.newInstance();
            // HOME, and any tab not listed above, gets the live square fragment.
            default:
                return LiveHomeFragment.newInstance();
        }
    }

    private void onLoginChanged() {
        Fragment home = getSupportFragmentManager().findFragmentByTag(MainTab.HOME.getTag());
        // A tab that was never opened has no fragment; the null fails instanceof and is skipped.
        if (home instanceof LiveHomeFragment) {
            ((LiveHomeFragment) home).updateFloatVisibility();
        }
        Fragment me = getSupportFragmentManager().findFragmentByTag(MainTab.ME.getTag());
        if (me instanceof LiveMeFragment) {
            ((LiveMeFragment) me).updateContributionVisibility();
        }
    }

    @Override
    public String getPageName() {
        return "/live_main";
    }
}
