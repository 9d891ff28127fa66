/*
 * Shows a question's answer options as styled RadioButtons in a flowing layout. setData builds one
 * button per QuestionContent, takes the label from getContentText, and tags the button with its
 * QuestionContent so callers can read the chosen option back from the view. Data is accepted only
 * once per instance.
 */
package com.talnero.livesdk.live.question.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FlowLayout;
import com.lenovo.anyshare.LiveSdk;
import com.telrevan.live.proto.QuestionContent;
import com.star.live.R;

import java.util.List;
import java.util.Map;

public class QuestionFlowRadioGroup extends FlowLayout {

    private List<QuestionContent> questions;

    public QuestionFlowRadioGroup(Context context) {
        super(context);
    }

    public QuestionFlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<QuestionContent> questions) {
        // The list must be non-null. Once questions is set, later calls are ignored. An empty list
        // leaves the field unset, so a later non-empty call can still fill the group.
        if (this.questions != null || questions.isEmpty()) return;
        this.questions = questions;
        // One params object is shared by every button: wrap-content width and a fixed 24dp height.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(24f));
        for (int i = 0; i < questions.size(); i++) {
            QuestionContent questionItem = questions.get(i);
            RadioButton cb = new RadioButton(getContext());
            // A generated id gives each button a distinct id.
            cb.setId(ViewCompat.generateViewId());
            cb.setLayoutParams(lp);
            cb.setTextColor(ContextCompat.getColorStateList(
                    getContext(), R.color.live_question_check_box_color));
            cb.setTextSize(12);
            // Removing the radio circle leaves the background drawable and text color state list
            // to show selection.
            cb.setButtonDrawable(null);
            cb.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_question_check_box));
            cb.setGravity(Gravity.CENTER);
            cb.setPaddingRelative(DensityUtils.dpToPx(12f), 0, DensityUtils.dpToPx(12f), 0);
            cb.setText(getContentText(questionItem));
            cb.setTag(questionItem);
            addView(cb);
        }
    }

    /**
     * Uses the entry for the SDK's current language and falls back to the "default" key when that
     * entry is missing or empty. For example, with language "fr" absent, the default text is
     * returned. If both are absent, the result is null or empty.
     */
    public static String getContentText(QuestionContent questionItem) {
        Map<String, String> contentMap = questionItem.getContentMap();
        String content = contentMap.get(LiveSdk.getLanguage());
        if (TextUtils.isEmpty(content)) {
            content = contentMap.get("default");
        }
        return content;
    }

}
