/*
 * Keeps one list of moments posts and fills it page by page. loadPage picks the source for each
 * request: a non-empty peerId set through postComment lists that user's posts, otherwise listFeeds
 * uses the type set through replyComment. refreshFeeds replaces the list and the cursor, and
 * loadMoreFeeds appends from the stored cursor. The like, share and delete actions first send an
 * operation, and change the local post only after it succeeds.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.livesdk.remote.data.FeedListPeerRsp;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a moments list: one user's posts (v1/feed/peerList) when a peer id is set, else
 * the "follow" or "hot" feed (v1/feed/list), paged by cursor; liking, sharing and deleting a
 * post go through v1/feed/ops. The list object handed out by getFeedList stays the same, so the
 * adapter that holds it sees every change.
 */
public class FeedListPresenter extends BasePresenterImpl<FeedListContract.View, BaseModel, BaseRouter>
        implements FeedListContract.Presenter {
    static final int PAGE_SIZE = 20;

    private final List<FeedListRsp.FeedDto> feedList = new ArrayList<>();
    private String peerId;
    private String listType;
    /**
     * Cursor of the next page. When it is empty or null there is no further page, and the view
     * gets setLoading(false).
     */
    private String cursor;

    public FeedListPresenter() {
        super(null, null, null);
    }

    /** Sets the user whose own posts are listed. */
    @Override
    public void postComment(String peerId) {
        this.peerId = peerId;
    }

    /** Sets the list type of the feed ("follow" or "hot"). */
    @Override
    public void replyComment(String listType) {
        this.listType = listType;
    }

    @Override
    public String getCurrentFilter() {
        return peerId;
    }

    @Override
    public List<FeedListRsp.FeedDto> getFeedList() {
        return feedList;
    }

    /**
     * from is null for the first page. A null response leaves the page's feeds and cursor null,
     * which callers treat as an empty last page.
     */
    private Page loadPage(String from) throws MobileClientException {
        Page page = new Page();
        if (!TextUtils.isEmpty(peerId)) {
            FeedListPeerRsp rsp = LiveApiFacade.LiveRmiClient.listPeerFeeds(peerId, from, PAGE_SIZE);
            if (rsp != null) {
                // fillCreator is called on peer responses before their list is taken; the general
                // feed response is used as it comes.
                rsp.fillCreator();
                page.feeds = rsp.feedList;
                page.cursor = rsp.cursor;
            }
        } else {
            FeedListRsp rsp = LiveApiFacade.LiveRmiClient.listFeeds(from, PAGE_SIZE, listType);
            if (rsp != null) {
                page.feeds = rsp.getFeedList();
                page.cursor = rsp.getCursor();
            }
        }
        return page;
    }

    @Override
    public void refreshFeeds() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private Page page;

            @Override
            public void execute() throws Exception {
                page = loadPage(null);
            }

            @Override
            public void callback(Exception e) {
                // On failure the list and cursor keep their old contents; the view only gets the
                // message and hideLoading.
                if (e != null) {
                    Logger.warn("FeedListPresenter", "refresh", e);
                    if (getView() != null) {
                        getView().showMessage(messageOf(e));
                        getView().hideLoading();
                    }
                    return;
                }
                // The list is cleared even when the new page is empty, so a refresh that returns
                // no posts leaves an empty list.
                feedList.clear();
                if (page.feeds != null) {
                    feedList.addAll(page.feeds);
                }
                cursor = page.cursor;
                if (getView() != null) {
                    getView().showContent();
                    getView().setLoading(!TextUtils.isEmpty(cursor));
                }
            }
        });
    }

    @Override
    public void loadMoreFeeds() {
        // Without a cursor there is no next page, so no request is made.
        if (TextUtils.isEmpty(cursor)) {
            if (getView() != null) {
                getView().setLoading(false);
            }
            return;
        }
        // The cursor is copied before the task runs, so the request uses the cursor as it was at
        // this call.
        final String from = cursor;
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private Page page;

            @Override
            public void execute() throws Exception {
                page = loadPage(from);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn("FeedListPresenter", "load more", e);
                    if (getView() != null) {
                        getView().showMessage(messageOf(e));
                        getView().showEmpty();
                    }
                    return;
                }
                if (page.feeds != null) {
                    feedList.addAll(page.feeds);
                }
                // The new cursor replaces the old one; an empty or null one ends paging.
                cursor = page.cursor;
                if (getView() != null) {
                    getView().setLoading(!TextUtils.isEmpty(cursor));
                }
            }
        });
    }

    /** Likes the post at position, or takes the like back. */
    @Override
    public void selectTab(final int position) {
        // The post is taken by position now. The callbacks look it up again with indexOf, because
        // the list may change while the request runs.
        final FeedListRsp.FeedDto feed = feedList.get(position);
        operate("like", feed, null, new Runnable() {
            @Override
            public void run() {
                // Flips the like, with a null flag counting as not liked. The count moves by one
                // and never drops below 0: a null count stays 0 when a like is taken back.
                boolean liked = !Boolean.TRUE.equals(feed.getLikedFeed());
                feed.setLikedFeed(liked);
                int likes = feed.getLikeNum() == null ? 0 : feed.getLikeNum();
                feed.setLikeNum(Math.max(likes + (liked ? 1 : -1), 0));
                if (getView() != null) {
                    getView().showError(feedList.indexOf(feed));
                }
            }
        });
    }

    /** Reports the post at position as shared to the channel given. */
    @Override
    public void setFeedFilter(final int position, String channel) {
        final FeedListRsp.FeedDto feed = feedList.get(position);
        operate("share", feed, channel, new Runnable() {
            @Override
            public void run() {
                // A null share count counts as 0, so the first share sets it to 1.
                feed.setShareNum((feed.getShareNum() == null ? 0 : feed.getShareNum()) + 1);
                if (getView() != null) {
                    getView().showError(feedList.indexOf(feed));
                }
            }
        });
    }

    /** Deletes the user's own post at position. */
    @Override
    public void removeFeed(int position) {
        final FeedListRsp.FeedDto feed = feedList.get(position);
        operate("delete", feed, null, new Runnable() {
            @Override
            public void run() {
                int index = feedList.indexOf(feed);
                // The post may already be gone, for example after a refresh during the request;
                // then nothing changes.
                if (index < 0) {
                    return;
                }
                feedList.remove(index);
                if (getView() != null) {
                    // showCount gets the index the post had before it was removed.
                    getView().showCount(index);
                }
            }
        });
    }

    private void operate(final String opType, final FeedListRsp.FeedDto feed, final String shareChannel, final Runnable onSuccess) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // The op type goes with the post id, and the channel is only set for shares; the
                // other arguments stay null.
                LiveApiFacade.LiveRmiClient.updateSchedule(opType, feed.getId(), null, null, shareChannel, null);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn("FeedListPresenter", opType, e);
                    if (getView() != null) {
                        getView().showMessage(messageOf(e));
                    }
                    return;
                }
                onSuccess.run();
            }
        });
    }

    private static String messageOf(Exception e) {
        // Called only with a non-null exception: server errors give the server's message, other
        // exceptions their own message.
        return e instanceof MobileClientException ? ((MobileClientException) e).errorMsg : e.getMessage();
    }

    private static class Page {
        List<FeedListRsp.FeedDto> feeds;
        String cursor;
    }
}
