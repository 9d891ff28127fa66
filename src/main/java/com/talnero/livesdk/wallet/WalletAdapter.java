/*
 * Shows one row per DailyIncome in a RecyclerView, with the date and the gift, other and total
 * income as text. setItems replaces the adapter's own list wholesale but does not notify, so
 * callers must notify the adapter afterwards. One click listener serves every row: bind stores the
 * row's DailyIncome as the tag of its "more" view, and the listener reads that tag back and hands
 * the item to the OnItemClickListener given to the constructor.
 */
package com.talnero.livesdk.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DailyIncome;
import com.star.live.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ItemViewHolder> {
    /**
     * Owned by the adapter; setItems copies elements into it rather than keeping the caller's
     * collection.
     */
    List<DailyIncome> items = new ArrayList<>();

    OnItemClickListener listener;
    View.OnClickListener itemClickListener;

    public WalletAdapter(OnItemClickListener listener) {
        this.listener = listener;
        // Built once and reused by every row, so binding allocates no listener per row; the item
        // comes from the clicked view's tag, not from a captured position.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, clicks do nothing.
                if (WalletAdapter.this.listener != null) {
                    WalletAdapter.this.listener.onItemClick((DailyIncome) v.getTag());
                }
            }
        };
    }

    /**
     * A null collection is ignored and the current rows stay; an empty one clears them. No change
     * notification is sent here.
     */
    public void setItems(Collection<DailyIncome> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_view, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletAdapter.ItemViewHolder holder, int position) {
        // position stays within 0..items.size()-1 because getItemCount reports the size of this
        // same list.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(DailyIncome dailyIncome);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        View moreView;
        TextView giftIncomeView;
        TextView otherIncomeView;
        TextView totalIncomeView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            moreView = itemView.findViewById(R.id.more);
            giftIncomeView = itemView.findViewById(R.id.gift_income);
            otherIncomeView = itemView.findViewById(R.id.other_income);
            totalIncomeView = itemView.findViewById(R.id.total_income);
        }

        public void bind(DailyIncome item) {
            dateView.setText(item.date);
            // The tag is rewritten on every bind, so a recycled holder hands out its current item
            // and not one it showed earlier.
            moreView.setTag(item);
            moreView.setOnClickListener(itemClickListener);
            giftIncomeView.setText(String.valueOf(item.giftIncome));
            otherIncomeView.setText(String.valueOf(item.otherIncome));
            totalIncomeView.setText(String.valueOf(item.totalIncome));
        }
    }
}
