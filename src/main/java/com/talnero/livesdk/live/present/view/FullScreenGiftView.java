/*
 * Plays full-screen gift effects one at a time from a queue of reward notices. handleEvent queues
 * each gift notice that has an effect URL. showNext takes the next one, loads its effect through
 * SvgaLoader and builds a drawable, adding user and anchor avatars for effect type 1, then starts
 * it on animView. The ready flag keeps a second effect from starting until resume runs on finish,
 * failure or error, and resume then pulls the next notice. The view is shown while effects play
 * and hidden once the queue is empty.
 */
package com.talnero.livesdk.live.present.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.GiftMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.SvgaCallback;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaTextBundle;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.RewardNotice;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Queue;

@SuppressLint({"ModuleApiLint"})
public class FullScreenGiftView extends LinearLayout {
    SVGAImageView animView;

    private SvgaLoader player;
    // True only while no effect is loading or playing. showNext sets it false and resume sets it
    // true, so a notice queued during playback waits in the queue.
    private boolean ready = true;
    // While set, handleEvent drops every incoming message.
    private boolean clear;
    // Kept in fields so resume can release the Glide requests once the current effect is over.
    private FutureTarget<Bitmap> userAvatarTarget;
    private FutureTarget<Bitmap> anchorAvatarTarget;
    // Read when the next type-1 effect starts; if it is null, no anchor avatar is drawn.
    private LiveInfoBean.Subscription anchor;

    public FullScreenGiftView(Context context) {
        super(context);
        init();
    }

    public FullScreenGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FullScreenGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // The callback is registered here so that the end of each animation on animView calls resume
    // and moves the queue on.
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_full_anim_view, this);
        player = new SvgaLoader(getContext());
        animView = findViewById(R.id.live_anim_full_view);
        animView.setCallback(callback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void handleEvent(LiveMessage event) {
        if (clear) {
            return;
        }
        if (event instanceof GiftMessage) {
            enqueue(((GiftMessage) event).getNotice());
        }

    }

    // Holds notices waiting for the current effect to end, in arrival order.
    private final Queue<RewardNotice> queue = new ArrayDeque<>();

    // A notice whose gift has no effect URL is dropped, because there would be nothing to play.
    private void enqueue(RewardNotice message) {
        if (message == null || TextUtils.isEmpty(message.getGift().getEffectUrl())) {
            return;
        }
        queue.add(message);
        tryShowNext();
    }

    private void tryShowNext() {
        if (!ready) {
            return;
        }
        showNext();
    }

    // Worked case: two gifts arrive together. The first clears ready and starts loading, and the
    // second waits in the queue. When the first finishes, resume sets ready and calls this again,
    // which polls the second. When the queue is found empty, the view is hidden.
    private void showNext() {
        if (queue.isEmpty()) {
            if (getVisibility() == VISIBLE) {
                post(this::hideView);
            }
            return;
        }

        // ready is cleared before any async work, so a notice enqueued during loading only joins
        // the queue.
        ready = false;
        RewardNotice notice = queue.poll();
        if (notice != null) {
            try {
                final FutureTarget<Bitmap> userAvatarRequest;
                final FutureTarget<Bitmap> anchorAvatarRequest;
                // Effect type 1 carries avatar slots. Both avatars are requested at once as 100 by
                // 100 pixel center-cropped bitmaps so they can load while the effect downloads.
                if (notice.getGift().getEffectType() == 1) {
                    userAvatarRequest = Glide.with(this).asBitmap().load(notice.getUser().getAvatar()).centerCrop().submit(100, 100);
                    if (anchor != null) {
                        anchorAvatarRequest = Glide.with(this).asBitmap().load(anchor.avatar).centerCrop().submit(100, 100);
                    } else {
                        anchorAvatarRequest = null;
                    }
                } else {
                    anchorAvatarRequest = null;
                    userAvatarRequest = null;
                }
                userAvatarTarget = userAvatarRequest;
                anchorAvatarTarget = anchorAvatarRequest;
                // The URL constructor can throw MalformedURLException, handled below. Every other
                // path ends in resume through onFailed, the error branch of callback, or
                // onFinished after playback.
                player.load(new URL(notice.getGift().getEffectUrl()), new SvgaLoader.LoadCallback() {
                    @Override
                    public void onLoaded(@NonNull SvgaVideoEntity entity) {
                        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                            SvgaDrawable drawable;

                            @Override
                            public void execute() throws Exception {
                                if (animView != null) {
                                    if (notice.getGift().getEffectType() == 1) {
                                        // FutureTarget.get waits for Glide to finish and throws if
                                        // the load failed. The exception reaches callback, which
                                        // skips this effect.
                                        Bitmap userAvatar = userAvatarRequest.get();
                                        // no anchor request is made when no anchor is set
                                        Bitmap anchorAvatar = anchorAvatarRequest != null ? anchorAvatarRequest.get() : null;
                                        SvgaTextBundle textBundle = new SvgaTextBundle();
                                        if (userAvatar != null) {
                                            textBundle.addBitmap(userAvatar, "user_avatar");
                                        }
                                        if (anchorAvatar != null) {
                                            textBundle.addBitmap(anchorAvatar, "anchor_avatar");
                                        }
                                        drawable = new SvgaDrawable(entity, textBundle);
                                    } else {
                                        drawable = new SvgaDrawable(entity);
                                    }

                                }
                            }

                            @Override
                            public void callback(Exception e) {
                                if (e != null) {
                                    resume();
                                } else {
                                    animView.setImageDrawable(drawable);
                                    animView.startAnimation();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailed() {
                        resume();
                    }
                });
            } catch (MalformedURLException e) {
                // resume runs at once here, so the next queued notice is tried in this same call.
                resume();
                e.printStackTrace();
            }

        }
        // Posted so the visibility change happens after the current call returns. hideView is also
        // posted, which keeps show and hide in posting order.
        if (getVisibility() == GONE) {
            post(() -> showView());
        }
        // Called when an effect is started, not when it finishes. Because of the earlier check,
        // notice is only null if the queue held a null.
        if (listener != null) {
            listener.onGiftShow(notice);
        }
    }

    private void hideView() {
        setVisibility(GONE);
    }

    private void showView() {
        setVisibility(VISIBLE);
    }

    // Ends the current effect, reopens the gate and releases both avatar requests. It is called
    // from onFinished, onFailed, a failed drawable build and a bad URL, then chains straight into
    // the next notice.
    final void resume() {
        ready = true;
        // Cleared through the application context, so a late callback after the page is gone
        // does not trip Glide's destroyed-activity check.
        if (userAvatarTarget != null) {
            Glide.with(getContext().getApplicationContext()).clear(userAvatarTarget);
            userAvatarTarget = null;
        }
        if (anchorAvatarTarget != null) {
            Glide.with(getContext().getApplicationContext()).clear(anchorAvatarTarget);
            anchorAvatarTarget = null;
        }
        tryShowNext();
    }

    private final SvgaCallback callback = new SvgaCallback() {
        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            resume();
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    };

    // Turning clear on hides the view and drops queued notices; an effect already running is not
    // stopped. Turning it off only lets new events in again.
    public void setClear(boolean clear) {
        this.clear = clear;
        if (clear) {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);

            }
            queue.clear();
        }
    }

    private GiftShowListener listener;

    public void setOnGiftShowListener(GiftShowListener listener) {
        this.listener = listener;
    }

    public interface GiftShowListener {
        void onGiftShow(RewardNotice notice);
    }

    public void setAnchor(LiveInfoBean.Subscription anchorInfo) {
        this.anchor = anchorInfo;
    }
}
