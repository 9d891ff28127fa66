/*
 * Read access to the timestamp, shared by the message and its Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AnchorCloseJoinNoticeOrBuilder extends MessageOrBuilder {
   long getTimestamp();
}
