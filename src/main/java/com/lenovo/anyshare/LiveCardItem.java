/*
 * List item that pairs a live stream's info with its public locations and a view type. Type 2
 * marks a card that cannot be selected, and the tag is the only mutable field.
 */
package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;

import java.util.List;

public class LiveCardItem implements ListItem {

    public final List<PublicLocationKey> locations;
    public final LiveInfoBean liveInfo;
    private final int type;
    private String tag;

    public LiveCardItem(List<PublicLocationKey> locations, LiveInfoBean liveInfo, int type) {
        this.locations = locations;
        this.liveInfo = liveInfo;
        this.type = type;
    }

    public boolean isSelectable() {
        return type != 2;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
