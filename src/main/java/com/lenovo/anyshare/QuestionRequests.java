package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;

import im.IMError;

/**
 * Sends the paid-question requests over the room channel and hands the reply code and body, and an
 * error when the request failed or was refused, to the result on the main thread.
 */
final class QuestionRequests {

    interface Result {
        void onReply(RspCode code, RspMsg rspMsg, Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private QuestionRequests() {
    }

    static void send(ApiKey apiKey, MessageLite body, final Result result) {
        ChannelManager.instance.sendRequest(apiKey, body, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey key, int requestId, RspMsg rspMsg) {
                MAIN.post(() -> result.onReply(rspMsg.getRspCode(), rspMsg,
                        rspMsg.getRspCode() == RspCode.RSP_SUCCESS ? null : new Exception(rspMsg.getMsg())));
            }

            @Override
            public void onError(ApiKey key, int requestId, IMError error) {
                MAIN.post(() -> result.onReply(RspCode.RSP_UNKNOWN, null, new Exception(error.getReason())));
            }
        });
    }
}
