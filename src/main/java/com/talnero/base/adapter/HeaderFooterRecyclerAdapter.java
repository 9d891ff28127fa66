/*
 * Positions run header, then data rows, then footer. The header and footer use two negative view
 * types, and data rows use the subclass's getBasicItemType. The footer is switched on by the first
 * setFooterData call and nothing here switches it off. updateDataAndNotify redraws the list
 * itself. insertItem and removeItems leave notifying to the caller, so the list and its rows must
 * be notified before the next layout. Otherwise, getItemCount and the shown rows disagree.
 */
package com.talnero.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.lenovo.anyshare.ImageOptions;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header row (shown while header data is set), the data rows, and
 * an optional footer row (when a subclass makes a footer holder). Adapter positions run header
 * first; getDataPosition maps them to data indexes. T is the data row type, F the footer's.
 */
public abstract class HeaderFooterRecyclerAdapter<T, F> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Negative values keep these apart from the subclass's row types; getBasicItemType must never
     * return them, or a data row would be created and bound as a header or footer.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;

    private final RequestManager requestManager;
    private final ImageOptions imageOptions;
    private final List<T> data = new ArrayList<>();
    private Object headerData;
    private F footerData;
    private boolean hasFooter;
    private BaseRecyclerViewHolder.OnHolderItemClickListener<T> itemClickListener;

    public HeaderFooterRecyclerAdapter(RequestManager requestManager, ImageOptions imageOptions) {
        this.requestManager = requestManager;
        this.imageOptions = imageOptions;
    }

    public abstract BaseRecyclerViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract BaseRecyclerViewHolder<F> onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract BaseRecyclerViewHolder<Object> onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract int getBasicItemType(int position);

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public ImageOptions getImageOptions() {
        return imageOptions;
    }

    public List<T> getData() {
        return data;
    }

    public void setItemClickListener(BaseRecyclerViewHolder.OnHolderItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Shows the header row bound to headerData; null hides it.
     */
    public void setHeaderData(Object headerData) {
        this.headerData = headerData;
        notifyDataSetChanged();
    }

    public void setFooterData(F footerData) {
        this.footerData = footerData;
        // The footer stays on even when footerData is null; the footer row is then bound to null.
        this.hasFooter = true;
        notifyDataSetChanged();
    }

    /**
     * Example: header set, three rows and a footer give five positions: 0 is the header, 1 to 3
     * map to data 0 to 2 and 4 is the footer.
     */
    public int getHeaderCount() {
        return headerData == null ? 0 : 1;
    }

    public int getFooterCount() {
        return hasFooter ? 1 : 0;
    }

    public int getDataPosition(int adapterPosition) {
        return adapterPosition - getHeaderCount();
    }

    /**
     * Replaces the rows (or appends them when replace is false) and redraws the list.
     */
    public void updateDataAndNotify(List<T> items, boolean replace) {
        if (replace) {
            data.clear();
        }
        // items must not be null, since addAll throws on a null list.
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Changes the rows only; the caller tells the list.
     */
    public void insertItem(int dataPosition, T item) {
        // The index is clamped into range: -3 inserts at 0, and 99 with five rows appends at 5.
        data.add(Math.max(0, Math.min(dataPosition, data.size())), item);
    }

    public void removeItems(int dataPosition, int count) {
        // Removes at the same index each time, because later rows shift down into it; it stops
        // when rows run out, so removeItems(3, 5) on five rows removes two, and a negative or
        // too-large position removes none.
        for (int i = 0; i < count && dataPosition >= 0 && dataPosition < data.size(); i++) {
            data.remove(dataPosition);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Anything past the header and the data must be the footer, since getItemCount adds at
        // most one footer row.
        if (position >= getHeaderCount() + data.size()) {
            return TYPE_FOOTER;
        }
        return getBasicItemType(getDataPosition(position));
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // The type is worked out again from the position rather than read from the holder, so it
        // follows the current header state and data.
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            holder.onBindViewHolder(headerData);
        } else if (type == TYPE_FOOTER) {
            holder.onBindViewHolder(footerData);
        } else {
            // The untyped holder is handed to the typed method; it must have come from
            // onCreateBasicItemViewHolder for this row's type.
            onBindBasicItemViewHolder(holder, getDataPosition(position));
        }
    }

    /**
     * Binds the row's data and hands its clicks to the item click listener.
     */
    public void onBindBasicItemViewHolder(final BaseRecyclerViewHolder<T> holder, int position) {
        holder.onBindViewHolder(data.get(position));
        // The holder keeps the listener so its own inner views can report their own event types.
        holder.setItemClickListener(itemClickListener);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still hears
                // whole-row clicks, which always report eventType 0.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder, 0);
                }
            }
        });
    }
}
