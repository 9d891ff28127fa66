/*
 * Plays a rank-one change animation with the user's avatar placed in it, one user at a time.
 * showTop1Change adds a task to a queue, and playNext posts the next task only when the view is
 * idle. A task marks the view busy and loads the SVGA asset. It then fetches a 100x100 avatar
 * bitmap on a background thread and returns to the main thread to build the drawable and start
 * playback. A finished playback, or a failed asset or avatar load, marks the view idle and moves
 * on to the next task. Detaching the view clears the queue and removes the last posted task.
 */
package com.talnero.livesdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.bumptech.glide.Glide;
import com.lenovo.anyshare.SvgaCallback;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaTextBundle;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.User;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 总榜一变化图/排名一变化图
 */
@SuppressLint("ModuleApiLint")
public class TotalTop1ChangeView extends SVGAImageView {

    /**
     * The asset is loaded again for every queued change.
     */
    private String svgaFileName= "live_top1_change.svga";

    public TotalTop1ChangeView(Context context) {
        super(context);
        setupCallback();
    }

    public TotalTop1ChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupCallback();
    }

    public TotalTop1ChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupCallback();
    }

    private void setupCallback() {
        // Routes the end of SVGA playback into the queue through onAnimationFinished.
        setCallback(animationCallback);
    }



    /**
     * FIFO list of changes not yet posted. Each task is posted only after the previous one has
     * finished or failed.
     */
    Queue<Runnable> taskQueue = new ArrayDeque<>();

    public void showTop1Change(User user) {

        taskQueue.add(new Runnable() {
            @Override
            public void run() {
                // Set back to true only in onAnimationFinished, that is after playback finishes or
                // the SVGA or avatar load fails.
                isIdle = false;
                SvgaLoader loader = new SvgaLoader(getContext());
                try {
                    loader.load(svgaFileName, new SvgaLoader.LoadCallback() {
                        @Override
                        public void onLoaded(SvgaVideoEntity videoItem) {
                            // svga加载完成
                            // 开始加载图片
                            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                                @Override
                                public void execute() throws Exception {
                                    Bitmap bitmap = null;
                                    // Blocks the background thread until the bitmap is ready or
                                    // the load throws.
                                    bitmap = Glide.with(getContext())
                                            .asBitmap()
                                            .load(user.getAvatar())
                                            .submit(100, 100)
                                            .get();
                                    if (bitmap == null) {
                                        return;
                                    }
                                    Bitmap finalBitmap = bitmap;

                                    // Moves back to the view's thread to change the drawable and
                                    // start playback.
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            SvgaTextBundle bundle = new SvgaTextBundle();
                                            // The avatar replaces the image with key "head" in the
                                            // animation.
                                            bundle.addBitmap(finalBitmap, "head");
                                            // 创建 Drawable
                                            SvgaDrawable drawable = new SvgaDrawable(videoItem, bundle);
                                            setImageDrawable(drawable);
                                            startAnimation();

                                        }
                                    });
                                }

                                @Override
                                public void callback(Exception e) {
                                    // Only errors advance the queue here. A successful run
                                    // advances it through the playback callback's onFinished.
                                    if (e != null) {
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                onAnimationFinished();
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            onAnimationFinished();
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown by load is printed and not rethrown.
                    e.printStackTrace();
                }
            }
        });

        // If the view is idle, the new task is posted at once. Otherwise it waits for
        // onAnimationFinished.
        playNext();
    }

    private void onAnimationFinished() {
        isIdle = true;
        playNext();
    }

    private final SvgaCallback animationCallback = new SvgaCallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onStep(int frame, double percentage) {

        }

        @Override
        public void onFinished() {
            onAnimationFinished();
        }

        @Override
        public void onRepeat() {

        }
    };

    /**
     * Guards playNext. It is set false as a task starts, and true again when playback finishes or
     * a load fails.
     */
    private boolean isIdle = true;

    /**
     * The most recently posted task, kept so that onDetachedFromWindow can remove it if it has not
     * run yet.
     */
    private Runnable pendingTask;

    private void playNext() {
        if (!isIdle) {
            return;
        }
        if (!taskQueue.isEmpty()) {
            // poll takes the oldest task. The task is posted, not run inline, so it runs later on
            // the view's message queue.
            Runnable task = taskQueue.poll();
            pendingTask = task;
            post(task);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Queued changes are dropped. removeCallbacks stops the last task only if it has not
        // started yet.
        taskQueue.clear();
        removeCallbacks(pendingTask);
    }
}
