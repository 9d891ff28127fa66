/*
 * Holds the icon and title views of one more-settings row and fills them from a MoreSettingItem.
 * It uses a local drawable when one is set and loads the icon image otherwise.
 */
package com.talnero.livesdk.live.roomsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.MoreSettingItem;
import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;

public final class MoreViewHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private final TextView title;

    public MoreViewHolder(View itemView) {
        super(itemView);
        // Kotlin's Intrinsics checks throw at once if itemView or a looked-up view is null, so a
        // layout that lacks either id fails here and not in bind.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.icon = (ImageView) itemView.findViewById(R.id.setting_item_background);
        Intrinsics.checkExpressionValueIsNotNull(this.icon, "itemView.findViewById(R.….setting_item_background)");
        this.title = (TextView) itemView.findViewById(R.id.setting_item_title);
        Intrinsics.checkExpressionValueIsNotNull(this.title, "itemView.findViewById(R.id.setting_item_title)");
    }

    public final void bind(MoreSettingItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // An icon id of 0 means there is no local drawable, so item.getIcon() is handed to
        // ImageLoadHelper with the row's context instead.
        if (item.getIconId() != 0) {
            this.icon.setImageResource(item.getIconId());
        } else {
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            ImageLoadHelper.loadImage(this.itemView.getContext(), item.getIcon(), this.icon);
        }

        this.title.setText(item.getTitle());
    }
}
