/*
 * Header that shows a question count and a gold total, both set to 0 when inflated. The setters
 * update the text only while the view is attached to a window, which is tracked through the attach
 * and detach callbacks.
 */
package com.talnero.livesdk.live.question.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

public class QuestionListHeaderView extends ConstraintLayout {

    private TextView countView;
    private TextView goldView;

    /**
     * Set to true in onAttachedToWindow and false in onDetachedFromWindow. It gates both setters.
     */
    private boolean attached = false;

    public QuestionListHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.live_question_list_header_view, this);
        countView = findViewById(R.id.live_question_list_header_view_count);
        countView.setText(String.valueOf(0));
        goldView = findViewById(R.id.live_question_list_header_view_gold);
        goldView.setText(String.valueOf(0));
    }

    /**
     * A value set before attachment or after detachment is dropped, not stored. The text keeps its
     * last shown value, which is 0 if the view was never attached, so callers must set it again
     * after attaching.
     */
    public void setCountValue(int value) {
        if (countView == null || !attached) {
            return;
        }
        countView.setText(String.valueOf(value));
    }

    /**
     * Follows the same attachment rule as setCountValue: values passed while detached are lost.
     */
    public void setGoldValue(int value) {
        if (goldView == null || !attached) {
            return;
        }
        goldView.setText(String.valueOf(value));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }
}
