/*
 * Getters shared by the message and its Builder, returning each id as a String or as UTF-8 bytes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PullRedPacketReqOrBuilder extends MessageOrBuilder {
   String getRoomId();

   ByteString getRoomIdBytes();

   String getStreamId();

   ByteString getStreamIdBytes();
}
