/*
 * Acts as the fragment's delegate. onCreate stores the fragment and context, applies the
 * cancelable flag and reads the button colours. onViewCreated then fills the layout from params,
 * which the builder sets in build. Each button runs its hook and then dismisses, and a cancel
 * reported by the dialog goes to the same onCancel as the cancel button. Subclasses can override
 * the layout, onConfirm and onCancel.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.star.live.R;
import com.talnero.widget.dialog.base.SIDialogFragment;

/**
 * Draws a confirm dialog: title_text, msg, quit_ok and quit_cancel, where the layout has them.
 * Ok runs onConfirm and cancel runs the cancel listener; both then close the dialog. The
 * arguments may carry the button colours "btn_ok_color" and "btn_color" (colour resources).
 * List and share dialogs extend it.
 */
public class BaseDialogController implements DialogDelegate {
    protected Context context;
    protected SIDialogFragment dialogFragment;
    protected DialogParams params;

    protected ConfirmDialog.DialogOkListener onOkListener;
    protected ConfirmDialog.CancelListener cancelListener;
    protected ConfirmDialog.OperateListener okListener;
    protected ConfirmDialog.DialogListener dialogListener;

    protected int okButtonColor;
    protected int cancelButtonColor;

    @Override
    public void onCreate(SIDialogFragment fragment, Context context, Bundle args) {
        this.dialogFragment = fragment;
        this.context = context;
        // params is null when the controller did not come through a builder's build, and the
        // fragment's own cancelable setting then stays.
        if (params != null) {
            fragment.setCancelable(params.cancelable);
        }
        readArguments(args);
    }

    public void readArguments(Bundle args) {
        if (args == null) {
            return;
        }
        // Bundle.getInt gives 0 for a missing key, and bindButton treats 0 as no colour.
        okButtonColor = args.getInt("btn_ok_color");
        cancelButtonColor = args.getInt("btn_color");
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_confirm_dialog_layout;
    }

    @Override
    public void onViewCreated(View contentView) {
        TextView title = contentView.findViewById(R.id.title_text);
        if (title != null) {
            String text = params != null ? params.title : null;
            title.setText(text);
            // Hidden when the title is null or empty, so dialogs without one take no space.
            title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        TextView message = contentView.findViewById(R.id.msg);
        if (message != null && params != null) {
            message.setText(params.message);
        }
        View ok = contentView.findViewById(R.id.quit_ok);
        if (ok != null) {
            bindButton(ok, params != null ? params.okText : null, okButtonColor);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it acts while the dialog is still on
                    // screen.
                    onConfirm();
                    dismiss();
                }
            });
        }
        View cancel = contentView.findViewById(R.id.quit_cancel);
        if (cancel != null) {
            bindButton(cancel, params != null ? params.cancelText : null, cancelButtonColor);
            // Without params the cancel button shows; otherwise showCancel decides.
            cancel.setVisibility(params == null || params.showCancel ? View.VISIBLE : View.GONE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancel();
                    dismiss();
                }
            });
        }
    }

    /**
     * Only TextView buttons are styled; any other view keeps its layout text and colour.
     */
    private void bindButton(View button, String text, int colorRes) {
        if (!(button instanceof TextView)) {
            return;
        }
        // An empty or null text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) button).setText(text);
        }
        // colorRes is a colour resource id resolved through the context, which onCreate must have
        // set first.
        if (colorRes != 0) {
            ((TextView) button).setTextColor(context.getResources().getColor(colorRes));
        }
    }

    /**
     * The ok button was pressed.
     */
    public void onConfirm() {
        if (onOkListener != null) {
            onOkListener.onOK();
        }
    }

    /**
     * The cancel button was pressed, or the dialog was cancelled.
     */
    public void onCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    protected void dismiss() {
        // Null before onCreate, when there is no fragment to close.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancellation reported by the dialog goes through the same hook as the cancel button.
        onCancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialogListener != null) {
            // Passes the fragment's tag, the one given to show, so one listener can tell dialogs
            // apart.
            dialogListener.onDismiss(dialogFragment != null ? dialogFragment.getTag() : null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // False reports the back press as not handled by this controller.
        return false;
    }
}
