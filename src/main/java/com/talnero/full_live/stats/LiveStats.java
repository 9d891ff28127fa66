/*
 * Reports live-item show and click events through StatsReporter; both methods build the same key
 * map and differ only in the event name.
 */
package com.talnero.full_live.stats;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.StatsReporter;
import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;

import org.json.JSONObject;

public class LiveStats {

    /**
     * Maps title to "pve_cur", title1 to "click_area" and the item JSON to its string form;
     * itemDetail must be non-null since toString is called on it. The app portal is read from the
     * AppPortal singleton at call time.
     */
    public static void beylaShowReport(String title, JSONObject itemDetail, String title1, String pageId, String portal) {
        HashMap<String, String> beylaObj = new HashMap<>();
        beylaObj.put("pve_cur", title);
        beylaObj.put("item", itemDetail.toString());
        beylaObj.put("click_area", title1);
        beylaObj.put("portal", portal);
        beylaObj.put("app_portal", AppPortal.getInstance().toString());
        beylaObj.put("page_item", pageId);
        StatsReporter.onEvent(ObjectStore.getContext(), "show_live", beylaObj);
    }



    public static void beylaClickReport(String title, JSONObject itemDetail, String title1, String pageId, String portal) {
        HashMap<String, String> beylaObj = new HashMap<>();
        beylaObj.put("pve_cur", title);
        beylaObj.put("item", itemDetail.toString());
        beylaObj.put("click_area", title1);
        beylaObj.put("portal", portal);
        beylaObj.put("app_portal", AppPortal.getInstance().toString());
        beylaObj.put("page_item", pageId);

        StatsReporter.onEvent(ObjectStore.getContext(), "click_live", beylaObj);
    }




}
