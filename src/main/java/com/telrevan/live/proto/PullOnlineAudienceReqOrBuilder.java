/*
 * Read-only view of the two id fields, shared by the message and its Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PullOnlineAudienceReqOrBuilder extends MessageOrBuilder {
    String getAnchorId();

    ByteString getAnchorIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();
}
