/*
 * Implements the gallery dialog's image loader for moment pictures. It picks the first non-empty
 * URL, from the source quality down to the low one, and hands it to Glide for the given view.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnero.livesdk.remote.data.FeedListRsp;

/**
 * Loads a moment's picture into the gallery at the best size it has.
 */
public class GalleryLoader implements GalleryDialog.ImageLoader<FeedListRsp.GroupUrl> {

    @Override
    public void loadImage(ImageView imageView, FeedListRsp.GroupUrl item) {
        String url = item.getSourceUrl();
        // Each fallback runs only while url is still null or empty, so a later, smaller size is
        // used only when every larger one is missing.
        if (TextUtils.isEmpty(url)) {
            url = item.getHighUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = item.getMediumUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = item.getLowUrl();
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
