/*
 * Pages a user's baggage. Each page of the outer RecyclerView is a card that holds a four-column
 * grid of items, and all cards share a single list of pages. The outer adapter gives each card its
 * page, its page index, the action listener and a reference to itself. The card's inner
 * BaggageAdapter reports taps back to the card. A tap on a selected item leads to use, expiry or
 * unavailability depending on the item type. A tap on an unselected item selects it through
 * BaggageManager and refreshes every page. Listener callbacks receive a flat index, pageIndex * 8
 * + position.
 */
package com.talnero.livesdk.live.present.bag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BaggageManager;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.RecommendItemClickListener;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.utils.GridSpacingItemDecoration;

import java.util.List;

public class BViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //页数 = pages.size
    List<List<BaggageItem>> pages;
    /**
     * Read when a card is bound, so a listener set with setItemListener reaches a card only after
     * that card is bound again.
     */
    private BagItemActionListener itemListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches onCreateViewHolder, which creates only CardViewHolder instances.
        bindCardViewHolder((CardViewHolder) holder, position);
    }

    public BViewPagerAdapter(List<List<BaggageItem>> pages) {
        this.pages = pages;
    }

    @NonNull
    public CardViewHolder createCardViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_gift_pager_item_layout, parent, false));
    }

    public void bindCardViewHolder(@NonNull CardViewHolder holder, int position) {
        // The adapter position serves as the page index, which the card uses to build flat item
        // indices.
        holder.bindPage(pages.get(position), itemListener, this, pages, position);
    }

    @Override
    public int getItemCount() {
        // A null page list shows zero pages instead of throwing.
        return pages != null ? pages.size() : 0;
    }


    public static class CardViewHolder extends RecyclerView.ViewHolder {

        private BagItemActionListener listener;
        private BViewPagerAdapter parentAdapter;
        private List<BaggageItem> items;
        private int pageIndex;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView giftRecycleView = itemView.findViewById(R.id.gift_recycler_list);
            // The four columns here match the span count given to BaggageAdapter, whose edge
            // padding is computed from that count.
            GridLayoutManager giftLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
            giftRecycleView.setLayoutManager(giftLayoutManager);
            GridSpacingItemDecoration pageGiftSpc = new GridSpacingItemDecoration(4, DensityUtils.dpToPx(itemView.getContext(), 10.0f), DensityUtils.dpToPx(itemView.getContext(), 2.0f), false);
            giftRecycleView.addItemDecoration(pageGiftSpc);
            // Each card keeps one inner adapter for its whole life; bindPage only swaps the item
            // list it shows.
            adapter = new BaggageAdapter(4);
            giftRecycleView.setAdapter(adapter);
        }

        private final BaggageAdapter adapter;

        public void bindPage(List<BaggageItem> items, BagItemActionListener listener, BViewPagerAdapter adapter, List<List<BaggageItem>> pages, int pageIndex) {
            this.listener = listener;
            this.parentAdapter = adapter;
            this.items = items;
            this.pageIndex = pageIndex;
            this.adapter.setItems(items);
            // setItems only replaces the list reference, so this notify is what redraws the grid.
            this.adapter.notifyDataSetChanged();
            // BaggageAdapter attaches click handling only when it creates a holder, and only if a
            // listener is already set; holders created before this call get no item clicks.
            this.adapter.setItemClickListener(itemClickListener);
        }

        private final RecommendItemClickListener itemClickListener = new RecommendItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // position indexes this card's own page, the list from the most recent bindPage.
                BaggageItem item = items.get(position);
                if (item.isSelect()) {
                    switch (item.getItemType()) {
                        case "liveGift":
                        case "doubleExp":
                        case "discountCard":
                        case "steed":
                        case "skinCard":
                        case "fragment":
                            // A non-null timestamp at or before now means the item has expired:
                            // with tsp 1000 and now 2000, onItemExpired fires. A null timestamp
                            // counts as not expired and leads to onItemUsed. The reported index
                            // for page 2, position 3 is 2 * 8 + 3 = 19.
                            if (item.getMinExpireTsp() != null && item.getMinExpireTsp() <= System.currentTimeMillis()) { //tsp <= now表示过期
                                if (listener != null)
                                    listener.onItemExpired(item, pageIndex * 8 + position);
                            } else {
                                if (listener != null)
                                    listener.onItemUsed(item, pageIndex * 8 + position);
                            }
                            break;
                        // Any other item type shows a "cannot use" toast and is reported as
                        // unavailable.
                        default:
                            ToastUtils.show(itemView.getContext().getString(R.string.live_item_cannot_use_tip), Toast.LENGTH_LONG);
                            if (listener != null)
                                listener.onItemUnavailable(item, pageIndex * 8 + position);
                            break;
                    }
                } else {
                    // The selection changes for every item except a steed whose using flag is
                    // true; a steed with a null flag is still selected. onItemToggled fires in
                    // both cases. The parent adapter's notify redraws every page, not only this
                    // grid.
                    if (!item.getItemType().equals("steed") || (item.getUsing() == null || !item.getUsing())) {
                        BaggageManager.getInstance().selectItem(item);
                        parentAdapter.notifyDataSetChanged();
                    }
                    if (listener != null)
                        listener.onItemToggled(item, pageIndex * 8 + position);
                }
            }
        };
    }

    public void setItemListener(BagItemActionListener l) {
        this.itemListener = l;
    }

    public interface BagItemActionListener {

        /**
         * 用户点击使用时
         */
        void onItemUsed(BaggageItem item, int index);

        /**
         * 用户切换选中状态时
         */
        void onItemToggled(BaggageItem item, int index);

        void onItemListChanged(List<BaggageItem> items, int pageIndex);

        void onItemExpired(BaggageItem item, int index);

        void onItemUnavailable(BaggageItem item, int index);
    }

}
