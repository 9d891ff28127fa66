package com.lenovo.anyshare;

import com.lenovo.anyshare.main.preference.ContentPreferenceSettings;

import java.util.Locale;

/**
 * The app language the user selected, stored where ContentPreferenceSettings reads it, and whether
 * it changed in this process.
 */
public class LanguageSettings {

    private static final LanguageSettings instance = new LanguageSettings();

    private volatile boolean languageChanged;

    public static LanguageSettings getInstance() {
        return instance;
    }

    /**
     * Stores language as the user's selection; with apply, it also becomes the default locale of
     * the process at once. False when it was the stored language already.
     */
    public boolean saveLanguage(String language, boolean apply) {
        if (language.equals(ContentPreferenceSettings.getContentLanguage())) {
            return false;
        }
        DefaultPrefs.putString("content_language", language);
        DefaultPrefs.putString("content_lang_select_type", ContentPreferenceSettings.LangSelectType.SELECT.getType());
        if (apply) {
            Locale.setDefault(LocaleHelper.toLocale(language));
        }
        return true;
    }

    public void setLanguageChanged(boolean changed) {
        languageChanged = changed;
    }
}
