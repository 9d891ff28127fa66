/*
 * Exposes a set of live-streaming remote calls as static methods on the nested LiveRmiClient, so
 * callers never hold a remote proxy themselves. Each public method first asks currentAudience for
 * the proxy that matches LiveSdk.appId. If that proxy is null, it throws MobileClientException
 * with code -1005. Otherwise it hands its arguments to one audience method and returns that
 * method's result. Proxies are built lazily through RequestSigner and kept in one shared static
 * map, and a static initializer registers the interface-to-class pairs before any method body
 * runs. Only proxy lookup is synchronized; the remote calls themselves run unsynchronized on the
 * caller's thread.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.AppId;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.livesdk.live.UserSignStore;
import com.talnero.livesdk.remote.LiveApiDebug;
import com.talnero.livesdk.remote.LiveMethods;
import com.talnero.livesdk.remote.audience.DefaultLiveAudience;
import com.talnero.livesdk.remote.audience.FunuLiveAudience;
import com.talnero.livesdk.remote.audience.LikeItLiveAudience;
import com.talnero.livesdk.remote.audience.WatchItLiveAudience;
import com.talnero.livesdk.remote.data.AnchorRelatedRsp;
import com.talnero.livesdk.remote.data.AvatarListRsp;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.remote.data.ChannelItemsRsp;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.livesdk.remote.data.DiamondsTransactionRsp;
import com.talnero.livesdk.remote.data.ExpInfo;
import com.talnero.livesdk.remote.data.FamilyDetail;
import com.talnero.livesdk.remote.data.FamilyRank;
import com.talnero.livesdk.remote.data.FeedCommentListRsp;
import com.talnero.livesdk.remote.data.FeedListPeerRsp;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.livesdk.remote.data.FirstRechargeInfo;
import com.talnero.livesdk.remote.data.FollowerList;
import com.talnero.livesdk.remote.data.FollowingList;
import com.talnero.livesdk.remote.data.GrantCoinsRsp;
import com.talnero.livesdk.remote.data.GroupGiftsDto;
import com.talnero.livesdk.remote.data.LivePubRspDataItem;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.MedalList;
import com.talnero.livesdk.remote.data.OffLiveReward;
import com.talnero.livesdk.remote.data.PayAsset;
import com.talnero.livesdk.remote.data.Presign;
import com.talnero.livesdk.remote.data.QueryTransactionRsp;
import com.talnero.livesdk.remote.data.SilverChangeSetModel;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.talnero.livesdk.remote.data.UnreadNum;
import com.talnero.livesdk.remote.data.UpdateUserProfileBasic;
import com.talnero.livesdk.remote.data.UploadImageWall;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;
import com.talnero.livesdk.remote.data.UserProfileRank;
import com.talnero.livesdk.remote.data.WishAllRsp;
import com.talnero.livesdk.remote.data.WishRankRsp;
import com.talnero.net.rmframework.client.MobileClientException;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own and serves only as the enclosing scope of LiveRmiClient, which every
 * caller goes through.
 */
public class LiveApiFacade {

    // Nested structural classes
    public static class LiveRmiClient {
        // Static constants, initialization, and fields
        private static final HashMap<Class<? extends LiveMethods.ICLSZAudience>, LiveMethods.ICLSZAudience> audienceCache = new HashMap<>();

        static {
            // Pairs each of the four audience interfaces with its audience class through
            // RequestSigner. Java runs this static block once, when LiveRmiClient is first
            // initialized and before any of its static methods execute, so these registrations
            // always come before the first RequestSigner create call in currentAudience.
            RequestSigner.register(LiveMethods.IDefaultAudience.class, DefaultLiveAudience.class);
            RequestSigner.register(LiveMethods.IFunuAudience.class, FunuLiveAudience.class);
            RequestSigner.register(LiveMethods.IWatchItAudience.class, WatchItLiveAudience.class);
            RequestSigner.register(LiveMethods.ILikeItAudience.class, LikeItLiveAudience.class);
        }

        // Returns the cached audience proxy for the current app, creating it on first use.
        private static synchronized LiveMethods.ICLSZAudience currentAudience() throws MobileClientException {
            LiveMethods.ICLSZAudience audience;
            // LiveSdk.appId is read on every call, not once. For example, if appId is WATCHIT, the
            // first call creates the IWatchItAudience proxy and later calls return that same
            // object. If appId then changes to FUNU, a separate FUNU proxy is created, and the
            // WATCHIT one stays in the map, unused, until appId switches back. The map therefore
            // holds at most four entries, one per interface key used below.
            if (LiveSdk.appId == AppId.FUNU) {
                // The check-then-put is not racy because the method is synchronized on
                // LiveRmiClient.class, which is the only place audienceCache is touched. If create
                // returns null, the null value is stored, containsKey then stays true, and later
                // calls return that null without trying create again; each public method then
                // raises -1005.
                if (!audienceCache.containsKey(LiveMethods.IFunuAudience.class)) {
                    audienceCache.put(LiveMethods.IFunuAudience.class,
                            RequestSigner.getInstance().create(LiveMethods.IFunuAudience.class));
                }
                audience = audienceCache.get(LiveMethods.IFunuAudience.class);
            } else if (LiveSdk.appId == AppId.WATCHIT) {
                if (!audienceCache.containsKey(LiveMethods.IWatchItAudience.class)) {
                    audienceCache.put(LiveMethods.IWatchItAudience.class,
                            RequestSigner.getInstance().create(LiveMethods.IWatchItAudience.class));
                }
                audience = audienceCache.get(LiveMethods.IWatchItAudience.class);
            } else if (LiveSdk.appId == AppId.LIKEIT) {
                if (!audienceCache.containsKey(LiveMethods.ILikeItAudience.class)) {
                    audienceCache.put(LiveMethods.ILikeItAudience.class,
                            RequestSigner.getInstance().create(LiveMethods.ILikeItAudience.class));
                }
                audience = audienceCache.get(LiveMethods.ILikeItAudience.class);
            } else {
                // Any value of LiveSdk.appId other than FUNU, WATCHIT and LIKEIT falls into this
                // branch and shares the single IDefaultAudience proxy.
                if (!audienceCache.containsKey(LiveMethods.IDefaultAudience.class)) {
                    audienceCache.put(LiveMethods.IDefaultAudience.class,
                            RequestSigner.getInstance().create(LiveMethods.IDefaultAudience.class));
                }
                // Only the default audience goes through LiveApiDebug.createDefaultAudienceProxy, and the wrapped result
                // is not cached. Wrap runs over the cached proxy on every call, while the FUNU,
                // WATCHIT and LIKEIT proxies are returned unwrapped.
                audience = LiveApiDebug.createDefaultAudienceProxy(audienceCache.get(LiveMethods.IDefaultAudience.class));
            }
            // The result can be null, either from a null cached proxy or from whatever the debug
            // wrapper returns, which is why every caller checks it before use.
            return audience;
        }

        /**
         * Returns the stream signature store reported by getStreamSignature on the current proxy,
         * with no local caching, so each call is a fresh remote request.
         */
        public static UserSignStore getSignStore() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            // Code -1005 is the only failure raised locally in this class. The message text varies
            // between methods (tradeGateRMI, SubscriptionRMI, EventRMI) but the code is always
            // -1005, so callers that need to recognize a missing proxy should test the code, not
            // the message.
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getStreamSignature();
        }

        /**
         * Passes liveId and playbackUrl, in that order, to getStreamDetail and returns the
         * LiveInfoBean it produces unchanged.
         */
        public static LiveInfoBean getLiveInfo(String liveId, String playbackUrl) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getStreamDetail(liveId, playbackUrl);
        }

        /**
         * Follows one target for the signed-in user: the follower id comes from
         * AccountManager.getUserId at call time, and liveId is wrapped in a one-element fixed-size
         * list. For example, subscribe("42") becomes followUsers(currentUserId, ["42"]). Unlike
         * addUsers, the caller cannot choose the follower.
         */
        public static void subscribe(String liveId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "SubscriptionRMI is null!");
            // Arrays.asList returns a fixed-size list backed by a new one-element array, so code
            // on the proxy side cannot add to or remove from it.
            audience.followUsers(AccountManager.getUserId(), Arrays.asList(liveId));
        }

        /**
         * Mirror of subscribe: unfollowUsers receives the current user from AccountManager and a
         * one-element list holding liveId.
         */
        public static void unsubscribe(String liveId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "SubscriptionRMI is null!");
            audience.unfollowUsers(AccountManager.getUserId(), Arrays.asList(liveId));
        }

        /**
         * Forwards liveId, streamId, status and coverImage in this exact order to
         * reportStreamStatis; both trailing ints go through unchanged, with no range check here.
         */
        public static void updateLiveState(String liveId, String streamId, int status, int coverImage) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.reportStreamStatis(liveId, streamId, status, coverImage);
        }

        /**
         * Delegates to markStreamUninterested with liveId then streamId and returns nothing, so
         * failures show up only as an exception.
         */
        public static void removeLiveItem(String liveId, String streamId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.markStreamUninterested(liveId, streamId);
        }

        /**
         * Returns the list from listSubscriptionRelatedStreams for the given status and sort mode
         * as is; an empty or null list from the proxy reaches the caller unchanged.
         */
        public static List<LiveInfoBean.Subscription> listSubscriptions(String status, String sortMode) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listSubscriptionRelatedStreams(status, sortMode);
        }

        /**
         * Sends type, status and payload to sendFeedback; its missing-proxy message names
         * EventRMI, but it still uses the common -1005 code.
         */
        public static void sendEvent(String type, String status, String payload) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "EventRMI is null!");
            audience.sendFeedback(type, status, payload);
        }

        /**
         * Calls listStreams with no arguments; listHotLives issues exactly the same call, so the
         * two return the same kind of result.
         */
        public static List<LiveInfoBean> listLives() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listStreams();
        }

        /**
         * Passes userId, streamId and category through to listRelatedStreams; all three are
         * Strings, so swapping arguments compiles without complaint.
         */
        public static List<LiveInfoBean> listLivesByKey(String userId, String streamId, String category) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listRelatedStreams(userId, streamId, category);
        }

        /**
         * Returns the int produced by getCoins on the current proxy.
         */
        public static int countLives() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getCoins();
        }

        /**
         * Hands productId and orderId to grantCoins and returns its GrantCoinsRsp; nothing is
         * retried if the call throws.
         */
        public static GrantCoinsRsp grantCoins(String productId, String orderId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.grantCoins(productId, orderId);
        }

        /**
         * Returns listLiveSkus for the given currency and region strings, passed in that order.
         */
        public static List<LiveSku> listSkus(String currency, String region) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listLiveSkus(currency, region);
        }

        /**
         * Forwards the int usedDiamonds and orderId to queryRewardTransaction; the int is not
         * validated here, so zero or negative values go to the proxy as given.
         */
        public static QueryTransactionRsp queryTransaction(int usedDiamonds, String orderId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.queryRewardTransaction(usedDiamonds, orderId);
        }

        /**
         * Returns the TreasureBox list from listTreasure for userId.
         */
        public static List<TreasureBox> listTreasureBoxes(String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listTreasure(userId);
        }

        /**
         * Passes the caller's TreasureBox object itself to openTreasure; no copy is made here
         * before the call.
         */
        public static void saveTreasureBox(TreasureBox treasureBox) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.openTreasure(treasureBox);
        }

        /**
         * Returns listBaggage from the proxy; it takes no user argument, so which user it covers
         * is decided on the proxy side.
         */
        public static List<BaggageItem> listBaggage() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listBaggage();
        }

        /**
         * Calls sendBaggage with oldUserId, avatarUrl, productId, gender and itemInfo in that
         * order; the three leading Strings can be swapped without a compile error.
         */
        public static void updateBaggageItem(String oldUserId, String avatarUrl, String productId, int gender, BaggageItem itemInfo) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.sendBaggage(oldUserId, avatarUrl, productId, gender, itemInfo);
        }

        /**
         * Delegates to useBaggage with the given BaggageItem.
         */
        public static void addBaggageItem(BaggageItem itemInfo) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.useBaggage(itemInfo);
        }

        /**
         * Returns the AvatarListRsp produced by getFrameList.
         */
        public static AvatarListRsp getAvatarList() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFrameList();
        }

        /**
         * Passes the boxed Long userId to setFrame; a null Long is forwarded as is, since nothing
         * here unboxes it.
         */
        public static void clearRecord(Long userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.setFrame(userId);
        }

        /**
         * Returns the String list from listLetterOperate for the int type.
         */
        public static List<String> listIdsByType(int type) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listLetterOperate(type);
        }

        /**
         * Hands the caller's list of user ids to listUserInfo and returns the ChatUser list it
         * yields.
         */
        public static List<ChatUser> getChatUsers(List<String> userIds) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listUserInfo(userIds);
        }

        /**
         * Returns the int result of updateLetterOperate for userId, roleType and status.
         */
        public static int getCountByKey(int userId, int roleType, String status) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.updateLetterOperate(userId, roleType, status);
        }

        /**
         * Returns listPayProducts for category as a list of PaymentInfo.ProductInfo.
         */
        public static List<PaymentInfo.ProductInfo> listItems(String category) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listPayProducts(category);
        }

        /**
         * Calls the proxy's order-creation method with livetoken and transactionId and returns the
         * resulting LiveRequestUrlConfig.
         */
        public static LiveRequestUrlConfig fetchSummary(String livetoken, String transactionId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.createPayermaxOrder(livetoken, transactionId);
        }

        /**
         * Returns the PayTypeManager.PayTypeInfo produced by getGlobalConfig; it takes no
         * arguments.
         */
        public static PayTypeManager.PayTypeInfo fetchStatus() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getGlobalConfig();
        }

        /**
         * Forwards userId, cmd, channelId and successMessage unchanged to reportBreakRule.
         */
        public static void reportStatus(String userId, int cmd, int channelId, String successMessage) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.reportBreakRule(userId, cmd, channelId, successMessage);
        }

        /**
         * All seven parameters are Strings passed positionally to updateAnchorProfile, so any
         * reordering compiles silently and sends fields to the wrong slots. The returned
         * UpdateUserProfileBasic is passed back unchanged.
         */
        public static UpdateUserProfileBasic updateUserProfile(String countryCode, String userId, String genderId, String userInfo, String headImgUrl, String birthday, String phoneNumber) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.updateAnchorProfile(countryCode, userId, genderId, userInfo, headImgUrl, birthday, phoneNumber);
        }

        /**
         * Passes the File straight to verifyUploadBatch; there is no existence or size check here,
         * so such failures can only come back from the proxy as an exception.
         */
        public static UploadImageWall uploadImageWall(File file) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.verifyUploadBatch(file);
        }

        /**
         * Returns getUserProfileBase for userId; this, getUserProfileDynamic and
         * getUserProfileRank are separate remote calls with no shared result.
         */
        public static UserProfileBasic getUserProfile(String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getUserProfileBase(userId);
        }

        public static UserProfileDynamic getUserProfileDynamic(String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getUserProfileDynamic(userId);
        }

        /**
         * Passes userId and rankType to getUserProfileRank; rankType is not range-checked here.
         */
        public static UserProfileRank getUserProfileRank(String userId, int rankType) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getUserProfileRank(userId, rankType);
        }

        /**
         * Returns the FirstRechargeInfo produced by the proxy; it takes no user argument.
         */
        public static FirstRechargeInfo getFirstRechargeInfo() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFirstRechargeInfo();
        }

        /**
         * Delegates to useExpCard for userId and returns its ExpInfo.
         */
        public static ExpInfo getExpInfo(String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.useExpCard(userId);
        }

        /**
         * Paging is passed through as given: page and sortMode reach listFollowing unchanged, and
         * no bounds are applied here.
         */
        public static FollowingList listFollowing(String userId, int page, String sortMode) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listFollowing(userId, page, sortMode);
        }

        /**
         * Same shape as listFollowing but calls listFollowers.
         */
        public static FollowerList listFollowers(String userId, int page, String sortMode) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listFollowers(userId, page, sortMode);
        }

        /**
         * Unlike subscribe, both the follower id and the target list come from the caller and
         * reach followUsers without wrapping or copying.
         */
        public static void addUsers(String userId, List<String> userIds) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.followUsers(userId, userIds);
        }

        /**
         * Mirror of addUsers, calling unfollowUsers with the caller's userId and list.
         */
        public static void removeUsers(String userId, List<String> userIds) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.unfollowUsers(userId, userIds);
        }

        /**
         * Returns getWishGifts for wishId; getWishRank below queries the same id through
         * getWishGiftRank.
         */
        public static WishAllRsp getWishAll(String wishId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getWishGifts(wishId);
        }

        public static WishRankRsp getWishRank(String wishId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getWishGiftRank(wishId);
        }

        /**
         * Passes the boxed Integer code to receiveTaskReward; null is forwarded, not unboxed.
         */
        public static void deleteByCode(Integer code) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.receiveTaskReward(code);
        }

        /**
         * Returns the CommConfig list from listCommands for code, cacheKey and userId, in that
         * order.
         */
        public static List<CommConfig> listConfigs(String code, String cacheKey, String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listCommands(code, cacheKey, userId);
        }

        /**
         * Returns listGroupGifts from the proxy with no arguments.
         */
        public static List<GroupGiftsDto> listGroupGifts() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listGroupGifts();
        }

        /**
         * Calls checkTransfer with no arguments and returns nothing.
         */
        public static void resetLive() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.checkTransfer();
        }

        /**
         * Forwards the long userId and okid to doTransfer.
         */
        public static void bindUser(long userId, String okid) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.doTransfer(userId, okid);
        }

        /**
         * Returns the OffLiveReward that getRewardGiftRank produces for liveId.
         */
        public static OffLiveReward getOffLiveReward(String liveId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getRewardGiftRank(liveId);
        }

        /**
         * Forwards region, filePath, status and payload to sendRewardGift; filePath is a String
         * and is not opened or checked here.
         */
        public static void reportEvent(String region, String filePath, int status, String payload) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.sendRewardGift(region, filePath, status, payload);
        }

        /**
         * Issues the same listStreams call as listLives.
         */
        public static List<LiveInfoBean> listHotLives() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listStreams();
        }

        /**
         * Returns listNewStreams; this and the next two methods each map to a different list call
         * on the proxy.
         */
        public static List<LiveInfoBean> listRecentLives() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listNewStreams();
        }

        public static List<LiveInfoBean> listFollowedLives() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listFollowedStreams();
        }

        /**
         * Returns listGameStreams with no arguments.
         */
        public static List<LiveInfoBean> listGameLives() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listGameStreams();
        }

        /**
         * Returns the MedalList from getMedalList for userId.
         */
        public static MedalList getMedals(String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getMedalList(userId);
        }

        /**
         * Delegates to setStreamTop with userId.
         */
        public static void clearUserCache(String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.setStreamTop(userId);
        }

        /**
         * Returns getAllAsset; getPayAssetByLevel returns the same PayAsset type through
         * exchangePay.
         */
        public static PayAsset getPayAsset() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getAllAsset();
        }

        /**
         * Passes productId, type and count, all ints, to exchangePay in that order; a zero or
         * negative count is not rejected here.
         */
        public static PayAsset getPayAssetByLevel(int productId, int type, int count) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.exchangePay(productId, type, count);
        }

        /**
         * Returns the SilverChangeSetModel produced by getSilverChangeConfig.
         */
        public static SilverChangeSetModel getSilverChanges() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getSilverChangeConfig();
        }

        /**
         * Forwards startSecs and lastSecs unchanged to listWalletStarDetail; no ordering check is
         * made, so a start after the end is still sent.
         */
        public static List<StarInfo> listByRange(long startSecs, long lastSecs) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listWalletStarDetail(startSecs, lastSecs);
        }

        /**
         * Passes page and size through to listWalletMonthAgg and returns its DailyIncome list.
         */
        public static List<DailyIncome> listByPage(int page, int size) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listWalletMonthAgg(page, size);
        }

        /**
         * Returns the long from getWalletStars with no arguments.
         */
        public static long getLongTotal() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getWalletStars();
        }

        /**
         * Here startSecs is a String, unlike the long values in listByRange, and it reaches
         * getDiamondsTransaction as given, together with page.
         */
        public static DiamondsTransactionRsp getDiamondTransactions(int page, String startSecs) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getDiamondsTransaction(page, startSecs);
        }

        /**
         * Returns getFamilyDetail for the long id.
         */
        public static FamilyDetail getFamilyDetail(long id) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFamilyDetail(id);
        }

        public static FamilyRank getFamilyRank() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFamilyRank();
        }

        /**
         * Forwards id, name, description, levelIcon, bgImage and cost to upsertFamily; the four
         * Strings are positional, so their order must match.
         */
        public static void updateFamily(long id, String name, String description, String levelIcon, String bgImage, int cost) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.upsertFamily(id, name, description, levelIcon, bgImage, cost);
        }

        /**
         * Delegates to exitFamily with id.
         */
        public static void leaveFamily(long id) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.exitFamily(id);
        }

        /**
         * Calls transferFamily with id and userId.
         */
        public static void joinFamily(long id, String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.transferFamily(id, userId);
        }

        /**
         * Calls the proxy's joinFamily with id only.
         */
        public static void dismissFamily(long id) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.joinFamily(id);
        }

        /**
         * Calls removeFamilyMember with the family id and the member userId.
         */
        public static void kickFamilyMember(long id, String userId) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.removeFamilyMember(id, userId);
        }

        /**
         * Returns the single FeedListRsp.FeedDto from getFeedDetail for id.
         */
        public static FeedListRsp.FeedDto getFeedItem(long id) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFeedDetail(id);
        }

        /**
         * Passes category, page and community to listFeeds; community is the third argument here
         * but the second in listPeerFeeds and listFeedComments.
         */
        public static FeedListRsp listFeeds(String category, int page, String community) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listFeeds(category, page, community);
        }

        /**
         * Calls getFeedPeerList with userId, community and the int countryCode.
         */
        public static FeedListPeerRsp listPeerFeeds(String userId, String community, int countryCode) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFeedPeerList(userId, community, countryCode);
        }

        /**
         * Calls getFeedComments with id, community and page, in that order.
         */
        public static FeedCommentListRsp listFeedComments(long id, String community, int page) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getFeedComments(id, community, page);
        }

        /**
         * Forwards imageUrl, tags, userId, imageUri and audioMessage to postFeed; the tags list
         * goes through as given.
         */
        public static void publishFeed(String imageUrl, List<String> tags, String userId, String imageUri, String audioMessage) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.postFeed(imageUrl, tags, userId, imageUri, audioMessage);
        }

        /**
         * Returns getPresign for userId and category.
         */
        public static Presign getPresign(String userId, String category) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getPresign(userId, category);
        }

        /**
         * Calls operateFeed with streamId, startTime, nearStart, lastSecs, liveItem and type. The
         * Long values are boxed and may be null, and lastSecs is a String, unlike its long
         * counterpart in listByRange.
         */
        public static void updateSchedule(String streamId, Long startTime, Long nearStart, String lastSecs, String liveItem, Long type) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.operateFeed(streamId, startTime, nearStart, lastSecs, liveItem, type);
        }

        /**
         * Returns the LivePubRspDataItem list from listPublicLocations for totalCount and
         * boughtKey.
         */
        public static List<LivePubRspDataItem> getPubItems(int totalCount, String boughtKey) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.listPublicLocations(totalCount, boughtKey);
        }

        /**
         * Returns the UnreadNum produced by the proxy; it takes no arguments.
         */
        public static UnreadNum getUnreadNum() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getUnreadNum();
        }

        /**
         * Passes status, streamId and page to getChannelItems; setChannelFlag then sends streamId
         * and an int status to ackChannelItems.
         */
        public static ChannelItemsRsp getChannelItems(String status, String streamId, int page) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getChannelItems(status, streamId, page);
        }

        public static void setChannelFlag(String streamId, int status) throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            audience.ackChannelItems(streamId, status);
        }

        /**
         * Returns the AnchorRelatedRsp from getAnchorRelated, with no arguments and the same -1005
         * guard as every other method.
         */
        public static AnchorRelatedRsp getAnchorRelated() throws MobileClientException {
            LiveMethods.ICLSZAudience audience = currentAudience();
            if (audience == null) throw new MobileClientException(-1005, "tradeGateRMI is null!");
            return audience.getAnchorRelated();
        }
    }
}
