package com.lenovo.anyshare;

import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.room.impl.TXRoomService;

import im.IMError;

/**
 * The anchor's answers to viewers who link on the Agora camera broadcast: accept or refuse a
 * request, end a link, and let viewers ask or not. Results come as a code (0 success) and a message.
 */
public class LinkMicManager {

    public interface Callback {
        void onCallback(int code, String message);
    }

    public static void respondLinkRequest(User user, boolean agree, final Callback callback) {
        TXRoomService.getInstance().responseJoinAnchor(user, agree, callback::onCallback);
    }

    public static void kickLinker(User user, final Callback callback) {
        TXRoomService.getInstance().kickoutJoinAnchor(user, callback::onCallback);
    }

    public static void setLinkEnable(String anchorId, boolean enable, final Callback callback) {
        ChatManager.getInstance().linkSwitch(anchorId, enable, "AGORA", new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                boolean success = rspMsg.getRspCode() == RspCode.RSP_SUCCESS;
                callback.onCallback(success ? 0 : -1, success ? "success" : rspMsg.getMsg());
            }

            @Override
            public void onError(ApiKey apiKey, int requestId, IMError error) {
                callback.onCallback(-1, error.getReason());
            }
        });
    }
}
