/*
 * System announcement message carrying only its text under MsgType.NOTICE.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 系统公告消息
 *
 */
public class NoticeMessage extends LiveMessage {
    public final String text;
    public NoticeMessage(String text) {
        super(MsgType.NOTICE);
        this.text = text;
    }
}
