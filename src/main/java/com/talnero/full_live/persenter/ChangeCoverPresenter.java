/*
 * Replaces a cover image. A photo from the gallery or camera is cropped to 512 by 512, the cropped
 * file is uploaded in a background task, and the returned URL is handed to AnchorSettingManager.
 * getPhotoFromGallery and requestCameraPermissions start the flow with request codes 1 and 3. The
 * hosting activity must forward its results to onActivityResult, which chains each stage to the
 * next code: 1 leads to 2, and 3 leads to 4. A progress dialog covers the upload, and each failure
 * shows a toast and logs its cause through debugLog.
 */
package com.talnero.full_live.persenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.GalleryHelper;
import com.lenovo.anyshare.LivePinger;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.PhotoPickerHelper;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.LiveAnchorApiHost;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

import java.io.File;

public class ChangeCoverPresenter  {
    /**
     * Serves the gallery path, request codes 1 and 2. mPhotoCameraHelper serves the camera path,
     * codes 3 and 4.
     */
    private final GalleryHelper mPhotoPickerHelper;
    private final PhotoPickerHelper mPhotoCameraHelper;
    private final BaseActivity mActivity;
    private final String pageName;
    private CommonProgressCustomDialogFragment mLoadingDialog;

    public ChangeCoverPresenter(BaseActivity activity) {
        this.mActivity = activity;
        this.mPhotoCameraHelper = new PhotoPickerHelper(this.mActivity);
        this.mPhotoPickerHelper = new GalleryHelper(this.mActivity);
        // Falls back to "changeCover" when the activity has no feature id. The result becomes the
        // page tag for every debug log.
        this.pageName = !TextUtils.isEmpty(this.mActivity.getFeatureId())?this.mActivity.getFeatureId():"changeCover";
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped without a toast or log.
        if(resultCode == Activity.RESULT_OK) {
            String coverPath;
            switch(requestCode) {
                // Gallery pick: the chosen URI is cropped to 512x512, and the crop result comes
                // back with code 2.
                case 1:
                    if(data != null && data.getData() != null) {
                        this.mPhotoPickerHelper.pickCropped(2, data.getData(), 512, 512);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        debugLog("onActivityResult", null, new Object[]{"requestCode", 1, "failCause", "data == null or data.getData() == null"});
                    }
                    return;
                // Crop result from the gallery path. A null path ends the flow with a toast
                // instead of an upload.
                case 2:
                    coverPath = this.mPhotoPickerHelper.getCroppedPath(data);
                    if(coverPath != null) {
                        this.uploadFile(coverPath);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        debugLog("onActivityResult", null, new Object[]{"requestCode", 2, "failCause", "imagePath == null"});
                    }
                    return;
                // Camera shot: the returned data is not checked here. Only the helper's stored
                // photo URI must exist before cropping, and the crop comes back with code 4.
                case 3:
                    if(this.mPhotoCameraHelper.getPhotoUri() != null) {
                        this.mPhotoCameraHelper.cropFromResultWithSize(4, data, 512);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        debugLog("onActivityResult", null, new Object[]{"requestCode", 3, "failCause", "mPhotoCameraHelper.getPhotoUri() == null"});
                    }
                    return;
                // This is the last case, so it needs no return. Request codes not listed here
                // match no case and are ignored.
                case 4:
                    coverPath = this.mPhotoCameraHelper.getCroppedPath(data);
                    if(coverPath != null) {
                        this.uploadFile(coverPath);
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        debugLog("onActivityResult", null, new Object[]{"requestCode", 4, "failCause", "cameraPath == null"});
                    }
            }
        }

    }

    /**
     * Only opens the camera with request code 3, starting the camera path in onActivityResult.
     */
    public void requestCameraPermissions() {
        this.mPhotoCameraHelper.openCamera(3);
    }

    public void getPhotoFromGallery() {
        this.mPhotoPickerHelper.openGallery(1);
    }

    /**
     * Shows the dialog before starting the task. execute() performs the upload, and callback()
     * dismisses the dialog first so that it closes on every outcome.
     */
    protected void uploadFile(final String filePath) {
        this.showLoadingDialog();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Held as task fields so that callback can read what execute produced. coverFile is
            // used only by the failure logs.
            String coverUrl = null;
            File coverFile = null;

            @Override
            public void execute() throws Exception {
                this.coverFile = new File(filePath);
                // May return null without throwing, and callback treats that as a separate failure
                // case.
                this.coverUrl = LiveAPI.uploadCover(filePath);
            }

            @Override
            public void callback(Exception exception) {
                ChangeCoverPresenter.this.dismissLoadingDialog();
                // There are three outcomes. An exception shows its message, or "update fail" if it
                // has none. A null URL shows a fixed message. Only a non-null URL reaches
                // updateCover.
                if(exception != null) {
                    ToastUtils.show(exception.getMessage() != null ? exception.getMessage() : "update fail", Toast.LENGTH_SHORT);
                    this.debugLogUploadCover(exception);
                } else if(this.coverUrl == null) {
                    this.debugLogUploadCover();
                    ToastUtils.show("update fail, coverUrl is null", Toast.LENGTH_SHORT);
                } else {
                    AnchorSettingManager.sharedInstance(ChangeCoverPresenter.this.mActivity).updateCover(this.coverUrl);

                }
            }

            private void debugLogUploadCover(Exception exception) {
                String traceId = "";
                int errorCode = 0;
                String errorMsg = "";
                // Trace id, error code and message are available only on MobileClientException.
                // Other exceptions log an empty trace id, code 0 and an empty message. For this
                // exception type the API host is also pinged through LivePinger.
                if(exception instanceof MobileClientException) {
                    traceId = ((MobileClientException)exception).traceId;
                    errorCode = ((MobileClientException)exception).error;
                    errorMsg = ((MobileClientException)exception).errorMsg;
                    LivePinger.pingUrl(LiveAnchorApiHost.get().getHost(true));
                }

                // Null strings are replaced by "null" so that every key keeps a value. File
                // existence and length are logged alongside, with false and 0 when no file object
                // was made.
                ChangeCoverPresenter.this.debugLog("uploadCover", exception, new Object[]{"traceId", traceId == null?"null":traceId, "errorCode", errorCode, "errorMsg", errorMsg == null?"null":errorMsg, "filePath", filePath, "coverFileExists", this.coverFile != null && this.coverFile.exists(), "coverFileLength", this.coverFile != null?this.coverFile.length():0L});
            }

            private void debugLogUploadCover() {
                ChangeCoverPresenter.this.debugLog("uploadCover", null, new Object[]{"filePath", filePath, "coverFileExists", this.coverFile != null && this.coverFile.exists(), "coverFileLength", this.coverFile != null?this.coverFile.length():0L, "failCause", "coverUrl == null"});
            }
        });
    }

    private void debugLog(String action, Throwable throwable, Object... kvs) {
        MetisStatLogger.logThrowableWithPairs(this.pageName, action, throwable, kvs);
    }


    /**
     * Creates the dialog lazily and reuses it for as long as the field holds it.
     */
    public void showLoadingDialog() {
        if(this.mLoadingDialog == null) {
            this.mLoadingDialog = CommonProgressCustomDialogFragment.create(this.mActivity, "loading", "");
        }

        this.mLoadingDialog.show();
    }

    /**
     * Clears the field after dismissing, so the next showLoadingDialog builds a fresh dialog.
     * Calling this with no dialog only sets the field to null.
     */
    public void dismissLoadingDialog() {
        if(this.mLoadingDialog != null) {
            this.mLoadingDialog.dismiss();
        }

        this.mLoadingDialog = null;
    }
}
