/*
 * Response wrapper whose "anchors" JSON array Gson reads into a list of RecommendUser objects,
 * exposed through a plain getter and setter.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnchorRelatedRsp {
    @SerializedName("anchors")
    private List<RecommendUser> anchors;

    public List<RecommendUser> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<RecommendUser> anchors) {
        this.anchors = anchors;
    }
}
