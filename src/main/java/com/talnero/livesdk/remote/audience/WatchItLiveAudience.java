/*
 * Wraps the audience-side live streaming endpoints as blocking calls that each build a parameter
 * map, sign it, POST it through the inherited connect method, and turn the reply into model
 * objects. Almost every request starts from the map returned by LiveIdProvider.getLiveIdParams,
 * adds its own fields, and only then hands the map to RequestSigner, so signing runs on the
 * finished map. Replies are sorted by their runtime type (JSONObject, JSONArray or Integer), and a
 * reply of an unexpected shape yields null, zero or an empty bean rather than an exception. Most
 * calls go to UserHostProvider.getHost(), feedback goes to its own host, and the class itself
 * holds no fields, building a new Gson for each call.
 */
package com.talnero.livesdk.remote.audience;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LiveIdProvider;
import com.lenovo.anyshare.LiveRequestUrlConfig;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.UserHostProvider;
import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.StarInfo;
import com.lenovo.anyshare.RequestSigner;
import com.lenovo.anyshare.BaseMobileClient;
import com.lenovo.anyshare.ServerHostConfig;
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
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWatchItAudience on top of BaseMobileClient, whose connect(method, host, path,
 * params) performs the request and hands back the reply as a plain Object that each method then
 * checks with instanceof before parsing.
 */
public class WatchItLiveAudience extends BaseMobileClient implements LiveMethods.IWatchItAudience {

    /**
     * Returns the signature object found under "sig", or null when the reply is not a JSONObject
     * or has no object under that key. Unlike every other request here, it starts from an empty
     * HashMap, so the only entries sent are whatever the signer adds.
     */
    @Override
    public UserSignStore getStreamSignature() throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        // Signing comes right before connect in every method; any field put into the map after
        // this call would not have been seen by the signer.
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/sig/get",
                params);
        if (response instanceof JSONObject) {
            // optJSONObject gives null both for a missing key and for a value that is not an
            // object, and the null check keeps that case from ever reaching Gson.
            JSONObject sigBeanJson = ((JSONObject) response).optJSONObject("sig");
            return sigBeanJson == null ? null : new Gson().fromJson(sigBeanJson.toString(), UserSignStore.class);
        }
        return null;
    }

    /**
     * Sends streamId as stream_id and the host's userId as room_id, then parses the "live" object.
     * When the reply is not a JSONObject it returns a new empty LiveInfoBean instead of null, so
     * callers get a bean in that case.
     */
    @Override
    public LiveInfoBean getStreamDetail(String streamId, String userId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", userId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/detail",
                params);
        if (response instanceof JSONObject) {
            // optString returns an empty string when "live" is absent, and Gson returns null for
            // empty input, so this branch can still hand back null even though the fallback below
            // never does.
            String liveInfoBeanJson = ((JSONObject) response).optString("live");
            return new Gson().fromJson(liveInfoBeanJson, LiveInfoBean.class);
        }
        return new LiveInfoBean();
    }

    /**
     * Lists the current streams by reading the "lives" array out of the reply object; any other
     * reply shape gives null, not an empty list.
     */
    @Override
    public List<LiveInfoBean> listStreams() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/list",
                params);
        if (response instanceof JSONObject) {
            String body = ((JSONObject) response).optString("lives");
            // The anonymous TypeToken subclass keeps the generic type List<LiveInfoBean> at
            // runtime, so Gson builds LiveInfoBean elements instead of generic maps. The same
            // idiom is used for every list result below.
            return new Gson().fromJson(body, new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }

        return null;
    }

    /**
     * Reads the coin balance, which the server returns as a bare number rather than an object.
     */
    @Override
    public int getCoins() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/pay/getCoins",
                params);
        // Only an Integer reply is accepted. A Long, String or object reply falls through to 0, so
        // a result of 0 stands both for an empty balance and for a reply of another type.
        if (response instanceof Integer) {
            return (int) response;
        }
        return 0;
    }

    /**
     * Sends a store sku and its purchaseToken and parses the whole reply object as GrantCoinsRsp;
     * a non-object reply gives null.
     */
    @Override
    public GrantCoinsRsp grantCoins(String sku, String purchaseToken) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("sku", sku);
        params.put("purchaseToken", purchaseToken);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/pay/grantCoins",
                params);
        if (response instanceof JSONObject) {
            // String.valueOf turns the JSONObject back into JSON text for Gson. The TypeToken here
            // wraps a non-generic class, so it behaves the same as passing GrantCoinsRsp.class.
            return new Gson().fromJson(String.valueOf(response), new TypeToken<GrantCoinsRsp>() {
            }.getType());
        }
        return null;
    }

    /**
     * Sends the country as isoCountry and the anchor as hostId. The reply must be a top-level
     * JSONArray of SKUs; an object reply returns null.
     */
    @Override
    public List<LiveSku> listLiveSkus(String country, String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("isoCountry", country);
        params.put("hostId", anchorId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/reward/livesku",
                params);
        if (response instanceof JSONArray) {
            return new Gson().fromJson(String.valueOf(response), new TypeToken<List<LiveSku>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Pages through reward transactions: size sets the page length and lastId is sent as "cursor".
     * lastId is put into the map even when null, unlike listFollowing and listFollowers, which
     * leave last_id out on null.
     */
    @Override
    public QueryTransactionRsp queryRewardTransaction(int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("size", size);
        params.put("cursor", lastId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/reward/transaction2",
                params);
        if (response instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(response),
                    new TypeToken<QueryTransactionRsp>() {
                    }.getType());
        }
        return null;
    }

    /**
     * Reports follow and join actions for a stream. A value of 0 means nothing to report and
     * leaves that field out. For example, followOperate=1 and joinOperate=0 sends stream_id,
     * room_id and follow_status=1 with no join_status. The reply is discarded, so failures show up
     * only as MobileClientException.
     */
    @Override
    public void reportStreamStatis(String streamId, String hostId, int followOperate, int joinOperate) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", hostId);
        if (followOperate != 0) {
            params.put("follow_status", followOperate);
        }
        if (joinOperate != 0) {
            params.put("join_status", joinOperate);
        }
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/statis",
                params);
    }

    /**
     * Marks a stream as not interesting using the same stream_id/room_id pair as the other stream
     * calls; the reply is ignored.
     */
    @Override
    public void markStreamUninterested(String streamId, String hostId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", hostId);
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/uninterest",
                params);
    }

    /**
     * The only call that goes to ServerHostConfig.getFeedbackHost() and a v2 path. The remark
     * argument is sent under the key "reason", and the reply is ignored.
     */
    @Override
    public void sendFeedback(String type, String objectId, String remark) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("type", type);
        params.put("object_id", objectId);
        params.put("reason", remark);
        RequestSigner.getInstance().signParams(params);
        connect(MobileClientManager.Method.POST,
                ServerHostConfig.getFeedbackHost(),
                "v2/feedback",
                params);
    }

    /**
     * Reads the "authors" array from the reply into Subscription entries tied to the given stream
     * and host; a non-object reply gives null.
     */
    @Override
    public List<LiveInfoBean.Subscription> listSubscriptionRelatedStreams(String streamId, String hostId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", hostId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/author/related",
                params);
        if (response instanceof JSONObject) {
            String body = ((JSONObject) response).optString("authors");
            return new Gson().fromJson(body, new TypeToken<List<LiveInfoBean.Subscription>>() {
            }.getType());
        }
        return null;
    }

    /**
     * country is sent under the key "category" and only when it is non-null, so passing null asks
     * for related streams without that filter. The result comes from the "lives" array, as in
     * listStreams.
     */
    @Override
    public List<LiveInfoBean> listRelatedStreams(String streamId, String hostId, String country) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", hostId);
        if (country != null) {
            params.put("category", country);
        }
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/stream/related",
                params);
        if (response instanceof JSONObject) {
            String body = ((JSONObject) response).optString("lives");
            return new Gson().fromJson(body, new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Sends the language as isoLang and reads the treasure boxes from the "boxes" array of the
     * reply.
     */
    @Override
    public List<TreasureBox> listTreasure(String lang) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("isoLang", lang);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/treasure/list",
                params);
        if (response instanceof JSONObject) {
            String body = ((JSONObject) response).optString("boxes");
            return new Gson().fromJson(body, new TypeToken<List<TreasureBox>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Sends the whole TreasureBox as a nested JSON object under "box". The reply is not read.
     */
    @Override
    public void openTreasure(TreasureBox treasureBox) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        try {
            // The box goes through Gson to text and then into a JSONObject, so the parameter is a
            // structured object rather than a string holding JSON.
            params.put("box", new JSONObject(new Gson().toJson(treasureBox)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/treasure/open",
                params);
    }

    /**
     * Bag contents arrive as a top-level JSONArray; an object reply yields null.
     */
    @Override
    public List<BaggageItem> listBaggage() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/baggage/list",
                params);
        if (response instanceof JSONArray) {
            return new Gson().fromJson(String.valueOf(response), new TypeToken<List<BaggageItem>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Gifts a bag item to recipient in the given room and stream. baggageItem must be non-null
     * because its getters are called while the map is built, before any request is sent. The item
     * is identified by the itemId and itemType pair, and amount is sent as "num".
     */
    @Override
    public void sendBaggage(String roomId, String streamId, String recipient, int amount, BaggageItem baggageItem) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("roomId", roomId);
        params.put("streamId", streamId);
        params.put("toUser", recipient);
        params.put("num", amount);
        params.put("itemId", baggageItem.getItemId());
        params.put("itemType", baggageItem.getItemType());
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/baggage/send",
                params);
    }

    /**
     * Uses a bag item on the caller's own account, identified by the same itemId and itemType pair
     * as sendBaggage; the reply is ignored.
     */
    @Override
    public void useBaggage(BaggageItem baggageItem) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId", baggageItem.getItemId());
        params.put("itemType", baggageItem.getItemType());
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/baggage/use",
                params);
    }

    @Override
    public UserProfileBasic getUserProfileBase(String id) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileDynamic getUserProfileDynamic(String id) throws MobileClientException {
        return null;
    }

    @Override
    public FamilyDetail getFamilyDetail(long familyId) throws MobileClientException {
        return null;
    }

    @Override
    public void upsertFamily(long familyId, String name, String logo, String notice, String intro, int validate) throws MobileClientException {

    }

    @Override
    public void transferFamily(long familyId, String newOwner) throws MobileClientException {

    }

    @Override
    public void joinFamily(long familyId) throws MobileClientException {

    }

    @Override
    public void exitFamily(long familyId) throws MobileClientException {

    }

    @Override
    public void removeFamilyMember(long familyId, String member) throws MobileClientException {

    }

    @Override
    public FamilyRank getFamilyRank() throws MobileClientException {
        return null;
    }

    @Override
    public List<CommConfig> listCommands(String requesterId, String family, String usefulness) throws MobileClientException {
        return null;
    }

    /**
     * Parses the whole reply object as the avatar frame list; a non-object reply gives null.
     */
    @Override
    public AvatarListRsp getFrameList() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/frame/list",
                params);
        if (response instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(response), AvatarListRsp.class);
        }
        return null;
    }

    /**
     * Selects an avatar frame by the id taken from getFrameList, sent as "id". Nothing is
     * returned, so the caller has to refresh the list itself to see the change.
     */
    @Override
    public void setFrame(Long id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("id",id);
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/frame/set",
                params);

    }

    /**
     * Lists letter operation entries for one operate_type. The reply must be a top-level JSON
     * array of strings; anything else yields null.
     */
    @Override
    public List<String> listLetterOperate(int type) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type",type);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/letter/operate/list",
                params);
        if (response instanceof JSONArray) {
            return new Gson().fromJson(String.valueOf(response),
                    new TypeToken<List<String>>() {
                    }.getType());
        }
        return null;
    }

    /**
     * Looks up chat user info for several peers in one request by joining their ids into a single
     * comma-separated peer_ids value, then reads the "items" array.
     */
    @Override
    public List<ChatUser> listUserInfo(List<String> peers) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        StringBuilder builder = new StringBuilder();
        for (String peerId : peers){
            builder.append(peerId);
            builder.append(',');
        }
        // The loop leaves a comma after every id, and this removes the last one: ["a","b"] builds
        // "a,b," and becomes "a,b".
        builder.deleteCharAt(builder.length()-1);
        params.put("peer_ids",builder.toString());
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/user/info/get",
                params);
        if (response instanceof JSONObject) {
            String isContactRsp = ((JSONObject) response).optString("items");
            return new Gson().fromJson(isContactRsp, new TypeToken<List<ChatUser>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Sends isDecline as operate_index together with operate_type and peer_id. The int result
     * comes from the reply itself, not from an HTTP status: a null reply maps to
     * HttpURLConnection.HTTP_OK (200), and any non-null reply is logged and mapped to 0.
     */
    @Override
    public int updateLetterOperate(int type, int isDecline, String peerId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type",type);
        params.put("operate_index",isDecline);
        params.put("peer_id",peerId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/letter/operate/update",
                params);
        if (response==null){
            return HttpURLConnection.HTTP_OK;
        }else {
            Logger.debug("operateUpdate",response.toString());
            return 0;}
    }

    /**
     * Applies an experience card by itemId and parses the reply object as ExpInfo. The raw reply
     * is logged first; String.valueOf logs a null reply as "null" instead of throwing.
     */
    @Override
    public ExpInfo useExpCard(String itemId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId",itemId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/expCard/use",
                params);
        Logger.debug("useExpCard",String.valueOf(response));
        if (response instanceof JSONObject) {
            return new Gson().fromJson(response.toString(),
                    new TypeToken<ExpInfo>(){}.getType());
        }
        return null;
    }

    /**
     * Pages through the accounts that followerId follows, sent as fans_id. last_id is added only
     * when non-null, so a first-page call passes null and later calls pass the last id of the
     * previous page. The reply is logged and then parsed as FollowingList.
     */
    @Override
    public FollowingList listFollowing(String followerId, int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("fans_id",followerId);
        params.put("size",size);
        if (lastId!=null) {
            params.put("last_id", lastId);
        }
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/friend/following/list",
                params);
        Logger.debug("loadFollowingList",String.valueOf(response));
        if (response instanceof JSONObject) {
            return new Gson().fromJson(response.toString(),
                    new TypeToken<FollowingList>(){}.getType());
        }
        return null;
    }

    /**
     * The mirror of listFollowing: followingId is sent as author_id to list that account's
     * followers, with the same rule of adding last_id only when it is non-null.
     */
    @Override
    public FollowerList listFollowers(String followingId, int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("author_id",followingId);
        params.put("size",size);
        if (lastId!=null) {
            params.put("last_id", lastId);
        }
        RequestSigner.getInstance().signParams(params);
        Object response = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/friend/follower/list",
                params);
        Logger.debug("loadFollowerList",String.valueOf(response));
        if (response instanceof JSONObject) {
            return new Gson().fromJson(response.toString(),
                    new TypeToken<FollowerList>(){}.getType());
        }
        return null;
    }

    @Override
    public List<PaymentInfo.ProductInfo> listPayProducts(String region) throws MobileClientException {
        return null;
    }

    @Override
    public LiveRequestUrlConfig createPayermaxOrder(String productCode, String countryCode) throws MobileClientException {
        return null;
    }

    @Override
    public PayTypeManager.PayTypeInfo getGlobalConfig() throws MobileClientException {
        return null;
    }

    @Override
    public Presign getPresign(String filename, String contentType) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileRank getUserProfileRank(String userId, int rankType) throws MobileClientException {
        return null;
    }

    @Override
    public List<LiveInfoBean> listFollowedStreams() throws MobileClientException {
        return null;
    }

    @Override
    public void setStreamTop(String streamId) throws MobileClientException {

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
    public PayAsset exchangePay(int assetType, int amount, int verifyType) throws MobileClientException {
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
    public void reportBreakRule(String streamId, int userType, int ruleType, String remark) throws MobileClientException {

    }

    @Override
    public FirstRechargeInfo getFirstRechargeInfo() throws MobileClientException {
        return null;
    }

    @Override
    public DiamondsTransactionRsp getDiamondsTransaction(int count, String lastTransactionId) throws MobileClientException {
        return null;
    }

    @Override
    public List<GroupGiftsDto> listGroupGifts() throws MobileClientException {
        return null;
    }

    @Override
    public UnreadNum getUnreadNum() throws MobileClientException {
        return null;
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
    public long getWalletStars() throws MobileClientException {
        return 0;
    }

    @Override
    public AnchorRelatedRsp getAnchorRelated() throws MobileClientException {
        return null;
    }

    @Override
    public UpdateUserProfileBasic updateAnchorProfile(String clientId, String key, String value, String avatar, String coverImage, String gender, String topic) throws MobileClientException {
        return null;
    }

    /**
     * Sends only the live id params and signature. The reply is discarded, so the result of the
     * check reaches the caller only as a MobileClientException thrown by connect.
     */
    @Override
    public void checkTransfer() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/transfer/check",
                params);
    }

    /**
     * Moves coins to targetId, with the amount sent as a long under "coins" and the target under
     * "to". No balance is returned, so callers wanting the new balance must call getCoins again.
     */
    @Override
    public void doTransfer(long coins, String targetId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("coins",coins);
        params.put("to",targetId);
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/transfer/do",
                params);
    }

    /**
     * Fetches the reward gift ranking for the host, sent as anchorId, and parses the reply object
     * as OffLiveReward.
     */
    @Override
    public OffLiveReward getRewardGiftRank(String hostId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId",hostId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/reward/gift/rank",
                params);
        if (response instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(response), new TypeToken<OffLiveReward>() {
            }.getType());
        }
        return null;
    }

    /**
     * Sends giftNumber units of the gift SKU to the host, using the keys toUid, skuId and
     * quantity. The cost argument is sent under the key isoCountry. The reply is ignored.
     */
    @Override
    public void sendRewardGift(String hostId, String giftId, int giftNumber, String cost) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("toUid",hostId);
        params.put("skuId",giftId);
        params.put("quantity",giftNumber);
        params.put("isoCountry",cost);
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/reward/gift",
                params);
    }

    @Override
    public void operateFeed(String toUser, Long feedId, Long commentId, String lat, String lon, Long priKey) throws MobileClientException {

    }

    @Override
    public UploadImageWall verifyUploadBatch(File image) throws MobileClientException {
        return null;
    }

    @Override
    public void followUsers(String userId, List<String> targetIds) throws MobileClientException {

    }

    @Override
    public void unfollowUsers(String userId, List<String> targetIds) throws MobileClientException {

    }

    @Override
    public void postFeed(String journalEntry, List<String> images, String price, String receiveLabel, String privacy) throws MobileClientException {

    }

    @Override
    public ChannelItemsRsp getChannelItems(String channelId, String pageToken, int pageSize) throws MobileClientException {
        return null;
    }

    @Override
    public void ackChannelItems(String itemId, int shareIt) throws MobileClientException {

    }

    @Override
    public FeedListRsp listFeeds(String accountId, int channel, String key) throws MobileClientException {
        return null;
    }

    @Override
    public FeedListRsp.FeedDto getFeedDetail(long feedId) throws MobileClientException {
        return null;
    }

    @Override
    public FeedListPeerRsp getFeedPeerList(String accountId, String key, int channel) throws MobileClientException {
        return null;
    }

    @Override
    public FeedCommentListRsp getFeedComments(long feedId, String lastId, int count) throws MobileClientException {
        return null;
    }

    @Override
    public List<LivePubRspDataItem> listPublicLocations(int size, String cursor) {
        return null;
    }

    /**
     * Sends userId as queryId. The reply must be a top-level JSONArray, which Gson reads straight
     * into MedalList, so MedalList has to be deserializable from a JSON array.
     */
    @Override
    public MedalList getMedalList(String userId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("queryId",userId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/medal/list",
                params);
        if (response instanceof JSONArray) {
            MedalList medalList = new Gson().fromJson(String.valueOf(response), MedalList.class);
            // refreshObtainedCount runs on every non-null parse result before it is returned, so
            // callers never get a MedalList that skipped that step. A null parse result falls
            // through and returns null.
            if (medalList != null) {
                medalList.refreshObtainedCount();
                return medalList;
            }
        }
        return null;
    }

    /**
     * Claims the reward for one task, sent as taskId. The boxed Integer goes into the map as is,
     * and the reply is ignored.
     */
    @Override
    public void receiveTaskReward(Integer taskId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("taskId",taskId);
        RequestSigner.getInstance().signParams(params);
        connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/task/receiveReward",
                params);
    }

    /**
     * Fetches the anchor's wish gifts by anchorId and parses the whole reply object as WishAllRsp;
     * any other reply shape gives null.
     */
    @Override
    public WishAllRsp getWishGifts(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId",anchorId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/wish/gift/get",
                params);
        if (response instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(response), new TypeToken<WishAllRsp>() {
            }.getType());
        }
        return null;
    }

    /**
     * Same request shape as getWishGifts but against the rank path, with the reply object parsed
     * as WishRankRsp.
     */
    @Override
    public WishRankRsp getWishGiftRank(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId",anchorId);
        RequestSigner.getInstance().signParams(params);
        Object response = connect(
                MobileClientManager.Method.POST,
                UserHostProvider.getHost(),
                "v1/wish/gift/rank",
                params);
        if (response instanceof JSONObject) {
            return new Gson().fromJson(String.valueOf(response), new TypeToken<WishRankRsp>() {
            }.getType());
        }
        return null;
    }
}
