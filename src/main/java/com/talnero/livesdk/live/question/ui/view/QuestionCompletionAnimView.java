/*
 * Shows an answer-completion animation overlay with an avatar, a nickname and a gold amount inside
 * a ConstraintLayout container. showIn builds a new view and passes it to show, which fills the
 * content and inserts the view at the reference view's child index with match-parent size. The
 * view removes itself: the SVGA callback's onFinished calls dismiss, which hides the view and
 * detaches it from its parent.
 */
package com.talnero.livesdk.live.question.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.SvgaCallback;
import com.lenovo.anyshare.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.live.R;

/**
 * 答题完成的动效显示
 */
@SuppressLint("ModuleApiLint")
public class QuestionCompletionAnimView extends ConstraintLayout {

    private CircleImageView avatar;
    private TextView nickname;
    private TextView goldValue;

    public QuestionCompletionAnimView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.live_question_completed_anim_view, this);
        SVGAImageView svgaImageView =
                findViewById(R.id.live_question_completed_anim_svga_image_view);
        // Only onFinished acts. It ends the overlay's life when playback completes, so callers do
        // not need to remove the view themselves.
        svgaImageView.setCallback(new SvgaCallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });

        avatar = findViewById(R.id.live_question_completed_anim_avatar);
        nickname = findViewById(R.id.live_question_completed_anim_nickname);
        goldValue = findViewById(R.id.live_question_completed_anim_gold_value);
    }

    /**
     * This needs both a parent and VISIBLE. After dismiss the view is GONE and has no parent, so a
     * second dismiss returns early instead of casting a null parent.
     */
    public boolean isShowing() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        setVisibility(GONE);
        ((ViewGroup) getParent()).removeView(this);
    }

    public void show(View viewInContainerLayout,
                     View positionReferenceView,
                     String nicknameText, String avatarUrl, int goldValueNumber) {
        // Only a ConstraintLayout container is accepted. For any other container type, show does
        // nothing and the view is never attached.
        if (viewInContainerLayout instanceof ConstraintLayout) {
            // Content is set only when the nickname and avatar URL are non-null and gold is zero
            // or more. If not, the overlay is still added, showing the layout's own defaults.
            if (nicknameText != null && avatarUrl != null && goldValueNumber >= 0) {
                ImageLoadHelper.loadImage(getContext(), avatarUrl, avatar);
                nickname.setText(nicknameText);
                goldValue.setText(String.valueOf(goldValueNumber));
            }
            ConstraintLayout cl = (ConstraintLayout) viewInContainerLayout;
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // The overlay takes the reference view's current index, so it sits just before that
            // view in child order. For example, a reference at index 3 puts the overlay at 3 and
            // shifts the reference to 4. If the reference is null or not a child, the index stays
            // 0.
            int position = 0;
            for (int i = 0; i < cl.getChildCount(); i++) {
                if (positionReferenceView == cl.getChildAt(i)) {
                    position = i;
                    break;
                }
            }
            cl.addView(this, position, lp);
        }
    }

    public static void showIn(Context inContext,
                              View viewInContainerLayout,
                              View positionReferenceView,
                              String nickname,
                              String avatarUrl,
                              int goldValueNumber) {
        // Each call creates a separate view, so calling again before the animation ends stacks a
        // second overlay.
        QuestionCompletionAnimView view = new QuestionCompletionAnimView(inContext);
        view.show(viewInContainerLayout, positionReferenceView, nickname, avatarUrl, goldValueNumber);
    }

}
