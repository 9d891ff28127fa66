/*
 * Defines how one feed's detail screen talks to its presenter. The view asks for loading, liking,
 * sharing and comment changes. Each outcome comes back on a matching View callback that carries an
 * error code and a message. FeedDetailPresenter reports success as 200 with a null message. On
 * failure it passes the server's code and message, or 0 with the exception message.
 */
package com.lenovo.anyshare;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talnero.livesdk.remote.data.FeedCommentListRsp;
import com.talnero.livesdk.remote.data.FeedListRsp;

import java.util.List;

public interface FeedDetailContract {
    interface View extends BaseView {
        @NonNull
        Fragment getFragment();

        /**
         * feed is null when loading failed.
         */
        void onFeedLoaded(int error, String message, FeedListRsp.FeedDto feed);

        void onShareResult(int error, String message);

        void onLikeResult(int error, String message, boolean byLiked);

        /**
         * errors is filled only for a failed submission whose error data is a JSON array of
         * strings; it is null on success.
         */
        void onCommentSubmitted(int error, String message, List<String> errors);

        void onCommentsLoaded(int error, String message, FeedCommentListRsp comments);

        void onReplySubmitted(int error, String message, List<String> errors);

        /**
         * position and itemId are the values given to deleteComment, passed back on both success
         * and failure.
         */
        void onDeleteCommentResult(int error, String message, int position, long itemId);

        /**
         * FeedDetailPresenter delivers pages from loadCommentPage here, while the first page
         * arrives through onCommentsLoaded.
         */
        void onReplyCommentsLoaded(int error, String message, FeedCommentListRsp comments);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        FeedListRsp.FeedDto getFeed();

        void loadFeed();

        void loadComments();

        void loadCommentPage(String pageNext);

        void shareFeed(String shareKey);

        void likeFeed();

        void submitComment(String comment);

        void replyComment(long itemId, String comment);

        void deleteComment(int position, long itemId);
    }
}
