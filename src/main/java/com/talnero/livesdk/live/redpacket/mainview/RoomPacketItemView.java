/*
 * Renders one red-packet slot. While the packet's launch time lies ahead it shows an icon and a
 * per-second countdown, and once that time is reached it swaps to a Lottie finish animation. Two
 * caller-owned maps keyed by packet id are shared across items. One records which packets already
 * played the finish animation, so rebound views don't replay it. The other holds each packet's
 * running timer, so a new bind can cancel a timer started elsewhere. Detaching cancels the timer,
 * and reattaching rebinds from the stored packet.
 */
package com.talnero.livesdk.live.redpacket.mainview;

import android.animation.Animator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.LiveFormatUtils;
import com.telrevan.live.proto.RedPacket;
import com.star.live.R;

import java.util.HashMap;

public final class RoomPacketItemView extends ConstraintLayout {

    private final ImageView iconView;
    private final TextView countDownView;

    private final LottieAnimationView finishView;

    private CountDownTimer currentTimer;
    private RedPacket boundPacket;
    private HashMap<Long, Boolean> boundHasShowMap;
    private HashMap<Long, CountDownTimer> boundCountDownMap;
    /**
     * True only when detach cancelled a live timer. Items already finished at detach are not
     * rebound on reattach.
     */
    private boolean timerStoppedOnDetach;

    public RoomPacketItemView(Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_main_red_packet_item_layout, this);

        iconView = view.findViewById(R.id.packet_item_icon);
        countDownView = view.findViewById(R.id.packet_item_count_down_time);
        finishView = view.findViewById(R.id.packet_item_finish_view);

        // Resets to the first frame when playback ends or is cancelled, so a finished item rests
        // on the same frame as one that skipped playback.
        finishView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishView.setFrame(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishView.setFrame(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void bind(final RedPacket redPacket, final HashMap<Long, Boolean> hasShowMap, final HashMap<Long, CountDownTimer> countDownMap) {
        // Remaining time is read from the wall clock on every bind, so a later rebind shows the
        // true remaining time rather than resuming an old count.
        long remaining = redPacket.getLaunchTsp() - System.currentTimeMillis();
        if (currentTimer != null) {
            currentTimer.cancel();
            currentTimer = null;
        }
        boundPacket = redPacket;
        boundHasShowMap = hasShowMap;
        boundCountDownMap = countDownMap;
        timerStoppedOnDetach = false;
        // Stops any timer that this or another item started for the same packet id, so only one
        // timer updates per packet.
        CountDownTimer prev = countDownMap.get(redPacket.getPacketId());
        if (prev != null) {
            prev.cancel();
        }
        updateVisibility(redPacket, remaining <= 0, hasShowMap);
        if (remaining > 0) {
            // Integer division truncates to whole seconds, so 90500 ms remaining shows as 90
            // seconds.
            countDownView.setText(LiveFormatUtils.formatDuration(remaining / 1000));
            // The timer's callbacks use the parameters captured here, not the bound fields.
            CountDownTimer timer = new CountDownTimer(remaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDownView.setText(LiveFormatUtils.formatDuration(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    updateVisibility(redPacket, true, hasShowMap);
                }
            }.start();
            // The timer is recorded under the packet id. Nothing is stored when the packet has
            // already launched.
            countDownMap.put(redPacket.getPacketId(), timer);
            currentTimer = timer;
        }
    }

    private final void updateVisibility(RedPacket packet, boolean finished, HashMap<Long, Boolean> hasShowMap) {
        if (finished) {
            iconView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
            // Play the finish animation only the first time this packet is shown as finished
            if (!Boolean.TRUE.equals(hasShowMap.get(packet.getPacketId()))) {
                hasShowMap.put(packet.getPacketId(), true);
                finishView.playAnimation();
            } else {
                // The animation already played for this packet, so the static first frame is shown
                // instead.
                finishView.setFrame(0);
            }
        } else {
            iconView.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            finishView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(null);
        // Cancelling stops ticks while the view is off screen. The flag tells onAttachedToWindow
        // to rebuild the countdown.
        if (currentTimer != null) {
            currentTimer.cancel();
            currentTimer = null;
            timerStoppedOnDetach = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding recomputes the remaining time. If the launch passed while detached, the item
        // goes straight to the finished state, and plays the animation only if the shared map has
        // no true entry yet.
        if (timerStoppedOnDetach && boundPacket != null) {
            bind(boundPacket, boundHasShowMap, boundCountDownMap);
        }
    }
}
