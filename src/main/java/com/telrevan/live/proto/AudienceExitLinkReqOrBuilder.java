/*
 * Read accessors for room, stream and anchor ids as text or UTF-8 bytes, an optional User checked
 * with hasUser, and a timestamp.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AudienceExitLinkReqOrBuilder extends MessageOrBuilder {
    String getRoomId();

    ByteString getRoomIdBytes();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    String getStreamId();

    ByteString getStreamIdBytes();

    String getAnchorId();

    ByteString getAnchorIdBytes();

    long getTimestamp();
}
