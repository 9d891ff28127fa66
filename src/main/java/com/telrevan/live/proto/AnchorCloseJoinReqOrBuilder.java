/*
 * Read access to a request with a timestamp, room, anchor and stream ids, a reason and an optional
 * user; each string field also comes as raw bytes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorCloseJoinReqOrBuilder extends MessageOrBuilder {
   long getTimestamp();

   String getRoomId();

   ByteString getRoomIdBytes();

   String getAnchorId();

   ByteString getAnchorIdBytes();

   String getStreamId();

   ByteString getStreamIdBytes();

   String getReason();

   ByteString getReasonBytes();

   /**
    * Tells whether a user is set, since getUser alone cannot show that the field is absent.
    */
   boolean hasUser();

   User getUser();

   UserOrBuilder getUserOrBuilder();
}
