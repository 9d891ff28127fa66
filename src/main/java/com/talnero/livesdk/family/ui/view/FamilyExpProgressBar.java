/*
 * A progress bar that picks the color of a label drawn over it, so the text stays readable against
 * the filled or the empty part. `updateTextColor` posts the work so it runs after the bar has a
 * width.
 */
package com.talnero.livesdk.family.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.star.live.R;

public class FamilyExpProgressBar extends ProgressBar {
    public FamilyExpProgressBar(Context context) {
        super(context);
    }

    public FamilyExpProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyExpProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FamilyExpProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void updateTextColor(TextView textView) {
        // Posting defers the check until after layout, when `getWidth` is no longer 0.
        post(() -> applyTextColor(textView));
    }

    private void applyTextColor(TextView textView) {
        if (textView == null) {
            return;
        }

        // Before layout there is no width to compare against, so the color is left unchanged.
        if (getWidth() == 0) {
            return;
        }

        float textSize = textView.getTextSize();
        String text = textView.getText().toString();

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);

        float width = getWidth();
        float progress = getProgress();
        // At 50 or below the fill cannot reach past the center, so the light color is used without
        // measuring.
        if (progress <= 50) {
            textView.setTextColor(getResources().getColor(R.color.common_white_transparent_50));
        } else {
            // Treats progress as a percentage of the width and assumes the text is centered. With
            // a width of 300 and text 80 wide (half is 40), progress 60 fills 180, which is 30
            // past the center and less than 40, so the light color is used. Progress 70 fills 210,
            // which is 60 past the center, so the dark color is used.
            float progressWidth = width * progress / 100;
            float halfTextWidth = textPaint.measureText(text) / 2;
            if (progressWidth - width / 2 >= halfTextWidth) {
                textView.setTextColor(getResources().getColor(R.color.common_black_transparent_80));
            } else {
                textView.setTextColor(getResources().getColor(R.color.common_white_transparent_50));
            }
        }
    }
}
