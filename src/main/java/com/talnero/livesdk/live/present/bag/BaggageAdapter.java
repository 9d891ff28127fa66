/*
 * A grid adapter for one page of baggage items. Each cell shows an icon, a count or in-use tag,
 * remaining time and a label image. A selected cell also shows a send or use button, while an
 * unselected cell shows the item's title. Click listeners are attached once per view holder, when
 * it is created, and they pass the holder's current adapter position to a
 * RecommendItemClickListener. Cell padding depends on the cell index and the column count, so the
 * outer columns get side padding and the first row gets top padding. The item list is kept by
 * reference, and callers must notify the adapter after setItems.
 */
package com.talnero.livesdk.live.present.bag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.RecommendItemClickListener;
import com.lenovo.anyshare.ViewSelector;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.remote.data.LiveSku;

import java.util.LinkedHashSet;
import java.util.List;

public class BaggageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaggageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches createBaggageViewHolder, the only kind of holder this adapter creates.
        bindViewHolder((BaggageViewHolder) holder, position);
    }

    private List<BaggageItem> items;
    /**
     * Used only for cell padding; if it differs from the grid's actual span count, edge padding
     * lands on the wrong cells.
     */
    private final int spanCount;

    public BaggageAdapter(int spanCount) {
        this.spanCount = spanCount;
    }



    @NonNull
    public BaggageViewHolder createBaggageViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaggageViewHolder baggageViewHolder = new BaggageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_baggage_list_item_layout, parent, false), spanCount);
        // Listeners are wired once, at creation, so a listener set later reaches only holders
        // created after that.
        attachClickListeners(baggageViewHolder, viewType);
        return baggageViewHolder;
    }

    public void bindViewHolder(@NonNull BaggageViewHolder holder, int position) {
        // The position is passed as the cell index that bindItemAt uses for padding.
        holder.bindItemAt(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list means an empty grid.
        return items != null ? items.size() : 0;
    }

    public void setItems(List<BaggageItem> items){
        // No notify here; BViewPagerAdapter calls notifyDataSetChanged right after.
        this.items = items;
    }


    /**
     * View ids that receive the child click listener; they are read only when a holder is created,
     * and a LinkedHashSet keeps each id once, in insertion order.
     */
    private final LinkedHashSet<Integer> childViewIds = new LinkedHashSet<>();

    private void attachClickListeners(RecyclerView.ViewHolder holder, int viewType){
        // A listener that is null at creation time leaves this holder's root view with no click
        // handling for as long as the holder lives.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(it -> dispatchItemClick(holder, it));
        }
        if (childClickListener != null) {
            for (int id : getChildViewIds()) {
                View childView = holder.itemView.findViewById(id);
                // Ids that are not present in this layout are skipped.
                if (childView != null) {
                    childView.setOnClickListener(it -> dispatchChildClick(holder, it));
                }
            }
        }
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, View view) {
        // The position is read at click time rather than at bind time, so a recycled or moved
        // holder reports where it is now. NO_POSITION, which occurs while an update is pending,
        // drops the click.
        int vh = holder.getAdapterPosition();
        if(vh == RecyclerView.NO_POSITION) return;
        itemClickListener.onItemClick(BaggageAdapter.this, view, vh);
    }

    private void dispatchChildClick(RecyclerView.ViewHolder holder, View view) {
        int vh = holder.getAdapterPosition();
        if(vh == RecyclerView.NO_POSITION) return;
        childClickListener.onItemClick(BaggageAdapter.this, view, vh);
    }

    public LinkedHashSet<Integer> getChildViewIds() {
        return childViewIds;
    }

    private RecommendItemClickListener itemClickListener;
    private RecommendItemClickListener childClickListener;

    public void setItemClickListener(RecommendItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class BaggageViewHolder extends RecyclerView.ViewHolder {

        private final View nameLayout;
        private final View rootView;
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView numView;
        private final TextView sendView;
        private final ImageView labelView;
        private final View imageLayout;

        private final int columns;
        private final int topPadding;
        private final int sidePadding;


        public BaggageViewHolder(@NonNull View itemView, int columns) {
            super(itemView);
            this.columns = columns;

            topPadding = DensityUtils.dpToPx(itemView.getContext(), 10.0f);
            sidePadding = DensityUtils.dpToPx(itemView.getContext(), 12.0f);

            rootView = itemView;
            iconView = itemView.findViewById(R.id.live_goods_icon);
            nameView = itemView.findViewById(R.id.live_goods_name);
            numView = itemView.findViewById(R.id.live_goods_num);
            sendView = itemView.findViewById(R.id.live_goods_send);
            timeView = itemView.findViewById(R.id.live_goods_time_limit);
            labelView = itemView.findViewById(R.id.live_goods_label);
            imageLayout = itemView.findViewById(R.id.goods_background_click);
            nameLayout = itemView.findViewById(R.id.name_linear);

            // When selected, the cell hides the name row and shows the send button and image area;
            // when unselected, it does the reverse.
            selectionHelper = new ViewSelector<>(itemView, state -> {
                if (state) {
                    nameLayout.setVisibility(View.GONE);
                    sendView.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.VISIBLE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                    sendView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                }
            });
        }


        private final ViewSelector<View> selectionHelper;

        /**
         * 绑定对象，更新视图
         */
        public void bindItem(BaggageItem item) {
            // sku may be null; it is used only to pick the displayed title.
            LiveSku sku = item.getItemDetail();

            /**
             * item icon
             */
            try {
                // Any exception from the image load is ignored, so the remaining fields still
                // bind.
                ImageLoadHelper.loadImage(iconView.getContext(), item.getIconUrl(), iconView);
            } catch (Exception e) {

            }
            /**
             * num icon
             */
            switch (item.getItemType()) {
                // Gifts show their count and the "send" text.
                case "liveGift":
                    numView.setVisibility(View.VISIBLE);
                    numView.setText(LiveFormatUtils.formatBadgeCount(item.getNum()));
                    sendView.setText(rootView.getContext().getString(R.string.live_gift_send));
                    break;
                // Skin cards and steeds show an in-use tag instead of a count. Boolean.TRUE.equals
                // treats a null flag as not in use, and INVISIBLE keeps the tag's space in the
                // layout.
                case "skinCard":
                case "steed":
                    sendView.setText(rootView.getContext().getString(R.string.live_dialog_use));
                    if (Boolean.TRUE.equals(item.getUsing())) {
                        numView.setVisibility(View.VISIBLE);
                        numView.setText(rootView.getContext().getString(R.string.live_baggage_steed_useing));
                    } else {
                        numView.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Fragments and any other type show their count with the "use" text.
                case "fragment":
                default:
                    numView.setVisibility(View.VISIBLE);
                    sendView.setText(rootView.getContext().getString(R.string.live_dialog_use));
                    numView.setText(LiveFormatUtils.formatBadgeCount(item.getNum()));
                    break;
            }


            /**
             * item time limit
             */
            timeView.setText(LiveFormatUtils.formatRemainingTime(iconView.getContext(), item.getMinExpireTsp()));


            /**
             * label icon
             */
            if(TextUtils.isEmpty(item.getLabel())){
                // An empty label clears the drawable, so a recycled cell does not keep the
                // previous item's label.
                labelView.setImageDrawable(null);
            }else {
                try {
                    ImageLoadHelper.loadImage(labelView.getContext(), item.getLabel(), labelView);
                } catch (Exception e) {

                }
            }

            /**
             * selection
             */
            if (item.isSelect()) {
                // Selected cells replace the title with a fixed string and switch to the button
                // layout.
                nameView.setText(nameView.getContext().getString(R.string.live_item_name_free));
                selectionHelper.select();
            } else {
                // An unselected cell shows the sku's display title when it is present and
                // non-empty; otherwise it shows the item's own title.
                if (sku != null && !TextUtils.isEmpty(sku.getShowTitle()))
                    nameView.setText(sku.getShowTitle());
                else
                    nameView.setText(item.getTitle());
                // This branch runs only for unselected items, so it always passes false and
                // restores the name layout.
                selectionHelper.setSelected(item.isSelect());
            }
        }


        /**
         * 计算边距 适配multi-line
         */
        public void bindItemAt(BaggageItem item, int viewType) {
            bindItem(item);
            // With four columns, cell 0 gets side and top padding on the left and top, cell 3 gets
            // top and right padding, and cell 4 gets only left padding, since 4 % 4 == 0 but 4 is
            // not below 4.
            int l = viewType % columns == 0 ? sidePadding : 0;
            int t = viewType < columns ? topPadding : 0;
            int r = (viewType + 1) % columns == 0 ? sidePadding : 0;
            // Bottom padding is always zero; spacing between rows comes from outside the cell.
            int b = 0;
            rootView.setPadding(l, t, r, b);
        }

    }
}
