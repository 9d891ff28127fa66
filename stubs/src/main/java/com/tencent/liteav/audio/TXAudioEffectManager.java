package com.tencent.liteav.audio;

/**
 * Stand-in for the Tencent LiteAV audio effect manager (native audio processing, not available on
 * the JVM): it keeps the chosen reverb, which changes no sound here.
 */
public class TXAudioEffectManager {

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0, TXLiveVoiceReverbType_1, TXLiveVoiceReverbType_2,
        TXLiveVoiceReverbType_3, TXLiveVoiceReverbType_4, TXLiveVoiceReverbType_5,
        TXLiveVoiceReverbType_6, TXLiveVoiceReverbType_7
    }

    private TXVoiceReverbType reverbType = TXVoiceReverbType.TXLiveVoiceReverbType_0;

    public void setVoiceReverbType(TXVoiceReverbType type) {
        reverbType = type;
    }
}
