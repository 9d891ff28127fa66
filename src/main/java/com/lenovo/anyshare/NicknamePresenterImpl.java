/*
 * Checks a nickname against the name stored through setOriginalName and reports a code with the
 * nickname to the view: 1 when it is null or empty, 2 when it equals the original, 0 otherwise.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

public class NicknamePresenterImpl extends BasePresenterImpl<ProfileNicknameContract.NicknameView, BaseModel, BaseRouter> implements ProfileNicknameContract.NicknamePresenter {
    private String originalName;

    public NicknamePresenterImpl(ProfileNicknameContract.NicknameView view) {
        super(view, null, null);
    }

    @Override
    public void setOriginalName(String originName) {
        this.originalName = originName;
    }

    @Override
    public void checkNickname(String nickname) {
        ProfileNicknameContract.NicknameView view = getView();
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            view.showNicknameCheck(1, nickname);
        } else if (nickname.equals(this.originalName)) {
            view.showNicknameCheck(2, nickname);
        } else {
            view.showNicknameCheck(0, nickname);
        }
    }

}
