/*
 * Reply to an image wall upload: the resulting image list plus a haveInvalidImage flag held as an
 * int.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadImageWall {
    @SerializedName(value = "imageList")
    public List<ImageInfo> imageList;
    @SerializedName(value = "haveInvalidImage")
    public int haveInvalidImage;
}
