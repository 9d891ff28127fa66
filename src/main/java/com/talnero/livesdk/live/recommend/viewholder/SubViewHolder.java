/*
 * Binds a subscription row: avatar, name, follower text, and a follow button that is enabled only
 * while the subscription is not followed. Its layout id is the view type the adapter uses to
 * attach listeners to the registered child ids.
 */
package com.talnero.livesdk.live.recommend.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.SubscriptionItem;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;
import com.talnero.livesdk.widget.RoundImageView;

public class SubViewHolder extends AbstractViewHolder<SubscriptionItem> {

    public final static int layoutId = R.layout.live_layout_item_sub;

    private RoundImageView cover;
    private TextView name;
    private TextView fans;
    private ImageButton followButton;

    public SubViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.live_image);
        name = itemView.findViewById(R.id.live_name);
        fans = itemView.findViewById(R.id.live_fans);
        followButton = itemView.findViewById(R.id.live_follow_button);
        cover.setCornerRadius(8f);
    }

    @Override
    public void bind(SubscriptionItem item) {
        LiveInfoBean.Subscription subscription = item.getSubscription();
        // A null subscription clears the previous item's contents from the recycled views.
        if (subscription == null) {
            cover.setImageResource(R.drawable.live_icon_head_default);
            name.setText("");
            fans.setText("");
            followButton.setEnabled(false);
            return;
        }
        // The follower count is joined directly to the localized suffix string with no separator
        // added. For example, a count of 120 becomes "120" followed by the suffix text.
        String fansStr = subscription.followerCount + fans.getContext().getString(R.string.live_recommend_fan);
        ImageLoadHelper.loadImageWithSize(cover.getContext(),
                subscription.avatar, cover, R.drawable.live_icon_head_default);
        name.setText(subscription.name);
        fans.setText(fansStr);
        // Once the user follows, the button is disabled, so it cannot send a second follow from
        // this row.
        followButton.setEnabled(!subscription.followed);
    }
}
