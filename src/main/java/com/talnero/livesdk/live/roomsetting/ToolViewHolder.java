/*
 * Binds one tool row. The icon and text come from a ToolItem, while every row gets the same
 * live_setting_item_shape_33 background.
 */
package com.talnero.livesdk.live.roomsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ToolItem;
import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
   private final ImageView background;
   private final ImageView icon;
   private final TextView title;

   public ToolViewHolder(View itemView) {
      super(itemView);
      // Each lookup is checked by Kotlin's Intrinsics, which throw at once if the inflated layout
      // lacks that id.
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      this.icon = (ImageView) itemView.findViewById(R.id.setting_item_icon);
      Intrinsics.checkExpressionValueIsNotNull(this.icon, "itemView.findViewById(R.id.setting_item_icon)");
      this.title = (TextView) itemView.findViewById(R.id.setting_item_title);
      Intrinsics.checkExpressionValueIsNotNull(this.title, "itemView.findViewById(R.id.setting_item_title)");
      this.background = (ImageView) itemView.findViewById(R.id.setting_item_background);
      Intrinsics.checkExpressionValueIsNotNull(this.background, "itemView.findViewById(R.….setting_item_background)");
   }

   public final void bind(ToolItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      // getIcon is used directly as a drawable resource id; unlike MoreViewHolder, nothing is
      // loaded from elsewhere.
      this.icon.setImageResource(item.getIcon());
      this.title.setText(item.getText());
      this.background.setImageResource(R.drawable.live_setting_item_shape_33);
   }
}
