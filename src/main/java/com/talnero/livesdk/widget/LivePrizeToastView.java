/*
 * Toast-style overlay for a prize. showPrize fills the icon and a message with the winner's name
 * highlighted. show makes the view visible from zero alpha and schedules hideRunnable, which fades
 * the view out and sets it GONE. Calling show again before the hide cancels and re-posts it, so
 * the view stays up three seconds from the latest call. Once detachViewFromParent runs,
 * hideRunnable is cleared and later shows no longer hide on their own.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

/**
 * Toast-like view showing a prize; fades in and hides itself after a delay.
 */
public class LivePrizeToastView extends FrameLayout {
    private View rootView;
    private ImageView prizeIcon;
    private TextView prizeText;

    /**
     * Kept in a field so show can cancel a pending hide before posting a new one.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            fadeOutAndHide();
        }
    };

    public LivePrizeToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void show() {
        setVisibility(View.VISIBLE);
        if (getVisibility() == View.VISIBLE) {
            // Alpha is reset to 0 first so the fade starts from fully transparent, even if a
            // fade-out was under way.
            setAlpha(0f);
            fadeIn();
        }

        removeCallbacks(hideRunnable);
        if (hideRunnable != null) {
            // 3000 ms of display, with the 300 ms fades before and after it.
            postDelayed(hideRunnable, 3000);
        }
    }

    private void fadeIn() {
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        inAnim.setDuration(300);
        inAnim.start();
    }

    private void initView() {
        // Hidden until show is called.
        setVisibility(View.GONE);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_prize_toast, this);
        prizeIcon = rootView.findViewById(R.id.iv_prize);
        prizeText = rootView.findViewById(R.id.tv_prize_dis);
    }

    public void showPrize(String url, String userName, String prizeName) {
        String template = getResources().getString(R.string.live_lucky_toast);
        String text = String.format(template, userName, prizeName);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_FFE500));

        // An empty name skips both the lookup and the span. indexOf finds the first occurrence, so
        // if the name also appears earlier in the formatted text, that earlier spot is
        // highlighted. Example: a template "%s won %s" with "Ann" and "Cup" gives "Ann won Cup",
        // index 0, and a span over characters 0 to 3.
        int index = TextUtils.isEmpty(userName) ? 0 : text.indexOf(userName);
        SpannableString spannableString = new SpannableString(text);
        if (index >= 0 && !TextUtils.isEmpty(userName)) {
            spannableString.setSpan(span, index, index + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // With no url, the icon keeps whatever image it showed before.
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.loadImage(ObjectStore.getContext(), url, prizeIcon);
        }

        prizeText.setText(spannableString);
    }

    @Override
    protected void detachViewFromParent(int index) {
        super.detachViewFromParent(index);
        removeCallbacks(hideRunnable);
        // After this, show skips posting a hide, so the view stays visible until something else
        // hides it.
        hideRunnable = null;
    }

    private void fadeOutAndHide() {
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        outAnim.setDuration(300);
        outAnim.start();
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is set GONE only after the fade ends, so it stays visible while it
                // fades.
                setVisibility(View.GONE);
            }
        });
    }
}
