/*
 * Read-only view with a timestamp, anchorId, roomId, streamId, a long seat index and a SeatStatus
 * enum. getSeatStatusValue returns the enum's raw wire number.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorControlSeatReqOrBuilder extends
        MessageOrBuilder{

    long getTimestamp();

    String getAnchorId();

    ByteString
    getAnchorIdBytes();

    String getRoomId();

    ByteString
    getRoomIdBytes();

    long getSeatIndex();

    String getStreamId();

    ByteString
    getStreamIdBytes();

    int getSeatStatusValue();


    SeatStatus getSeatStatus();
}
