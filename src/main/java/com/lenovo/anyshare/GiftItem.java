/*
 * List item of view type 0 that wraps one LiveSku, set at construction and read through getSku.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.LiveSku;

public class GiftItem implements ListItem {
    private LiveSku sku;

    public GiftItem(LiveSku sku) {
        this.sku = sku;
    }

    public LiveSku getSku() {
        return sku;
    }

    @Override
    public int getType() {
        return 0;
    }
}
