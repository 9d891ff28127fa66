/*
 * Holds one long doubleTtl value, which reads as 0 when the JSON omits the key.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public final class ExpInfo {

    @SerializedName("doubleTtl")
    private long doubleTtl;

    public final long getDoubleTtl() {
        return doubleTtl;
    }

    public final void setDoubleTtl(long doubleTtl) {
        this.doubleTtl = doubleTtl;
    }
}
