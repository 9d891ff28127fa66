/*
 * Drives the family create or edit screen: the constructor seeds a FamilyRecorder from the host
 * fragment's arguments, images are picked through a GalleryHelper, and a cropped result is
 * uploaded as the cover. Saving and uploading both run on AsyncTaskRunner and report to the view
 * with code 200 on success or an error code and message on failure. Each callback checks getView()
 * for null, so a result is dropped when no view is attached.
 */
package com.lenovo.anyshare;

import android.content.Intent;
import android.text.TextUtils;

import com.star.live.R;
import com.talnero.livesdk.family.data.FamilyRecorder;
import com.talnero.livesdk.family.ui.fragment.FamilyCreateOrModifyFragment;
import com.talnero.livesdk.remote.data.UploadImageWall;
import com.talnero.net.rmframework.client.MobileClientException;

import java.io.File;

public class FamilyEditPresenter extends BasePresenterImpl<FamilyEditContract.View, BaseModel, BaseRouter>
    implements FamilyEditContract.Presenter {

    private final GalleryHelper imagePicker;
    private final FamilyRecorder recorder = new FamilyRecorder();

    /**
     * The view must be a FamilyCreateOrModifyFragment attached to an activity and holding
     * arguments, or the cast and requireActivity or requireArguments throw.
     */
    public FamilyEditPresenter(FamilyEditContract.View v) {
        super(v, null, null);
        FamilyCreateOrModifyFragment fragment = (FamilyCreateOrModifyFragment) v;
        imagePicker = new GalleryHelper(fragment.requireActivity());
        // Missing Bundle keys read as 0 for the id and levels and null for the strings, so an
        // absent id becomes 0, which saveFamily's error path treats as a create.
        recorder.init(fragment.requireArguments().getLong("bundle_family_id"),
                fragment.requireArguments().getString("bundle_cover"),
                fragment.requireArguments().getString("bundle_name"),
                fragment.requireArguments().getString("bundle_sign"),
                fragment.requireArguments().getInt("bundle_level"),
                fragment.requireArguments().getInt("bundle_level_limit"),
                fragment.requireArguments().getString("bundle_slogan")
        );
    }

    @Override
    public FamilyRecorder getRecorder() {
        return recorder;
    }

    @Override
    public void saveFamily(long familyId, String cover, String name, String sign, String slogan,
                           int limitLevel) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.updateFamily(familyId, cover, name, sign, slogan, limitLevel);
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    if (getView() != null) {
                        getView().onFamilySaved(familyId, 200, null);
                    }
                } else {
                    e.printStackTrace();
                    // Starts from code 0 and the exception's own message; a MobileClientException
                    // supplies its server code and errorMsg, and codes 10036 and 10025 swap in
                    // their localized strings.
                    int errorCode = 0;
                    String errorMessage = e.getMessage();
                    if (e instanceof MobileClientException) {
                        MobileClientException exception = (MobileClientException) e;
                        errorCode = exception.error;
                        errorMessage = exception.errorMsg;
                        if (errorCode == 10036) {
                            errorMessage = LiveSdk.application.getString(R.string.live_family_toast_error_24_hours);
                        } else if (errorCode == 10025) { // 用户已有家族
                            errorMessage = LiveSdk.application.getString(R.string.live_family_toast_error_has_family);
                        }
                    }
                    // An empty message falls back by familyId: 0 picks the create-failed text, any
                    // other id the modify-failed text. Example: a plain exception with no message
                    // while editing family 42 reports code 0 with the modify-failed text.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = LiveSdk.application.getString(familyId == 0 ?
                                R.string.live_family_toast_create_failed : R.string.live_family_toast_modify_failed);
                    }
                    if (getView() != null) {
                        getView().onFamilySaved(familyId, errorCode, errorMessage);
                    }
                }
            }
        });
    }

    @Override
    public void pickImage(int requestCode) {
        imagePicker.openGallery(requestCode);
    }

    @Override
    public void onGalleryResult(int requestCode, Intent data) {
        // A null Intent or data URI shows a toast and logs the request code with the cause; the
        // view is not called.
        if (data == null || data.getData() == null) {
            ToastUtils.show(R.string.personal_avatar_nickname_no_camera, 0);
            logEvent("bridgeGalleryResult", "requestCode", requestCode,
                    "failCause", "data or data.getData() is null");
        } else {
            // The picked URI goes on to the helper's crop step with fixed arguments.
            imagePicker.pickCropped(2, data.getData(), 720, 420);
        }
    }

    @Override
    public void onCameraResult(int requestCode, Intent data) {
        // A null cropped path reports code 0, an empty message and no wall to the view; otherwise
        // the file is uploaded.
        String path = imagePicker.getCroppedPath(data);
        if (path == null) {
            if (FamilyEditPresenter.this.getView() != null) {
                FamilyEditPresenter.this.getView().onImageUploaded(0, "", null);
            }
        } else {
            uploadCover(new File(path));
        }
    }

    /**
     * Uploads the file as a cover; success passes the returned wall with code 200, failure logs
     * the error, then passes a code and message with a null wall.
     */
    private void uploadCover(File imageFile) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // volatile so the value written in execute is visible when callback reads it, should
            // the two run on different threads.
            private volatile UploadImageWall uploadedWall;

            @Override
            public void execute() throws Exception {
                uploadedWall = LiveApiFacade.LiveRmiClient.uploadImageWall(imageFile);
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    if (FamilyEditPresenter.this.getView() != null) {
                        FamilyEditPresenter.this.getView().onImageUploaded(200, null, uploadedWall);
                    }
                } else {
                    // Unlike saveFamily, no fallback text is added here, so the message passed to
                    // the view may be null.
                    int errorCode = 0;
                    String errorMsg = e.getMessage();
                    if (e instanceof MobileClientException) {
                        MobileClientException exception = (MobileClientException) e;
                        errorCode = exception.error;
                        errorMsg = exception.errorMsg;
                    }
                    e.printStackTrace();
                    reportUploadError(e);
                    if (FamilyEditPresenter.this.getView() != null) {
                        FamilyEditPresenter.this.getView().onImageUploaded(errorCode, errorMsg, null);
                    }
                }
            }

            private void reportUploadError(Exception e) {
                // Other exception types keep empty strings; null traceId, errorMsg or file are
                // logged as the literal "null", along with whether the file still exists.
                String traceId = "";
                String errorMsg = "";
                if (e instanceof MobileClientException) {
                    MobileClientException exception = (MobileClientException) e;
                    traceId = exception.traceId;
                    errorMsg = exception.errorMsg;
                }
                logError("uploadFamilyCover", e,
                        "traceId", traceId == null ? "null" : traceId,
                        "errorMsg", errorMsg == null ? "null" : errorMsg,
                        "imageFile", imageFile != null ? imageFile.getAbsolutePath() : "null",
                        "imageFileExists", imageFile != null && imageFile.exists()
                );
            }
        });
    }

    /**
     * Both helpers log under the live_family_page_edit page, with extra arguments given as key and
     * value pairs.
     */
    private void logEvent(String elementName, Object... args) {
        MetisStatLogger.logVarargs("live_family_page_edit", elementName, args);
    }

    private void logError(String elementName, Throwable e, Object... args) {
        MetisStatLogger.logThrowableWithPairs("live_family_page_edit", elementName, e, args);
    }
}
