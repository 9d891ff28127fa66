package com.lenovo.anyshare;

import android.content.Context;

/**
 * The tracking side given to the sign-in screen's presenter; it reports nothing of its own.
 */
public class LoginInteractor implements LoginContract.LoginContractPresenter {

    private final Context context;

    public LoginInteractor(Context context) {
        this.context = context;
    }
}
