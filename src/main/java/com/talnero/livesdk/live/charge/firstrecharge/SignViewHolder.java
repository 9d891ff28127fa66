/*
 * Renders one Reward as a sign-in grid cell: a day label from its order, a cell style chosen by
 * its take flag, a count text and an icon chosen by its type. The child views are looked up once
 * in the constructor and reused, and because RecyclerView recycles holders, bindReward sets the
 * styled properties again on every bind.
 */
package com.talnero.livesdk.live.charge.firstrecharge;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.livesdk.remote.data.Reward;

public final class SignViewHolder extends RecyclerView.ViewHolder {
    
    /**
     * Looked up once per holder; every id must exist in the sign item layout, or bindReward will
     * fail on the missing view.
     */
    private final View backgroundView;
    private final ImageView blingView;
    private final TextView countView;
    private final TextView daysView;
    private final View coverView;
    private final ImageView doneView;
    private final ImageView centerImage;
    
    public SignViewHolder(View itemView) {
        super(itemView);
        backgroundView = itemView.findViewById(R.id.bg_view);
        blingView = itemView.findViewById(R.id.bling_bling);
        countView = itemView.findViewById(R.id.count_view);
        daysView = itemView.findViewById(R.id.days_view);
        coverView = itemView.findViewById(R.id.cover_view);
        doneView = itemView.findViewById(R.id.done_view);
        centerImage = itemView.findViewById(R.id.center_Image);
    }
    
    @SuppressLint("SetTextI18n")
    public final void bindReward(Reward data) {
        // Reset on every bind because flag 3 fades the cell to half alpha, and a recycled holder
        // would otherwise keep that fade.
        itemView.setAlpha(1f);
        // The reward's order is passed as the format argument of the days string.
        daysView.setText(itemView.getContext().getString(R.string.live_first_recharge_sign_days, data.getOrder()));
        // Flags 0 and 3 share the normal look, with 3 also fading the item; flags 1 and 2 share
        // the done background and count style, with 1 showing the bling view and 2 showing the
        // cover and done mark; other flags change none of these views.
        switch (data.getTakeFlag()) {
            case 0:
                backgroundView.setBackgroundResource(R.drawable.live_shape_sign_bg_normal);
                blingView.setVisibility(View.GONE);
                countView.setBackgroundResource(R.drawable.live_sign_count_bg);
                countView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_white));
                coverView.setVisibility(View.GONE);
                doneView.setVisibility(View.GONE);
                break;
            case 1:
                backgroundView.setBackgroundResource(R.drawable.live_shape_sign_bg_done);
                blingView.setVisibility(View.VISIBLE);
                countView.setBackgroundResource(R.drawable.live_sign_count_done_bg);
                countView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_FE4156));
                coverView.setVisibility(View.GONE);
                doneView.setVisibility(View.GONE);
                break;
            case 2:
                backgroundView.setBackgroundResource(R.drawable.live_shape_sign_bg_done);
                blingView.setVisibility(View.GONE);
                countView.setBackgroundResource(R.drawable.live_sign_count_done_bg);
                countView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_FE4156));
                coverView.setVisibility(View.VISIBLE);
                doneView.setVisibility(View.VISIBLE);
                break;
            case 3:
                backgroundView.setBackgroundResource(R.drawable.live_shape_sign_bg_normal);
                blingView.setVisibility(View.GONE);
                countView.setBackgroundResource(R.drawable.live_sign_count_bg);
                countView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_white));
                coverView.setVisibility(View.GONE);
                doneView.setVisibility(View.GONE);
                itemView.setAlpha(0.5f);
                break;
        }
        int value;
        // Value takes precedence over count, and 1 is the fallback; for example value null and
        // count 5 gives "x5".
        if (data.getValue() != null) value = data.getValue();
        else if (data.getCount() != null) value = data.getCount();
        else value = 1;
        // Stays empty when type is null or outside 1 to 7; types 3, 4, 6 and 7 read from the item
        // detail and yield null when it is missing.
        String icon = "";
        Integer type = data.getType();
        if (type != null && type == 1) icon = data.getIcon();
        else if (type != null && type == 2) icon = data.getIcon();
        else if (type != null && type == 3) icon = data.getItemDetail() != null ? data.getItemDetail().getShowUrl() : null;
        else if (type != null && type == 4) icon = data.getItemDetail() != null ? data.getItemDetail().getFrameUrl() : null;
        else if (type != null && type == 5) icon = data.getIcon();
        else if (type != null && type == 6) icon = data.getItemDetail() != null ? data.getItemDetail().getIcon() : null;
        else if (type != null && type == 7) {
            // TTL is given in hours; show it as days
            if (data.getTtl() != null) value = data.getTtl() / 24;
            icon = data.getItemDetail() != null ? data.getItemDetail().getIcon() : null;
        }
        // For type 7 the hour count is divided with integer division, so ttl 72 shows "x3", ttl 30
        // shows "x1" and ttl 20 shows "x0".
        countView.setText("x" + value);
        // The icon is passed on as it is, which may be an empty string or null.
        ImageLoadHelper.loadImage(itemView.getContext(), icon, centerImage);
    }
    
}
