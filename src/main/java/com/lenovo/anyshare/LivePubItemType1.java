/*
 * Wraps one LivePubRspDataItem as a list row whose getType returns 1, telling it apart from types
 * 0 and 2.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.LivePubRspDataItem;

public class LivePubItemType1 implements ListItem{
    private LivePubRspDataItem data;

    public LivePubItemType1(LivePubRspDataItem data){
        this.data = data;
    }
    public LivePubRspDataItem getData() {
        return data;
    }

    @Override
    public int getType() {
        return 1;
    }
}
