/*
 * Read-only view shared by PullTotalStarReq and its Builder, exposing each string field both as
 * decoded text and as raw UTF-8 bytes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PullTotalStarReqOrBuilder extends MessageOrBuilder {
    String getAnchorId();

    ByteString getAnchorIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();
}
