/*
 * Gson model of a banner, mapping the JSON keys image_url and jump_url to two public fields.
 */
package com.lenovo.anyshare;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {
    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("jump_url")
    public String jumpUrl;
}
