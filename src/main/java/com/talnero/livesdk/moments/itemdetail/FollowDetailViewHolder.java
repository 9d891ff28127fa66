/*
 * Binds one follow row: the avatar with its frame, the nickname, the relative time, and a follow
 * button styled by whether the user is already followed. The adapter creates this holder for view
 * types 1 and any unknown type. Taps on follow_btn are handled by the fragment's followUser.
 */
package com.talnero.livesdk.moments.itemdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.ChannelItemsRsp;

public class FollowDetailViewHolder extends BaseViewHolder {
    public static final int layoutRes = R.layout.live_follow_item_holder_layout;
    private final LiveNormalHeadView headView;
    private final TextView nickNameView;
    private final TextView tspView;
    private final TextView followButton;

    public FollowDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        headView = itemView.findViewById(R.id.follow_head);
        nickNameView = itemView.findViewById(R.id.follow_nick_name);
        tspView = itemView.findViewById(R.id.follow_tsp);
        followButton = itemView.findViewById(R.id.follow_btn);
    }

    @Override
    public void bind(ListItem item) {
        ChannelItemsRsp.InteractDto dto = (ChannelItemsRsp.InteractDto) item;
        headView.updateHeadWithFrame(dto.getUser().getAvatar(), dto.getUser().getFrameUrl());
        nickNameView.setText(dto.getUser().getNickname());
        tspView.setText(LiveFormatUtils.formatRelativeTime(dto.getTsp().longValue()));
        // Both branches set the text color, the label and the background, so a recycled row never
        // keeps the previous item's style. Followed users get color_191919 with the friend label,
        // and the others get color_fa3e3c with the follow label.
        if (dto.getUser().getFollowed()) {
            followButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_191919));
            followButton.setText(itemView.getContext().getString(R.string.live_message_item_friend));
            followButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.live_followed_background_shape));
        } else {
            followButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_fa3e3c));
            followButton.setText(itemView.getContext().getString(R.string.live_follow_follow));
            followButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.live_follow_background_shape));
        }
    }
}
