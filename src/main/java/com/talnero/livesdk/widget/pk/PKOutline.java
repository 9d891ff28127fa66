/*
 * Wraps the live video container in the PK overlay: score bar, both sides' contributor ranks, the
 * challenger avatar, a round countdown, a critical-hit bonus panel, win/lose/tie icons and
 * win-streak badges. The host drives it through public update methods, each forwarding to a child
 * view or to the timer logic here. Two timers run independently: a self-requeuing AsyncTaskRunner
 * callback for the round clock, sharing remainingSeconds and isHitPhase with updateEventState, and
 * a CountDownTimer for the critical-hit window, tracked by criticalStatus. Taps are routed by view
 * id to PKClickListener, reset clears per-PK state, and detaching cancels both timers.
 */
package com.talnero.livesdk.widget.pk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveFormatUtils;
import com.telrevan.live.proto.CriticalHitTime;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;
import com.talnero.livesdk.widget.PkBigTimeDownView;
import com.talnero.livesdk.widget.PkCriticalTipView;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.List;

/**
 * 直播间内容容器的PK外层显示封装， 内部也封装了显示的视频内容容器
 */
@SuppressLint("ModuleApiLint")
public class PKOutline extends ConstraintLayout implements View.OnClickListener {

    private PkCriticalTipView criticalTipView;

    private PKProcessBar processBar; // PK进度条
    private FrameLayout videoContainer; // 视频播放内容容器
    private PKContributeRank contributeRank; // 显示PK双方的贡献排行
    private ChallengerAvatar challengerAvatar; // 战斗头像
    private ImageView eventIcon;
    private TextView eventText, timeText;
    private View clickJumpArea; // 显示当前状态图标,需要支持点击用
    private ImageView leftResultIcon, rightResultIcon;
    private View rightConView, leftConView; //左右两侧连胜样式
    private RollingTextView leftStreakText, rightStreakText;//左右两侧连胜次数

    private View critLayout;//显示可以获得多少积分的layout
    private View timeCounter;//显示还剩下多少分钟开奖的layout
    private View singleExtraPoint;//单挑时的顶部金黄色的extraPoint
    private View muteExtraPointLeft, muteExtraPointRight;//擂台模式顶部的两个金黄色的extraPoint

    private TextView critTimerText, singleText, leftPointText, rightPointText;//倒计时文本

    /**
     * Told when the round clock reaches zero, with the phase that was running; see the tick
     * callback.
     */
    private CountDownListener countDownListener;

    private PKClickListener pkClickListener; // 添加外部的点击监听,内部会对一些特定的点击自己消耗处理掉

    private String pkId;

    /**
     * Loaded once in initView and shown with a vertical gradient whenever a non-hit phase starts.
     */
    private String punishText;
    private int textColor, gradientEndColor;
    /**
     * Set by updateEventState and read by each tick to decide whether to show the large countdown
     * and which phase to report.
     */
    private boolean isHitPhase; // 是否处于对战计时阶段

    // 当前轮次状态，-1 为初始状态
    private int roundState = -1;
    /**
     * Current round-clock callback; each new countdown cancels the previous one first, so only one
     * clock ticks at a time.
     */
    private AsyncTaskRunner.TaskCallback tickCallback;
    /**
     * Written by updateEventState and decremented by the tick callback; it is -1 only before the
     * first round state and after reset, otherwise clamped to 0 or more.
     */
    private int remainingSeconds = -1; // 剩余时间-s
    // 记录上一次的暴击状态，-1 为初始状态
    private int criticalStatus = -1;
    /**
     * One-shot flag: set by suppressClick, then cleared by the next onClick, which is dropped.
     */
    private boolean ignoreNextClick = false;

    public PKOutline(Context context) {
        super(context);
        initView();
    }

    public PKOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PKOutline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setPkId(String pk_id) {
        pkId = pk_id;
    }

    /**
     * Returns the overlay to its pre-PK state: stops the round clock and the crit timer, puts both
     * result icons back to full size at their laid-out position and hides them, and fades out any
     * critical-hit panel. Setting roundState and criticalStatus back to -1 means the next
     * updateRoundState and handleCriticalHit calls are never skipped as repeats. Any exception is
     * swallowed, so a failure part way leaves the later steps undone.
     */
    public void reset() {
        try {
            pkId = "";
            if (tickCallback != null) {
                tickCallback.cancel();
            }
            remainingSeconds = -1;
            roundState
                = -1; // 重置轮次状态
            leftResultIcon.setVisibility(INVISIBLE); //隐藏结果显示
            leftResultIcon
                .animate() // 将结果图标恢复到原来的大小和位置
                .scaleY(1f)
                .scaleX(1f)
                .translationX(0)
                .translationY(0)
                .withLayer()
                .start();
            rightResultIcon.setVisibility(INVISIBLE);
            rightResultIcon
                .animate()
                .scaleY(1f)
                .scaleX(1f)
                .translationX(0)
                .translationY(0)
                .withLayer()
                .start();
            timeText.setText("");
            eventText.setVisibility(GONE);
            eventIcon.setVisibility(VISIBLE);

            criticalStatus = -1;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            muteIcon.setVisibility(GONE);
            hideCriticalWithAnimation();
        } catch (Exception e) {
            // 重置失败时忽略
        }
    }

    public void setCountDownListener(CountDownListener listener) {
        countDownListener = listener;
    }

    /**
     * Called from the round-clock callback once remainingSeconds has reached 0; a phase started
     * with 0 seconds schedules no tick and so never fires this.
     */
    public interface CountDownListener {
        void onCountDownEnd(boolean isHitPhase, int remainingSeconds);
    }

    public void setPKClickListener(PKClickListener listener) {
        pkClickListener = listener;
    }

    public interface PKClickListener {
        void onLeftRankClick(); // 左侧排行榜点击

        void onRightRankClick(); // 右侧排行榜点击

        void onJoinerClick(); // 点击被连麦主播区域

        void onRoomMuteClick(); // 点击房间静音按钮
    }

    private ImageView muteIcon;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_layout_pkoutline, this);
        muteIcon = findViewById(R.id.iv_room_mute);
        // The mute button bypasses onClick, so suppressClick does not affect it.
        muteIcon.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pkClickListener != null) {
                        pkClickListener.onRoomMuteClick();
                    }
                }
            }
        );
        criticalTipView = findViewById(R.id.pk_c_tip);
        bigTimeDownView = findViewById(R.id.pk_big_down);
        processBar = findViewById(R.id.pkprocessbar);
        videoContainer = findViewById(R.id.video_container);
        contributeRank = findViewById(R.id.pkcontributerank);
        clickJumpArea = findViewById(R.id.click_jump_area);
        // PKContributeRank passes this listener on to its six rank headers, so their taps arrive
        // in onClick with the header's own id.
        contributeRank.setOnClickListener(this);
        challengerAvatar = findViewById(R.id.challenger);
        eventIcon = findViewById(R.id.event_icon);
        eventText = findViewById(R.id.event_text);
        timeText = findViewById(R.id.time_text);
        clickJumpArea.setOnClickListener(this);
        leftResultIcon = findViewById(R.id.pk_result_left);
        rightResultIcon = findViewById(R.id.pk_result_right);

        critLayout = findViewById(R.id.crit_layout);
        critTimerText = findViewById(R.id.crit_timer);

        timeCounter = findViewById(R.id.time_counter);
        singleExtraPoint = findViewById(R.id.single_extra_point);
        muteExtraPointLeft = findViewById(R.id.mute_extra_point_left);
        muteExtraPointRight = findViewById(R.id.mute_extra_point_right);

        singleText = findViewById(R.id.single_text);
        leftPointText = findViewById(R.id.left_point);
        rightPointText = findViewById(R.id.right_point);

        leftConView = findViewById(R.id.live_pk_con_left);
        rightConView = findViewById(R.id.live_pk_con_right);
        leftStreakText = findViewById(R.id.live_pk_streak_left);
        rightStreakText = findViewById(R.id.live_pk_streak_right);

        punishText = getResources().getString(R.string.live_pk_punish);

        textColor = Color.parseColor("#FFFBFCA7");
        gradientEndColor = Color.parseColor("#FFFFB900");

        leftStreakText.setAnimationDuration(500L); // 1行指定动画的时长。
        leftStreakText.setCharStrategy(Strategy.NormalAnimation()); // 1行指定执行的顺序。
        leftStreakText.addCharOrder("abcdefghijklmnopqrstuvwxyz"); // 1行指定需要字符显示的集合。
        leftStreakText.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rightStreakText.setAnimationDuration(500L); // 1行指定动画的时长。
        rightStreakText.setCharStrategy(Strategy.NormalAnimation()); // 1行指定执行的顺序。
        rightStreakText.addCharOrder("abcdefghijklmnopqrstuvwxyz"); // 1行指定需要字符显示的集合。
        rightStreakText.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Only the next onClick is dropped; resumeClick clears the flag if that click never comes.
     */
    public void suppressClick() {
        ignoreNextClick = true;
    }

    public void resumeClick() {
        ignoreNextClick = false;
    }

    /**
     * 更新PK双方得分
     */
    public void updateScore(int leftScore, int rightScore) {
        processBar.setScores(leftScore, rightScore);
    }

    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    /**
     * 设置连麦参与者信息
     */
    public void setChallengerInfo(User user) {
        challengerAvatar.setAccount(user);
    }

    /**
     * 更新PK排行榜的显示
     */
    public void updateContributors(List<UserCoinsTuple> left, List<UserCoinsTuple> right) {
        contributeRank.setRankData(left, right);
    }

    /**
     * 根据轮次状态更新倒计时显示，状态未变化时不处理
     */
    public void updateRoundState(
        int newState,
        long beginTime,
        long hitTime,
        long gotoHitTime,
        long roundDuration
    ) {
        // Starts a new countdown phase only when the state number changes; repeated updates with
        // the same state, even with fresh times, are ignored. State 1 starts the hit phase and
        // state 2 the punish phase; anything else shows the punish text with no clock. The
        // millisecond inputs become whole seconds for updateEventState.
        if (newState == roundState) {
            return;
        }

        switch (newState) {
            case 1:
                // Example: hitTime 310000, roundDuration 360000 and gotoHitTime 60000 give 310000
                // - 300000 = 10000 ms, so a 10-second clock.
                updateEventState(true, (int) ((hitTime - (roundDuration - gotoHitTime)) / 1000));
                break;
            case 2:
                // Coming straight from state 1, beginTime alone is used, with the cast applied to
                // beginTime before the division, so 45000 gives 45. Otherwise the pre-hit and hit
                // spans are subtracted: beginTime 400000, roundDuration 360000, gotoHitTime 60000
                // and hitTime 240000 give 400000 - 60000 = 340000, so 340 seconds.
                updateEventState(
                    false,
                    roundState == 1
                        ? (int) beginTime / 1000
                        : (int) ((beginTime - (roundDuration - gotoHitTime - hitTime)) / 1000)
                );
                break;
            default:
                updateEventState(false, 0);
                break;
        }
        // Recorded only after the switch, so case 2 above still sees the previous state.
        roundState = newState;
    }

    /**
     * 结束时设置结果显示等
     */
    public void setRoundResult(int result) {
        // By the icons chosen, 1 means left wins, 2 right wins and 3 a tie; any other value leaves
        // the icons as they were, yet the shrink animation below is still posted.
        switch (result) {
            case 1:
                leftResultIcon.setImageResource(R.drawable.live_icon_pk_win);
                rightResultIcon.setImageResource(R.drawable.live_icon_pk_lose);
                leftResultIcon.setVisibility(VISIBLE);
                rightResultIcon.setVisibility(VISIBLE);
                break;
            case 2:
                leftResultIcon.setImageResource(R.drawable.live_icon_pk_lose);
                rightResultIcon.setImageResource(R.drawable.live_icon_pk_win);
                leftResultIcon.setVisibility(VISIBLE);
                rightResultIcon.setVisibility(VISIBLE);
                break;
            case 3:
                leftResultIcon.setImageResource(R.drawable.live_icon_pk_tie);
                rightResultIcon.setImageResource(R.drawable.live_icon_pk_tie);
                leftResultIcon.setVisibility(VISIBLE);
                rightResultIcon.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        // Posted so the icon and video-container positions are read after this call returns rather
        // than during it.
        post(
            new Runnable() {
                @Override
                public void run() {
                    playResultAnimation();
                }
            }
        );
    }

    /**
     * 延迟后将结果图标缩小并移动到视频容器下方的两侧
     */
    private void playResultAnimation() {
        //左右边距为21dp，移动到视频容器正下方
        float start_x = DensityUtils.dpToPx(getContext(), 21);
        // Both edge margins use the same 21 dp value in pixels.
        float start_y = start_x;

        // left_x reduces to -(getLeft() + 21dp) and left_y to videoBottom + 21dp - iconBottom.
        // Example at 3 px per dp (63 px): an icon with left 100 and bottom 1200, over a video
        // container ending at 900, gets translation (-163, -237).
        float left_x = -(leftResultIcon.getLeft() - (0 - start_x));
        float left_y = -(leftResultIcon.getBottom() - (videoContainer.getBottom() + start_y));

        // After a 4 s delay the icon shrinks to just over half size in 250 ms while it moves.
        leftResultIcon
            .animate()
            .scaleX(0.53333336f)
            .scaleY(0.53333336f)
            .translationX(left_x)
            .translationY(left_y)
            .setDuration(250)
            .withLayer()
            .setStartDelay(4000)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .start();

        // right_x reduces to screenWidth + 21dp - getRight(); with a 1080 px screen, a 63 px
        // margin and a right edge of 980 it is +163, mirroring the left icon.
        float right_x = DensityUtils.getScreenWidth(getContext()) + start_x;
        right_x = -(rightResultIcon.getRight() - (right_x));

        // 右侧图标与左侧图标使用相同的纵向位移
        rightResultIcon
            .animate()
            .scaleX(0.53333336f)
            .scaleY(0.53333336f)
            .translationX(right_x)
            .translationY(left_y)
            .setDuration(250)
            .withLayer()
            .setStartDelay(4000)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .start();
    }

    /**
     * Shared entry for both phases: it stores the clamped seconds and the phase flag that the tick
     * callback reads, shows the starting time at once, and swaps the centre badge between the PK
     * icon for the hit phase and the punish text for the rest.
     */
    private void updateEventState(boolean isHit, int remainingTime) {
        remainingSeconds = remainingTime;
        if (remainingSeconds < 0) remainingSeconds = 0;
        timeText.setText(LiveFormatUtils.formatDuration(remainingSeconds));
        isHitPhase = isHit;
        // Zero seconds starts no clock, so the listener is not notified for that phase; a positive
        // value replaces any running clock.
        if (remainingSeconds > 0) {
            if (tickCallback != null) {
                tickCallback.cancel();
            }
            tickCallback = createTickCallback();
            AsyncTaskRunner.schedule(tickCallback, 0, 1000);
        }
        if (isHit) {
            eventIcon.setVisibility(VISIBLE);
            eventText.setVisibility(GONE);
            eventIcon.setImageResource(R.drawable.live_icon_pk);
        } else {
            // Leaving the hit phase also hides the large final-seconds countdown, which the tick
            // callback only shows during the hit phase.
            bigTimeDownView.setVisibility(GONE);
            eventIcon.setVisibility(GONE);
            eventText.setVisibility(VISIBLE);
            eventText.setText(punishText);
            eventText.setTextColor(textColor);

            final TextPaint paint = eventText.getPaint();
            float width = paint.measureText(punishText);
            // Both x coordinates are the text's mid-width, so the gradient runs top to bottom,
            // from textColor at y 0 to gradientEndColor at the text size; CLAMP keeps the end
            // colours beyond that band. The shader stays on the TextView's paint after this.
            Shader textShader = new LinearGradient(
                width / 2f,
                0,
                width / 2f,
                eventText.getTextSize(),
                textColor,
                gradientEndColor,
                Shader.TileMode.CLAMP
            );
            paint.setShader(textShader);
        }
    }

    /**
     * 根据己方和对方的暴击时间状态更新暴击显示
     */
    public void handleCriticalHit(
        CriticalHitTime criticalHitTime,
        CriticalHitTime otherCriticalHitTime,
        long currentTimeMillis
    ) {
        // The other side's status-1, trigger-type-2 update only raises a toast here; its extra
        // points are read later only for trigger type 1, to fill the right-hand label.
        if (otherCriticalHitTime != null && otherCriticalHitTime.getStatus() == 1
            && otherCriticalHitTime.getTriggerType() == 2) {
            showToast(getContext().getString(R.string.live_pk_toast_hit_time_other));
        }

        if (criticalHitTime == null) {
            return;
        }
        // Status 1 raises a toast chosen by trigger type and then shows the panel; status 2 shows
        // the panel silently; status 3 fades the panel out and shows the earned-points tip; any
        // other status only records itself. Statuses 3 and above return early, so only 1 and 2
        // reach the display code below.
        switch (criticalHitTime.getStatus()) {
            case 1:
                switch (criticalHitTime.getTriggerType()) {
                    case 1:
                        showToast(getContext().getString(R.string.live_pk_toast_hit_time));
                        break;
                    case 2:
                        showToast(getContext().getString(R.string.live_pk_toast_hit_time_my));
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                break;
            case 3:
                hideCriticalWithAnimation();
                showCriticalTip(criticalHitTime.getExtraPoints());
                criticalStatus = criticalHitTime.getStatus();
                return;
            default:
                criticalStatus = criticalHitTime.getStatus();
                return;
        }

        // The panel swaps in for timeCounter only on a status change, such as -1 to 1 or 1 to 2,
        // not on repeated updates with the same status.
        if (criticalStatus != criticalHitTime.getStatus()) {
            this.timeCounter.setVisibility(GONE);
            critLayout.setVisibility(VISIBLE);
        }

        // Trigger type 2 uses the single centre label; type 1 fills the left and right labels,
        // leaving the right one blank when no other-side data arrived. Example: extra points 50
        // and 30 give "+50 " and "+30 ".
        switch (criticalHitTime.getTriggerType()) {
            case 2:
                String point = "+" + criticalHitTime.getExtraPoints();
                singleText.setText(point);
                singleExtraPoint.setVisibility(VISIBLE);
                break;
            case 1:
                String leftPoint = "+" + criticalHitTime.getExtraPoints() + " ";
                String rightPoint = "";
                if (otherCriticalHitTime != null) {
                    rightPoint = "+" + otherCriticalHitTime.getExtraPoints() + " ";
                }

                leftPointText.setText(leftPoint);
                rightPointText.setText(rightPoint);

                muteExtraPointLeft.setVisibility(VISIBLE);
                muteExtraPointRight.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        // 暴击已经开始后，会有承诺结束时间，用这个值去调整倒计时
        long countdown = criticalHitTime.getEndTime() - currentTimeMillis; // 剩余时间，单位ms
        // Example: an end time 25500 ms after now shows 25 and runs a 25.5 s timer; a past end
        // time shows 0 and starts no timer, since startCountDown ignores negatives.
        updateCritTimer(countdown / 1000);
        startCountDown(countdown);
        criticalStatus = criticalHitTime.getStatus();
    }

    /**
     * 更新左右两侧的连胜次数，为0时隐藏；首次显示时播放入场动画
     */
    public void updateStreaks(int leftStreak, int rightStreak) {

        // Zero hides a badge. A badge that is currently GONE gets its entry animation posted,
        // which also makes it visible; an already visible one only has its text changed, letting
        // the rolling text animate the new count.
        int left = leftStreak;
        int right = rightStreak;

        if (left == 0) {
            leftConView.setVisibility(GONE);
        } else {

            if (leftConView.getVisibility() == GONE) {
                post(
                    new Runnable() {
                        @Override
                        public void run() {
                            animateLeftStreak();
                        }
                    }
                );
            }

            leftStreakText.setText(getContext().getString(R.string.live_pk_streak_str, left));
        }

        if (right == 0) {
            rightConView.setVisibility(GONE);
        } else {

            if (rightConView.getVisibility() == GONE) {
                post(
                    new Runnable() {
                        @Override
                        public void run() {
                            animateRightStreak();
                        }
                    }
                );
            }

            rightStreakText.setText(getContext().getString(R.string.live_pk_streak_str, right));
        }
    }

    /**
     * Starts at 1.2x and slides in from 200 dp off to the left, past its slot, to +50 dp over 500
     * ms, then settles back to 0 while shrinking to 1x over 300 ms.
     */
    private void animateLeftStreak() {
        leftConView.setScaleX(1.2f);
        leftConView.setScaleY(1.2f);
        ObjectAnimator objectAnimatorLeft = ObjectAnimator.ofFloat(
            leftConView,
            "translationX",
            -DensityUtils.dpToPx(getContext(), 200), DensityUtils.dpToPx(getContext(), 50)
        );
        ObjectAnimator objectAnimatorLeftSettle = ObjectAnimator.ofFloat(
            leftConView,
            "translationX",
            0
        );
        ObjectAnimator objectAnimatorLeftScaleX = ObjectAnimator.ofFloat(leftConView, "scaleX", 1);
        ObjectAnimator objectAnimatorLeftScaleY = ObjectAnimator.ofFloat(leftConView, "scaleY", 1);
        objectAnimatorLeft.setDuration(500L);
        objectAnimatorLeftSettle.setDuration(300L);
        objectAnimatorLeftScaleX.setDuration(300L);
        objectAnimatorLeftScaleY.setDuration(300L);
        final AnimatorSet leftSet = new AnimatorSet();
        // The settle group waits for both the slide and a separate 300 ms delay that also starts
        // with the set, so it begins as the 500 ms slide ends and the whole entry takes 800 ms.
        leftSet
            .play(objectAnimatorLeftSettle)
            .with(objectAnimatorLeftScaleX)
            .with(objectAnimatorLeftScaleY)
            .after(objectAnimatorLeft)
            .after(300L);
        leftSet.start();
        // Becoming visible here is what stops later updateStreaks calls from replaying the entry.
        leftConView.setVisibility(VISIBLE);
    }

    /**
     * Mirror of animateLeftStreak: slides in from 200 dp on the right, past its slot, to -50 dp,
     * then settles with the same timing.
     */
    private void animateRightStreak() {
        rightConView.setScaleX(1.2f);
        rightConView.setScaleY(1.2f);
        ObjectAnimator objectAnimatorRight = ObjectAnimator.ofFloat(
            rightConView,
            "translationX",
            DensityUtils.dpToPx(getContext(), 200), -DensityUtils.dpToPx(getContext(), 50)
        );
        ObjectAnimator objectAnimatorRightSettle = ObjectAnimator.ofFloat(
            rightConView,
            "translationX",
            0
        );
        ObjectAnimator objectAnimatorRightScaleX = ObjectAnimator.ofFloat(rightConView, "scaleX", 1);
        ObjectAnimator objectAnimatorRightScaleY = ObjectAnimator.ofFloat(
            rightConView,
            "scaleY",
            1
        );
        objectAnimatorRight.setDuration(500L);
        objectAnimatorRightSettle.setDuration(300L);
        objectAnimatorRightScaleX.setDuration(300L);
        objectAnimatorRightScaleY.setDuration(300L);
        final AnimatorSet rightSet = new AnimatorSet();
        rightSet
            .play(objectAnimatorRightSettle)
            .with(objectAnimatorRightScaleX)
            .with(objectAnimatorRightScaleY)
            .after(objectAnimatorRight)
            .after(300L);
        rightSet.start();
        rightConView.setVisibility(VISIBLE);
    }

    private AnimatorSet hideAnimator;

    /**
     * One fade set is built on first use and reused. It fades the four panel views to alpha 0 over
     * 300 ms, and when it ends hideCriticalViews hides them and restores their alpha.
     */
    private void hideCriticalWithAnimation() {
        if (hideAnimator == null) {
            hideAnimator = new AnimatorSet();
            ObjectAnimator critFade = ObjectAnimator.ofFloat(critLayout, "alpha", 0);
            ObjectAnimator singlePointFade = ObjectAnimator.ofFloat(singleExtraPoint, "alpha", 0);
            ObjectAnimator leftPointFade = ObjectAnimator.ofFloat(
                muteExtraPointLeft,
                "alpha",
                0
            );
            ObjectAnimator rightPointFade = ObjectAnimator.ofFloat(
                muteExtraPointRight,
                "alpha",
                0
            );

            hideAnimator.playTogether(
                critFade,
                singlePointFade,
                leftPointFade,
                rightPointFade
            );
            hideAnimator.setDuration(300);
            hideAnimator.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideCriticalViews();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }
            );
        }

        // The fade starts only if something is showing and no fade is already running. The delayed
        // call 400 ms later, just after the 300 ms fade, hides the views even when no fade was
        // started.
        if (hasVisibleCritical()) {
            if (!hideAnimator.isRunning()) {
                hideAnimator.start();
            }
        }
        //兜底的动画
        postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    hideCriticalViews();
                }
            }, 400
        );
    }

    /**
     * Does nothing once all four views are GONE, so the end listener and the fallback may both
     * call it. Alpha is reset to 1 so the next show is opaque, and timeCounter comes back in the
     * panel's place.
     */
    private void hideCriticalViews() {
        if (hasVisibleCritical()) {
            timeCounter.setVisibility(VISIBLE);
            critLayout.setVisibility(GONE);
            singleExtraPoint.setVisibility(GONE);
            muteExtraPointLeft.setVisibility(GONE);
            muteExtraPointRight.setVisibility(GONE);
            critLayout.setAlpha(1f);
            singleExtraPoint.setAlpha(1f);
            muteExtraPointLeft.setAlpha(1f);
            muteExtraPointRight.setAlpha(1f);
        }
    }

    /**
     * True while any of the four panel views is visible or invisible, that is, not GONE.
     */
    private boolean hasVisibleCritical() {
        return critLayout.getVisibility() != GONE || singleExtraPoint.getVisibility() != GONE ||
            muteExtraPointLeft.getVisibility() != GONE || muteExtraPointRight.getVisibility() != GONE;
    }

    /**
     * Non-positive points show no tip; 10000 is passed through unchanged as the second argument.
     */
    private void showCriticalTip(int toChange) {
        if (toChange > 0) {
            criticalTipView.showCritical(toChange, 10000);
        }
    }

    /**
     * A negative duration is ignored, leaving any running timer alone; otherwise the old timer is
     * cancelled, so only one timer drives critTimerText.
     */
    private void startCountDown(long duration) {
        if (duration < 0) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = createCountDown(duration);
        countDownTimer.start();
    }

    private PkBigTimeDownView bigTimeDownView;
    private CountDownTimer countDownTimer;

    /**
     * Ticks once per second with the whole seconds left, truncated, so 24900 ms shows 24.
     */
    private CountDownTimer createCountDown(long duration) {
        return new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCritTimer(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Shows 0, then keeps the panel up for 2 s more before fading it out.
                updateCritTimer(0);
                postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            hideCriticalWithAnimation();
                        }
                    }, 2000
                );
            }
        };
    }

    /**
     * Negative values are shown as 0.
     */
    private void updateCritTimer(long second) {
        if (second < 0) {
            second = 0;
        }
        String timerString = getContext()
            .getString(R.string.live_pk_hit_time_count_down_text, second);
        critTimerText.setText(timerString);
    }

    /**
     * Each run advances the round clock by one second. At 0 it notifies the listener and hides the
     * large countdown; otherwise it decrements, shows the new time and queues itself again with
     * the same arguments used to start it.
     */
    private AsyncTaskRunner.TaskCallback createTickCallback() {
        return new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                if (remainingSeconds <= 0) {
                    if (countDownListener != null) { // 倒计时结束时回调当前阶段
                        countDownListener.onCountDownEnd(isHitPhase, remainingSeconds);
                    }
                    bigTimeDownView.setVisibility(GONE);
                    return;
                }

                // Pre-decrement, so 31 seconds left shows 30 on this run. The run that finds 0 is
                // the one after the label reads 0.
                String timeText = LiveFormatUtils.formatDuration(--remainingSeconds);
                PKOutline.this.timeText.setText(timeText);
                if (isHitPhase) {
                    // In the hit phase's last 30 seconds the large countdown is shown and told
                    // whether the left score leads; a tie counts as not leading.
                    if (remainingSeconds <= 30) {
                        bigTimeDownView.setVisibility(VISIBLE);
                        bigTimeDownView.showCountdown(remainingSeconds);
                        if (bigTimeDownView != null) {
                            bigTimeDownView.showResult(pkId, processBar.getLeftHostScore() > processBar.getRightHostScore());
                        }
                    }
                }
                AsyncTaskRunner.schedule(this, 0, 1000);
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(null);
        // Both timers are stopped so neither touches the views after detach.
        if (tickCallback != null) {
            tickCallback.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The dropped click is not forwarded, even when its id would match below.
        if (ignoreNextClick) {
            ignoreNextClick = false;
            return;
        }
        if (pkClickListener == null) {
            return;
        }
        int id = v.getId();
        // Matching by id lets one handler serve the rank headers and the jump area; taps on the
        // rank container itself match no id and are ignored.
        if (id == R.id.left_rank_1 || id == R.id.left_rank_2 || id == R.id.left_rank_3) {
            pkClickListener.onLeftRankClick();
        } else if (id == R.id.right_rank_1 || id == R.id.right_rank_2 || id == R.id.right_rank_3) {
            pkClickListener.onRightRankClick();
        } else if (id == R.id.click_jump_area) {
            pkClickListener.onJoinerClick();
        }
    }

    /**
     * Builds a custom-layout toast, centred and shown for the long duration, creating a new one on
     * each call.
     */
    private void showToast(String content) {
        Toast toast = new Toast(getContext());
        View layout = LayoutInflater
            .from(getContext())
            .inflate(R.layout.live_toast_pk_layout, null);
        TextView textView = layout.findViewById(R.id.toast_tv);
        textView.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Forwards straight to the large countdown view without changing the round clock.
     */
    public void setPkDown(int time) {
        bigTimeDownView.showCountdown(time);
    }

    public void setMuteIconVisible(boolean visible) {
        if (muteIcon != null) {
            int visibility = visible ? VISIBLE : GONE;
            muteIcon.setVisibility(visibility);
        }
    }

}
