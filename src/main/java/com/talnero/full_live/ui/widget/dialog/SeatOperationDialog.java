/*
 * Front for two seat sheets. It picks the empty-seat sheet for a seat with no user, and the user
 * sheet for a user who is neither the anchor nor the current account; otherwise it shows nothing.
 * One SeatOperationState per seat is kept in a map and created on first use. The same object is
 * passed to a sheet on show and on results, so in-progress lock states persist between shows.
 * Listener setters forward to the matching sheet.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.SeatEntity;
import com.telrevan.live.proto.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SeatOperationDialog {
    Context mContext;
    SeatEmptyOperationDialog mEmptyOperation;
    SeatUserOperationDialog mUserOperation;

    SeatEntity mSeat;
    IOperationDialog mShownOperation;

    /**
     * Keyed by SeatEntity equality. The seat count only sizes the map and does not limit it.
     */
    Map<SeatEntity, SeatOperationState> mStateManager;

    String mCurrentUid;
    String mAnchorId;
    int mMaxSeatNum;

    boolean mAutoConnect;

    public SeatOperationDialog(Context context, String anchorId, int maxSeatNum) {
        mContext = context;
        mAnchorId = anchorId;
        // Read once, so a later account change is not seen by getCurrentOperation.
        mCurrentUid = AccountManager.getUserId();
        mMaxSeatNum = maxSeatNum;
        mStateManager = new HashMap<>(mMaxSeatNum);
        mEmptyOperation = new SeatEmptyOperationDialog(context);
        mUserOperation = new SeatUserOperationDialog(context);
    }

    public void show(SeatEntity seat) {
        mSeat = seat;
        IOperationDialog operation = getCurrentOperation(seat);
        // Null when no sheet applies, in which case dismiss does nothing.
        mShownOperation = operation;
        if (operation != null) {
            operation.show(seat, getState(seat));
        }
    }

    public void dismiss() {
        // The sheet dismissed is the one chosen at show, even if mSeat's user has changed since.
        IOperationDialog operation = mShownOperation;
        if (operation != null) {
            operation.dismiss();
        }
    }

    public boolean isShowing() {
        // Checks both sheets, not only the one last chosen.
        return mEmptyOperation.isShowing() || mUserOperation.isShowing();
    }

    public void onResult(int code, SeatEntity seat, boolean result) {
        // The sheet and the state passed are both chosen from the seat argument.
        IOperationDialog operation = getCurrentOperation(seat);
        if (operation != null) {
            operation.onResult(code, seat, getState(seat), result);
        }
    }

    public void setAutoConnect(boolean autoConnect) {
        mAutoConnect = autoConnect;
        // With auto-connect on, the application list entry on the empty-seat sheet is hidden.
        boolean canConnectSeat = !mAutoConnect;
        mEmptyOperation.setApplicationListViewVisibility(canConnectSeat ? View.VISIBLE : View.GONE);
    }

    public void setConnectListClickListener(CommonInterface.ActionListener applicationListener) {
        mEmptyOperation.setConnectListClickListener(applicationListener);
    }

    public void setLockClickListener(CommonInterface.LockListener lockListener) {
        mEmptyOperation.setLockClickListener(lockListener);
    }

    public void setUserOperationListener(CommonInterface.UserSeatOperationListener operationListener) {
        mUserOperation.setOperationListener(operationListener);
    }

    SeatOperationState getState(SeatEntity seat) {
        // Creating on a miss means any seat passed to show or onResult gets an entry that is never
        // removed here.
        SeatOperationState state = mStateManager.get(seat);
        if (state == null) {
            state = new SeatOperationState();
            mStateManager.put(seat, state);
        }
        return state;
    }

    IOperationDialog getCurrentOperation(SeatEntity seat) {
        if (seat == null) {
            return null;
        }
        User user = seat.user;
        if (user == null) {
            return mEmptyOperation;
        }
        String selectId = user.getUid();
        // A user without a uid gets no sheet at all.
        if (selectId == null) {
            return null;
        }
        // not support host and self
        if (selectId.equals(mAnchorId)) {
            return null;
        }
        if (selectId.equals(mCurrentUid)) {
            return null;
        }
        return mUserOperation;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OperateCode {
    }

    /**
     * Lock codes: normal 0, locking 1, lock 2, unlocking 3. A new state starts with the lock field
     * at STATE_LOCK and the others normal, and clear() restores the same values.
     */
    public static class SeatOperationState {
        public static final int STATE_NORMAL = 0;
        public static final int STATE_LOCK = 2;
        public static final int STATE_LOCKING = 1;
        public static final int STATE_UNLOCKING = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface State {

        }

        public int mMuteState = STATE_NORMAL;
        public int mLockState = STATE_LOCK;
        public int mKickOutState = STATE_NORMAL;

        public void clear() {
            mMuteState = STATE_NORMAL;
            mLockState = STATE_LOCK;
            mKickOutState = STATE_NORMAL;
        }

        public SeatOperationState() {
        }
    }
}
