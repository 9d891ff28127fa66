/*
 * Implements the audience-side live API as blocking HTTP calls. A method that talks to the server
 * builds a parameter map, has RequestSigner sign it, POSTs it through connect and maps the
 * returned JSON into the SDK's data classes with Gson. connect hands back a plain Object, so each
 * parsing method checks its runtime type (JSONObject, JSONArray or Integer) before reading it.
 * When the shape differs, the method falls back to null, 0 or an empty bean. The class keeps no
 * fields: the signer, the base parameters and the host are looked up again on each call, and a new
 * Gson is built for each parse. Within each method the order is the same: fill the map, sign it,
 * then send it.
 */
package com.talnero.livesdk.remote.audience;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LiveRequestUrlConfig;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.LiveIdProvider;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * connect, which every request below uses, is inherited through BaseMobileClient. It returns an
 * Object whose type each method inspects before casting, so a response of an unexpected shape
 * leads to a fallback result rather than a ClassCastException.
 */
public class FunuLiveAudience extends BaseMobileClient implements LiveMethods.IFunuAudience {

    /**
     * Unlike the other requests, this one starts from an empty HashMap instead of LiveIdProvider's
     * base parameters, so the body holds only what sign puts into it. Returns null when the
     * response is not a JSON object or has no "sig" object; otherwise the "sig" object is turned
     * back into JSON text and read by Gson as a UserSignStore.
     */
    @Override
    public UserSignStore getStreamSignature() throws MobileClientException {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        RequestSigner.getInstance().sign(stringObjectHashMap);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/sig/get", stringObjectHashMap);
        if (object instanceof JSONObject) {
            JSONObject obj = ((JSONObject) object).optJSONObject("sig");
            Gson gson = new Gson();
            // optJSONObject gives null both when "sig" is absent and when it holds a non-object
            // value, and the ternary returns null in either case instead of calling toString on
            // null.
            return obj == null ? null : gson.fromJson(obj.toString(), UserSignStore.class);
        }
        return null;
    }

    @Override
    public FamilyDetail getFamilyDetail(long famId) throws MobileClientException {
        return null;
    }

    @Override
    public FeedCommentListRsp getFeedComments(long feedId, String scrollId, int count)
            throws MobileClientException {
        return null;
    }

    @Override
    public FeedListPeerRsp getFeedPeerList(String peerId, String scrollId, int count)
            throws MobileClientException {
        return null;
    }

    @Override
    public PayAsset exchangePay(int sStarToSilver, int platFormType, int sought) throws MobileClientException {
        return null;
    }

    @Override
    public UpdateUserProfileBasic updateAnchorProfile(String nick,
                                                      String userDesc, String lang, String coverUrl, String coverCut, String freeCoverUrl, String country)
            throws MobileClientException {
        return null;
    }

    @Override
    public UploadImageWall verifyUploadBatch(File file) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileRank getUserProfileRank(String userId, int type) throws MobileClientException {
        return null;
    }

    @Override
    public List<DailyIncome> listWalletMonthAgg(int start, int end) throws MobileClientException {
        return null;
    }

    @Override
    public List<StarInfo> listWalletStarDetail(long start, long end) throws MobileClientException {
        return null;
    }

    @Override
    public void upsertFamily(long id, String name, String introduce, String notice, String icon, int join_need_audit) throws MobileClientException {

    }

    @Override
    public void reportBreakRule(String reportType, int streamId, int roomId, String reason)
            throws MobileClientException {

    }

    @Override
    public void operateFeed(String feedId, Long productId, Long amount, String source,
                            String reason, Long subCategory) throws MobileClientException {

    }

    @Override
    public void followUsers(String source, List<String> usersList) throws MobileClientException {

    }

    @Override
    public void postFeed(String content, List<String> images, String source, String video,
                         String saveAddr) throws MobileClientException {

    }

    @Override
    public ChannelItemsRsp getChannelItems(String channelId, String scrollId, int count)
            throws MobileClientException {
        return null;
    }

    @Override
    public DiamondsTransactionRsp getDiamondsTransaction(int type, String scrollId)
            throws MobileClientException {
        return null;
    }

    @Override
    public List<PaymentInfo.ProductInfo> listPayProducts(String isoCountry) throws MobileClientException {
        return null;
    }

    @Override
    public void joinFamily(long famId) throws MobileClientException {

    }

    @Override
    public void transferFamily(long famId, String peerId) throws MobileClientException {

    }

    @Override
    public void ackChannelItems(String channelId, int count) throws MobileClientException {

    }

    @Override
    public void unfollowUsers(String source, List<String> usersList) throws MobileClientException {

    }

    @Override
    public FeedListRsp listFeeds(String upid, int count, String lastId)
            throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileBasic getUserProfileBase(String userId) throws MobileClientException {
        return null;
    }

    @Override
    public List<LivePubRspDataItem> listPublicLocations(int ttl, String operator) {
        return null;
    }

    @Override
    public List<CommConfig> listCommands(String asset, String country, String lang)
            throws MobileClientException {
        return null;
    }

    @Override
    public void exitFamily(long famId) throws MobileClientException {

    }

    @Override
    public void removeFamilyMember(long famId, String peerId) throws MobileClientException {

    }

    @Override
    public FeedListRsp.FeedDto getFeedDetail(long id) throws MobileClientException {
        return null;
    }

    @Override
    public UserProfileDynamic getUserProfileDynamic(String userId) throws MobileClientException {
        return null;
    }

    @Override
    public long getWalletStars() throws MobileClientException {
        return 0;
    }

    @Override
    public LiveRequestUrlConfig createPayermaxOrder(String pay_type, String amount) throws MobileClientException {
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
    public Presign getPresign(String type, String contentLength) throws MobileClientException {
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
    public void setStreamTop(String token) throws MobileClientException {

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

    /**
     * Adds stream_id and room_id to the base parameters and reads the "live" member of the
     * response. If connect returns anything but a JSON object, the caller gets an empty
     * LiveInfoBean rather than null. If the object lacks "live", however, optString yields an
     * empty string and Gson returns null for empty input, so callers must still handle null.
     */
    @Override
    public LiveInfoBean getStreamDetail(String streamId, String roomId)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);

        RequestSigner.getInstance().sign(params);
        Object obj = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/detail", params);
        // optString on a nested object returns that object's JSON text, which is what Gson parses
        // on the next line.
        if (obj instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(((JSONObject) obj).optString("live"), LiveInfoBean.class);
        }
        return new LiveInfoBean();
    }

    /**
     * Lists streams using only the base parameters. The "lives" array is parsed through a
     * TypeToken: the anonymous subclass keeps List<LiveInfoBean> available at runtime, while a
     * plain List.class would leave Gson building untyped maps. Returns null for a non-object
     * response or a missing "lives" key.
     */
    @Override
    public List<LiveInfoBean> listStreams() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object obj = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/list", params);
        if (obj instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(((JSONObject) obj).optString("lives"), new TypeToken<List<LiveInfoBean>>(){}.getType());
        }
        return null;
    }

    /**
     * The balance is taken only when connect returns an Integer. Any other type, such as a Long, a
     * string or a null response, yields 0, so a zero result cannot tell an empty balance apart
     * from an unexpected response.
     */
    @Override
    public int getCoins() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/pay/getCoins", params);
        if (object instanceof Integer) {
            return (Integer) object;
        }
        return 0;
    }

    /**
     * Sends the sku and purchaseToken as given. The whole response object, not a nested member, is
     * parsed into GrantCoinsRsp; String.valueOf on a JSONObject yields its JSON text. Returns null
     * when the response is not an object.
     */
    @Override
    public GrantCoinsRsp grantCoins(String sku, String purchaseToken) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("sku", sku);
        params.put("purchaseToken", purchaseToken);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/pay/grantCoins", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<GrantCoinsRsp>(){}.getType());
        }
        return null;
    }

    /**
     * The isoLang argument goes out under the key "isoCountry", and hostId under "hostId". This
     * endpoint's result is read as a bare JSON array, so the check is for JSONArray, not
     * JSONObject; any other shape gives null.
     */
    @Override
    public List<LiveSku> listLiveSkus(String isoLang, String hostId)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("isoCountry", isoLang);
        params.put("hostId", hostId);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/reward/livesku", params);
        if (object instanceof JSONArray) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<List<LiveSku>>(){}.getType());
        }
        return null;
    }

    /**
     * size and cursor are put into the map exactly as passed. The whole response object is parsed
     * into QueryTransactionRsp, and a non-object response yields null.
     */
    @Override
    public QueryTransactionRsp queryRewardTransaction(int size, String cursor)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("size", size);
        params.put("cursor", cursor);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/reward/transaction2", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<QueryTransactionRsp>(){}.getType());
        }
        return null;
    }

    /**
     * Both statuses are optional: a value of 0 leaves its key out of the request. For example,
     * followStatus 1 with joinStatus 0 sends stream_id, room_id and follow_status but no
     * join_status. The response is discarded, so the caller learns of a failed report only if
     * connect throws.
     */
    @Override
    public void reportStreamStatis(String streamId, String roomId,
                                   int followStatus, int joinStatus) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        if (followStatus != 0) {
            params.put("follow_status", followStatus);
        }
        if (joinStatus != 0) {
            params.put("join_status", joinStatus);
        }
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/statis", params);
    }

    /**
     * Sends the same stream_id and room_id pair as the other stream calls. The response is
     * ignored.
     */
    @Override
    public void markStreamUninterested(String streamId, String roomId)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/uninterest", params);
    }

    /**
     * This is the one request here that goes to ServerHostConfig's feedback host and a v2 path;
     * every other call targets UserHostProvider's host. type, objectId and reason are sent as
     * given under the keys type, object_id and reason.
     */
    @Override
    public void sendFeedback(String type, String objectId, String reason)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("type", type);
        params.put("object_id", objectId);
        params.put("reason", reason);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                ServerHostConfig.getFeedbackHost(), "v2/feedback", params);
    }

    /**
     * Reads the "authors" array of the response into Subscription entries. A missing key or a
     * non-object response gives null.
     */
    @Override
    public List<LiveInfoBean.Subscription> listSubscriptionRelatedStreams(String streamId,
                                                                          String roomId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        RequestSigner.getInstance().sign(params);
        Object obj = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/author/related", params);
        if (obj instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(((JSONObject) obj).optString("authors"), new TypeToken<List<LiveInfoBean.Subscription>>(){}.getType());
        }
        return null;
    }

    /**
     * tagId is optional and is sent under the key "category" only when it is not null, so a null
     * tagId leaves that key out entirely. The response is parsed from "lives" the same way
     * listStreams does it.
     */
    @Override
    public List<LiveInfoBean> listRelatedStreams(String streamId, String roomId,
                                                 String tagId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", streamId);
        params.put("room_id", roomId);
        if (tagId != null)
            params.put("category", tagId);
        RequestSigner.getInstance().sign(params);
        Object obj = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/stream/related", params);
        if (obj instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(((JSONObject) obj).optString("lives"), new TypeToken<List<LiveInfoBean>>(){}.getType());
        }
        return null;
    }

    /**
     * isoLang is sent under its own name, and the "boxes" array of the response is parsed into
     * TreasureBox entries. A missing key or a non-object response gives null.
     */
    @Override
    public List<TreasureBox> listTreasure(String isoLang) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("isoLang", isoLang);
        RequestSigner.getInstance().sign(params);
        Object obj = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/treasure/list", params);
        if (obj instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(((JSONObject) obj).optString("boxes"), new TypeToken<List<TreasureBox>>(){}.getType());
        }
        return null;
    }

    /**
     * The box is serialized by Gson and then parsed again into a JSONObject, so the map holds a
     * structured object instead of JSON text. If that parse throws, the stack trace is printed and
     * the request is still signed and sent, only without a "box" key.
     */
    @Override
    public void openTreasure(TreasureBox box) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        try {
            Gson gson = new Gson();
            params.put("box", new JSONObject(gson.toJson(box)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/treasure/open", params);
    }

    /**
     * Like listLiveSkus, this endpoint's result is read as a bare JSON array of BaggageItem. Any
     * other response shape gives null.
     */
    @Override
    public List<BaggageItem> listBaggage() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/baggage/list", params);
        if (object instanceof JSONArray) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<List<BaggageItem>>(){}.getType());
        }
        return null;
    }

    /**
     * item must not be null, because its id and type are read directly before any request is made.
     * Only those two fields of the BaggageItem are sent, along with roomId, streamId, toUser and
     * num. These keys are camelCase, unlike the stream_id and room_id keys used by the stream
     * endpoints.
     */
    @Override
    public void sendBaggage(String roomId, String streamId, String toUser, int num, BaggageItem item) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("roomId", roomId);
        params.put("streamId", streamId);
        params.put("toUser", toUser);
        params.put("num", num);
        params.put("itemId", item.getItemId());
        params.put("itemType", item.getItemType());
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/baggage/send", params);
    }

    /**
     * Sends the same item fields as sendBaggage but no recipient or count. A null item throws
     * before connect is reached, and the response is discarded.
     */
    @Override
    public void useBaggage(BaggageItem item) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId", item.getItemId());
        params.put("itemType", item.getItemType());
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/baggage/use", params);
    }

    /**
     * The whole response object maps onto AvatarListRsp through the Class overload of fromJson. A
     * non-object response gives null.
     */
    @Override
    public AvatarListRsp getFrameList() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/frame/list", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), AvatarListRsp.class);
        }
        return null;
    }

    /**
     * id is a boxed Long and is put into the map as given, including null.
     */
    @Override
    public void setFrame(Long id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("id", id);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/frame/set", params);
    }


    /**
     * Sends operate_type and expects a bare JSON array of strings. Anything else yields null.
     */
    @Override
    public List<String> listLetterOperate(int operateType) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type", operateType);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/letter/operate/list", params);
        if (object instanceof JSONArray) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<List<String>>(){}.getType());
        }
        return null;
    }

    /**
     * Joins the ids into one comma-separated "peer_ids" value; for example, ["u1","u2","u3"]
     * becomes "u1,u2,u3". An empty list sends an empty string, and a null list throws in the loop
     * before any request is made. The users come back under the response's "items" key.
     */
    @Override
    public List<ChatUser> listUserInfo(List<String> uidList) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        StringBuilder stringBuilder = new StringBuilder();
        // A comma is appended after every id, including the last, which is why the trim below is
        // needed.
        for (String id : uidList) {
            stringBuilder.append(id);
            stringBuilder.append(',');
        }
        // Drop the trailing comma
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        params.put("peer_ids", stringBuilder.toString());
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/user/info/get", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(((JSONObject) object).optString("items"), new TypeToken<List<ChatUser>>(){}.getType());
        }
        return null;
    }

    /**
     * The result is a fixed code chosen here, not read from the server. It is 200 when connect
     * yields null and 0 for any non-null response, which is logged first. For example, a response
     * of {"error":1} is logged and gives 0.
     */
    @Override
    public int updateLetterOperate(int operateType, int operateIndex, String peerId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type", operateType);
        params.put("operate_index", operateIndex);
        params.put("peer_id", peerId);
        RequestSigner.getInstance().sign(params);
        Object ob = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/letter/operate/update", params);
        // An empty response means the update succeeded
        if (ob == null) {
            return 200;
        } else {
            Logger.debug("operateUpdate", ob.toString());
            return 0;
        }
    }


    /**
     * Logs the raw response before parsing; String.valueOf prints "null" for a null response
     * instead of throwing. The whole response object becomes an ExpInfo, and any other shape gives
     * null.
     */
    @Override
    public ExpInfo useExpCard(String itemId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId", itemId);
        RequestSigner.getInstance().sign(params);
        Object ob = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/expCard/use", params);
        Logger.debug("useExpCard", String.valueOf(ob));
        if (ob instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(ob.toString(), new TypeToken<ExpInfo>(){}.getType());
        }
        return null;
    }

    /**
     * authorId is sent under the key "fans_id", whereas listFollowers sends its id as "author_id".
     * A null lastId leaves "last_id" out of the request; otherwise it is passed through as the
     * paging marker. The whole response object is parsed as FollowingList.
     */
    @Override
    public FollowingList listFollowing(String authorId, int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("fans_id", authorId);
        params.put("size", size);
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        RequestSigner.getInstance().sign(params);
        Object ob = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/friend/following/list", params);
        Logger.debug("loadFollowingList", String.valueOf(ob));
        if (ob instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(ob.toString(), new TypeToken<FollowingList>(){}.getType());
        }
        return null;
    }

    /**
     * Has the same paging shape as listFollowing. Only the endpoint, the id key "author_id" and
     * the result type FollowerList differ.
     */
    @Override
    public FollowerList listFollowers(String authorId, int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("author_id", authorId);
        params.put("size", size);
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        RequestSigner.getInstance().sign(params);
        Object ob = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/friend/follower/list", params);
        Logger.debug("loadFollowerList", String.valueOf(ob));
        if (ob instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(ob.toString(), new TypeToken<FollowerList>(){}.getType());
        }
        return null;
    }

    /**
     * Sends anchorId and parses the whole response object into WishAllRsp. A non-object response
     * gives null.
     */
    @Override
    public WishAllRsp getWishGifts(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/wish/gift/get", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<WishAllRsp>(){}.getType());
        }
        return null;
    }

    /**
     * Sends the same request as getWishGifts, but to the rank endpoint, and the response is parsed
     * as WishRankRsp.
     */
    @Override
    public WishRankRsp getWishGiftRank(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/wish/gift/rank", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<WishRankRsp>(){}.getType());
        }
        return null;
    }

    /**
     * taskId is a boxed Integer and is put into the map as given. The response is discarded.
     */
    @Override
    public void receiveTaskReward(Integer taskId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("taskId", taskId);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/task/receiveReward", params);
    }

    /**
     * Sends only the base parameters and discards the response, so the caller learns nothing from
     * this call unless connect throws.
     */
    @Override
    public void checkTransfer() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/transfer/check", params);


    }

    /**
     * coins is boxed to a Long, and "to" is sent as given. The response is discarded.
     */
    @Override
    public void doTransfer(long coins, String to) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("coins", coins);
        params.put("to", to);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/transfer/do", params);
    }

    /**
     * Uses the same request shape as the wish rank calls, against the reward rank endpoint, and
     * parses the whole object as OffLiveReward.
     */
    @Override
    public OffLiveReward getRewardGiftRank(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/reward/gift/rank", params);
        if (object instanceof JSONObject) {
            Gson gson = new Gson();
            return gson.fromJson(String.valueOf(object), new TypeToken<OffLiveReward>(){}.getType());
        }
        return null;
    }

    /**
     * Sends toUid, skuId, quantity and isoCountry, and ignores whatever comes back.
     */
    @Override
    public void sendRewardGift(String toUid, String skuId, int quantity, String isoCountry)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("toUid", toUid);
        params.put("skuId", skuId);
        params.put("quantity", quantity);
        params.put("isoCountry", isoCountry);
        RequestSigner.getInstance().sign(params);
        connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/reward/gift", params);
    }

    /**
     * Accepts only a bare JSON array, which Gson reads into the MedalList class. Any other shape,
     * or a null parse result, gives null.
     */
    @Override
    public MedalList getMedalList(String queryId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("queryId", queryId);
        RequestSigner.getInstance().sign(params);
        Object object = connect(MobileClientManager.Method.POST,
                UserHostProvider.getHost(), "v1/medal/list", params);
        if (object instanceof JSONArray) {
            Gson gson = new Gson();
            MedalList medalList = gson.fromJson(String.valueOf(object), MedalList.class);
            if (medalList != null) {
                // refreshObtainedCount runs on each non-null result before it is returned, so the
                // caller receives the list only after this call.
                medalList.refreshObtainedCount();
                return medalList;
            }
        }
        return null;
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
