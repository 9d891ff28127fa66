package com.tencent.liteav.beauty;

/**
 * Stand-in for the Tencent LiteAV beauty filter (native video processing, not available on the
 * JVM): it keeps the chosen style and level, which change no picture here.
 */
public class TXBeautyManager {

    private int beautyStyle;
    private float beautyLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }
}
