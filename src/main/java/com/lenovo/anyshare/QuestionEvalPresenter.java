package com.lenovo.anyshare;

import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.User;

/**
 * Rates an answered question (API_KEY_QUESTION_RATING): the body is the question with its id, the
 * rating user as questioner and the rating (1 satisfied, 2 dissatisfied) as status.
 */
public class QuestionEvalPresenter extends BasePresenterImpl<RequestContract.RequestView, BaseModel, BaseRouter>
        implements RequestContract.RequestPresenter {

    public QuestionEvalPresenter(RequestContract.RequestView view) {
        super(view, null, null);
    }

    @Override
    public void submitRequest(String questionId, String userId, int rating) {
        LiveQuestion body = LiveQuestion.newBuilder()
                .setId(questionId == null ? "" : questionId)
                .setQuestioner(User.newBuilder().setUid(userId == null ? "" : userId))
                .setStatus(rating)
                .build();
        QuestionRequests.send(ApiKey.API_KEY_QUESTION_RATING, body, (code, rsp, e) -> {
            if (getView() != null) {
                getView().onRequestResult(code, e);
            }
        });
    }
}
