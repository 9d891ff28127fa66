/*
 * Implements the audience-side remote calls of the live SDK as POST requests, one method per
 * server endpoint, covering streams, coins and wallet, gifts and baggage, follows, families,
 * feeds, channels and profiles. Nearly every method takes the same path: build a parameter map,
 * add its own fields, sign the map through RequestSigner, send it with the inherited request
 * helper, then convert the untyped result into a model with the shared Gson instance when it has
 * the expected JSON shape. The map usually comes from LiveIdProvider.getLiveIdParams; four methods
 * start from an empty HashMap instead. Most calls go to UserHostProvider's host, but feedback uses
 * the feedback host from ServerHostConfig, and the anchor profile update and image batch upload
 * use HostConfig. A result of an unexpected type mostly becomes null, a few methods return an
 * empty object, an empty list or zero instead, and only the three wallet calls catch
 * MobileClientException rather than letting it reach the caller.
 */
package com.talnero.livesdk.remote.audience;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LiveRequestUrlConfig;
import com.lenovo.anyshare.BaseRemoteMethods;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.LiveIdProvider;
import com.lenovo.anyshare.HostConfig;
import com.lenovo.anyshare.UserHostProvider;
import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.StarInfo;
import com.lenovo.anyshare.RequestSigner;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-instance state. Each method builds and signs its own map, so calls share only the
 * static Gson below and whatever the RequestSigner, LiveIdProvider and host singletons hold. Every
 * method throws MobileClientException from the request helper, except the wallet methods, which
 * catch it.
 */
@SuppressLint({"SourceCodeLengthLint"})
public class DefaultLiveAudience extends BaseRemoteMethods implements LiveMethods.IDefaultAudience {
    // One Gson instance serves every parse in this class. Gson instances may be shared across
    // threads, so concurrent calls can use it. openTreasure is the only method that builds its own
    // Gson.
    private static final Gson gson = new Gson();

    // Starts from an empty HashMap, not the live-id parameters, so the request carries only what
    // sign places in the map. The signature model is read from the nested "sig" object. A response
    // without that member, or any response that is not a JSON object, gives null.
    @Override
    public UserSignStore getStreamSignature() throws MobileClientException {
        HashMap<String, Object> params = new HashMap<>();
        // Here, and in every method below, signing is the last step before the request, after all
        // fields are in the map. A field added after sign would not be in the map when the signer
        // saw it.
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/sig/get", params);
        if (result instanceof JSONObject) {
            JSONObject pJson = ((JSONObject) result).optJSONObject("sig");
            return pJson != null ? gson.fromJson(pJson.toString(), UserSignStore.class) : null;
        }
        return null;
    }

    // Parses only the "live" member of the response. Unlike most methods here, a response that is
    // not a JSON object yields a fresh LiveInfoBean rather than null, so the caller still gets an
    // object in that case.
    @Override
    public LiveInfoBean getStreamDetail(String stream_id, String room_id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", stream_id);
        params.put("room_id", room_id);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/detail", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("live"), LiveInfoBean.class);
        }
        return new LiveInfoBean();
    }

    // The stream array sits under the "lives" member. Any other response type gives null, not an
    // empty list.
    @Override
    public List<LiveInfoBean> listStreams() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/list", params);
        if (result instanceof JSONObject) {
            // The anonymous TypeToken subclass keeps the List<LiveInfoBean> element type through
            // erasure, so Gson builds LiveInfoBean items rather than generic maps. The same idiom
            // recurs in every list parse below.
            return gson.fromJson(((JSONObject) result).optString("lives"), new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }
        return null;
    }

    // The balance is expected as a bare number, not an object. Only an Integer passes the check;
    // null or any other type, a Long or a Double included, returns 0. A zero return therefore
    // cannot tell a zero balance from an unexpected response.
    @Override
    public int getCoins() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/getCoins", params);
        if (result instanceof Integer) {
            return (int) result;
        }
        return 0;
    }

    // Sends the purchased sku with its purchase token and parses the whole response object, not a
    // nested member, into GrantCoinsRsp. String.valueOf on a JSONObject gives its JSON text, which
    // is what Gson reads.
    @Override
    public GrantCoinsRsp grantCoins(String sku, String purchaseToken) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("sku", sku);
        params.put("purchaseToken", purchaseToken);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/grantCoins", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<GrantCoinsRsp>() {
            }.getType());
        }
        return null;
    }

    // Unlike the stream lists, this endpoint's result must be a top-level JSON array. An object
    // response, even one that wraps an array, gives null.
    @Override
    public List<LiveSku> listLiveSkus(String isoCountry, String hostId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("isoCountry", isoCountry);
        params.put("hostId", hostId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/livesku", params);
        if (result instanceof JSONArray) {
            return gson.fromJson(String.valueOf(result), new TypeToken<List<LiveSku>>() {
            }.getType());
        }
        return null;
    }

    // Fetches one page of reward transactions. size and cursor are both put without checks, unlike
    // the optional last_id in listFollowing. The whole response object, cursor data included, is
    // parsed into QueryTransactionRsp.
    @Override
    public QueryTransactionRsp queryRewardTransaction(int size, String cursor) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("size", size);
        params.put("cursor", cursor);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/transaction2", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<QueryTransactionRsp>() {
            }.getType());
        }
        return null;
    }

    // Zero counts as not set, and a status of 0 is left out of the request. For example,
    // follow_status 0 with join_status 2 sends stream_id, room_id and join_status, but no
    // follow_status. The response is discarded, so only a thrown MobileClientException signals
    // failure.
    @Override
    public void reportStreamStatis(String stream_id, String room_id, int follow_status, int join_status) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", stream_id);
        params.put("room_id", room_id);
        if (follow_status != 0) {
            params.put("follow_status", follow_status);
        }
        if (join_status != 0) {
            params.put("join_status", join_status);
        }
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/statis", params);
    }

    // The response is discarded, so success means only that request returned without throwing.
    @Override
    public void markStreamUninterested(String stream_id, String room_id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", stream_id);
        params.put("room_id", room_id);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/uninterest", params);
    }

    // The only call that goes to ServerHostConfig's feedback host and to a v2 path. type,
    // object_id and reason are put as given, with no null or empty checks.
    @Override
    public void sendFeedback(String type, String object_id, String reason) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("type", type);
        params.put("object_id", object_id);
        params.put("reason", reason);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, ServerHostConfig.getFeedbackHost(), "v2/feedback", params);
    }

    // Reads the "subs" member into LiveInfoBean.Subscription items for the given stream and room.
    // A response that is not a JSON object gives null.
    @Override
    public List<LiveInfoBean.Subscription> listSubscriptionRelatedStreams(String stream_id, String room_id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", stream_id);
        params.put("room_id", room_id);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/subscription/related", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("subs"), new TypeToken<List<LiveInfoBean.Subscription>>() {
            }.getType());
        }
        return null;
    }

    // category is optional: null leaves it out of the request, while an empty string is still
    // sent. The related streams come from the "lives" member, as in listStreams.
    @Override
    public List<LiveInfoBean> listRelatedStreams(String stream_id, String room_id, String category) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", stream_id);
        params.put("room_id", room_id);
        if (category != null) {
            params.put("category", category);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/related", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("lives"), new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }
        return null;
    }

    // Boxes are read from the "boxes" member. isoLang is sent unchanged. The TreasureBox objects
    // parsed here are the kind openTreasure serializes back to the server.
    @Override
    public List<TreasureBox> listTreasure(String isoLang) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("isoLang", isoLang);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/treasure/list", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("boxes"), new TypeToken<List<TreasureBox>>() {
            }.getType());
        }
        return null;
    }

    // Sends the whole box as a nested JSON object. The box is serialized with a fresh Gson, then
    // reparsed by org.json, so the map holds a JSONObject rather than a JSON string.
    @Override
    public void openTreasure(TreasureBox box) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        try {
            params.put("box", new JSONObject(new Gson().toJson(box)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/treasure/open", params);
    }

    // Expects a top-level array of baggage items. Any other result, null included, gives null
    // rather than an empty list.
    @Override
    public List<BaggageItem> listBaggage() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/baggage/list", params);
        if (result instanceof JSONArray) {
            return gson.fromJson(String.valueOf(result), new TypeToken<List<BaggageItem>>() {
            }.getType());
        }
        return null;
    }

    // Only the item id and item type are taken from baggageItem, so it must be non-null; its
    // getters run before the request is signed. The room, stream, recipient and num are sent as
    // given.
    @Override
    public void sendBaggage(String roomId,String streamId,String toUser, int num, BaggageItem baggageItem) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("roomId",roomId);
        params.put("streamId",streamId);
        params.put("toUser",toUser);
        params.put("num", num);
        params.put("itemId", baggageItem.getItemId());
        params.put("itemType", baggageItem.getItemType());
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/baggage/send", params);
    }

    // Sends the same two item fields as sendBaggage, but without the room, stream, recipient or
    // count. The response is discarded.
    @Override
    public void useBaggage(BaggageItem baggageItem) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId", baggageItem.getItemId());
        params.put("itemType", baggageItem.getItemType());
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/baggage/use", params);
    }

    // Parses the whole response object using the class literal. For a non-generic type this is
    // equivalent to the TypeToken form used elsewhere in this class.
    @Override
    public AvatarListRsp getFrameList() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/frame/list", params);
        if(result instanceof JSONObject){
            return gson.fromJson(String.valueOf(result), AvatarListRsp.class);
        }
        return null;
    }

    // id is a boxed Long and is put into the map without a null check. The response is discarded.
    @Override
    public void setFrame(Long id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("id",id);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/frame/set", params);
    }

    // The raw result is logged before the type check, so an unexpected shape shows up in the debug
    // log. Only a top-level array is converted, into plain strings; anything else gives null.
    @Override
    public List<String> listLetterOperate(int operate_type) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type", operate_type);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/letter/operate/list", params);
        Logger.debug("LiveSdk", "list:" + result);
        if (result instanceof JSONArray) {
            return gson.fromJson(String.valueOf(result), new TypeToken<List<String>>() {
            }.getType());
        }
        return null;
    }

    // Looks up chat user records for several peers in one call and reads them from the "items"
    // member of the response.
    @Override
    public List<ChatUser> listUserInfo(List<String> peer_ids) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        // Joins the ids into one comma-separated string rather than a JSON array. ["a", "b", "c"]
        // first becomes "a,b,c," and the next step trims it to "a,b,c".
        StringBuilder ids = new StringBuilder();
        for (String item : peer_ids) {
            ids.append(item).append(',');
        }
        // Drops the trailing comma. peer_ids must hold at least one id: with none, the builder is
        // empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException before any request is
        // made.
        ids.deleteCharAt(ids.length() - 1);

        params.put("peer_ids", ids.toString());
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/user/info/get", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("items"), new TypeToken<List<ChatUser>>() {
            }.getType());
        }
        return null;
    }

    // Sends the operation type, index and peer id. The response body is only logged and never
    // parsed, so the int return reflects nothing but whether the result was null.
    @Override
    public int updateLetterOperate(int operateType,int operateIndex,String peerId) throws MobileClientException {

        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("operate_type", operateType);
        params.put("operate_index", operateIndex);
        params.put("peer_id",peerId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/letter/operate/update", params);
        // A null response is reported as 200, any other response as 0
        if(result == null){
            return 200;
        }else{
            Logger.debug("operateUpdate",result.toString());
            return 0;
        }
    }

    // Lists the purchasable products for one channel. A top-level array is parsed into
    // PaymentInfo.ProductInfo items; an object response gives null. The result is logged with
    // toString before the type check.
    @Override
    public List<PaymentInfo.ProductInfo> listPayProducts(String channel) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("channel", channel);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/products", params);
        Logger.debug("rewardTake",result.toString());
        if (result instanceof JSONArray) {
            return gson.fromJson(result.toString(), new TypeToken<List<PaymentInfo.ProductInfo>>() {
            }.getType());
        }
        return null;
    }

    // Creates an order for productId on the given channel and parses the whole response object
    // into LiveRequestUrlConfig. Any other result type gives null.
    @Override
    public LiveRequestUrlConfig createPayermaxOrder(String channel, String productId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("channel",channel);
        params.put("productId",productId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/payermax/order", params);
        Logger.debug("createRechargeOrder",result.toString());
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<LiveRequestUrlConfig>() {
            }.getType());
        }
        return null;
    }

    // Parses the whole global config object into PayTypeManager.PayTypeInfo. Gson skips JSON
    // members that have no matching field, so extra config keys do no harm.
    @Override
    public PayTypeManager.PayTypeInfo getGlobalConfig() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/global/config/get", params);
        Logger.debug("getLiveGlobalConfig",result.toString());
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<PayTypeManager.PayTypeInfo>() {
            }.getType());
        }
        return null;
    }

    // Sends the peer, the two type codes and the message as given. The response is only logged, so
    // the call succeeds whenever request returns without throwing.
    @Override
    public void reportBreakRule(String peerId,int specifyType,int reportType,String reportMessage) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("peerId",peerId);
        params.put("specifyType",specifyType);
        params.put("reportType",reportType);
        params.put("reportMessage",reportMessage);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/user/report/break/rule", params);
        Logger.debug("reportViolation",result.toString());
    }

    // Works as a partial update. Each argument left null is omitted, so only the supplied fields
    // reach the server, and an empty string is still sent. For example, passing only nickname and
    // gender sends those two on top of the live-id map. The request goes to HostConfig's host, not
    // UserHostProvider's.
    @Override
    public UpdateUserProfileBasic updateAnchorProfile(String imgBase64, String nickname, String description, String gender, String birthday, String imageWall, String hometown) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        if(imgBase64 != null){
            params.put("imgBase64",imgBase64);
        }
        if(nickname != null){
            params.put("nickname",nickname);
        }
        if(description != null){
            params.put("description",description);
        }
        if(gender != null){
            params.put("gender",gender);
        }
        if(birthday != null){
            params.put("birthday",birthday);
        }
        if(imageWall != null){
            params.put("imageWall",imageWall);
        }
        if(hometown != null){
            params.put("hometown",hometown);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, HostConfig.getInstance(), "v1/anchor/profile/update", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<UpdateUserProfileBasic>() {
            }.getType());
        }
        return null;
    }

    // Puts the File object itself under "images" together with a use_multiparty value of true; the
    // request helper decides how they are encoded. Goes to HostConfig's host. The whole response
    // object is parsed into UploadImageWall.
    @Override
    public UploadImageWall verifyUploadBatch(File file) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("images", file);
        params.put("use_multiparty", true);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, HostConfig.getInstance(), "v1/upload/batch/verify", params);
        Logger.debug("uploadImageWall",result.toString());
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<UploadImageWall>() {
            }.getType());
        }
        return null;
    }

    // Fetches the basic profile of peerId. The whole response object is parsed into
    // UserProfileBasic; any other result type gives null.
    @Override
    public UserProfileBasic getUserProfileBase(String peerId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("peerId",peerId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/user/profile/base", params);
        Logger.debug("getUserProfileBasic",result.toString());
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<UserProfileBasic>() {
            }.getType());
        }
        return null;
    }

    // Same request shape as getUserProfileBase, against the dynamic profile endpoint and parsed
    // into UserProfileDynamic.
    @Override
    public UserProfileDynamic getUserProfileDynamic(String peerId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("peerId",peerId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/user/profile/dynamic", params);
        Logger.debug("getUserProfileDynamic",result.toString());
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<UserProfileDynamic>() {
            }.getType());
        }
        return null;
    }

    // rankFlag is passed through unchanged. Unlike the other profile calls, only an array response
    // is parsed here; an object response gives null.
    @Override
    public UserProfileRank getUserProfileRank(String peerId,int rankFlag) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("peerId",peerId);
        params.put("rankFlag",rankFlag);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/user/profile/rank", params);
        Logger.debug("getUserProfileRank",result.toString());
        if (result instanceof JSONArray) {
            return gson.fromJson(result.toString(), new TypeToken<UserProfileRank>() {
            }.getType());
        }
        return null;
    }

    // Sends only the live-id map. The whole response object becomes FirstRechargeInfo; a result
    // that is not an object gives null.
    @Override
    public FirstRechargeInfo getFirstRechargeInfo() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/recharge/info", params);
        Logger.debug("requestFirstRechargeInfo",result.toString());
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<FirstRechargeInfo>() {
            }.getType());
        }
        return null;
    }

    // String.valueOf keeps the log line working when the result is null, which then logs as
    // "null". A result that is not a JSON object returns null.
    @Override
    public ExpInfo useExpCard(String itemId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("itemId",itemId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/expCard/use", params);
        Logger.debug("useExpCard",String.valueOf(result));
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<ExpInfo>() {
            }.getType());
        }
        return null;
    }

    // Fetches one page of the following list for fansId. size is always sent, while last_id is
    // sent only when lastId is non-null.
    @Override
    public FollowingList listFollowing(String fansId, int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("fans_id", fansId);
        params.put("size", size);
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/friend/following/list", params);
        Logger.debug("loadFollowingList",String.valueOf(result));
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<FollowingList>() {
            }.getType());
        }
        return null;
    }

    // Mirrors listFollowing for the follower list of authorId, with the same size and optional
    // last_id handling.
    @Override
    public FollowerList listFollowers(String authorId, int size, String lastId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("author_id", authorId);
        params.put("size", size);
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/friend/follower/list", params);
        Logger.debug("loadFollowerList",String.valueOf(result));
        if (result instanceof JSONObject) {
            return gson.fromJson(result.toString(), new TypeToken<FollowerList>() {
            }.getType());
        }
        return null;
    }

    // Sends the author ids as a JSON array, unlike the comma string in listUserInfo; an empty list
    // sends an empty array. The response is discarded, and the debug log carries no payload.
    @Override
    public void followUsers(String fansId, List<String> authorIds) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("fans_id", fansId);
        JSONArray jsonArray = new JSONArray();
        for (String authorId : authorIds) {
            jsonArray.put(authorId);
        }
        params.put("author_ids", jsonArray);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/friend/follow", params);
        Logger.debug("friendFollow","");
    }

    // Mirrors followUsers against the unfollow endpoint, with the same array encoding and
    // discarded response.
    @Override
    public void unfollowUsers(String fansId, List<String> authorIds) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("fans_id", fansId);
        JSONArray jsonArray = new JSONArray();
        for (String authorId : authorIds) {
            jsonArray.put(authorId);
        }
        params.put("author_ids", jsonArray);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/friend/unfollow", params);
        Logger.debug("friendUnfollow","");
    }

    // Fetches the wish gifts set for anchorId and parses the whole response object into
    // WishAllRsp.
    @Override
    public WishAllRsp getWishGifts(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wish/gift/get", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<WishAllRsp>() {
            }.getType());
        }
        return null;
    }

    // Same request as getWishGifts against the rank endpoint, parsed into WishRankRsp.
    @Override
    public WishRankRsp getWishGiftRank(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wish/gift/rank", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<WishRankRsp>() {
            }.getType());
        }
        return null;
    }

    // taskId is a boxed Integer and is put without a null check. The response is discarded.
    @Override
    public void receiveTaskReward(Integer taskId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("taskId", taskId);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/task/receiveReward", params);
    }

    // The commands sit under the "list" member.
    @Override
    public List<CommConfig> listCommands(String roomId, String streamId, String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("roomId", roomId);
        params.put("streamId", streamId);
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/command/list", params);
        if (result instanceof JSONObject) {
            // When "list" is absent, opt returns null, String.valueOf turns it into the text null,
            // and Gson reads that JSON literal as null. A missing member therefore returns null,
            // just like a response that is not a JSON object.
            return gson.fromJson(String.valueOf(((JSONObject) result).opt("list")), new TypeToken<List<CommConfig>>() {
            }.getType());
        }
        return null;
    }

    // Sends only the live-id map and expects a top-level array of group gifts; an object response
    // gives null.
    @Override
    public List<GroupGiftsDto> listGroupGifts() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/groupGifts", params);
        if (result instanceof JSONArray) {
            return gson.fromJson(String.valueOf(result), new TypeToken<List<GroupGiftsDto>>() {
            }.getType());
        }
        return null;
    }

    // Carries only the live-id map and discards the response, so any outcome reaches the caller
    // only as a MobileClientException from request.
    @Override
    public void checkTransfer() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/transfer/check", params);
    }

    // coins is a long and is sent with the recipient as given; the response is discarded.
    @Override
    public void doTransfer(long coins, String to) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("coins", coins);
        params.put("to", to);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/transfer/do", params);
    }

    // Parses the whole response object for anchorId into OffLiveReward.
    @Override
    public OffLiveReward getRewardGiftRank(String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/gift/rank", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<OffLiveReward>() {
            }.getType());
        }
        return null;
    }

    // Sends the recipient, sku, quantity and country as given; the response is discarded.
    @Override
    public void sendRewardGift(String toUid, String skuId, int quantity, String isoCountry) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("toUid", toUid);
        params.put("skuId", skuId);
        params.put("quantity", quantity);
        params.put("isoCountry", isoCountry);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/reward/gift", params);
    }

    // Same shape as listStreams, reading "lives" from the followed-streams endpoint.
    @Override
    public List<LiveInfoBean> listFollowedStreams() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/list/follow", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("lives"), new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }
        return null;
    }

    // Same shape as listStreams, reading "lives" from the new-streams endpoint.
    @Override
    public List<LiveInfoBean> listNewStreams() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/list/new", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("lives"), new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }
        return null;
    }

    // Same shape as listStreams, reading "lives" from the game-streams endpoint.
    @Override
    public List<LiveInfoBean> listGameStreams() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/list/game", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(((JSONObject) result).optString("lives"), new TypeToken<List<LiveInfoBean>>() {
            }.getType());
        }
        return null;
    }

    // Only an array response is accepted, and it is parsed with the MedalList class.
    // refreshObtainedCount runs on the parsed object before it is returned; when Gson yields null,
    // the method returns null instead.
    @Override
    public MedalList getMedalList(String queryId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("queryId", queryId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/medal/list", params);
        if (result instanceof JSONArray) {
            MedalList rsp = gson.fromJson(String.valueOf(result), MedalList.class);
            if (rsp != null) {
                rsp.refreshObtainedCount();
                return rsp;
            }
        }
        return null;
    }

    // Sends only the stream id beside the live-id map; the response is discarded.
    @Override
    public void setStreamTop(String stream_id) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("stream_id", stream_id);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/stream/set/top", params);
    }
    // Parses the whole asset object into PayAsset, the same model that exchangePay returns.
    @Override
    public PayAsset getAllAsset() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/getAllAsset", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<PayAsset>() {
            }.getType());
        }
        return null;
    }

    // Sends the exchange type with both the coin and diamond amounts, as given, and parses the
    // reply into PayAsset, which holds the balances after the exchange.
    @Override
    public PayAsset exchangePay(int exchangeType,int coins,int diamonds) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("exchangeType",exchangeType);
        params.put("coins",coins);
        params.put("diamonds",diamonds);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/pay/exchange", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<PayAsset>() {
            }.getType());
        }
        return null;
    }

    // Fetches the exchange configuration from the config endpoint and parses the whole object into
    // SilverChangeSetModel.
    @Override
    public SilverChangeSetModel getSilverChangeConfig() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/config/exchange", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<SilverChangeSetModel>() {
            }.getType());
        }
        return null;
    }

    // Uses an empty HashMap with just the two timestamps, so no live-id parameters are sent.
    @Override
    public List<StarInfo> listWalletStarDetail(long fromTsp, long toTsp) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("fromTsp", fromTsp);
        params.put("toTsp", toTsp);
        RequestSigner.getInstance().sign(params);
        List<StarInfo>  starInfos= new ArrayList<>();
        // A MobileClientException from request is caught and printed here, so a failure, or a
        // result that is not an array, gives the caller the empty list built above rather than
        // null or an exception. On success the list Gson parses is returned instead.
        try {
            Object result = this.request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wallet/starDetail", params);
            if (result instanceof JSONArray) {
               return gson.fromJson(String.valueOf(result), new TypeToken<List<StarInfo>>() {}.getType());
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
        return starInfos;
    }

    // Sends year and month in an empty HashMap, without live-id parameters, and catches
    // MobileClientException as listWalletStarDetail does, so failure yields an empty list.
    @Override
    public List<DailyIncome> listWalletMonthAgg(int year, int month) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        RequestSigner.getInstance().sign(params);
        List<DailyIncome> incomes = new ArrayList<>();
        try {
            Object obj = this.request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wallet/monthAgg", params);
            if (obj instanceof JSONArray) {
                JSONArray items = (JSONArray) obj;
                int el_cnt = items.length();
                // Builds the list item by item with DailyIncome.parse instead of Gson.
                // optJSONObject gives null for an element that is not an object, and any null from
                // parse is skipped. For example, an array of three where one entry parses to null
                // yields two incomes.
                for (int i = 0; i < el_cnt; i++) {
                    DailyIncome el = DailyIncome.parse(items.optJSONObject(i));
                    if (el != null) incomes.add(el);
                }
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
        return incomes;
    }

    // Reads the balance as any Number and truncates it through double: 12.9 becomes 12 and 1500
    // stays 1500. A null or non-numeric result gives 0, and a MobileClientException is caught,
    // printed and also turned into 0.
    @Override
    public long getWalletStars() throws MobileClientException {
        HashMap<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().sign(params);
        try {
        Object obj = this.request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wallet/stars", params);
        return  (obj instanceof Number) ? (long) ((Number) obj).doubleValue() : 0;
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
        return  0;
    }
    // Pages diamond transactions using the same size and cursor pattern as queryRewardTransaction,
    // parsed into DiamondsTransactionRsp.
    @Override
    public DiamondsTransactionRsp getDiamondsTransaction(int size,String cursor) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("size", size);
        params.put("cursor",cursor);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/diamonds/transaction", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<DiamondsTransactionRsp>() {
            }.getType());
        }
        return null;
    }

    // Sends only the live-id map and parses the whole response object into FamilyRank.
    @Override
    public FamilyRank getFamilyRank() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/rank", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<FamilyRank>() {
            }.getType());
        }
        return null;
    }

    // A familyId of 0 or less is left out, so the request then carries no family id at all.
    @Override
    public FamilyDetail getFamilyDetail(long familyId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        if (familyId > 0) {
            params.put("familyId", familyId);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/detail", params);
        if (result instanceof JSONObject) {
            // An empty object yields no detail
            if (((JSONObject)result).length() == 0 ) return null;
            return gson.fromJson(String.valueOf(result), new TypeToken<FamilyDetail>() {
            }.getType());
        }
        return null;
    }

    // An id above 0 is sent; 0 or less leaves it out, so one call covers requests with and without
    // an id. The other fields are always put, including a joinLevelThreshold of 0 and any null
    // strings.
    @Override
    public void upsertFamily(long id, String code, String name, String slogan, String poster, int joinLevelThreshold)
            throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        if (id > 0) {
            params.put("id", id);
        }
        params.put("code", code);
        params.put("name", name);
        params.put("slogan", slogan);
        params.put("poster", poster);
        params.put("joinLevelThreshold", joinLevelThreshold);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/upsert", params);
    }

    // Sends only the family id beside the live-id map; the response is discarded.
    @Override
    public void joinFamily(long familyId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("familyId", familyId);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/join", params);
    }

    // Sends the family id and the transferTo user as given; the response is discarded.
    @Override
    public void transferFamily(long familyId, String transferTo) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("familyId", familyId);
        params.put("transferTo", transferTo);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/transfer", params);
    }

    // Same shape as joinFamily, against the exit endpoint.
    @Override
    public void exitFamily(long familyId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("familyId", familyId);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/exit", params);
    }

    // Sends the family id and the member to remove; the response is discarded.
    @Override
    public void removeFamilyMember(long familyId, String rmUserId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("familyId", familyId);
        params.put("rmUserId", rmUserId);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/family/remove", params);
    }

    // Parses the whole response object into a single FeedListRsp.FeedDto, the item type the feed
    // lists use.
    @Override
    public FeedListRsp.FeedDto getFeedDetail(long feedId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("feedId", feedId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/feed/detail", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<FeedListRsp.FeedDto>() {
            }.getType());
        }
        return null;
    }

    // A null result becomes an empty FeedListRsp rather than null. A result that is neither null
    // nor a JSON object returns null, so callers can tell the two cases apart.
    @Override
    public FeedListRsp listFeeds(String cursor, int size, String listType) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("cursor", cursor);
        params.put("size", size);
        params.put("listType", listType);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/feed/list", params);
        if(result == null ) {
            return new  FeedListRsp();
        } else if(result instanceof JSONObject){
            return gson.fromJson(String.valueOf(result), new TypeToken<FeedListRsp>() {}.getType());
        }
        return null;
    }

    // cursor is sent only when non-null, and size only when positive, so a size of 0 or -1 leaves
    // it out. As in listFeeds, a null result gives an empty FeedListPeerRsp and any other
    // non-object result gives null.
    @Override
    public FeedListPeerRsp getFeedPeerList(String peerId, String cursor, int size) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("peerId", peerId);
        if (cursor != null) {
            params.put("cursor", cursor);
        }
        if(size > 0){
            params.put("size", size);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/feed/peerList", params);
        if (result == null) {
            return new  FeedListPeerRsp();
        } else if(result instanceof JSONObject){
            return gson.fromJson(String.valueOf(result), new TypeToken<FeedListPeerRsp>() {}.getType());
        }
        return null;
    }

    // Uses the same optional cursor, positive-only size and null-to-empty handling as
    // getFeedPeerList, for the comments of one feed.
    @Override
    public FeedCommentListRsp getFeedComments(long feedId, String cursor, int size) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("feedId", feedId);
        if (cursor != null) {
            params.put("cursor", cursor);
        }
        if(size > 0){
            params.put("size", size);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/feed/comments", params);
        if (result == null ) {
            return new  FeedCommentListRsp();
        } else if(result instanceof JSONObject){
            return gson.fromJson(String.valueOf(result), new TypeToken<FeedCommentListRsp>() {}.getType());
        }
        return null;
    }

    // Every field is optional. TextUtils.isEmpty drops both null and empty strings, and the image
    // list is sent as a JSON array only when it holds at least one url. For example, a description
    // with one image and no video sends only description and imageUrlList. The response is
    // discarded.
    @Override
    public void postFeed(String description, List<String> imageUrlList, String videoUrl, String videoPosterUrl, String position) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        if(!TextUtils.isEmpty(description)){
            params.put("description", description);
        }
        if(imageUrlList != null && !imageUrlList.isEmpty()){
            JSONArray array = new JSONArray();
            for (String url : imageUrlList) {
                array.put(url);
            }
            params.put("imageUrlList", array);
        }
        if(!TextUtils.isEmpty(videoUrl)){
            params.put("videoUrl", videoUrl);
        }
        if(!TextUtils.isEmpty(videoPosterUrl)){
            params.put("videoPosterUrl", videoPosterUrl);
        }
        if(!TextUtils.isEmpty(position)){
            params.put("position", position);
        }
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/feed/post", params);
    }

    // md5 and suffix are each left out when null. The response object is parsed into Presign; any
    // other result gives null.
    @Override
    public Presign getPresign(String md5, String suffix) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        if(md5 != null){
            params.put("md5", md5);
        }
        if(suffix != null){
            params.put("suffix", suffix);
        }
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/presign", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<Presign>() {
            }.getType());
        }
        return null;
    }

    // All six fields are put whatever opType is, null boxed ids and null strings included, unlike
    // postFeed, which omits absent values. The response is discarded.
    @Override
    public void operateFeed(String opType, Long feedId, Long replyId, String commentContent, String shareChannel, Long delCommentId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("opType", opType);
        params.put("feedId", feedId);
        params.put("replyId", replyId);
        params.put("commentContent", commentContent);
        params.put("shareChannel", shareChannel);
        params.put("delCommentId", delCommentId);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/feed/ops", params);
    }

    // position and anchorId are sent as given. Entries come from the "items" array of the response
    // object.
    @Override
    public List<LivePubRspDataItem> listPublicLocations(int position, String anchorId) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("position", position);
        params.put("anchorId", anchorId);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/publicLocation/list", params);
        if (result instanceof JSONObject) {
            // optJSONArray returns null when "items" is absent or not an array. String.valueOf
            // then gives the text null, which Gson parses as a null list.
            JSONArray  jsonObject = ((JSONObject) result).optJSONArray("items");
            return gson.fromJson(String.valueOf(jsonObject), new TypeToken<List<LivePubRspDataItem>>(){}.getType());

        }
        return null;
    }

    // Sends only the live-id map and parses the whole response object into UnreadNum.
    @Override
    public UnreadNum getUnreadNum() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/channel/unreadNum", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<UnreadNum>() {}.getType());
        }
        return null;
    }

    // Fetches one page of a channel. channel, cursor and size are all put without checks, and the
    // response object is parsed into ChannelItemsRsp.
    @Override
    public ChannelItemsRsp getChannelItems(String channel, String cursor, int size) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("channel", channel);
        params.put("cursor", cursor);
        params.put("size", size);
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/channel/items", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<ChannelItemsRsp>(){}.getType());
        }
        return null;
    }

    // readAck is passed through unchanged with the channel name; the response is discarded.
    @Override
    public void ackChannelItems(String channel, int readAck) throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        params.put("channel", channel);
        params.put("readAck", readAck);
        RequestSigner.getInstance().sign(params);
        request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/channel/itemsAck", params);
    }

    // Sends only the live-id map and parses the whole response object into AnchorRelatedRsp; any
    // other result gives null.
    @Override
    public AnchorRelatedRsp getAnchorRelated() throws MobileClientException {
        Map<String, Object> params = LiveIdProvider.getLiveIdParams();
        RequestSigner.getInstance().sign(params);
        Object result = request(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/anchor/related", params);
        if (result instanceof JSONObject) {
            return gson.fromJson(String.valueOf(result), new TypeToken<AnchorRelatedRsp>() {}.getType());
        }
        return null;
    }


}
