/*
 * A row with a label and a level badge, where the badge shows the level number on a background
 * from `LevelBadgeFactory`.
 */
package com.talnero.livesdk.family.ui.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.LevelBadgeFactory;

@SuppressLint("ModuleApiLint")
public class FamilyEditLevelLimitView extends ConstraintLayout {
    private TextView labelView;
    private TextView levelView;

    public void setLabelText(@StringRes int textRes) {
        setLabelText(getResources().getString(textRes));
    }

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
     * A level of 1 or more shows its number on the factory's background for that level. Zero or a
     * negative level hides the badge with `GONE`, so it takes no space.
     */
    public void setLevel(int level) {
        if (level > 0) {
            levelView.setVisibility(VISIBLE);
            levelView.setText(String.valueOf(level));
            levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(level));
        } else {
            levelView.setVisibility(GONE);
        }
    }

    protected FamilyEditLevelLimitView() {
        super(null);
    }
}
