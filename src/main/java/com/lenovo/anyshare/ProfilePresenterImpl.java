/*
 * Loads a user's basic info, dynamic info, two ranks, medals and feeds in separate background
 * calls, and runs report, follow, unfollow and block actions. Each load stores its result in a
 * volatile field, then calls a notify method. That method passes data to the view only when basic
 * info, dynamic info and its own piece are all non-null. The basic and dynamic loaders re-run
 * every notify method, so whichever call finishes last shows the pieces that were waiting. Load
 * failures are only printed, while the actions report success or the exception message to the
 * view.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.FeedListPeerRsp;
import com.talnero.livesdk.remote.data.MedalList;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;
import com.talnero.livesdk.remote.data.UserProfileRank;
import com.talnero.net.rmframework.client.MobileClientException;

/**
 * 用户基本信息、动态信息、排名、勋章和印象各自异步加载；
 * 每获取到一个接口的数据，就展示当前已齐备的信息组合。
 */
public class ProfilePresenterImpl extends BasePresenterImpl<ProfileContract.ProfileView, BaseModel, BaseRouter> implements ProfileContract.ProfilePresenter {
    /**
     * These fields hold the last successful result of each load and are shared by all callbacks. A
     * failed load leaves its field at the previous value because the assignment in execute never
     * completes. The fields are never cleared, so each keeps whatever its loader last fetched,
     * whichever uid that was for.
     */
    private volatile UserProfileBasic basicInfo;
    private volatile UserProfileDynamic dynamicInfo;
    private volatile UserProfileRank secondaryRank;
    private volatile UserProfileRank primaryRank;
    private volatile MedalList medals;
    private volatile FeedListPeerRsp feeds;

    public ProfilePresenterImpl(ProfileContract.ProfileView view) {
        // No model or router is used; every call goes straight to LiveApiFacade.
        super(view, null, null);
    }

    @Override
    public void loadBasicInfo(final boolean justCache, final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                basicInfo = LiveApiFacade.LiveRmiClient.getUserProfile(uid);
            }

            @Override
            public void callback(Exception e) {
                // A failed basic load is only printed: the view hears nothing and justCache is not
                // applied.
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                /* 优先加载基本信息 */
                if (getView() != null) {
                    // Basic info is shown on its own first, so it appears even when no other piece
                    // has arrived yet.
                    getView().showBasicInfo(basicInfo);
                }

                /* 通知当前已获取信息 */
                notifyBasicAndDynamic(basicInfo, dynamicInfo);
                // notifyRank (showRank) receives the rank fetched with 2, and notifySecondaryRank
                // (showSecondaryRank) the one fetched with 1, the same pairing used by
                // loadSecondaryRank and loadPrimaryRank.
                notifyRank(basicInfo, dynamicInfo, secondaryRank);
                notifySecondaryRank(basicInfo, dynamicInfo, primaryRank);
                // For example, if medals arrive before basic info, notifyMedals returns early at
                // that point; once both basic and dynamic info are stored, this call shows the
                // stored medals.
                notifyMedals(basicInfo, dynamicInfo, medals);
                notifyFeeds(basicInfo, dynamicInfo, feeds);

                if (justCache) {
                    AppConfig.INSTANCE.cacheUserProfile(basicInfo);
                }
            }
        });
    }

    @Override
    public void loadDynamicInfo(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                dynamicInfo = LiveApiFacade.LiveRmiClient.getUserProfileDynamic(uid);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // Unlike loadBasicInfo there is no standalone show call; dynamic info is displayed
                // only together with basic info.
                notifyBasicAndDynamic(basicInfo, dynamicInfo);
                notifyRank(basicInfo, dynamicInfo, secondaryRank);
                notifySecondaryRank(basicInfo, dynamicInfo, primaryRank);
                notifyMedals(basicInfo, dynamicInfo, medals);
                notifyFeeds(basicInfo, dynamicInfo, feeds);
            }
        });
    }

    /**
     * 通知展示基本、动态信息
     *
     * @param basicInfo   基本信息
     * @param dynamicInfo 动态信息
     */
    private void notifyBasicAndDynamic(UserProfileBasic basicInfo, UserProfileDynamic dynamicInfo) {
        // Both parts are required, so whichever of the two loads finishes second triggers the
        // display. The view must tolerate repeated calls, since each later basic or dynamic load
        // runs this again.
        if (basicInfo == null || dynamicInfo == null) {
            return;
        }

        if (getView() != null) {
            getView().showBasicAndDynamic(basicInfo, dynamicInfo);
        }
    }

    @Override
    public void loadSecondaryRank(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                secondaryRank = LiveApiFacade.LiveRmiClient.getUserProfileRank(uid, 2);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // The rank is shown only if basic and dynamic info are already stored; otherwise
                // their loaders show it when they finish.
                notifyRank(basicInfo, dynamicInfo, secondaryRank);
            }
        });
    }

    /**
     * 通知展示排名信息
     *
     * @param basicInfo   基本信息
     * @param dynamicInfo 动态信息
     * @param rank        二级排行榜信息
     */
    private void notifyRank(UserProfileBasic basicInfo, UserProfileDynamic dynamicInfo, UserProfileRank rank) {
        if (basicInfo == null || dynamicInfo == null || rank == null) {
            return;
        }

        if (getView() != null) {
            getView().showRank(basicInfo, dynamicInfo, rank);
        }
    }

    @Override
    public void loadPrimaryRank(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                primaryRank = LiveApiFacade.LiveRmiClient.getUserProfileRank(uid, 1);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // A rank fetched with 1 goes to showSecondaryRank, and likewise only once basic
                // and dynamic info are present.
                notifySecondaryRank(basicInfo, dynamicInfo, primaryRank);
            }
        });
    }

    /**
     * 通知展示二级排名信息
     *
     * @param basicInfo   基本信息
     * @param dynamicInfo 动态信息
     * @param rank        排行榜信息
     */
    private void notifySecondaryRank(UserProfileBasic basicInfo, UserProfileDynamic dynamicInfo, UserProfileRank rank) {
        if (basicInfo == null || dynamicInfo == null || rank == null) {
            return;
        }

        if (getView() != null) {
            getView().showSecondaryRank(basicInfo, dynamicInfo, rank);
        }
    }


    @Override
    public void loadMedals(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                medals = LiveApiFacade.LiveRmiClient.getMedals(uid);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                notifyMedals(basicInfo, dynamicInfo, medals);
            }
        });
    }

    /**
     * 通知展示勋章
     *
     * @param basicInfo   基本信息
     * @param dynamicInfo 动态信息
     * @param medals      勋章信息
     */
    private void notifyMedals(UserProfileBasic basicInfo, UserProfileDynamic dynamicInfo, MedalList medals) {
        if (basicInfo == null || dynamicInfo == null || medals == null) {
            return;
        }

        if (getView() != null) {
            getView().showMedals(basicInfo, dynamicInfo, medals);
        }
    }

    @Override
    public void loadFeedList(final String uid, final String offset, final int limit) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // offset and limit are passed through unchanged; each call replaces feeds, so an
                // earlier page is not kept.
                feeds = LiveApiFacade.LiveRmiClient.listPeerFeeds(uid, offset, limit);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                notifyFeeds(basicInfo, dynamicInfo, feeds);
            }
        });
    }

    /**
     * 通知展示信息
     *
     * @param basicInfo   基本信息
     * @param dynamicInfo 动态信息
     * @param feeds      articles(印象)
     */
    private void notifyFeeds(UserProfileBasic basicInfo, UserProfileDynamic dynamicInfo, FeedListPeerRsp feeds) {
        if (basicInfo == null || dynamicInfo == null || feeds == null) {
            return;
        }

        if (getView() != null) {
            getView().showFeeds(basicInfo, dynamicInfo, feeds);
        }
    }

    @Override
    public void reportUser(final String uid, final int type, final int command, final String content) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // The arguments reach reportStatus positionally, in the order the caller gave
                // them.
                LiveApiFacade.LiveRmiClient.reportStatus(uid, type, command, content);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // The view gets the exception message, which may be null.
                        getView().showLoadResult(false, e.getMessage());
                    }
                    return;
                }
                if (getView() != null) {
                    getView().showLoadResult(true, null);
                }
            }
        });
    }


    @Override
    public void followUser(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.subscribe(uid);
                // The room is told of the follow only after subscribe returns without throwing.
                ChatFlagStore.reportFollow(null);
            }

            @Override
            public void callback(Exception e) {
                // Error 10001 is reported to the view as a success, with its message, and logged
                // under its own event. This check must come before the general failure branch
                // below, which would otherwise catch it. Because subscribe threw, reportFollow did
                // not run.
                if (e instanceof MobileClientException && ((MobileClientException) e).error == 10001) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showFollowResult(true, e.getMessage());
                    }

                    logError("follow-10001", e, "id", uid);
                    return;
                }
                if (e != null) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showFollowResult(false, e.getMessage());
                    }
                    logError("follow", e, "id", uid);
                    return;
                }

                if (getView() != null) {
                    getView().showFollowResult(true, null);
                }
            }
        });
    }

    @Override
    public void unfollowUser(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.unsubscribe(uid);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showUnfollowResult(false, e.getMessage());
                    }
                    logError("unfollow", e, "id", uid);
                    return;
                }

                if (getView() != null) {
                    getView().showUnfollowResult(true, null);
                }
            }
        });
    }

    @Override
    public void blockUser(final String uid) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // The block is sent through getCountByKey with fixed arguments 2 and 1; its return
                // value is not used.
                LiveApiFacade.LiveRmiClient.getCountByKey(2, 1, uid);
            }

            @Override
            public void callback(Exception e) {
                // Failures here are neither printed nor logged, unlike follow and unfollow.
                if (e != null) {
                    if (getView() != null) {
                        getView().showBlockResult(false, e.getMessage());
                    }
                    return;
                }

                if (getView() != null) {
                    getView().showBlockResult(true, null);
                }
                // The uid is added to the local block list only after the server call succeeds,
                // and after the view has been told.
                ChatConfig.INSTANCE.addBlock(uid);
            }
        });
    }

    /**
     * Errors from this presenter are grouped under "live_personal_page", apart from the edit
     * screen's group.
     */
    private void logError(String eventId, Throwable t, Object... kvs) {
        MetisStatLogger.logThrowableWithPairs("live_personal_page", eventId, t, kvs);
    }
}
