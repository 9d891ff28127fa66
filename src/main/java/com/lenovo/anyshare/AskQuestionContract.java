/*
 * Pairs a view and presenter for asking a question. The presenter loads the question config and
 * submits questions, and each outcome reaches the view as an RspCode, the response and an
 * Exception.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.AskQuestionRsp;
import com.telrevan.live.proto.QuestionConfigRsp;
import com.telrevan.live.proto.RspCode;

public interface AskQuestionContract {

    interface AskQuestionView extends BaseView {

        void onQuestionConfigLoaded(RspCode code, QuestionConfigRsp rsp, Exception e);

        void onAskQuestionResult(RspCode code, AskQuestionRsp rsp, Exception e);
    }

    interface AskQuestionPresenter extends Presenter<AskQuestionView> {

        void fetchQuestionConfig(String roomId, String anchorId, String extraGroupId, int viewSource);

        void askQuestion(String roomId, long hostFlId, String hostId, String extraGroupId, String inputContent, int inputType);

    }
}
