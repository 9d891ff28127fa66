package com.lenovo.anyshare;

import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.MsgStyle;

/**
 * Listener for likes sent in the room.
 */
public interface LikeListener extends BaseListener {
    void onLikeReceive(LikeLiveMsg likeLiveMsg, MsgStyle msgStyle);
}
