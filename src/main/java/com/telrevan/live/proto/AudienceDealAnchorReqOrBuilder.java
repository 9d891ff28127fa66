/*
 * Read accessors for stream, room and anchor ids, an optional User, a seat index and a timestamp;
 * getDealValue returns the raw number behind the getDeal enum value.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AudienceDealAnchorReqOrBuilder extends MessageOrBuilder {
    String getStreamId();

    ByteString getStreamIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    String getAnchorId();

    ByteString getAnchorIdBytes();

    int getDealValue();

    AudienceDealAnchorReq.AudienceDeal getDeal();

    long getSeatIndex();

    long getTimestamp();
}
