/*
 * Shows a list of image URLs as banner pages: each page is a full-size, center-cropped ImageView
 * created in code, and binding a position passes its URL to the holder, which loads it through
 * ImageLoadHelper with the loading drawable as placeholder.
 */
package com.talnero.livesdk.live.banneradapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<String> imgs) {
        super(imgs);
    }

    @Override
    public ImageAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view fills the banner page on both axes, and center-crop scales the image to cover
        // it, cutting off what overflows rather than leaving empty bars.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageAdapter.ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageAdapter.ImageHolder holder, String data, int position, int size) {
        holder.loadImage(data);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }

        public void loadImage(String url) {
            ImageLoadHelper.loadImageWithSize(itemView.getContext(), url, imageView, R.drawable.live_square_item_loading);
        }
    }
}
