/*
 * Read accessors shared by the notice message and its builder: the pk id as text or bytes, and the
 * timestamp.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AnchorOpenPKNoticeOrBuilder extends MessageOrBuilder {
    String getPkId();

    ByteString getPkIdBytes();

    long getTimestamp();
}
