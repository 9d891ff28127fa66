/*
 * Static helpers that start image loads into an ImageView. Each Context variant gets a
 * RequestManager from ImageLoader.with and passes it to the matching RequestManager variant, which
 * builds the request and calls into. The plain and sized variants call into on the current thread,
 * so callers must already be on the main thread. The options and transition variants build the
 * request on the calling thread and hand only into to runOnMainThread.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.talnero.siplayer.source.VideoSource;

public class ImageLoadHelper {

    public static <T> void loadImage(Context context, T url, ImageView imageView) {
        loadImageWithManager(ImageLoader.with(context), url, imageView);
    }

    /**
     * 禁止使用此方法，使用loadImage(Context context, T url, ImageView imageView)
     * 或 {@link ImageCacheUtils#getRequestManager(Context)}
     */
    @Deprecated
    public static <T> void loadImageWithManager(RequestManager imageLoader, T url, ImageView imageView) {
        imageLoader.load(url).into(imageView);
    }

    public static <T> void loadImageWithSize(Context context, T url, ImageView imageView, int size) {
        loadImageWithManagerAndSize(ImageLoader.with(context), url, imageView, size);
    }

    public static <T> void loadImageWithManagerAndSize(RequestManager imageLoader, T url, ImageView imageView, int size) {
        // The int passed as size is used as the placeholder drawable resource id shown while
        // loading, not as a dimension; loadThumbnail relies on this by passing its placeholder
        // here.
        RequestOptions options = new RequestOptions().placeholder(size);
        imageLoader.load(url).apply(options).into(imageView);
    }

    public static <T> void loadImageWithOptions(Context context, T url, ImageView imageView, RequestOptions options) {
        loadImageWithManagerAndOptions(ImageLoader.with(context), url, imageView, options);
    }

    public static <T> void loadImageWithManagerAndOptions(final RequestManager imageLoader, final T url, final ImageView imageView, final RequestOptions options) {
        final RequestBuilder requestBuilder = imageLoader.load(url).apply(options);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                requestBuilder.into(imageView);
            }
        });

    }

    public static <T> void loadImageWithTransformation(Context context, T url, ImageView imageView, TransitionOptions imageTransformation, @Nullable RequestOptions options) {
        loadImageWithManagerAndTransformation(ImageLoader.with(context), url, imageView, imageTransformation, options);
    }

    public static <T> void loadImageWithManagerAndTransformation(final RequestManager imageLoader, final T url, final ImageView imageView, TransitionOptions imageTransformation, @Nullable RequestOptions options) {
        // With no transition nothing is loaded at all, and the view keeps its current content.
        if (imageTransformation == null) {
            return;
        }
        // A null options just skips apply, so the loader's defaults are used together with the
        // transition.
        if (options == null) {
            final RequestBuilder requestBuilder = imageLoader.load(url)
                    .transition(imageTransformation);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    requestBuilder.into(imageView);
                }
            });
        } else {
            final RequestBuilder requestBuilder = imageLoader.load(url)
                    .apply(options).transition(imageTransformation);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    requestBuilder.into(imageView);
                }
            });
        }
    }

    /**
     * A local video's frame as its thumbnail, with the placeholder while it loads.
     */
    public static void loadThumbnail(Context context, VideoSource source, ImageView imageView, int placeholder) {
        // The video's file path is the load model, and the placeholder resource goes through
        // loadImageWithSize.
        loadImageWithSize(context, source.getPath(), imageView, placeholder);
    }

    private static void runOnMainThread(@NonNull Runnable runnable) {
        // On the main thread the runnable runs at once. From any other thread it is posted to the
        // front of the main queue, ahead of messages already waiting, so this call returns before
        // the load starts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(runnable);
        }
    }
}
