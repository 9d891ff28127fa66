package com.lenovo.anyshare;

/**
 * Parameters of a confirm dialog (title, message, ok and cancel buttons).
 */
public class ConfirmDialogParams extends DialogParams {
}
