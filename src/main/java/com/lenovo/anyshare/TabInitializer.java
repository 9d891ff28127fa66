/*
 * Registers six named tabs, each starting with ResultCode.CODE_FAILED, with the shared
 * StatsTracker. selectTab forwards a tab name to that same tracker.
 */
package com.lenovo.anyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TabInitializer {

    public static void init(Context context) {
        List<ResultCode> tabs = new ArrayList<>();
        ResultCode tab;
        tab = new ResultCode("online", ResultCode.CODE_FAILED);
        tabs.add(tab);
        tab = new ResultCode("basics", ResultCode.CODE_FAILED);
        tabs.add(tab);
        tab = new ResultCode("player", ResultCode.CODE_FAILED);
        tabs.add(tab);
        tab = new ResultCode("local", ResultCode.CODE_FAILED);
        tabs.add(tab);
        tab = new ResultCode("feed", ResultCode.CODE_FAILED);
        tabs.add(tab);
        tab = new ResultCode("live", ResultCode.CODE_FAILED);
        tabs.add(tab);
        StatsTracker container = StatsTracker.getInstance();
        // Runs before init, so whatever LiveConfig sets on the tracker is in place when it
        // receives the tabs.
        LiveConfig.apply(container);

        container.init(context, tabs);
    }

    /**
     * Being static and synchronized, it locks on the class, so selections from several threads
     * reach the tracker one at a time.
     */
    public static synchronized void selectTab(Context context, String name) {
        StatsTracker container = StatsTracker.getInstance();
        container.select(context, name);
    }


}
