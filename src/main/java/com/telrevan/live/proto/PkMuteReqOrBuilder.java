/*
 * Read accessors for a PkMuteReq message or its builder: five string values, each available as a
 * String or a ByteString, and one int mute status.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PkMuteReqOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PkMuteReq)
    MessageOrBuilder {

    String getStreamId();

    ByteString getStreamIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getPkId();

    ByteString getPkIdBytes();

    String getMutedAnchorId();

    ByteString getMutedAnchorIdBytes();

    int getMutedStatus();

    String getRoomAnchorId();

    ByteString getRoomAnchorIdBytes();
}
