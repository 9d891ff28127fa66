/*
 * Keeps its own copy of the setting rows and picks a holder class from each row's getType. Binding
 * wires two click paths to the single SettingItemListener. The holder's own click listener
 * forwards its event type as the second argument. Whole-row taps on SettingItemHolder rows, except
 * switch rows, forward the adapter position.
 */
package com.lenovo.anyshare.setting.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.SettingItem;
import com.lenovo.anyshare.SettingItemListener;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings list by their type: 0 a header, 1 a switch, 2 a row that opens
 * something, 3 sign-out. A switch row reports its switch; other rows report a tap with their
 * position.
 */
public class SettingAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder<SettingItem>> {
    private final List<SettingItem> items = new ArrayList<>();
    private SettingItemListener listener;

    /**
     * Copying means later changes to the caller's list do not reach the rows until the next call,
     * and null empties the list. With refresh false, the caller must notify the adapter itself.
     */
    public void updateData(List<SettingItem> data, boolean refresh) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(SettingItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder<SettingItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SettingCategoryHolder(parent);
            case 1:
                return new SettingSwitchButtonHolder(parent);
            case 3:
                return new SettingSignOutHolder(parent);
            // Type 2 and any other unlisted type get an arrow row.
            default:
                return new SettingArrowHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder<SettingItem> holder, int position) {
        holder.onBindViewHolder(items.get(position));
        // Here the second argument is the holder's event type, not a position, so the listener
        // receives different meanings on the two paths.
        holder.setItemClickListener(new BaseRecyclerViewHolder.OnHolderItemClickListener<SettingItem>() {
            @Override
            public void onItemClick(BaseRecyclerViewHolder<SettingItem> clicked, int eventType) {
                if (listener != null) {
                    listener.onItemClick(clicked, eventType);
                }
            }
        });
        // Headers, sign-out rows built by other holder classes, and switch rows get no row click;
        // switch rows report through their switch instead.
        if (!(holder instanceof SettingItemHolder) || holder instanceof SettingSwitchButtonHolder) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so rows inserted or
                // removed since binding do not send a stale index; NO_POSITION is skipped while
                // the row is being removed.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
