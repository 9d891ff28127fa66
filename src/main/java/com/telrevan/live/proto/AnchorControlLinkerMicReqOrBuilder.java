/*
 * Read-only view with a timestamp, and anchorId, roomId and streamId, each also available as a
 * ByteString. It also has an optional User checked by hasUser, and an isSilent flag.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorControlLinkerMicReqOrBuilder extends MessageOrBuilder{
    long getTimestamp();

    String getAnchorId();

    ByteString getAnchorIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    boolean getIsSilent();
}
