package com.talnero.widget.dialog.custom;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talnero.widget.dialog.base.BaseDialogFragment;

/**
 * The shared loading dialog: a spinner and an optional message over the screen. create() makes
 * it for an activity, show() puts it up under its tag, dismiss() takes it down.
 */
public class CommonProgressCustomDialogFragment extends BaseDialogFragment {
    private static final String KEY_MESSAGE = "message";

    private FragmentActivity activity;
    private String tag;

    public static CommonProgressCustomDialogFragment create(FragmentActivity activity, String tag, String message) {
        CommonProgressCustomDialogFragment fragment = new CommonProgressCustomDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        fragment.activity = activity;
        fragment.tag = tag;
        return fragment;
    }

    /**
     * Makes the dialog and shows it at once.
     */
    public static CommonProgressCustomDialogFragment show(FragmentActivity activity, String tag, String message) {
        CommonProgressCustomDialogFragment fragment = create(activity, tag, message);
        fragment.show();
        return fragment;
    }

    /**
     * Shows the dialog in the activity it was made for, unless that activity is finishing.
     */
    public void show() {
        if (activity == null || activity.isFinishing() || isAdded()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Also safe after the activity has saved its state or before the dialog was shown.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(inflater.getContext());

        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(inflater.getContext()));

        String message = getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null;
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(inflater.getContext());
            text.setTextColor(Color.WHITE);
            text.setText(message);
            text.setPadding(0, padding / 2, 0, 0);
            box.addView(text);
        }

        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
