/*
 * Holds the publish endpoint of a live room, read from the "room_stream" object of a server
 * response: RTMP url, stream key, full url, room id and stream id.
 */
package com.talnero.full_live.remote.anchor;

import java.io.Serializable;

import org.json.JSONObject;

public class StreamItem implements Serializable {
    private String mRtmpUrl;
    private String mFullUrl;
    private String mKey;
    private long mRoomId;
    private String mStreamId;

    public StreamItem() {
    }

    public StreamItem(JSONObject jsonObj) {

        JSONObject roomStream = jsonObj.optJSONObject("room_stream");
        // Without "room_stream" the strings stay null and the room id 0; with it, missing keys
        // become empty strings and 0.
        if (roomStream != null) {
            mRtmpUrl = roomStream.optString("url");
            mKey = roomStream.optString("key");
            mFullUrl = roomStream.optString("full_url");
            mRoomId = roomStream.optLong("room_id");
            mStreamId = roomStream.optString("stream_id");
        }
    }

    public String getmRtmpUrl() {
        return mRtmpUrl;
    }

    public String getmFullUrl() {
        return mFullUrl;
    }

    public String getmKey() {
        return mKey;
    }

    public long getmRoomId() {
        return mRoomId;
    }

    public String getmStreamId() {
        return mStreamId;
    }


}
