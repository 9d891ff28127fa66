/*
 * Gson mapping with the same layout as FollowerList, a list of Follow records plus have_next and
 * total_count, but through its own nested Follow class. Fields are public and mutable; relation,
 * level and roomId read 0 when their key is absent, strings stay null.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingList {
    @SerializedName("follow")
    public List<Follow> followList;
    @SerializedName("have_next")
    public boolean haveNext;
    @SerializedName("total_count")
    public int totalCount;

    public static class Follow {
        @SerializedName("frameUrl")
        public String frameUrl;
        @SerializedName("userId")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("relation")
        public int relation;
        @SerializedName("description")
        public String description;
        @SerializedName("level")
        public int level;
        @SerializedName("vipType")
        public String vipType;
        @SerializedName("roomId")
        public int roomId;
        @SerializedName("streamId")
        public String streamId;
    }
}
