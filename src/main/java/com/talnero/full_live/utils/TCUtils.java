package com.talnero.full_live.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Formatting for the anchor screens and the app check they share.
 */
public class TCUtils {

    /**
     * Seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05".
     */
    public static String formattedTime(long second) {
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * A total live time in seconds, shown like formattedTime.
     */
    public static String duration(long second) {
        return formattedTime(second);
    }

    /**
     * Whether this is the FunU app, which has its own share hosts.
     */
    public static boolean isFunU(Context context) {
        return TextUtils.equals("com.funu", context.getPackageName());
    }
}
