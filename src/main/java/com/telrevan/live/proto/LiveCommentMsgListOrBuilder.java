/*
 * Read-only accessors for the comment list, shared by LiveCommentMsgList and its Builder: access
 * by index, the count, or the whole list.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface LiveCommentMsgListOrBuilder extends MessageOrBuilder {
    LiveCommentMsg getCommentList(int i);

    int getCommentListCount();

    List<LiveCommentMsg> getCommentListList();

    LiveCommentMsgOrBuilder getCommentListOrBuilder(int i);

    List<? extends LiveCommentMsgOrBuilder> getCommentListOrBuilderList();
}
