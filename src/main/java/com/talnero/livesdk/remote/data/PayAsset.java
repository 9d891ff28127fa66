/*
 * Holds a user id with a coin count as int and a diamond count as long, read by Gson.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public class PayAsset {

    @SerializedName("userId")
    public String userId;
    @SerializedName("coins")
    public int coins;
    @SerializedName("diamonds")
    public long diamonds;
}
