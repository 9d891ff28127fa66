/*
 * Static text checks. isNotEmpty treats a string of only spaces as not empty, while isNotBlank
 * does not.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

/**
 * Text checks.
 */
public class PasswordUtils {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String text) {
        // trim strips every character at or below a space, so tabs and newlines count as blank
        // too.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
