package com.lenovo.anyshare;

import android.content.Context;

/**
 * The tracking side given to the chooser's presenter; it reports nothing of its own.
 */
public class LoginTracker implements LoginContract.LoginContractPresenter {

    private final Context context;

    public LoginTracker(Context context) {
        this.context = context;
    }
}
