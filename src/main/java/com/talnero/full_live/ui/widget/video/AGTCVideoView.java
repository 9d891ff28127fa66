/*
 * A relative-layout tile for one linked user: it inflates a frame that callers fill with a video
 * surface, a loading overlay with a frame animation, and a nickname label. Managers assign userId
 * and nickName first and then call setUsed(true), which shows the tile with a border and the name.
 * setUsed(false) hides the tile, empties the video frame, stops loading and clears the user
 * fields. Clicks on the video frame go to the listener as onExitLink with the current userId.
 */
package com.talnero.full_live.ui.widget.video;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.anyshare.Logger;
import com.star.live.R;

public class AGTCVideoView extends RelativeLayout {
    /**
     * Mirrors the last setUsed argument; it is set only after the rest of setUsed has run.
     */
    public  boolean             isUsed;
    /**
     * The managers in this package treat a null userId as a free tile, so a non-null value marks
     * it as taken.
     */
    public  String              userId;
    public  String              nickName;
    public  String              avatar;

    private ImageView            mImageLoading;
    /**
     * Callers add the video surface here; setUsed(false) removes every child so the last user's
     * video does not stay in the tile.
     */
    public  FrameLayout               mFlAg;
    private FrameLayout         mLayoutBackgroundLoading;
    private OnRoomViewListener  mOnRoomViewListener;
    private TextView            mAudienceNickname;

    /**
     * Within this class only onExitLink is fired, from a click on the video frame.
     */
    public interface OnRoomViewListener {
        void onKickUser(String userId);

        void onExitLink(String userId);
    }

    public AGTCVideoView(Context context) {
        this(context, null);
    }

    public AGTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below have to come after it.
        inflate(context, R.layout.agtcliveroom_view_tc_video, this);
        mFlAg = findViewById(R.id.video_player_ag);
        mImageLoading = findViewById(R.id.loading_imageview);
        mAudienceNickname = findViewById(R.id.video_audience_name);
        mLayoutBackgroundLoading = findViewById(R.id.loading_background);
        mFlAg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("TCVideoView", "mPlayerVideoClick");
                // The listener is optional, so a click before setOnRoomViewListener is only
                // logged.
                if (null != mOnRoomViewListener) {
                    // Reads userId when the click happens, so after setUsed(false) the listener
                    // receives null.
                    mOnRoomViewListener.onExitLink(userId);
                }
            }
        });

    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mOnRoomViewListener = listener;
    }

    public FrameLayout getFlAgView() {
        return mFlAg;
    }

    public void startLoading() {
        mLayoutBackgroundLoading.setVisibility(VISIBLE);
        mImageLoading.setVisibility(VISIBLE);
        // The image resource is set again on every start so getDrawable below returns that
        // animation drawable; the cast throws if the resource is not one.
        mImageLoading.setImageResource(R.drawable.live_link_trtcliveroom_linkmic_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        animationDrawable.start();
    }

    public void stopLoading(boolean isPlaying) {
        mLayoutBackgroundLoading.setVisibility(GONE);
        mImageLoading.setVisibility(GONE);
        // If startLoading never ran, getDrawable can return null; casting null is legal, so the
        // null check alone guards the stop.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public void stopLoading() {
        stopLoading(false);
    }

    public void showKickoutBtn(boolean isShow) {

    }

    /**
     * The field always takes the new name, but the label changes only for a non-empty name, so an
     * empty name leaves the old text on screen.
     */
    public void updateNickname(String name, String avatar, boolean isNotify) {
        nickName = name;
        if (!TextUtils.isEmpty(nickName)) {
            mAudienceNickname.setText(nickName);
        }
    }

    public void setUsed(boolean used) {
        Logger.debug("TCVideoView", "used:" + used);
        // On release the frame is hidden and cleared before the tile itself is hidden.
        mFlAg.setVisibility(used ? VISIBLE : GONE);
        if (!used) {
            mFlAg.removeAllViews();
        }
        setVisibility(used ? VISIBLE : GONE);
        if (used) {
            // nickName is normally assigned by the manager just before this call, so the label
            // shows the new user at once.
            if (!TextUtils.isEmpty(nickName)) {
                mAudienceNickname.setText(nickName);
            }
            setBackground(getResources().getDrawable(R.drawable.live_link_shape_live_slot_view_border));
        }else {

            // Release resets loading, identity, label and border; clearing userId is what lets
            // applyVideoView hand the tile out again.
            stopLoading(false);
            userId = null;
            nickName = null;
            mAudienceNickname.setText("");
            setBackground(null);
        }
        isUsed = used;
    }
}
