/*
 * Compares a candidate nickname against the one stored by setNickname and reports a result code to
 * the view.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

public class NicknamePresenter extends BasePresenterImpl<NicknameContract.View, BaseModel, BaseRouter>
    implements NicknameContract.Presenter {

    private String nickname;

    public NicknamePresenter(NicknameContract.View v) {
        super(v, null, null);
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Codes: 1 for null or empty, 2 when equal to the stored name, 0 otherwise. Example: stored
     * "Ann", checking "Ann" gives 2 and checking "Bo" gives 0.
     */
    @Override
    public void checkNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            if (getView() != null) {
                getView().onNicknameChecked(1, nickname);
            }
        } else if (nickname.equals(this.nickname)) {
            if (getView() != null) {
                getView().onNicknameChecked(2, nickname);
            }
        } else {
            if (getView() != null) {
                getView().onNicknameChecked(0, nickname);
            }
        }
    }
}
