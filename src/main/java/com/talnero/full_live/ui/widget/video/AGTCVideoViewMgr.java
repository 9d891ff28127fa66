package com.talnero.full_live.ui.widget.video;

import android.text.TextUtils;

import java.util.List;

/**
 * The anchor's fixed set of co-host slots: a linked user gets a free slot, and giving it back frees
 * it for the next one. preApplyVideoView sets a slot aside for a user who is about to link.
 */
public class AGTCVideoViewMgr {

    private final List<AGTCVideoView> mVideoViews;

    public AGTCVideoViewMgr(List<AGTCVideoView> videoViews, AGTCVideoView.OnRoomViewListener listener) {
        mVideoViews = videoViews;
        for (AGTCVideoView videoView : mVideoViews) {
            videoView.setOnRoomViewListener(listener);
            videoView.setUsed(false);
        }
    }

    /**
     * The slot set aside for userId, or a free one marked for it; null when all are in use.
     */
    public synchronized AGTCVideoView preApplyVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        AGTCVideoView videoView = getBindView(userId);
        if (videoView != null) {
            return videoView;
        }
        for (AGTCVideoView view : mVideoViews) {
            if (!view.isUsed && view.userId == null) {
                view.userId = userId;
                return view;
            }
        }
        return null;
    }

    /**
     * Shows userId in its set-aside slot, or else in a free one; null when all are in use.
     */
    public synchronized AGTCVideoView applyVideoView(String userId, String userName) {
        AGTCVideoView videoView = preApplyVideoView(userId);
        if (videoView == null) {
            return null;
        }
        videoView.userId = userId;
        videoView.nickName = userName;
        videoView.setUsed(true);
        videoView.showKickoutBtn(true);
        return videoView;
    }

    public synchronized void recycleVideoView(String userId) {
        for (AGTCVideoView videoView : mVideoViews) {
            if (TextUtils.equals(videoView.userId, userId)) {
                videoView.setUsed(false);
                videoView.userId = null;
                break;
            }
        }
    }

    public synchronized void recycleVideoView() {
        for (AGTCVideoView videoView : mVideoViews) {
            videoView.setUsed(false);
            videoView.userId = null;
        }
    }

    public synchronized AGTCVideoView getBindView(String userId) {
        for (AGTCVideoView videoView : mVideoViews) {
            if (TextUtils.equals(videoView.userId, userId)) {
                return videoView;
            }
        }
        return null;
    }
}
