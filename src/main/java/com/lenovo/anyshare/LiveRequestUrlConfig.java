/*
 * Gson model holding a single requestUrl string read from the JSON field of the same name.
 */
package com.lenovo.anyshare;

import com.google.gson.annotations.SerializedName;

public class LiveRequestUrlConfig {
    @SerializedName("requestUrl")
    private String requestUrl;
    public String getRequestUrl(){
        return requestUrl;
    }
}
