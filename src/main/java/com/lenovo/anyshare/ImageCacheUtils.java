/*
 * Helpers around the image loader: the on-disk cache directory and its size, and the choice of
 * which context or fragment a load request is bound to. The directory path is resolved through
 * FileFinder and then kept in a static field.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;

import com.talnero.core.lang.ObjectStore;

public class ImageCacheUtils {
    static private String cachePath = "";

    public static String getCachePath(Context context) {
        // An empty cachePath means not yet resolved, so if FileFinder returns an empty path the
        // lookup repeats on the next call.
        if (!TextUtils.isEmpty(cachePath)) {
            return cachePath;
        }
        cachePath = FileFinder.getDirectoryPath(context, "glide_cache");
        return cachePath;
    }

    public static long getCacheSize(Context context) {
        return FileFinder.getDirectorySize(getCachePath(context));
    }


    /**
     * When the context is reported destroyed, the application context is used so the request is
     * not bound to it. A fragment without a context falls back to the ObjectStore context.
     */
    public static RequestManager getRequestManager(Context context) {
        if (ClickDebouncer.isContextDestroyed(context)) {
            return ImageLoader.with(context.getApplicationContext());
        } else {
            return ImageLoader.with(context);
        }
    }

    public static RequestManager getFragmentRequestManager(Fragment fragment) {
        if (fragment.getContext() == null) {
            return ImageLoader.with(ObjectStore.getContext());
        }
        if (ClickDebouncer.isContextDestroyed(fragment.getContext())) {
            return ImageLoader.with(fragment.getContext().getApplicationContext());
        } else {
            return ImageLoader.with(fragment);
        }
    }

}
