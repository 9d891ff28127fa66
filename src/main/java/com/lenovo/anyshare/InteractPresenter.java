/*
 * Fills one channel's item list page by page from a server cursor and tells the view how each load
 * went. setChannelId must come before loading, because every request names the channel. Loads and
 * follows run through AsyncTaskRunner: the network calls run in execute, and the list and view
 * updates run in callback. The list is updated even when the view is already gone.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.livesdk.remote.data.ChannelItemsRsp;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of one interaction-message channel ("follow", "like" or "comment"): its items
 * (v1/channel/items, paged by cursor; the first page is then marked read with v1/channel/itemsAck)
 * and following a user back from a row (v1/friend/follow). The list object handed out by
 * getInteracts stays the same.
 */
public class InteractPresenter extends BasePresenterImpl<InteractListContract.View, BaseModel, BaseRouter>
        implements InteractListContract.Presenter {
    /**
     * Number of items asked for per request.
     */
    static final int PAGE_SIZE = 20;

    private final List<ChannelItemsRsp.InteractDto> interacts = new ArrayList<>();
    private String channelId;
    /**
     * Cursor from the last successful page; when it is null or empty, there is no further page.
     */
    private String cursor;

    public InteractPresenter() {
        super(null, null, null);
    }

    @Override
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public List<ChannelItemsRsp.InteractDto> getInteracts() {
        return interacts;
    }

    /**
     * Loads the first page when refresh is true, else the page after the last one loaded.
     */
    @Override
    public void setLoading(final boolean refresh) {
        final String from = refresh ? null : cursor;
        // Without a cursor there is nothing past the last page. A load-more then ends at once,
        // reporting failure and no more pages, and sends no request.
        if (!refresh && TextUtils.isEmpty(from)) {
            if (getView() != null) {
                getView().showMoreResult(false, false);
            }
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private ChannelItemsRsp rsp;

            @Override
            public void execute() throws Exception {
                rsp = LiveApiFacade.LiveRmiClient.getChannelItems(channelId, from, PAGE_SIZE);
                // Only the first page is acked. The ack is sent inside execute, so if it throws,
                // the whole load counts as failed and its items are not added.
                if (refresh && rsp != null && rsp.getReadAck() != null) {
                    LiveApiFacade.LiveRmiClient.setChannelFlag(channelId, rsp.getReadAck());
                }
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn("InteractPresenter", "load " + channelId, e);
                }
                boolean ok = e == null && rsp != null;
                if (ok) {
                    // The old items are dropped only once a new first page has arrived, so a
                    // failed refresh keeps the current list.
                    if (refresh) {
                        interacts.clear();
                    }
                    if (rsp.getItems() != null) {
                        interacts.addAll(rsp.getItems());
                    }
                    cursor = rsp.getCursor();
                }
                if (getView() == null) {
                    return;
                }
                // After a failure, "more" is judged from the cursor the request used. A failed
                // load-more had a cursor, so it still offers more. A failed refresh started from
                // null, so it reports none.
                boolean more = ok ? !TextUtils.isEmpty(cursor) : !TextUtils.isEmpty(from);
                if (refresh) {
                    getView().showLoadResult(ok, more);
                } else {
                    getView().showMoreResult(ok, more);
                }
            }
        });
    }

    /**
     * Follows the user of the item at position; "already following" (10001) counts as done.
     */
    @Override
    public void removeInteract(final int position) {
        // The item is taken now, and its index is looked up again in callback, because the list
        // may change while the follow runs.
        final ChannelItemsRsp.InteractDto item = interacts.get(position);
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.subscribe(item.getUser().getUserId());
            }

            @Override
            public void callback(Exception e) {
                // Any other failure shows a toast and leaves the item's followed flag unchanged.
                if (e != null && !(e instanceof MobileClientException && ((MobileClientException) e).error == 10001)) {
                    ToastUtils.show(com.star.live.R.string.live_follow_fail, 0);
                    return;
                }
                item.getUser().setFollowed(true);
                if (getView() != null) {
                    getView().showPosition(interacts.indexOf(item));
                }
            }
        });
    }
}
