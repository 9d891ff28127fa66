package com.lenovo.anyshare;

/**
 * The one LanguageChangeListener of the app (the host that reloads its screens), or none.
 */
public class LanguageChangeListeners {

    private static volatile LanguageChangeListener listener;

    public static void setListener(LanguageChangeListener languageChangeListener) {
        listener = languageChangeListener;
    }

    public static LanguageChangeListener getListener() {
        return listener;
    }
}
