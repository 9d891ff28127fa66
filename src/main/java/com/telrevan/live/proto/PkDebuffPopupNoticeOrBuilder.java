/*
 * Read-only view of a notice with a string pkId, also offered as raw bytes, and a repeated
 * debuffList of DebuffItem entries. The entries can be read as a list, by index, by count, or as
 * OrBuilder views.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface PkDebuffPopupNoticeOrBuilder extends
        MessageOrBuilder {

    String getPkId();

    ByteString
    getPkIdBytes();

    List<com.telrevan.live.proto.DebuffItem>
    getDebuffListList();

    com.telrevan.live.proto.DebuffItem getDebuffList(int index);

    int getDebuffListCount();

    List<? extends com.telrevan.live.proto.DebuffItemOrBuilder>
    getDebuffListOrBuilderList();

    com.telrevan.live.proto.DebuffItemOrBuilder getDebuffListOrBuilder(
            int index);
}
