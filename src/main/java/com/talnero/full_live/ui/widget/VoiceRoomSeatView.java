/*
 * Draws one voice-room seat in one of three states: locked, empty, or taken by a user. bindView
 * picks the state from a SeatEntity and sets the avatar, status icon, label and speaking animation
 * for it. changeSpeakingAnimationStatus lets callers switch the speaking effect on and off without
 * a full rebind.
 */
package com.talnero.full_live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.User;
import com.star.live.R;

public class VoiceRoomSeatView extends FrameLayout {

    View mItemView;
    CircleImageView mAvatar;
    CircleImageView mStatusView;
    LottieAnimationView mAnimationView;
    TextView mName;
    Context mContext;
    String mAnchorId;
    SeatEntity mEntity;
    int mSeatPosition;

    public VoiceRoomSeatView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceRoomSeatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRoomSeatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated into this FrameLayout, so the child views are looked up on the
     * returned root.
     */
    void initView(Context context) {
        this.mContext = context;
        mItemView = View.inflate(context, R.layout.voice_room_seat_view, this);
        mAnimationView = findViewById(R.id.animation_view);
        mAnimationView.playAnimation();
        mAvatar = mItemView.findViewById(R.id.avatar);
        mStatusView = mItemView.findViewById(R.id.status_view);
        mName = mItemView.findViewById(R.id.tv_name);
    }

    public void setAnchorId(String anchorId) {
        this.mAnchorId = anchorId;
    }

    /**
     * A null entity is ignored and leaves the previous state on screen. The entity and position
     * are kept with the view for later use.
     */
    public void bindView(SeatEntity entity, int position) {
        if (entity == null) return;
        mEntity = entity;
        mSeatPosition = position;

        // A locked seat hides the avatar and speaking effect and shows a lock icon, even when a
        // user is set on the entity.
        if (entity.locked) {
            mAvatar.setImageDrawable(null);
            mAvatar.setVisibility(GONE);
            mStatusView.setImageResource(R.drawable.live_link_voice_room_seat_lock);
            mStatusView.setVisibility(VISIBLE);
            mName.setText(mContext.getString(R.string.live_invite_status_locked));
            mAnimationView.setVisibility(GONE);
        } else {
            User user = entity.user;
            // An empty seat shows the empty icon and the connect label in place of a name.
            if (user == null) {
                mAvatar.setImageDrawable(null);
                mAvatar.setVisibility(GONE);
                mStatusView.setImageResource(R.drawable.live_link_voice_room_seat_empty);
                mStatusView.setVisibility(VISIBLE);
                mName.setText(mContext.getString(R.string.live_invite_status_connect));
                mAnimationView.setVisibility(GONE);
            } else {
                // The default head drawable serves as the placeholder while the avatar URL loads.
                ImageLoader.load(mAvatar, user.getAvatar(), R.drawable.live_link_icon_head_default);
                mName.setText(user.getNickName());

                mAvatar.setVisibility(VISIBLE);
                // For an occupied seat, the status icon appears only when the user is muted.
                if (entity.muted) {
                    mStatusView.setImageResource(R.drawable.live_link_voice_room_seat_voice_off);
                    mStatusView.setVisibility(VISIBLE);
                } else {
                    mStatusView.setImageDrawable(null);
                    mStatusView.setVisibility(GONE);
                }
                // Any running animation is cancelled when the user is not speaking, so a recycled
                // seat stops animating.
                if (entity.speaking) {
                    mAnimationView.setVisibility(VISIBLE);
                    mAnimationView.playAnimation();
                } else {
                    mAnimationView.cancelAnimation();
                    mAnimationView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Toggles the animation's visibility and playback together, leaving the avatar, name and
     * status icon unchanged.
     */
    public void changeSpeakingAnimationStatus(boolean isSpeaking) {
        if (mAnimationView != null) {
            mAnimationView.setVisibility(isSpeaking ? VISIBLE : GONE);
            if (isSpeaking) {
                mAnimationView.playAnimation();
            } else {
                mAnimationView.cancelAnimation();
            }
        }
    }
}
