/*
 * Wraps one LivePubRspDataItem as a list row whose getType returns 0, telling it apart from types
 * 1 and 2.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.LivePubRspDataItem;

public class LivePubItemType0 implements ListItem{
    private LivePubRspDataItem data;
    public LivePubItemType0(LivePubRspDataItem data){
        this.data = data;
    }
    public LivePubRspDataItem getData(){
        return data;
    }

    @Override
    public int getType() {
        return 0;
    }
}
