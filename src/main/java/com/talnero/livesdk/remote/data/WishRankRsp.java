/*
 * Gson-mapped response that wraps the "items" array as a list of BaseRankRsp rank entries.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishRankRsp {
    @SerializedName("items")
    private List<BaseRankRsp> items;

    public final List<BaseRankRsp> getItems() {
        return this.items;
    }

    public final void setItems(List<BaseRankRsp> list) {
        this.items = list;
    }
}
