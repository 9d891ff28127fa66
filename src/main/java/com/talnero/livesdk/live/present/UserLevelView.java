/*
 * Shows the user's level number, the experience left to the next level, a progress bar and an
 * optional double-experience countdown. updateLevel fills these views and starts a CountDownTimer
 * when the detail carries a positive double ttl. The timer is cancelled on detach and restarted on
 * attach from a stored end time, so time spent off screen still counts. Jump taps are debounced
 * and forwarded to the LevelClickCallback.
 */
package com.talnero.livesdk.live.present;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.TimeFormatter;
import com.telrevan.live.proto.LevelDetail;
import com.star.live.R;

public class UserLevelView extends LinearLayout {
    private TextView levelNumText;
    private TextView remainText;
    private ProgressBar progressBar;

    private TextView expTitleText;
    private TextView expTimeText;
    private LevelClickCallback clickCallback;

    private CountDownTimer countDownTimer;
    /**
     * The countdown deadline on the elapsedRealtime clock, which keeps counting during sleep and
     * ignores wall-clock changes.
     */
    private long expEndTime;
    /**
     * Set when detaching cancels a running timer; only then does attaching restart the countdown.
     */
    private boolean expTimerPaused;

    public UserLevelView(Context context) {
        super(context);
        initViews();
    }

    public UserLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Child views are looked up in onFinishInflate, which the framework calls only when this
        // view is inflated from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.live_user_level_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        levelNumText = findViewById(R.id.live_level_num);
        remainText = findViewById(R.id.live_level_remain_text);
        TextView jump = findViewById(R.id.live_level_jump);
        progressBar = findViewById(R.id.live_level_progress);

        expTitleText = findViewById(R.id.exp_title);
        expTimeText = findViewById(R.id.exp_time);

        jump.setOnClickListener(this::onJumpClick);
    }

    private void onJumpClick(View v) {
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        if (clickCallback != null) {
            clickCallback.onClick();
        }
    }

    public void updateLevel(LevelDetail detail) {
        try {
            StringBuilder builder = new StringBuilder();
            String upgradeText = getContext().getString(R.string.live_upgrade_text);
            // Remaining experience is goal minus current; for example, goal 1000 and exp 640 give
            // "<upgrade text> 360".
            builder.append(upgradeText).append(" ").append(detail.getGoalExp() - detail.getExp());
            String remainStr = builder.toString();
            levelNumText.setText(String.valueOf(detail.getLevel()));
            levelNumText.setBackground(
                    LevelBadgeFactory.getInstance().getLevelBackground(detail.getLevel()));
            remainText.setText(remainStr);
            // The max is set before the progress so the new value is not clamped to an older,
            // smaller max.
            progressBar.setMax(detail.getGoalExp());
            progressBar.setProgress(detail.getExp());


            // Stops any earlier countdown so only one timer updates the text.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            //set double ttl
            if (detail.getDoubleTtl() > 0) {
                // The ttl is used as milliseconds, both for the timer and for the end time.
                startExpCountdown(detail.getDoubleTtl());
                expEndTime = SystemClock.elapsedRealtime() + detail.getDoubleTtl();
                setExpVisibility(VISIBLE);
            } else {
                setExpVisibility(GONE);
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with the time left. For example, 10000 ms remained at detach and the view was
        // detached for 4000 ms, so the countdown resumes from about 6000 ms; if none is left, the
        // countdown views are hidden.
        if (expTimerPaused && countDownTimer != null) {
            expTimerPaused = false;
            countDownTimer.cancel();
            long remain = expEndTime - SystemClock.elapsedRealtime();
            if (remain > 0) {
                startExpCountdown(remain);
            } else {
                setExpVisibility(GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Marks the countdown for restart on the next attach.
            expTimerPaused = true;
        }
        super.onDetachedFromWindow();
    }

    private void startExpCountdown(long millis) {
        // Ticks once a second, each time showing the remaining time formatted by TimeFormatter.
        countDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                expTimeText.setText(TimeFormatter.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Hides the title and time views when the countdown reaches zero.
                setExpVisibility(GONE);
            }
        };
        countDownTimer.start();
    }

    private void setExpVisibility(int visibility) {
        expTimeText.setVisibility(visibility);
        expTitleText.setVisibility(visibility);
    }

    public void setClickInterface(LevelClickCallback callback) {
        clickCallback = callback;
    }

    public interface LevelClickCallback {
        void onClick();
    }

}
