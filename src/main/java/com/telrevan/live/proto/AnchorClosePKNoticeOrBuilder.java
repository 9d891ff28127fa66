/*
 * Read accessors for the two AnchorClosePKNotice fields, implemented by both the message and its
 * Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorClosePKNoticeOrBuilder extends MessageOrBuilder{
    long getTimestamp();

    String getPkId();

    ByteString getPkIdBytes();
}
