/*
 * A profile edit row with a label and a round avatar, plus a bottom popup to choose camera or
 * gallery. showAvatarPicker dims the host window to 0.7 alpha while the popup is shown, and any
 * dismissal restores full alpha. A camera or gallery tap is forwarded to the listener set through
 * setChangeAvatarAction and then closes the popup; capturing the image is left to that listener.
 * The avatar can be set from a URL, a Uri or a File. The context must be an Activity, because the
 * dimming casts it.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;

import java.io.File;

public class LivePersonalHomepageEditAvatarView extends ConstraintLayout {

    private android.widget.TextView labelView;
    private CircleImageView avatarView;
    /**
     * Optional; if it is null the camera and gallery taps only close the popup.
     */
    private AvatarChangeListener changeAvatarListener;

    /**
     * Replaced on every showAvatarPicker call; it is used to detect an open popup and to dismiss
     * it from the button handlers.
     */
    private PopupWindow pickerWindow;

    public LivePersonalHomepageEditAvatarView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepageEditAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepageEditAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.live_personal_homepage_edit_avatar_view, this);

        labelView = findViewById(R.id.live_personal_homepage_edit_avatar_label);
        avatarView = findViewById(R.id.live_personal_homepage_edit_avatar_value);
    }

    public void setLabelText(@StringRes int stringResId) {
        setLabelText(getResources().getString(stringResId));
    }

    public void setLabelText(String label) {
        if (labelView == null) {
            return;
        }
        // A null label is shown as empty text instead of being passed on.
        if (label == null) {
            label = "";
        }
        labelView.setText(label);
    }

    public void setAvatar(String url) {
        // An empty or null URL leaves the current image; otherwise the default avatar drawable is
        // used as the loader's placeholder.
        if (avatarView == null || TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.load(avatarView, url, R.drawable.live_default_avatar);
    }

    public void setAvatar(Uri uri) {
        if (avatarView == null || uri == null) {
            return;
        }
        // A Uri is set on the view directly, without the image loader.
        avatarView.setImageURI(uri);
    }

    public void setAvatar(File imgFile) {
        if (avatarView == null || imgFile == null) {
            return;
        }
        // A File goes through ImageLoadHelper instead.
        ImageLoadHelper.loadImage(getContext(), imgFile, avatarView);
    }

    public void setChangeAvatarAction(AvatarChangeListener changeAvatarListener) {
        this.changeAvatarListener = changeAvatarListener;
    }

    public void showAvatarPicker() {
        // Stops a second popup from stacking over one that is already open.
        if (pickerWindow != null && pickerWindow.isShowing()) {
            return;
        }
        View parent = LayoutInflater.from(getContext())
                .inflate(R.layout.account_pick_avatar_window, null);
        pickerWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key and touch focus while it is shown.
        pickerWindow.setFocusable(true);
        pickerWindow.setBackgroundDrawable(new BitmapDrawable());
        pickerWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        pickerWindow.setOnDismissListener(this::onPickerDismissed);

        // Shown at the bottom centre of the window that holds this view.
        pickerWindow.showAtLocation(LivePersonalHomepageEditAvatarView.this,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims only after showing. onPickerDismissed undoes it on every dismissal, including back
        // presses and outside taps.
        setBackgroundAlpha(0.7f);

        // The listeners are attached after showing; each button closes the popup, which brings
        // back full alpha.
        parent.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(this::onCameraClick);
        parent.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(this::onGalleryClick);
        parent.findViewById(R.id.account_avatar_pick_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onPickerDismissed() {
        setBackgroundAlpha(1.0f);
    }

    private void onCameraClick(View view) {
        if (changeAvatarListener != null) {
            changeAvatarListener.onCameraPicked();
        }
        // Dismissed after the listener runs, so the dismiss callback restores alpha afterwards.
        pickerWindow.dismiss();
    }

    private void onGalleryClick(View view) {
        if (changeAvatarListener != null) {
            changeAvatarListener.onGalleryPicked();
        }
        pickerWindow.dismiss();
    }

    private void onCancelClick(View view) {
        pickerWindow.dismiss();
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, not of this view; 1.0 is fully opaque.
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) getContext()).getWindow().setAttributes(lp);
    }

    /**
     * Receives which source the user chose; neither method gets an image, only the choice.
     */
    public interface AvatarChangeListener {

        void onCameraPicked();

        void onGalleryPicked();

    }

}
