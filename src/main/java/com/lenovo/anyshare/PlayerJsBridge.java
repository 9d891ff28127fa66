/*
 * Two-way bridge to a page-hosted player. The first group of methods drives playback and runs
 * scripts, and the listener group receives page and video events back.
 */
package com.lenovo.anyshare;

public interface PlayerJsBridge {
    void setSpeed(float speed);

    void setVolume(float volume);

    void loadUrl(String url);

    void loadUrls(String[] urls);

    void seekTo(double position);

    void pause();

    void evaluateScript(String script);


    // listeners
    void onPageLoaded(String url);

    void onPageError(String url);

    void onVideoEnded(String url);

    void onVideoError(String url);

    void onReady();

}
