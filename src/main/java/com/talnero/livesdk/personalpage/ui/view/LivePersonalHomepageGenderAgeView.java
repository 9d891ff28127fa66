/*
 * Renders a badge styled by gender whose text is the age computed from a yyyy-MM-dd birthday.
 * setGenderAndAge first picks one of three looks (male, female or neutral), then asks calculateAge
 * for the number and shows it only if that call succeeds.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.star.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LivePersonalHomepageGenderAgeView extends AppCompatTextView {
    /**
     * Parses dates in the device's default locale; there is one instance per view, and only
     * calculateAge uses it.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public LivePersonalHomepageGenderAgeView(@NonNull Context context) {
        super(context);
    }

    public LivePersonalHomepageGenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePersonalHomepageGenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGenderAndAge(String gender, String birthday) {
        int pd5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // Gender matching ignores case, so "male" and "MALE" both pick the male look; any other
        // value, null included, gets the neutral centered style with no icon.
        if ("Male".equalsIgnoreCase(gender)) {
            setBackgroundResource(R.drawable.live_personal_homepage_age_male_bg);
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_personal_homepage_male, 0, 0, 0);
            setTextColor(getResources().getColor(R.color.white));
            setPaddingRelative(pd5, 0, 0, 0);
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if ("Female".equalsIgnoreCase(gender)) {
            setBackgroundResource(R.drawable.live_personal_homepage_age_female_bg);
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_personal_homepage_female, 0, 0, 0);
            setTextColor(getResources().getColor(R.color.white));
            setPaddingRelative(pd5, 0, 0, 0);
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            setBackgroundResource(R.drawable.live_personal_homepage_age_bg);
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            setTextColor(getResources().getColor(R.color.color_666666));
            setPaddingRelative(0, 0, 0, 0);
            setGravity(Gravity.CENTER);
        }
        // Clearing first means a failed age leaves an empty badge rather than the previous age.
        // The view is made visible only on success; otherwise its visibility is left as it was.
        setText("");
        try {
            int age = calculateAge(birthday);
            setText(String.valueOf(age));
            setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or unparseable birthday, or one later than now, throws, and setGenderAndAge catches
     * it. The age is the year difference, minus one if this year's birthday has not yet come: born
     * on day 20 of month 8 and checked on day 19 of month 8, 24 years later, gives 24 - 1 = 23.
     * Results above 99 are shown as 99.
     */
    private int calculateAge(String birthday) throws Exception {
        Date date = dateFormat.parse(birthday);
        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        today.setTime(new Date());
        dob.setTime(date);
        if (dob.after(today)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Birthday not reached yet this year
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age > 99 ? 99 : age;
    }
}
