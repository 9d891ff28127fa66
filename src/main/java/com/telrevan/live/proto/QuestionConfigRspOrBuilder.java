/*
 * Read-only view shared by the QuestionConfigRsp message and its builder: five int-valued fields,
 * and a repeated QuestionContent field readable as a list, by index, by count, or as OrBuilder
 * views.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface
QuestionConfigRspOrBuilder extends
    // @@protoc_insertion_point(interface_extends:QuestionConfigRsp)
    MessageOrBuilder {

    int getUserRemaining();

    int getRecommendPrice();

    int getMoreExpensiveCnt();

    int getAnchorMinPrice();

    List<QuestionContent>
    getQuestionsList();

    QuestionContent getQuestions(int index);

    int getQuestionsCount();

    List<? extends QuestionContentOrBuilder>
    getQuestionsOrBuilderList();

    QuestionContentOrBuilder getQuestionsOrBuilder(
        int index);

    int getMaximumPrice();
}
