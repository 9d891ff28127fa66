package com.talnero.listplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The like icon of a media item; its selected state shows whether the item is liked.
 */
public class PraiseImageView extends ImageView {

    public PraiseImageView(Context context) {
        super(context);
    }

    public PraiseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
