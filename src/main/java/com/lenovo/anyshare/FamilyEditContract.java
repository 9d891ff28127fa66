/*
 * Pairs a view and presenter for creating or editing a family: the presenter turns gallery and
 * camera results into an uploaded image, holds a FamilyRecorder and saves the family fields, and
 * the view receives save and upload results as a code and message.
 */
package com.lenovo.anyshare;

import android.content.Intent;

import com.talnero.livesdk.family.data.FamilyRecorder;
import com.talnero.livesdk.remote.data.UploadImageWall;

public interface FamilyEditContract {
    interface View extends BaseView {
        void onFamilySaved(long familyId, int code, String message);

        void onImageUploaded(int code, String message, UploadImageWall uploadedWall);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void onCameraResult(int requestCode, Intent data);

        void onGalleryResult(int requestCode, Intent data);

        void pickImage(int requestCode);

        FamilyRecorder getRecorder();

        void saveFamily(long familyId, String cover, String name, String sign, String slogan, int level);
    }
}
