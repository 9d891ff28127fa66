/*
 * Shows a treasure box in either a countdown state or a ready-to-open state. setTime(long) shows
 * the formatted countdown in white over a static image and stops the SVGA animation.
 * setTime(String) shows text in the highlight color and starts an SVGA load that replaces the
 * image once loaded. While attached, the view listens to TreasureManager: each tick sets the
 * countdown form, and the end of the countdown sets the ready text. readyState records which form
 * was set last, so an animation that finishes loading late does not cover a countdown.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.live.R;

public class LiveTreasureView extends FrameLayout {

    private TextView countdownView;
    private ImageView normalTreasureView;
    private SVGAImageView readyOpenView;
    SvgaLoader svgaLoader;
    /**
     * True after setTime(String) and false after setTime(long); checked when an animation load
     * completes.
     */
    private boolean readyState;
    
    /**
     * Only ticks and the end of the countdown change this view; the other events are ignored here.
     */
    private final TreasureManager.TimerListener timerListener = new TreasureManager.TimerListener() {
        @Override
        public void onTick(long duration) {
            setTime(duration);
        }

        @Override
        public void onCountdownFinished() {
            setTime(getResources().getString(R.string.live_treasure_open));
        }

        @Override
        public void onTreasureChanged(TreasureBoxInfo treasureBoxInfo) {
        }

        @Override
        public void onOpenFailed(String text) {
        }

        @Override
        public void onOpenSuccess() {
        }
    };

    public LiveTreasureView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_treasure_view_layout, this);
        countdownView = findViewById(R.id.countdown_time_view);
        normalTreasureView = findViewById(R.id.noraml_treasure);
        readyOpenView = findViewById(R.id.ready_open);
        svgaLoader = new SvgaLoader(getContext());
    }

    /**
     * The animation loads asynchronously. If readyOpenView.isAnimating() is true, no new load is started.
     */
    private void playReadyOpenAnimation() {
        if (readyOpenView.isAnimating()){
            return;
        }
        svgaLoader.load("live_ready_open_treasure.svga", new SvgaLoader.LoadCallback() {

            @Override
            public void onLoaded(SvgaVideoEntity entity) {
                // If setTime(long) ran while the file was loading, readyState is false, so the
                // loaded animation is dropped and the countdown image stays.
                if (readyOpenView==null||!readyState){
                    return;
                }
                SvgaDrawable drawable = new SvgaDrawable(entity);
                readyOpenView.setImageDrawable(drawable);
                readyOpenView.setVisibility(VISIBLE);
                normalTreasureView.setVisibility(GONE);
                readyOpenView.startAnimation();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public void setTreasure(TreasureBoxInfo treasureBoxInfo) {
        // A duration of 0 shows the ready state at once and any other value shows the countdown,
        // while null hides the whole view.
        if (treasureBoxInfo != null) {
            
            setVisibility(VISIBLE);

            if (treasureBoxInfo.getDuration() == 0) {
                setTime(getResources().getString(R.string.live_treasure_open));
            } else {
                setTime(treasureBoxInfo.getDuration());
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The text form is the "ready to open" state. It uses the highlight color and starts the
     * animation unless readyOpenView.isAnimating() is true.
     */
    public void setTime(String time) {
        // Set before the load starts, so the load's callback can tell whether this state still
        // holds.
        readyState = true;
        countdownView.setText(time);
        countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_db16));
        if (readyOpenView!=null&&!readyOpenView.isAnimating()){
            playReadyOpenAnimation();
        }
    }

    public void setTime(long duration) {
        readyState = false;
        countdownView.setText(LiveFormatUtils.formatDuration(duration));
        countdownView.setTextColor(Color.WHITE);
        // Stopping and hiding the animation view brings back the static image that onLoaded hid.
        readyOpenView.stopAnimation();
        readyOpenView.setVisibility(GONE);
        normalTreasureView.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and removing the listener on detach means TreasureManager only calls
        // this view while it is attached.
        TreasureManager.getInstance().addListener(timerListener);
        // A view re-attached with the animation view still visible asks for the animation again;
        // playReadyOpenAnimation skips it if it is already animating.
        if (readyOpenView!=null&&readyOpenView.getVisibility()==View.VISIBLE){
            playReadyOpenAnimation();
        } 
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TreasureManager.getInstance().removeListener(timerListener);
    }
}
