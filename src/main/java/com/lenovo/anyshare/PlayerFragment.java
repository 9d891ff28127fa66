/*
 * Minimal player contract: a full-screen toggle, plus queries for playing state, full screen and
 * current position.
 */
package com.lenovo.anyshare;

public interface PlayerFragment {

    void setFullScreen(boolean full);

    boolean isPlaying();

    boolean isFullScreen();

    long getPosition();
}
