/*
 * Image view that shows the download icon chosen by VideoOperatesViewHelper for the current
 * operates-view style; every constructor chains to the three-argument one, which sets that icon
 * once when the view is created.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DownloadImageView extends ImageView {
    public DownloadImageView(Context context) {
        this(context, null);
    }

    public DownloadImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImage();
    }

    private void initImage() {
        setImageResource(VideoOperatesViewHelper.getDownloadIcon());
    }
}
