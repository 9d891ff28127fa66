package com.lenovo.anyshare;

/**
 * Playback events of an SVGAImageView (part of the SVGA player stand-in, see SvgaLoader).
 */
public interface SvgaCallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
