/*
 * A RecyclerView adapter for wish gift rows that displays at most the first three items of the
 * list it is given. Click handling is wired once per holder in onCreateViewHolder. For each
 * registered id found in the row, a listener forwards the clicked view and the holder's current
 * adapter position to the RecommendItemClickListener. Because of this, setClickListener and
 * addClickableIds affect only holders created after they are called. Callers set the items and
 * call notifyDataSetChanged themselves.
 */
package com.talnero.livesdk.live.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.RecommendItemClickListener;
import com.star.live.R;
import com.talnero.livesdk.remote.data.WishItem;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class WishSkuAdapter extends RecyclerView.Adapter<WishSkuViewHolder> {
    /**
     * The list is held by reference. Null means no rows.
     */
    private List<WishItem> items;

    private RecommendItemClickListener clickListener;
    /**
     * This flag is handed to every holder on bind.
     */
    private boolean hideSendButton;


    public final List<WishItem> getItems() {
        return this.items;
    }

    public final void setItems(List<WishItem> items) {
        this.items = items;
    }

    public final void setClickListener(RecommendItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final RecommendItemClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setHideSendButton(boolean hideSendButton) {
        this.hideSendButton = hideSendButton;
    }


    /**
     * LinkedHashSet ignores duplicate ids and keeps them in the order they were added.
     */
    private final LinkedHashSet<Integer> clickableIds = new LinkedHashSet();

    public final void addClickableIds(int... ids) {
        int[] idArray = ids;
        int count = ids.length;

        for(int index = 0; index < count; ++index) {
            int id = idArray[index];
            this.clickableIds.add(id);
        }

    }

    @Override
    public WishSkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_wish_item_layout, parent, false);
        WishSkuViewHolder holder
                = new WishSkuViewHolder(view);
        this.bindClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(WishSkuViewHolder holder, int position) {
        List list = this.items;

        // Only positions below getItemCount are bound, so items is non-null here and the position
        // is under three.
        Object item = list.get(position);
        boolean hide = this.hideSendButton;
        holder.bind((WishItem)item, hide);
    }

    // shows at most three wishes
    @Override
    public int getItemCount() {
        List list = this.items;
        if(list == null) {
            return 0;
        } else {
            // For example, 5 items give 3 rows, 2 items give 2 rows, and an empty list gives 0
            // rows.
            return list.size() >= 3?3: this.items.size();
        }
    }

    private final void bindClickListeners(final RecyclerView.ViewHolder holder) {
        // If no listener is set yet, the holder gets no click handlers, and it stays without them
        // even after a listener is set later.
        if(this.clickListener != null) {
            Iterator iterator = this.clickableIds.iterator();

            while(iterator.hasNext()) {
                Integer id = (Integer)iterator.next();
                View idView = holder.itemView.findViewById(id);
                if(idView != null) {
                    idView.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View clicked) {
                            // The position is read at click time, so a row that has moved reports
                            // its current index. -1 (NO_POSITION) means the holder is no longer
                            // bound, and the click is ignored.
                            int position = holder.getAdapterPosition();
                            if(position == -1) {
                                return;
                            } else {
                                // The listener is looked up again on each click, so a replacement
                                // listener also serves holders that were wired earlier.
                                RecommendItemClickListener listener = WishSkuAdapter.this.getClickListener();
                                if(listener != null) {
                                    listener.onItemClick((RecyclerView.Adapter)WishSkuAdapter.this, clicked, position);
                                }

                            }
                        }
                    });
                }
            }

        }
    }

}
