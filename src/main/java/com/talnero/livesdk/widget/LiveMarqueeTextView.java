/*
 * Text view that ignores losing window focus: only a gain of focus reaches the TextView handling,
 * so focus-tied state such as a running marquee is not stopped when the window loses focus.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LiveMarqueeTextView extends AppCompatTextView {

    public LiveMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }
}
