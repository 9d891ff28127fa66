/*
 * Dialog for a user on a seat that offers a single voice toggle. The toggle's current state lives
 * in the voice button's tag as a Boolean: a click passes that value to the VideoStatusListener,
 * clears the tag to null and dismisses the dialog after 300 ms. While the tag is null, further
 * clicks only show a toast; onMuteResult writes a new Boolean back once the outcome of the mute
 * request is known. When showVoiceView is false, init hides the button.
 */
package com.talnero.full_live.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.widget.dialog.LiveDisconnectDialog;

public class SeatUserOperationDialog extends LiveDisconnectDialog {
    User user;
    int position;
    boolean currentIsOn;
    ImageView voiceOperation;
    VideoStatusListener listener;
    boolean showVoiceView;

    public SeatUserOperationDialog(@NonNull Context context, User user, boolean currentIsOff, int position, boolean showVoiceView) {
        super(context);
        this.user = user;
        // The caller passes whether the voice is off; the dialog keeps the inverse.
        this.currentIsOn = !currentIsOff;
        this.position = position;
        voiceOperation.setTag(currentIsOn);
        this.showVoiceView = showVoiceView;
    }

    @Override
    public void init(int layoutID) {
        super.init(layoutID);
        voiceOperation = view.findViewById(R.id.voice_operation);
        if (showVoiceView) {
            // Drawables are looked up by name at runtime in the host package; getIdentifier yields
            // 0 when a name is absent.
            final int voiceOnResId = getContext().getResources().getIdentifier("live_link_common_voice_on", "drawable", getContext().getPackageName());
            final int voiceOffResId = getContext().getResources().getIdentifier("live_link_common_voice_off", "drawable", getContext().getPackageName());
            // While the voice is on, the button shows the off drawable, and the reverse.
            voiceOperation.setImageResource(currentIsOn ? voiceOffResId : voiceOnResId);
            voiceOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean tag = (Boolean) voiceOperation.getTag();
                    // A null tag means the previous operation has not been answered yet
                    if (tag == null) {
                        ToastUtils.show("", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (listener != null) {
                        listener.operateVoice(user, position, tag);
                    }
                    voiceOperation.setImageResource(tag ? voiceOffResId : voiceOnResId);
                    // Clearing the tag blocks repeat clicks until onMuteResult sets it again.
                    voiceOperation.setTag(null);
                    voiceOperation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 300);
                }
            });
        } else {
            voiceOperation.setVisibility(View.GONE);
        }
    }


    public SeatUserOperationDialog setVideoStatusListener(VideoStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void onMuteResult(boolean success, boolean context) {
        // context is read as whether mute was asked for. Example: context true with success true
        // gives currentIsOn false and the toast "Mute Success."; context true with success false
        // keeps currentIsOn true and shows "Mute Failed."
        boolean currentIsOn = success ? !context : context;
        voiceOperation.setTag(currentIsOn);
        voiceOperation.setImageResource(currentIsOn ? R.drawable.live_common_voice_on : R.drawable.live_common_voice_off);
        ToastUtils.show((context ? "Mute " : "Unmute ") + (success ? "Success." : "Failed."), Toast.LENGTH_SHORT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_linker_user_seat_operation;
    }

    public interface VideoStatusListener {
        void operateVoice(User user, int position, boolean isOn);
    }
}
