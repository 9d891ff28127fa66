/*
 * Reports a gift send as sent, failed with a GiftSendFailCode, or errored with a type string, each
 * with the sku and count; onGiftCleared takes no arguments.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.live.present.impl.GiftSendFailCode;
import com.talnero.livesdk.remote.data.LiveSku;

public interface GiftSendCallback {
    void onGiftSent(LiveSku sku, int count);
    void onGiftSendFailed(LiveSku sku, int count, GiftSendFailCode failCode);
    void onGiftSendError(LiveSku sku, int count, String type);
    void onGiftCleared();
}
