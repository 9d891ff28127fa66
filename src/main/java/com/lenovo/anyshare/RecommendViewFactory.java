/*
 * Maps each recommend item kind to its view holder's layoutId, uses that id as the view type, and
 * then builds the matching holder from it.
 */
package com.lenovo.anyshare;

import android.view.View;

import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;
import com.talnero.livesdk.live.recommend.viewholder.EmptyViewHolder;
import com.talnero.livesdk.live.recommend.viewholder.LiveViewHolder;
import com.talnero.livesdk.live.recommend.viewholder.SubViewHolder;
import com.talnero.livesdk.live.recommend.viewholder.TitleViewHolder;

public class RecommendViewFactory implements RecommendItemVisitor {
    @Override
    public int visitLive(LiveItem liveItem) {
        return LiveViewHolder.layoutId;
    }

    @Override
    public int visitSubscription(SubscriptionItem subscription) {
        return SubViewHolder.layoutId;
    }

    @Override
    public int visitTitle(TitleItem titleItem) {
        return TitleViewHolder.layoutId;
    }

    @Override
    public int visitEmpty(EmptyItem emptyItem) {
        return EmptyViewHolder.layoutId;
    }

    /**
     * Reverses the visit methods: LiveItem.accept returns LiveViewHolder.layoutId, and passing
     * that id here yields a LiveViewHolder. The checks run in order, so if two layoutIds were
     * equal the earlier branch would win; an unknown id returns null.
     */
    @Override
    public AbstractViewHolder createViewHolder(View itemView, int viewType) {
        if (viewType == LiveViewHolder.layoutId) {
            return new LiveViewHolder(itemView);
        } else if (viewType == SubViewHolder.layoutId) {
            return new SubViewHolder(itemView);
        } else if (viewType == TitleViewHolder.layoutId) {
            return new TitleViewHolder(itemView);
        } else if (viewType == EmptyViewHolder.layoutId) {
            return new EmptyViewHolder(itemView);
        }
        return null;
    }
}
