/*
 * Read accessors for a PullLivePkDataReq message or its builder: four string values, each as a
 * String or a ByteString, plus a nested User whose presence hasUser reports.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PullLivePkDataReqOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PullLivePkDataReq)
    MessageOrBuilder {

    String getStreamId();

    ByteString getStreamIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    String getAnchorId();

    ByteString getAnchorIdBytes();

    String getPkId();

    ByteString getPkIdBytes();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();
}
