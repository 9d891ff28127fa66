/*
 * A co-host video slot built from an inflated layout that holds a video player, a loading image
 * over a background, and a nickname label. The host fills the public userId and nickName fields,
 * or calls updateNickname, and calls setUsed(true) to show the slot with a border. Between
 * startLoading and stopLoading a frame animation covers the player. setUsed(false) stops that
 * animation and clears the slot's identity and label. A tap on the player passes the userId held
 * at that moment to the listener's onExitLink.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One co-host video slot of the Tencent room: the TRTC video view, a loading animation and a
 * nickname label. setUsed switches it between bound and free.
 */
public class TCVideoView extends RelativeLayout {
    /**
     * Holds the last argument given to setUsed, and is written only after that call has changed
     * the views and cleared the fields.
     */
    public  boolean             isUsed;
    /**
     * Callers write this field directly; setUsed(false) sets it back to null, so a tap after
     * freeing reports null.
     */
    public  String              userId;
    /**
     * Written by updateNickname and cleared by setUsed(false); setUsed(true) copies it to the
     * label again if it is not empty.
     */
    public  String              nickName;

    private TXCloudVideoView    mPlayerVideo;
    private ImageView           mImageLoading;
    private FrameLayout         mLayoutBackgroundLoading;
    /**
     * May stay null; the click handler checks it before each call.
     */
    private OnRoomViewListener  mOnRoomViewListener;
    private TextView            mAudienceNickname;

    public interface OnRoomViewListener {
        void onKickUser(String userId);

        void onExitLink(String userId);
    }

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view, so the four lookups below find their views inside
        // it.
        inflate(context, R.layout.trtcliveroom_view_tc_video, this);
        mPlayerVideo = findViewById(R.id.video_player);
        mImageLoading = findViewById(R.id.loading_imageview);
        mAudienceNickname = findViewById(R.id.video_audience_name);
        mLayoutBackgroundLoading = findViewById(R.id.loading_background);
        // Tapping the video reports onExitLink with the bound userId.
        mPlayerVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("TCVideoView", "mPlayerVideoClick");
                if (null != mOnRoomViewListener) {
                    mOnRoomViewListener.onExitLink(userId);
                }
            }
        });
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mOnRoomViewListener = listener;
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    /**
     * The image is set again on every call before the cast, and the cast needs that resource to be
     * a frame animation drawable.
     */
    public void startLoading() {
        mLayoutBackgroundLoading.setVisibility(VISIBLE);
        mImageLoading.setVisibility(VISIBLE);
        mImageLoading.setImageResource(R.drawable.live_link_trtcliveroom_linkmic_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        animationDrawable.start();
    }

    public void stopLoading(boolean isPlaying) {
        mLayoutBackgroundLoading.setVisibility(GONE);
        mImageLoading.setVisibility(GONE);
        // The drawable is null if startLoading never ran, so the stop is skipped in that case.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public void showKickoutBtn(boolean isShow) {

    }

    /**
     * An empty name still replaces nickName, but the label is left unchanged. For example, "Ann"
     * followed by "" leaves the label reading "Ann" while nickName is "".
     */
    public void updateNickname(String name, String avatar, boolean isNotify) {
        nickName = name;
        if (!TextUtils.isEmpty(nickName)) {
            mAudienceNickname.setText(nickName);
        }
    }

    /**
     * Passing true shows the player and the slot, restores the label and adds the border. Passing
     * false hides both views, stops any loading animation, then clears the user, the label and the
     * background.
     */
    public void setUsed(boolean used) {
        Logger.debug("TCVideoView", "used:" + used);
        mPlayerVideo.setVisibility(used ? VISIBLE : GONE);
        setVisibility(used ? VISIBLE : GONE);
        if (used) {
            if (!TextUtils.isEmpty(nickName)) {
                mAudienceNickname.setText(nickName);
            }
            setBackground(getResources().getDrawable(R.drawable.live_link_shape_live_slot_view_border));
        } else {
            stopLoading(false);
            userId = null;
            nickName = null;
            mAudienceNickname.setText("");
            setBackground(null);
        }
        isUsed = used;
    }
}
