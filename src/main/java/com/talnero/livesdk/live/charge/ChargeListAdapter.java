/*
 * Shows the purchasable coin packages in a RecyclerView. Each PaymentInfo becomes one row with the
 * coin count, the billing price and an optional bonus line, and the row colors depend on the
 * item's paid flag. Clicks report the holder's current adapter position to a
 * RecommendItemClickListener, which must be set before rows are created because the click handler
 * is attached only when a holder is created.
 */
package com.talnero.livesdk.live.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.RecommendItemClickListener;
import com.lenovo.anyshare.PaymentInfo;
import com.star.live.R;

import java.util.List;

public class ChargeListAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the caller's list object as given, so callers that change it must notify the adapter;
     * a null list shows zero rows.
     */
    private final List<PaymentInfo> items;

    private RecommendItemClickListener itemClickListener;

    public ChargeListAdapter(List<PaymentInfo> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSkuViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createSkuViewHolder, the only view type.
        bindSku((SKUViewHolder) holder, position);
    }

    @NonNull
    public SKUViewHolder createSkuViewHolder(@NonNull ViewGroup parent, int viewType) {
        SKUViewHolder holder = new SKUViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_sku_layout, parent, false));
        attachClickListener(holder);
        return holder;
    }

    public void bindSku(@NonNull SKUViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holders created before setOnItemClickListener never get a click handler, and setting the
     * listener later does not add one.
     */
    private void attachClickListener(RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener((v)  -> onItemClicked(holder, v));
        }
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, View v) {
        // The position is read at click time, so it follows inserts and removals; NO_POSITION, for
        // example while the row is being removed, ignores the click.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        itemClickListener.onItemClick(this, v, position);
    }

    public void setOnItemClickListener(RecommendItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class SKUViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView priceView;
        private final View skuItemView;
        private final TextView extraView;

        public SKUViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sku_name);
            priceView = itemView.findViewById(R.id.sku_price);
            skuItemView = itemView.findViewById(R.id.sku_item);
            extraView = itemView.findViewById(R.id.sku_extra);
        }

        /**
         * Both branches set every color and the background, so a recycled holder never keeps the
         * previous row's styling.
         */
        public void bind(PaymentInfo paymentInfo) {
            if (paymentInfo.isPaid()) {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.white));
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.white));
                skuItemView.setBackgroundResource(R.drawable.live_shape_recharge_blue_8);
                extraView.setTextColor(ContextCompat.getColor(extraView.getContext(), R.color.white));
            } else {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.color_333333));
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.color_757575));
                skuItemView.setBackgroundResource(R.drawable.live_shape_recharge_grid_8);
                extraView.setTextColor(ContextCompat.getColor(extraView.getContext(), R.color.color_fa3e3c));
            }
            nameView.setText(String.valueOf(paymentInfo.getProduct().num));
            priceView.setText(paymentInfo.getPayOrder().getPrice());
            // A bonus of 0 hides the extra line; any other value is formatted into the bonus
            // string and shown.
            if(paymentInfo.getProduct().bonusNum != 0){
                String extra = extraView.getContext().getString(R.string.live_recharge_each_bonus,String.valueOf(paymentInfo.getProduct().bonusNum));
                extraView.setText(extra);
                extraView.setVisibility(View.VISIBLE);
            }else{
                extraView.setVisibility(View.GONE);
            }
        }
    }
}
