/*
 * Displays an error placeholder whose icon and message come from an EmptyViewCallback, and reports
 * refresh clicks and visibility changes back to it. The callback must be set with setICommEmpty
 * before the posted first refresh runs and before setVisibility is called, since both call into it
 * directly.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.star.live.R;

/**
 * Shows an error icon, a message and a refresh button supplied by the callback.
 */
public class LiveCommEmptyView extends RelativeLayout {
    private ImageView errorIcon;
    private TextView errorText;
    private TextView refreshButton;
    private EmptyViewCallback callback;

    public LiveCommEmptyView(Context context) {
        this(context, null);
    }

    public LiveCommEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated into this layout, so the returned view is this view itself and the lookups
        // below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_widget_empty_view, this, true);
        errorIcon = view.findViewById(R.id.iv_error);
        errorText = view.findViewById(R.id.tv_err_ms);
        refreshButton = view.findViewById(R.id.tv_refresh);

        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onRefreshClick();
                }
            }
        });
        // The content is filled in on a later pass through the message queue, after the
        // constructor has returned and a callback can have been set.
        post(new Runnable() {
            @Override
            public void run() {
                refreshContent();
            }
        });
    }

    private void refreshContent() {
        // A view that is not attached by then keeps the layout's default icon and text; the
        // content is fetched once and not retried.
        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        errorText.setText(callback.getMessage());
        errorIcon.setImageResource(callback.getIconRes());
    }

    public void setICommEmpty(EmptyViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Every visibility change is reported, including repeats of the current value, and both
     * INVISIBLE and GONE count as hidden.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            callback.onShown();
        } else {
            callback.onHidden();
        }
    }

    public interface EmptyViewCallback {

        int getIconRes();

        String getMessage();

        void onRefreshClick();

        void onHidden();

        void onShown();

    }
}
