/*
 * Serializable Gson holder for one image: integer width and height, a key string and a URL;
 * missing numbers read 0.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("key")
    public String key;
    @SerializedName("url")
    public String url;
}
