package com.lenovo.anyshare;

import com.telrevan.live.proto.MsgStyle;

/**
 * 用户进场、关注、点赞、分享等头部显示，直播间中所有用户可见
 */
public interface MsgStyleListener extends BaseListener {
    /**
     * 头部显示的接收回调
     */
    void onMsgStyle(boolean isOnline, MsgStyle msgStyle);
}
