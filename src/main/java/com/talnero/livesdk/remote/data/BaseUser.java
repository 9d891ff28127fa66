package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user as lists show one: name, avatar, frame, level, whether the caller follows them, and the
 * room and stream they are live in (streamId empty when not live).
 */
public class BaseUser implements Serializable {
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("frameUrl")
    private String frameUrl;
    @SerializedName("level")
    private int level;
    @SerializedName("followed")
    private boolean followed;
    @SerializedName("roomId")
    private int roomId;
    @SerializedName("streamId")
    private String streamId;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public int getLevel() {
        return level;
    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getStreamId() {
        return streamId;
    }
}
