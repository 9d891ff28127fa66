package com.lenovo.anyshare;

import android.content.Context;

/**
 * Whether the SLC link is logged in (the login request was answered 200 on the current
 * connection). Mars asks before it sends a request that needs it.
 */
public class AuthManager {

    private static volatile AuthManager instance;

    private volatile boolean authed;

    public static AuthManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }
}
