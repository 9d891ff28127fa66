/*
 * Shows a title-less dialog with a date picker that starts at today and ranges from the first day
 * of 2019 up to today, with the day spinner hidden. The host registers a
 * DatePicker.OnDateChangedListener and may call setDate before showing. The picker itself is only
 * built in onViewCreated. The OK button dismisses the dialog and then reports the picker's year,
 * zero-based month and day to that listener. Cancel dismisses without reporting anything.
 */
package com.talnero.livesdk.wallet;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.star.live.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends DialogFragment {
    TextView okButton;
    TextView cancelButton;
    DatePicker picker;
    /**
     * Set by the host; when it is null, OK only dismisses.
     */
    DatePicker.OnDateChangedListener dateChangedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog can return null, so the title removal is guarded.
        if (getDialog()!=null){
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.date_picker_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        picker = view.findViewById(R.id.picker);
        // The minimum comes from a fixed date first; the same calendar is then reset to now for
        // both the maximum and the initial value, so these steps must stay in this order.
        calendar.set(2019, Calendar.JANUARY, 1);
        picker.setMinDate(calendar.getTimeInMillis());
        calendar.setTime(new Date());
        picker.setMaxDate(calendar.getTimeInMillis());
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),null);
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        adjustPickerLayout();

        okButton = view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker field still holds the chosen values after dismissal, so reading them
                // afterwards works; the month passed on is the picker's zero-based one.
                dismissAllowingStateLoss();
                if (dateChangedListener!=null){
                    dateChangedListener.onDateChanged(picker,picker.getYear(),picker.getMonth(),picker.getDayOfMonth());
                }
            }
        });
        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public void setOnDateChangedListener(DatePicker.OnDateChangedListener l){
        this.dateChangedListener = l;
    }

    /**
     * Expects a one-based month and converts it to the picker's zero-based month, so 3 becomes 2.
     * Does nothing until onViewCreated has assigned the picker.
     */
    public void setDate(int year,int month,int day){
        if (picker!=null){
            picker.updateDate(year,month-1,day);
        }
    }

    // Widens the year and month spinners and hides the day spinner.
    void adjustPickerLayout(){
        try {
            // Relies on the picker's internal spinner ids; their order follows the locale's date
            // format. Any other layout throws, the exception is caught, and the picker is left
            // unchanged.
            Resources system = Resources.getSystem();
            // Widths are in pixels; requestLayout below applies the new sizes.
            picker.findViewById(system.getIdentifier("year", "id", "android")).getLayoutParams().width = 300;
            picker.findViewById(system.getIdentifier("month", "id", "android")).getLayoutParams().width = 300;
            picker.findViewById(system.getIdentifier("day", "id", "android")).setVisibility(View.GONE);
            picker.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
