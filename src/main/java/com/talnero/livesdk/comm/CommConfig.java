package com.talnero.livesdk.comm;

import com.google.gson.annotations.SerializedName;

/**
 * An operations popup from v1/command/list: where it shows (position, such as {@link #LIVE_ROOM}),
 * its image, what a tap opens (a web page or deep link) and when it shows.
 */
public class CommConfig {
    /** Positions a popup can show at. */
    public static final String LIVE_ROOM = "live_room";
    public static final String LIVE_SQUARE = "live_square";

    @SerializedName("id")
    private String id;
    @SerializedName("position")
    private String position;
    @SerializedName("img")
    private String img;
    @SerializedName("action")
    private String action;
    @SerializedName("displayCondition")
    private DisplayCondition displayCondition;

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getImg() {
        return img;
    }

    public String getAction() {
        return action;
    }

    public DisplayCondition getDisplayCondition() {
        return displayCondition;
    }

    /** How long the popup stays (seconds) and whether it can be skipped. */
    public static class DisplayCondition {
        @SerializedName("ttl")
        private long ttl;
        @SerializedName("skip")
        private boolean skip;

        public long getTtl() {
            return ttl;
        }

        public boolean isSkip() {
            return skip;
        }
    }
}
