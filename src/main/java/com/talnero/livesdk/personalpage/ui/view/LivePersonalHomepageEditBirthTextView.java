/*
 * A birthday row that keeps the Date behind its displayed text and opens a date picker seeded from
 * that Date. Both plain setValueText overloads throw, so callers must use setValueWithDate, which
 * keeps text and date in step. A picked date reaches the listener only as a "yyyy-MM-dd" string.
 * Neither the row nor birthDate changes until the caller calls setValueWithDate again.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LivePersonalHomepageEditBirthTextView extends LivePersonalHomepageEditCommonTextView {

    /**
     * Seeds the picker; null means no birthday is known yet.
     */
    private Date birthDate;

    public LivePersonalHomepageEditBirthTextView(Context context) {
        super(context);
    }

    public LivePersonalHomepageEditBirthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePersonalHomepageEditBirthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setValueText(String string) {
        // Any call throws, including the int overload's route through the base class.
        throw new RuntimeException("Discard method");
    }

    @Override
    public void setValueText(int stringResId) {
        throw new RuntimeException("Discard method");
    }

    public void setValueWithDate(String birthString, Date birthDate) {
        this.birthDate = birthDate;
        // Calls the base String setter directly, skipping the throwing override here.
        super.setValueText(birthString);
    }

    public void showDatePicker(DateChangeListener listener) {
        int year, month, day;
        if (birthDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthDate);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // With no known date the picker opens on 1 January 2000; month is zero-based, so 0 is
            // January.
            year = 2000;
            month = 0;
            day = 1;
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT,
                (datePicker, y, m, d) -> onDateSet(listener, datePicker, y, m, d),
                year, month, day);
        dialog.show();
    }

    private static void onDateSet(DateChangeListener listener,
                                  DatePicker view, int year, int month, int day) {
        // Starts from the current time; only the date fields are replaced, so the time of day is
        // left as it is.
        Calendar calendar = Calendar.getInstance();
        // Reads the date back from the picker; the callback's own year, month and day arguments
        // are not used.
        calendar.set(Calendar.YEAR, view.getYear());
        calendar.set(Calendar.MONTH, view.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
        // Calendar.MONTH is zero-based like the picker's month, and the pattern prints it
        // one-based, so picker month 0 on day 1 of 2000 gives "2000-01-01".
        String sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        // The listener passed to showDatePicker must be non-null.
        listener.onChanged(sdf);
    }

    public interface DateChangeListener {

        void onChanged(String birth);

    }

}
