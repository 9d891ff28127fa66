/*
 * Renders a host notice row by handing the message to LevelBadgeFactory.bindContent without a
 * formatter. bind never touches the background, so the row keeps whatever background itemView
 * already carries.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.HostNoticeMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgHostNoticeViewHolder extends BaseMsgViewHolder<HostNoticeMessage> {


    public MsgHostNoticeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(HostNoticeMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LevelBadgeFactory.bindContent(contentText, data);

    }
}
