/*
 * A looping carousel of task cards: a ViewPager2 pages through a task list every three seconds and
 * a TaskIndicator follows the page changes. started() fetches tasks off the UI thread through
 * LiveAPI, posts the result back, and re-fetches 30 seconds after each attempt. setData pads the
 * list with edge copies so the pager can wrap, and setCurrentItem animates each step as a fake
 * drag that jumps from a copy back to its real page. mTasks is shared by setData, the adapter, the
 * carousel runnable and the fetch callback, and all of them read it in its padded form.
 */
package com.talnero.full_live.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveConfig;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.full_live.model.TaskInfo;
import com.talnero.full_live.remote.LiveAPI;

import java.util.ArrayList;
import java.util.List;

public class TaskView extends ConstraintLayout {
    ViewPager2 mViewPage2;
    TaskIndicator mIndicator;
    /**
     * Holds the padded list whenever it has more than one task, so its size is the real count plus
     * two.
     */
    List<TaskInfo.ItemsDTO.TaskListDTO> mTasks;
    TaskAdapter mTaskAdapter;
    int mIndex;
    /**
     * Last animated offset seen by setCurrentItem, used to turn the animator's running total into
     * per-frame drag deltas.
     */
    int mPreviousValue = 0;
    /**
     * Set by started(); once true, each reattach to a window triggers a fresh fetch.
     */
    boolean mStarted;

    public TaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TaskView(@NonNull Context context) {
        this(context, null);
    }

    public TaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.task_view, this);
        root.findViewById(R.id.title);
        mViewPage2 = root.findViewById(R.id.task_pager);
        mIndicator = root.findViewById(R.id.fuck);

        // Tapping the mask opens the page URL from live config, and does nothing when that key is
        // empty.
        root.findViewById(R.id.mask_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String h5 = LiveConfig.getString(ObjectStore.getContext(), "live_standard_task_h5", "");
                if (!TextUtils.isEmpty(h5)) {
                    DensityUtils.openUrl(getContext(), h5);
                }
            }
        });

        // The indicator learns of page changes only through this callback, so it must be
        // registered before any page is set.
        mViewPage2.registerOnPageChangeCallback(mIndicator.getPageChangeCallback());
        mTasks = new ArrayList<>();
    }

    /**
     * Replaces the displayed tasks; a null or empty list hides the view and stops the carousel.
     */
    public void setData(List<TaskInfo.ItemsDTO.TaskListDTO> tasks) {
        mTasks.clear();
        if (tasks != null) {
            mTasks.addAll(tasks);
        }
        if (mTasks.size() == 0) {
            setVisibility(GONE);
            mViewPage2.removeCallbacks(mTaskRunnable);
            return;
        }

        // Pad both ends with copies of the opposite end so the pager can loop seamlessly
        if (mTasks.size() > 1) {
            // The first line inserts the last task at the front, and the second appends the
            // original first task, which is now at index 1. For example, [A,B,C] becomes
            // [C,A,B,C,A].
            mTasks.add(0, mTasks.get(mTasks.size() - 1));
            mTasks.add(mTasks.get(1));
        }

        setVisibility(VISIBLE);
        // Counts only real tasks. With five padded entries there are three dots; a single task has
        // no padding and gets one dot.
        int indicatorCount = mTasks.size() == 1 ? 1 : mTasks.size() - 2;
        mIndicator.setTaskNum(indicatorCount);
        mIndicator.setTask(0);

        if (mTaskAdapter == null) {
            mTaskAdapter = new TaskAdapter();
            mViewPage2.setAdapter(mTaskAdapter);
        } else {
            mTaskAdapter.notifyDataSetChanged();
        }
        Log.d("test-pos", "init set once");
        // A drag left running from an earlier animation would fight the setCurrentItem call below.
        if (mViewPage2.isFakeDragging()) {
            mViewPage2.endFakeDrag();
        }
        // With padding, index 1 is the first real task. The carousel starts only when there is
        // something to rotate.
        if (mTasks.size() == 1) {
            mViewPage2.setCurrentItem(0);
        } else {
            mViewPage2.setCurrentItem(1);
            mViewPage2.postDelayed(mTaskRunnable, 3 * 1000);
        }
    }

    /**
     * Background fetch whose outcome is applied on the UI thread through post(), so mTasks and the
     * pager are touched only there.
     */
    Runnable mFetchTaskRunnable = new AsyncTaskRunner.NamedAsyncTask("task-runnable") {
        // Kept across runs, so when getTaskInfo returns null the list stored by the previous run
        // is used again.
        List<TaskInfo.ItemsDTO.TaskListDTO> mTempTasks = null;
        @Override
        public void execute() {
            try {
                TaskInfo taskInfo = LiveAPI.getTaskInfo();
                if (taskInfo != null) {
                    mTempTasks = taskInfo.getTaskByGroup();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTempTasks == null || mTempTasks.size() == 0) {
                            setVisibility(GONE);
                            return;
                        }
                        // A single task never moves, so the new data can be applied at once.
                        if (mTasks.size() == 1) {
                            mIndex = 0;
                            setData(mTempTasks);
                        } else {
                            // Wait until the carousel has run through the remaining pages before swapping data
                            int currentPosition = mViewPage2.getCurrentItem();
                            // With [C,A,B,C,A] on item 1, moveNum is 3 and totalNum is 3×3+3=12.
                            // The carousel is stopped at 11 s, and the data is swapped at 12 s,
                            // after the pager has wrapped back.
                            int moveNum = mTasks.size() - 1 - currentPosition;
                            int totalNum = moveNum * 3;
                            int remainDelay = 3;
                            // An animation still in progress adds one second to the wait.
                            if (mViewPage2.isFakeDragging()) {
                                remainDelay = 4;
                            } else {
                                remainDelay = 3;
                            }
                            totalNum += remainDelay;

                            // Stopping the carousel a second before the swap keeps one more step
                            // from starting while setData resets positions.
                            mViewPage2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mViewPage2.removeCallbacks(mTaskRunnable);
                                }
                            }, (totalNum - 1) * 1000);

                            mViewPage2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mIndex = 0;
                                    setData(mTempTasks);
                                }
                            }, totalNum * 1000);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The delay is rescheduled in finally, so a failed fetch still retries in 30
                // seconds. Removing the pending entry first keeps only one scheduled fetch.
                removeCallbacks(mScheduleFetchRunnable);
                postDelayed(mScheduleFetchRunnable, 30 * 1000);
            }
        }
    };

    /**
     * Runs on the UI thread and hands the fetch to a background executor.
     */
    Runnable mScheduleFetchRunnable = new Runnable() {
        @Override
        public void run() {
            AsyncTaskRunner.execute(mFetchTaskRunnable);
        }
    };

    /**
     * Advances one page and reposts itself every 3 seconds; it stops only when callbacks are
     * removed.
     */
    Runnable mTaskRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewPage2 == null) return;
            int index = mViewPage2.getCurrentItem();
            // With a single task, nextIndex equals index, so nothing moves but the loop keeps
            // ticking.
            int nextIndex = (index + 1) % mTasks.size();
            if (index != nextIndex) {
                setCurrentItem(mViewPage2, nextIndex, 500);
            }

            mViewPage2.postDelayed(mTaskRunnable, 3000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending fetch and carousel work so nothing runs against a detached view.
        removeCallbacks(mFetchTaskRunnable);
        removeCallbacks(mScheduleFetchRunnable);
        removeCallbacks(mTaskRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, the scheduled fetch was removed, so the cycle restarts here with an
        // immediate fetch.
        if (mStarted) {
            removeCallbacks(mScheduleFetchRunnable);
            AsyncTaskRunner.execute(mFetchTaskRunnable);
        }
        if (mTasks.size() > 1) {
            mViewPage2.removeCallbacks(mTaskRunnable);
            mViewPage2.postDelayed(mTaskRunnable, 3 * 1000);
        }
    }

    /**
     * Makes the view visible before any data arrives; setData or the fetch callback hides it again
     * if the list is empty.
     */
    public void started(boolean entered) {
        mStarted = entered;
        setVisibility(VISIBLE);

        AsyncTaskRunner.execute(mFetchTaskRunnable);
    }

    /**
     * Pages map one-to-one onto the padded mTasks, so the edge copies are real pages.
     */
    class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {

        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TaskItemView child = new TaskItemView(getContext());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
            );
            child.setLayoutParams(params);
            return new TaskHolder(child);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            holder.bind(mTasks.get(position));
        }

        @Override
        public int getItemCount() {
            return mTasks.size();
        }

        class TaskHolder extends RecyclerView.ViewHolder {
            TaskItemView mItemView;
            TaskInfo.ItemsDTO.TaskListDTO mData;

            public TaskHolder(@NonNull TaskItemView itemView) {
                super(itemView);
                this.mItemView = itemView;
            }

            public void bind(TaskInfo.ItemsDTO.TaskListDTO data) {
                // The same instance is not rebound, so a notifyDataSetChanged with unchanged items
                // keeps the current text.
                if (data == null || mData == data) return;
                mData = data;
                String[] strings = data.getProgressStringAndTaskName(getContext());
                mItemView.setText(strings[0], strings[1]);
            }
        }
    }

    /**
     * Scrolls by simulating a drag over duration ms rather than calling the pager's own smooth
     * scroll.
     */
    public void setCurrentItem (ViewPager2 viewPager, int item, long duration) {
        mPreviousValue = 0;
        // Each page is one pager width. For example, moving from 1 to 2 on a 300 px pager drags
        // 300 px.
        int pxToDrag = viewPager.getWidth() * ( item - viewPager.getCurrentItem() );
        ValueAnimator animator = ValueAnimator.ofInt( 0, pxToDrag );
        animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate( ValueAnimator animation ) {
                int currentValue = (int) animation.getAnimatedValue();
                // The animator reports a running total. Subtracting the previous value gives this
                // frame's step, and negating it drags toward the next page.
                float currentPxToDrag = (float) ( currentValue - mPreviousValue );
                viewPager.fakeDragBy( -currentPxToDrag );
                mPreviousValue = currentValue;
            }
        } );
        animator.addListener( new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager.beginFakeDrag();
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
                if (mViewPage2 == null) return;
                int size = mTasks.size();
                // Jump from a padded copy back to the matching real page
                if (size > 1) {
                    // Landing on copy index 0 jumps without animation to size-2, the matching last
                    // real task. Landing on size-1 jumps to 1, the first real task, so the loop
                    // looks seamless.
                    if (item == 0) {
                        mViewPage2.setCurrentItem(size - 2, false);
                    }

                    if (item == size - 1) {
                        mViewPage2.setCurrentItem(1, false);
                    }
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        } );
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
