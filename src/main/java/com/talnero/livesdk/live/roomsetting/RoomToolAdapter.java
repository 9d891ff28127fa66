/*
 * Supplies ToolItem rows to a RecyclerView. Each row inflates the same
 * live_room_more_setting_item_layout as the more-settings list, but it is wrapped in a
 * ToolViewHolder. Rows come from the list given to setItems, and with no list the count is zero.
 */
package com.talnero.livesdk.live.roomsetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ToolItem;
import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;

import java.util.List;

public final class RoomToolAdapter extends RecyclerView.Adapter {
   private List<ToolItem> items;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((ToolViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   /**
    * Keeps the caller's list as is, with no notify call of its own.
    */
   public final void setItems(List<ToolItem> items) {
      this.items = items;
   }

   public ToolViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "p0");
      // The row is not attached here; RecyclerView attaches it, while parent supplies the layout
      // params.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_room_more_setting_item_layout, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new ToolViewHolder(view);
   }

   public void bindHolder(ToolViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "p0");
      List list = this.items;
      // Binding without a list throws a NullPointerException.
      if (list == null) {
         Intrinsics.throwNpe();
      }

      holder.bind((ToolItem)list.get(position));
   }

   @Override
   public int getItemCount() {
      byte none = 0;
      int count;
      // With no list the count is 0; otherwise it is the list size, for example 3 rows for 3
      // items.
      if (this.items == null) {
         count = none;
      } else {
         List list = this.items;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         count = list.size();
      }

      return count;
   }
}
