/*
 * Holds three unread counters, for likes, follows and comments, read from JSON. Each is a
 * primitive int and reads as 0 when the response omits it, so a missing key cannot be told apart
 * from a real zero.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public class UnreadNum {
    @SerializedName("likeUnread")
    private int likeUnread;
    @SerializedName("followUnread")
    private int followUnread;
    @SerializedName("commentUnread")
    private int commentUnread;

    public int getLikeUnread() {
        return likeUnread;
    }

    public void setLikeUnread(int likeUnread) {
        this.likeUnread = likeUnread;
    }

    public int getFollowUnread() {
        return followUnread;
    }

    public void setFollowUnread(int followUnread) {
        this.followUnread = followUnread;
    }

    public int getCommentUnread() {
        return commentUnread;
    }

    public void setCommentUnread(int commentUnread) {
        this.commentUnread = commentUnread;
    }
}
