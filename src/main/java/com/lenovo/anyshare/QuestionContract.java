/*
 * View and presenter pair for live questions. The presenter sends a question or fetches a room's
 * question list for an anchor, and each outcome reaches the view with an RspCode, the payload and
 * an Exception.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.QuestionListRsp;
import com.telrevan.live.proto.RspCode;

public interface QuestionContract {

    interface QuestionView extends BaseView {

        void onQuestionSent(RspCode code, LiveQuestion question, Exception e);

        void onQuestionListLoaded(RspCode code, QuestionListRsp rsp, Exception e);
    }

    interface QuestionPresenter extends Presenter<QuestionView> {

        void sendQuestion(LiveQuestion question);

        void fetchQuestionList(String roomId, String anchorId);
    }
}
