/*
 * Callbacks for baggage items; every method passes an int offset along with the item, and sending
 * also passes the room id.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.BaggageItem;

import java.util.List;

public interface BaggageListener {

    void onBaggageClicked(BaggageItem item, int offset);

    /**
     * Receives the whole selected list rather than a single item.
     */
    void onBaggagesSelected(List<BaggageItem> item, int offset);

    void onBaggageSent(BaggageItem baggageItem, int offset, String roomId);

    void onBaggageDetailShown(BaggageItem item, int offset);

    void onBaggageDeleted(BaggageItem item, int offset);

}
