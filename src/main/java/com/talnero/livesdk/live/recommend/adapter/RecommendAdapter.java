/*
 * RecyclerView adapter for a mixed recommendation list. Each item's view type is the layout
 * resource id returned by its accept call on the visitor. onCreateViewHolder inflates that layout,
 * asks the same visitor to build the holder, and wires clicks. Whole-row clicks go to live rows,
 * and clicks on registered child ids go to subscription rows. Both report the holder's adapter
 * position at click time.
 */
package com.talnero.livesdk.live.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.RecommendItem;
import com.lenovo.anyshare.RecommendItemClickListener;
import com.lenovo.anyshare.RecommendItemVisitor;
import com.talnero.livesdk.live.recommend.viewholder.LiveViewHolder;
import com.talnero.livesdk.live.recommend.viewholder.SubViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<AbstractViewHolder<RecommendItem>> {

    /**
     * The list is kept by reference, not copied. Changes made by its owner must be followed by
     * notify calls on this adapter.
     */
    private final List<RecommendItem> items;
    private final RecommendItemVisitor viewHolderFactory;
    /**
     * Child view ids in subscription rows that trigger subClickListener. The set keeps insertion
     * order and ignores duplicates.
     */
    private final LinkedHashSet<Integer> subViewIds = new LinkedHashSet<>();

    private RecommendItemClickListener itemClickListener;
    private RecommendItemClickListener subClickListener;

    public RecommendAdapter(List<RecommendItem> items, RecommendItemVisitor viewHolderFactory) {
        this.items = items;
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * Ids must be added before subscription holders are created, because listeners are attached
     * only in onCreateViewHolder. Holders that already exist keep their earlier wiring.
     */
    public void addSubViewIds(int... ids) {
        for (int id : ids) {
            subViewIds.add(id);
        }
    }

    /**
     * Returns the adapter's own set rather than a copy, so changes made through it affect later
     * holder creation.
     */
    public LinkedHashSet<Integer> getSubViewIds() {
        return subViewIds;
    }

    @NonNull
    @Override
    public AbstractViewHolder<RecommendItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is used directly as a layout resource id, so getItemViewType must return layout
        // ids such as LiveViewHolder.layoutId.
        View itemView = inflater.inflate(viewType, parent, false);
        AbstractViewHolder<RecommendItem> viewHolder = viewHolderFactory.createViewHolder(itemView, viewType);
        bindClickListeners(viewHolder, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder<RecommendItem> holder, int position) {
        RecommendItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecommendItem item = items.get(position);
        return item.accept(viewHolderFactory);
    }

    /**
     * The listener fields are read when the holder is created. A listener set after holders exist
     * is not attached to those holders. A listener cleared later still fires on them, because the
     * inner classes read the field at click time.
     */
    private void bindClickListeners(RecyclerView.ViewHolder viewHolder, int viewType) {
        if (itemClickListener != null && viewType == LiveViewHolder.layoutId) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after inserts or removals. A value of -1 means the holder is no
                    // longer bound, and the click is dropped.
                    int pos = viewHolder.getAdapterPosition();
                    if (pos != -1) {
                        itemClickListener.onItemClick(RecommendAdapter.this, view, pos);
                    }
                }
            });
        }
        if (subClickListener != null && viewType == SubViewHolder.layoutId) {
            for (int id : getSubViewIds()) {
                // Ids that are not in this row's layout return null and are skipped.
                View view = viewHolder.itemView.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View itemView) {
                            int pos = viewHolder.getAdapterPosition();
                            if (pos != -1) {
                                // The tapped child view is passed rather than the row, so the
                                // listener can tell which registered id was clicked.
                                subClickListener.onItemClick(RecommendAdapter.this, itemView, pos);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Must be set before the affected rows' holders are created, or those rows get no row-click
     * handler.
     */
    public void setItemClickListener(RecommendItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSubClickListener(RecommendItemClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }
}
