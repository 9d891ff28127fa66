package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tab of the gift panel: its name and its gifts.
 */
public class GroupGiftsDto {
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("gifts")
    private List<LiveSku> gifts;

    public String getGroupName() {
        return groupName;
    }

    public List<LiveSku> getGifts() {
        return gifts;
    }
}
