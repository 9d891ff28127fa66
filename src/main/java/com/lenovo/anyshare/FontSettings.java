/*
 * Applies the font that live config chooses for a context. Replacement defaults to on, and the
 * font path is looked up per language under a key such as font_en, defaulting to empty.
 */
package com.lenovo.anyshare;

import android.content.Context;

import java.util.Locale;

public class FontSettings {
    public static void applyFont(Context context) {
        boolean replaceFont = isFontReplaced(context);
        String fontPath = getSavedFont(context);
        FontManager.getInstance().applyFont(context, replaceFont, fontPath);
    }

    private static boolean isFontReplaced(Context context) {
        return LiveConfig.getBoolean(context, "replace_font", true);
    }

    private static String getSavedFont(Context context) {
        return LiveConfig.getString(context, "font_".concat(getCurrentLanguage()), "");
    }

    /**
     * Prefers the language of LanguageUtils.getLocale and falls back to the default locale's
     * language when that returns null.
     */
    private static String getCurrentLanguage() {
        String language = Locale.getDefault().getLanguage();
        Locale locale = LanguageUtils.getLocale();
        if (locale != null) {
            language = locale.getLanguage();
        }
        return language;
    }
}
