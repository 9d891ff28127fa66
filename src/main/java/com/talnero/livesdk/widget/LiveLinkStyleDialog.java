/*
 * Bottom sheet that offers a link style and reports the choice, or a cancel, to a StyleListener.
 * The layout is inflated and set as content in the constructor. The click handler is attached only
 * once the dialog window is attached, and it reads the listener at tap time, so the listener can
 * be set any time before the user taps.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.star.live.R;
import com.talnero.livesdk.LinkStyle;

public class LiveLinkStyleDialog extends BaseLiveBottomSheet {

    private View contentView;
    private StyleListener styleListener;

    /**
     * {@link LiveLinkStyleDialog#setStyleListener(StyleListener)}
     */
    public interface StyleListener {
        void onStyleSelect(BottomSheetDialog dialog, LinkStyle linkStyle);
        void onCancel();
    }

    public LiveLinkStyleDialog(@NonNull Context context) {
        super(context);

        initContent();
    }

    private void initContent() {
        contentView = getLayoutInflater().inflate(R.layout.dialog_live_link_style_layout, null);
        setContentView(contentView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The video option is the one wired here. A tap passes this dialog to the listener, and
        // nothing here dismisses it, so the listener decides whether it closes.
        findViewById(R.id.link_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleListener != null) {
                    styleListener.onStyleSelect(LiveLinkStyleDialog.this, LinkStyle.Video);
                }
            }
        });
    }

    @Override
    public void cancel() {
        // The listener hears of the cancel after the dialog's own cancel handling has run.
        super.cancel();
        if (styleListener != null) {
            styleListener.onCancel();
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LiveLinkStyleDialog setStyleListener(StyleListener listener) {
        this.styleListener = listener;
        return this;
    }
}
