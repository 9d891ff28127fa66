/*
 * Abstract FrameLayout whose three constructors each call initView right after super, so
 * subclasses build their views there, before their own field initializers have run; subclasses
 * also decide how setProgress shows progress.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ProgressFrameLayout extends FrameLayout {
    public ProgressFrameLayout(Context context) {
        super(context);
        initView(context);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected abstract void initView(Context context);

    public abstract void setProgress(int progress);
}
