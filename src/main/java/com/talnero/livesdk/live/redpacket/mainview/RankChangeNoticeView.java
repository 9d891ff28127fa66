/*
 * Shows a small notice centred above an anchor view when a rank changes: an up or down arrow
 * bounces vertically next to a localized audience title, and the view turns invisible three
 * seconds later. showNotice compares the incoming rank with the stored one, sets the horizontal
 * position, picks the icon and direction, and starts an ObjectAnimator driven by the custom
 * interpolate curve. A single shared hide runnable is removed and posted again on each notice.
 */
package com.talnero.livesdk.live.redpacket.mainview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.I18nTextResolver;
import com.telrevan.live.proto.StarRankChangeNotice;
import com.star.live.R;

@SuppressLint("ModuleApiLint")
public class RankChangeNoticeView extends LinearLayout {

    private ImageView tipIcon;
    private TextView tipText;
    /**
     * Last rank shown. It starts at 0 until setRank or a notice sets it, and a notice with the
     * same value is ignored.
     */
    private int rank;
    private View tipParent;

    public RankChangeNoticeView(Context context) {
        super(context);
        initViews();
    }

    public RankChangeNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RankChangeNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getSize(widthMeasureSpec);
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout content under this LinearLayout, so
        // the child lookups below must come after the inflate.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_rank_notice_layout, this);
        tipIcon = view.findViewById(R.id.rank_change_notice_tip_dr);
        tipText = view.findViewById(R.id.rank_chang_notice_tip_tx);
        tipParent = view.findViewById(R.id.rank_notice_tip_parent);
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    private void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    View anchorView;

    public void showNotice(View anchor, StarRankChangeNotice notice) {
        // A notice for an unchanged rank is dropped before any state, position or animation is
        // touched.
        if (rank == notice.getRank()) {
            return;
        }
        // Cancels a pending hide, so the new notice gets a full three seconds before it hides.
        removeCallbacks(hideRunnable);
        tipIcon.clearAnimation();
        // Position is recomputed only when the anchor changes. The cast needs a ConstraintLayout
        // parent. Example: an anchor at x=100 with width 60 and this view 80 wide gives 100 + 30 -
        // 40 = 90, which centres it over the anchor.
        if (anchorView != anchor) {
            anchorView = anchor;
            int[] pos = new int[2];
            anchor.getLocationInWindow(pos);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin = pos[0] + anchor.getWidth() / 2 - this.getWidth() / 2;
        }
        // Offset is the icon height plus half the spare height in its parent. For example, an icon
        // 20 high in a parent 40 high gives 20 + 10 = 30.
        float trans = tipIcon.getHeight() + (tipParent.getHeight() - tipIcon.getHeight()) / 2f;
        int icon;
        // A smaller number is a better rank, so it gets the up icon and moves from +trans (below)
        // to -trans (above). A worse rank negates trans and runs downward.
        if (notice.getRank() < rank) {
            icon = R.drawable.live_icon_rank_notice_up;
        } else {
            icon = R.drawable.live_icon_rank_notice_down;
            trans = -trans;
        }
        rank = notice.getRank();
        tipText.setText(I18nTextResolver.getI18nValue(notice.getAuienceTitleI18NMap()));
        tipIcon.setImageResource(icon);
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(tipIcon, "translationY", new float[]{trans, -trans});
        animator.setInterpolator(RankChangeNoticeView::interpolate);

        // Four one-second passes (the first plus three repeats) each restart from the start value,
        // while the hide below fires after three seconds.
        animator.setDuration(1000);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
        this.setVisibility(View.VISIBLE);
        postDelayed(hideRunnable, 3000);
    }

    /**
     * One instance is kept, so removeCallbacks in showNotice matches the runnable posted earlier.
     */
    Runnable hideRunnable = this::hide;

    // Moves halfway during the first 30% of a cycle, holds, then completes during the last 30%.
    private static float interpolate(float t) {
        // For t = 0.15 the first branch gives 0.25, and for t = 0.85 the second gives 0.75.
        if (t >= 0 && t <= 0.3) {
            return t / 0.3f * 0.5f;
        } else if (t >= 0.7) {
            return (t - 0.7f) * 0.5f / 0.3f + 0.5f;
        } else {
            return 0.5f;
        }
    }
}
