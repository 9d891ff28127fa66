package com.lenovo.anyshare;

import com.telrevan.live.proto.AskQuestionNotice;

/**
 * Listener for paid questions asked in the room.
 */
public interface NoticeListener extends BaseListener {
    void onAskQuestion(AskQuestionNotice notice);
}
