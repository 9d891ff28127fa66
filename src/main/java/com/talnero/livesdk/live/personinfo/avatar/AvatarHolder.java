/*
 * Fills one frame cell from an AvatarItem: the frame preview, its description, a status line, and
 * the highlight and in-use markers. RecyclerView reuses holders, so bind sets each property it
 * touches in every branch to keep a cell from showing leftovers of an earlier item.
 */
package com.talnero.livesdk.live.personinfo.avatar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.remote.data.AvatarItem;

public final class AvatarHolder extends RecyclerView.ViewHolder {

    /**
     * These views are looked up once in the constructor. Each may be null if the inflated layout
     * lacks the id, and bind checks each one before use.
     */
    private LiveNormalHeadView frameView;
    private TextView descView;
    private TextView expireView;
    private FrameLayout timeBackground;
    private ImageView usedView;

    public AvatarHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.frameView = itemView.findViewById(R.id.head_avatar_item_image);
        this.descView = itemView.findViewById(R.id.desc);
        this.expireView = itemView.findViewById(R.id.time_expire);
        this.timeBackground = itemView.findViewById(R.id.time_background_view);
        this.usedView = itemView.findViewById(R.id.used_view);
    }

    public final void bind(AvatarItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        LiveNormalHeadView headView = this.frameView;
        if (headView != null) {
            // An empty avatar string and 0 are passed along with the frame url; the last argument
            // is true only for an item whose id is null.
            headView.updateUserHead("", 0, item.getFrameUrl(), item.getId() == null);
        }

        TextView desc = this.descView;
        if (desc != null) {
            desc.setText(item.getDesc());
        }

        TextView expire;
        FrameLayout background;
        // There are three exclusive states. Locked takes priority over expiry; otherwise a null
        // expire shows the never-expires text, and any other value shows the remaining time.
        if (item.getLocked()) {
            expire = this.expireView;
            if (expire != null) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
                expire.setText(this.itemView.getContext().getString(R.string.live_edit_head_lock));
            }

            expire = this.expireView;
            if (expire != null) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
                expire.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.trtcliveroom_color_text_hint));
            }

            expire = this.expireView;
            if (expire != null) {
                // The lock icon goes at the start edge, which follows the layout direction.
                expire.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_icon_lock, 0, 0, 0);
            }

            background = this.timeBackground;
            if (background != null) {
                background.setBackgroundResource(R.drawable.live_shape_avatar_lock);
            }
        } else if (item.getExpire() == null) {
            expire = this.expireView;
            if (expire != null) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
                expire.setText(this.itemView.getContext().getString(R.string.live_edit_forever));
            }

            expire = this.expireView;
            if (expire != null) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
                expire.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.trtcliveroom_color_text_hint));
            }

            background = this.timeBackground;
            if (background != null) {
                // Resource 0 removes the background, undoing the lock shape that a reused cell may
                // still carry.
                background.setBackgroundResource(0);
            }

            expire = this.expireView;
            if (expire != null) {
                // Zeros remove any lock icon left by an earlier locked item.
                expire.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            expire = this.expireView;
            if (expire != null) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
                // LiveFormatUtils turns the expire value into remaining-time text, and
                // color_FF4D4F sets these cells apart from the hint-colored ones.
                expire.setText(LiveFormatUtils.formatRemainingTime(this.itemView.getContext(), item.getExpire()));
            }

            expire = this.expireView;
            if (expire != null) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
                expire.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.color_FF4D4F));
            }

            background = this.timeBackground;
            if (background != null) {
                background.setBackgroundResource(0);
            }

            expire = this.expireView;
            if (expire != null) {
                expire.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // The dialog's tap handler toggles select and then redraws this cell.
        if (item.getSelect()) {
            this.itemView.setBackgroundResource(R.drawable.live_avatar_item_background_select);
        } else {
            this.itemView.setBackgroundResource(R.drawable.live_avatar_item_background_normal);
        }

        ImageView used;
        // The used marker shows only for the in-use frame.
        if (item.getUse()) {
            used = this.usedView;
            if (used != null) {
                used.setVisibility(View.VISIBLE);
            }
        } else {
            used = this.usedView;
            if (used != null) {
                used.setVisibility(View.GONE);
            }
        }
    }
}
