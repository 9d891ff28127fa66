package com.lenovo.anyshare;

import java.util.Locale;

/**
 * Turns a saved language ("en", "pt-BR", "zh-CN", as LanguageUtils lists them) into its Locale.
 */
public class LocaleHelper {
    public static Locale toLocale(String language) {
        return Locale.forLanguageTag(language);
    }
}
