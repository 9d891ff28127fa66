/*
 * Builds a full-screen black dialog holding a ViewPager2 with one image page per item, and stacks
 * the builder's overlay view on top of it. The Builder collects the context, the item list, the
 * loader and the optional start page, overlay and page listener. build() creates the dialog and
 * all its views at once, after which show and dismiss only open and close that same dialog. Pages
 * are filled by the adapter, which asks the loader to draw an item each time a page view is bound.
 */
package com.lenovo.anyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Full-screen pager over a list of images, with an overlay view (close button, page counter)
 * drawn above them. The images are shown whole, without zoom or swipe-to-dismiss.
 */
public class GalleryDialog<T> {

    /** Loads one item of the list into an image view. */
    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T item);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    /**
     * Created once in the constructor; show and dismiss both act on this one instance.
     */
    private final Dialog dialog;

    private GalleryDialog(final Builder<T> builder) {
        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(builder.context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(builder.context);
        // The adapter reads the size and the items through builder.items on every call, so it
        // works on the list the caller passed in.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // FIT_CENTER scales the whole image to fit the page and keeps its aspect ratio,
                // with nothing cropped.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // image view.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The loader runs on every bind, including when a recycled view is bound to
                // another item, so it has to replace whatever image the view showed before.
                builder.loader.loadImage((ImageView) holder.itemView, builder.items.get(position));
            }

            @Override
            public int getItemCount() {
                return builder.items.size();
            }
        });
        // The jump is made without animation. The page listener is registered only afterwards, so
        // it is not called for this initial position.
        pager.setCurrentItem(builder.startPosition, false);
        if (builder.pageChangeListener != null) {
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    builder.pageChangeListener.onPageChanged(position);
                }
            });
        }
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay is added after the pager, so it draws above the images and, as the last
        // child of the FrameLayout, gets touches first.
        if (builder.overlayView != null) {
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setContentView(root);
    }

    public void show(boolean animate) {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> items;
        private final ImageLoader<T> loader;
        /**
         * Defaults to 0, the first item, when setStartPosition is not called.
         */
        private int startPosition;
        private View overlayView;
        private OnPageChangeListener pageChangeListener;

        /**
         * The context, the items and the loader are required. The other settings are optional and
         * are read only when build() runs.
         */
        public Builder(Context context, List<T> items, ImageLoader<T> loader) {
            this.context = context;
            this.items = items;
            this.loader = loader;
        }

        public Builder<T> setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        /** Zoom is not offered; the callers turn it off. */
        public Builder<T> setZoomEnabled(boolean enabled) {
            return this;
        }

        /** Swipe-to-dismiss is not offered; the callers turn it off. */
        public Builder<T> setSwipeDismissEnabled(boolean enabled) {
            return this;
        }

        public Builder<T> setOverlayView(View overlayView) {
            this.overlayView = overlayView;
            return this;
        }

        public Builder<T> setOnPageChangeListener(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        /**
         * Each build() creates a new dialog with its views right away, so the context must already
         * be able to host a dialog.
         */
        public GalleryDialog<T> build() {
            return new GalleryDialog<>(this);
        }
    }
}
