/*
 * Maps one entry of a ranking response: a rank position, the user's id and BaseUser profile, a
 * coin count and a follow flag, each with a final getter and setter.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public final class BaseRankRsp {
    /**
     * rank, coin and followFlag are primitive ints, so a missing key reads as 0 rather than null.
     * userId starts as an empty string and baseUser as null.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("userId")
    private String userId = "";
    @SerializedName("baseUser")
    private BaseUser baseUser;
    @SerializedName("coin")
    private int coin;
    @SerializedName("followFlag")
    private int followFlag;

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final BaseUser getBaseUser() {
        return this.baseUser;
    }

    public final void setBaseUser(BaseUser baseUser) {
        this.baseUser = baseUser;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final int getFollowFlag() {
        return this.followFlag;
    }

    public final void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }
}
