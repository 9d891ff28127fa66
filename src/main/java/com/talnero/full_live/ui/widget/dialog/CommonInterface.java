package com.talnero.full_live.ui.widget.dialog;

import com.lenovo.anyshare.SeatEntity;

/**
 * Listeners of the host's seat dialogs.
 */
public class CommonInterface {

    public interface ActionListener {
        void onAction();
    }

    /**
     * A tap on lock or unlock of an empty seat; state.mLockState tells which.
     */
    public interface LockListener {
        void onLockAction(SeatEntity entity, SeatOperationDialog.SeatOperationState state);
    }

    public interface UserSeatOperationListener {
        void operateAudio(SeatEntity entity, SeatOperationDialog.SeatOperationState state);

        void operateHangup(SeatEntity entity, SeatOperationDialog.SeatOperationState state);
    }

    public interface OnEndListener {
        void onEnd(SeatEntity seatEntity, boolean success);
    }
}
