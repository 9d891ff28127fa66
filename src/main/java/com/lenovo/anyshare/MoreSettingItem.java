/*
 * Immutable settings entry whose icon, url and title map from JSON keys, plus an iconId with no
 * JSON name; equality and hashing cover all four fields.
 */
package com.lenovo.anyshare;

import com.google.gson.annotations.SerializedName;

public final class MoreSettingItem {
    @SerializedName("icon")
    private final String icon;
    @SerializedName("url")
    private final String url;
    @SerializedName("title")
    private final String title;
    private final int iconId;

    public  final String getIcon() {
        return this.icon;
    }

    public  final String getUrl() {
        return this.url;
    }

    public  final String getTitle() {
        return this.title;
    }

    public  final int getIconId() {
        return this.iconId;
    }

    public MoreSettingItem(String icon, String url, String title, int iconId) {
        this.icon = icon;
        this.url = url;
        this.title = title;
        this.iconId = iconId;
    }

    /**
     * Labels its output NetMoreSettingItem rather than the class name, which matters when
     * searching logs.
     */
    @Override
    public String toString() {
        return "NetMoreSettingItem(icon=" + this.icon + ", url=" + this.url + ", title=" + this.title + ", iconId=" + this.iconId + ")";
    }

    /**
     * Combines the fields with multiplier 31 and counts null strings as 0; for example, all
     * strings null and iconId 5 gives ((0*31+0)*31+0)*31+5 = 5.
     */
    @Override
    public int hashCode() {
        int result = this.icon != null ? this.icon.hashCode() : 0;
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        return result * 31 + this.iconId;
    }

    /**
     * Compares the same fields as hashCode, null-safely, so equal items always hash alike; a null
     * or different-class argument returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MoreSettingItem) {
                MoreSettingItem item = (MoreSettingItem) other;
                if ((this.icon == null ? item.icon == null : this.icon.equals(item.icon))
                        && (this.url == null ? item.url == null : this.url.equals(item.url))
                        && (this.title == null ? item.title == null : this.title.equals(item.title))
                        && this.iconId == item.iconId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
