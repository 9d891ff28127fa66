/*
 * Pools TCVideoView tiles for linked users, keyed by userId: it hands one out, looks it up, and
 * takes it back. A tile counts as free while its userId is null. Built from a list, it keeps a
 * fixed pool and releases a tile by calling setUsed(false). Built from a LinearLayout, it inflates
 * at most four tiles into that container and removes them when they are recycled. Each public
 * method is synchronized on the manager.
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

public class AudienceTCVideoViewMgr {

    private List<TCVideoView> mVideoViews;
    private TCVideoView.OnRoomViewListener mListener;
    /**
     * When set, this tile takes priority: applyVideoView returns it whatever the pool holds, and
     * getBindView checks it first.
     */
    private TCVideoView mPKVideoView;
    private LinearLayout mContainer;

    /**
     * Uses the given views as the pool, each wired to the listener and set free. No container is
     * assigned here: the pool neither grows nor shrinks, a recycled view is set free again.
     */
    public AudienceTCVideoViewMgr(List<TCVideoView> videoViews, TCVideoView.OnRoomViewListener listener) {
        mVideoViews = videoViews;
        mListener = listener;
        for (TCVideoView videoView : mVideoViews) {
            videoView.setOnRoomViewListener(listener);
            videoView.setUsed(false);
        }
    }

    public AudienceTCVideoViewMgr(LinearLayout linearLayout, TCVideoView.OnRoomViewListener listener) {
        mVideoViews = new ArrayList<>();
        mListener = listener;
        mContainer = linearLayout;
    }

    /**
     * 获取到一个视图
     *
     * @return 返回null表示视图已满
     */
    public synchronized TCVideoView applyVideoView(String userId, String userName) {
        // Refused because a null userId is what marks a tile as free.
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
        // The first tile with a null userId is reused; ids are not deduplicated, so a repeated id
        // gets a second tile.
        for (TCVideoView videoView : mVideoViews) {
            if (videoView.userId == null) {
                videoView.userId = userId;
                videoView.nickName = userName;
                videoView.setUsed(true);
                return videoView;
            }
        }
        // With no container, or once four tiles exist, no new tile is made and null means the pool
        // is full.
        if (mContainer != null && mVideoViews.size() < 4) {
            final Context context = mContainer.getContext();
            // A null parent means the size comes only from the params built below, not from the
            // inflated layout's root.
            TCVideoView videoView = (TCVideoView) LayoutInflater.from(context).inflate(R.layout.live_linker_layout, null);
            videoView.userId = userId;
            videoView.nickName = userName;
            // The listener is set on each inflated tile, because only the list constructor wires
            // the listener up front.
            videoView.setOnRoomViewListener(mListener);
            videoView.setUsed(true);
            int videoWidth = context.getResources().getDimensionPixelOffset(R.dimen.trtclive_room_linker_view_width);
            int videoHeight = context.getResources().getDimensionPixelOffset(R.dimen.trtclive_room_linker_view_height);
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.trtclive_room_linker_view_margin);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            params.bottomMargin = margin;
            params.rightMargin = margin;
            // The end margin is applied only on API 17 and above, where the method exists; older
            // devices keep just the right margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginEnd(margin);
            }

            mContainer.addView(videoView, params);
            // The tile enters the list only after it has been added to the container, so the size
            // check above counts tiles that are already placed.
            mVideoViews.add(videoView);
            return videoView;
        }
        return null;
    }

    /**
     * 根据id 回收视图
     */
    public synchronized void recycleVideoView(String userId) {
        Iterator<TCVideoView> it = mVideoViews.iterator();
        while (it.hasNext()) {
            TCVideoView videoView = it.next();
            // Two nulls compare equal, so a null id matches the first free tile, and only the
            // first match is recycled.
            if (TextUtils.equals(videoView.userId, userId)) {
                if (mContainer == null) {
                    videoView.setUsed(false);
                    break;
                }
                // Removing through the iterator keeps the loop valid while the list shrinks.
                mContainer.removeView(videoView);
                it.remove();
                break;
            }
        }
    }

    /**
     * Without a container, every pooled tile gets setUsed(false) and the list is kept; otherwise
     * the container's children and the list are both emptied.
     */
    public synchronized void recycleVideoView() {
        if (mContainer == null) {
            for (TCVideoView videoView : mVideoViews) {
                videoView.setUsed(false);
            }
            return;
        }
        mContainer.removeAllViews();
        mVideoViews.clear();
    }

    /**
     * 通过id 获取到一个视图
     */
    public synchronized TCVideoView getBindView(String userId) {
        // In list mode a null id returns the first free tile, since TextUtils.equals matches null
        // against null.
        if (mPKVideoView != null && TextUtils.equals(mPKVideoView.userId, userId)) {
            return mPKVideoView;
        }
        for (TCVideoView videoView : mVideoViews) {
            if (TextUtils.equals(videoView.userId, userId)) {
                return videoView;
            }
        }
        return null;
    }
}
