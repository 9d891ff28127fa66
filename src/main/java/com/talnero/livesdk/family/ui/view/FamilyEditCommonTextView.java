/*
 * A compound row that inflates a layout holding a label and a value `TextView`, which are looked
 * up once in `initView`. All three constructors run the same setup. Each setter accepts either a
 * string resource or a string, turns null into an empty string, and does nothing if its `TextView`
 * was not found.
 */
package com.talnero.livesdk.family.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

@SuppressLint("ModuleApiLint")
public class FamilyEditCommonTextView extends ConstraintLayout {
    private TextView labelView;
    private TextView valueView;

    public FamilyEditCommonTextView(Context context) {
        super(context);
        initView(context);
    }

    public FamilyEditCommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FamilyEditCommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with `this` as root attaches the layout's children directly to this
        // `ConstraintLayout`.
        inflate(context, R.layout.live_family_edit_common_text_view, this);
        labelView = findViewById(R.id.live_family_edit_common_label);
        valueView = findViewById(R.id.live_family_edit_common_value);
    }

    public void setLabelText(@StringRes int textRes) {
        setLabelText(getResources().getString(textRes));
    }

    public void setLabelText(String text) {
        // Guards against a layout that lacks the label id.
        if (labelView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        labelView.setText(text);
    }

    public void setValueText(@StringRes int textRes) {
        setValueText(getResources().getString(textRes));
    }

    public void setValueText(String text) {
        if (valueView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        valueView.setText(text);
    }

    /**
     * Puts the icon at the start side, which is the left in left-to-right layouts and the right in
     * right-to-left ones. Passing 0 removes it, and the other three sides are always cleared.
     */
    public void setValueStartDrawable(@DrawableRes int iconRes) {
        if (valueView == null) {
            return;
        }
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0,0,0);
    }
}
