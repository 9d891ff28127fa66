/*
 * BaseListener subtype with a single callback taking StreamVoiceSaetInfoNotice messages.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.StreamVoiceSaetInfoNotice;

public interface StreamVoiceInfoListener extends BaseListener {
    /**
     * 麦上声音变化通知
     */
    void onStreamVoiceInfo(StreamVoiceSaetInfoNotice streamVoiceSaetInfoNotice);
}
