package com.lenovo.anyshare;

/**
 * Listener for the result of a payment made in the room.
 */
public interface BoostListener extends BaseListener {
    void onPayResult(String roomId, boolean isSuccess, String orderId, String skuId, long balance, long diamondCount);
}
