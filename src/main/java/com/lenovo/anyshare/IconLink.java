/*
 * Gson model pairing an icon string with a url, read from the JSON keys icon and url.
 */
package com.lenovo.anyshare;

import com.google.gson.annotations.SerializedName;

public class IconLink {

    @SerializedName("icon")
    public String icon;

    @SerializedName("url")
    public String url;
}
