/*
 * Carries the avatarFailedFlag from a profile update reply, which stays 0 unless set.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public class UpdateUserProfileBasic {

    @SerializedName("avatarFailedFlag")
    public int avatarFailedFlag = 0;
}
