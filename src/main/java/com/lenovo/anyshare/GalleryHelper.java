package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * The gallery side of the picture pickers: picks an image from the gallery and crops it with
 * uCrop into this app's cache, for one activity. Both steps answer through that activity's
 * onActivityResult with the request code given.
 */
public class GalleryHelper {
    private final Activity activity;

    public GalleryHelper(Activity activity) {
        this.activity = activity;
    }

    public void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger.warn("GalleryHelper", "openGallery", e);
            ToastUtils.show(com.star.live.R.string.personal_avatar_nickname_no_camera, 0);
        }
    }

    /**
     * Crops source to the width:height ratio, at most width x height pixels.
     */
    public void pickCropped(int requestCode, Uri source, int width, int height) {
        File dest = new File(activity.getCacheDir(), "gallery_crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(dest))
                .withAspectRatio(width, height)
                .withMaxResultSize(width, height)
                .start(activity, requestCode);
    }

    /**
     * The cropped file's path, or null when the crop gave no non-empty file.
     */
    public String getCroppedPath(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = UCrop.getOutput(data);
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        File file = new File(uri.getPath());
        return file.exists() && file.length() > 0 ? file.getAbsolutePath() : null;
    }
}
