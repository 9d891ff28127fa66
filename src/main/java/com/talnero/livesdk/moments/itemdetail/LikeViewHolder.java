/*
 * Binds one like row: the avatar with its frame, the nickname, the relative time, and the liked
 * post's cover and description. A deleted post shows a placeholder image and a deletion text
 * instead. The adapter creates this holder for view type 0.
 */
package com.talnero.livesdk.moments.itemdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.ChannelItemsRsp;
import com.talnero.livesdk.widget.RoundImageView;

public class LikeViewHolder extends BaseViewHolder {
    public static final int layoutRes = R.layout.live_like_item_holder_layout;
    private final LiveNormalHeadView headView;
    private final TextView nickNameView;
    private final TextView tspView;
    private final TextView commentView;
    private final RoundImageView coverView;

    public LikeViewHolder(@NonNull View itemView) {
        super(itemView);
        headView = itemView.findViewById(R.id.like_head);
        nickNameView = itemView.findViewById(R.id.like_nick_name);
        tspView = itemView.findViewById(R.id.like_tsp);
        commentView = itemView.findViewById(R.id.like_comment);
        coverView = itemView.findViewById(R.id.like_cover);
        // The cover's corners are rounded to 4dp.
        coverView.setCornerRadius(DensityUtils.dpToPx(4.0F));
    }

    @Override
    public void bind(ListItem item) {
        ChannelItemsRsp.InteractDto dto = (ChannelItemsRsp.InteractDto) item;
        headView.updateHeadWithFrame(dto.getUser().getAvatar(), dto.getUser().getFrameUrl());
        nickNameView.setText(dto.getUser().getNickname());
        tspView.setText(LiveFormatUtils.formatRelativeTime(dto.getTsp().longValue()));
        String tip;
        // A deleted post always shows the placeholder, even when the item still has a cover URL.
        if (dto.getFeedDeleted()) {
            coverView.setVisibility(View.VISIBLE);
            coverView.setImageResource(R.drawable.live_icon_post_delete_pic);
            tip = itemView.getContext().getString(R.string.live_message_item_post_delete);
        } else {
            // The cover is hidden when its URL is empty, but the load still runs. A loader
            // exception is printed, and the row is still bound.
            coverView.setVisibility(TextUtils.isEmpty(dto.getFeedCover()) ? View.GONE : View.VISIBLE);
            try {
                ImageLoadHelper.loadImage(itemView.getContext(), dto.getFeedCover(), coverView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tip = dto.getFeedDescription();
        }
        commentView.setText(tip);
        // The comment view is hidden whenever the chosen text is null or empty, so a live post
        // without a description shows no text line.
        commentView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }
}
