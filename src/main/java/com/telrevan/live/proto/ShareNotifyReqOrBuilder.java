/*
 * Read accessors shared by ShareNotifyReq and its Builder, so code can read the room id, stream id
 * and user from either one.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ShareNotifyReqOrBuilder extends MessageOrBuilder {
   String getRoomId();

   ByteString getRoomIdBytes();

   String getStreamId();

   ByteString getStreamIdBytes();

   boolean hasUser();

   User getUser();

   UserOrBuilder getUserOrBuilder();
}
