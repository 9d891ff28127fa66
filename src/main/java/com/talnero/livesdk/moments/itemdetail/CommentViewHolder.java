/*
 * Binds one comment interaction row: the avatar with its frame, the nickname, a styled tip line,
 * and the cover and description of the commented post. The tip line is built in a
 * SpannableStringBuilder. It holds the comment or reply text, or a highlighted deletion hint,
 * followed by the relative time in grey. The adapter creates this holder for view type 2.
 */
package com.talnero.livesdk.moments.itemdetail;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.ChannelItemsRsp;
import com.talnero.livesdk.widget.RoundImageView;

public class CommentViewHolder extends BaseViewHolder {
    public static final int layoutRes = R.layout.live_comment_item_holder_layout;
    private final LiveNormalHeadView headView;
    private final TextView nickNameView;
    private final TextView tipView;
    private final TextView descView;
    private final RoundImageView coverView;

    public CommentViewHolder(@NonNull View itemView) {
        super(itemView);
        headView = itemView.findViewById(R.id.comment_head);
        nickNameView = itemView.findViewById(R.id.comment_nick_name);
        tipView = itemView.findViewById(R.id.comment_tip);
        descView = itemView.findViewById(R.id.comment_desc);
        coverView = itemView.findViewById(R.id.comment_cover);
        // The cover's corners are rounded to 4dp.
        coverView.setCornerRadius(DensityUtils.dpToPx(4.0F));
    }

    @Override
    public void bind(ListItem item) {
        ChannelItemsRsp.InteractDto dto = (ChannelItemsRsp.InteractDto) item;
        headView.updateHeadWithFrame(dto.getUser().getAvatar(), dto.getUser().getFrameUrl());
        nickNameView.setText(dto.getUser().getNickname());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Verbs other than comment_feed and reply_comment leave the builder empty, so the tip line
        // shows only the time.
        if (dto.getVerb().equals("comment_feed")) {
            if (dto.getCommentDeleted()) {
                appendDeletedHint(builder);
            } else {
                // The localized prefix and the comment are joined with one space.
                builder.append(itemView.getContext().getString(R.string.live_message_item_comment_post) + " " + dto.getComment());
            }
        } else if (dto.getVerb().equals("reply_comment")) {
            if (dto.getCommentReplyDeleted()) {
                appendDeletedHint(builder);
            } else {
                builder.append(itemView.getContext().getString(R.string.live_message_item_comment_reply) + " " + dto.getCommentReply());
            }
        }

        String tip;
        // A deleted post gets a placeholder image, and the deletion text replaces its description.
        if (dto.getFeedDeleted()) {
            coverView.setVisibility(View.VISIBLE);
            coverView.setImageResource(R.drawable.live_icon_post_delete_pic);
            tip = itemView.getContext().getString(R.string.live_message_item_post_delete);
        } else {
            // The cover is hidden when its URL is empty, but the load is still attempted.
            // Exceptions from the loader are printed, and binding carries on.
            coverView.setVisibility(TextUtils.isEmpty(dto.getFeedCover()) ? View.GONE : View.VISIBLE);
            try {
                ImageLoadHelper.loadImage(itemView.getContext(), dto.getFeedCover(), coverView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tip = dto.getFeedDescription();
        }
        descView.setText(tip);
        // An empty or null description hides the view.
        descView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);

        // The time span starts where the comment text ends. For example, a builder of 9 characters
        // plus " " and a time string t gets grey on the range 9 to 10 + t.length().
        int length = builder.length();
        builder.append(" " + LiveFormatUtils.formatRelativeTime(dto.getTsp().longValue()));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_b0b0b0)), length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(builder);
    }

    private void appendDeletedHint(SpannableStringBuilder spannableStringBuilder) {
        // The spans start at 0 because this hint is only appended to an empty builder.
        String hint = itemView.getContext().getString(R.string.live_message_item_comment_delete);
        spannableStringBuilder.append(hint);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_757575));
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_d8d8d8_20));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(backgroundColorSpan, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
