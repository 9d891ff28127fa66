/*
 * Pairs a view and presenter that store a current nickname and check a candidate against it.
 */
package com.lenovo.anyshare;

public interface NicknameContract {
    interface View extends BaseView {
        void onNicknameChecked(int code, String nickname);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void checkNickname(String nickname);
        void setNickname(String nickname);
    }
}
