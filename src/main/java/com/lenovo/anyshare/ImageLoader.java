package com.lenovo.anyshare;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnero.core.lang.ObjectStore;

import android.graphics.drawable.Drawable;

/**
 * Image loading on Glide. load() puts a picture (an avatar, usually) into a view, with a
 * placeholder shown while loading and on failure. With the cache turned off, pictures are fetched
 * again rather than taken from Glide's memory or disk cache.
 */
public final class ImageLoader {
    private static volatile boolean cacheEnabled = true;

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static void load(ImageView view, String url, int placeholderRes) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> request = ImageCacheUtils.getRequestManager(view.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes);
        if (!cacheEnabled) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(view);
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * After the user's profile was saved: a new avatar must not come from the memory cache.
     */
    public static void onProfileSaved(boolean profileChanged, boolean avatarChanged) {
        if (avatarChanged) {
            Glide.get(ObjectStore.getContext()).clearMemory();
        }
    }
}
