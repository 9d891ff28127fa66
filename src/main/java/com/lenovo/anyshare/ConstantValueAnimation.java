/*
 * Animation with no keyframes whose value comes entirely from its ValueCallback. The fixed value
 * is handed to the callback as both start and end, and the stored progress fills every progress
 * argument.
 */
package com.lenovo.anyshare;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * 定值动画
 *
 */
public class ConstantValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    private final KeyframeHolder<A> keyframes = new KeyframeHolder<>();
    private final A value;

    public ConstantValueAnimation(ValueCallback<A> callback, @Nullable A value) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = value;
    }

    public ConstantValueAnimation(ValueCallback<A> callback) {
        this(callback, null);
    }

    @Override
    public void setProgress(float progress) {
        // Only stores progress; no keyframe lookup happens.
        this.progress = progress;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public void notifyUpdate() {
        if (valueCallback != null) {
            super.notifyUpdate();
        }
    }

    @Override
    public A getValue() {
        // Needs a non-null callback, or it throws NullPointerException; notifyUpdate skips
        // listeners when the callback is null.
        return valueCallback.getValue(0, 0, value, value, getProgress(), getProgress(), getProgress());
    }

    @Override
    A getValueAt(Keyframe<K> keyframe, float progress) {
        return getValue();
    }

    @Override
    float getEndProgress() {
        return 1f;
    }
}
