/*
 * Pairs a view and presenter for a family detail screen: the presenter loads a family by id, shows
 * or hides it, and saves a FamilyDetail with or without a reason, and the view hears back through
 * callbacks that carry a result code and message.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.FamilyDetail;

public interface FamilyDetailContract {
    interface View extends BaseView {
        void onFamilyDetailLoaded(int code, String message, long familyId, FamilyDetail detail);

        void onFamilyVisibilityChanged(int code, String message, boolean visible);

        void onFamilyActionFailed(int code, String message);

        void onFamilyDeleteFailed(int code, String message);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void requestFamilyDetail(long familyId);

        void setFamilyDetailVisible(FamilyDetail detail, boolean visible);

        void saveFamilyDetail(FamilyDetail detail);

        void saveFamilyDetailWithReason(FamilyDetail detail, String reason);
    }
}
