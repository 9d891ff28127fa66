package com.lenovo.anyshare;

import android.view.View;

/**
 * Passes a click on to the wrapped listener unless it repeats a tap on the same view too soon
 * (see {@link ClickDebouncer#isFastClick(View)}).
 */
public class ClickListenerWrapper implements View.OnClickListener {

    private final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null || ClickDebouncer.isFastClick(v)) {
            return;
        }
        listener.onClick(v);
    }
}
