/*
 * Adds OK and cancel callbacks and a back-key lock to the base dialog. confirm() and a framework
 * cancel are routed to the registered listeners, and each dismissal passes the dialog's simple
 * class name to the dismiss listener.
 */
package com.talnero.widget.dialog.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lenovo.anyshare.ConfirmDialog;

public class BaseActionDialogFragment extends BaseDialogFragment {
	private ConfirmDialog.DialogListener dismissListener;
	private ConfirmDialog.DialogOkListener okListener;
	private ConfirmDialog.CancelListener cancelListener;
	/**
	 * Starts as true, so back closes the dialog until setBackCancelable(false) makes
	 * handleOnKeyDown consume the press.
	 */
	private boolean cancelable = true;

	public void setOkListener(ConfirmDialog.DialogOkListener listener) {
		this.okListener = listener;
	}

	public void confirm() {
		if (okListener != null)
			okListener.onOK();
	}

	public void cancel() {
		if (cancelListener != null)
			cancelListener.onCancel();
	}

	// Consumes the back key when the dialog is not cancelable
	@Override
	protected boolean handleOnKeyDown(int keyCode, KeyEvent event) {
		return !cancelable && keyCode == KeyEvent.KEYCODE_BACK &&
				event.getRepeatCount() == 0;
	}

	@Override
	public void onDismiss(DialogInterface di) {
		// Exceptions from the superclass dismissal are swallowed, so notifyDismiss still runs.
		try {
			super.onDismiss(di);
		} catch (Exception ignore) {
		}
		notifyDismiss();
	}

	protected void notifyDismiss() {
		if (dismissListener != null)
			dismissListener.onDismiss(getClass().getSimpleName());
	}

	@Override
	public void onCancel(DialogInterface di) {
		super.onCancel(di);
		cancel();
	}

	public final void setBackCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}
}
