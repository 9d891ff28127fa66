/*
 * Renders one gift cell. Icon, label, title, price and lock state come from the item's LiveSku. A
 * selector on the root view, with updateSelection as its callback, switches between showing the
 * title and showing the send button over its highlight background. The two-argument bind adds
 * padding based on the cell's grid position, so the outer columns and the first row get extra
 * inset. Padding sizes are converted from dp once, in the constructor.
 */
package com.talnero.livesdk.live.present.gift.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftItem;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.ViewSelector;
import com.star.live.R;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.LiveSku;

public class GiftViewHolder extends BaseViewHolder {
    private final TextView nameView;
    private final TextView sendView;
    private final View clickBackground;
    private final ViewSelector<View> selector;
    private final ImageView iconView;
    private final TextView numView;
    private final ImageView labelView;
    private final View rootView;
    /**
     * Grid width, used to tell the first column, last column and first row apart.
     */
    private final int columns;
    private final int sidePadding;
    private final int topPadding;
    private final ImageView lockView;
    private final ImageView costIcon;


    public GiftViewHolder(@NonNull View itemView, int columns) {
        super(itemView);
        this.columns = columns;
        topPadding = DensityUtils.dpToPx(itemView.getContext(), 10.0f);
        sidePadding = DensityUtils.dpToPx(itemView.getContext(), 12.0f);
        this.rootView = itemView;
        this.nameView = itemView.findViewById(R.id.live_gift_name);
        this.sendView = itemView.findViewById(R.id.live_gift_send);
        this.clickBackground = itemView.findViewById(R.id.gift_background_click);
        this.iconView = itemView.findViewById(R.id.live_gift_icon);
        this.numView = itemView.findViewById(R.id.live_gift_num);
        this.labelView = itemView.findViewById(R.id.live_gift_label);
        this.lockView = itemView.findViewById(R.id.lock_view);
        this.costIcon=itemView.findViewById(R.id.icon_cost);
        this.selector = new ViewSelector<>(rootView,
                this::updateSelection);
    }

    private void updateSelection(boolean select) {
        if (select) {
            nameView.setVisibility(View.GONE);
            sendView.setVisibility(View.VISIBLE);
            clickBackground.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.GONE);
            clickBackground.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(ListItem item) {
        LiveSku sku = ((GiftItem) item).getSku();
        try {
            ImageLoadHelper.loadImage(iconView.getContext(), sku.getIconUrl(), iconView);
            ImageLoadHelper.loadImage(labelView.getContext(), sku.getLabel(), labelView);
        } catch (Exception e) {

        }
        nameView.setText(sku.getShowTitle());
        // Both branches run on every bind because holders are reused, and a cell must not keep the
        // previous item's selection.
        if (sku.isSelect()) {
            selector.select();
        } else {
            selector.setSelected(false);
        }
        // A locked gift shows the lock overlay and dims the icon and send button to half opacity.
        // The unlocked branch resets these to full, again because holders are reused.
        if (sku.isLocked()) {
            lockView.setVisibility(View.VISIBLE);
            iconView.setAlpha(0.5f);
            sendView.setAlpha(0.5f);
        } else {
            lockView.setVisibility(View.GONE);
            iconView.setAlpha(1.0f);
            sendView.setAlpha(1.0f);
        }
        //value type0 mean gold
        if (sku.getValueType() == 0) {
            costIcon.setImageResource(R.mipmap.live_icon_gold);
            numView.setText(String.valueOf(sku.getCoins()));
        } else {
            costIcon.setImageResource(R.drawable.live_icon_silver);
            numView.setText(String.valueOf(sku.getDiamonds()));
        }
    }

    public void bind(ListItem item, int position) {
        bind(item);
        // Every side starts at 0, so padding left from a previous position is cleared. Bottom
        // padding is always 0.
        int left = 0;
        int right = 0;
        int top = 0;

        // With 4 columns: position 0 gets left and top, 3 gets top and right, 4 gets left only,
        // and 5 gets none.
        if ((position % columns) == 0) {
            left = sidePadding;
        }
        if (position < columns) {
            top = topPadding;
        }
        if (((position + 1) % columns) == 0) {
            right = sidePadding;
        }
        rootView.setPadding(left, top, right, 0);
    }
}
