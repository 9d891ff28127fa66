/*
 * Renders a NoticeMessage row by passing it to LevelBadgeFactory.bindContent without a formatter;
 * unlike the user-styled holders, it leaves the background unchanged.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.NoticeMessage;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgNoticeViewHolder extends BaseMsgViewHolder<NoticeMessage> {

    public MsgNoticeViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(NoticeMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LevelBadgeFactory.bindContent(contentText, data);
    }
}
