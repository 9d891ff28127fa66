package com.talnero.livesdk.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public abstract class BaseAnimPopupWindow extends BasePopupWindow {
    public BaseAnimPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return this.createAnimator(true);
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        return this.createAnimator(false);
    }

    // Slides vertically for bottom-gravity popups, horizontally otherwise
    private final Animator createAnimator(boolean enter) {
        // Enter runs from the height or width offset to 0 over 200 ms; exit runs the same values in
        // reverse.
        boolean flag = this.getPopupGravity() == Gravity.BOTTOM;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.getDisplayAnimateView(), flag ? View.TRANSLATION_Y : View.TRANSLATION_X, enter ? (flag ? this.getHeight() : this.getWidth()) : 0.0F, !enter ? (flag ? this.getHeight() : this.getWidth()) : 0.0F);
        animator.setDuration(200L);
        return animator;
    }

}
