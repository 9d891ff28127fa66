/*
 * Read accessors shared by the message and its builder, so callers can read all three fields from
 * either.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface HostCameraMsgOrBuilder extends MessageOrBuilder {
    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();

    boolean getOpen();
}
