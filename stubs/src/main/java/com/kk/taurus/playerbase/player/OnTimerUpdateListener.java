package com.kk.taurus.playerbase.player;

/**
 * Stand-in for the kk playerbase OnTimerUpdateListener (no registry serves that library): a cover
 * that hears the player's progress: the position, the duration and the buffered percent.
 */
public interface OnTimerUpdateListener {
    void onTimerUpdate(int current, int duration, int bufferPercentage);
}
