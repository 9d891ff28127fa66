/*
 * A centered single-line text view showing a family sign over a background chosen by family level
 * 1 to 5. Its left padding is recomputed from the width on every size change so the text sits in a
 * fixed place on the background.
 */
package com.talnero.livesdk.family.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.star.live.R;

@SuppressLint("ModuleApiLint")
public class FamilySignLevelView extends AppCompatTextView {

    public FamilySignLevelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FamilySignLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FamilySignLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text starts at 22/46 of the view's width.
        setPadding((int) (w * (22 / 46f)), 0,0,0);
    }

    /**
     * Levels 1 to 5 pick a background, set the sign and make the view visible. Any other level,
     * such as 0 or 6, hides the view with `GONE` and returns, leaving the earlier text and
     * background untouched.
     */
    public void setSignLevel(String sign, int level) {
        int bgRes = 0;
        switch (level) {
            case 1:
                bgRes = R.drawable.live_family_level_bg_1;
                break;
            case 2:
                bgRes = R.drawable.live_family_level_bg_2;
                break;
            case 3:
                bgRes = R.drawable.live_family_level_bg_3;
                break;
            case 4:
                bgRes = R.drawable.live_family_level_bg_4;
                break;
            case 5:
                bgRes = R.drawable.live_family_level_bg_5;
                break;
            default:
                setVisibility(View.GONE);
                return;
        }
        setBackgroundResource(bgRes);
        setText(sign);
        setVisibility(View.VISIBLE);
    }
}
