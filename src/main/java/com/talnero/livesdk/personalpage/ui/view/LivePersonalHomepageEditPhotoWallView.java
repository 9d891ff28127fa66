/*
 * Shows an editable wall of up to five photos, kept in two parallel lists, photoUrls and
 * photoFiles, where position i is drawn into image slot i. Tapping a filled slot opens a
 * replace/remove dialog, and tapping an empty slot opens a camera/gallery picker. The picking
 * itself is left to the PhotoWallActionListener, which is told the target slot; the host then
 * returns the result through addPhoto or replacePhoto. Each change to the lists is followed by a
 * reload of the affected slots, and a Glide result is applied only if the slot still holds the url
 * it was requested for.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.star.live.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LivePersonalHomepageEditPhotoWallView extends ConstraintLayout implements View.OnClickListener {
    private PhotoWallActionListener actionListener;
    /**
     * The five slots in layout order; a slot's position is the index used by both lists below and
     * by the listener callbacks.
     */
    private final ArrayList<ImageView> photoViews = new ArrayList<>();
    /**
     * Kept the same length as photoFiles; entry i is the remote url of slot i and also the tag
     * that says which load slot i accepts.
     */
    private final ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * Entry i is an optional local file for slot i, preferred over the url while the file exists;
     * it is null for photos set through setPhotoUrls.
     */
    private final ArrayList<File> photoFiles = new ArrayList<>();
    /**
     * Set by initView to 5dp in pixels and used for Glide's RoundedCorners on every slot.
     */
    private int cornerRadius = 0;
    private TextView labelView;
    /**
     * Only one picker exists at a time: showPickerPopup returns early while it is showing, and the
     * camera, gallery and cancel handlers dismiss it.
     */
    private PopupWindow popupWindow;

    public LivePersonalHomepageEditPhotoWallView(Context context) {
        super(context);
        initView(context);
    }

    public LivePersonalHomepageEditPhotoWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LivePersonalHomepageEditPhotoWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Converted once here; for example, 5dp at density 3.0 gives 15px.
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        inflate(context, R.layout.live_personal_homepage_edit_photo_wall_view, this);
        labelView = findViewById(R.id.live_personal_homepage_edit_photo_wall_label);
        photoViews.add(findViewById(R.id.live_personal_homepage_edit_photo_wall_img_1));
        photoViews.add(findViewById(R.id.live_personal_homepage_edit_photo_wall_img_2));
        photoViews.add(findViewById(R.id.live_personal_homepage_edit_photo_wall_img_3));
        photoViews.add(findViewById(R.id.live_personal_homepage_edit_photo_wall_img_4));
        photoViews.add(findViewById(R.id.live_personal_homepage_edit_photo_wall_img_5));
        for (int i = 0; i < photoViews.size(); i++) {
            ImageView imageView = photoViews.get(i);
            imageView.setOnClickListener(this);
            // The slot index is stored under the label id as tag key
            imageView.setTag(R.id.live_personal_homepage_edit_photo_wall_label, i);
        }
    }

    @Override
    public void onClick(View v) {
        // Photos are packed from slot 0, so any slot index below the photo count is filled. With 2
        // photos, slots 0 and 1 open the options dialog, and slots 2 to 4 open the picker with -1,
        // which means add.
        int index = (int) v.getTag(R.id.live_personal_homepage_edit_photo_wall_label);
        if (index < photoUrls.size()) {
            showPhotoOptions(index);
        } else {
            showPickerPopup(-1);
        }
    }

    private void showPhotoOptions(int index) {
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setItems(getResources().getStringArray(R.array.live_photo_wall_options), (dialog, which) -> onOptionSelected(index, dialog, which))
                .create().show();
    }

    /**
     * Option 0 replaces the photo by opening the picker for this slot, and option 1 removes it;
     * any other item position does nothing and leaves the dialog open.
     */
    private void onOptionSelected(int index, DialogInterface dialog, int which) {
        if (which == 0) {
            showPickerPopup(index);
            dialog.dismiss();
        } else if (which == 1) {
            removePhoto(index);
            dialog.dismiss();
        }
    }

    /**
     * Removing a photo shifts the later photos down one slot, so every slot from index onward is
     * redrawn. With 3 photos, removing index 1 leaves 2: slot 1 loads the former third photo and
     * slots 2 to 4 are cleared. The listener is told only after the wall has updated.
     */
    private void removePhoto(int index) {
        photoUrls.remove(index);
        photoFiles.remove(index);
        loadPhotoRange(index, 5);
        if (actionListener != null) {
            actionListener.onPhotoRemoved(index);
        }
    }

    /**
     * Out-of-range indexes are ignored, so callers can pass any slot.
     */
    private void loadPhoto(int index) {
        if (index < 0 || index >= photoUrls.size()) {
            return;
        }
        String url = photoUrls.get(index);
        File file = photoFiles.get(index);
        ImageView imageView = photoViews.get(index);
        // Tagging the slot before the request lets the callbacks below drop an older request's
        // result once the slot has been given another url or cleared.
        imageView.setTag(R.id.live_personal_homepage_edit_photo_wall_container, url);
        Glide.with(getContext())
                .load(fileExists(file) ? file : (Object) url)
                .placeholder(new ColorDrawable(getResources().getColor(R.color.color_f8f8f8)))
                .error(new ColorDrawable(getResources().getColor(R.color.color_f8f8f8)))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only apply if the view still belongs to this url
                        if (url.equals(imageView.getTag(R.id.live_personal_homepage_edit_photo_wall_container))) {
                            imageView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (url.equals(imageView.getTag(R.id.live_personal_homepage_edit_photo_wall_container))) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (url.equals(imageView.getTag(R.id.live_personal_homepage_edit_photo_wall_container))) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }

                    // Nothing is done on clear, so the slot keeps the drawable it last showed.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private void loadAllPhotos() {
        loadPhotoRange(0, 5);
    }

    /**
     * Slots below the photo count are loaded; the rest are emptied and untagged, so any pending
     * load for them fails the url check. end must not exceed the five slots.
     */
    private void loadPhotoRange(int start, int end) {
        if (start >= end) {
            return;
        }
        for (int i = start; i < end; i++) {
            if (i < photoUrls.size()) {
                loadPhoto(i);
            } else {
                photoViews.get(i).setImageDrawable(null);
                photoViews.get(i).setTag(R.id.live_personal_homepage_edit_photo_wall_container, null);
            }
        }
    }

    public void setLabelText(@StringRes int res) {
        setLabelText(getResources().getString(res));
    }

    /**
     * Does nothing if the layout gave no label view; null text clears the label.
     */
    public void setLabelText(String text) {
        if (labelView == null) {
            return;
        }
        text = text == null ? "" : text;
        labelView.setText(text);
    }

    /**
     * Appends to the first free slot and loads only that slot; once five photos are present,
     * further adds are dropped. url must be non-null because the load callbacks call equals on it.
     */
    public void addPhoto(String url, File file) {
        if (photoUrls.size() >= 5) {
            return;
        }
        photoUrls.add(url);
        photoFiles.add(file);
        loadPhoto(photoUrls.size() - 1);
    }

    /**
     * List positions are kept, so only this slot is reloaded; indexes outside the current photos
     * are ignored, so a replace can never add a photo.
     */
    public void replacePhoto(int index, String url, File file) {
        if (index < 0 || index >= photoUrls.size()) {
            return;
        }
        photoUrls.remove(index);
        photoFiles.remove(index);
        photoUrls.add(index, url);
        photoFiles.add(index, file);
        loadPhoto(index);
    }

    /**
     * Replaces all photos with remote urls and pads photoFiles with nulls so both lists stay the
     * same length; a null list leaves the wall unchanged. Only the first five entries are drawn.
     */
    public void setPhotoUrls(List<String> urlList) {
        if (urlList == null) {
            return;
        }
        photoUrls.clear();
        photoFiles.clear();
        photoUrls.addAll(urlList);
        for (String u : urlList) {
            photoFiles.add(null);
        }
        loadAllPhotos();
    }

    public void setChangePhotoWallAction(PhotoWallActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * index is -1 to add to the first free slot, or otherwise the slot to replace; it is passed
     * unchanged to the listener's camera or gallery callback.
     */
    private void showPickerPopup(int index) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.account_pick_avatar_window, null);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        popupWindow.setOnDismissListener(this::onPickerDismissed);
        popupWindow.showAtLocation(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the window behind the popup; onPickerDismissed restores full opacity however the
        // popup closes.
        setBackgroundAlpha(0.7f);

        v.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(v1 -> onCameraClicked(index, v1));
        v.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(v1 -> onGalleryClicked(index, v1));
        v.findViewById(R.id.account_avatar_pick_cancel).setOnClickListener(v1 -> onCancelClicked(v1));
    }

    private void onPickerDismissed() {
        setBackgroundAlpha(1f);
    }

    /**
     * The listener is called before dismissing, and the dismissal runs onPickerDismissed, which
     * undoes the dimming.
     */
    private void onCameraClicked(int index, View v) {
        if (actionListener != null) {
            actionListener.onCameraPick(index);
        }
        popupWindow.dismiss();
    }

    private void onGalleryClicked(int index, View v) {
        if (actionListener != null) {
            actionListener.onGalleryPick(index);
        }
        popupWindow.dismiss();
    }

    private void onCancelClicked(View v) {
        popupWindow.dismiss();
    }

    /**
     * The cast means this view must be created with an Activity context; 0.7 dims the window and 1
     * restores it.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Dims the host activity window while the picker is shown
        WindowManager.LayoutParams lp = (((Activity) getContext()).getWindow()).getAttributes();
        lp.alpha = bgAlpha;
        (((Activity) getContext()).getWindow()).setAttributes(lp);
    }

    private boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Receives slot indexes: the pick callbacks get -1 for a new photo or the slot to replace, and
     * onPhotoRemoved gets the removed slot after the later photos have moved down.
     */
    public interface PhotoWallActionListener {
        void onGalleryPick(int index);

        void onCameraPick(int index);

        void onPhotoRemoved(int index);
    }
}
