/*
 * Network client for two notification endpoints. fetchAnnouncements sends the filter list,
 * beyla_id, user ID and a requested count to "ladon_announce". It signs the parameters, turns the
 * JSON reply into VideoNotifyItem objects and reports the outcome through PushStats. reportStatus
 * sends a batch of NotifyStatusEvent objects to "ladon_realize". Both fail with a
 * MobileClientException when beyla_id is empty.
 */
package com.talnero.notify.personalize.network;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.anyshare.BaseMobileClient;
import com.lenovo.anyshare.BeylaIdProvider;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.NotifyStatusEvent;
import com.lenovo.anyshare.PushStats;
import com.lenovo.anyshare.RequestSigner;
import com.lenovo.anyshare.ResponseParsers;
import com.lenovo.anyshare.UserManager;
import com.lenovo.anyshare.VideoNotifyItem;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.net.rmframework.client.MobileClientManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CLNotify extends BaseMobileClient implements NotifyMethods.ICLNotify {
    static {
        mVersions.put("v2_home_card_list", 1);
        mVersions.put("s_r", 4);
        mVersions.put("coins_topup_create", 2);
        mVersions.put("vip_topup_create", 2);

        mSenseFuncKeys.add("s_r");
        mSenseFuncKeys.add("v2_partner_s_r");

        mSenseParamKeys.add("email");
        mSenseParamKeys.add("phone");
        mSenseParamKeys.add("access_token");
        mSenseParamKeys.add("link");
        mSenseParamKeys.add("age_max");
        mSenseParamKeys.add("age_min");
        mSenseParamKeys.add("first_name");
        mSenseParamKeys.add("last_name");
        mSenseParamKeys.add("name");
        mSenseParamKeys.add("locale");
        mSenseParamKeys.add("type");
        mSenseParamKeys.add("lat");
        mSenseParamKeys.add("lng");
        mSenseParamKeys.add("device_id");
        mSenseParamKeys.add("beyla_id");
        mSenseParamKeys.add("mac");
        mSenseParamKeys.add("imei");
        mSenseParamKeys.add("imsi");
        mSenseParamKeys.add("android_id");
        mSenseParamKeys.add("country");
        mSenseParamKeys.add("province");
        mSenseParamKeys.add("city");
        mSenseParamKeys.add("lang");
        mSenseParamKeys.add("select_lang");
        mSenseParamKeys.add("lang_type");
        mSenseParamKeys.add("location_type");
        mSenseParamKeys.add("filter_list");
        mSenseParamKeys.add("device_model");
        mSenseParamKeys.add("device_category");
        mSenseParamKeys.add("manufacturer");
        mSenseParamKeys.add("release_channel");
        mSenseParamKeys.add("net");
        mSenseParamKeys.add("user_id");
        mSenseParamKeys.add("country_tele_code");
        mSenseParamKeys.add("phone_code");
        mSenseParamKeys.add("nick_name");
        mSenseParamKeys.add("avatar");
        mSenseParamKeys.add("user_type");
        mSenseParamKeys.add("thirdparty_id");
    }

    @Override
    public List<VideoNotifyItem> fetchAnnouncements(Context context, List<String> filterList, int videoCount) throws MobileClientException {
        List<VideoNotifyItem> list = new ArrayList<>();
        try {
            String beylaId = BeylaIdProvider.getBeylaId();
            // This is thrown inside the try, but the MobileClientException catch rethrows it
            // unchanged, so callers still get code -1005.
            if (TextUtils.isEmpty(beylaId)) {
                throw new MobileClientException(-1005, "no_beyla_id");
            }
            Map<String, Object> paraMap = new HashMap<String, Object>();
            JSONArray jsonArray = new JSONArray();
            // Blank entries are dropped, so ["a", "", "b"] is sent as ["a", "b"]. A null
            // filterList throws here and surfaces as -1004 "other_exception".
            for (String str : filterList) {
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                jsonArray.put(str);
            }
            // The test is on the input size, not on the array. A list of only blank strings still
            // sends an empty filter_list, while an empty list leaves the key out.
            if (filterList.size() > 0) {
                paraMap.put("filter_list", jsonArray);
            }
            paraMap.put("beyla_id", beylaId);
            paraMap.put("user_id", UserManager.getInstance().getUserId());
            paraMap.put("api_version", "1");
            paraMap.put("size", videoCount);

            // Called once every parameter is in the map; the log line below prints the map as it
            // stands after signing.
            RequestSigner.getInstance().signParams(paraMap);

            Logger.debug("CLNotify", "pullNotifyContent params = " + new JSONObject(paraMap).toString());
            Object response = connect(
                    MobileClientManager.Method.POST, new ResponseParsers.JsonParser(),
                    "ladon_announce", paraMap);
            // The parsed reply is type-checked rather than cast, so a reply that is not a JSON
            // object becomes -1004 "json_exception" instead of a ClassCastException.
            if (!(response instanceof JSONObject)) {
                throw new MobileClientException(-1004, "json_exception");
            }
            JSONObject jResult = (JSONObject) response;
            Logger.debug("CLNotify", "pullNotifyContent jResult = " + jResult.toString());
            JSONArray item_list = jResult.optJSONArray("item_list");
            // There are three outcomes. A missing item_list reports a failed pull with
            // "data_error". An empty array reports success with "content_empty". Otherwise the
            // items are parsed and success is reported. The first two return an empty list.
            if (item_list != null) {
                if (item_list.length() == 0) {
                    Logger.debug("CLNotify", "pullNotifyContent item_list length is 0");
                    PushStats.reportPersonStats(context, true, null, "Recommend_Pull", "content_empty");
                } else {
                    for (int i = 0; i < item_list.length(); i++) {
                        VideoNotifyItem item = new VideoNotifyItem(item_list.getJSONObject(i));
                        // Items without a notifyId or itemId are skipped, so the result can be
                        // shorter than item_list.
                        if (TextUtils.isEmpty(item.notifyId) || TextUtils.isEmpty(item.itemId)) {
                            continue;
                        }
                        list.add(item);
                    }
                    Logger.debug("CLNotify", "pullResources() success");
                    PushStats.reportPersonStats(context, true, null, "Recommend_Pull", null);
                }
            } else {
                Logger.debug("CLNotify", "pullNotifyContent item_list is null");
                PushStats.reportPersonStats(context, false, "data_error", "Recommend_Pull", null);
            }
        } catch (MobileClientException e) {
            throw e;
        } catch (JSONException e) {
            throw new MobileClientException(-1004, "json_exception");
        } catch (Exception e) {
            throw new MobileClientException(-1004, "other_exception");
        }
        return list;
    }

    @Override
    public boolean reportStatus(Context context, List<NotifyStatusEvent> eventList) throws MobileClientException {
        // Unlike fetchAnnouncements there is no try here, so exceptions from toJson or connect
        // reach the caller unwrapped.
        String beylaId = BeylaIdProvider.getBeylaId();
        if (TextUtils.isEmpty(beylaId)) {
            throw new MobileClientException(-1005, "no_beyla_id");
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        JSONArray jsonArray = new JSONArray();
        for (NotifyStatusEvent event : eventList) {
            jsonArray.put(event.toJson());
        }
        // An empty eventList still sends a request, carrying an empty event_list array.
        paraMap.put("event_list", jsonArray);
        paraMap.put("beyla_id", beylaId);
        paraMap.put("user_id", UserManager.getInstance().getUserId());
        paraMap.put("api_version", "1");
        RequestSigner.getInstance().signParams(paraMap);
        Logger.debug("CLNotify", "reportNotifyStatus params = " + new JSONObject(paraMap).toString());
        // The parsed reply is thrown away, so the method returns true whenever connect returns
        // without throwing.
        connect(
                MobileClientManager.Method.POST, new ResponseParsers.JsonParser(),
                "ladon_realize", paraMap);
        Logger.debug("CLNotify", "reportNotifyStatus ok");
        return true;
    }
}
