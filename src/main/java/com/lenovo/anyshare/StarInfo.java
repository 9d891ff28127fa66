/*
 * Gson model of a user's star total, split into aggregated items. A gift item keeps an untyped
 * detail that getGifts converts into a list of GiftItem.
 */
package com.lenovo.anyshare;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StarInfo {

    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("totalStars")
    private long totalStars;
    @SerializedName("userAggItems")
    private List<AggItem> aggItems;
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<AggItem> getAggItems() {
        return aggItems;
    }

    public long getTotalStars() {
        return totalStars;
    }


    public static class AggItem {

        @SerializedName("aggType")
        private String aggType;
        @SerializedName("stars")
        private long stars;
        @SerializedName("detail")
        private Object detail;

        public String getAggType() {
            return aggType;
        }

        public long getStars() {
            return stars;
        }

        /**
         * Gson reads detail as generic maps and lists, so it is written back to JSON and parsed
         * again as List<GiftItem>; each call repeats this with a new Gson. Any aggType other than
         * "gift" gives a new empty list. A null aggType throws NullPointerException, and a null
         * detail yields null.
         */
        public List<GiftItem> getGifts() {
            if (getAggType().equals("gift")) {
                Gson gson = new Gson();
                String json = gson.toJson(detail);
                return gson.fromJson(json, new TypeToken<List<GiftItem>>() {
                }.getType());
            }
            return new ArrayList<>();
        }
    }

    /**
     * One gift entry inside a gift aggregate: icon URL and count.
     */
    public static class GiftItem {

        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("giftNum")
        private int giftNum;

        public int getGiftNum() {
            return giftNum;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
