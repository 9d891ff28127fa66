package com.lenovo.anyshare;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops an image with uCrop into this app's cache for one activity; the result comes back to that
 * activity's onActivityResult with the request code given.
 */
public class CropHelper {
    private final Activity activity;

    public CropHelper(Activity activity) {
        this.activity = activity;
    }

    public void cropWithOptions(int requestCode, Uri source, UCrop.Options options) {
        UCrop.of(source, newDestination())
                .withOptions(options)
                .start(activity, requestCode);
    }

    /**
     * Crops a square of at most destSize x destSize pixels.
     */
    public void cropWithSize(int requestCode, Uri source, int destSize) {
        UCrop.of(source, newDestination())
                .withAspectRatio(1, 1)
                .withMaxResultSize(destSize, destSize)
                .start(activity, requestCode);
    }

    private Uri newDestination() {
        return Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
