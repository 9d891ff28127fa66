/*
 * Pairs a view and presenter for joining a family by id with a slogan, returning a code and
 * message.
 */
package com.lenovo.anyshare;

public interface FamilyJoinContract {
    interface View extends BaseView {
        void onJoinResult(int code, String message);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void joinFamily(long familyId, String slogan);
    }
}
