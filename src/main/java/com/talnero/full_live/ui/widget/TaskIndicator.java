/*
 * Draws a horizontal bar split into equal segments, one per task, filling the current task's
 * segment with the indicator color and the rest with the background color. setTaskNum sets the
 * total and resets positions; setTask, or the ViewPager2 callback, picks the current segment and
 * invalidates. onDraw recomputes the geometry from the width captured at first measure, then
 * paints the background, then the indicator.
 */
package com.talnero.full_live.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.star.live.R;

public class TaskIndicator extends View {

    int mTotalTaskNum;
    int mCurrentNum ;
    // one indicator length
    int mOneLength;
    // total indicator 's width
    int mWidth;
    // total indicator 's height
    int mHeight;
    // indicator 's start postion
    int mIndicatorStart;
    // indicator 's end postion
    int mIndicatorEnd;
    // bg 's start postion
    int mBgStart;
    // bg's color
    int mBgColor;
    // indicator 's color
    int mIndicatorColor;
    // paint used for background and indicator
    Paint mPaint;
    Rect mRect;

    public TaskIndicator(@NonNull Context context) {
        this(context,null,0);
    }

    public TaskIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();
        mBgColor = getResources().getColor(R.color.common_white_transparent_30);
        mIndicatorColor = getResources().getColor(R.color.color_fa3e3c);
    }

    public void setTaskNum(int taskNum){
        // A negative count is ignored; 0 is accepted and makes every drawing step return early.
        if(taskNum < 0){
            return;
        }
        mTotalTaskNum = taskNum;
        mCurrentNum = 0;
        mOneLength = 0;
        mBgStart = 0;
        mIndicatorStart = 0;
        mIndicatorEnd = 0;
    }

    public void setTask(int currentTaskNum){
        // The value is not clamped; initParams multiplies it straight by the segment length.
        mCurrentNum = currentTaskNum;
        invalidate();
    }

    public ViewPager2.OnPageChangeCallback getPageChangeCallback(){
       return mCallback;
    }

    // the pager wraps around: page 0 mirrors the last task, page (total + 1) mirrors the first
    ViewPager2.OnPageChangeCallback mCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // With 3 tasks the pages run 0..4: page 0 maps to task 2, page 4 to task 0 and page 2
            // to task 1. With fewer than 2 tasks, setTask is never called.
            int ret = 0;
            if(mTotalTaskNum > 1) {
                if (position == 0) {
                    ret = mTotalTaskNum - 1;
                    setTask(ret);
                } else if (position == mTotalTaskNum + 1) {
                    setTask(0);
                } else {
                    ret = position - 1;
                    setTask(ret);
                }
            }
            Log.d("test-pos", "onPageSelected: position = " + position);
            Log.d("test-pos", "onPageSelected: result = " + ret);
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size is captured only on the first measure that finds mWidth at 0. The rect's top and
        // bottom are set once here to span the full height; the draw methods change only left and
        // right.
        if(mWidth == 0) {
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();
            mRect.top = 0;
            mRect.bottom = mHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initParams();
        drawBg(canvas);
        drawIndicator(canvas);
    }

    void initParams(){
        if(mTotalTaskNum == 0){
            return ;
        }
        // initial the params
        mOneLength = mWidth / mTotalTaskNum;
        // Integer division gives the segment length: width 300 with 4 tasks gives 75, so current
        // task 2 spans 150 to 225. Width 301 also gives 75, leaving 1 pixel spare at the end.
        mIndicatorStart = mCurrentNum * mOneLength;
        mIndicatorEnd = mIndicatorStart + mOneLength;
        // mBgStart works only as a flag: 0 means there is background to the left of the indicator,
        // and anything else means the indicator starts at 0 and background lies only to its right.
        mBgStart = mIndicatorStart > 0? 0 : mOneLength;
    }

    void drawBg(Canvas canvas){
        if(mTotalTaskNum == 0){
            return ;
        }

        if(mBgStart == 0){
            mRect.left = 0;
            mRect.right = mIndicatorStart;
            mPaint.setColor(mBgColor);
            canvas.drawRect(mRect,mPaint);
            // The end equals the width only when the width divides evenly. With 301 and current
            // task 3, the end is 300, so 300..301 is painted as background.
            if(mIndicatorEnd != mWidth) {
                mRect.left = mIndicatorEnd;
                mRect.right = mWidth;
                canvas.drawRect(mRect, mPaint);
            }
        }else{
            mRect.left = mIndicatorEnd;
            mRect.right = mWidth;
            mPaint.setColor(mBgColor);
            canvas.drawRect(mRect, mPaint);
        }
    }

    void drawIndicator(Canvas canvas){
        if(mTotalTaskNum == 0){
            return ;
        }

        // Drawn after the background so the current segment sits on top.
        mRect.left = mIndicatorStart;
        mRect.right = mIndicatorEnd;
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(mRect, mPaint);
    }
}
