/*
 * Wraps one LivePubRspDataItem as a list row whose getType returns 2, telling it apart from types
 * 0 and 1.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.LivePubRspDataItem;

public class LivePubItemType2 implements ListItem{
    private LivePubRspDataItem data;
    public LivePubItemType2(LivePubRspDataItem data){
        this.data = data;
    }
    public LivePubRspDataItem getData() {
        return this.data;
    }
    @Override
    public int getType() {
        return 2;
    }
}
