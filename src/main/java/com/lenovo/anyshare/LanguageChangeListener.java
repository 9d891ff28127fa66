package com.lenovo.anyshare;

/**
 * Told when the user changed the app's language.
 */
public interface LanguageChangeListener {

    void onLanguageChanged();
}
