/*
 * Read-only view of a request with a timestamp, anchorId, roomId, streamId, pkId, reason and a
 * User. Each string is offered both as a String and as a ByteString, and hasUser reports whether
 * the User is present.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorClosePKReqOrBuilder extends
        MessageOrBuilder {

    long getTimestamp();

    String getAnchorId();

    ByteString
    getAnchorIdBytes();

    String getRoomId();

    ByteString
    getRoomIdBytes();

    String getStreamId();

    ByteString
    getStreamIdBytes();

    String getPkId();

    ByteString
    getPkIdBytes();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();


    String getReason();

    ByteString getReasonBytes();
}
