/*
 * Shows one recommended subscription on the live-finished screen: an avatar loaded with a default
 * head image as placeholder, the name, the description text in the fans field, and a follow
 * button. Views are found once in the constructor.
 */
package com.talnero.livesdk.live.livefinish;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.widget.CircleImageView;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;

public class CloseSubHolder extends RecyclerView.ViewHolder{

    private CircleImageView avatarView;
    private TextView nameView;
    private TextView fansView;
    private ImageButton followButton;

    public CloseSubHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.live_image);
        nameView = itemView.findViewById(R.id.live_name);
        fansView = itemView.findViewById(R.id.live_fans);
        followButton = itemView.findViewById(R.id.live_follow_button);
    }

    public void bind(LiveInfoBean.Subscription subscription) {
        if (subscription != null) {
            ImageLoadHelper.loadImageWithSize(
                    avatarView.getContext(),
                    subscription.avatar,
                    avatarView,
                    R.drawable.live_icon_head_default);
            nameView.setText(subscription.name);
            fansView.setText(subscription.description);
            // An already-followed subscription gets a disabled follow button so it can't be
            // pressed again. A null subscription leaves the recycled row's earlier contents in
            // place.
            followButton.setEnabled(!subscription.followed);
        }
    }
}
