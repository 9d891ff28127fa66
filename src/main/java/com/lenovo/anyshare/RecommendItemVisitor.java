/*
 * Visitor over the four recommend item kinds, each returning an int view type, plus a factory that
 * turns that view type back into a view holder.
 */
package com.lenovo.anyshare;

import android.view.View;

import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;

public interface RecommendItemVisitor {
    int visitLive(LiveItem liveItem);

    int visitSubscription(SubscriptionItem subscription);

    int visitTitle(TitleItem titleItem);

    int visitEmpty(EmptyItem emptyItem);

    AbstractViewHolder createViewHolder(View itemView, int viewType);
}
