package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import com.telrevan.live.proto.GpRechargeRsp;

/**
 * Result of crediting a Play purchase, from v1/pay/grantCoins or from the room channel's recharge
 * answer: whose balance grew, the coins credited and the transaction id.
 */
public class GrantCoinsRsp {
    @SerializedName("userId")
    private String userId;
    @SerializedName("coins")
    private Long coins;
    @SerializedName("transactionId")
    private String transactionId;

    public static GrantCoinsRsp parseFrom(GpRechargeRsp rsp) {
        GrantCoinsRsp result = new GrantCoinsRsp();
        result.userId = rsp.getUserId();
        result.coins = rsp.getCoins();
        result.transactionId = rsp.getTransactionId();
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public Long getCoins() {
        return coins;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
