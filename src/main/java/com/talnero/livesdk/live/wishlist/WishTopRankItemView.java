/*
 * Draws one of the top-three cards: an avatar with a rank badge, a name, a coin count and a follow
 * button. Each constructor inflates the card layout into this view, looks up its children and
 * routes taps on the follow button to the WishItemClickListener together with the card's slot
 * index. applyRankStyle stores that index and swaps the badge and background artwork for slots 1
 * and 2. bindRank fills in the user's data and sets the follow button's state.
 */
package com.talnero.livesdk.live.wishlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.ImageLoadHelper;
import kotlin.jvm.internal.Intrinsics;
import com.lenovo.anyshare.WishItemClickListener;
import com.lenovo.anyshare.LiveSdk;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaseRankRsp;
import com.talnero.livesdk.remote.data.BaseUser;

@SuppressLint("ModuleApiLint")
public final class WishTopRankItemView extends ConstraintLayout {
    private final ImageView headIcon;
    private final TextView nameView;
    private final TextView goldView;
    private final LinearLayout followLayout;
    private final TextView followTextView;
    private BaseRankRsp rankData;
    private final View rankBackground;
    private final View rankBackgroundTop;

    /**
     * Static access to the private follow layout for the anonymous click handler. The layout
     * itself is passed on as the clicked view.
     */
    public static final LinearLayout getFollowLayout(WishTopRankItemView view) {
        return view.followLayout;
    }

    /**
     * Returns the slot index last given to applyRankStyle, or 0 if it was never called.
     */
    public static final int getRank(WishTopRankItemView view) {
        return view.rank;
    }

    private WishItemClickListener clickListener;
    /**
     * A zero-based slot index, not the place shown on screen: slot 1 gets the "_2" artwork.
     */
    private int rank;
    private final ImageView rankIcon;

    public final WishItemClickListener getOnWishItemClickListener() {
        return this.clickListener;
    }

    public final void setOnWishItemClickListener(WishItemClickListener listener) {
        this.clickListener = listener;
    }

    public WishTopRankItemView(Context context) {
        super(context);

        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.live_rank_top_item_layout, this);

        this.nameView = (TextView) findViewById(R.id.name);
        // Throws right away if the layout lacks this id, so the problem shows at construction
        // instead of at first use.
        Intrinsics.checkExpressionValueIsNotNull(this.nameView, "findViewById(R.id.name)");
        this.goldView = (TextView) findViewById(R.id.gold_num);
        Intrinsics.checkExpressionValueIsNotNull(this.goldView, "findViewById(R.id.gold_num)");
        this.followLayout = (LinearLayout) findViewById(R.id.follow_linear);
        Intrinsics.checkExpressionValueIsNotNull(this.followLayout, "findViewById(R.id.follow_linear)");
        this.followTextView = (TextView) findViewById(R.id.follow_btn_text);
        Intrinsics.checkExpressionValueIsNotNull(this.followTextView, "findViewById(R.id.follow_btn_text)");
        this.headIcon = (ImageView) findViewById(R.id.wish_head_icon);
        Intrinsics.checkExpressionValueIsNotNull(this.headIcon, "findViewById(R.id.wish_head_icon)");
        this.rankIcon = (ImageView) findViewById(R.id.wish_head_rank);
        Intrinsics.checkExpressionValueIsNotNull(this.rankIcon, "findViewById(R.id.wish_head_rank)");
        this.rankBackground = findViewById(R.id.rank_back_ground);
        Intrinsics.checkExpressionValueIsNotNull(this.rankBackground, "findViewById(R.id.rank_back_ground)");
        this.rankBackgroundTop = findViewById(R.id.rank_back_bg_top);
        Intrinsics.checkExpressionValueIsNotNull(this.rankBackgroundTop, "findViewById(R.id.rank_back_bg_top)");

        // The listener is read at tap time, so it can be set or replaced at any point after
        // construction. If it is null, taps are ignored.
        this.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WishItemClickListener listener = getOnWishItemClickListener();
                if (listener != null) {
                    // Reports the follow layout and the slot index, so the receiver can tell which
                    // of the three cards was tapped.
                    listener.onItemClick(WishTopRankItemView.getFollowLayout(WishTopRankItemView.this), WishTopRankItemView.getRank(WishTopRankItemView.this));
                }
            }
        });
    }

    /**
     * Same setup as the single-argument constructor. Any change to the views or handlers must be
     * made in all three constructors.
     */
    public WishTopRankItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(getContext()).inflate(R.layout.live_rank_top_item_layout, this);

        this.nameView = (TextView) findViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(this.nameView, "findViewById(R.id.name)");
        this.goldView = (TextView) findViewById(R.id.gold_num);
        Intrinsics.checkExpressionValueIsNotNull(this.goldView, "findViewById(R.id.gold_num)");
        this.followLayout = (LinearLayout) findViewById(R.id.follow_linear);
        Intrinsics.checkExpressionValueIsNotNull(this.followLayout, "findViewById(R.id.follow_linear)");
        this.followTextView = (TextView) findViewById(R.id.follow_btn_text);
        Intrinsics.checkExpressionValueIsNotNull(this.followTextView, "findViewById(R.id.follow_btn_text)");
        this.headIcon = (ImageView) findViewById(R.id.wish_head_icon);
        Intrinsics.checkExpressionValueIsNotNull(this.headIcon, "findViewById(R.id.wish_head_icon)");
        this.rankIcon = (ImageView) findViewById(R.id.wish_head_rank);
        Intrinsics.checkExpressionValueIsNotNull(this.rankIcon, "findViewById(R.id.wish_head_rank)");
        this.rankBackground = findViewById(R.id.rank_back_ground);
        Intrinsics.checkExpressionValueIsNotNull(this.rankBackground, "findViewById(R.id.rank_back_ground)");
        this.rankBackgroundTop = findViewById(R.id.rank_back_bg_top);
        Intrinsics.checkExpressionValueIsNotNull(this.rankBackgroundTop, "findViewById(R.id.rank_back_bg_top)");

        this.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WishItemClickListener listener = getOnWishItemClickListener();
                if (listener != null) {
                    listener.onItemClick(WishTopRankItemView.getFollowLayout(WishTopRankItemView.this), WishTopRankItemView.getRank(WishTopRankItemView.this));
                }
            }
        });
    }

    /**
     * Same setup as the other two constructors, with the style attribute passed to the superclass.
     */
    public WishTopRankItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        LayoutInflater.from(getContext()).inflate(R.layout.live_rank_top_item_layout, this);

        this.nameView = (TextView) findViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(this.nameView, "findViewById(R.id.name)");
        this.goldView = (TextView) findViewById(R.id.gold_num);
        Intrinsics.checkExpressionValueIsNotNull(this.goldView, "findViewById(R.id.gold_num)");
        this.followLayout = (LinearLayout) findViewById(R.id.follow_linear);
        Intrinsics.checkExpressionValueIsNotNull(this.followLayout, "findViewById(R.id.follow_linear)");
        this.followTextView = (TextView) findViewById(R.id.follow_btn_text);
        Intrinsics.checkExpressionValueIsNotNull(this.followTextView, "findViewById(R.id.follow_btn_text)");
        this.headIcon = (ImageView) findViewById(R.id.wish_head_icon);
        Intrinsics.checkExpressionValueIsNotNull(this.headIcon, "findViewById(R.id.wish_head_icon)");
        this.rankIcon = (ImageView) findViewById(R.id.wish_head_rank);
        Intrinsics.checkExpressionValueIsNotNull(this.rankIcon, "findViewById(R.id.wish_head_rank)");
        this.rankBackground = findViewById(R.id.rank_back_ground);
        Intrinsics.checkExpressionValueIsNotNull(this.rankBackground, "findViewById(R.id.rank_back_ground)");
        this.rankBackgroundTop = findViewById(R.id.rank_back_bg_top);
        Intrinsics.checkExpressionValueIsNotNull(this.rankBackgroundTop, "findViewById(R.id.rank_back_bg_top)");

        this.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WishItemClickListener listener = getOnWishItemClickListener();
                if (listener != null) {
                    listener.onItemClick(WishTopRankItemView.getFollowLayout(WishTopRankItemView.this), WishTopRankItemView.getRank(WishTopRankItemView.this));
                }
            }
        });
    }

    /**
     * Example: applyRankStyle(2) stores 2 and sets the "_3" badge, item background and top
     * background. Slot 0, and any value other than 1 or 2, only stores the index and keeps the
     * artwork declared in the layout.
     */
    public final void applyRankStyle(int rank) {
        // The index is stored before the early return, so follow-button taps report it even for
        // slot 0.
        this.rank = rank;
        if (rank == 0) {
            return;
        }
        if (rank == 1) {
            this.rankIcon.setImageResource(R.mipmap.live_bg_wish_rank_2);
            this.rankBackground.setBackgroundResource(R.drawable.live_bg_wish_top_item_2);
            this.rankBackgroundTop.setBackgroundResource(R.drawable.live_bg_wish_top_t_2);
        } else if (rank == 2) {
            this.rankIcon.setImageResource(R.mipmap.live_bg_wish_rank_3);
            this.rankBackground.setBackgroundResource(R.drawable.live_bg_wish_top_item_3);
            this.rankBackgroundTop.setBackgroundResource(R.drawable.live_bg_wish_top_t_3);
        }
    }

    /**
     * Throws if the rank is null. Each bind sets the views again, so data left from a previous
     * bind is overwritten.
     */
    public final void bindRank(BaseRankRsp baseRankRsp) {
        Intrinsics.checkParameterIsNotNull(baseRankRsp, "rank");
        this.rankData = baseRankRsp;
        // Reset to VISIBLE so a card that was hidden on an earlier bind shows again. The follow
        // layout may be hidden again further down.
        this.followLayout.setVisibility(View.VISIBLE);
        this.goldView.setVisibility(View.VISIBLE);
        BaseUser baseUser = baseRankRsp.getBaseUser();
        // If there is no user, the text is set to null, so the name view shows nothing.
        this.nameView.setText(baseUser != null ? baseUser.getNickname() : null);
        this.goldView.setText(String.valueOf(baseRankRsp.getCoin()));
        // A followFlag of 0 means "not following": the button gets the "+ " prefix and the red
        // outline. Any other value is shown as already following.
        if (baseRankRsp.getFollowFlag() == 0) {
            this.followTextView.setText("+ " + getContext().getString(R.string.live_follow));
            this.followLayout.setBackgroundResource(R.drawable.live_bg_shape_red_line_support_follow);
            this.followTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa3e3c));
        } else {
            this.followTextView.setText(getContext().getString(R.string.live_following));
            this.followLayout.setBackgroundResource(R.drawable.live_shape_normal_btn);
            this.followTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        }
        // Hides the follow button on the viewer's own entry. Kotlin's areEqual is null-safe, so a
        // null user id and a null token also count as equal. GONE frees the button's space inside
        // the card.
        if (Intrinsics.areEqual(baseRankRsp.getUserId(), LiveSdk.getToken())) {
            this.followLayout.setVisibility(View.GONE);
        } else {
            this.followLayout.setVisibility(View.VISIBLE);
        }
        // A failed image load only prints a stack trace, and the text already set stays in place.
        // If there is no user, a null avatar is passed to the loader.
        try {
            ImageLoadHelper.loadImage(getContext(), baseRankRsp.getBaseUser() != null ? baseRankRsp.getBaseUser().getAvatar() : null, this.headIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
