package com.lenovo.anyshare;

import android.text.TextUtils;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.core.lang.ObjectStore;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter of a page of the live square: page 0 the followed anchors' lives
 * (v1/stream/list/follow), 2 the new ones (v1/stream/list/new), 3 the game lives
 * (v1/stream/list/game), any other the hot list (v1/stream/list). Each live becomes a card; the
 * show and click events of the cards are reported under their page path.
 */
public class SquarePresenter extends BasePresenterImpl<LiveMainContract.View, BaseModel, BaseRouter>
        implements LiveMainContract.Presenter {
    protected final int position;
    private volatile boolean loading;
    private String portal;

    public SquarePresenter(int position) {
        super(null, null, null);
        this.position = position;
    }

    /** The cards of this page, loaded on a worker thread. */
    protected List<LiveCardItem> loadItems() throws MobileClientException {
        List<LiveInfoBean> lives;
        switch (position) {
            case 0:
                lives = LiveApiFacade.LiveRmiClient.listFollowedLives();
                break;
            case 2:
                lives = LiveApiFacade.LiveRmiClient.listRecentLives();
                break;
            case 3:
                lives = LiveApiFacade.LiveRmiClient.listGameLives();
                break;
            default:
                lives = LiveApiFacade.LiveRmiClient.listHotLives();
                break;
        }
        List<LiveCardItem> items = new ArrayList<>();
        if (lives != null) {
            for (LiveInfoBean live : lives) {
                items.add(new LiveCardItem(null, live, 2));
            }
        }
        return items;
    }

    @Override
    public void refresh() {
        loading = true;
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private List<LiveCardItem> items = new ArrayList<>();

            @Override
            public void execute() throws Exception {
                items = loadItems();
            }

            @Override
            public void callback(Exception e) {
                loading = false;
                if (e != null) {
                    Logger.warn("SquarePresenter", "load page " + position, e);
                }
                if (getView() != null) {
                    getView().onLoadResult(e, items == null ? new ArrayList<LiveCardItem>() : items);
                }
            }
        });
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * The page is opened (from the portal given): its first load starts once the page has bound
     * its views (the page calls this before it binds them).
     */
    @Override
    public void openPage(String page) {
        this.portal = page;
        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    getView().onLoadStart();
                }
            }
        });
    }

    /** Reports a card shown ("show") or clicked ("click") as a show_ve / click_ve event. */
    @Override
    public void enterLive(LiveInfoBean liveInfo, String pageId, String tab, JSONObject extra, String sourcePage) {
        HashMap<String, String> params = params(tab, extra, liveInfo == null ? null : liveInfo.abtest);
        if (!TextUtils.isEmpty(sourcePage)) {
            params.put("click_area", sourcePage);
        }
        StatsReporter.onEvent(ObjectStore.getContext(), pageId + "_ve", params);
    }

    /** Reports a show_live event of the page path given. */
    @Override
    public void reportEvent(String action, JSONObject params, String sourcePage) {
        StatsReporter.onEvent(ObjectStore.getContext(), "show_live", params(action, params, sourcePage));
    }

    /** Reports a click_live event of the page path given, with the area clicked. */
    @Override
    public void reportEventWithSource(String action, JSONObject params, String sourcePage, String source) {
        HashMap<String, String> values = params(action, params, source);
        values.put("click_area", sourcePage);
        StatsReporter.onEvent(ObjectStore.getContext(), "click_live", values);
    }

    private HashMap<String, String> params(String pveCur, JSONObject item, String policy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (item != null) {
            params.put("item", item.toString());
        }
        params.put("portal", portal);
        params.put("app_portal", AppPortal.getInstance().toString());
        params.put("policy", policy);
        return params;
    }
}
