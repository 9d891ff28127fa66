/*
 * Holds a list of comments together with a cursor string. Each Comment has an id, an author and
 * its content, a creation timestamp, and a replyUser; both users are BaseUser. Its long fields
 * read 0 when their keys are missing.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedCommentListRsp implements Serializable {
    @SerializedName("commentList")
    public List<Comment> commentList;

    @SerializedName("cursor")
    public String cursor;

    public static class Comment implements Serializable {

        @SerializedName("commentId")
        public long commentId;

        @SerializedName("user")
        public BaseUser user;

        @SerializedName("content")
        public String content;

        @SerializedName("createTsp")
        public long createTsp;

        @SerializedName("replyUser")
        public BaseUser replyUser;
    }

}
