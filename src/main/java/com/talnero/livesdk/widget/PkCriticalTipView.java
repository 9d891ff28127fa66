/*
 * Shows a one-line tip that embeds an hp number in a highlight colour. The tip scrolls once from
 * the right edge to the left edge over a time the caller chooses. The view's own visibility is the
 * busy flag: showCritical returns early while the view is VISIBLE. The end of the scroll sets the
 * view to GONE and snaps the layout back to its start position.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.DensityUtils;
import com.star.live.R;

public class PkCriticalTipView extends FrameLayout {

    private TextView msgText;
    private View msgLayout;

    private int screenWidth;

    public PkCriticalTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        screenWidth = DensityUtils.getScreenWidth(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_pk_critical_tip, this);

        msgText = view.findViewById(R.id.tv_c_msg);
        msgLayout = view.findViewById(R.id.ll_c_msg);

    }

    /**
     * @param duration 滚动的时间，即多久滚动完
     */
    public void showCritical(int hp, long duration) {
        // A call made while a tip is still scrolling is dropped, not queued.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);

        String format = getResources().getString(R.string.live_pk_crit_result_text);

        // hp is placed into the resource format as text, and trailing spaces are appended.
        String double_hit = String.format(format, hp + "") + "      ";

        SpannableString stringBuilder = new SpannableString(double_hit);
        int color = getResources().getColor(R.color.color_F7B500);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color);

        String specifiedStr = hp + "";

        // Only the first occurrence of the hp digits is coloured. If the other text of the format
        // holds the same digits earlier, the colour lands there instead.
        int startIndex = double_hit.indexOf(specifiedStr);

        stringBuilder.setSpan(foregroundColorSpan1, startIndex, startIndex + specifiedStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        msgText.setText(stringBuilder);

        slideOutAndHide(duration);
    }

    private void slideOutAndHide(long duration) {
        // The layout moves from screenWidth to -screenWidth over duration ms.
        // DecelerateInterpolator makes it fast at first and slow near the left edge.
        ObjectAnimator anim = ObjectAnimator.ofFloat(msgLayout, "translationX", screenWidth,  - screenWidth);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden before the snap back, so the jump is not seen. Hiding it also
                // clears the guard in showCritical.
                PkCriticalTipView.this.setVisibility(GONE);
                slideBackIn();
            }
        });
        anim.start();
    }

    private void slideBackIn() {
        // This 10 ms move returns the layout from -screenWidth to screenWidth, its resting start
        // position.
        ObjectAnimator anim = ObjectAnimator.ofFloat(msgLayout, "translationX", - screenWidth, screenWidth);
        anim.setDuration(10);
        anim.setInterpolator(new DecelerateInterpolator());

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        anim.start();
    }
}
