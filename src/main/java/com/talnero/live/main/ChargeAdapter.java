/*
 * RecyclerView adapter that shows payment options as SKU tiles and tracks one selected entry. The
 * selection is kept in two places: selectedPosition, and the paid flag on each PaymentInfo, which
 * bind reads to choose the selected or normal colours. selectItem and clearSelection keep both in
 * step and notify only the rows that change. Click handling is attached when a holder is created,
 * so the listener must be set before rows are created.
 */
package com.talnero.live.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.PaymentInfo;
import com.star.live.R;

import java.util.List;

public class ChargeAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is called. getItemCount and getItem treat null as empty. setItems does
     * not notify, so callers refresh the adapter themselves.
     */
    private List<PaymentInfo> items;

    // 当前选择角标
    private int selectedPosition = -1;

    //点击监听
    private OnItemClickListener itemClickListener;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is cast to SKUViewHolder. onCreateViewHolder ignores viewType and always
        // creates one.
        bindSkuViewHolder((SKUViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSkuViewHolder(parent,viewType);
    }

    public void setItems(List<PaymentInfo> items) {
        this.items = items;
    }

    @NonNull
    public SKUViewHolder createSkuViewHolder(@NonNull ViewGroup parent, int viewType) {
        SKUViewHolder holder = new SKUViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.charge_view_layout,parent,false));
        // The click listener is attached once per holder here. Holders created before
        // setOnItemClickListener is called get no click handling.
        setClickListener(holder);
        return holder;
    }

    public void bindSkuViewHolder(@NonNull SKUViewHolder holder, int position) {
        // Reads items directly, so binding expects a non-null list that covers position.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public PaymentInfo getItem(int position) {
        // The bounds and null checks return null for -1 (no selection) and for stale positions
        // instead of throwing.
        if (position >= 0 && items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }
    /**
     * 选择某个元素
     */
    public void selectItem(int position) {
        // The new position is checked before anything changes. An invalid position returns early
        // and the old selection stays. Example: with row 2 selected, selectItem(5) on a 4-item
        // list returns with row 2 still marked paid.
        PaymentInfo lastInfo = getItem(selectedPosition);
        PaymentInfo selectInfo = getItem(position);
        if (selectInfo == null) {
            return;
        }
        // The old flag is cleared and its row redrawn before the new one is marked. Reselecting
        // the same position clears the flag and then sets it again, so that row ends up selected.
        if (lastInfo != null) {
            lastInfo.setPaid(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        selectInfo.setPaid(true);
        notifyItemChanged(selectedPosition);
    }

    /**
     * 清除已经选中的元素
     */
    public void clearSelection() {
        PaymentInfo paymentInfo = getItem(selectedPosition);
        if (paymentInfo != null) {
            paymentInfo.setPaid(false);
            notifyItemChanged(selectedPosition);
            // The position is reset only when a valid item was selected. If selectedPosition
            // points past a list that has shrunk, it keeps its old value.
            selectedPosition = -1;
        }
    }
    private void setClickListener(final RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                ChargeAdapter.this.dispatchItemClick(holder, v);
            });
        }
    }
    private void dispatchItemClick(RecyclerView.ViewHolder holder, View v) {
        // getAdapterPosition gives the position at click time, not at bind time. Clicks that
        // report NO_POSITION during layout changes are dropped.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(this, v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    /**
     * Holds the four views of one SKU tile, looked up once from charge_view_layout.
     */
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

        public void bind(PaymentInfo info) {
            // The paid flag is the one selectItem and clearSelection toggle, so it decides between
            // the white-on-blue and the normal look.
            if (info.isPaid()) {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.white)); //设置为选中颜色
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.white)); //设置为选中颜色
                skuItemView.setBackgroundResource(R.drawable.live_shape_recharge_blue_8); // 设置背景
                extraView.setTextColor(ContextCompat.getColor(extraView.getContext(), R.color.white)); //设置为选中颜色
            } else {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.color_333333)); //设置为正常颜色
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.color_757575)); //设置为正常颜色
                skuItemView.setBackgroundResource(R.drawable.live_shape_recharge_grid_8); // 设置背景
                extraView.setTextColor(ContextCompat.getColor(extraView.getContext(), R.color.color_fa3e3c)); //设置为正常颜色
            }
            // The product count is shown as plain text, and the price string from the pay order is
            // shown as it is.
            nameView.setText(String.valueOf(info.getProduct().num));
            priceView.setText(info.getPayOrder().getPrice());

            // The extra line appears only for a non-zero bonus, formatted into
            // live_recharge_each_bonus. For example, bonusNum 50 fills the string with 50, while 0
            // sets the view to GONE so it takes no space.
            if(info.getProduct().bonusNum != 0){
                String message = extraView.getContext().getString(R.string.live_recharge_each_bonus,String.valueOf(info.getProduct().bonusNum));
                extraView.setText(message);
                extraView.setVisibility(View.VISIBLE);
            }else {
                extraView.setVisibility(View.GONE );
            }
        }
    }
    /**
     * Called with the adapter, the clicked view and the adapter position at the time of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, View view, int position);
    }
}
