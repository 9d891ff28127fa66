/*
 * Shows a scrollable list of rank rows, one row per BaseRankRsp, each drawn by a WishViewHolder.
 * onCreateViewHolder inflates a row and attaches click handlers to the registered child ids.
 * onBindViewHolder passes the row's data to the holder. Handlers are attached only when a holder
 * is created, so setItemClickListener and addClickableIds must be called before the RecyclerView
 * creates its first rows.
 */
package com.talnero.livesdk.live.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.RecommendItemClickListener;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaseRankRsp;

import java.util.LinkedHashSet;
import java.util.List;

public final class WishSupportAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and indexed directly by adapter position. It may be null, in which case
     * the list shows no rows.
     */
    private List<BaseRankRsp> ranks;
    private RecommendItemClickListener itemClickListener;
    /**
     * A set, so an id added twice is wired only once. The linked variant keeps the order in which
     * ids were added.
     */
    private final LinkedHashSet<Integer> clickableIds = new LinkedHashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int pos) {
        // The cast always succeeds because every holder comes from createWishViewHolder.
        bindWishViewHolder((WishViewHolder) viewholder, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        return createWishViewHolder(viewgroup, viewType);
    }

    public final List<BaseRankRsp> getRanks() {
        return ranks;
    }

    public final void setRanks(List<BaseRankRsp> list) {
        ranks = list;
    }

    public final void setItemClickListener(RecommendItemClickListener listener) {
        itemClickListener = listener;
    }

    public final RecommendItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Affects only holders created after this call, since rows that already exist were wired when
     * they were created.
     */
    public final void addClickableIds(int... ids) {
        for (int i : ids) {
            clickableIds.add(i);
        }
    }

    public WishSupportAdapter() {
    }

        /**
         * attachToRoot is false because RecyclerView attaches the row itself. viewType is not
         * used, so there is one kind of row.
         */
        public WishViewHolder createWishViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_support_wish_item_view, parent, false);
            WishViewHolder holder = new WishViewHolder(itemView);
            setItemClickListeners(holder);

            return holder;
        }

    public void bindWishViewHolder(WishViewHolder holder, int position) {
        // position stays within range because getItemCount reports ranks.size(), as long as the
        // list is not changed between count and bind.
        holder.bindRank(ranks.get(position));
    }

    @Override
    public int getItemCount() {
        if (ranks == null) {
            return 0;
        }
        return ranks.size();
    }

    // Forwards clicks on the registered child views to the item click listener.
    private final void setItemClickListeners(RecyclerView.ViewHolder holder) {
        // If no listener is set when a holder is created, that holder gets no child handlers, even
        // if a listener is set later.
        if (this.itemClickListener != null) {
            for (Integer id : clickableIds) {
                View view = holder.itemView.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            // The position is read at click time rather than captured, so a
                            // recycled holder reports the row it currently shows.
                            int adapterPosition = holder.getAdapterPosition();
                            // NO_POSITION means the holder has no current
                            // adapter position, so clicks in that state are dropped.
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                // The listener is looked up again at click time, so a replacement
                                // listener reaches holders that are already wired.
                                RecommendItemClickListener listener = getItemClickListener();
                                if (listener != null) {
                                    listener.onItemClick(WishSupportAdapter.this, clicked, adapterPosition);
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
