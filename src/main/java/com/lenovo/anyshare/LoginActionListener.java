/*
 * Receives the outcome of a login attempt: success, failure or cancellation.
 */
package com.lenovo.anyshare;

public interface LoginActionListener {

    void onLoginSuccess();

    void onLoginFailed();

    void onLoginCancel();
}
