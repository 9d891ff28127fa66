package com.lenovo.anyshare;

/**
 * A cover that hears the player's progress: the position, the duration and the buffered percent.
 */
public interface acy {
    void a(int current, int duration, int bufferPercentage);
}
