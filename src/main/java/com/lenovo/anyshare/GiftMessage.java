/*
 * Gift event message wrapping a RewardNotice and a first-gift flag. The flag is false unless the
 * two-argument constructor sets it, and the no-argument constructor leaves the notice null.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.RewardNotice;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 某某赠送礼物消息
 *
 */
public class GiftMessage extends LiveMessage {

    private RewardNotice notice;
    private boolean flag;

    public GiftMessage(RewardNotice notice) {
        super(MsgType.GIFT);
        this.notice = notice;
    }

    public GiftMessage(RewardNotice notice, Boolean isFirst) {
        super(MsgType.GIFT);
        this.notice = notice;
        // A null Boolean throws NullPointerException when unboxed here.
        this.flag = isFirst;
    }

    public boolean isFlag() {
        return flag;
    }

    public RewardNotice getNotice() {
        return notice;
    }

    public GiftMessage() {
        super(MsgType.GIFT);
    }
}
