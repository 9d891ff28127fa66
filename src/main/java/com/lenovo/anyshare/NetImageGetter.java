package com.lenovo.anyshare;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html image getter for pictures from the net: each image takes width x height in the text at
 * once, and appears there when Glide has loaded it (the text view is then redrawn).
 */
public class NetImageGetter implements Html.ImageGetter {

    public enum ImageSource {
        Net
    }

    private final int width;
    private final int height;
    private final ImageSource source;
    private final TextView textView;

    public NetImageGetter(int width, int height, ImageSource source, TextView textView) {
        this.width = width;
        this.height = height;
        this.source = source;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        final LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, width, height);
        if (source == ImageSource.Net && textView != null) {
            Glide.with(textView).load(url).into(new CustomTarget<Drawable>(width, height) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, width, height);
                    holder.addLevel(1, 1, resource);
                    holder.setLevel(1);
                    // The span keeps the holder; setting the text again lays it out with the image.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        return holder;
    }
}
