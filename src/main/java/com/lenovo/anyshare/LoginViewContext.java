/*
 * Login view callback that only keeps the activity it receives as a Context.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;

public class LoginViewContext implements LoginViewContract.LoginViewCallback {

    private Context context;

    public LoginViewContext(Activity activity) {
        this.context = activity;
    }

}
