/*
 * A RelativeLayout that fills itself with the bg_voice layout. All three constructors inflate it,
 * so the content is present whether the view is made in code or from XML.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.star.live.R;

public class VoiceBgView extends RelativeLayout {

    public VoiceBgView(Context context) {
        super(context);
        inflateLayout();
    }

    public VoiceBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public VoiceBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.bg_voice, this, true);
    }

}
