package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * This is the read-only view shared by PkMuteNotice and its Builder. The Bytes variants return the
 * UTF-8 form of the same string.
 */
public interface PkMuteNoticeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PkMuteNotice)
    MessageOrBuilder {

    /**
     * <code>string mutedAnchorId = 1;</code>
     */
    String getMutedAnchorId();

    /**
     * <code>string mutedAnchorId = 1;</code>
     */
    ByteString getMutedAnchorIdBytes();

    /**
     * <code>int32 mutedStatus = 2;</code>
     */
    int getMutedStatus();

    /**
     * <code>string mutedRoomId = 3;</code>
     */
    String getMutedRoomId();

    /**
     * <code>string mutedRoomId = 3;</code>
     */
    ByteString getMutedRoomIdBytes();
}
