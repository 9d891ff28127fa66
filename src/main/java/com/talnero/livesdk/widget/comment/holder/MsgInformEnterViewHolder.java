/*
 * Renders an EnterMessage row by putting data.text straight onto the content view, without
 * LevelBadgeFactory.bindContent. It then styles the background from the user's comment style or
 * the default message shape.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.EnterMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformEnterViewHolder extends BaseMsgViewHolder<EnterMessage> {
    @Override
    public void bind(EnterMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        // The text is shown exactly as received; nothing here adds badges or formatting.
        contentText.setText(data.text);
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }

    public MsgInformEnterViewHolder(View itemView) {
        super(itemView);
    }
}
