/*
 * Renders exchange options as rows in a RecyclerView, one row per ExchangeModel in the list handed
 * to setItems. The Adapter callbacks only forward to createItemViewHolder and bindItem, which
 * inflate the row layout and let the holder fill it. The holder picks its icons and text from
 * exchangeType: type 1 puts the diamonds count with the silver label in the title and the coins on
 * the button, and any other type swaps the two.
 */
package com.talnero.live.main.billwallet.exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.livesdk.remote.data.SilverChangeSetModel.ExchangeModel;

import java.util.List;

public class ExchangeItemAdapter extends RecyclerView.Adapter {

    private List<ExchangeModel> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ExchangeItemViewHolder.
        bindItem((ExchangeItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ExchangeItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_exchange_item_layout, parent, false);
        return new ExchangeItemViewHolder(itemView);
    }

    public void bindItem(@NonNull ExchangeItemViewHolder holder, int position) {
        // Indexes the current list directly, so items must have been set before any bind happens.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list yet the RecyclerView shows zero rows instead of failing on a null size.
        return items != null ? items.size() : 0;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setItems(List<ExchangeModel> items) {
        this.items = items;
    }

    public List<ExchangeModel> getItems() {
        return items;
    }

    public static class ExchangeItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView buttonImageView;
        private final TextView buttonTextView;

        public ExchangeItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.exchange_title);
            buttonImageView = itemView.findViewById(R.id.exchenge_btn_image);
            buttonTextView = itemView.findViewById(R.id.exchange_btn_text);
        }

        public void bind(ExchangeModel model) {
            // Example: diamonds 100, coins 10, type 1 shows a title of 100 plus the lowercased
            // silver label, and 10 beside the gold icon on the button.
            if (model.exchangeType == 1) {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_icon_silver, 0, 0, 0);
                String title = model.diamonds + " " + itemView.getContext().getString(R.string.live_tab_wallet_silver).toLowerCase();
                titleView.setText(title);

                buttonImageView.setImageResource(R.mipmap.live_icon_gold_24);
                buttonTextView.setText(String.valueOf(model.coins));
            } else {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_link_icon_gold, 0, 0, 0);
                String title = model.coins + " " + itemView.getContext().getString(R.string.live_tab_wallet_gold).toLowerCase();
                titleView.setText(title);

                buttonImageView.setImageResource(R.drawable.live_icon_silver_24);
                // Only this branch formats the diamonds count through formatCount; the coins in
                // the other branch are shown as a plain number.
                buttonTextView.setText(LiveFormatUtils.formatCount(model.diamonds));
            }

        }
    }
}
