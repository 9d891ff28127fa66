/*
 * A label and value row used as the base for the birthday, gender and hometown rows. Every setter
 * shows empty text in place of null and does nothing if its view is missing. The int setters
 * resolve a string resource and pass it to the String setters, so a subclass override of the
 * String version applies to both.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

public class LivePersonalHomepageEditCommonTextView extends ConstraintLayout {

    private TextView labelView;
    private TextView valueView;

    public LivePersonalHomepageEditCommonTextView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepageEditCommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepageEditCommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.live_personal_homepage_edit_common_text_view, this);

        labelView = findViewById(R.id.live_personal_homepage_edit_common_label);
        valueView = findViewById(R.id.live_personal_homepage_edit_common_value);
    }

    public void setLabelText(@StringRes int stringResId) {
        setLabelText(getResources().getString(stringResId));
    }

    public void setLabelText(String label) {
        if (labelView == null) {
            return;
        }
        if (label == null) {
            label = "";
        }
        labelView.setText(label);
    }

    /**
     * Dispatches to the possibly overridden String setter, so subclass handling such as the
     * hometown lookup also applies to resource strings.
     */
    public void setValueText(@StringRes int stringResId) {
        setValueText(getResources().getString(stringResId));
    }

    public void setValueText(String value) {
        if (valueView == null) {
            return;
        }
        if (value == null) {
            value = "";
        }
        valueView.setText(value);
    }

    /**
     * Pass 0 to remove the icon. "Start" means the left side in left-to-right layouts and the
     * right side in right-to-left ones.
     */
    public void setValueStartDrawable(@DrawableRes int drawableRes) {
        if (valueView == null) {
            return;
        }
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

}
