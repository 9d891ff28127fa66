package com.lenovo.anyshare;

/**
 * Stand-in for the ijk media engine's source (the engine is native and not served): the URL to
 * play.
 */
public class MediaSource {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
