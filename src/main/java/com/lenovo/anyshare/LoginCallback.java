/*
 * Three-way outcome of a login attempt: success, failure or cancel, each without arguments.
 */
package com.lenovo.anyshare;

public interface LoginCallback {
    void onSuccess();
    void onFailure();
    void onCancel();
}
