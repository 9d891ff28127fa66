package com.lenovo.anyshare;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time windows: a daily window of the clock (which may run over midnight) and the current
 * day.
 */
public class TimeWindowUtils {

    /**
     * Whether time falls between start (inclusive) and end (exclusive) on the clock. A window whose
     * end is not after its start runs over midnight, for example 22:30-08:00.
     */
    public static boolean isInTimeWindow(long time, int startHour, int startMinute, int endHour, int endMinute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        if (start < end) {
            return minute >= start && minute < end;
        }
        return minute >= start || minute < end;
    }

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether a once-a-day thing done at time was done today.
     */
    public static boolean isInWindow(long time) {
        return isToday(time);
    }

    public static boolean isWithinWindow(long time) {
        return isToday(time);
    }

    public static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
