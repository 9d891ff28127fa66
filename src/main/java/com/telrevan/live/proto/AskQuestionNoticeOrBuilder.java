/*
 * Read-only view of the question field, shared by AskQuestionNotice and its Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AskQuestionNoticeOrBuilder extends MessageOrBuilder {

    boolean hasQuestion();

    LiveQuestion getQuestion();

    LiveQuestionOrBuilder getQuestionOrBuilder();
}
