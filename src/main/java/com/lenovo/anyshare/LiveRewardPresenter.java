/*
 * A presenter that fetches off-live rewards and the current user's reward count on background
 * tasks through AsyncTaskRunner. It stores results in static caches shared by all instances and
 * passes them to the view when one is attached. consumeReward reports a consumption to the server
 * and, on success, takes the spent coins off the cached count.
 */
package com.lenovo.anyshare;

import android.util.LruCache;

import com.talnero.livesdk.remote.data.OffLiveReward;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveRewardPresenter extends BasePresenterImpl<OffLiveContract.OffLiveView, BaseModel ,BaseRouter>
        implements OffLiveContract.OffLivePresenter {
    /**
     * LruCache without a custom sizeOf counts entries, so it holds at most 1024 rewards and evicts
     * the least recently used one first.
     */
    private static final LruCache<String , OffLiveReward> rewardCache = new LruCache<>(1024);
    // Reward count per user id
    private static final Map<String, Integer> rewardCountCache = new ConcurrentHashMap<>();

    public LiveRewardPresenter(OffLiveContract.OffLiveView rootView) {
        super(rootView, null, null);
    }

    public OffLiveReward getReward(String id) {
        return rewardCache.get(id);
    }

    /**
     * -1 means no count has been loaded for the current user.
     */
    public int getRewardCount() {
        Integer count = rewardCountCache.get(AccountManager.getUserId());
        return count!= null? count : -1;
    }

    public void loadRewardCount() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Carries the result from execute to callback; on error it is left unused.
            private volatile int count;
            @Override
            public void execute() throws Exception {
                count = LiveApiFacade.LiveRmiClient.countLives();
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                // The count is stored under whoever is logged in when the callback runs.
                rewardCountCache.put(AccountManager.getUserId(), count);
                if (getView() != null) {
                    getView().showLoading(count);
                }
            }
        });
    }

    public void loadReward(final String rewardId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private volatile OffLiveReward reward;
            @Override
            public void execute() throws Exception {
                reward = LiveApiFacade.LiveRmiClient.getOffLiveReward(rewardId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                rewardCache.put(rewardId, reward);
                if (getView() != null) {
                    getView().showOffLiveReward(reward);
                }
            }
        });
    }

    public void consumeReward(final String rewardId, final String liveId, final int count, final int coins) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.reportEvent(rewardId, liveId, count, LiveSdk.getCountry());
            }

            @Override
            public void callback(Exception e) {
                // On failure the cached count is left unchanged and the view is told the
                // consumption did not succeed.
                if (e != null) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showOffLiveSummary(rewardId,  liveId, count, false);
                    }
                    return;
                }
                // Example: a cached count of 10 and 3 coins stores 7. With no count loaded, -1 - 3
                // = -4, so nothing is stored; the same happens when coins exceed the count.
                int rc = getRewardCount() - coins;
                if (rc >= 0) {
                    rewardCountCache.put(AccountManager.getUserId(), rc);
                }
                if (getView() != null) {
                    getView().showOffLiveSummary(rewardId,  liveId, count, true);
                }
            }
        });
    }
}
