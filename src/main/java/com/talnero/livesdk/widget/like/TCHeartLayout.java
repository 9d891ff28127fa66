/*
 * Floats heart animations over a live room when double-like messages arrive. onMessage hands each
 * double-like count to addHearts. addHearts queues up to 30 entries of one shared heart task and,
 * if no drain is marked as running, starts a background drain through AsyncTaskRunner. The drain
 * takes tasks off the queue and posts them back to this view with staggered delays. Each posted
 * run builds a TCHeartView with a random heart drawable and passes it to the animator. The running
 * flag is cleared on detach and set on attach, and it stops both the drain loop and hearts that
 * are already posted.
 */
package com.talnero.livesdk.widget.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DefaultHeartAnimator;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.DoubleLikeMessage;
import com.lenovo.anyshare.HeartAnimator;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.PathConfig;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.MsgType;

import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TCHeartLayout extends RelativeLayout {
    private HeartAnimator animator;
    private final int initialCount;

    private int centerOffsetX;
    private int angleLimit;
    private int heartWidth;
    private int heartHeight;
    private int currentAngle;

    private final int animDuration;
    private BitmapDrawable[] heartBitmapDrawables;
    private int counter;
    private PathConfig pathConfig;
    private boolean running;
    private final Random random;
    private final int maxQueued;
    /**
     * Volatile because the drain thread writes it while addHearts reads it under the queue lock;
     * addHearts starts a new drain only when this is false.
     */
    private volatile boolean threadRunning;
    /**
     * Bounded at 30, matching maxQueued; offers beyond that capacity fail and those hearts are
     * dropped.
     */
    private final ArrayBlockingQueue<Runnable> pendingHearts;
    /**
     * Runs on the UI thread through postDelayed; every queued entry is this same instance, so the
     * queue only counts how many hearts to show.
     */
    private final Runnable addHeartTask;
    private final Runnable drainTask;
    private ClickCountListener clickCountListener;

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialCount = 0;
        this.animDuration = 2000;
        this.counter = 0;
        this.running = true;
        this.random = new Random();
        this.maxQueued = 30;
        this.threadRunning = false;
        this.pendingHearts = new ArrayBlockingQueue<>(30);
        this.addHeartTask = new Runnable() {
            public void run() {
                // Hearts that were posted before the view detached are dropped here instead of
                // being added to a detached layout.
                if (!TCHeartLayout.this.running) {
                    return;
                }
                TCHeartView heartView = new TCHeartView(TCHeartLayout.this.getContext());
                // nextInt(5) yields an index from 0 to 4 into the drawables built in
                // loadHeartDrawables.
                heartView.setDrawable(TCHeartLayout.this.heartBitmapDrawables[TCHeartLayout.this.random.nextInt(5)]);
                TCHeartLayout.this.animator.animate(heartView, TCHeartLayout.this);
            }
        };
        // Drains queued hearts on a worker thread and posts them to the view with staggered delays
        this.drainTask = new Runnable() {
            int postedCount = 0;

            public void run() {
                TCHeartLayout.this.threadRunning = true;

                try {
                    while (TCHeartLayout.this.running) {
                        // The one-second timeout lets the loop notice running turning false, and
                        // end once the queue stays empty.
                        Runnable task = TCHeartLayout.this.pendingHearts.poll(1L, TimeUnit.SECONDS);
                        if (task == null) {
                            // Checked under the same lock as addHearts, so a heart queued just
                            // before exit is either seen here or gets a new drain.
                            synchronized (TCHeartLayout.this.pendingHearts) {
                                if (TCHeartLayout.this.pendingHearts.isEmpty()) {
                                    TCHeartLayout.this.threadRunning = false;
                                    return;
                                }
                            }
                            continue;
                        }

                        ++this.postedCount;
                        // The delay cycles from 0 to 900 ms in 100 ms steps: the 1st task waits
                        // 100 ms, the 9th 900 ms, the 10th 0 ms and the 11th 100 ms again, so a
                        // burst of hearts spreads over up to a second.
                        TCHeartLayout.this.postDelayed(task, (long) (this.postedCount % 10 * 100));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Reached when running goes false or the poll is interrupted, so a later addHearts
                // can start a fresh drain.
                TCHeartLayout.this.threadRunning = false;
            }
        };
        this.loadResources(context);
        this.initDrawables();
        this.setupAnimator(attrs, 0);
    }

    public void setClickCountInDur(ClickCountListener listener) {
        clickCountListener = listener;
    }

    /**
     * Only the first call creates and sizes the path config; later calls with other sizes are
     * ignored.
     */
    public void initConfig(int parentWidth, int parentHeight) {
        if (pathConfig == null) {
            pathConfig = new PathConfig();
            pathConfig.init(parentWidth, parentHeight);
        }
    }

    private void loadResources(Context context) {
        LayoutInflater.from(context).inflate(R.layout.trtcliveroom_view_periscope, this);
        // The first heart image is decoded only to read its size, then recycled; that size feeds
        // centerOffsetX and the starting angle used by setupAnimator.
        Bitmap testBitmap = BitmapFactory.decodeResource(getResources(), heartResIds[0]);
        heartWidth = testBitmap.getWidth();
        heartHeight = testBitmap.getHeight();
        // Example: with scaledDensity 3 and a 60 px wide heart, 20 dp gives 60 px and the offset
        // is 60 + 30 = 90.
        centerOffsetX = TCHeartLayout.dpToPx(this.getContext(), 20.0F) + this.heartWidth / 2;
        currentAngle = heartHeight;
        testBitmap.recycle();
    }

    private static Drawable[] heartDrawables;
    private static final int[] heartResIds = new int[]{
            R.mipmap.trtcliveroom_heart0,
            R.mipmap.trtcliveroom_heart1,
            R.mipmap.trtcliveroom_heart2,
            R.mipmap.trtcliveroom_heart3,
            R.mipmap.trtcliveroom_heart4,
            R.mipmap.trtcliveroom_heart5
    };

    private static int dpToPx(Context context, float dp) {
        // Uses scaledDensity, so the result also follows the user's font scale; adding 0.5 before
        // the cast rounds to nearest, e.g. 7 dp at 1.5 is 10.5, plus 0.5 gives 11.
        return (int) (dp * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    private void setupAnimator(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout, defStyleAttr, 0);
        if (DensityUtils.isRtl(getContext())) {
            angleLimit = -30;
        } else {
            angleLimit = 30;
        }

        // currentAngle starts as the heart height in pixels. In LTR a 20 px height takes the first
        // branch and becomes 10, while a 90 px height takes the else-if and becomes 30. In RTL any
        // positive height takes the else-if and becomes -30.
        if (currentAngle <= angleLimit && currentAngle >= 0) {
            currentAngle -= 10;
        } else if (currentAngle < -angleLimit || currentAngle > 0) {
            currentAngle = angleLimit;
        } else {
            currentAngle += 10;
        }

        // The config reads from the typed array, so ta is recycled only after the config is built.
        HeartAnimator.Config config = HeartAnimator.Config.create(ta, angleLimit, centerOffsetX, currentAngle, heartHeight, heartWidth);
        animator = new DefaultHeartAnimator(config);
        ta.recycle();
    }

    /**
     * Cancels each child's running animation and then removes every child, which also removes the
     * layout inflated in loadResources.
     */
    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.clearAnimation();
        }
        removeAllViews();
    }

    /**
     * Decodes all six heart bitmaps into this instance's drawable array, which addHeartTask picks
     * from; it must run before any heart is shown.
     */
    public void loadHeartDrawables() {
        Bitmap[] bitmaps = new Bitmap[TCHeartLayout.heartResIds.length];
        this.heartBitmapDrawables = new BitmapDrawable[TCHeartLayout.heartResIds.length];

        for(int i = 0; i < TCHeartLayout.heartResIds.length; ++i) {
            bitmaps[i] = BitmapFactory.decodeResource(this.getResources(), TCHeartLayout.heartResIds[i]);
            this.heartBitmapDrawables[i] = new BitmapDrawable(this.getResources(), bitmaps[i]);
        }

    }

    /**
     * Also fills the class-wide heartDrawables array, which each new instance overwrites.
     */
    private void initDrawables() {
        int count = heartResIds.length;
        heartDrawables = new Drawable[count];
        for (int i = 0; i < count; i++) {
            heartDrawables[i] = ContextCompat.getDrawable(getContext(), heartResIds[i]);
        }
        loadHeartDrawables();
    }

    /**
     * Only double-like messages add hearts and other types are ignored; the cast relies on every
     * DOUBLE_LIKE message being a DoubleLikeMessage.
     */
    public void onMessage(LiveMessage message) {
        if(message.getType() == MsgType.DOUBLE_LIKE){
            DoubleLikeMessage doubleLike = (DoubleLikeMessage) message;
            addHearts(doubleLike.count);
        }
    }

    /**
     * Holding the queue lock while testing threadRunning and offering pairs with the drain's
     * locked empty-check, so a drain can't exit unseen between the two. Example: count 45 is
     * capped to 30, and if 10 are already queued only 20 fit. A count of 0 or less still starts a
     * drain, which ends after one empty poll.
     */
    private void addHearts(int count) {
        if (count > maxQueued) {
            count = maxQueued;
        }
        synchronized (pendingHearts) {
            if (!threadRunning) {
                threadRunning = true;
                AsyncTaskRunner.execute(drainTask);
            }

            int offered = 0;
            // The post-increment runs the body exactly count times, e.g. 3 offers for count 3.
            while (offered++ < count) {
                if (!pendingHearts.offer(addHeartTask)) {
                    break;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-enables heart creation and the drain loop after a reattach.
        running = true;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(null);
        // Makes the drain loop end and turns already-posted heart tasks into no-ops.
        running = false;
    }

    public interface ClickCountListener {
        void onClickCount(int count, int position);
    }
}
