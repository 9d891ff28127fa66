/*
 * Builds the question protos and sends them through QuestionRequests.send under their api keys. On
 * success it parses the reply body into the matching response type. Each callback hands the view
 * the rsp code, the parsed response or null, and the send or parse error, but only if the view is
 * still attached.
 */
package com.lenovo.anyshare;

import com.google.protobuf.InvalidProtocolBufferException;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AskQuestionRsp;
import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.QuestionConfigReq;
import com.telrevan.live.proto.QuestionConfigRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.User;

/**
 * Asks the anchor a paid question: the price options (API_KEY_QUESTION_CONFIG) and the question
 * itself (API_KEY_QUESTION_ASK_QUESTION, a LiveQuestion with its text, price and the two users).
 */
public class AskQuestionPresenterImpl extends BasePresenterImpl<AskQuestionContract.AskQuestionView, BaseModel, BaseRouter>
        implements AskQuestionContract.AskQuestionPresenter {

    public AskQuestionPresenterImpl(AskQuestionContract.AskQuestionView view) {
        super(view, null, null);
    }

    /**
     * The config for a stream's anchor as the questioner sees it, priced at bidPrice (0 for the
     * recommended price).
     */
    @Override
    public void fetchQuestionConfig(String streamId, String anchorId, String questionerId, int bidPrice) {
        // Protobuf builder setters reject null strings, so every id goes through nonNull, and a
        // missing one is sent as an empty string.
        QuestionConfigReq body = QuestionConfigReq.newBuilder()
                .setStreamId(nonNull(streamId)).setAnchorId(nonNull(anchorId))
                .setQuestionerId(nonNull(questionerId)).setBidPrice(bidPrice)
                .build();
        QuestionRequests.send(ApiKey.API_KEY_QUESTION_CONFIG, body, (code, rsp, e) -> {
            QuestionConfigRsp config = null;
            // The body is parsed only when there was no send error and the code is RSP_SUCCESS;
            // any other code reaches the view with a null config and the error, if any.
            if (e == null && code == RspCode.RSP_SUCCESS) {
                try {
                    config = QuestionConfigRsp.parseFrom(rsp.getBody());
                } catch (InvalidProtocolBufferException parseError) {
                    // A body that does not parse is reported as the error alongside the success
                    // code, with config still null.
                    e = parseError;
                }
            }
            // The view may be gone by the time the reply arrives; then the result is dropped.
            if (getView() != null) {
                getView().onQuestionConfigLoaded(code, config, e);
            }
        });
    }

    @Override
    public void askQuestion(String streamId, long roomId, String anchorId, String questionerId, String content, int price) {
        // Only the anchor carries the room id; the questioner is sent with its uid alone, and
        // price goes out as the coin amount.
        LiveQuestion body = LiveQuestion.newBuilder()
                .setStreamId(nonNull(streamId)).setContent(nonNull(content)).setCoins(price)
                .setAnchor(User.newBuilder().setUid(nonNull(anchorId)).setRoomId(roomId))
                .setQuestioner(User.newBuilder().setUid(nonNull(questionerId)))
                .build();
        QuestionRequests.send(ApiKey.API_KEY_QUESTION_ASK_QUESTION, body, (code, rsp, e) -> {
            AskQuestionRsp result = null;
            // Same rule as the config reply: only a successful reply is parsed, otherwise the code
            // and error are passed with a null result.
            if (e == null && code == RspCode.RSP_SUCCESS) {
                try {
                    result = AskQuestionRsp.parseFrom(rsp.getBody());
                } catch (InvalidProtocolBufferException parseError) {
                    e = parseError;
                }
            }
            if (getView() != null) {
                getView().onAskQuestionResult(code, result, e);
            }
        });
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
