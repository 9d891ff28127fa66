/*
 * Loads pages of a user's followers or followings and hands them to the view, and follows or
 * unfollows a row's user, updating that row's relation bits. Each call starts its own
 * AsyncTaskRunner task: execute() makes the server call and keeps the results in fields of the
 * task, then callback(Exception) reports them to the view. Callbacks check getView() for null
 * before using the view. A null lastUserId means a first page, which replaces the view's list; any
 * other value means a later page, which is appended.
 */
package com.lenovo.anyshare;

import com.star.live.R;
import com.talnero.livesdk.personalpage.data.Follow;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;
import com.talnero.livesdk.remote.data.FollowerList;
import com.talnero.livesdk.remote.data.FollowingList;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a follow list (v1/friend/following/list or /follower/list, 20 rows a page, paged
 * by the last user id) and of the follow buttons of its rows (v1/friend/follow, /unfollow).
 * Relations are bit sets: 1 the current user follows the row's user, 2 that user follows back.
 */
public class FollowPresenterImpl extends BasePresenterImpl<FollowContract.FollowView, BaseModel, BaseRouter>
        implements FollowContract.FollowPresenter {
    /**
     * The number of rows asked for in each list request.
     */
    static final int PAGE_SIZE = 20;

    public FollowPresenterImpl(FollowContract.FollowView view) {
        super(view, null, null);
    }

    /**
     * Refreshes the list of the given user from its first page.
     */
    @Override
    public void loadFollowsByType(FollowType type, String userId) {
        // A null lastUserId asks for the first page and makes the callback call showFollowList
        // instead of appendFollowList.
        loadPage(type, userId, null);
    }

    /**
     * Loads the page after the row of lastUserId.
     */
    @Override
    public void searchFollows(FollowType type, String userId, String lastUserId) {
        loadPage(type, userId, lastUserId);
    }

    private void loadPage(final FollowType type, final String userId, final String lastUserId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // These fields carry the results from execute to callback. When the server returns
            // null, they stay an empty list, total 0 and hasNext false.
            private final List<Follow> follows = new ArrayList<>();
            private int total;
            private boolean hasNext;

            @Override
            public void execute() throws Exception {
                // Any type other than FOLLOWER loads the users that userId follows.
                if (type == FollowType.FOLLOWER) {
                    FollowerList list = LiveApiFacade.LiveRmiClient.listFollowers(userId, PAGE_SIZE, lastUserId);
                    if (list != null) {
                        if (list.followList != null) {
                            for (FollowerList.Follow follow : list.followList) {
                                follows.add(new Follow(follow));
                            }
                        }
                        total = list.totalCount;
                        hasNext = list.haveNext;
                    }
                } else {
                    FollowingList list = LiveApiFacade.LiveRmiClient.listFollowing(userId, PAGE_SIZE, lastUserId);
                    if (list != null) {
                        if (list.followList != null) {
                            for (FollowingList.Follow follow : list.followList) {
                                follows.add(new Follow(follow));
                            }
                        }
                        total = list.totalCount;
                        hasNext = list.haveNext;
                    }
                }
            }

            @Override
            public void callback(Exception e) {
                if (getView() == null) {
                    return;
                }
                if (e != null) {
                    Logger.warn("FollowPresenter", "load follows", e);
                }
                // On failure the view gets a null list rather than a partial one. total and
                // hasNext keep whatever execute set before it threw, which is 0 and false when the
                // request itself failed.
                List<Follow> result = e == null ? follows : null;
                if (lastUserId == null) {
                    getView().showFollowList(result, total, hasNext, userId);
                } else {
                    getView().appendFollowList(result, total, hasNext, userId);
                }
            }
        });
    }

    /**
     * Unfollows the row's user (the rows whose relation holds 1).
     */
    @Override
    public void loadMoreFollows(final int position, final String userId, final int relation) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.unsubscribe(userId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    // On failure the view is not told anything, so the row keeps its old relation.
                    ToastUtils.show(R.string.live_un_follow_fail, 0);
                    return;
                }
                if (getView() != null) {
                    // Clearing bit 1 keeps the follow-back bit: relation 3 becomes 2, and 1
                    // becomes 0.
                    getView().onMoreFollowsLoaded(position, userId, relation & ~1, false, null);
                }
            }
        });
    }

    /**
     * Follows the row's user; the server's "already following" (10001) counts as done.
     */
    @Override
    public void loadFollowList(final int position, final String userId, final int relation) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.subscribe(userId);
            }

            @Override
            public void callback(Exception e) {
                // Error 10001 from the server is treated like success, so the row still gets bit
                // 1.
                if (e != null && !(e instanceof MobileClientException && ((MobileClientException) e).error == 10001)) {
                    ToastUtils.show(R.string.live_follow_fail, 0);
                    return;
                }
                if (getView() != null) {
                    // Setting bit 1 keeps the follow-back bit: relation 2 becomes 3, and 0 becomes
                    // 1.
                    getView().onFollowListLoaded(position, userId, relation | 1, false, null);
                }
            }
        });
    }
}
