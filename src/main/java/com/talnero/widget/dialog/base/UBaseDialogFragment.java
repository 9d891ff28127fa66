/*
 * A dialog fragment that reports show attempts to an optional listener. The transaction variant
 * notifies even when the superclass throws. The manager variants print and swallow Exceptions
 * without notifying. They notify on success, or before rethrowing any other throwable.
 */
package com.talnero.widget.dialog.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class UBaseDialogFragment extends DialogFragment {

    private OnDialogFragmentShowListener onDialogFragmentShowListener;
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // The finally block notifies after the return value is computed, and also when super.show
        // throws; the exception still propagates.
        try {
            return super.show(transaction, tag);
        } finally {
            if(onDialogFragmentShowListener != null) {
                onDialogFragmentShowListener.onShown();
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Throwable t) {
            if(onDialogFragmentShowListener != null) {
                onDialogFragmentShowListener.onShown();
            }
            throw t;
        }
        if(onDialogFragmentShowListener != null) {
            onDialogFragmentShowListener.onShown();
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            try {
                super.showNow(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Throwable t) {
            if(onDialogFragmentShowListener != null) {
                onDialogFragmentShowListener.onShown();
            }
            throw t;
        }
        if(onDialogFragmentShowListener != null) {
            onDialogFragmentShowListener.onShown();
        }
    }

    public OnDialogFragmentShowListener getOnDialogFragmentShowListener() {
        return onDialogFragmentShowListener;
    }

    public void setOnDialogFragmentShowListener(OnDialogFragmentShowListener onDialogFragmentShowListener) {
        this.onDialogFragmentShowListener = onDialogFragmentShowListener;
    }

    public interface OnDialogFragmentShowListener {
        public void onShown();
    }
}
