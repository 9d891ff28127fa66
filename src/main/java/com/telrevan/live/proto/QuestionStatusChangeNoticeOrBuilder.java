/*
 * Read accessors shared by QuestionStatusChangeNotice and its Builder, so code can read from
 * either one.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface QuestionStatusChangeNoticeOrBuilder extends MessageOrBuilder {
   boolean hasQuestion();

   LiveQuestion getQuestion();

   LiveQuestionOrBuilder getQuestionOrBuilder();

   int getOldStatus();

   int getNewStatus();
}
