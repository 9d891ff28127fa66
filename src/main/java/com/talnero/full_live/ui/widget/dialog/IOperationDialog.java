/*
 * Contract for a seat action sheet: show it for a seat and its operation state, deliver a coded
 * result for that seat, and dismiss it.
 */
package com.talnero.full_live.ui.widget.dialog;

import com.lenovo.anyshare.SeatEntity;

public interface IOperationDialog {
    void show(SeatEntity seat, SeatOperationDialog.SeatOperationState stateEntity);

    void onResult(int code, SeatEntity seat, SeatOperationDialog.SeatOperationState stateEntity, boolean result);

    void dismiss();
}
