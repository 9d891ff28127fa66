/*
 * Builds one centered text entry per MainTab, in enum order, each with an equal share of the width
 * and the tab as its tag. A tap reports the tab to the listener, and select marks the entry whose
 * tag is the given tab.
 */
package com.talnero.live.main.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The home screen's bottom bar: one entry a MainTab, the selected one marked selected.
 */
public class BottomTabBarView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(MainTab tab);
    }

    private OnTabSelectedListener listener;

    public BottomTabBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (final MainTab tab : MainTab.values()) {
            TextView item = new TextView(context);
            item.setText(tab.getTitleRes());
            item.setGravity(Gravity.CENTER);
            item.setTag(tab);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTabSelected(tab);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void select(MainTab tab) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // The tags hold the enum constants themselves, so an identity comparison is enough;
            // passing a null tab clears every mark.
            item.setSelected(item.getTag() == tab);
        }
    }
}
