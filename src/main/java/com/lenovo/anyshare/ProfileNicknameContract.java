/*
 * Pairs a view that receives a nickname check code with a presenter that stores the original name
 * and checks new names.
 */
package com.lenovo.anyshare;

public interface ProfileNicknameContract {
    interface NicknameView extends BaseView {
        void showNicknameCheck(int error, String nickname);
    }

    interface NicknamePresenter extends Presenter<NicknameView> {
        void setOriginalName(String originName);
        void checkNickname(String name);
    }
}
