/*
 * Sends a viewer's requests to a live-streaming backend and turns the replies into model objects.
 * Each working method builds a parameter map, signs it through the shared RequestSigner singleton,
 * posts it with the inherited connect call and checks the reply's runtime type (JSONObject,
 * JSONArray or Integer) before handing its text to Gson. Most calls go to UserHostProvider's host.
 * Feedback goes to ServerHostConfig's feedback host. Some methods start from an empty HashMap,
 * others from LiveIdProvider.getLiveIdParams(). Every method puts all its parameters before
 * signing, and a reply of an unexpected type becomes null, zero or an empty bean rather than an
 * exception.
 */
package com.talnero.livesdk.remote.audience;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.anyshare.BaseMobileClient;
import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.ServerHostConfig;
import com.lenovo.anyshare.LiveIdProvider;
import com.lenovo.anyshare.LiveRequestUrlConfig;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.RequestSigner;
import com.lenovo.anyshare.StarInfo;
import com.lenovo.anyshare.UserHostProvider;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.comm.CommConfig;
import com.talnero.livesdk.live.UserSignStore;
import com.talnero.livesdk.remote.LiveMethods;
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
import com.talnero.net.rmframework.client.MobileClientManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so calls share no state here; each method makes its own map and Gson instance,
 * and any MobileClientException from connect reaches the caller unchanged.
 */
public class LikeItLiveAudience extends BaseMobileClient implements LiveMethods.ILikeItAudience {

    @Override
    public LiveInfoBean getStreamDetail(String streamId, String roomId) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);

        // Signing comes after both ids are put, the same order every method here keeps.
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/detail", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            String json = jsonObject.optString("live");
            return new Gson().fromJson(json, new TypeToken<LiveInfoBean>() {
            }.getType());
        }
        // Any reply that is not a JSONObject yields a new empty bean instead of null, unlike the
        // list methods below.
        return new LiveInfoBean();
    }

    @Override
    public UserSignStore getStreamSignature() throws MobileClientException {
        UserSignStore ret = null;
        Map<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/sig/get", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            // optJSONObject also gives null when "sig" holds a non-object value, so that case
            // takes the same early return.
            JSONObject sig = jsonObject.optJSONObject("sig");
            if (sig == null) {
                return ret;
            }
            String json = sig.toString();
            return new Gson().fromJson(json, new TypeToken<UserSignStore>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public List<LiveInfoBean> listStreams() throws MobileClientException {

        List<LiveInfoBean> ret = null;
        Map<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/list", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            String json = jsonObject.optString("lives");
            return new Gson().fromJson(json, new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public int getCoins() throws MobileClientException {
        int coins = 0;
        Map<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/getCoins", params);
        // Only an Integer passes this check, so a reply of any other type, a Long included, leaves
        // the result at 0 and looks the same as an empty balance.
        if (rsp instanceof Integer) {
            coins = (Integer) rsp;
        }

        return coins;
    }

    @Override
    public GrantCoinsRsp grantCoins(String sku, String purchaseToken) throws MobileClientException {

        GrantCoinsRsp ret = null;
        Map<String, Object> params = new HashMap<>();
        params.put("sku", sku);
        params.put("purchaseToken", purchaseToken);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/grantCoins", params);
        if (rsp instanceof JSONObject) {
            // String.valueOf on a JSONObject serializes it back to JSON text, which Gson then
            // parses into the response type.
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<GrantCoinsRsp>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public List<LiveSku> listLiveSkus(String isoCountry, String hostId) throws MobileClientException {
        List<LiveSku> ret = null;
        Map<String, Object> params = new HashMap<>();
        params.put("isoCountry", isoCountry);
        params.put("hostId", hostId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/livesku", params);
        if (rsp instanceof JSONArray) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<List<LiveSku>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public QueryTransactionRsp queryRewardTransaction(int size, String cursor) throws MobileClientException {
        QueryTransactionRsp ret = null;
        Map<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("cursor", cursor);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/transaction2", params);
        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<QueryTransactionRsp>() {
            }.getType());
        }
        return ret;
    }

    @Override
    public void reportStreamStatis(String streamId, String roomId, int followStatus, int joinStatus) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        if (followStatus != 0) {
            params.put("follow_status", followStatus);
        }
        if (joinStatus != 0) {
            params.put("join_status", joinStatus);
        }

        RequestSigner.getInstance().sign(params);

        // 统计接口，不关注返回值
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/statis", params);
    }

    @Override
    public void markStreamUninterested(String streamId, String roomId) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);

        RequestSigner.getInstance().sign(params);

        // 标记接口，不关注返回值
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/uninterest", params);
    }

    @Override
    public void sendFeedback(String type, String objectId, String reason) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("object_id", objectId);
        params.put("reason", reason);
        RequestSigner.getInstance().sign(params);

        connect(MobileClientManager.Method.POST, ServerHostConfig.getFeedbackHost(), "v2/feedback", params);
    }

    @Override
    public List<LiveInfoBean.Subscription> listSubscriptionRelatedStreams(String streamId, String roomId) throws MobileClientException {
        List<LiveInfoBean.Subscription> ret = null;
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/author/related", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            String json = jsonObject.optString("authors");
            return new Gson().fromJson(json, new TypeToken<List<LiveInfoBean.Subscription>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public List<LiveInfoBean> listRelatedStreams(String streamId, String roomId, String category) throws MobileClientException {
        List<LiveInfoBean> ret = null;
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        if (category != null) {
            params.put("category", category);
        }
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/related", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            String json = jsonObject.optString("lives");
            return new Gson().fromJson(json, new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public List<TreasureBox> listTreasure(String isoLang) throws MobileClientException {
        List<TreasureBox> ret = null;
        Map<String, Object> params = new HashMap<>();
        params.put("isoLang", isoLang);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/treasure/list", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            String json = jsonObject.optString("boxes");
            return new Gson().fromJson(json, new TypeToken<List<TreasureBox>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public void openTreasure(TreasureBox treasureBox) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        try {
            // When the Gson text can't be parsed into a JSONObject, the stack trace is printed and
            // the request is still signed and sent without a "box" key.
            params.put("box", new JSONObject(new Gson().toJson(treasureBox)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestSigner.getInstance().sign(params);

        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/treasure/open", params);
    }


    @Override
    public List<BaggageItem> listBaggage() throws MobileClientException {
        List<BaggageItem> ret = null;
        Map<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/baggage/list", params);
        if (rsp instanceof JSONArray) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<List<BaggageItem>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public void sendBaggage(String roomId, String streamId, String toUser, int num, BaggageItem item) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("streamId", streamId);
        params.put("toUser", toUser);
        params.put("num", num);
        params.put("itemId", item.getItemId());
        params.put("itemType", item.getItemType());
        RequestSigner.getInstance().sign(params);

        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/baggage/send", params);
    }

    @Override
    public void useBaggage(BaggageItem item) throws MobileClientException {
        // The map returned by LiveIdProvider is extended in place with the item keys, then signed.
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId", item.getItemId());
        params.put("itemType", item.getItemType());
        RequestSigner.getInstance().sign(params);

        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/baggage/use", params);
    }

    @Override
    public AvatarListRsp getFrameList() throws MobileClientException {
        AvatarListRsp ret = null;
        Map<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/frame/list", params);
        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(rsp), AvatarListRsp.class);
        }
        return ret;
    }

    @Override
    public void setFrame(Long frameId) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("id", frameId);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/frame/set", params);
    }

    @Override
    public List<String> listLetterOperate(int opType) throws MobileClientException {
        List<String> ret = null;
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type", opType);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/letter/operate/list", params);
        if (rsp instanceof JSONArray) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<List<String>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public List<ChatUser> listUserInfo(List<String> userList) throws MobileClientException {
        List<ChatUser> ret = null;
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        StringBuilder sb = new StringBuilder();
        // Joins the ids with a trailing comma that the next step removes. For example ["a", "b"]
        // builds "a,b," and is trimmed to "a,b".
        for (String userId : userList) {
            sb.append(userId).append(',');
        }
        sb.deleteCharAt(sb.length() - 1);
        params.put("peer_ids", sb.toString());
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/user/info/get", params);
        if (rsp instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) rsp;
            // The users are read from the "items" field of the reply object; a non-object reply
            // returns null.
            String json = jsonObject.optString("items");
            return new Gson().fromJson(json, new TypeToken<List<ChatUser>>() {
            }.getType());
        }

        return ret;
    }

    @Override
    public int updateLetterOperate(int operateType, int operateIndex, String peerId) throws MobileClientException {
        int ret = 0;
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type", operateType);
        params.put("operate_index", operateIndex);
        params.put("peer_id", peerId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/letter/operate/update", params);
        if (rsp == null) {
            return 200;
        }
        Logger.debug("operateUpdate", rsp.toString());

        return ret;
    }

    @Override
    public ExpInfo useExpCard(String itemId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId", itemId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/expCard/use", params);
        Logger.debug("useExpCard", String.valueOf(rsp));
        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(rsp.toString(), new TypeToken<ExpInfo>() {
            }.getType());
        }

        return null;
    }

    @Override
    public FollowingList listFollowing(String userId, int size, String pageId) throws MobileClientException {

        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("fans_id", userId);
        params.put("size", size);
        if (pageId != null) {
            params.put("last_id", pageId);
        }

        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/friend/following/list", params);
        Logger.debug("loadFollowingList", String.valueOf(rsp));

        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(rsp.toString(), new TypeToken<FollowingList>() {
            }.getType());
        }
        return null;
    }

    @Override
    public FollowerList listFollowers(String userId, int size, String pageId) throws MobileClientException {

        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("author_id", userId);
        params.put("size", size);
        if (pageId != null) {
            params.put("last_id", pageId);
        }
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/friend/follower/list", params);
        Logger.debug("loadFollowerList", String.valueOf(rsp));

        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(rsp.toString(), new TypeToken<FollowerList>() {
            }.getType());
        }
        return null;
    }

    @Override
    public WishAllRsp getWishGifts(String anchorId) throws MobileClientException {
        WishAllRsp ret = null;
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wish/gift/get", params);
        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<WishAllRsp>() {
            }.getType());
        }
        return ret;
    }

    @Override
    public WishRankRsp getWishGiftRank(String anchorId) throws MobileClientException {
        WishRankRsp ret = null;
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wish/gift/rank", params);
        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<WishRankRsp>() {
            }.getType());
        }
        return ret;
    }

    @Override
    public void receiveTaskReward(Integer taskId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("taskId", taskId);

        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/task/receiveReward", params);
    }

    @Override
    public void checkTransfer() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/transfer/check", params);
    }

    @Override
    public void doTransfer(long num, String targetId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("coins", num);
        params.put("to", targetId);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/transfer/do", params);
    }

    @Override
    public OffLiveReward getRewardGiftRank(String anchorId) throws MobileClientException {
        OffLiveReward ret = null;
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/gift/rank", params);
        if (rsp instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(rsp), new TypeToken<OffLiveReward>() {
            }.getType());
        }
        return ret;
    }

    @Override
    public void sendRewardGift(String anchorId, String giftId, int num, String isoCountry) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("toUid", anchorId);
        params.put("skuId", giftId);
        params.put("quantity", num);
        params.put("isoCountry", isoCountry);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/gift", params);
    }

    @Override
    public MedalList getMedalList(String roomId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("queryId", roomId);
        RequestSigner.getInstance().sign(params);

        Object rsp = connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/medal/list", params);

        if (rsp instanceof JSONArray) {
            MedalList medalList = new Gson().fromJson(String.valueOf(rsp), new TypeToken<MedalList>() {
            }.getType());
            // refreshObtainedCount runs on the parsed list before it is returned, and is skipped
            // only when Gson yields null.
            if (null != medalList) {
                medalList.refreshObtainedCount();
            }
            return medalList;
        }
        return null;
    }

    @Override
    public FamilyDetail getFamilyDetail(long familyId) throws MobileClientException {
        return null;
    }

    @Override
    public void upsertFamily(long id, String name, String intro, String logo, String notice, int familyType) throws MobileClientException {

    }

    @Override
    public void reportBreakRule(String streamId, int countsFansComment, int commentType, String feedId) throws MobileClientException {

    }

    @Override
    public FeedCommentListRsp getFeedComments(long feedId, String roomId, int size) throws MobileClientException {
        return null;
    }

    @Override
    public FeedListPeerRsp getFeedPeerList(String rId, String commentId, int size) throws MobileClientException {
        return null;
    }

    @Override
    public void operateFeed(String feedId, Long id, Long opType, String reason, String extra, Long type) throws MobileClientException {

    }

    @Override
    public PayAsset exchangePay(int payAssetType, int coins, int asset) throws MobileClientException {
        return null;
    }

    @Override
    public UpdateUserProfileBasic updateAnchorProfile(String anchorId, String nickname, String avatar, String sign, String receiverId, String reason, String extra) throws MobileClientException {
        return null;
    }

    @Override
    public void followUsers(String peerId, List<String> followIds) throws MobileClientException {

    }

    @Override
    public UploadImageWall verifyUploadBatch(File file) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileRank getUserProfileRank(String peerId, int directRankType) throws MobileClientException {
        return null;
    }

    @Override
    public void postFeed(String content, List<String> imgUrlList, String audioUrl, String videos, String coverUrl) throws MobileClientException {

    }

    @Override
    public ChannelItemsRsp getChannelItems(String channelId, String rId, int countsFansComment) throws MobileClientException {
        return null;
    }

    @Override
    public DiamondsTransactionRsp getDiamondsTransaction(int receiverId, String reason) throws MobileClientException {
        return null;
    }

    @Override
    public List<PaymentInfo.ProductInfo> listPayProducts(String streamId) throws MobileClientException {
        return null;
    }

    @Override
    public void joinFamily(long familyId) throws MobileClientException {

    }

    @Override
    public void transferFamily(long familyId, String to) throws MobileClientException {

    }

    @Override
    public void ackChannelItems(String streamId, int lastReceived) throws MobileClientException {

    }

    @Override
    public void unfollowUsers(String peerId, List<String> unFollowIds) throws MobileClientException {

    }

    @Override
    public List<DailyIncome> listWalletMonthAgg(int year, int month) throws MobileClientException {
        return null;
    }

    @Override
    public List<StarInfo> listWalletStarDetail(long startTime, long endTime) throws MobileClientException {
        return null;
    }

    @Override
    public FeedListRsp listFeeds(String peerId, int countsFansComment, String lastId) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileBasic getUserProfileBase(String peerId) throws MobileClientException {
        return null;
    }

    @Override
    public List<LivePubRspDataItem> listPublicLocations(int size, String roomId) {
        return null;
    }

    @Override
    public List<CommConfig> listCommands(String itemId, String itemType, String commandForceRefresh) throws MobileClientException {
        return null;
    }

    @Override
    public void exitFamily(long familyId) throws MobileClientException {

    }

    @Override
    public void removeFamilyMember(long familyId, String userId) throws MobileClientException {

    }

    @Override
    public FeedListRsp.FeedDto getFeedDetail(long feedId) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileDynamic getUserProfileDynamic(String peerId) throws MobileClientException {
        return null;
    }

    @Override
    public LiveRequestUrlConfig createPayermaxOrder(String payAmount, String stageUrl) throws MobileClientException {
        return null;
    }

    @Override
    public PayTypeManager.PayTypeInfo getGlobalConfig() throws MobileClientException {
        return null;
    }

    @Override
    public FirstRechargeInfo getFirstRechargeInfo() throws MobileClientException {
        return null;
    }

    @Override
    public Presign getPresign(String fileName, String contentType) throws MobileClientException {
        return null;
    }

    @Override
    public List<GroupGiftsDto> listGroupGifts() throws MobileClientException {
        return null;
    }

    @Override
    public List<LiveInfoBean> listFollowedStreams() throws MobileClientException {
        return null;
    }

    @Override
    public void setStreamTop(String eventId) throws MobileClientException {

    }

    @Override
    public List<LiveInfoBean> listNewStreams() throws MobileClientException {
        return null;
    }

    @Override
    public List<LiveInfoBean> listGameStreams() throws MobileClientException {
        return null;
    }

    @Override
    public PayAsset getAllAsset() throws MobileClientException {
        return null;
    }

    @Override
    public SilverChangeSetModel getSilverChangeConfig() throws MobileClientException {
        return null;
    }

    @Override
    public long getWalletStars() throws MobileClientException {
        return 0L;
    }

    @Override
    public FamilyRank getFamilyRank() throws MobileClientException {
        return null;
    }

    @Override
    public UnreadNum getUnreadNum() throws MobileClientException {
        return null;
    }

    @Override
    public AnchorRelatedRsp getAnchorRelated() throws MobileClientException {
        return null;
    }
}
