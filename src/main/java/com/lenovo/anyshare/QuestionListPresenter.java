/*
 * Sends a stream's question-list request and a question's recall through QuestionRequests, whose
 * replies arrive on the main thread. It passes code, parsed list and error to the view while one
 * is attached.
 */
package com.lenovo.anyshare;

import com.google.protobuf.InvalidProtocolBufferException;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.QuestionListRsp;
import com.telrevan.live.proto.RspCode;

/**
 * The questions asked in a stream (API_KEY_QUESTION_LIST) and the recall of one of them
 * (API_KEY_QUESTION_RECALL_QUESTION with the question as body).
 */
public class QuestionListPresenter extends BasePresenterImpl<QuestionContract.QuestionView, BaseModel, BaseRouter>
        implements QuestionContract.QuestionPresenter {

    public QuestionListPresenter(QuestionContract.QuestionView view) {
        super(view, null, null);
    }

    @Override
    public void sendQuestion(final LiveQuestion question) {
        // The sent question goes back with the reply so the view knows which one it was.
        QuestionRequests.send(ApiKey.API_KEY_QUESTION_RECALL_QUESTION, question, (code, rsp, e) -> {
            if (getView() != null) {
                getView().onQuestionSent(code, question, e);
            }
        });
    }

    @Override
    public void fetchQuestionList(String streamId, String anchorId) {
        // Protobuf setters refuse null, so missing ids go out as empty strings.
        QuestionRequests.send(ApiKey.API_KEY_QUESTION_LIST, com.telrevan.live.proto.QuestionListReq.newBuilder()
                .setStreamId(streamId == null ? "" : streamId).setAnchorId(anchorId == null ? "" : anchorId).build(), (code, rsp, e) -> {
            QuestionListRsp list = null;
            // The body is read only on success; otherwise the list stays null and the request's
            // own error is passed on.
            if (e == null && code == RspCode.RSP_SUCCESS) {
                try {
                    list = QuestionListRsp.parseFrom(rsp.getBody());
                } catch (InvalidProtocolBufferException parseError) {
                    // A bad body still reports RSP_SUCCESS, but with a null list and the parse
                    // error.
                    e = parseError;
                }
            }
            if (getView() != null) {
                getView().onQuestionListLoaded(code, list, e);
            }
        });
    }
}
