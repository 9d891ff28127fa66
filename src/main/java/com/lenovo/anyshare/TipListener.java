package com.lenovo.anyshare;

import com.telrevan.live.proto.QuestionStatusChangeNotice;

/**
 * Listener for a paid question changing its status (answered, recalled...).
 */
public interface TipListener extends BaseListener {
    void onQuestionStatusChange(QuestionStatusChangeNotice notice);
}
