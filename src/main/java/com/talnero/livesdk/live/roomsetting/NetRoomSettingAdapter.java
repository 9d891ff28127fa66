/*
 * Feeds a RecyclerView with MoreSettingItem rows. onCreateViewHolder inflates
 * live_room_more_setting_item_layout into a MoreViewHolder, and onBindViewHolder hands that holder
 * the item at its position. The list comes from setItems, and until it is set the adapter reports
 * zero rows.
 */
package com.talnero.livesdk.live.roomsetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.MoreSettingItem;
import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;

import java.util.List;

public final class NetRoomSettingAdapter extends RecyclerView.Adapter {
   private List<MoreSettingItem> items;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((MoreViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   /**
    * Only stores the reference; the adapter itself sends no change notification.
    */
   public final void setItems(List<MoreSettingItem> items) {
      this.items = items;
   }

   public MoreViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "p0");
      // attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
      // the layout params of the row resolve against it.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_room_more_setting_item_layout, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new MoreViewHolder(view);
   }

   public void bindHolder(MoreViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "p0");
      List list = this.items;
      // Binding while no list is set throws a NullPointerException.
      if (list == null) {
         Intrinsics.throwNpe();
      }

      holder.bind((MoreSettingItem)list.get(position));
   }

   @Override
   public int getItemCount() {
      byte none = 0;
      int count;
      // A null list counts as zero rows; for example, before setItems is called the list shows
      // nothing.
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
