/*
 * Read access to a reward request's gift, quantity, and host, room, stream and promotion
 * identifiers, with each identifier available as a String or as raw bytes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface RewardReqOrBuilder extends MessageOrBuilder {
    boolean hasGift();

    LiveGift getGift();

    LiveGiftOrBuilder getGiftOrBuilder();

    String getHostId();

    ByteString getHostIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();

    String getPromotionId();

    ByteString getPromotionIdBytes();

    int getQuantity();
}
