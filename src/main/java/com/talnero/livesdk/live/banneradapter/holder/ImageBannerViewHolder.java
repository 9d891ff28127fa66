/*
 * Binds a plain image activity item by loading its base-data image into the holder's item view,
 * which is itself the ImageView.
 */
package com.talnero.livesdk.live.banneradapter.holder;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LivePubItemType0;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;

public class ImageBannerViewHolder extends AbstractViewHolder<LivePubItemType0> {

    ImageView imageView;

    /**
     * RoomActivityAdapter creates this view in code as a rounded image, so there is no layout to
     * inflate and no view lookup.
     */
    public ImageBannerViewHolder(@NonNull ImageView itemView) {
        super(itemView);
        this.imageView = itemView;
    }

    @Override
    public void bind(LivePubItemType0 item) {
        // The image is reset first, so a failed bind shows the placeholder.
        imageView.setImageResource(R.drawable.live_square_item_loading);
        try {
            // A failure here is printed only.
            ImageLoadHelper.loadImageWithSize(itemView.getContext(), item.getData().getBaseData().getImg(), imageView, R.drawable.live_square_item_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
