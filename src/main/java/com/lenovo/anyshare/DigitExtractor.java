/*
 * Finds the first run of a configured number of consecutive digits in a string.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DigitExtractor {
    private int digitCount;

    public DigitExtractor(int digitCount) {
        this.digitCount = digitCount;
    }

    public String extractDigits(String subject) {
        if (TextUtils.isEmpty(subject) || digitCount <= 0) {
            return null;
        }
        return matchDigits(subject);
    }

    private String matchDigits(String subject) {
        // For digitCount 4, "id 12 345678" gives "3456": "12" is too short, and the longer run is
        // cut to its first four digits. It returns null when nothing matches, and the pattern is
        // rebuilt on each call.
        String digitRegex = "(\\d{" + digitCount + "})";
        Pattern pattern = Pattern.compile(digitRegex);
        Matcher matcher = pattern.matcher(subject);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }
}
