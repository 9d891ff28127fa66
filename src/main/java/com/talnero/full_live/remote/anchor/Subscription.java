/*
 * Gson-mapped description of a subscription channel, filled by AnchorSettings from the
 * "subscription" object via the annotated keys. tempAvatar has no annotation and is set to null
 * right after parsing.
 */
package com.talnero.full_live.remote.anchor;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("description")
    public String description;
    @SerializedName("status")
    public String status;
    @SerializedName("display")
    public boolean display;
    public Bitmap tempAvatar;
    @SerializedName("level")
    public int level;
    @SerializedName("follower_count")
    public int followerCount;
    @SerializedName("followed")
    public boolean followed;
}
