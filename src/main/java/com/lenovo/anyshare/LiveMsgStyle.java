/*
 * Display settings for a message: name, font size, background, position slot and color array, all
 * set once in the constructor.
 */
package com.lenovo.anyshare;

import java.util.Arrays;

/**
 * 弹幕或消息，样式
 *
 */
public class LiveMsgStyle {
    private String name;
    private int fontSize;
    private String bg;
    private int pos;
    private int[] color;

    public LiveMsgStyle(String name, int fontSize, String bg, int pos, int[] color) {
        this.name = name;
        this.fontSize = fontSize;
        this.bg = bg;
        this.pos = pos;
        this.color = color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getPosition() {
        return pos;
    }

    /**
     * Returns the stored array itself, so a caller that changes it alters this style.
     */
    public int[] getColor() {
        return color;
    }

    /**
     * Only slots 1 through 5 are valid; 0, negative values and 6 or more are rejected.
     */
    public boolean isValidPosition() {
        return pos > 0 && pos < 6;
    }

    @Override
    public String toString() {
        return "LiveMsgStyle{" +
                "name='" + name + '\'' +
                ", fontSize=" + fontSize +
                ", bg='" + bg + '\'' +
                ", pos=" + pos +
                ", color=" + Arrays.toString(color) +
                '}';
    }

}
