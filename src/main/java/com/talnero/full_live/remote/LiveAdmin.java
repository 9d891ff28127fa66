/*
 * Implements ICLSZAdmin as signed POST calls. Each method puts its arguments into a params map
 * under the server's field names, then calls RequestSigner's signParams on the finished map, then
 * sends it with connect to a host and path. The returned Object becomes a result only when it has
 * the expected JSON type. Anchor and room calls go to LiveAnchorApiHost, and the wallet calls go
 * to UserHostProvider's host. Most methods let connect's MobileClientException propagate and
 * return a default on an unexpected response; getWalletStars, getMonthlyIncomeInfo,
 * getDayIncomeDetail, getTaskInfo and getPkList catch it instead.
 */
package com.talnero.full_live.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lenovo.anyshare.BaseMobileClient;
import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.RequestSigner;
import com.lenovo.anyshare.StarInfo;
import com.lenovo.anyshare.UserHostProvider;
import com.talnero.full_live.model.TaskInfo;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.AnchorStatis;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.full_live.remote.anchor.StreamItem;
import com.talnero.full_live.remote.data.UpdateAnchorPersonalInfo;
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

public class LiveAdmin extends BaseMobileClient implements LiveMethods.ICLSZAdmin {

    /**
     * One Gson instance is shared by every LiveAdmin. It maps whole response objects onto
     * UpdateAnchorPersonalInfo and TaskInfo.
     */
    private static final Gson GSON = new Gson();

    /**
     * 获取签名
     */
    @Override
    public String getSig(String prepareSig) throws MobileClientException {
        // params starts empty, so the request carries only what signParams adds.
        HashMap<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/anchor/sig/get", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            // The signature sits one level down, under anchor_sig and then sig. A non-object
            // response gives the empty string below rather than null.
            JSONObject sigObj = object.optJSONObject("anchor_sig");
            return sigObj.optString("sig");
        }

        return "";
    }


    /**
     * 获取支持的直播间分类列表
     */
    @Override
    public List<CategoryItem> getCategorys() throws MobileClientException {
        HashMap<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/settings/get", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            try {
                // The list is returned only after every element has parsed. A missing or non-array
                // categories field throws JSONException, which is caught and leads to the null
                // below, and any items built so far are dropped.
                List<CategoryItem> list = new ArrayList<>();
                JSONArray array = object.getJSONArray("categories");
                for (int index = 0; index < array.length(); ++index) {
                    // Each element must be a JSON object. Anything else raises ClassCastException,
                    // which this catch does not handle, so it reaches the caller.
                    JSONObject itemObject = (JSONObject) array.get(index);
                    CategoryItem item = new CategoryItem(itemObject);
                    list.add(item);
                }
                return list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 获取主播个人含直播间信息
     *
     * @return AnchorSettings
     * @throws MobileClientException
     */
    @Override
    public AnchorSettings getAnchorInfo(String thirdAnchorID) throws MobileClientException {
        HashMap<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/anchor/info/get", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            return new AnchorSettings(object);
        }

        // Returns an empty AnchorSettings, never null, when the response is not a JSON object.
        return new AnchorSettings();
    }

    /**
     * 更新直播间信息
     *
     *
     * @throws MobileClientException
     */
    @Override
    public boolean updateAnchorInfo(String title, int categoryID, String coverURL, String notice, int allowPk) throws MobileClientException {
        // An argument is sent only when it carries a value: null strings, a categoryID of 0 or
        // less and an allowPk below 0 are left out. For example, (null, 0, "a.jpg", null, -1)
        // sends only cover_url, while an allowPk of 0 is still sent as allow_pk 0.
        Map<String, Object> params = new HashMap<>();
        if (title != null) {
            params.put("title", title);
        }
        if (categoryID > 0) {
            params.put("category_id", categoryID);
        }
        if (coverURL != null) {
            params.put("cover_url", coverURL);
        }
        if (notice != null) {
            params.put("notice", notice);
        }
        if (allowPk >= 0) {
            params.put("allow_pk", allowPk);
        }

        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/anchor/info/update", params);
        // Success only means the response is a JSON object; its contents are not checked.
        if (result instanceof JSONObject) {
            return true;
        }

        return false;
    }

    /**
     * 请求创建直播间与视频流
     *
     *
     * @throws MobileClientException
     */
    @Override
    public StreamItem createStream(int streamStyle, int streamType, String rtcVendor, int seatNum, int applyForLink) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_type", streamType);
        params.put("stream_style", streamStyle);
        // TextUtils.isEmpty treats null and "" alike, so either one sends TENCENT. The other four
        // fields are always sent, even when they are zero.
        params.put("rtc_type", TextUtils.isEmpty(rtcVendor) ? "TENCENT" : rtcVendor);
        params.put("seat_num", seatNum);
        params.put("apply_for_link", applyForLink);

        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/room/stream/create", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            return new StreamItem(object);
        }

        // Returns an empty StreamItem, never null, when the response is not a JSON object.
        return new StreamItem();
    }

    /**
     * 开始开播
     *
     *
     * @throws MobileClientException
     */
    @Override
    public void openRoom(String streamId) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);

        RequestSigner.getInstance().signParams(params);

        // The response is not read; the caller learns of a failure only through a
        // MobileClientException thrown by connect.
        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/room/stream/open", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
        }
    }

    /**
     * 房间关闭通知
     *
     *
     * @throws MobileClientException
     */
    @Override
    public void closeRoom(String streamId) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_id", streamId);

        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/room/stream/close", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
        }
    }

    /**
     * 上传封面
     *
     *
     * @throws MobileClientException
     */
    @Override
    public String uploadCover(String filePath) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        // The File object itself goes into params as image, next to use_multiparty set to true. It
        // is built from the path without any existence check.
        File file = new File(filePath);
        params.put("image", file);
        params.put("use_multiparty", true);

        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/upload/image", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            // optString gives an empty string when url is absent; null is returned only for a
            // non-object response.
            return object.optString("url");
        }

        return null;
    }

    /**
     * 主播数据
     *
     *
     * @throws MobileClientException
     */
    @Override
    public AnchorStatis getAnchorStatis(int statisType, int pageNum) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        // statisType is both sent and passed to the AnchorStatis constructor along with the
        // response.
        params.put("statis_type", statisType);
        params.put("page_num", pageNum);

        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/anchor/statis", params);
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            return new AnchorStatis(object, statisType);
        }

        return null;
    }

    /**
     * 更改个人信息
     *
     *
     * @throws MobileClientException
     */
    @Override
    public UpdateAnchorPersonalInfo updateAnchorPersonalInfo(String nick, String intro, String avatar, String inviteCode) throws MobileClientException {
        // nick is sent as nickname, intro as description and avatar as img_base64. Null arguments
        // are left out, while empty strings are still sent.
        Map<String, Object> params = new HashMap<>();
        if (nick != null) {
            params.put("nickname", nick);
        }
        if (intro != null) {
            params.put("description", intro);
        }
        if (avatar != null) {
            params.put("img_base64", avatar);
        }
        if (inviteCode != null) {
            params.put("invite_code", inviteCode);
        }

        RequestSigner.getInstance().signParams(params);

        Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/anchor/message/update", params);
        if (result instanceof JSONObject) {
            // The JSON object is turned back into text with toString and mapped by Gson onto
            // UpdateAnchorPersonalInfo.
            return GSON.fromJson(result.toString(), UpdateAnchorPersonalInfo.class);
        }

        return null;
    }

    /**
     * Not declared in ICLSZAdmin, so it is reachable only through a LiveAdmin reference.
     */
    public long getWalletStars() throws MobileClientException {
        HashMap<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().signParams(params);

        long result = 0;
        try {
            // A failed request is caught and printed, so the caller gets 0 instead of an
            // exception.
            Object response = this.connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wallet/stars", params);
            if (response instanceof Number) {
                // Going through doubleValue and then casting truncates toward zero, so 12.9
                // becomes 12. Values beyond long's range clamp to Long.MAX_VALUE or
                // Long.MIN_VALUE.
                result = (long)((Number)response).doubleValue();
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Also not declared in ICLSZAdmin. year and month are sent unchanged as integers.
     */
    public List<DailyIncome> getMonthlyIncomeInfo(int year, int month) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        RequestSigner.getInstance().signParams(params);

        List<DailyIncome> result = new ArrayList<>();
        try {
            Object connect = this.connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wallet/monthAgg", params);
            // Only a JSON array response is read. Any other response, or a caught request failure,
            // leaves the returned list empty, never null.
            if (connect instanceof JSONArray) {
                JSONArray mData = (JSONArray)connect;
                int mSize = mData.length();

                for(int i = 0; i < mSize; ++i) {
                    // optJSONObject gives null for a non-object element. Entries for which
                    // DailyIncome.parse returns null are dropped, so the list may be shorter than
                    // the array.
                    JSONObject mObject = mData.optJSONObject(i);
                    DailyIncome dayIncome = DailyIncome.parse(mObject);
                    if (dayIncome != null) {
                        result.add(dayIncome);
                    }
                }
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public List<StarInfo> getDayIncomeDetail(long fromTsp, long toTsp) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        // The two timestamps are sent unchanged under the same names. A failed request is caught
        // below.
        params.put("fromTsp", fromTsp);
        params.put("toTsp", toTsp);
        RequestSigner.getInstance().signParams(params);

        ArrayList<StarInfo> result = new ArrayList<>();
        try {
            Object connect = this.connect(MobileClientManager.Method.POST, UserHostProvider.getHost(), "v1/wallet/detail", params);
            if (connect instanceof JSONArray) {
                JSONArray mData = (JSONArray)connect;
                int mSize = mData.length();

                // 条目未解析，结果始终为空列表
                for(int i = 0; i < mSize; ++i) {
                }
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public TaskInfo getTaskInfo() throws MobileClientException {
        HashMap<String, Object> params = new HashMap<>();
        RequestSigner.getInstance().signParams(params);

        try {
            // A caught request failure and a non-object response both end in the null below
            // instead of an exception.
            Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/task/anchor/list", params);
            if (result instanceof JSONObject) {
                return GSON.fromJson(result.toString(), TaskInfo.class);
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取可PK主播列表
     */
    @Override
    public List<AnchorSettings> getPkList(String prepareUseRtc) throws MobileClientException {
        List<AnchorSettings> anchors = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // prepareUseRtc is sent under the key prefer_rtc.
        params.put("prefer_rtc", prepareUseRtc);
        RequestSigner.getInstance().signParams(params);

        try {
            Object result = this.connect(MobileClientManager.Method.POST, LiveAnchorApiHost.get(), "v1/anchor/pk/list", params);
            if (result instanceof JSONObject) {
                JSONObject object = (JSONObject)result;
                JSONArray array = object.optJSONArray("anchors");
                // A missing or non-array anchors field gives a length of 0 and an empty list.
                for (int i = 0, length = array == null ? 0 : array.length(); i < length; i++) {
                    // getJSONObject throws JSONException on a non-object element. It is caught
                    // below and the anchors added before it are kept, so a bad third element
                    // returns the first two.
                    anchors.add(new AnchorSettings(array.getJSONObject(i)));
                }
            }
        } catch (MobileClientException | JSONException e) {
            e.printStackTrace();
        }
        // Never null: the list is empty on a request failure or a non-object response.
        return anchors;
    }
}
