package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.BaseRankRsp;
import com.talnero.livesdk.remote.data.WishAllRsp;
import com.talnero.livesdk.remote.data.WishRankRsp;
import com.telrevan.live.proto.RewardNotice;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The anchors' wish lists (v1/wish/gift/get) and their supporter rankings (v1/wish/gift/rank), by
 * wish id (the anchor's id), held in its repository.
 */
public class WishManager {

    public static final WishManager INSTANCE = new WishManager();

    private final WishRepository repository = new WishRepository();

    private WishManager() {
    }

    public WishRepository getRepository() {
        return repository;
    }

    /**
     * Loads in the background and tells the callbacks: onFailure when a wish list changed,
     * onSuccess when a ranking changed (each on the loading thread).
     */
    public static class WishRepository {
        private final Map<String, WishAllRsp> wishes = new ConcurrentHashMap<>();
        private final Map<String, List<BaseRankRsp>> ranks = new ConcurrentHashMap<>();
        private final List<ActionCallback> callbacks = new CopyOnWriteArrayList<>();

        public void addCallback(ActionCallback callback) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public void removeCallback(ActionCallback callback) {
            callbacks.remove(callback);
        }

        /**
         * What was last loaded for the wish, null before that.
         */
        public WishAllRsp getWishAll(String wishId) {
            return wishId == null ? null : wishes.get(wishId);
        }

        public List<BaseRankRsp> getTopRanks(String wishId) {
            return wishId == null ? null : ranks.get(wishId);
        }

        public void loadWishes(final String wishId) {
            if (wishId == null) {
                return;
            }
            AsyncTaskRunner.execute(() -> {
                try {
                    WishAllRsp wish = LiveApiFacade.LiveRmiClient.getWishAll(wishId);
                    if (wish != null) {
                        wishes.put(wishId, wish);
                        for (ActionCallback callback : callbacks) {
                            callback.onFailure();
                        }
                    }
                    WishRankRsp rank = LiveApiFacade.LiveRmiClient.getWishRank(wishId);
                    if (rank != null && rank.getItems() != null) {
                        ranks.put(wishId, rank.getItems());
                        for (ActionCallback callback : callbacks) {
                            callback.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * A gift that counts towards the anchor's wish reloads the wish and its ranking.
         */
        public void recordReward(String wishId, RewardNotice notice) {
            if (notice != null && notice.hasWg()) {
                loadWishes(wishId);
            }
        }
    }
}
