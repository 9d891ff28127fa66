/*
 * Placeholder holder whose bind does nothing; its protected no-argument constructor hands null to
 * the base class as the item view.
 */
package com.talnero.livesdk.widget.comment.holder;

import com.lenovo.anyshare.CommentMessage;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgUnSupportViewHolder extends BaseMsgViewHolder<CommentMessage> {

    @Override
    public void bind(final CommentMessage msg, int pos) {
        // 占位无行为
    }

    protected MsgUnSupportViewHolder() {
        super(null);
    }
}
