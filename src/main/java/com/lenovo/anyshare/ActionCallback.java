/*
 * Callback with no arguments that reports whether an action succeeded or failed.
 */
package com.lenovo.anyshare;

public abstract interface ActionCallback {

  public abstract void onSuccess();

  public abstract void onFailure();
}
