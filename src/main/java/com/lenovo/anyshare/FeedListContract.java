/*
 * Defines the feed list screen's view and presenter. The presenter refreshes or pages the feed
 * list, switches tabs and per-tab filters, and moves the view between loading, content, empty and
 * error states.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.FeedListRsp;

import java.util.List;

public interface FeedListContract {
    interface View extends BaseView {
        void setLoading(boolean loading);

        void showError(int error);

        void showCount(int count);

        void showMessage(String message);

        void hideLoading();

        void showContent();

        void showEmpty();
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void refreshFeeds();

        void loadMoreFeeds();

        void selectTab(int tab);

        void setFeedFilter(int tab, String filter);

        List<FeedListRsp.FeedDto> getFeedList();

        void postComment(String feedId);

        void replyComment(String commentId);

        void removeFeed(int position);

        String getCurrentFilter();
    }
}
