/*
 * Supplies the pages for the send dialog's ViewPager2, one page per ListItem. Each item's getType
 * becomes its view type: type 0 gets a GoldViewHolder and any other type gets a GiftViewHolder.
 * Both holders inflate the same layout, and binding passes the item to the holder's bind method.
 */
package com.talnero.livesdk.live.redpacket.send;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ListItem;
import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.live.redpacket.send.gift.GiftViewHolder;
import com.talnero.livesdk.live.redpacket.send.gold.GoldViewHolder;

import java.util.List;

public final class RedPacketAdapter extends RecyclerView.Adapter {
    private final List<ListItem> items;

    public RedPacketAdapter(List<? extends ListItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The list is kept rather than copied, so the list passed in fixes both the page count and
        // the page order.
        this.items = (List<ListItem>) list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createItemViewHolder is declared to return BaseViewHolder.
        bindItemViewHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_item_red_packet_list_layout, viewGroup, false);
        // Only view type 0 builds a GoldViewHolder; for example, type 1 or 7 both build a
        // GiftViewHolder.
        if (viewType != 0) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new GiftViewHolder(view);
        }
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new GoldViewHolder(view);
    }

    public void bindItemViewHolder(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        baseViewHolder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the item reports, so an item's getType decides which holder
        // kind renders it.
        return this.items.get(position).getType();
    }
}
