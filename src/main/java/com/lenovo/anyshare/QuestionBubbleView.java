package com.lenovo.anyshare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Bubble above the room's bottom menu for the question the anchor is answering: the asker's
 * avatar and name, the coins offered and the question. It stays until dismiss(). The ids of the
 * questions already shown are kept for the process, so each question is shown once.
 */
public class QuestionBubbleView extends ConstraintLayout {
    private static final Set<String> shownQuestionIds = new HashSet<>();

    public QuestionBubbleView(Context context) {
        super(context);
        inflate(context, R.layout.live_question_bubble_view, this);
    }

    public static boolean isShown(String questionId) {
        return shownQuestionIds.contains(questionId);
    }

    public static void setShown(String questionId, boolean shown) {
        if (shown) {
            shownQuestionIds.add(questionId);
        } else {
            shownQuestionIds.remove(questionId);
        }
    }

    /**
     * Adds the bubble to parentView, a ConstraintLayout, just above locationView, one of its
     * children. Does nothing while the bubble is attached or when a view is missing.
     */
    public void show(View parentView, View locationView, String content, String avatarUrl, String nickname, int coins) {
        if (getParent() != null || !(parentView instanceof ConstraintLayout) || locationView == null) {
            return;
        }
        ImageLoadHelper.loadImage(getContext(), avatarUrl, (ImageView) findViewById(R.id.live_question_bubble_avatar));
        ((TextView) findViewById(R.id.live_question_bubble_nickname)).setText(nickname);
        ((TextView) findViewById(R.id.live_question_bubble_coins)).setText(String.valueOf(coins));
        ((TextView) findViewById(R.id.live_question_bubble_content)).setText(content);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.bottomToTop = locationView.getId();
        ((ConstraintLayout) parentView).addView(this, lp);
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
