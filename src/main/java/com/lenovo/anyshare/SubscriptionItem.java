/*
 * Recommend item wrapping one LiveInfoBean.Subscription and its position, both fixed at
 * construction.
 */
package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;

public class SubscriptionItem implements RecommendItem{

    private final LiveInfoBean.Subscription subscription;

    private final int position;

    public SubscriptionItem(LiveInfoBean.Subscription item, int position) {
        subscription = item;
        this.position = position;
    }

    /**
     * Dispatches to visitSubscription, so RecommendViewFactory pairs it with SubViewHolder's
     * layout.
     */
    @Override
    public int accept(RecommendItemVisitor visitor) {
        return visitor.visitSubscription(this);
    }

    public LiveInfoBean.Subscription getSubscription() {
        return subscription;
    }

    public int getPosition() {
        return position;
    }
}
