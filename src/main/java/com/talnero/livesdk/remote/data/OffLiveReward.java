/*
 * Gson mapping of a total plus a list of Rank rows, each tying a User with id, nickname and avatar
 * to an int coin count; no order of ranks is imposed here.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffLiveReward {

    @SerializedName("total")
    public int total;
    @SerializedName("ranks")
    public List<Rank> ranks;

    public static class Rank {
        @SerializedName("user")
        public User user;
        @SerializedName("coins")
        public int coins;
    }

    public static class User {
        @SerializedName("userId")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
    }
}
