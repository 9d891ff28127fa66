/*
 * Loads one feed item and its comments, runs the like, share, comment, reply and delete actions
 * for it, and reports each outcome to FeedDetailContract.View. Each action sends its request in
 * the execute step of AsyncTaskRunner. The callback step turns a failure into an error code and
 * message; on success it updates the cached feed's counters and then calls the view. The cached
 * feed and first comment page are shown together: whichever of loadFeed and loadComments finishes
 * last delivers the comments. The action callbacks read or change feed, so they expect loadFeed to
 * have succeeded first.
 */
package com.lenovo.anyshare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnero.livesdk.http.LiveMobileClientException;
import com.talnero.livesdk.remote.data.FeedCommentListRsp;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

import org.json.JSONArray;

public class FeedDetailPresenter extends BasePresenterImpl<FeedDetailContract.View, BaseModel, BaseRouter> implements
        FeedDetailContract.Presenter {

    /**
     * Read from the fragment's "feedId" argument. A missing value gives 0, which is then sent as
     * is.
     */
    private final long feedId;
    private FeedListRsp.FeedDto feed;
    private FeedCommentListRsp comments;

    public FeedDetailPresenter(FeedDetailContract.View view) {
        super(view, null, null);
        // requireArguments throws if the fragment has no arguments, so the presenter must be built
        // after they are set.
        feedId = getView().getFragment().requireArguments().getLong("feedId", 0L);
    }

    @Override
    public FeedListRsp.FeedDto getFeed() {
        return feed;
    }

    @Override
    public void loadFeed() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            // Holds the result between execute and callback, since execute cannot return it.
            FeedListRsp.FeedDto feedDto;

            @Override
            public void execute() throws Exception {
                feedDto = LiveApiFacade.LiveRmiClient.getFeedItem(feedId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    // Any other exception is reported with code 0 and its own message. A
                    // MobileClientException supplies its error and errorMsg instead.
                    int error = 0;
                    String message = e.getMessage();

                    if (e instanceof MobileClientException) {
                        error = ((MobileClientException) e).error;
                        message = ((MobileClientException) e).errorMsg;
                    }

                    if (getView() != null) {
                        getView().onFeedLoaded(error, message, null);
                    }

                    return;
                }

                // Stored before notifying, so notifyFeedLoaded and the later actions see it.
                feed = feedDto;

                notifyFeedLoaded();
            }
        });
    }

    private void notifyFeedLoaded() {
        if (getView() != null) {
            getView().onFeedLoaded(200, null, feed);
        }

        // Comments that arrived before the feed are delivered now.
        notifyCommentsLoaded();
    }

    @Override
    public void loadComments() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            FeedCommentListRsp commentList;

            @Override
            public void execute() throws Exception {
                // Unlike loadCommentPage, no page cursor is passed here, and the result becomes
                // the cached first page.
                commentList = LiveApiFacade.LiveRmiClient.listFeedComments(feedId, null, 0);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();

                    if (e instanceof MobileClientException) {
                        error = ((MobileClientException) e).error;
                        message = ((MobileClientException) e).errorMsg;
                    }

                    if (getView() != null) {
                        getView().onCommentsLoaded(error, message, null);
                    }

                    return;
                }

                comments = commentList;

                notifyCommentsLoaded();
            }
        });
    }

    private void notifyCommentsLoaded() {
        // Requires both feed and comments, so the view gets comments only after it has the feed,
        // whichever request finishes first.
        if (feed != null && comments != null) {
            if (getView() != null) {
                getView().onCommentsLoaded(200, null, comments);
            }
        }
    }

    @Override
    public void loadCommentPage(String pageNext) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            FeedCommentListRsp commentList;

            @Override
            public void execute() throws Exception {
                commentList = LiveApiFacade.LiveRmiClient.listFeedComments(feedId, pageNext, 0);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();

                    if (e instanceof MobileClientException) {
                        error = ((MobileClientException) e).error;
                        message = ((MobileClientException) e).errorMsg;
                    }

                    if (getView() != null) {
                        getView().onReplyCommentsLoaded(error, message, null);
                    }

                    return;
                }

                if (getView() != null) {
                    getView().onReplyCommentsLoaded(200, null, commentList);
                }
            }
        });
    }

    @Override
    public void submitComment(String comment) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                // Sent as the "comment" type with the text in the fourth argument. The other
                // actions reuse updateSchedule with a different type and a different argument
                // slot.
                LiveApiFacade.LiveRmiClient.updateSchedule("comment", feedId, null, comment, null, null);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();
                    List<String> invalidWord = null;

                    // Unlike the other actions, this one checks for LiveMobileClientException,
                    // whose data field is read below.
                    if (e instanceof LiveMobileClientException) {
                        error = ((LiveMobileClientException) e).error;
                        message = ((LiveMobileClientException) e).errorMsg;

                        // For codes 10037 and 10034 with a JSONArray payload, Gson parses the
                        // array's JSON text into the string list passed to the view. Any other
                        // error leaves the list null.
                        if ((error == 10037 ||
                                error == 10034) &&
                                ((LiveMobileClientException) e).data instanceof JSONArray) {
                            Gson gson = new Gson();
                            invalidWord = gson.fromJson(
                                    String.valueOf(((LiveMobileClientException) e).data),
                                    new TypeToken<List<String>>() {}.getType());
                        }
                    }

                    if (getView() != null) {
                        getView().onCommentSubmitted(error, message, invalidWord);
                    }

                    return;
                }

                // Raises the local count by one so the view can show it without reloading the
                // feed; Math.max keeps the count from going negative.
                feed.setCommentNum(Math.max(feed.getCommentNum() + 1, 0));

                if (getView() != null) {
                    getView().onCommentSubmitted(200, null, null);
                }
            }
        });
    }


    @Override
    public void replyComment(long itemId, String comment) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                // Sent as "comment_reply" with itemId in the third argument, which a top-level
                // comment leaves null. A successful reply also raises the feed's comment count.
                LiveApiFacade.LiveRmiClient.updateSchedule("comment_reply", feedId, itemId, comment, null, null);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();
                    List<String> invalidWord = null;

                    if (e instanceof LiveMobileClientException) {
                        error = ((LiveMobileClientException) e).error;
                        message = ((LiveMobileClientException) e).errorMsg;

                        if ((error == 10037 ||
                                error == 10034) &&
                                ((LiveMobileClientException) e).data instanceof JSONArray) {
                            Gson gson = new Gson();
                            invalidWord = gson.fromJson(
                                    String.valueOf(((LiveMobileClientException) e).data),
                                    new TypeToken<List<String>>() {}.getType());
                        }
                    }

                    if (getView() != null) {
                        getView().onReplySubmitted(error, message, invalidWord);
                    }

                    return;
                }

                feed.setCommentNum(Math.max(feed.getCommentNum() + 1, 0));

                if (getView() != null) {
                    getView().onReplySubmitted(200, null, null);
                }
            }
        });
    }

    @Override
    public void deleteComment(int position, long itemId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                // itemId goes in the last argument here, unlike replyComment, which passes it
                // third.
                LiveApiFacade.LiveRmiClient.updateSchedule("delComment", feedId, null, null, null, itemId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();

                    if (e instanceof MobileClientException) {
                        error = ((MobileClientException) e).error;
                        message = ((MobileClientException) e).errorMsg;
                    }

                    if (getView() != null) {
                        getView().onDeleteCommentResult(error, message, position, itemId);
                    }

                    return;
                }

                // Clamped at zero, so a count of 0 stays 0 instead of becoming -1.
                feed.setCommentNum(Math.max(feed.getCommentNum() - 1, 0));

                if (getView() != null) {
                    getView().onDeleteCommentResult(200, null, position, itemId);
                }
            }
        });
    }

    @Override
    public void likeFeed() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.updateSchedule("like", feedId, null, null, null, null);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();

                    if (e instanceof MobileClientException) {
                        error = ((MobileClientException) e).error;
                        message = ((MobileClientException) e).errorMsg;
                    }

                    if (getView() != null) {
                        // On failure, the view receives the unchanged liked flag.
                        getView().onLikeResult(error, message, feed.getLikedFeed());
                    }

                    return;
                }

                // Success flips the local flag and moves the count the same way. For example,
                // unliked with 5 likes becomes liked with 6; unliking at 0 likes stays at 0.
                feed.setLikedFeed(!feed.getLikedFeed());

                int offset = feed.getLikedFeed() ? 1 : -1;
                feed.setLikeNum(Math.max(feed.getLikeNum() + offset, 0));

                if (getView() != null) {
                    getView().onLikeResult(200, null, feed.getLikedFeed());
                }
            }
        });
    }

    @Override
    public void shareFeed(String shareKey) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                // shareKey is sent in the fifth argument. The share count below is raised with no
                // clamp.
                LiveApiFacade.LiveRmiClient.updateSchedule("share", feedId, null, null, shareKey, null);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    int error = 0;
                    String message = e.getMessage();

                    if (e instanceof MobileClientException) {
                        error = ((MobileClientException) e).error;
                        message = ((MobileClientException) e).errorMsg;
                    }

                    if (getView() != null) {
                        getView().onShareResult(error, message);
                    }

                    return;
                }

                feed.setShareNum(feed.getShareNum() + 1);

                if (getView() != null) {
                    getView().onShareResult(200, null);
                }
            }
        });
    }
}
