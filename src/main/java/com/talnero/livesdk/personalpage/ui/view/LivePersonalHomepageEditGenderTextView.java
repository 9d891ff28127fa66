/*
 * A gender row that shows a localized label and icon for a stored value and opens a single-choice
 * dialog to pick a new one. Stored values are "Male", "Female" and "Secret", compared ignoring
 * case. The picker offers only Male and Female, matched by index to the localized labels from
 * R.array.live_genders. The chosen label and value are passed to the listener, and the row is not
 * updated here.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lenovo.anyshare.ConfirmDialog;
import com.talnero.widget.dialog.list.RadioDialogFragment;
import com.star.live.R;

public class LivePersonalHomepageEditGenderTextView extends LivePersonalHomepageEditCommonTextView {

    /**
     * The raw stored value; it is used to preselect the current choice in the picker.
     */
    private String gender;

    public LivePersonalHomepageEditGenderTextView(Context context) {
        super(context);
    }

    public LivePersonalHomepageEditGenderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePersonalHomepageEditGenderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGenderValue(String gender) {
        this.gender = gender;

        // A value matching none of the three leaves the text and icon from before, while the field
        // still records the new value.
        if ("Male".equalsIgnoreCase(gender)) {
            super.setValueText(R.string.live_personal_homepage_edit_male);
            super.setValueStartDrawable(R.drawable.live_personal_homepage_edit_male);
        } else if ("Female".equalsIgnoreCase(gender)) {
            super.setValueText(R.string.live_personal_homepage_edit_female);
            super.setValueStartDrawable(R.drawable.live_personal_homepage_edit_female);
        } else if ("Secret".equalsIgnoreCase(gender)) {
            super.setValueText(R.string.live_personal_homepage_edit_secret);
            // Secret shows no icon.
            super.setValueStartDrawable(0);
        }
    }

    public void showGenderPicker(GenderChangeListener listener) {
        Context context = getContext();
        String[] genderValues = new String[]{"Male", "Female"};
        // -1 means no preselection; for example "Secret", which is not offered, also ends up at
        // -1.
        int defaultIndex = -1;
        if (!TextUtils.isEmpty(gender)) {
            defaultIndex = indexOf(genderValues, gender);
        }

        // Labels are paired with genderValues by position, so this array's order must be Male,
        // then Female.
        String[] genderKeys = context.getResources().getStringArray(R.array.live_genders);

        // Style keys handed to the dialog through setArguments: button colours and the radio
        // button drawable.
        Bundle styleBundle = new Bundle();
        styleBundle.putInt("btn_color", R.color.live_base_color);
        styleBundle.putInt("btn_ok_color", R.color.live_base_color);
        styleBundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        RadioDialogFragment.newBuilder()
                .setTitle(context.getResources().getString(R.string.live_personal_homepage_edit_gender_dialog_title))
                .setOkButton(context.getResources().getString(R.string.common_operate_ok))
                .setArguments(styleBundle)
                .setCancelButton(context.getResources().getString(R.string.common_operate_cancel))
                .setSelectedIndex(defaultIndex)
                .setItems(genderKeys)
                .setOperateListener((ConfirmDialog.OperateListener<Integer>) i -> notifyGenderSelected(listener, genderKeys, genderValues, i))
                .show(context);
    }

    private static void notifyGenderSelected(GenderChangeListener listener,
                                             String[] genderKeys, String[] genderValues, Integer selected) {
        if (listener == null) {
            return;
        }
        // -1 means the dialog was confirmed with no item chosen.
        if (selected == -1) { // nothing selected
            return;
        }
        // An index beyond the labels is ignored.
        if (selected > genderKeys.length - 1) {
            return;
        }
        // Sends both the shown label and the stored value, such as "Male".
        listener.onGenderChanged(genderKeys[selected], genderValues[selected]);
    }

    /**
     * Case-insensitive position of value in array, or -1 if absent.
     */
    private int indexOf(final String[] array, final String value) {
        for (int i = 0; i < array.length; i++) {
            String next = array[i];
            if (next.equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    public interface GenderChangeListener {

        void onGenderChanged(String key, String value);

    }

}
