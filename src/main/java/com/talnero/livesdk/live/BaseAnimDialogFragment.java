/*
 * Base dialog fragment that sizes its window by screen orientation once the activity is created.
 * Portrait gets a full-width panel at the bottom whose height subclasses choose through
 * getDialogHeight; landscape gets a 400 dp full-height panel at the end edge; neither is dimmed. A
 * configuration change dismisses the dialog rather than re-laying it out, and every dismissal is
 * passed on to the optional DismissListener. The safeShow overloads first remove any fragment
 * already under the same tag, and the class also manages a lazily created progress dialog.
 */
package com.talnero.livesdk.live;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.DismissListener;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

@SuppressLint("ModuleApiLint")
public abstract class BaseAnimDialogFragment extends BaseDialogFragment {
    private DismissListener dismissListener;

    public final void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyWindowLayout(isLandscape());
    }

    public final boolean isLandscape() {
        FragmentActivity activity = this.getActivity();
        // No activity leaves orientation null, which makes the method return false.
        Integer orientation = activity != null ? activity.getRequestedOrientation() : null;
        // Sensor or unspecified orientation: decide by the current display rotation
        if (orientation != null && (orientation.intValue() == ActivityInfo.SCREEN_ORIENTATION_SENSOR || orientation.intValue() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)) {
            Integer rotation = null;
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null) {
                        rotation = defaultDisplay.getRotation();
                    }
                }
            }
            // Rotation 90 or 270 means landscape, 0 or 180 portrait; with no rotation available
            // the code falls to the final check, which is false for sensor and unspecified.
            if (rotation != null && rotation.intValue() == Surface.ROTATION_0) {
                return false;
            }
            if (rotation != null && rotation.intValue() == Surface.ROTATION_90) {
                return true;
            }
            if (rotation != null && rotation.intValue() == Surface.ROTATION_180) {
                return false;
            }
            if (rotation != null && rotation.intValue() == Surface.ROTATION_270) {
                return true;
            }
        }
        // USER_LANDSCAPE counts only from API 18; otherwise only LANDSCAPE, SENSOR_LANDSCAPE and
        // REVERSE_LANDSCAPE give true.
        return orientation != null && (orientation.intValue() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation.intValue() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation.intValue() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || (Build.VERSION.SDK_INT >= 18 && orientation.intValue() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE));
    }

    private final void applyWindowLayout(boolean isLandscape) {
        // Does nothing when no dialog exists yet.
        if (this.getDialog() != null) {
            Dialog dialog = this.getDialog();
            dialog.setCanceledOnTouchOutside(true);
            if (!isLandscape) {
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = this.getDialogHeight();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.dimAmount = 0.0F;
                window.setBackgroundDrawableResource(R.color.translate);
                window.setAttributes(layoutParams);
            } else {
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 400 dp is converted to pixels, e.g. 1000 px at a density of 2.5.
                layoutParams.width = DensityUtils.dpToPx(400.0F);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.END;
                layoutParams.dimAmount = 0.0F;
                window.setBackgroundDrawableResource(R.color.translate);
                window.setAttributes(layoutParams);
            }
        }
    }


    /**
     * Override to set the window height; it is read only in portrait, since landscape always uses
     * MATCH_PARENT.
     */
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogAnimations() {
        return R.style.MyDialogAnimTheme;
    }

    private CommonProgressCustomDialogFragment progressDialog;

    /**
     * Creates the progress dialog once and reuses it until hideProgress; requireActivity throws if
     * the fragment is not attached when a new one is needed.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = CommonProgressCustomDialogFragment.create(requireActivity(), "loading", "");
        }
        progressDialog.show();
    }

    /**
     * Dropping the reference makes the next showProgress build a fresh dialog.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The window is sized only in onActivityCreated, so a configuration change dismisses the
        // dialog instead of resizing it; onDismiss then notifies the listener.
        super.onConfigurationChanged(newConfig);
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public boolean safeShow(FragmentManager manager, String tag) {
        // A null manager skips the removal. The removal is committed, which schedules it rather
        // than running it at once, before the superclass shows this fragment under the same tag.
        Fragment dialogFragment = manager != null ? manager.findFragmentByTag(tag) : null;
        if (dialogFragment != null) {
            manager.beginTransaction().remove(dialogFragment).commit();
        }
        return super.safeShow(manager, tag);
    }

    @Override
    public boolean safeShow(FragmentManager manager, String tag, String argsKey) {
        // Same tag clearing as the two-argument overload, then forwards argsKey.
        Fragment dialogFragment = manager != null ? manager.findFragmentByTag(tag) : null;
        if (dialogFragment != null) {
            manager.beginTransaction().remove(dialogFragment).commit();
        }
        return super.safeShow(manager, tag, argsKey);
    }

    @Override
    public boolean safeShow(FragmentManager manager, String tag, String argsKey, LinkedHashMap<String, String> paramsMap) {
        // Same tag clearing, then forwards argsKey and paramsMap.
        Fragment dialogFragment = manager != null ? manager.findFragmentByTag(tag) : null;
        if (dialogFragment != null) {
            manager.beginTransaction().remove(dialogFragment).commit();
        }
        return super.safeShow(manager, tag, argsKey, paramsMap);
    }

    /**
     * Null-safe; runs from onDestroyView so cached entries are emptied along with the view.
     */
    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    private HashMap cache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

}
