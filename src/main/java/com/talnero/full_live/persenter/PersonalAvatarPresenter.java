/*
 * Picks an avatar from the gallery or the camera and crops it to 240 by 240. On a single worker
 * thread it then downsamples the image, re-encodes it as JPEG at lower quality while the result
 * exceeds 50 KB, and Base64-encodes the bytes. onActivityResult chains request codes 11 to 12 and
 * 13 to 14, and every successful crop calls enCodeFile. Callers read the encoded string through
 * the Future from getAvatarBase64, check hasAvatar, and receive the decoded bitmap through
 * OnSuccessListener on the worker thread. shutDown stops the executor.
 */
package com.talnero.full_live.persenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.anyshare.GalleryHelper;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.PhotoPickerHelper;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PersonalAvatarPresenter {
    private  final OnSuccessListener mListener;
    private final BaseActivity mActivity;
    private final PhotoPickerHelper mPhotoCameraHelper;
    private final GalleryHelper mPhotoPickerHelper;

    /**
     * A single worker runs the encoding tasks one at a time in submission order, shared by all
     * enCodeFile calls until shutDown.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Holds the latest encoding task. It is replaced for each new image, and the previous task is
     * cancelled first.
     */
    private Future<String> mImageBase64;

    /**
     * Becomes true as soon as a cropped path arrives, before encoding finishes and whether or not
     * encoding succeeds.
     */
    private boolean mHasAvatar;

    private final String pageName;
    /**
     * Written by the worker thread inside the encoding task.
     */
    private Bitmap mAvatarBitmap;

    public PersonalAvatarPresenter(BaseActivity activity, OnSuccessListener listener) {
        this.mActivity = activity;
        this.mPhotoCameraHelper = new PhotoPickerHelper(this.mActivity);
        this.mPhotoPickerHelper = new GalleryHelper(this.mActivity);
        this.mListener = listener;
        this.pageName = !TextUtils.isEmpty(this.mActivity.getFeatureId())?this.mActivity.getFeatureId():"personalAvatar";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            String avatarPath;
            switch(requestCode) {
                case 11:
                    if(data != null && data.getData() != null) {
                        // Gallery pick: cropped to 240x240, and the crop result comes back with
                        // code 12.
                        this.mPhotoPickerHelper.pickCropped(12, data.getData(), 240, 240);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        this.debugLog("onActivityResult", null, new Object[]{"requestCode", 11, "failCause", "data == null or data.getData() == null"});
                    }
                    break;
                case 12:
                    avatarPath = this.mPhotoPickerHelper.getCroppedPath(data);
                    if(avatarPath != null) {
                        this.enCodeFile(avatarPath);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        this.debugLog("onActivityResult", null, new Object[]{"requestCode", 12, "failCause", "imagePath == null"});
                    }
                    break;
                case 13:
                    if(this.mPhotoCameraHelper.getPhotoUri() != null) {
                        // Camera shot: only the helper's stored photo URI is checked, not the
                        // returned data. The crop comes back with code 14.
                        this.mPhotoCameraHelper.cropFromResultWithSize(14, data, 240);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        this.debugLog("onActivityResult", null, new Object[]{"requestCode", 13, "failCause", "mPhotoCameraHelper.getPhotoUri() == null"});
                    }
                    break;
                case 14:
                    avatarPath = this.mPhotoCameraHelper.getCroppedPath(data);
                    if(avatarPath != null) {
                        this.enCodeFile(avatarPath);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        this.debugLog("onActivityResult", null, new Object[]{"requestCode", 14, "failCause", "cameraPath == null"});
                    }
            }
        }

    }

    public void requestCameraPermissions() {
        this.mPhotoCameraHelper.openCamera(13);
    }

    public void getPhotoFromGallery() {
        this.mPhotoPickerHelper.openGallery(11);
    }

    /**
     * Returns null until the first cropped image arrives. get() blocks until encoding finishes,
     * and throws if the task was cancelled or failed.
     */
    public Future<String> getAvatarBase64() {
        return this.mImageBase64;
    }

    public boolean hasAvatar() {
        return this.mHasAvatar;
    }

    /**
     * Stops accepting new tasks but lets an already submitted task finish. Any later enCodeFile
     * submission is rejected by the executor.
     */
    public void shutDown() {
        try {
            this.mExecutor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Bitmap getBitmap() {
        return mAvatarBitmap;
    }

    private void enCodeFile(final String filePath) {
        if(filePath != null) {
            this.mHasAvatar = true;
            // Cancels the previous image's task, interrupting it if it is running, so that the
            // Future returned by getAvatarBase64 is always the newest one.
            if(this.mImageBase64 != null) {
                this.mImageBase64.cancel(true);
            }

            this.mImageBase64 = this.mExecutor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass fills only the dimensions into options, without decoding
                    // pixels, so the sample size can be chosen before the real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = calculateInSampleSize(options, 240, 240);
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                    byte[] jpeg = compressImage(bitmap);
                    // Decodes the compressed bytes back into a bitmap, so the listener and
                    // getBitmap see the image at its final JPEG quality.
                    bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    mAvatarBitmap = bitmap;
                    if(mListener != null) {
                        mListener.onSuccess(filePath, bitmap);
                    }

                    // NO_WRAP keeps the Base64 text free of line breaks inside the data URI.
                    String result = "data:image/png;base64," + Base64.encodeToString(jpeg, Base64.NO_WRAP);
                    logLong("PersonalAvatarPresenter", " result length = " + result.length() + "@@@begin@@@  " + result + "  @@@@end@@@");
                    return result;
                }
            });
        }
    }

    private byte[] compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // options is the quality for the next pass. The output at quality 100 is already in baos,
        // and the first loop pass re-encodes at 100 again before stepping down by 10.
        int options = 100;

        // lower the JPEG quality until the result is at most 50 KB
        while(baos.toByteArray().length / 1024 > 50) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * Picks a downsample factor against the larger of the two targets. For a 1000x600 file and
     * 240x240, scale is 240. The height ratio 2.5 rounds to 3 and the width ratio 4.17 rounds to
     * 4, so the result is 4. An image within both targets keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if(height > reqHeight || width > reqWidth) {
            float scale = (float)Math.max(reqHeight, reqWidth);
            int heightRatio = Math.round((float)height / scale);
            int widthRatio = Math.round((float)width / scale);
            inSampleSize = Math.max(heightRatio, widthRatio);
        }

        return inSampleSize;
    }

    // logs long text in chunks of at most 3072 characters
    private void logLong(String tag, String content) {
        if(tag != null && tag.length() != 0 && content != null && content.length() != 0) {
            long MAX_DISPLAY_CHARS = 3072L;
            if((long)content.length() <= MAX_DISPLAY_CHARS) {
                Log.d(tag, content);
            } else {
                // Each pass logs the first 3072 characters and strips that text from content. The
                // loop ends once 3072 or fewer characters remain.
                while((long)content.length() > MAX_DISPLAY_CHARS) {
                    String logContent = content.substring(0, (int)MAX_DISPLAY_CHARS);
                    content = content.replace(logContent, "");
                    Log.d(tag, logContent);
                }

                // The last chunk, at most 3072 characters, goes through Logger.debug instead of
                // Log.d.
                Logger.debug(tag, content);
            }

        }
    }

    private void debugLog(String action, Throwable throwable, Object... kvs) {
        MetisStatLogger.logThrowableWithPairs(this.pageName, action, throwable, kvs);
    }

    /**
     * Called on the executor thread, not the UI thread, with the cropped file path and the
     * re-decoded bitmap.
     */
    public interface OnSuccessListener {
        void onSuccess(String content, Bitmap bitmap);
    }
}
