package com.lenovo.anyshare.main.preference;

import com.lenovo.anyshare.DefaultPrefs;

/**
 * The content language the user chose, and how it was chosen (matched from the system locale or
 * selected in the settings).
 */
public class ContentPreferenceSettings {

    public enum LangSelectType {
        MATCH("match"),
        SELECT("select");

        private final String type;

        LangSelectType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public static String getContentLanguage() {
        return DefaultPrefs.getString("content_language");
    }

    public static String getLangSelectType() {
        return DefaultPrefs.getString("content_lang_select_type");
    }
}
