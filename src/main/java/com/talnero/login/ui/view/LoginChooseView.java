package com.talnero.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the login-method choosers. With a LoginListener set, a chosen method goes to it;
 * without one the chooser opens that login itself.
 */
public abstract class LoginChooseView extends LinearLayout {

    public interface LoginListener {
        void onPhoneLogin();

        void onGoogleLogin();

        void onFacebookLogin();
    }

    protected LoginListener loginListener;

    public LoginChooseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LoginChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public LoginChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
    }
}
