package com.lenovo.anyshare;

/**
 * Told by {@link AccountManager} how a login or a sign-out ended; each listener overrides the
 * outcomes it cares about.
 */
public interface LoginResultListener {

    default void onLoginSuccess() {
    }

    /** The login did not complete. */
    default void onLoginCancel() {
    }

    default void onLogout() {
    }

    default void onLogoutFailed() {
    }
}
