package com.tencent.liteav.audio;

/**
 * Stand-in for the Tencent LiteAV audio effect manager (native audio processing, not available on
 * the JVM): it keeps the chosen reverb, voice changer and capture volume, which change no sound
 * here.
 */
public class TXAudioEffectManager {

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0, TXLiveVoiceReverbType_1, TXLiveVoiceReverbType_2,
        TXLiveVoiceReverbType_3, TXLiveVoiceReverbType_4, TXLiveVoiceReverbType_5,
        TXLiveVoiceReverbType_6, TXLiveVoiceReverbType_7
    }

    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0, TXLiveVoiceChangerType_1, TXLiveVoiceChangerType_2,
        TXLiveVoiceChangerType_3, TXLiveVoiceChangerType_4, TXLiveVoiceChangerType_5,
        TXLiveVoiceChangerType_6, TXLiveVoiceChangerType_7, TXLiveVoiceChangerType_8,
        TXLiveVoiceChangerType_9, TXLiveVoiceChangerType_10, TXLiveVoiceChangerType_11
    }

    private TXVoiceReverbType reverbType = TXVoiceReverbType.TXLiveVoiceReverbType_0;
    private TXVoiceChangerType changerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;
    private int captureVolume = 100;

    public void setVoiceReverbType(TXVoiceReverbType type) {
        reverbType = type;
    }

    public void setVoiceChangerType(TXVoiceChangerType type) {
        changerType = type;
    }

    public void setVoiceCaptureVolume(int volume) {
        captureVolume = volume;
    }
}
