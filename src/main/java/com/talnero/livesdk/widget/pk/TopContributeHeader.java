package com.talnero.livesdk.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.telrevan.live.proto.User;

import com.lenovo.anyshare.widget.CircleImageView;

/**
 * One seat of a PK contribution ranking: the contributor's avatar with the rank badge, or the
 * empty seat of its side.
 */
public class TopContributeHeader extends FrameLayout {

    private static final int[] RANK_ICONS = {R.mipmap.live_rank_1, R.mipmap.live_rank_2, R.mipmap.live_rank_3};

    private final CircleImageView avatarView;
    private final ImageView rankView;

    public TopContributeHeader(Context context) {
        this(context, null);
    }

    public TopContributeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new CircleImageView(context);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rankView = new ImageView(context);
        int badge = context.getResources().getDimensionPixelSize(R.dimen.common_dimens_9dp) * 2;
        addView(rankView, new LayoutParams(badge, badge, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * The empty look of the seat on the left (red) or right (blue) side.
     */
    public void setDefaultBg(boolean left) {
        avatarView.setBorderColor(getResources().getColor(left ? R.color.color_fa3e3c : R.color.color_0F91FF));
        avatarView.setImageResource(R.drawable.live_icon_head_default);
    }

    /**
     * A null user (index -1) empties the seat.
     */
    public void bindUser(User user, int index, boolean left) {
        if (user == null || index < 0) {
            setDefaultBg(left);
            rankView.setImageDrawable(null);
            return;
        }
        ImageLoadHelper.loadImage(getContext(), user.getAvatar(), avatarView);
        rankView.setImageResource(index < RANK_ICONS.length ? RANK_ICONS[index] : 0);
    }
}
