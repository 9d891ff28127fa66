/*
 * Bottom sheet for one occupied seat that shows the seat user's avatar and lets the host turn the
 * microphone on or off or remove the user, sending each tap to a UserSeatOperationListener and
 * taking the outcome back through onResult. show(seat, state) loads the avatar, records the seat
 * in mSeat and, when the seat has a user, redraws the voice icon and stores the state object as
 * the tag of both buttons. The click handlers read that tag, move the state into an in-progress
 * value and call the listener. onResult then writes the final value and posts the icon refresh and
 * toast to the view. The same state object is changed by both the clicks and the results.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.widget.BaseLiveBottomSheet;

public class SeatUserOperationDialog extends BaseLiveBottomSheet implements IOperationDialog {
    View mContentView;         // Dialog的内容view
    CircleImageView mAvatarView;       // 观众头像
    ImageView mVoiceOperationView;  // 开启/关闭麦克风ImageView
    TextView mHangupView;            // 挂麦Button
    /**
     * Assigned in show before the empty-seat check, so it can hold a seat with no user; updateUi,
     * updateAvatar and the hangup result all compare against it.
     */
    SeatEntity mSeat;              // 目前对应的麦位
    /**
     * May stay null; taps then still change the state and the icon, but no request goes out.
     */
    CommonInterface.UserSeatOperationListener mListener;    // 麦位点击事件回调

    /**
     * getLayoutId is protected and is called during construction, so an overriding class can
     * inflate a different layout with the same view ids.
     */
    public SeatUserOperationDialog(@NonNull Context context) {
        super(context);

        init(getLayoutId());
    }

    public void setOperationListener(CommonInterface.UserSeatOperationListener listener) {
        mListener = listener;
    }

    /**
     * Throwing here makes every caller go through show(seat, state), which sets the button tags
     * the click handlers depend on.
     */
    @Override
    @Deprecated
    public void show() {
        // 防止其他代码直接调用show方法
        throw new RuntimeException("call show(user, position) instead");
    }

    @Override
    public void show(SeatEntity seat, SeatOperationDialog.SeatOperationState state) {
        // A null seat leaves the dialog as it was and does not show it.
        if(seat == null){
            return;
        }

        // 先更新头像
        updateAvatar(seat);

        // 如果是空位, 直接不予理会
        mSeat = seat;
        // updateAvatar runs before mSeat is replaced so it can compare against the previous seat
        // and skip reloading the same seat's image; an empty seat is stored but the sheet is not
        // shown.
        if (mSeat.user == null) {
            return;
        }

        updateUi(seat, state);

        super.show();
    }

    void updateUi(SeatEntity seat, SeatOperationDialog.SeatOperationState state) {
        // Only the seat currently held in mSeat is repainted, so a late result for another seat
        // changes its state but not this dialog.
        if (mSeat != null && mSeat.isSameSeat(seat)) {

            // Change Voice Operation Display
            boolean isOpenVoice = state.mMuteState == 0
                    || state.mMuteState == 1;
            // Mute state 0 or 1 shows the "on" icon and any other value shows "off"; for example,
            // state 3 set by a tap on an open microphone draws the off icon.
            mVoiceOperationView.setImageResource(
                    isOpenVoice? R.drawable.live_common_voice_on: R.drawable.live_common_voice_off
            );
			mVoiceOperationView.setTag(state);
            mHangupView.setTag(state);
        }
    }

    @Override
    public void onResult(int operationType, SeatEntity seat, SeatOperationDialog.SeatOperationState state, boolean success) {
        // Type 1 is the voice result and type 3 the hangup result; any other type is ignored.
        if (operationType == 1) {
            onAudioResult(seat, state, success);
        } else if (operationType == 3) {
            onHangupResult(seat, state, success);
        }
    }

    void onAudioResult(SeatEntity seat, SeatOperationDialog.SeatOperationState state, boolean success) {
        if (seat == null || state == null) {
            return;
        }

        if (seat.user == null || seat.user.getUid() == null) {
            return;
        }

        int newStatus;
        String toastStr;
        // Traced outcomes: success from 3 gives 2 with "Mute Success.", success from 1 gives 0
        // with "Unmute Success.", failure from 1 gives 2 with "Unmute Failed.", failure from 3
        // gives 0 with "Mute Failed."; a result of 2 also clears seat.speaking.
        int oldStatus = state.mMuteState;
        if (success) {
            if (oldStatus != 1) {
                newStatus = 2;
                seat.speaking = false;
                toastStr = "Mute ";
            } else {
                newStatus = 0;
                toastStr = "Unmute ";
            }
        } else {
            if (oldStatus == 1) {
                newStatus = 2;
                seat.speaking = false;
                toastStr = "Unmute ";
            } else {
                newStatus = 0;
                toastStr = "Mute ";
            }
        }
        // The state is written before the view check, so it stays in step with the outcome even
        // when there is no view to refresh.
        state.mMuteState = newStatus;

        if (mVoiceOperationView == null) {
            return;
        }

        final String mutetoast = toastStr;
        // View.post queues the repaint and toast on the view's UI thread, so the result may arrive
        // on any thread.
        mVoiceOperationView.post(new Runnable() {
            @Override
            public void run() {
                updateUi(seat, state);
                ToastUtils.show(mutetoast + (success ? "Success." : "Failed."), Toast.LENGTH_SHORT);
            }
        });
    }

    void onHangupResult(SeatEntity seat, final SeatOperationDialog.SeatOperationState state, final boolean success) {
        if (seat == null || state == null) {
            return;
        }

        if (seat.user == null || seat.user.getUid() == null) {
            return;
        }

        final String toastStr;
        if (success) {
            state.clear();
            toastStr =  "Kick Out Success.";
        } else {
            // Resetting to 0 lets the next tap on the hangup button send the request again.
            state.mKickOutState = 0;
            toastStr = "Kick Out Failed, Please Try Again.";
        }

        if (mHangupView == null) {
            return;
        }
        mHangupView.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // On success the sheet closes only if it still shows the seat that was
                    // cleared; the toast appears either way.
                    if (seat.isSameSeat(mSeat)) {
                        dismiss();
                    }
                    ToastUtils.show(toastStr, Toast.LENGTH_SHORT);
                } else {
                    updateUi(seat, state);
                    ToastUtils.show(toastStr, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * mContentView must be set before the two set-up calls, since both look their buttons up
     * inside it.
     */
    protected void init(int layoutId) {
        mContentView = getLayoutInflater().inflate(layoutId, null);
        setContentView(mContentView);
        
        mAvatarView = mContentView.findViewById(R.id.circle_image_head);

        setVoiceOperationView();
        setHangupView();
    }

    protected int getLayoutId() {
        return R.layout.live_seat_user_operation;
    }

    void setVoiceOperationView() {
        mVoiceOperationView = mContentView.findViewById(R.id.voice_operation);
        mVoiceOperationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果没有状态，根本没有理由尝试进行点击事件
                SeatOperationDialog.SeatOperationState state = (SeatOperationDialog.SeatOperationState) mVoiceOperationView.getTag();
                // The tag is only set by show, so before the first show a tap does nothing.
                if (state == null) {
                    return;
                }

                // 如果当前正在进行一个操作, 那么直接抛出提示
                int oldMuteStatus = state.mMuteState;
                // States 1 and 3 mean a request is still pending; the tap is refused with a wait
                // message and nothing is sent.
                if(oldMuteStatus == 1) {
                    ToastUtils.show("Is Turning On, Please Wait", Toast.LENGTH_SHORT);
                    return;
                }
                if (oldMuteStatus == 3) {
                    ToastUtils.show("Is Turning Off, Please Wait", Toast.LENGTH_SHORT);
                    return;
                }

                // 执行时要先把图标换掉, 开始假定新状态的去请求
                if(oldMuteStatus == 0) {
                    state.mMuteState = 3;
                } else {
                    state.mMuteState = 1;
                }
                mVoiceOperationView.setImageResource(
                        oldMuteStatus == 0? R.drawable.live_common_voice_off: R.drawable.live_common_voice_on
                );

                // The listener receives mSeat and the very state object held in both tags, so its
                // later onResult changes what both buttons read.
                if (mListener != null) {
                    mListener.operateAudio(mSeat, state);
                }
            }
        });
    }

    void setHangupView() {
        mHangupView = mContentView.findViewById(R.id.live_hangup_button);
        mHangupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeatOperationDialog.SeatOperationState state = (SeatOperationDialog.SeatOperationState) mHangupView.getTag();
                if (state == null) {
                    return;
                }

                int oldKickOutStatus = state.mKickOutState;
                // State 3 marks a kick-out that is still pending, so repeat taps only show a wait
                // message.
                if(oldKickOutStatus == 3) {
                    ToastUtils.show("Is Kicking Out, Please Wait", Toast.LENGTH_SHORT);
                    return;
                }
                // Values other than 0 and 3 are passed to the listener unchanged.
                if (oldKickOutStatus == 0) {
                    // 对于没有正在踢麦操作的, 重置状态为踢麦中
                    state.mKickOutState = 3;
                }

                if (mListener != null) {
                    mListener.operateHangup(mSeat, state);
                }
            }
        });
    }

    void updateAvatar(SeatEntity seat) {
        if (seat == null) {
            return;
        }

        // Skipping the same seat avoids reloading the image each time the sheet is shown again for
        // that seat.
        if (seat.isSameSeat(mSeat)) {
            return;
        }

        User user = seat.user;
        if (user == null) {
            return;
        }

        // 更新用户头像
        String url = user.getAvatar();
        // The default head drawable is passed for use in place of the user's avatar, and the white
        // border of width 2 is applied after every load.
        ImageLoader.load(mAvatarView, url, R.drawable.live_link_icon_head_default);
        mAvatarView.setBorderWidth(2);
        mAvatarView.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
    }
}
