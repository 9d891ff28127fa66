/*
 * Read accessors shared by a react-join request and its builder: the react as an enum or its int
 * value, room and stream ids as text or bytes, a timestamp, and an optional User.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorReactJoinReqOrBuilder extends MessageOrBuilder {
    AnchorReactJoinReq.AnchorReactJoinReact getReact();

    int getReactValue();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();

    long getTimestamp();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    boolean hasUser();
}
