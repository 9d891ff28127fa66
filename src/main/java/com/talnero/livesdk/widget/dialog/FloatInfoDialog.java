/*
 * Bottom sheet showing a streamer's avatar, live name and a follow button. setSubscription,
 * setLiveName and setFollowListener must be called before the sheet is attached, because
 * onAttachedToWindow reads those fields once to fill the views. showFollowed works only after
 * attach, since it uses the button found there.
 */
package com.talnero.livesdk.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.Completable;
import com.lenovo.anyshare.ImageLoadHelper;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.widget.BaseLiveBottomSheet;

public class FloatInfoDialog extends BaseLiveBottomSheet {
    private View contentView;
    private Completable followListener;
    private LiveInfoBean.Subscription subscription;
    private String liveName;
    private ImageButton followButton;

    public FloatInfoDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.dialog_live_user_fl_layout, null);
        setContentView(contentView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Any exception from the avatar load, including one from a subscription that was never
            // set, is printed and the rest of the setup still runs.
            ImageLoadHelper.loadImageWithSize(getContext(), subscription.avatar,
                    (ImageView) contentView.findViewById(R.id.circle_image_head),
                    R.drawable.live_icon_head_default);
        } catch (Exception e) {
            e.printStackTrace();
        }
        followButton = (ImageButton) contentView.findViewById(R.id.follow_button);
        followButton.setOnClickListener(v -> {
            // The listener fires only while subscription.followed is false; showFollowed changes
            // only the button's look, not this flag.
            if (followListener != null && !subscription.followed) {
                followListener.execute();
            }
        });
        // A null or empty name leaves the text the layout already has.
        if (!TextUtils.isEmpty(liveName)) {
            ((TextView) contentView.findViewById(R.id.live_name)).setText(liveName);
        }
    }

    public void showFollowed() {
        followButton.setBackgroundResource(R.drawable.live_shape_followed_btn_background);
        followButton.setImageResource(R.mipmap.live_icon_has_followed);
    }

    public void setSubscription(LiveInfoBean.Subscription subscription) {
        this.subscription = subscription;
    }

    public void setFollowListener(Completable listener) {
        this.followListener = listener;
    }

    public void setLiveName(String name) {
        this.liveName = name;
    }
}
