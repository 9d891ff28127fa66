package com.lenovo.anyshare;

import com.bumptech.glide.RequestManager;

/**
 * Image loading of a scrolling list: loads wait while the list is flung and go on when it comes
 * to rest.
 */
public class ImageOptions {
    private final RequestManager requestManager;
    private boolean scrolling;

    public ImageOptions(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        if (requestManager == null) {
            return;
        }
        if (scrolling) {
            requestManager.pauseRequests();
        } else {
            requestManager.resumeRequests();
        }
    }

    public void onScrollIdle() {
        setScrolling(false);
    }
}
