package com.talnero.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.anyshare.LoginChoiceView;
import com.star.live.R;

/**
 * The chooser's main login button: the method as a capsule row (LoginChoiceView's flash style),
 * or the layout set by setLayoutId with the method's name in tv_login_method.
 */
public class RectangleLoginChooseItemView extends FrameLayout {

    private int layoutId = -1;

    public RectangleLoginChooseItemView(Context context) {
        super(context);
    }

    public RectangleLoginChooseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleLoginChooseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect at the next bind.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void bind(String loginMethod) {
        removeAllViews();
        if (layoutId > 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            TextView labelView = findViewById(R.id.tv_login_method);
            if (labelView != null) {
                labelView.setText(loginMethod);
            }
            return;
        }
        LoginChoiceView choiceView = new LoginChoiceView(getContext(), true);
        addView(choiceView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        choiceView.setLoginMethodState(loginMethod, false, null);
    }
}
