/*
 * Read access to the two IORoomNotice fields, shared by the message and its Builder, so callers
 * accept either.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface IORoomNoticeOrBuilder extends MessageOrBuilder {
    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    boolean hasRtCount();

    LiveRTCount getRtCount();

    LiveRTCountOrBuilder getRtCountOrBuilder();
}
