/*
 * Holds a room's fields as public, mutable data. The JSON constructor fills four of them from a
 * nested room object and leaves the rest for callers to set directly.
 */
package com.talnero.full_live.model.impl.base;

import org.json.JSONObject;

public class TXRoomInfo {
    public int roomId;
    public String roomName;
    public String ownerId;
    public String ownerName;
    public String streamId;
    public int memberCount;
    public String ownerAvatar;
    public int roomStatus;
    public String streamUrl;
    public String mPushUrl;
    public String mPushKey;
    public int mLiveType;
    public int mLiveStyle;
    public String key;

    @Override
    public String toString() {
        // Leaves out streamUrl, the push fields, the live type, the style and the key. roomId is
        // printed inside quotes even though it is an int.
        return "TXRoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", streamId='" + streamId + '\'' +
                ", memberCount=" + memberCount +
                ", ownerAvatar='" + ownerAvatar + '\'' +
                ", roomStatus=" + roomStatus +
                '}';
    }

    public TXRoomInfo() {
    }

    /**
     * Reads only the nested "room" object. If that object is absent, every field keeps its default
     * of 0 or null. If a key is missing, optInt gives 0 and optString gives an empty string.
     */
    public TXRoomInfo(JSONObject jsonObject) {
        JSONObject room = jsonObject.optJSONObject("room");
        if (room != null) {
            roomId = room.optInt("id");
            roomName = room.optString("title");
            roomStatus = room.optInt("status");
            streamUrl = room.optString("push_stream");
        }
    }
}
