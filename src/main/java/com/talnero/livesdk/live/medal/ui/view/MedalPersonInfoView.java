/*
 * A compound view for the profile row shown with a medal grid: frame, circular avatar, nickname,
 * level badge, a highlighted medal total and a label. Every constructor inflates the same layout
 * into this view and caches its children, after which setLabel, setTotal and bind update them
 * independently and in any order. Each setter skips a child that was not found. bind leaves a
 * field untouched when its value is empty or the level is not positive, except the frame, which it
 * clears.
 */
package com.talnero.livesdk.live.medal.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;

import java.util.Locale;

public class MedalPersonInfoView extends ConstraintLayout {

    private ImageView frameView;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView levelView;
    private TextView totalTextView;
    private TextView displayLabelView;

    public MedalPersonInfoView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public MedalPersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MedalPersonInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.live_medal_person_info_view, this);
        frameView = findViewById(R.id.medal_person_info_frame);
        avatarView = findViewById(R.id.medal_person_info_avatar);
        nicknameView = findViewById(R.id.medal_person_info_nickname);
        levelView = findViewById(R.id.medal_person_info_level);
        totalTextView = findViewById(R.id.medal_person_info_total_text);
        displayLabelView = findViewById(R.id.medal_person_info_display_label);
    }
    public void setLabel(String label) {
        if (displayLabelView != null) {
            displayLabelView.setText(label);
        }
    }

    public void setTotal(int total) {
        if (totalTextView != null) {
            // The total is formatted into the template, and the first occurrence of its digits in
            // the result is then coloured.
            CharSequence text = String.format(Locale.getDefault(), getContext().getString(R.string.live_medal_common_total_format), total);
            String highlight = String.valueOf(total);
            // Only the first match is used, so digits in the template that equal the total and
            // come earlier would be coloured instead; e.g. for a formatted text of "12 medals",
            // start is 0.
            int start = text.toString().indexOf(highlight);
            // This holds the exclusive end offset, start plus the digit count; for "12 medals" it
            // is 2, so characters 0 and 1 are coloured.
            int length = start + highlight.length();
            // When the digits are not found, indexOf gives -1 and the plain text is shown
            // uncoloured.
            if (start >= 0 && length > 0) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CEA878")), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = spannableString;
            }
            totalTextView.setText(text);
        }
    }

    public void bind(String avatar, String frame, String nickname, int level) {
        // avatar
        if (avatarView != null && !TextUtils.isEmpty(avatar)) {
            // An empty avatar URL skips the load entirely, leaving whatever image the view already
            // had.
            ImageLoader.load(avatarView, avatar, R.drawable.live_default_avatar);
        }
        // frame
        if (frameView != null) {
            // The frame is always made visible and then either loaded or cleared, so rebinding
            // without a frame removes the earlier one.
            frameView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(frame)) {
                ImageLoadHelper.loadImage(getContext(), frame, frameView);
            } else {
                frameView.setImageDrawable(null);
            }
        }
        // nickname
        if (nicknameView != null && !TextUtils.isEmpty(nickname)) {
            nicknameView.setText(nickname);
        }
        // level
        if (levelView != null && level > 0) {
            levelView.setText(String.valueOf(level));
            levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(level));
        }
    }
}
