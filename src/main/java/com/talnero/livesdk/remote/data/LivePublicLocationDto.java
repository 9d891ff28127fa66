package com.talnero.livesdk.remote.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A banner of the room's public location: its image, its display style and what a tap opens.
 */
public class LivePublicLocationDto {
    @SerializedName("img")
    private String img;
    @SerializedName("style")
    private int style;
    @SerializedName("action")
    private Action action;

    public String getImg() {
        return img;
    }

    public int getStyle() {
        return style;
    }

    public Action getAction() {
        return action;
    }

    /** A web page or a deep link to open. */
    public static class Action {
        @SerializedName("url")
        private String url;
        @SerializedName("deepLink")
        private String deepLink;

        public String getUrl() {
            return url;
        }

        public String getDeepLink() {
            return deepLink;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Action)) {
                return false;
            }
            Action other = (Action) obj;
            return TextUtils.equals(url, other.url) && TextUtils.equals(deepLink, other.deepLink);
        }

        @Override
        public int hashCode() {
            return (url == null ? 0 : url.hashCode()) * 31 + (deepLink == null ? 0 : deepLink.hashCode());
        }
    }
}
