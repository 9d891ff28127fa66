/*
 * A three-slot photo strip for composing a post. It keeps two parallel lists, imagePaths and
 * imageFiles, indexed by slot, and these always hold the same number of entries, at most three.
 * Tapping a filled slot opens a replace/remove dialog. Tapping an empty slot opens a bottom picker
 * popup, and that picker reports camera or gallery requests to the PhotoWallListener with a slot
 * index, or -1 for a new photo. The host is expected to answer with addImage or replaceImage.
 * Rendering goes through refreshImageViews or loadImage, which use the tag under key 2 to drop
 * stale image loads.
 */
package com.talnero.livesdk.moments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.anyshare.KeyboardUtils;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;
import com.talnero.livesdk.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Slot views are fixed at three, and each one's tag under key 1 is its index.
 */
public class MomentsPublishPhotoView extends ConstraintLayout implements View.OnClickListener {

    public interface PhotoWallListener {
        void onCameraRequested(int pos);

        void onGalleryRequested(int pos);

        void onImageRemoved(int pos);
    }

    private final ArrayList<RoundImageView> imageViews = new ArrayList<>();

    private final ArrayList<String> imagePaths = new ArrayList<>();

    private final ArrayList<File> imageFiles = new ArrayList<>();

    private PhotoWallListener photoWallListener;

    private PopupWindow popupWindow;

    private int cornerRadius = 0;

    public MomentsPublishPhotoView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MomentsPublishPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MomentsPublishPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // This gives 4dp in pixels. Both the view corners and the Glide RoundedCorners transform
        // use it, so a loaded bitmap matches its frame.
        cornerRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,getResources().getDisplayMetrics());
        View.inflate(context, R.layout.live_moments_publish_photo_view, this);
        RoundImageView photoImg1 = findViewById(R.id.live_moments_publish_photo_img_1);
        photoImg1.setCornerRadius(cornerRadius);
        imageViews.add(photoImg1);

        RoundImageView photoImg2 = findViewById(R.id.live_moments_publish_photo_img_2);
        photoImg2.setCornerRadius(cornerRadius);
        imageViews.add(photoImg2);

        RoundImageView photoImg3 = findViewById(R.id.live_moments_publish_photo_img_3);
        photoImg3.setCornerRadius(cornerRadius);
        imageViews.add(photoImg3);

        for (int i = 0; i < imageViews.size(); i++) {
            ImageView img = imageViews.get(i);
            img.setOnClickListener(this);
            img.setTag(R.id.live_view_tag_key_1, i);
        }
    }

    @Override
    public void onClick(View view) {
        // Slots at or past the image count are empty. For example, with 2 photos a tap on slot 1
        // opens the options dialog, while a tap on slot 2 opens the picker with -1, meaning
        // "append".
        int tag = (int) view.getTag(R.id.live_view_tag_key_1);
        if (tag < imagePaths.size()) {
            showOptionsDialog(tag);
        } else {
            showPickerWindow(-1);
        }
        KeyboardUtils.hideKeyboard(this);
    }

    private void showOptionsDialog(int pos) {
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setItems(getResources().getStringArray(R.array.live_photo_wall_options), (dialog, which) -> {
                    onOptionSelected(pos, dialog, which);
                })
                .create()
                .show();
    }

    /**
     * Index 0 of the options array replaces the photo by opening the picker for this slot, and
     * index 1 removes it. Any other index does nothing here.
     */
    private void onOptionSelected(int pos, DialogInterface dialog, int optionIndex) {
        if (optionIndex == 0) {
            showPickerWindow(pos);
            dialog.dismiss();
        } else if (optionIndex == 1) {
            removeImage(pos);
            dialog.dismiss();
        }
    }

    /**
     * Removing an entry shifts later entries left, so every slot is re-rendered. For example,
     * [a,b] minus 0 becomes [b]: slot 0 shows b, slot 1 is blank and visible, slot 2 is hidden.
     * The listener hears of the removal only after the lists are updated.
     */
    private void removeImage(int pos) {
        imagePaths.remove(pos);
        imageFiles.remove(pos);
        refreshImageViews();

        PhotoWallListener listener = photoWallListener;
        if (listener != null) {
            listener.onImageRemoved(pos);
        }
    }

    /**
     * Out-of-range positions are ignored. The local file is preferred when it exists; otherwise
     * the path string is handed to Glide to resolve.
     */
    private void loadImage(int pos) {
        if (pos < 0 || pos >= imagePaths.size()) {
            return;
        }

        String path = imagePaths.get(pos);
        File file = imageFiles.get(pos);
        ImageView imageView = imageViews.get(pos);
        imageView.setVisibility(View.VISIBLE);
        // The tag is set before the request starts, so each callback can check that the slot still
        // wants this path.
        imageView.setTag(R.id.live_view_tag_key_2, path);
        Glide.with(getContext())
                .load(fileExists(file) ? file : path)
                .placeholder(new ColorDrawable(getResources().getColor(R.color.color_f8f8f8)))
                .error(new ColorDrawable(getResources().getColor(R.color.color_f8f8f8)))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Skip results for a slot that has since been given another image
                        if (path.equals(imageView.getTag(R.id.live_view_tag_key_2))) {
                            imageView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (path.equals(imageView.getTag(R.id.live_view_tag_key_2))) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (path.equals(imageView.getTag(R.id.live_view_tag_key_2))) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }

                    // When Glide clears the target, the current drawable is left in place.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private void refreshImageViews() {
        // This covers all three slots, so the number of visible slots follows the image count.
        updateImageViews(0, 3);
    }

    private void updateImageViews(int pos, int count) {
        if (pos >= count) {
            return;
        }

        for ( ; pos < count; pos++) {
            if (pos < imagePaths.size()) {
                loadImage(pos);
            } else if(pos == imagePaths.size()) {
                // The first empty slot stays visible so a photo can be added
                imageViews.get(pos).setImageDrawable(null);
                // Clearing the path tag makes any load still in flight for this slot discard its
                // result.
                imageViews.get(pos).setTag(R.id.live_view_tag_key_2, null);
                imageViews.get(pos).setVisibility(VISIBLE);
            } else {
                imageViews.get(pos).setImageDrawable(null);
                imageViews.get(pos).setTag(R.id.live_view_tag_key_2, null);
                imageViews.get(pos).setVisibility(INVISIBLE);
            }
        }
    }

    public void addImage(String path, final File file) {
        // Once three images are held, further adds are dropped without a listener call.
        if (imagePaths.size() >= 3) {
            return;
        }

        imagePaths.add(path);
        imageFiles.add(file);
        refreshImageViews();
    }

    /**
     * The count and order are unchanged, so only this slot is reloaded. Out-of-range positions are
     * ignored.
     */
    public void replaceImage(int pos, String path, File file) {
        if (pos < 0 || pos >= imagePaths.size()) {
            return;
        }

        imagePaths.remove(pos);
        imageFiles.remove(pos);
        imagePaths.add(pos, path);
        imageFiles.add(pos, file);
        loadImage(pos);
    }

    public void setChangePhotoWallAction(PhotoWallListener listener) {
        this.photoWallListener = listener;
    }

    private void showPickerWindow(int pos) {
        // This keeps a second picker from stacking over one already showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.account_pick_avatar_window, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        // The dim is restored on every dismissal, including back presses and taps outside the
        // popup.
        popupWindow.setOnDismissListener(() -> onPickerDismissed());
        popupWindow.showAtLocation(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The host window is dimmed to 70% while the picker is up.
        setBackgroundAlpha(0.7f);

        View cameraTv = popupView.findViewById(R.id.account_avatar_pick_camera);
        // The captured pos is passed through to the listener: -1 asks for a new photo, and any
        // other value names the slot to replace.
        cameraTv.setOnClickListener((v) -> onCameraClicked(pos, v));

        View galleryTv = popupView.findViewById(R.id.account_avatar_pick_gallery);
        galleryTv.setOnClickListener((v) -> onGalleryClicked(pos, v));

        View cancelTv = popupView.findViewById(R.id.account_avatar_pick_cancel);
        cancelTv.setOnClickListener((v) -> onCancelClicked(v));
    }

    private void onPickerDismissed() {
        setBackgroundAlpha(1.0f);
    }

    private void onCameraClicked(int pos, View view) {
        PhotoWallListener listener = photoWallListener;
        if (listener != null) {
            listener.onCameraRequested(pos);
        }
        // The popup is dismissed after the listener returns, and that triggers the alpha restore.
        popupWindow.dismiss();
    }

    private void onGalleryClicked(int pos, View view) {
        PhotoWallListener listener = photoWallListener;
        if (listener != null) {
            listener.onGalleryRequested(pos);
        }
        popupWindow.dismiss();
    }

    private void onCancelClicked(View view) {
        popupWindow.dismiss();
    }

    /**
     * This requires the view's context to be an Activity, because the cast is unconditional.
     */
    private void setBackgroundAlpha(float alpha){
        WindowManager.LayoutParams lp = ((Activity)getContext()).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)getContext()).getWindow().setAttributes(lp);
    }

    private boolean fileExists(File file) {
        return file != null && file.exists();
    }
}
