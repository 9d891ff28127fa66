/*
 * Pairs a LivePublicLocationDto under key baseData with a LivePublicDynamicData under key
 * dynamicData as one item of a Gson-parsed response; either stays null when its key is missing.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public class LivePubRspDataItem {

    @SerializedName("baseData")
    private LivePublicLocationDto baseData;
    @SerializedName("dynamicData")
    private LivePublicDynamicData dynamicData;

    public LivePublicLocationDto getBaseData() {
        return baseData;
    }

    public void setBaseData(LivePublicLocationDto baseData) {
        this.baseData = baseData;
    }

    public LivePublicDynamicData getDynamicData() {
        return dynamicData;
    }

    public void setDynamicData(LivePublicDynamicData dynamicData) {
        this.dynamicData = dynamicData;
    }
}
