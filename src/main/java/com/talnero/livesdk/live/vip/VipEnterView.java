/*
 * Plays queued VIP entrance animations one at a time. enqueueEntrance wraps each user in a
 * Runnable on the pending queue. playNext takes the next entry only while ready is true, clears
 * ready, and posts the entry to the view's message queue. playEntrance loads the animation from
 * the user's steed URL. The finish callback, a load failure and a malformed URL all end in
 * onPlayFinished, which sets ready again and pulls the next entry. Detaching drops the queue and
 * any run that is posted but has not started.
 */
package com.talnero.livesdk.live.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.anyshare.SvgaCallback;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.User;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Queue;

@SuppressLint("ModuleApiLint")
public class VipEnterView extends SVGAImageView {

    /**
     * Cleared when an entrance is posted and set again by onPlayFinished. playNext posts
     * nothing while it is false.
     */
    private boolean ready = true;
    /**
     * The entrance that is posted but has not run yet, kept so that onDetachedFromWindow can
     * remove it.
     */
    private Runnable posted;
    /**
     * Waiting entrances in arrival order. poll takes them from the head.
     */
    Queue<Runnable> pending = new ArrayDeque<>();

    private final SvgaCallback svgaCallback = new SvgaCallback() {
        @Override
        public void onFinished() {
            onPlayFinished();
        }
        @Override
        public void onPause() {

        }
        @Override
        public void onStep(int i, double v) {

        }
        @Override
        public void onRepeat() {

        }
    };

    public VipEnterView(Context context) {
        super(context);
        initCallback();
    }

    public VipEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallback();
    }

    public VipEnterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCallback();
    }

    private void initCallback() {
        setCallback(svgaCallback);
    }

    public void enqueueEntrance(final User user) {
        pending.add(() -> playEntrance(user));
        playNext();
    }

    private void playEntrance(User user) {
        // playNext has already cleared ready. Clearing it again keeps it false for the whole load
        // and playback.
        ready = false;
        SvgaLoader loader = new SvgaLoader(getContext());
        try {
            loader.load(new URL(user.getSteed()), new SvgaLoader.LoadCallback() {
                @Override
                public void onLoaded(SvgaVideoEntity svgaVideoEntity) {
                    SvgaDrawable svgaDrawable = new SvgaDrawable(svgaVideoEntity);
                    setImageDrawable(svgaDrawable);
                    startAnimation();
                }

                @Override
                public void onFailed() {
                    // A failed load counts as finished, so the queue keeps moving.
                    onPlayFinished();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            onPlayFinished();
        }
    }

    private void onPlayFinished() {
        ready = true;
        playNext();
    }

    // plays the next queued entrance once the current one is done
    private void playNext() {
        if (!ready) {
            return;
        }
        if (!pending.isEmpty()) {
            ready = false;
            final Runnable next = pending.poll();
            // The wrapper clears posted before running the entrance, so a later detach does not
            // try to remove a runnable that has already started.
            posted = () -> {
                posted = null;
                next.run();
            };
            post(posted);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pending.clear();
        if (posted != null) {
            removeCallbacks(posted);
            posted = null;
            // ready is reset only when a posted run is cancelled. If an entrance is already
            // loading or playing, ready stays false until its finish or failure path sets it.
            ready = true;
        }
    }
}
