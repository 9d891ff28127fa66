/*
 * Pairs a view with a presenter. The view is told when a load starts and when it ends, with an
 * exception or a list of LiveCardItem. The presenter refreshes, reports whether it is loading,
 * opens pages, enters live content from a LiveInfoBean and reports events.
 */
package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;

import java.util.List;

import org.json.JSONObject;

public interface LiveMainContract {

    interface View extends BaseView{
        void onLoadStart();
        void onLoadResult(Exception e,List<LiveCardItem> items);

    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View>{
        void refresh();
        boolean isLoading();
        void openPage(String page);
        void enterLive(LiveInfoBean liveInfo, String pageId, String tab, JSONObject extra, String sourcePage);
        void reportEvent(String action, JSONObject params, String sourcePage);
        void reportEventWithSource(String action, JSONObject params, String sourcePage, String source);
    }
}
