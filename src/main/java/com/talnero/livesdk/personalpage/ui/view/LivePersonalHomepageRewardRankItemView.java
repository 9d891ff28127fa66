/*
 * Renders one podium entry of a reward rank, with an avatar, a name and a gold amount framed by
 * place-specific artwork. Every constructor inflates the layout. setRankType then picks one of
 * three fixed styles, which set the background height, the background and line drawables, the rank
 * number image, the badge visibility and the avatar's top margin. bindItem fills in the content on
 * its own. The two calls touch different properties, so they can come in either order.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;

public class LivePersonalHomepageRewardRankItemView extends ConstraintLayout {

    /**
     * The place within the top three decides only the styling, not the data shown.
     */
    public enum RankType {
        FIRST,
        SECOND,
        THIRD
    }

    private View background;
    private View line;
    private ImageView rankBadge;
    private ImageView rankNumber;
    private CircleImageView avatar;
    private TextView nameText;
    private TextView goldText;
    /**
     * This is kept so applyRankStyle can switch on it, and it is set only through setRankType.
     */
    private RankType rankType;

    public LivePersonalHomepageRewardRankItemView(Context context) {
        super(context);
        initViews(context);
    }

    public LivePersonalHomepageRewardRankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LivePersonalHomepageRewardRankItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.live_personal_homepage_reward_rank_item, this);

        background = findViewById(R.id.live_personal_homepage_gift_rank_item_bg);
        line = findViewById(R.id.live_personal_homepage_gift_rank_item_line);
        rankBadge = findViewById(R.id.live_personal_homepage_gift_rank_item_num_img);
        rankNumber = findViewById(R.id.live_personal_homepage_gift_rank_item_num);
        avatar = findViewById(R.id.live_personal_homepage_gift_rank_item_avatar);
        nameText = findViewById(R.id.live_personal_homepage_gift_rank_item_name);
        goldText = findViewById(R.id.live_personal_homepage_gift_rank_item_gold);
    }

    /**
     * The style is applied at once, so calling this again with another place restyles the same
     * view.
     */
    public void setRankType(RankType rankType) {
        this.rankType = rankType;
        applyRankStyle();
    }

    /**
     * Each part is updated only when its input is usable. An empty avatar URL leaves the image as
     * it was, an empty name leaves the name view untouched, and a gold of 0 or less leaves the
     * gold view with its earlier text and visibility.
     */
    public void bindItem(String avatarUrl, String name, int gold) {
        if (avatar != null && !TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.load(avatar, avatarUrl, R.drawable.live_default_avatar);
        }

        if (nameText != null && !TextUtils.isEmpty(name)) {
            nameText.setText(name);
            nameText.setVisibility(VISIBLE);
        }

        if (goldText != null && gold > 0) {
            goldText.setText(String.valueOf(gold));
            goldText.setVisibility(VISIBLE);
        }
    }

    private void applyRankStyle() {
        switch (rankType) {
            case FIRST:
                applyFirstStyle();
                break;
            case SECOND:
                applySecondStyle();
                break;
            case THIRD:
                applyThirdStyle();
                break;
        }
    }

    /**
     * First place gets the tallest background, 152 dp against 125 dp for the other places, and an
     * avatar top margin 10 dp larger to match. The badge is made visible only in this style.
     */
    private void applyFirstStyle() {
        background.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 152f);
        background.setBackgroundResource(R.drawable.live_personal_homepage_gift_rank_item_bg_1st);
        line.setBackgroundResource(R.drawable.live_personal_homepage_gift_rank_item_line_1st);
        rankBadge.setVisibility(VISIBLE);
        rankNumber.setImageResource(R.drawable.live_personal_homepage_gift_rank_item_num_1st);

        ((MarginLayoutParams) avatar.getLayoutParams()).topMargin = DensityUtils.dpToPx(getContext(), 50f);
    }

    private void applySecondStyle() {
        background.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 125f);
        background.setBackgroundResource(R.drawable.live_personal_homepage_gift_rank_item_bg_2nd);
        line.setBackgroundResource(R.drawable.live_personal_homepage_gift_rank_item_line_2nd);
        // INVISIBLE rather than GONE keeps the badge's space in the layout while hiding it.
        rankBadge.setVisibility(INVISIBLE);
        rankNumber.setImageResource(R.drawable.live_personal_homepage_gift_rank_item_num_2nd);

        ((MarginLayoutParams) avatar.getLayoutParams()).topMargin = DensityUtils.dpToPx(getContext(), 40f);
    }

    /**
     * This matches the second-place style in every size and visibility and differs only in the
     * drawables.
     */
    private void applyThirdStyle() {
        background.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 125f);
        background.setBackgroundResource(R.drawable.live_personal_homepage_gift_rank_item_bg_3rd);
        line.setBackgroundResource(R.drawable.live_personal_homepage_gift_rank_item_line_3rd);
        rankBadge.setVisibility(INVISIBLE);
        rankNumber.setImageResource(R.drawable.live_personal_homepage_gift_rank_item_num_3rd);

        ((MarginLayoutParams) avatar.getLayoutParams()).topMargin = DensityUtils.dpToPx(getContext(), 40f);
    }

}
