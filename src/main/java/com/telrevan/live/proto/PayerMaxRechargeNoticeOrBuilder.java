/*
 * Read-only view of a notice: user id, merchant id and error message as String or raw bytes, plus
 * a success flag, a transaction id and a coin count.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PayerMaxRechargeNoticeOrBuilder extends
        MessageOrBuilder {

    String getUserId();

    ByteString
    getUserIdBytes();

    boolean getSuccess();

    String getMerchantId();

    ByteString
    getMerchantIdBytes();

    long getTransactionId();

    String getErrMsg();

    ByteString
    getErrMsgBytes();

    long getCoins();
}
