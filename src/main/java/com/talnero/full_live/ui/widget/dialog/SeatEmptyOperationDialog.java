/*
 * Bottom sheet of actions for a seat with no user: open the application list, toggle the seat
 * lock, or cancel. show() binds the seat and the shared SeatOperationState for it, and updateUi
 * also stores that state on the lock view's tag for the click handler. A lock tap moves the state
 * into locking or unlocking and calls the lock listener. A later onResult with code 2 settles it
 * and shows the outcome in a toast on the UI thread.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;

public class SeatEmptyOperationDialog extends BottomSheetDialog implements IOperationDialog {
    View mItemView;
    View mApplicationListView;
    TextView mLockView;

    Context mContext;

    CommonInterface.ActionListener mApplicationListener;
    CommonInterface.ActionListener mCancelListener;
    CommonInterface.LockListener mLockListener;

    SeatEntity mSeat;

    public SeatEmptyOperationDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mItemView = getLayoutInflater().inflate(R.layout.seat_operation_layout_for_empty, null);
        setContentView(mItemView);
        mApplicationListView = mItemView.findViewById(R.id.list);
        mApplicationListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApplicationListener != null) {
                    mApplicationListener.onAction();
                }
            }
        });
        mLockView = mItemView.findViewById(R.id.lock);
        // Starts hidden; setting the tag and text in updateUi does not change its visibility.
        mLockView.setVisibility(View.GONE);
        mLockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is null until updateUi has run, so taps before the first show do
                // nothing.
                SeatOperationDialog.SeatOperationState stateEntity = (SeatOperationDialog.SeatOperationState) mLockView.getTag();
                if (stateEntity == null) {
                    return;
                }
                // While a lock or unlock is in progress, taps only show a wait toast and the
                // listener is not called again.
                if (stateEntity.mLockState == SeatOperationDialog.SeatOperationState.STATE_LOCKING) {
                    ToastUtils.show("Is Locking, Please Wait.", Toast.LENGTH_SHORT);
                    return;
                }
                if (stateEntity.mLockState == SeatOperationDialog.SeatOperationState.STATE_UNLOCKING) {
                    ToastUtils.show("Is Unlocking, Please Wait.", Toast.LENGTH_SHORT);
                    return;
                }
                // Normal (0) moves to unlocking (3); lock (2) moves to locking (1).
                int newState = stateEntity.mLockState == SeatOperationDialog.SeatOperationState.STATE_NORMAL ?
                        SeatOperationDialog.SeatOperationState.STATE_UNLOCKING : SeatOperationDialog.SeatOperationState.STATE_LOCKING;
                // Mutates the shared state object, so SeatOperationDialog's map sees the
                // in-progress value without being told.
                stateEntity.mLockState = newState;
                updateUi(stateEntity);
                if (mLockListener != null) {
                    mLockListener.onLockAction(mSeat, stateEntity);
                }
            }
        });
        View mCancelView = mItemView.findViewById(R.id.cancel);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the cancel listener.
                dismiss();
                if (mCancelListener != null) {
                    mCancelListener.onAction();
                }
            }
        });
    }

    @Deprecated
    @Override
    public void show() {
        // Plain show() is blocked so the sheet is never shown without a seat and state bound.
        throw new RuntimeException("call show(VoiceRoomSeatEntity, position) instead");
    }

    @Override
    public void show(SeatEntity seat, SeatOperationDialog.SeatOperationState stateEntity) {
        // Null arguments or an occupied seat leave the sheet hidden and unbound.
        if (seat == null || stateEntity == null || seat.user != null) return;
        mSeat = seat;
        updateUi(stateEntity);
        super.show();
    }

    public void setApplicationListViewVisibility(int visibility) {
        if (mApplicationListView != null) {
            mApplicationListView.setVisibility(visibility);
        }
    }

    public void setConnectListClickListener(CommonInterface.ActionListener applicationListener) {
        mApplicationListener = applicationListener;
    }

    public void setLockClickListener(CommonInterface.LockListener lockListener) {
        mLockListener = lockListener;
    }

    @Override
    public void onResult(int code, SeatEntity seat, SeatOperationDialog.SeatOperationState stateEntity, boolean result) {
        // Only code 2 is handled; other codes are ignored by this sheet.
        if (code == 2) {
            onLockResult(seat, stateEntity, result);
        }
    }

    private void onLockResult(SeatEntity seat, SeatOperationDialog.SeatOperationState stateEntity, boolean result) {
        if (seat == null || stateEntity == null || seat.user != null) return;
        int oldState = stateEntity.mLockState;
        // Success moves locking to normal and unlocking to lock, while failure reverses that.
        // Traced from a tap: lock leads to locking, then normal on success or lock again on
        // failure; normal leads to unlocking, then lock on success or normal on failure.
        stateEntity.mLockState = (result ? oldState == SeatOperationDialog.SeatOperationState.STATE_LOCKING
                : oldState != SeatOperationDialog.SeatOperationState.STATE_LOCKING)
                ? SeatOperationDialog.SeatOperationState.STATE_NORMAL
                : SeatOperationDialog.SeatOperationState.STATE_LOCK;
        // The toast word comes from the in-progress state before it was settled.
        String toastStr = oldState == SeatOperationDialog.SeatOperationState.STATE_LOCKING ? "Lock " : "Unlock ";
        if (mLockView == null) return;
        // Posting moves the UI work onto the view's thread. The label is redrawn only if the sheet
        // is still bound to the same seat object, but the toast always appears.
        mLockView.post(new Runnable() {
            @Override
            public void run() {
                if (seat == mSeat) {
                    updateUi(stateEntity);
                }
                ToastUtils.show(toastStr + (result ? "Success." : "Failed."), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Any value other than lock, normal or locking gets the unlocking label.
     */
    void updateUi(SeatOperationDialog.SeatOperationState stateEntity) {
        String tips;
        int state = stateEntity.mLockState;
        if (state == SeatOperationDialog.SeatOperationState.STATE_LOCK) {
            tips = mContext.getString(R.string.lock);
        } else if (state == SeatOperationDialog.SeatOperationState.STATE_NORMAL) {
            tips = mContext.getString(R.string.unlock);
        } else if (state == SeatOperationDialog.SeatOperationState.STATE_LOCKING) {
            tips = mContext.getString(R.string.live_linker_locking);
        } else {
            tips = mContext.getString(R.string.live_linker_unlocking);
        }
        if (mLockView != null) {
            mLockView.setTag(stateEntity);
            mLockView.setText(tips);
        }
    }
}
