/*
 * Read accessors for a message carrying stream, room and anchor ids as text or bytes, an optional
 * User checked with hasUser, a timestamp and a silent flag.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AudienceControlMicReqOrBuilder extends MessageOrBuilder {
    String getStreamId();

    ByteString getStreamIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    String getAnchorId();

    ByteString getAnchorIdBytes();

    long getTimestamp();

    boolean getIsSilent();
}
