/*
 * Serializable pair of URL strings, cdnUrl and signedUrl, read by Gson from same-named keys.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Presign implements Serializable {
    @SerializedName("cdnUrl")
    public String cdnUrl;
    @SerializedName("signedUrl")
    public String signedUrl;
}
