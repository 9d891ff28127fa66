package com.lenovo.anyshare;

/**
 * What an SIDialogFragment holds: the delegate that draws it and the listeners that hear its
 * buttons. Listeners may still be set after the dialog is built.
 */
public interface DialogPresenter<F extends DialogPresenter<F>> {
    DialogDelegate getDelegate();

    F setOnOkListener(ConfirmDialog.DialogOkListener listener);

    F setOnCancelListener(ConfirmDialog.CancelListener listener);
}
