package com.talnero.live.info;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of page titles above the live data pager: the current title is bold, and a tap on a
 * title is passed to the listener.
 */
public class LiveDataPagerTitleBar extends LinearLayout {

    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }

    private OnTitleClickListener listener;
    private int currentItem;

    public LiveDataPagerTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LiveDataPagerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(16);
            title.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTitleClick(index);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setCurrentItem(currentItem);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            title.setTypeface(Typeface.defaultFromStyle(i == index ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /** Follows a drag between pages: the nearer page's title is shown as current. */
    public void setScrollOffset(int position, float offset) {
        int nearest = offset > 0.5f ? position + 1 : position;
        if (nearest < getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTypeface(Typeface.defaultFromStyle(i == nearest ? Typeface.BOLD : Typeface.NORMAL));
            }
        }
    }

    /** The pager's scroll state; once it settles the current title is shown again. */
    public void setState(int state) {
        if (state == 0) {
            setCurrentItem(currentItem);
        }
    }
}
