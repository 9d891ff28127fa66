/*
 * Recommend item wrapping one LiveInfoBean and its position, both fixed at construction.
 */
package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;

public class LiveItem implements RecommendItem{
    private final LiveInfoBean liveInfo;

    private final int position;

    public LiveItem(LiveInfoBean bean, int position) {
        liveInfo = bean;
        this.position = position;
    }

    /**
     * Double dispatch: the visitor's visitLive decides the returned value, which
     * RecommendViewFactory uses as a layout id.
     */
    @Override
    public int accept(RecommendItemVisitor visitor) {
        return visitor.visitLive(this);
    }

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public int getPosition() {
        return position;
    }
}
