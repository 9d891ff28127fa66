/*
 * A row with a text label and an image. The label follows the same resource-or-string and
 * null-to-empty rules as the other edit rows. The image is fetched by URL through
 * `ImageLoadHelper` into the inflated `ImageView`.
 */
package com.talnero.livesdk.family.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;

@SuppressLint("ModuleApiLint")
public class FamilyEditCoverView extends ConstraintLayout {
    private TextView labelView;
    private ImageView imageView;

    public FamilyEditCoverView(Context context) {
        super(context);
        initView(context);
    }

    public FamilyEditCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FamilyEditCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.live_family_edit_cover_view, this);
        labelView = findViewById(R.id.live_family_edit_cover_label);
        imageView = findViewById(R.id.live_family_edit_cover_image);
    }

    public void setLabelText(@StringRes int textRes) {
        setLabelText(getResources().getString(textRes));
    }

    /**
     * A null label is shown as an empty string; a missing label view makes this a no-op.
     */
    public void setLabelText(String text) {
        if (labelView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        labelView.setText(text);
    }

    public void setImageUrl(String url) {
        // Loading is delegated entirely to `ImageLoadHelper`, using this view's context and the
        // inflated image view.
        ImageLoadHelper.loadImage(getContext(), url, imageView);
    }
}
