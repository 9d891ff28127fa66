/*
 * Gson payload carrying one avatarFailedFlag value, 0 unless set.
 */
package com.talnero.full_live.remote.data;

import com.google.gson.annotations.SerializedName;

public class UpdateAnchorPersonalInfo {
    @SerializedName("avatarFailedFlag")
    public int avatarFailedFlag = 0;

}
