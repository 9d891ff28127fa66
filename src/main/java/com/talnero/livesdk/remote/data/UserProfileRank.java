/*
 * Models a ranking as a list. The class extends ArrayList of Item, so it maps onto a JSON array of
 * entries rather than onto an object.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileRank extends ArrayList<UserProfileRank.Item> implements Serializable {

    /**
     * Inside this class, Item refers to this nested BaseUser and not to any top-level class of the
     * same name.
     */
    public static class BaseUser implements Serializable {
        @SerializedName(value = "userId")
        public String userId;
        @SerializedName(value = "nickname")
        public String nickname;
        @SerializedName(value = "avatar")
        public String avatar;
        @SerializedName(value = "userType")
        public String userType;
        @SerializedName(value = "level")
        public int level;
    }

    /**
     * One ranked entry: the user, the rank position and the coin total, with rank and coins
     * reading as 0 when absent.
     */
    public static class Item implements Serializable {

        @SerializedName("baseUser")
        public BaseUser baseUser;

        @SerializedName("rank")
        public int rank;

        @SerializedName("coins")
        public int coins;
    }
}
