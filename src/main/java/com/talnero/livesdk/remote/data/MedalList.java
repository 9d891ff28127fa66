/*
 * A list of Medal entries that also caches how many of them have has set. The cached count changes
 * only inside refreshObtainedCount, so that method must run again after the list is filled or
 * edited. Each Medal picks its title and description for the language LiveSdk.getLanguage reports
 * and formats its tsp as a date string with US digits.
 */
package com.talnero.livesdk.remote.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.LiveSdk;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MedalList extends ArrayList<MedalList.Medal> {

    /**
     * Not mapped by any annotation; stays 0 until refreshObtainedCount runs.
     */
    private int obtainedCount;

    /**
     * Counts entries whose has is true: three medals with has true, false, true give 2, and an
     * empty list gives 0.
     */
    public void refreshObtainedCount() {
        int count = 0;
        for (Medal m : this) {
            count += m.has ? 1 : 0;
        }
        this.obtainedCount = count;
    }

    public int getObtainedCount() {
        return this.obtainedCount;
    }

    public static class Medal implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("enableUrl")
        public String enableUrl;
        @SerializedName("disableUrl")
        public String disableUrl;
        @SerializedName("tsp")
        public long tsp;
        @SerializedName("status")
        public int status;
        @SerializedName("has")
        public boolean has;
        @SerializedName("titles")
        public List<I18n> titles;
        @SerializedName("descriptions")
        public List<I18n> descriptions;

        /**
         * Returns name when titles is null or empty or the language is empty; otherwise the value
         * of the first entry whose lang matches case-insensitively, so en matches EN, and with no
         * match the first entry's value.
         */
        public String getTitleByLang() {
            String lang = LiveSdk.getLanguage();
            if (titles == null || titles.isEmpty() || TextUtils.isEmpty(lang)) {
                return name;
            }
            for (I18n i18n : titles) {
                if (lang.equalsIgnoreCase(i18n.lang)) {
                    return i18n.value;
                }
            }
            return titles.get(0).value;
        }

        /**
         * Same lookup as getTitleByLang, but the fallback for missing descriptions or language is
         * an empty string rather than name.
         */
        public String getDescriptionByLang() {
            String lang = LiveSdk.getLanguage();
            if (descriptions == null || descriptions.isEmpty() || TextUtils.isEmpty(lang)) {
                return "";
            }
            for (I18n i18n : descriptions) {
                if (lang.equalsIgnoreCase(i18n.lang)) {
                    return i18n.value;
                }
            }
            return descriptions.get(0).value;
        }

        /**
         * Reads tsp as milliseconds since the epoch in the default time zone and writes it as
         * dotted year, month and day with US digits; a new formatter per call avoids sharing
         * SimpleDateFormat, which is not thread-safe.
         */
        public String getFormatTsp() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
            return format.format(tsp);
        }
    }

    public static class I18n implements Serializable {
        @SerializedName("lang")
        public String lang;
        @SerializedName("value")
        public String value;
    }
}
