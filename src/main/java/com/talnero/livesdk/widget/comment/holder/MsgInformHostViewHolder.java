/*
 * Renders host state rows from a SystemMessage. bind chooses a localized string by data.type and
 * passes it with the message to LevelBadgeFactory.bindContent. It then sets the background from
 * the user's comment style or the default message shape.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.SystemMessage;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformHostViewHolder extends BaseMsgViewHolder<SystemMessage> {


    public MsgInformHostViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SystemMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        // Types other than the three host states match no case, so this initial value reaches
        // bindContent unchanged.
        String hostNotice = "";
        // The case labels are enum constants, so data.type must be non-null, because switching on
        // null throws NullPointerException. For example, INFORM_HOST_DISCONNECT loads
        // live_inform_host_disconnect from the content view's resources.
        switch (data.type) {
            case INFORM_HOST_CONNECT:
                hostNotice = contentText.getResources().getString(R.string.live_inform_host_connect);
                break;
            case INFORM_HOST_DISCONNECT:
                hostNotice = contentText.getResources().getString(R.string.live_inform_host_disconnect);
                break;
            case INFORM_HOST_EXCEPTION:
                hostNotice = contentText.getResources().getString(R.string.live_inform_host_exception);
                break;
        }
        LevelBadgeFactory.bindContent(contentText, data, hostNotice);
        // Both branches set the background, so no style from a previous bind survives; without a
        // user, the default shape is used.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
