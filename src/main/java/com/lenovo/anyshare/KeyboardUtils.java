/*
 * Static helpers that show, hide and toggle the soft keyboard through the InputMethodManager taken
 * from LiveSdk.application, so LiveSdk.application must be set before any call. Showing focuses
 * the view, asks the manager to show input, and toggles the keyboard if the manager reports it
 * hidden. Hiding needs a focused view's window token, so the window variant focuses a placeholder
 * EditText when nothing in the window has focus.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class KeyboardUtils {

    private static int softInputState;

    /**
     * @see #showKeyboardWithFlags(View, int)
     */
    public static void showKeyboard(@NonNull final View view) {
        showKeyboardWithFlags(view, 0);
    }

    /**
     * Show keyboard
     *
     * @param view The view.
     * @param flags Provides additional operating flags.
     */
    public static void showKeyboardWithFlags(@NonNull View view, final int flags) {
        final InputMethodManager imm =
                (InputMethodManager) LiveSdk.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service, each helper silently does nothing.
        if (imm == null) return;
        // The manager shows input for the focused view, so the view is made focusable and given
        // focus before the request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // new Handler() binds to the calling thread's Looper, so callers must be on a thread that
        // has one, normally the main thread; the result callback runs there.
        imm.showSoftInput(view, flags, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Both codes mean the keyboard stayed or ended up hidden, and in that case it is
                // toggled once more.
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                        || resultCode == InputMethodManager.RESULT_HIDDEN) {
                    toggleKeyboard();
                }
            }
        });
        // This forced-show toggle is issued right away, independent of the result callback above.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * @see #hideKeyboardInWindow(Window)
     */
    public static void hideKeyboardForActivity(@NonNull final Activity activity) {
        hideKeyboardInWindow(activity.getWindow());
    }

    /**
     * Hide keyboard, focusing a placeholder view when the window has no focused view.
     */
    public static void hideKeyboardInWindow(@NonNull Window window) {
        View view = window.getCurrentFocus();
        if (view == null) {
            View decorView = window.getDecorView();
            // Looking up the tag reuses an earlier placeholder, so repeated calls add at most one
            // per decor view.
            view = decorView.findViewWithTag("keyboardTagView");
            if (view == null) {
                // The placeholder is added at size 0 by 0 as the decor view's first child.
                view = new EditText(window.getContext());
                view.setTag("keyboardTagView");
                ((ViewGroup) decorView).addView(view, 0, 0);
            }
            // Focusing the placeholder makes it the view whose window token is used below.
            view.requestFocus();
        }
        hideKeyboard(view);
    }

    /**
     * Hide keyboard.
     */
    public static void hideKeyboard(@NonNull final View view) {
        final InputMethodManager imm =
                (InputMethodManager) LiveSdk.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // A flags value of 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Toggle the soft input display for editing.
     */
    public static void toggleKeyboard() {
        final InputMethodManager imm =
                (InputMethodManager) LiveSdk.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // With no flags, this shows a hidden keyboard and hides a shown one.
        imm.toggleSoftInput(0, 0);
    }
    
}
