package com.talnero.full_live.ui.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.anyshare.SeatEntity;
import com.star.live.R;

/**
 * Asks the host to confirm taking a user off a seat. The end listener hears true on confirm and
 * false on cancel, so the seat dialog leaves its pending state either way.
 */
public class HangupDialog {
    private final Context mContext;
    private CommonInterface.OnEndListener mOnEndListener;
    private SeatEntity mSeat;

    public HangupDialog(Context context) {
        mContext = context;
    }

    public void setOnEndListener(CommonInterface.OnEndListener listener) {
        mOnEndListener = listener;
    }

    public SeatEntity getSeat() {
        return mSeat;
    }

    public void show(final SeatEntity seat) {
        mSeat = seat;
        String name = seat.user != null ? seat.user.getNickName() : "";
        new AlertDialog.Builder(mContext)
                .setCancelable(true)
                .setMessage(mContext.getString(R.string.trtcliveroom_kick_out_anchor, name))
                .setPositiveButton(R.string.comm_yes, (dialog, which) -> {
                    dialog.dismiss();
                    end(seat, true);
                })
                .setNegativeButton(R.string.comm_no, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> end(seat, false))
                .show();
    }

    private void end(SeatEntity seat, boolean success) {
        if (mOnEndListener != null) {
            mOnEndListener.onEnd(seat, success);
        }
    }
}
