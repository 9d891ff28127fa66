/*
 * Formats counts, durations and timestamps for display in the live UI, and maps red-packet
 * condition choices between selection indexes and proto enum values. The time helpers measure
 * against System.currentTimeMillis() at call time. The date patterns use Locale.US with the
 * device's default time zone. redPacketConditions is read from resources when the class is first
 * loaded, so LiveSdk.application must already be set by then.
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.telrevan.live.proto.SendRedPacketReq;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * helper function for livesdk
 */
public class LiveFormatUtils {
    /**
     * The pattern "0.0" keeps exactly one decimal; for example, 1500 is formatted as "1.5K". This
     * single instance is shared by all formatCount calls.
     */
    static DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public static final String[] redPacketConditions = LiveSdk.application.getResources().getStringArray(R.array.live_red_packet_condition);

    /**
     * The thresholds are strict, so exactly 1000 stays "1000" while 1001 becomes "1.0K", and
     * 2500000 gives "2.5M".
     */
    public static String formatCount(int count) {
        if (count > 1000000000) {
            return decimalFormat.format(count / 1000000000.0) + "B";
        } else if (count > 1000000) {
            return decimalFormat.format(count / 1000000.0) + "M";
        } else if (count > 1000) {
            return decimalFormat.format(count / 1000.0) + "K";
        } else {
            return "" + count;
        }
    }

    /**
     * duration is in seconds and is formatted as mm:ss. Minutes are zero-padded to two digits but
     * not capped, so 125 gives "02:05" and 3725 gives "62:05".
     */
    public static String formatDuration(long duration) {
        long minute = duration / 60;
        long second = duration % 60;
        String text = "";
        if (minute < 10) {
            text += "0";
        }
        text += (minute + ":");
        if (second < 10) {
            text += "0";
        }
        text += second;
        return text;
    }

    public static String formatBadgeCount(int badgeCount) {
        return badgeCount > 999 ? "999+" : String.valueOf(badgeCount);
    }

    /**
     * validity is an absolute expiry in epoch milliseconds, and null or Long.MAX_VALUE mean
     * permanent. The time left is truncated to whole minutes, hours or days. Anything under a
     * minute, including an expiry already past, reads as 0 minutes; for example, 90000 s left
     * gives 1 day.
     */
    public static String formatRemainingTime(Context context, Long validity) {

        if (validity == null || validity == Long.MAX_VALUE) {
            return context.getString(R.string.live_time_Permanent);
        }
        long s = (validity - System.currentTimeMillis()) / 1000;
        if (s < 60) {
            return "0 " + context.getString(R.string.live_time_minute);
        } else if (s >= 60 && s < 60 * 60) {
            return s / 60 + " " + context.getString(R.string.live_time_minute);
        } else if (s >= 60 * 60 && s < 60 * 60 * 24) {
            return s / 3600 + " " + context.getString(R.string.live_time_hours);
        } else {
            return s / (3600 * 24) + " " + context.getString(R.string.live_time_days);
        }
    }

    /**
     * Maps a selection index to the proto condition: 1 means commented, 2 means sent a gift, and
     * any other value means none.
     */
    public static SendRedPacketReq.RedPacketCondition getRedPacketCondition(int selected) {
        SendRedPacketReq.RedPacketCondition condition = SendRedPacketReq.RedPacketCondition.CONDITION_NONE;
        switch (selected) {
            case 1:
                condition = SendRedPacketReq.RedPacketCondition.CONDITION_HAVE_COMMENTED;
                break;
            case 2:
                condition = SendRedPacketReq.RedPacketCondition.CONDITION_HAVE_SENT_GIFT;
                break;
        }
        return condition;
    }

    /**
     * Works in the opposite direction, from a numeric condition value to a selection index: 2
     * gives index 1, 3 gives index 2, and any other value gives 0.
     */
    public static int toConditionIndex(int condition) {
        int index;
        switch (condition) {
            case 2:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }

    /**
     * Ages under a minute read as "just now". Older messages show whole minutes below an hour,
     * whole hours below a day and whole days below a week; anything older shows a yyyy/MM/dd date.
     * For example, a message created 7500 s ago gives 2 followed by the hours suffix.
     */
    public static String formatChatTime(Context context, long createAt) {
        long now = System.currentTimeMillis();
        long s = (now - createAt) / 1000;
        if (s < 60) {
            return context.getString(R.string.live_chat_time_just_now);
        } else if (s >= 60 && s < 60 * 60) {
            return s / 60 + context.getString(R.string.live_chat_time_minute);
        } else if (s < 60 * 60 * 24) {
            return s / 3600 + context.getString(R.string.live_chat_time_h);
        } else if (s >= 60 * 60 && s < 60 * 60 * 7 * 24) {
            return s / (3600 * 24) + context.getString(R.string.live_chat_time_day);
        } else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            return f.format(new Date(createAt));
        }
    }

    // Today: hour and minute; within a week: hours or days ago; otherwise full date and time.
    public static String formatRelativeTime(long time) {
        long now = System.currentTimeMillis();
        // The same-day check runs first, so any time on today's calendar date shows HH:mm whatever
        // the gap.
        if (isSameDay(time, now)) {
            return formatHourMinute(time);
        }
        long diff = now - time;
        // A future timestamp on another day also falls back to HH:mm.
        if (diff < 0) {
            return formatHourMinute(time);
        } else if (diff < 1000 * 60 * 60 * 24) {
            return diff / (1000 * 60 * 60) + ObjectStore.getContext().getString(R.string.live_chat_time_h);
        } else if (diff < 1000 * 60 * 60 * 24 * 7) {
            return diff / (1000 * 60 * 60 * 24) + ObjectStore.getContext().getString(R.string.live_chat_time_day) + "  " + formatHourMinute(time);
        } else {
            return formatDateTime(time);
        }
    }

    public static boolean isSameDay(long time, long otherTime) {
        // Compares the formatted calendar dates in the default time zone; each call builds its own
        // formatter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(time).equals(formatter.format(otherTime));
    }

    public static String formatHourMinute(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
        return formatter.format(new Date(time));
    }

    public static String formatDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(new Date(time));
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return formatter.format(new Date(time));
    }

    /**
     * Cuts the text to length characters and appends "...", so the result can be up to length+3
     * long; for example, ("abcdef", 3) gives "abc...". text must not be null.
     */
    public static String truncateText(String text, int length) {
        StringBuilder content = new StringBuilder(text);
        if (content.length() > length) {
            content.delete(length, content.length());
            content.append("...");
        }
        return content.toString();
    }

}
