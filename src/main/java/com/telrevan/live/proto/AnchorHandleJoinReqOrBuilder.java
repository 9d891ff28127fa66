package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only accessors shared by the message and its builder; status also exposes its raw wire
 * number, so values this enum does not know stay readable.
 */
public interface AnchorHandleJoinReqOrBuilder extends MessageOrBuilder {

    /**
     * @return The anchorId.
     */
    String getAnchorId();

    /**
     * @return The bytes for anchorId.
     */
    ByteString
    getAnchorIdBytes();

    /**
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * @return The status.
     */
    AnchorHandleJoinStatus getStatus();

    /**
     * @return Whether the user field is set.
     */
    boolean hasUser();
    /**
     * @return The user.
     */
    User getUser();

    /**
     * Reads user from either a built message or a live builder without building it; check hasUser
     * first to tell unset from default.
     */
    UserOrBuilder getUserOrBuilder();

    /**
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * @return The streamId.
     */
    String getStreamId();

    /**
     * @return The bytes for streamId.
     */
    ByteString
    getStreamIdBytes();

    /**
     * @return The roomId.
     */
    String getRoomId();

    /**
     * @return The bytes for roomId.
     */
    ByteString
    getRoomIdBytes();
}
