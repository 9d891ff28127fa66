/*
 * Read accessors shared by an open-PK request and its builder: anchor, room and stream ids as text
 * or bytes, a timestamp, and an optional User.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorOpenPKReqOrBuilder extends MessageOrBuilder {
    String getAnchorId();

    ByteString getAnchorIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();

    long getTimestamp();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    boolean hasUser();
}
