/*
 * Fills one wish row with a gift icon, a "finished/wished" count and a progress bar. The
 * constructor looks up the three child views once, so bind only sets values.
 */
package com.talnero.livesdk.live.wishlist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.WishItem;

public final class WishEnterViewHolder extends RecyclerView.ViewHolder {

    private final ImageView giftIcon;
    private final TextView finStatus;
    private final ProgressBar progressBar;

    /**
     * Each lookup must find its view, or the Kotlin not-null check throws while the holder is
     * being created.
     */
    public WishEnterViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View iconView = itemView.findViewById(R.id.enter_gift_icon);
        Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.findViewById(R.id.enter_gift_icon)");
        this.giftIcon = (ImageView) iconView;
        View statusView = itemView.findViewById(R.id.enter_gift_fin_status);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.findViewById(R.id.enter_gift_fin_status)");
        this.finStatus = (TextView) statusView;
        View progressView = itemView.findViewById(R.id.live_wish_progress);
        Intrinsics.checkExpressionValueIsNotNull(progressView, "itemView.findViewById(R.id.live_wish_progress)");
        this.progressBar = (ProgressBar) progressView;
    }

    public final void bind(final WishItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // For 3 finished of 10 wished, the text reads "3/10" and the bar gets max 10 and progress
        // 3.
        String fixedTxt = String.valueOf(item.getFinishedCount()) + "/" + item.getWishCount();
        this.finStatus.setText(fixedTxt);
        // Max is set before progress because ProgressBar clamps progress to the current max, so
        // the reverse order could cut the new value short.
        this.progressBar.setMax(item.getWishCount());
        this.progressBar.setProgress(item.getFinishedCount());
        // The text and the bar are already set, so a failed image load is only printed and the row
        // still shows its counts.
        try {
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            Context context = this.itemView.getContext();
            LiveSku liveSku = item.getLiveSku();
            // With no LiveSku, a null URL is passed to the loader.
            ImageLoadHelper.loadImage(context, liveSku == null ? null : liveSku.getShowUrl(), this.giftIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
