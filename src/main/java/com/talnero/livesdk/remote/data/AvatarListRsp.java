/*
 * Pairs the JSON "list" array of AvatarItem entries with a boxed usedFrame value, which stays null
 * when the response omits that key.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AvatarListRsp {
    @SerializedName("usedFrame")
    private Long usedFrame;
    @SerializedName("list")
    private List<AvatarItem> list;

    public final List<AvatarItem> getList() {
        return list;
    }

    public final void setList(List<AvatarItem> list) {
        this.list = list;
    }

    public final Long getUsedFrame() {
        return usedFrame;
    }

    public final void setUsedFrame(Long usedFrame) {
        this.usedFrame = usedFrame;
    }

}
