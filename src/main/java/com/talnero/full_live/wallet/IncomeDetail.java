/*
 * Turns a JSON object into one user's income record and its list of gifts. get returns null only
 * for null input. Missing keys take org.json's opt defaults, which are an empty string or 0, so
 * the numeric fields are boxed and never null. When a record exists, gifts is always a list,
 * possibly empty.
 */
package com.talnero.full_live.wallet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncomeDetail {
    public String userId;
    public String nickname;
    public String avatar;
    public Long totalStars;
    public List<Gift> gifts;

    public static IncomeDetail get(JSONObject jo) {
        IncomeDetail obj = null;
        if (jo != null) {
            obj = new IncomeDetail();
            obj.userId = jo.optString("userId");
            obj.nickname = jo.optString("nickname");
            obj.avatar = jo.optString("avatar");
            obj.totalStars = jo.optLong("totalStars");
            JSONArray arr = jo.optJSONArray("gifts");
            // A missing "gifts" key, or one that is not an array, gives a length of 0 and so an
            // empty list.
            int len = arr != null ? arr.length() : 0;
            obj.gifts = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // optJSONObject yields null for elements that are not objects, so Gift.get returns
                // null and that entry is skipped. For example, an array with one object followed
                // by the number 5 gives one gift.
                Gift o = Gift.get(arr.optJSONObject(i));
                if (o != null) obj.gifts.add(o);
            }
        }
        return obj;
    }

    public static class Gift {
        public Long giftId;
        public Integer giftNum;
        public String iconUrl;
        public Integer coins;

        /**
         * Returns null for null input. Otherwise absent numbers become 0 and an absent iconUrl
         * becomes an empty string.
         */
        public static Gift get(JSONObject jo) {
            Gift obj = null;
            if (jo != null) {
                obj = new Gift();
                obj.giftNum = jo.optInt("giftNum");
                obj.iconUrl = jo.optString("iconUrl");
                obj.coins = jo.optInt("coins");
                obj.giftId = jo.optLong("giftId");
            }
            return obj;
        }
    }
}
