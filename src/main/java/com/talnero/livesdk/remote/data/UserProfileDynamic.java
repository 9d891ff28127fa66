/*
 * Splits a user's dynamic profile into live action state and activity counts. Both nested objects
 * stay null when the JSON leaves them out.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public class UserProfileDynamic {

    @SerializedName(value = "actionState")
    public ActionState actionState;

    /**
     * The flags and roomId are plain ints, so an absent value reads as 0.
     */
    public static class ActionState {
        @SerializedName(value = "streamId")
        public String streamId;
        @SerializedName(value = "roomId")
        public int roomId;
        @SerializedName(value = "followFlag")
        public int followFlag;
        @SerializedName(value = "livingFlag")
        public int livingFlag;
    }

    @SerializedName(value = "actionData")
    public ActionData actionData;

    /**
     * Each count is a plain int and reads as 0 when missing.
     */
    public static class ActionData {
        @SerializedName(value = "sendCount")
        public int sendCount;
        @SerializedName(value = "receiveCount")
        public int receiveCount;
        @SerializedName(value = "followeeCount")
        public int followeeCount;  // 关注数量
        @SerializedName(value = "followerCount")
        public int followerCount; // 粉丝数量
    }
}
