/*
 * Holds a feed page that carries its creator once, next to a cursor, a feed count and the FeedDto
 * list.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedListPeerRsp implements Serializable {
    @SerializedName("creator")
    public BaseUser creator;

    @SerializedName("cursor")
    public String cursor;

    @SerializedName("feedNum")
    public int feedNum;

    @SerializedName("feedList")
    public List<FeedListRsp.FeedDto> feedList;

    /**
     * Passes the top-level creator to each feed's setCreator and returns this for chaining. A null
     * feedList is skipped, but a null entry in the list would throw.
     */
    public FeedListPeerRsp fillCreator() {
        if (feedList != null) {
            for (FeedListRsp.FeedDto feedDto : feedList) {
                feedDto.setCreator(creator);
            }
        }
        return this;
    }
}
