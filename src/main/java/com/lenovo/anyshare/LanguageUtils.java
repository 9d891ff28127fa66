/*
 * Works out the content language. A code saved in ContentPreferenceSettings wins; otherwise the
 * static currentLocale is matched against the supported codes. getLanguagePair also returns how
 * the language was chosen: MATCH when it comes from the locale, and otherwise the saved selection
 * type. currentLocale must be set before these calls, because resolveLanguage reads it directly.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;
import android.util.Pair;

import com.lenovo.anyshare.main.preference.ContentPreferenceSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageUtils {

    /**
     * Codes are compared with Locale.getLanguage() alone or joined as language-country, so
     * regional entries take the form "zh-CN".
     */
    public static final List<String> supportedLanguages = Arrays.asList(
            "en",
            "in",
            "ar",
            "fa",
            "hi",
            "ru",
            "fr",
            "es",
            "pt-BR",
            "pt-PT",
            "mr",
            "ms",
            "th",
            "tr",
            "ta",
            "uk",
            "bn",
            "te",
            "kn",
            "de",
            "zh-CN",
            "zh-HK",
            "zh-TW",
            "pa",
            "vi",
            "ur",
            "cs",
            "it",
            "bg",
            "ja",
            "pl",
            "ro",
            "et",
            "ko",
            "ml",
            "el",
            "hu",
            "sk",
            "hr",
            "sr",
            "iw",
            "lv",
            "fi",
            "lt",
            "sl"

    );

    public static Locale currentLocale;

    public static Pair<String, String> getLanguagePair() {
        String language = getSavedLanguage();
        String type;
        if (TextUtils.isEmpty(language)) {
            type = ContentPreferenceSettings.LangSelectType.MATCH.getType();
            language = resolveLanguage(currentLocale);
        } else {
            type = ContentPreferenceSettings.getLangSelectType();
            // A saved language with no recorded type is treated as a manual SELECT.
            if (TextUtils.isEmpty(type)) {
                type = ContentPreferenceSettings.LangSelectType.SELECT.getType();
            }
        }
        return Pair.create(language, type);
    }

    /**
     * Matching uses currentLocale, and systemLocale only supplies the fallback. A zh_CN locale
     * tries "zh", then "zh-CN", which matches; de_DE matches "de" at once. xx_YY fails both and
     * returns systemLocale's bare language even though that is not in the list, or null when
     * systemLocale is null.
     */
    public static String resolveLanguage(Locale systemLocale) {
        String result = null;
        boolean mathCountry = false;
        Locale locale = currentLocale;
        String language = locale.getLanguage();
        // try the bare language first, then language-country, then fall back to the given locale
        while (supportedLanguages.indexOf(language) < 0) {
            if (mathCountry) {
                if (systemLocale != null) {
                    language = systemLocale.getLanguage();
                } else {
                    language = null;
                }
                result = language;
                break;
            } else {
                language += "-" + locale.getCountry();
                mathCountry = true;
            }
        }
        if (result == null) {
            result = language;
        }
        return result;
    }

    public static Locale getLocale() {
        String language = getSavedLanguage();
        Locale locale = TextUtils.isEmpty(language) ? currentLocale : LocaleHelper.toLocale(language);
        return locale;
    }

    public static String getSavedLanguage() {
        return ContentPreferenceSettings.getContentLanguage();
    }

}
