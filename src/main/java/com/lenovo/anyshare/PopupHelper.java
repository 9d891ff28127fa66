/*
 * Creates popup windows that wrap their content's size and dim the host activity. Builder collects
 * the alpha and whether the popup takes focus. build() applies the dim to the activity's window at
 * once and registers a dismiss listener that makes the window fully opaque again. Callers go
 * through INSTANCE.create(...) and show the returned PopupWindow themselves.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Builds a popup window around a content view; setAlpha dims the activity behind it while it
 * shows.
 */
public class PopupHelper {
    public static final PopupHelper INSTANCE = new PopupHelper();

    public Builder create(Activity activity, View contentView) {
        return new Builder(activity, contentView);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        /**
         * 1 means no dimming; e.g. setAlpha(0.5f) leaves the activity at half opacity from build()
         * until the popup is dismissed.
         */
        private float alpha = 1f;
        private boolean focusable;

        Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindow build() {
            PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            popup.setOutsideTouchable(true);
            setWindowAlpha(alpha);
            // Restores 1f, not any alpha the window had before build().
            popup.setOnDismissListener(() -> setWindowAlpha(1f));
            return popup;
        }

        private void setWindowAlpha(float value) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = value;
            activity.getWindow().setAttributes(params);
        }
    }
}
