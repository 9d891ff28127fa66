/*
 * Lazily created singleton that applies a new language choice and ignores empty codes. It saves
 * the language through LanguageSettings and flags a change only when the save reports success. It
 * then notifies the registered listener, if there is one, and posts a language_change event
 * carrying the code.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

public class LanguageManager {

    private static LanguageManager instance;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    public void changeLanguage(String language, boolean apply) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        if (LanguageSettings.getInstance().saveLanguage(language, apply)) {
            LanguageSettings.getInstance().setLanguageChanged(true);
        }
        LanguageChangeListener instance = LanguageChangeListeners.getListener();
        if (instance != null) {
            instance.onLanguageChanged();
        }
        EventBus.getInstance().post("language_change", language);
    }
}
