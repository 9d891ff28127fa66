/*
 * Pages the gift panel. Each page is a list of ListItems shown in its own four-column grid, backed
 * by a nested GiftAdapter made once per page holder. Binding a page swaps that inner adapter's
 * items, refreshes it and installs a click handler. The handler turns a cell click into
 * GiftActionListener calls: selected or deselected for gift cells, with a key built from page and
 * cell index, and an empty-slot call for any other cell.
 */
package com.talnero.livesdk.live.present.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftItem;
import com.lenovo.anyshare.ListItem;
import com.star.live.R;
import com.talnero.livesdk.live.present.impl.GiftSendFailCode;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.utils.GridSpacingItemDecoration;

import java.util.List;

public class PViewPagerAdapter extends RecyclerView.Adapter {
    /**
     * One inner list per page, indexed by the outer adapter position. A null value means zero
     * pages.
     */
    List<List<ListItem>> pages;
    /**
     * Handed to a page only when it binds, so pages bound before setListener keep the older value
     * until they rebind.
     */
    private GiftActionListener listener;

    public interface GiftActionListener {
        void onSkuSelected(LiveSku sku, int key);

        void onEmptySlotClick();

        void onSkuDeselected(LiveSku sku, int key);

        void onSendFailed(LiveSku sku, int position, GiftSendFailCode failCode);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final GiftAdapter adapter;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView giftList = itemView.findViewById(R.id.gift_recycler_list);
            // The same 4 goes to the spacing decoration and to GiftAdapter, whose cells use it to
            // find their first and last columns.
            giftList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            giftList.addItemDecoration(new GridSpacingItemDecoration(4,
                    DensityUtils.dpToPx(10.0f), DensityUtils.dpToPx(2.0f),
                    false)
            );
            adapter = new GiftAdapter(4);
            giftList.setAdapter(adapter);
        }

        public void bind(List<ListItem> items, GiftActionListener listener, int position) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // The handler captures this page's items, listener and page position. Rebinding the
            // holder to another page replaces the handler, so clicks always report the page now
            // shown.
            adapter.setItemClickListener((clickedAdapter, view, itemPosition) -> this.handleClick(items, listener, position, clickedAdapter, view, itemPosition));
        }

        private void handleClick(List<ListItem> items, GiftActionListener listener, int position, RecyclerView.Adapter clickedAdapter, View view, int itemPosition) {
            LiveSku sku = toSku(items.get(itemPosition));
            if (sku == null) {
                if (listener != null) {
                    listener.onEmptySlotClick();
                }
            } else {
                // isSelect is read as it stands at the moment of the click; this method does not
                // change it.
                if (sku.isSelect()) {
                    if (listener != null) {
                        // The key counts 4*2 = 8 slots per page. For example, page 2, cell 3 gives
                        // 2*8+3 = 19.
                        listener.onSkuSelected(sku, position * 4 * 2 + itemPosition);
                    }
                } else {
                    if (listener != null) {
                        listener.onSkuDeselected(sku, position * 4 * 2 + itemPosition);
                    }
                }
            }
        }

        private LiveSku toSku(ListItem item) {
            // Only type-0 items are treated as GiftItems. Any other type returns null, which
            // handleClick reports as an empty-slot click.
            if (item.getType() == 0) {
                return ((GiftItem) item).getSku();
            }
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    public PViewPagerAdapter(List<List<ListItem>> pages) {
        this.pages = pages;
    }

    @NonNull
    public CardViewHolder createCardHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.dialog_gift_pager_item_layout,
                        parent,
                        false)
        );
    }

    public void bindCard(@NonNull CardViewHolder holder, int position) {
        // Each bind passes the listener current at that moment, along with the page index used for
        // click keys.
        holder.bind(pages.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return pages != null ? pages.size() : 0;
    }

    public void setListener(GiftActionListener listener) {
        this.listener = listener;
    }
}
