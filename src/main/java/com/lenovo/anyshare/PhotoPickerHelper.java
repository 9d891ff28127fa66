/*
 * Drives a camera-then-crop flow for one Activity. openCamera checks for, or requests, camera and
 * storage permissions, then starts the capture intent with an output Uri kept in photoUri. After
 * the result, a cropFromResult method passes the returned data Uri, or failing that photoUri, to
 * CropHelper. getCroppedPath then turns the uCrop output Uri into a file path. photoUri is the
 * state shared across these calls, so without a data Uri the crop step needs the capture step to
 * have run on the same instance. Failures are reported through MetisStatLogger under this class's
 * name.
 */
package com.lenovo.anyshare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PhotoPickerHelper {
    private final Activity activity;
    private Uri photoUri;
    private final CropHelper cropHelper;

    public PhotoPickerHelper(Activity activity) {
        this.activity = activity;
        cropHelper = new CropHelper(activity);
    }

    public Uri getPhotoUri() {
        return photoUri;
    }


    //region Camera
    public void openCamera(final int requestCode) {
        String[] p = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ActivityUtils.hasPermissions(activity, p)) {
            startCameraIntent(requestCode);
        } else {
            ActivityUtils.requestPermissions(activity, p, new ActivityUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (activity == null) return;
                    // Posts the camera start back onto the UI thread.
                    activity.runOnUiThread(() -> openCameraAfterGrant(requestCode));
                }

                private void openCameraAfterGrant(final int requestCode) {
                    startCameraIntent(requestCode);
                }

                @Override
                public void onDenied(String[] permissions) {
                    ActivityUtils.handlePermissionDenied(activity);
                }
            });
        }
    }

    /**
     * Creates an empty MediaStore image row, on external storage when it is mounted and on
     * internal otherwise, and returns its Uri for the camera to write into. It is used on API 29
     * and above.
     */
    private Uri insertImageUri() {
        Uri uri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        return uri;
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void startCameraIntent(final int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null from resolveActivity means no app handles ACTION_IMAGE_CAPTURE. That case is
        // logged as "no camera" and nothing is started.
        if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            File file = null;
            try {
                // If creating the temp file fails, the method returns before photoUri changes.
                file = createTempFile();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("PhotoCameraHelper", "createImageFile", e);
                logError("execOpenCamera", e, "requestCode", requestCode, "failCause", "createImageFile");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = insertImageUri();
            } else {
                photoUri = FileUriHelper.getUriFromFile(activity, file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Grants the camera app write access to the output Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Logger.error("PhotoCameraHelper", "no camera");
            logError("execOpenCamera", null, "requestCode", requestCode, "failCause", "no camera");
        }
    }

    /**
     * Uses the external cache dir when storage is mounted and the internal one otherwise. It
     * reuses one fixed file name, so each capture reuses the same temp file.
     */
    private File createTempFile() throws Exception {
        File file;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = activity.getExternalCacheDir();
        } else {
            file = activity.getCacheDir();
        }
        if (!file.isDirectory()) {
            file.mkdir();
        }
        file = new File(file, "star_live_camera_tmp_file");
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
    //endregion

    //region Crop
    public void cropFromResultWithOptions(int requestCode, Intent data, UCrop.Options options) {
        // A Uri in the result data takes precedence over photoUri. With neither available,
        // IllegalArgumentException is thrown.
        Uri sourceUri = photoUri;
        if (data != null && data.getData() != null) {
            sourceUri = data.getData();
        }
        if (sourceUri == null) {
            throw new IllegalArgumentException("current photoUri is null");
        }
        cropHelper.cropWithOptions(requestCode, sourceUri, options);
    }

    /**
     * Chooses the source the same way; destSize is passed on to CropHelper.cropWithSize.
     */
    public void cropFromResultWithSize(int requestCode, Intent data, int destSize) {
        Uri sourceUri = photoUri;
        if (data != null && data.getData() != null) {
            sourceUri = data.getData();
        }
        if (sourceUri == null) {
            throw new IllegalArgumentException("current photoUri is null");
        }
        cropHelper.cropWithSize(requestCode, sourceUri, destSize);
    }

    public String getCroppedPath(Intent data) {
        String result = null;
        // Returns null when the output Uri is missing or its file is absent or empty; only the
        // absent-or-empty file case is logged.
        Uri uri = UCrop.getOutput(data);
        if (uri != null) {
            File file = FileUriHelper.getFileFromUri(activity, uri);
            if (file.exists() && file.length() > 0) {
                result = file.getAbsolutePath();
            } else {
                logError("getUCropPath", null,
                        "result", uri,
                        "failCause", "(file.exists() && file.length() > 0) : false",
                        "file", file.getAbsolutePath());
            }
        }
        return result;
    }
    //endregion

    private void logError(String eventAction, Throwable throwable, Object... keyValPairs) {
        String pageName = PhotoPickerHelper.class.getSimpleName();
        MetisStatLogger.logThrowableWithPairs(pageName, eventAction, throwable, keyValPairs);
    }

}
