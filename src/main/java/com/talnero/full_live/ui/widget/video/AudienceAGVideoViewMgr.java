/*
 * Hands out AGTCVideoView tiles to users keyed by userId, finds them again, and takes them back.
 * Built from a list, it reuses a fixed pool: a tile is free while its userId is null and is
 * released with setUsed(false). Built from a LinearLayout, it starts empty and inflates up to four
 * tiles into that container on demand, and recycling removes them from the container. The public
 * methods are synchronized on the manager, so lookups and changes to the tile list do not
 * interleave across threads.
 */
package com.talnero.full_live.ui.widget.video;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.star.live.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AudienceAGVideoViewMgr {

    private List<AGTCVideoView> mVideoViews;
    private AGTCVideoView.OnRoomViewListener mListener;
    /**
     * When set, this tile takes priority: applyVideoView returns it for any user, and getBindView
     * checks it first.
     */
    private AGTCVideoView mPKVideoView;
    /**
     * Null in list mode; that null check picks between reuse and grow-and-remove behaviour in each
     * method.
     */
    private LinearLayout mContainer;

    /**
     * Takes an existing list: each view gets the listener and starts free. This constructor sets
     * no container: the pool neither grows nor shrinks, a recycled view is set free again.
     */
    public AudienceAGVideoViewMgr(List<AGTCVideoView> videoViews, AGTCVideoView.OnRoomViewListener listener) {
        mVideoViews = videoViews;
        mListener = listener;
        for (AGTCVideoView videoView : mVideoViews) {
            videoView.setOnRoomViewListener(listener);
            videoView.setUsed(false);
            videoView.userId = null;
        }
    }

    public AudienceAGVideoViewMgr(LinearLayout linearLayout, AGTCVideoView.OnRoomViewListener listener) {
        mVideoViews = new ArrayList<>();
        mListener = listener;
        mContainer = linearLayout;
    }

    /**
     * 获取到一个视图
     *
     * @return 返回null表示视图已满
     */
    public synchronized AGTCVideoView applyVideoView(String userId, String userName) {
        // A null id is refused because a null userId is the marker for a free tile.
        if (userId == null) {
            return null;
        }
        if (mPKVideoView != null) {
            mPKVideoView.userId = userId;
            mPKVideoView.nickName = userName;
            mPKVideoView.setUsed(true);
            mPKVideoView.showKickoutBtn(false);
            return mPKVideoView;
        }
        // The first free tile in list order wins; the id is not checked for duplicates, so
        // applying the same id twice takes two tiles.
        for (AGTCVideoView videoView : mVideoViews) {
            if (videoView.userId == null) {
                videoView.userId = userId;
                videoView.nickName = userName;
                videoView.setUsed(true);
                return videoView;
            }
        }
        // Grows only in container mode and only below four tiles; with four tiles all held, for
        // example, the method falls through and returns null.
        if (mContainer != null && mVideoViews.size() < 4) {
            final Context context = mContainer.getContext();
            // Inflated with no parent, so the layout's root params are ignored and the sized
            // params built below apply instead.
            AGTCVideoView videoView = (AGTCVideoView) LayoutInflater.from(context).inflate(R.layout.live_ag_linker_layout, null);
            videoView.userId = userId;
            videoView.nickName = userName;
            videoView.setOnRoomViewListener(mListener);
            // userId and nickName are set before setUsed(true) because setUsed reads nickName to
            // fill the label.
            videoView.setUsed(true);
            int videoWidth = context.getResources().getDimensionPixelOffset(R.dimen.trtclive_room_linker_view_width);
            int videoHeight = context.getResources().getDimensionPixelOffset(R.dimen.trtclive_room_linker_view_height);
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.trtclive_room_linker_view_margin);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            params.bottomMargin = margin;
            params.rightMargin = margin;
            // setMarginEnd exists from API 17 and gives the same gap in right-to-left layouts;
            // older devices get only the right margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginEnd(margin);
            }

            mContainer.addView(videoView, params);
            // Added to the list after the container, so getBindView and the recycle methods can
            // find it.
            mVideoViews.add(videoView);
            return videoView;
        }
        return null;
    }

    /**
     * 根据id 回收视图
     */
    public synchronized void recycleVideoView(String userId) {
        Iterator<AGTCVideoView> it = mVideoViews.iterator();
        while (it.hasNext()) {
            AGTCVideoView videoView = it.next();
            // TextUtils.equals treats two nulls as equal, so passing null matches the first free
            // tile; only the first match is handled, even if an id is held twice.
            if (TextUtils.equals(videoView.userId, userId)) {
                if (mContainer == null) {
                    videoView.setUsed(false);
                    break;
                }
                // The iterator's remove drops the tile from the list while looping without a
                // ConcurrentModificationException.
                mContainer.removeView(videoView);
                it.remove();
                break;
            }
        }
    }

    /**
     * Removes every slot from both the container and the list; without a container, sets them free.
     */
    public synchronized void recycleVideoView() {
        if (mContainer == null) {
            for (AGTCVideoView videoView : mVideoViews) {
                videoView.setUsed(false);
            }
            return;
        }
        // removeAllViews also removes container children that this manager did not add.
        mContainer.removeAllViews();
        mVideoViews.clear();
    }

    /**
     * 通过id 获取到一个视图
     */
    public synchronized AGTCVideoView getBindView(String userId) {
        // Because two nulls compare equal, a null id returns the first free tile in list mode.
        if (mPKVideoView != null && TextUtils.equals(mPKVideoView.userId, userId)) {
            return mPKVideoView;
        }
        for (AGTCVideoView videoView : mVideoViews) {
            if (TextUtils.equals(videoView.userId, userId)) {
                return videoView;
            }
        }
        return null;
    }
}
