/*
 * Declares the view and presenter for editing a profile. The presenter handles gallery and camera
 * picks, crop results and the profile save, and answers through the view's photo wall, avatar and
 * save callbacks.
 */
package com.lenovo.anyshare;

import android.content.Intent;

import com.talnero.livesdk.personalpage.UserProfileRecorder;
import com.talnero.livesdk.remote.data.ImageInfo;
import com.talnero.livesdk.remote.data.UploadImageWall;

import java.io.File;
import java.util.List;

public interface EditProfileContract {
    interface EditProfileView extends BaseView {
        void showPhotoWallResult(boolean ok, File file, UploadImageWall data, int index);

        void showAvatar(boolean ok, File file);

        /**
         * EditProfilePresenterImpl passes 200 on success; otherwise it passes the
         * MobileClientException error value, or -1031 for any other exception.
         */
        void onAvatarSaved(int error, boolean avatarFailed);
    }

    interface EditProfilePresenter extends Presenter<EditProfileView> {
        UserProfileRecorder getRecorder();

        void openGallery(int index);

        void onGalleryResult(int requestCode, Intent data);

        void openCamera(int index);

        void onCameraResult(int requestCode, Intent data);

        void onActivityResult(int requestCode, Intent data);

        void saveUserProfile(List<ImageInfo> images, File avatarFile, String nickname,
                             String bio, String gender, String birth, String hometown);
    }
}
