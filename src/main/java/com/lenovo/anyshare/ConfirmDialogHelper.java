/*
 * Hands out a new confirm-dialog builder, so callers can build dialogs without referring to the
 * dialog fragment class.
 */
package com.lenovo.anyshare;

import com.talnero.siplayer.player.ytb.dialog.confirm.ConfirmDialogFragment;

public class ConfirmDialogHelper {
    public static ConfirmDialogFragment.Builder createBuilder(){
        return ConfirmDialogFragment.newBuilder();
    }
}
