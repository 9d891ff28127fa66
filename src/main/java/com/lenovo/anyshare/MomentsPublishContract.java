/*
 * Defines the moment publishing screen's view and presenter. The presenter owns a
 * MomentsPublishRecorder. It handles request, pick, capture and video results by request code, and
 * publishes content with a token, keys and a domain. It reports upload progress, the publish
 * result and errors to the view.
 */
package com.lenovo.anyshare;

import android.content.Intent;

import com.talnero.livesdk.moments.MomentsPublishRecorder;

import java.io.File;
import java.util.List;

public interface MomentsPublishContract {
    interface View extends BaseView {

        void onUploadProgress(int requestCode, String imagePath, File file, String options, int progress);

        void onPublishResult(int error, String message, List<String> invalidWord);

        void onError(String cancel);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {

        MomentsPublishRecorder getRecorder();

        void publishMoment(String token, final List<String> keys, String domain, String forbidden, String content);

        void cancelPublish();

        void onStepChanged(int currentStep);

        void onRequestResult(int requestCode);

        void onPickResult(int requestCode, Intent data);

        void onCaptured(int requestCode, Intent data);

        void onVideoResult(int requestCode, Intent data);
    }
}
