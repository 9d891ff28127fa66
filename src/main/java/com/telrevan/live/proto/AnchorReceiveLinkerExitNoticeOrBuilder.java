/*
 * Read accessors shared by a linker-exit notice and its builder: room and stream ids as text or
 * bytes, a timestamp, and an optional User checked with hasUser.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorReceiveLinkerExitNoticeOrBuilder extends MessageOrBuilder {
    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();

    long getTimestamp();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    boolean hasUser();
}
