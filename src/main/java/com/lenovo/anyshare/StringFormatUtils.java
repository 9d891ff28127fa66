/*
 * Formats with Locale.US, so digits and decimal separators do not follow the device locale.
 */
package com.lenovo.anyshare;

import java.util.Locale;

public class StringFormatUtils {

    public static String format(String format, Object ... args) {
        return String.format(Locale.US, format, args);
    }
}
