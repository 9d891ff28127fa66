/*
 * Bottom sheet of actions on a seated user: it shows the avatar, a hang-up button and a voice
 * button whose icon reflects the muted state. While attached, it registers a room-event listener
 * on the Session. Silence changes for the current user are posted to the main thread and applied
 * only while the session's audience status is Link. A tap on the voice button only reports the
 * current state to SeatOperationListener; the icon changes later, when a matching silence event
 * arrives.
 */
package com.talnero.livesdk.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.RoomEventListener;
import com.lenovo.anyshare.Session;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.msg.AudienceStatus;
import com.talnero.livesdk.widget.BaseLiveBottomSheet;

import im.IMError;

public class SeatOperationDialog extends BaseLiveBottomSheet {
    private boolean muted;
    private User user;
    private View contentView;
    private SeatOperationListener listener;
    private ImageView voiceButton;
    private Session liveController;

    private final RoomEventListener silentChangeListener = new RoomEventListener() {
        @Override
        public void onSingleSilentChange(User user, boolean silent, MsgStyle style) {
            // Events about any user other than the one whose uid equals LiveSdk.getToken() are
            // ignored.
            if (!TextUtils.equals(user.getUid(), LiveSdk.getToken())) {
                return;
            }
            handler.post(() -> applyVoiceState(silent));
        }

        @Override
        public void onError(NoticeType type, IMError e) {

        }

        private void applyVoiceState(boolean silent) {
            if (liveController == null
                    || liveController.getAudienceStatus() != AudienceStatus.Link) {
                return;
            }
            updateVoiceIcon(silent);
        }
    };

    /**
     * Declared after the listener but assigned during construction, before onAttachedToWindow can
     * register the listener, so the callback finds it set.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Activity activity;

    public SeatOperationDialog(@NonNull Activity activity, Session liveController, boolean muted, User user) {
        super(activity);
        this.activity = activity;
        this.liveController = liveController;
        this.muted = muted;
        this.user = user;
        // getContentLayoutId is called from the constructor, so an override runs before the
        // subclass's own fields are assigned.
        inflateContent(getContentLayoutId());
    }

    protected void inflateContent(int layoutId) {
        contentView = getLayoutInflater().inflate(layoutId, null);
        setContentView(contentView);
    }

    private void updateVoiceIcon(boolean newValue) {
        // A silence event that arrives before the views are bound is dropped, and muted keeps its
        // constructor value.
        if (voiceButton == null) {
            return;
        }
        muted = newValue;
        voiceButton.setImageResource(muted
                ? R.drawable.live_link_common_voice_off
                : R.drawable.live_link_common_voice_on);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a user, nothing is bound or registered, and the layout's default views stay as
        // they are.
        if (user == null) {
            return;
        }
        liveController.addStatusListener(silentChangeListener);
        ImageLoader.load((ImageView) contentView.findViewById(R.id.circle_image_head), user.getAvatar(), R.drawable.live_default_avatar);

        contentView.findViewById(R.id.live_hangup_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHangup();
                }
                dismiss();
            }
        });

        voiceButton = (ImageView) contentView.findViewById(R.id.voice_operation);
        voiceButton.setImageResource(muted
                ? R.drawable.live_link_common_voice_off
                : R.drawable.live_link_common_voice_on);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the state before the tap, for example true while muted; muted itself
                    // is not changed here.
                    listener.onVoiceToggle(muted);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters so the Session stops calling into a detached dialog.
        liveController.removeStatusListener(silentChangeListener);
        super.onDetachedFromWindow();
    }

    public interface SeatOperationListener {
        void onHangup();

        void onVoiceToggle(boolean previousState);
    }

    public SeatOperationDialog setListener(SeatOperationListener listener) {
        this.listener = listener;
        return this;
    }

    protected int getContentLayoutId() {
        return R.layout.live_seat_user_operation;
    }
}
