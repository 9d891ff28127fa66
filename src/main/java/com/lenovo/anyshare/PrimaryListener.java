package com.lenovo.anyshare;

/**
 * The room's primary listener, set through Session.setPrimaryListener; it hears the errors of
 * BaseListener.
 */
public interface PrimaryListener extends BaseListener {
}
