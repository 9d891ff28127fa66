/*
 * Two static hook points, one for tab-bar creation and one for tab selection on LiveMain2Activity;
 * both bodies are empty, so calls have no effect.
 */
package com.lenovo.anyshare;

import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.tab.BottomTabBarView;
import com.talnero.live.main.tab.MainTab;

public class LiveMainHooks {
    public static void onTabBarCreated(LiveMain2Activity activity, BottomTabBarView tabBar) {
    }

    public static void onTabSelected(LiveMain2Activity activity, MainTab tab) {
    }
}
