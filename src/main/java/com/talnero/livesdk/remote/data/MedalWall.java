/*
 * Bundles a total with a list of Medal entries, both fixed when constructed. Its nested MedalList
 * is a plain ArrayList subclass with no cached count, a separate type from the top-level MedalList
 * in this package. Each Medal picks its title and description from localized lists using
 * LiveSdk.getLanguage and formats its tsp with the device's default locale.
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

public class MedalWall implements Serializable {

    /**
     * Set only by the constructor; nothing here checks it against the size of medalList.
     */
    public final int total;
    public final MedalList medalList;

    public MedalWall(int total, MedalList medalList) {
        this.total = total;
        this.medalList = medalList;
    }

    public static class MedalList extends ArrayList<Medal> {}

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
         * Case-insensitive language match over titles, falling back to the first entry's value, or
         * to name when titles is null or empty or the language is empty.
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
         * Same lookup as getTitleByLang, but returns an empty string when descriptions or the
         * language is missing.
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
         * Uses the default locale, so digits follow the device's language settings; tsp is read as
         * milliseconds since the epoch in the default time zone, with a fresh formatter per call.
         */
        public String getFormatTsp() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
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
