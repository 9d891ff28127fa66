/*
 * Read-only accessors shared by AudienceFetchLinkerReq and its Builder, so code can read the
 * stream id, room id, timestamp and user ids from either one.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface AudienceFetchLinkerReqOrBuilder extends MessageOrBuilder {
   String getStreamId();

   ByteString getStreamIdBytes();

   String getRoomId();

   ByteString getRoomIdBytes();

   long getTimestamp();

   List<String> getUserIdList();

   int getUserIdCount();

   String getUserId(int index);

   ByteString getUserIdBytes(int index);
}
