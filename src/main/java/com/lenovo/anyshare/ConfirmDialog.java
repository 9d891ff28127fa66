package com.lenovo.anyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain confirm dialog (message, ok, cancel), and the listener types of the confirm dialogs.
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * The listener hears BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public ConfirmDialog(Context context, String message, String okText, String cancelText,
                         DialogInterface.OnClickListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, okText, listener);
        setButton(BUTTON_NEGATIVE, cancelText, listener);
    }

    /**
     * The ok button was pressed.
     */
    public interface DialogOkListener {
        void onOK();
    }

    /**
     * The dialog was cancelled (cancel button, back or a touch outside).
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * The dialog's choice was confirmed: the selected index, the checked rows or the chosen item.
     */
    public interface OperateListener<T> {
        void onOk(T result);
    }

    /**
     * The dialog went away; the argument names the dialog.
     */
    public interface DialogListener {
        void onDismiss(String tag);
    }
}
