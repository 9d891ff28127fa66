/*
 * Read-only view of the red packet list shared by PullRedPacketRsp and its Builder, so callers can
 * read from either one.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface PullRedPacketRspOrBuilder extends MessageOrBuilder {
    RedPacket getRedPackets(int i);

    int getRedPacketsCount();

    List<RedPacket> getRedPacketsList();

    RedPacketOrBuilder getRedPacketsOrBuilder(int i);

    List<? extends RedPacketOrBuilder> getRedPacketsOrBuilderList();
}
