/*
 * Shows a fragment screen with a shared title bar above content that a subclass supplies.
 * onViewCreated inflates the layout from getContentLayout and inserts it into the fragment's root
 * view. It then looks up the title bar, the title text, the return button and the right button,
 * and styles each one through overridable getters. Those getters branch on isDarkTitleBar and
 * isBoldTitle. Clicks go to onRightButtonClicked and onReturnClicked. The title setters only act
 * once onViewCreated has assigned the views and an activity is attached.
 */
package com.talnero.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;

public abstract class BaseTitleFragment extends BaseFragment{
    private View titleBar;
    private TextView titleText;
    private Button returnButton;
    private Button rightButton;
    private View contentView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout is inflated with a null parent, so the root tag's own layout params are not
        // applied; the params built below decide its size and position instead.
        contentView = getLayoutInflater().inflate(getContentLayout(), null);
        
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.TOP;
        // The top margin equals the title height, so the content starts just below the bar rather
        // than behind it.
        layoutParams.topMargin = (int)getResources().getDimension(R.dimen.common_title_height);
        ViewGroup fragmentRoot = (ViewGroup) view;
        // Index getChildCount()-1 puts the content before the root's last child, so that child
        // keeps drawing above it; on a root with no children the index is -1, which addView treats
        // as appending.
        fragmentRoot.addView(contentView, fragmentRoot.getChildCount()-1, layoutParams);

        titleBar = fragmentRoot.findViewById(R.id.common_titlebar);
        // With the defaults (not dark, bold) this resolves to primary_blue.
        setTitleBarBackground(getTitleBarBackground());

        titleText = (TextView) fragmentRoot.findViewById(R.id.title_text);
        titleText.setTextColor(getResources().getColor(getTitleTextColor()));
        if (isBoldTitle()) {
            // Fake bold thickens the text through the paint instead of switching typeface.
            titleText.getPaint().setFakeBoldText(true);
        }

        returnButton = (Button) fragmentRoot.findViewById(R.id.return_view);
        ClickDebouncer.setBackgroundResource(returnButton, getReturnButtonBackground());

        rightButton = (Button) fragmentRoot.findViewById(R.id.right_button);
        rightButton.setTextColor(getResources().getColorStateList(getRightButtonTextColor()));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClicked();
            }
        });
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReturnClicked();
                // The stats event is sent after the subclass handler, so a handler that finishes
                // the activity still triggers the report.
                StatsReporter.onEvent(getActivity(), "ActivityBackMode", "titlebar");
            }
        });
    }

    protected int getTitleBarBackground() {
        // Example: dark and bold gives the white background, dark and not bold gives the white
        // background without a bottom line, and any non-dark bar gives primary_blue.
        return isDarkTitleBar() ? (isBoldTitle() ? R.drawable.common_title_bg_white
                : R.drawable.common_title_bg_white_new_no_bottom_line) : R.color.primary_blue;
    }

    protected int getTitleTextColor() {
        // Only the dark and bold combination uses the dark text colour; every other combination,
        // including dark and not bold, uses white.
        return isDarkTitleBar() && isBoldTitle() ? R.color.common_actionbar_title_color_dark : R.color.color_ffffff;
    }

    protected int getReturnButtonBackground() {
        // Both bold branches pick the same drawable, so only isDarkTitleBar changes the result.
        return isDarkTitleBar() ? (isBoldTitle() ? R.drawable.common_titlebar_return_bg_black
                : R.drawable.common_titlebar_return_bg_black) : R.drawable.common_titlebar_return_bg;
    }

    protected int getRightButtonTextColor() {
        return isDarkTitleBar() ? (isBoldTitle() ? R.color.common_titlebar_button_text_color_black
                : R.color.common_titlebar_button_text_color_black) : R.color.common_titlebar_button_text_color;
    }

    protected void onRightButtonClicked() {}

    protected abstract void onReturnClicked();

    protected void setTitle(int resId) {
        // Calling this before onViewCreated leaves titleText null, so the call is silently dropped
        // rather than queued.
        if (getActivity() != null && titleText != null && !isDetached()) {
        titleText.setText(resId);
        }
    }

    protected void setTitle(String title) {
        if (getActivity() != null && titleText != null && !isDetached()) {
            titleText.setText(title);
        }
    }

    protected Button getReturnButton() {
        return returnButton;
    }

    protected void setTitleBarBackground(int resId) {
        ClickDebouncer.setBackgroundResource(titleBar, resId);
    }

    protected void setTitleTextColor(int resId) {
        if (getActivity() != null && titleText != null && !isDetached()) {
        titleText.setTextColor(mContext.getResources().getColor(
                resId));
        }
    }

    protected void setReturnButtonBackground(int resId) {
        // The check uses titleText as the sign that onViewCreated has run, since returnButton is
        // assigned in the same pass.
        if (getActivity() != null && titleText != null && !isDetached()) {
        returnButton.setBackgroundResource(resId);
        }
    }

    protected abstract int getContentLayout();

    @Override
    protected int getContentViewLayout() {
        return R.layout.common_fragment_base_title;
    }

    /**
     * The defaults give a blue, non-dark bar with a bold title; subclasses override these two
     * flags to switch every style getter at once.
     */
    public boolean isDarkTitleBar() {
        return false;
    }

    public boolean isBoldTitle() {
        return true;
    }

}
