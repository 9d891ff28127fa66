/*
 * Announcement posted by the host, carrying only its text under MsgType.HOST_NOTICE.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 主播自己发送的公告
 *
 */
public class HostNoticeMessage extends LiveMessage {
    public final String text;

    public HostNoticeMessage(String text) {
        super(MsgType.HOST_NOTICE);
        this.text = text;
    }
}
