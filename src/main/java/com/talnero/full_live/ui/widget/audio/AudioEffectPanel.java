/*
 * Builds a reverb picker in code: a title and a horizontally scrolling row with one TextView per
 * name in the reverb string array. Tapping item i stores i, passes the reverb type with the same
 * ordinal to the effect manager if one is set, and recolours the row. Until setAudioEffectManager
 * is called, a tap only moves the highlight. unInit resets the choice to index 0 before dropping
 * the manager.
 */
package com.talnero.full_live.ui.widget.audio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.live.R;
import com.tencent.liteav.audio.TXAudioEffectManager;

/**
 * The host's audio effect panel: one row of reverb effects, the chosen one applied through the
 * room's audio effect manager.
 */
public class AudioEffectPanel extends FrameLayout {
    private TXAudioEffectManager mAudioEffectManager;
    private final LinearLayout mReverbRow;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    private int mReverbIndex;

    public AudioEffectPanel(Context context) {
        this(context, null);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(12);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(R.string.audio_effect_reverb_title);
        title.setTextColor(Color.WHITE);
        content.addView(title);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        mReverbRow = new LinearLayout(context);
        mReverbRow.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = getResources().getStringArray(R.array.audio_effect_reverb_types);
        for (int i = 0; i < names.length; i++) {
            // The loop variable is copied into a final local so each item's lambda keeps its own
            // index.
            final int index = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> selectReverb(index));
            mReverbRow.addView(item);
        }
        scrollView.addView(mReverbRow);
        content.addView(scrollView);
        addView(content);
        updateSelection();
    }

    private int dp(int value) {
        // Converts dp to pixels for this display, e.g. dp(12) at density 2.0 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAudioEffectManager(TXAudioEffectManager manager) {
        mAudioEffectManager = manager;
    }

    public void initPanelDefaultBackground() {
        // Black at 0xCC alpha, about 80% opaque.
        setBackgroundColor(0xCC000000);
    }

    public void showAudioPanel() {
        // Re-applies the highlight so the row matches mReverbIndex when the panel reappears.
        updateSelection();
    }

    public void hideAudioPanel() {
    }

    /**
     * Turns the effect off and lets go of the manager.
     */
    public void unInit() {
        // Index 0 is also sent to the manager while it is still set, so the effect is reset before
        // the reference is cleared.
        selectReverb(0);
        mAudioEffectManager = null;
    }

    private void selectReverb(int index) {
        mReverbIndex = index;
        if (mAudioEffectManager != null) {
            // Array position i maps to the enum constant with ordinal i, so the string array must
            // list names in enum order; a position past the last constant throws
            // ArrayIndexOutOfBoundsException.
            mAudioEffectManager.setVoiceReverbType(TXAudioEffectManager.TXVoiceReverbType.values()[index]);
        }
        updateSelection();
    }

    private void updateSelection() {
        // The selected item is shown in blue 0xFF2F9CF6 and all others in white.
        for (int i = 0; i < mReverbRow.getChildCount(); i++) {
            ((TextView) mReverbRow.getChildAt(i)).setTextColor(i == mReverbIndex ? 0xFF2F9CF6 : Color.WHITE);
        }
    }
}
