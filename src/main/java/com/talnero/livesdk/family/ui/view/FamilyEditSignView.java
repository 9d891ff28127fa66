/*
 * A row with a text label and a `FamilySignLevelView` that shows the family sign on a
 * level-specific background. An empty sign hides that view here. Otherwise the choice to show it
 * is left to `FamilySignLevelView` based on the level.
 */
package com.talnero.livesdk.family.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

@SuppressLint("ModuleApiLint")
public class FamilyEditSignView extends ConstraintLayout {
    private TextView labelView;
    private FamilySignLevelView signLevelView;

    public FamilyEditSignView(Context context) {
        super(context);
        initView(context);
    }

    public FamilyEditSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FamilyEditSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.live_family_edit_sign_view, this);
        labelView = findViewById(R.id.live_family_edit_sign_label);
        signLevelView = findViewById(R.id.live_family_edit_sign_value);
    }

    public void setLabelText(@StringRes int textRes) {
        setLabelText(getResources().getString(textRes));
    }

    /**
     * A null label is shown as an empty string; a missing label view makes this a no-op.
     */
    public void setLabelText(String text) {
        if (labelView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        labelView.setText(text);
    }

    /**
     * A null or empty sign makes the badge `INVISIBLE`, so it keeps its space. A non-empty sign is
     * passed on, and `setSignLevel` makes the badge visible again for levels 1 to 5.
     */
    public void setSign(String sign, int level) {
        if (TextUtils.isEmpty(sign)) {
            signLevelView.setVisibility(INVISIBLE);
            return;
        }
        signLevelView.setSignLevel(sign, level);
    }
}
