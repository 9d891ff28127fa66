/*
 * Wraps whatever content a subclass sets in a vertical root built in code: a 48dp title bar row,
 * then the content filling the rest. Both setContentView overloads end in the View one, so every
 * screen gets the bar. The title and right-button views exist only after setContentView runs;
 * before that, setTitleText does nothing and the getters return null.
 */
package com.talnero.base.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.live.R;

/**
 * A screen with a title bar above its content: back on the left (onLeftButtonClick, by default
 * finishing), the title, and a right button (onRightButtonClick).
 */
public class BaseTitleActivity extends BaseActivity {
    private TextView titleView;
    private TextView rightButton;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout root's own layout_width and layout_height are
        // not applied; the content takes the LayoutParams set below instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View content) {
        // 48dp in pixels, e.g. 144px at density 3.0; the same value sizes the bar height, the
        // square back button and the right button's height.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root receives the system window insets as padding, so the title bar sits below the
        // status bar rather than under it.
        root.setFitsSystemWindows(true);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView leftButton = new ImageView(this);
        // A white theme gets the black arrow so it shows against the light bar.
        leftButton.setImageResource(isUseWhiteTheme() ? R.drawable.common_titlebar_return_bg_black : R.drawable.common_titlebar_return_bg);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        titleBar.addView(leftButton, new LinearLayout.LayoutParams(barHeight, barHeight));
        titleView = new TextView(this);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Zero width with weight 1 gives the title whatever space the two buttons leave; longer
        // text is cut with an ellipsis.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        rightButton = new TextView(this);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClick();
            }
        });
        titleBar.addView(rightButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // Zero height with weight 1 makes the content fill everything below the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleText(int titleRes) {
        setTitleText(getString(titleRes));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getRightButton() {
        return rightButton;
    }

    public void onLeftButtonClick() {
        finish();
    }

    public void onRightButtonClick() {
    }

    /**
     * The screen's content should be read again.
     */
    public void onRefresh() {
    }

    /**
     * Same result as the back button's default, closing the screen.
     */
    public void onBack() {
        finish();
    }
}
