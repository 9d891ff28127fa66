/*
 * A row holder for one wished gift. It shows the gift icon, its title, a progress bar of the
 * finished count against the wish count, a "finished/wanted" text with the finished part colored,
 * and a completion marker. The views are looked up once in the constructor, and bind fills them
 * from a WishItem.
 */
package com.talnero.livesdk.live.wishlist;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.WishItem;

public final class WishSkuViewHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final TextView sendButton;
    private final View completeView;

    public final void bind(WishItem item, boolean hideSendButton) {
        // bind only ever hides the send button and never shows it again, so a recycled holder
        // keeps it hidden.
        if(hideSendButton) {
            this.sendButton.setVisibility(View.GONE);
        }

        // A failure while loading the image is printed, and the rest of the row is still bound.
        try {
            LiveSku sku = item.getLiveSku();
            String showUrl = null;
            if(sku != null) {
                showUrl = sku.getShowUrl();
            }

            ImageLoadHelper.loadImage(this.itemView.getContext(), showUrl, this.iconView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        this.titleView.setText(I18nTextResolver.getSkuTitle(item.getLiveSku()));
        // The max is set before the progress, so the progress is not clamped to a smaller max left
        // over from an earlier bind.
        this.progressBar.setMax(item.getWishCount());
        this.progressBar.setProgress(item.getFinishedCount());
        String finishedPercent = String.valueOf(item.getFinishedCount());
        // For example, finished 2 and wish 5 give "2/5", and the span colors only the leading "2".
        SpannableString progress = new SpannableString(finishedPercent + "/" + String.valueOf(item.getWishCount()));
        int colorCode = ContextCompat.getColor(this.itemView.getContext(), R.color.color_fa3e3c);
        // highlights the finished count
        progress.setSpan(new ForegroundColorSpan(colorCode), 0, finishedPercent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.progressText.setText(progress);
        // Reaching or passing the wish count shows the completion marker. Otherwise it is hidden,
        // which also resets recycled rows.
        if(item.getFinishedCount() >= item.getWishCount()) {
            this.completeView.setVisibility(View.VISIBLE);
        } else {
            this.completeView.setVisibility(View.GONE);
        }

    }

    public WishSkuViewHolder(View itemView) {
        super(itemView);
        this.iconView = (ImageView) itemView.findViewById(R.id.wish_gift_icon);
        this.titleView = (TextView) itemView.findViewById(R.id.wish_gift_title);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.live_wish_progress);
        this.progressText = (TextView) itemView.findViewById(R.id.live_un_complete_per);
        this.sendButton = (TextView) itemView.findViewById(R.id.wish_gift_send);
        this.completeView = itemView.findViewById(R.id.view_complete);
    }
}
