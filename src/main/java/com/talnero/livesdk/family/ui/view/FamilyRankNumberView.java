/*
 * A centered single-line text view that shows a rank. The top three ranks appear as medal images
 * with no text, and other positive ranks appear as plain numbers.
 */
package com.talnero.livesdk.family.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.star.live.R;

@SuppressLint("ModuleApiLint")
public class FamilyRankNumberView extends AppCompatTextView {

    public FamilyRankNumberView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FamilyRankNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FamilyRankNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    /**
     * Ranks of 0 or below return early and leave the previous background and text in place. Ranks
     * 1 to 3 set a medal background and empty text. Any other rank, for example 7, clears the
     * background with resource 0 and shows "7".
     */
    public void setNumber(int rank) {
        int bgRes = 0;
        String rankText = "";
        if (rank <= 0) {
            return;
        } else {
            switch (rank) {
                case 1:
                    bgRes = R.mipmap.live_icon_first;
                    break;
                case 2:
                    bgRes = R.mipmap.live_icon_second;
                    break;
                case 3:
                    bgRes = R.mipmap.live_icon_third;
                    break;
                default:
                    rankText = String.valueOf(rank);
                    break;
            }
        }
        setBackgroundResource(bgRes);
        setText(rankText);
    }
}
