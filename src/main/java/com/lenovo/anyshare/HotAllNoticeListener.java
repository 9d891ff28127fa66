package com.lenovo.anyshare;

import com.telrevan.live.proto.StreamHotAllNotice;

/**
 * 热点公告回调
 */
public interface HotAllNoticeListener {
    /**
     * 热点公告回调
     */
    void onHotAllNotice(StreamHotAllNotice notice);
}
