/*
 * Declares the client-side contract for a live-streaming service's remote calls. Each method has
 * no body and carries an @Endpoint path that names its server route; its parameters are the
 * request inputs and its return type is the expected result. All endpoints sit on one interface
 * that extends ICLSZMethod, and four empty sub-interfaces inherit that whole set unchanged. Every
 * method declares the checked MobileClientException, so callers must catch or rethrow it. The
 * interface holds no state and its own code imposes no call order, so any sequencing belongs to
 * its callers.
 */
package com.talnero.livesdk.remote;

import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.LiveRequestUrlConfig;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.StarInfo;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.livesdk.live.UserSignStore;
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
import com.talnero.net.rmframework.ICLSZMethod;
import com.talnero.net.rmframework.client.MobileClientException;

import java.io.File;
import java.util.List;

/**
 * The outer type has no methods of its own and acts only as a namespace, so its members are
 * referenced as LiveMethods.ICLSZAudience and so on.
 */
public interface LiveMethods {
    /**
     * None of these four sub-interfaces adds anything, so each exposes exactly the endpoint set
     * below. Choosing one over another can only matter to code that checks the type itself.
     */
    public interface IFunuAudience extends ICLSZAudience {}
    public interface IWatchItAudience extends ICLSZAudience {}
    public interface ILikeItAudience extends ICLSZAudience {}
    public interface IDefaultAudience extends ICLSZAudience {}

    /**
     * Every endpoint is declared here rather than on the sub-interfaces, so an addition here
     * reaches all four at once. Extending ICLSZMethod lets any code typed against that interface
     * accept these.
     */
    public interface ICLSZAudience extends ICLSZMethod {
        @Endpoint(path = "v1/medal/list")
        MedalList getMedalList(String roleType) throws MobileClientException;
        
        @Endpoint(path = "v1/config/exchange")
        SilverChangeSetModel getSilverChangeConfig() throws MobileClientException;

        @Endpoint(path = "v1/recharge/info")
        FirstRechargeInfo getFirstRechargeInfo() throws MobileClientException;


        @Endpoint(path = "v1/wish/gift/get")
        WishAllRsp getWishGifts(String configKey) throws MobileClientException;

        /**
         * All three arguments are primitive ints, so none can be null. Because they share a type,
         * a call that passes them in the wrong order still compiles, so keep the transcationId,
         * goodType, coinNum order.
         */
        @Endpoint(path = "v1/pay/exchange")
        PayAsset exchangePay(int transcationId, int goodType, int coinNum) throws MobileClientException;

        @Endpoint(path = "v1/pay/getAllAsset")
        PayAsset getAllAsset() throws MobileClientException;

        /**
         * Returns a primitive int rather than a boxed Integer, so a caller never has to null-check
         * the coin count.
         */
        @Endpoint(path = "v1/pay/getCoins")
        int getCoins() throws MobileClientException;

        @Endpoint(path = "v1/pay/products")
        List<PaymentInfo.ProductInfo> listPayProducts(String payType) throws MobileClientException;

        @Endpoint(path = "v1/pay/payermax/order")
        LiveRequestUrlConfig createPayermaxOrder(String goodsName, String goodsAmount) throws MobileClientException;

        @Endpoint(path = "v1/reward/livesku")
        List<LiveSku> listLiveSkus(String skuType, String all) throws MobileClientException;

        @Endpoint(path = "v1/reward/groupGifts")
        List<GroupGiftsDto> listGroupGifts() throws MobileClientException;

        @Endpoint(path = "v1/stream/set/top")
        void setStreamTop(String streamId) throws MobileClientException;

        @Endpoint(path = "v1/wish/gift/rank")
        WishRankRsp getWishGiftRank(String id) throws MobileClientException;

        @Endpoint(path = "v1/reward/gift/rank")
        OffLiveReward getRewardGiftRank(String id) throws MobileClientException;

        /**
         * id, count and liveSkuId are all Strings, so swapping any two of them still compiles.
         * count is passed as text rather than as a number, while pkAddPonits is an int.
         */
        @Endpoint(path = "v1/reward/gift")
        void sendRewardGift(String id, String count, int pkAddPonits, String liveSkuId) throws MobileClientException;

        @Endpoint(path = "v1/user/profile/base")
        UserProfileBasic getUserProfileBase(String user) throws MobileClientException;

        @Endpoint(path = "v1/user/profile/dynamic")
        UserProfileDynamic getUserProfileDynamic(String user) throws MobileClientException;

        /**
         * Feeds, following and followers share one paging shape: a String start position, an int
         * row count and the user id. start is text, not a numeric index.
         */
        @Endpoint(path = "v1/feed/list")
        FeedListRsp listFeeds(String start, int rows, String userId) throws MobileClientException;

        /**
         * eventId and lastEventId are both Strings, so only their order tells them apart. This
         * signature fixes no unit for the int timeout.
         */
        @Endpoint(path = "v1/channel/items")
        ChannelItemsRsp getChannelItems(String eventId, String lastEventId, int timeout) throws MobileClientException;

        /**
         * Shares the eventId parameter with getChannelItems and adds an int result code. The void
         * return means no reply body reaches the caller.
         */
        @Endpoint(path = "v1/channel/itemsAck")
        void ackChannelItems(String eventId, int resultCode) throws MobileClientException;

        @Endpoint(path = "v1/channel/unreadNum")
        UnreadNum getUnreadNum() throws MobileClientException;

        @Endpoint(path = "v1/friend/following/list")
        FollowingList listFollowing(String start, int rows, String userId) throws MobileClientException;

        @Endpoint(path = "v1/friend/follower/list")
        FollowerList listFollowers(String start, int rows, String userId) throws MobileClientException;

        /**
         * Follow and unfollow take an explicit accessToken plus a list of user ids, so one call
         * can cover several users.
         */
        @Endpoint(path = "v1/friend/follow")
        void followUsers(String accessToken, List<String> userIds) throws MobileClientException;

        @Endpoint(path = "v1/friend/unfollow")
        void unfollowUsers(String accessToken, List<String> userIds) throws MobileClientException;

        /**
         * Four of the five arguments are Strings, and only the List<String> imageUrls has a
         * distinct type. liveSessionId, scope, access and exclusiveID must therefore stay in this
         * order.
         */
        @Endpoint(path = "v1/feed/post")
        void postFeed(String liveSessionId, List<String> imageUrls, String scope,
                      String access, String exclusiveID) throws MobileClientException;

        @Endpoint(path = "v1/feed/peerList")
        FeedListPeerRsp getFeedPeerList(String toUserId, String fromUserId, int rows) throws MobileClientException;

        @Endpoint(path = "v1/user/profile/rank")
        UserProfileRank getUserProfileRank(String userId, int type) throws MobileClientException;

        @Endpoint(path = "v1/user/report/break/rule")
        void reportBreakRule(String liveSessionId, int reason, int type, String url) throws MobileClientException;

        @Endpoint(path = "v1/reward/transaction2")
        QueryTransactionRsp queryRewardTransaction(int paymentId, String paymentToken) throws MobileClientException;

        @Endpoint(path = "v1/pay/grantCoins")
        GrantCoinsRsp grantCoins(String asset, String uid) throws MobileClientException;

        /**
         * taskId is a boxed Integer, so, unlike the primitive ids elsewhere in this interface, it
         * can be null at the call site.
         */
        @Endpoint(path = "v1/task/receiveReward")
        void receiveTaskReward(Integer taskId) throws MobileClientException;

        @Endpoint(path = "v1/diamonds/transaction")
        DiamondsTransactionRsp getDiamondsTransaction(int range, String start) throws MobileClientException;

        /**
         * This is the only path in the interface without the v1/ prefix.
         */
        @Endpoint(path = "feedback")
        void sendFeedback(String email, String title, String body) throws MobileClientException;

        /**
         * Seven String arguments in a row mean the compiler cannot catch a misordered call.
         * songId, coverPhoto, shortIntro, nick, lables, category and countryId must match this
         * order.
         */
        @Endpoint(path = "v1/anchor/profile/update")
        UpdateUserProfileBasic updateAnchorProfile(String songId, String coverPhoto,
                                                   String shortIntro, String nick, String lables, String category, String countryId) throws MobileClientException;

        /**
         * Family calls mix primitive long ids with String ids. transferFamily and
         * removeFamilyMember take a long supporterId plus a String, while exitFamily and
         * joinFamily take only a long.
         */
        @Endpoint(path = "v1/family/transfer")
        void transferFamily(long supporterId, String id) throws MobileClientException;

        @Endpoint(path = "v1/family/exit")
        void exitFamily(long id) throws MobileClientException;

        @Endpoint(path = "v1/family/remove")
        void removeFamilyMember(long supporterId, String anchorId)
                throws MobileClientException;

        @Endpoint(path = "v1/family/join")
        void joinFamily(long id) throws MobileClientException;

        /**
         * Returns the star balance as a primitive long, while getCoins above returns an int, so
         * the two amounts are held at different widths.
         */
        @Endpoint(path = "v1/wallet/stars")
        long getWalletStars() throws MobileClientException;

        @Endpoint(path = "v1/stream/statis")
        void reportStreamStatis(String streamId, String returnedEventType, int stayTime, int beLikeds) throws MobileClientException;


        /**
         * month comes before year and both are ints, so a swapped call still compiles.
         * listWalletStarDetail below takes the same pair as longs, so int values pass to it by
         * widening.
         */
        @Endpoint(path = "v1/wallet/monthAgg")
        List<DailyIncome> listWalletMonthAgg(int month, int year) throws MobileClientException;

        @Endpoint(path = "v1/wallet/starDetail")
        List<StarInfo> listWalletStarDetail(long month, long year) throws MobileClientException;

        @Endpoint(path = "v1/transfer/check")
        void checkTransfer() throws MobileClientException;

        /**
         * beneficary is a long id and streamId is a String. checkTransfer takes no arguments and
         * returns nothing, so a failure can only reach its caller as MobileClientException.
         */
        @Endpoint(path = "v1/transfer/do")
        void doTransfer(long beneficary, String streamId) throws MobileClientException;

        @Endpoint(path = "v1/family/upsert")
        void upsertFamily(long familyId, String name, String desc, String icon, String avatar, int type) throws MobileClientException;

        @Endpoint(path = "v1/family/detail")
        FamilyDetail getFamilyDetail(long id) throws MobileClientException;

        @Endpoint(path = "v1/family/rank")
        FamilyRank getFamilyRank() throws MobileClientException;

        /**
         * The only endpoint whose argument is a java.io.File rather than text, numbers or data
         * objects.
         */
        @Endpoint(path = "v1/upload/batch/verify")
        UploadImageWall verifyUploadBatch(File file) throws MobileClientException;

        /**
         * Both arguments are Strings, so keep fileType before fileName; the reply comes back as a
         * Presign.
         */
        @Endpoint(path = "v1/presign")
        Presign getPresign(String fileType, String fileName) throws MobileClientException;

        @Endpoint(path = "v1/global/config/get")
        PayTypeManager.PayTypeInfo getGlobalConfig() throws MobileClientException;

        @Endpoint(path = "v1/treasure/list")
        List<TreasureBox> listTreasure(String types) throws MobileClientException;

        /**
         * receipts, streamId and giftId are three Strings in a row, followed by an int count and a
         * BaggageItem excludes. Only the last two are type-checked against misordering.
         */
        @Endpoint(path = "v1/baggage/send")
        void sendBaggage(String receipts, String streamId, String giftId, int
                count, BaggageItem excludes) throws MobileClientException;

        /**
         * Takes a list of user ids and returns a list of ChatUser, so one call covers many users.
         */
        @Endpoint(path = "v1/user/info/get")
        List<ChatUser> listUserInfo(List<String> userIds) throws MobileClientException;

        @Endpoint(path = "v1/baggage/list")
        List<BaggageItem> listBaggage() throws MobileClientException;

        /**
         * useBaggage and openTreasure take whole data objects rather than ids, so the caller needs
         * a full item, such as one returned by listBaggage or listTreasure.
         */
        @Endpoint(path = "v1/baggage/use")
        void useBaggage(BaggageItem used) throws MobileClientException;

        @Endpoint(path = "v1/treasure/open")
        void openTreasure(TreasureBox treasure) throws MobileClientException;

        /**
         * liked, posted and type are boxed Long, so each can be null at the call site. By
         * contrast, getFeedDetail and getFeedComments take feedId as a primitive long.
         */
        @Endpoint(path = "v1/feed/ops")
        void operateFeed(String feedId, Long liked, Long posted, String comment, String parent,
                         Long type) throws MobileClientException;

        @Endpoint(path = "v1/feed/detail")
        FeedListRsp.FeedDto getFeedDetail(long feedId) throws MobileClientException;

        @Endpoint(path = "v1/feed/comments")
        FeedCommentListRsp getFeedComments(long feedId, String start, int rows) throws MobileClientException;

        /**
         * frameId is a boxed Long, so it can be null at the call site.
         */
        @Endpoint(path = "v1/frame/set")
        void setFrame(Long frameId) throws MobileClientException;

        @Endpoint(path = "v1/frame/list")
        AvatarListRsp getFrameList() throws MobileClientException;

        @Endpoint(path = "v1/expCard/use")
        ExpInfo useExpCard(String expId) throws MobileClientException;

        /**
         * opId and status are both ints, so swapping them compiles without error.
         * listLetterOperate takes the same kind of int status and returns a List<String>.
         */
        @Endpoint(path = "v1/letter/operate/update")
        int updateLetterOperate(int opId, int status, String url) throws MobileClientException;

        @Endpoint(path = "v1/letter/operate/list")
        List<String> listLetterOperate(int status) throws MobileClientException;

        /**
         * Three String arguments, type, userId and identity, must be passed in this fixed order.
         */
        @Endpoint(path = "v1/command/list")
        List<CommConfig> listCommands(String type, String userId, String identity) throws MobileClientException;

        /**
         * These four stream-list calls take no arguments and each returns a List<LiveInfoBean>;
         * they differ only in path.
         */
        @Endpoint(path = "v1/stream/list")
        List<LiveInfoBean> listStreams() throws MobileClientException;

        @Endpoint(path = "v1/stream/list/follow")
        List<LiveInfoBean> listFollowedStreams() throws MobileClientException;

        @Endpoint(path = "v1/stream/list/new")
        List<LiveInfoBean> listNewStreams() throws MobileClientException;

        @Endpoint(path = "v1/stream/list/game")
        List<LiveInfoBean> listGameStreams() throws MobileClientException;

        /**
         * streamId and liveSessionId are both Strings. listRelatedStreams takes the same pair with
         * a String anchorId between them.
         */
        @Endpoint(path = "v1/stream/detail")
        LiveInfoBean getStreamDetail(String streamId, String liveSessionId) throws MobileClientException;

        @Endpoint(path = "v1/stream/sig/get")
        UserSignStore getStreamSignature() throws MobileClientException;

        @Endpoint(path = "v1/stream/uninterest")
        void markStreamUninterested(String streamId, String reason) throws MobileClientException;

        @Endpoint(path = "v1/stream/related")
        List<LiveInfoBean> listRelatedStreams(String streamId, String anchorId, String liveSessionId) throws MobileClientException;

        /**
         * Returns LiveInfoBean.Subscription items rather than LiveInfoBean, and takes anchorId and
         * liveSessionId without a streamId.
         */
        @Endpoint(path="v1/stream/subscription/related")
        List<LiveInfoBean.Subscription> listSubscriptionRelatedStreams(String anchorId,String liveSessionId) throws MobileClientException;
        
        @Endpoint(path="v1/anchor/related")
        AnchorRelatedRsp getAnchorRelated() throws MobileClientException;

        /**
         * outLive is an int rather than a boolean, so callers pass a number. languageCode is a
         * String.
         */
        @Endpoint(path = "v1/publicLocation/list")
        List<LivePubRspDataItem> listPublicLocations(int outLive, String languageCode) throws MobileClientException;
    }

}
