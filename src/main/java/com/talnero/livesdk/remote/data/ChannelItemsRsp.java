/*
 * Gson reads a page of interaction items into a list of InteractDto entries, along with a cursor
 * string and a boxed readAck integer. Each InteractDto carries a verb string, the acting BaseUser,
 * a timestamp, feed fields, comment and reply texts, and deleted flags. InteractDto implements
 * ListItem, and its getType turns the verb string into the integer that ListItem's getType
 * returns.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.ListItem;

import java.util.List;

public class ChannelItemsRsp {
    @SerializedName("items")
    private List<InteractDto> items;
    @SerializedName("cursor")
    private String cursor;
    @SerializedName("readAck")
    private Integer readAck;


    public List<InteractDto> getItems() {
        return items;
    }

    public void setItems(List<InteractDto> items) {
        this.items = items;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public Integer getReadAck() {
        return readAck;
    }

    public void setReadAck(Integer readAck) {
        this.readAck = readAck;
    }

    /**
     * Every field here is boxed or a String, so any key missing from the JSON leaves null. In
     * particular, the Boolean deleted flags need a null check before they are unboxed to boolean.
     */
    public static class InteractDto implements ListItem {


        /**
         * Verb is an empty marker interface; the verb values getType recognises are the string
         * literals in its switch, not constants declared here.
         */
        public interface Verb {}

        @SerializedName("verb")
        private String verb;

        @SerializedName("user")
        private BaseUser user;

        @SerializedName("tsp")
        private Long tsp;

        @SerializedName("feedId")
        private Long feedId;

        @SerializedName("feedCover")
        private String feedCover;

        @SerializedName("feedDescription")
        private String feedDescription;

        @SerializedName("comment")
        private String comment;

        @SerializedName("commentReply")
        private String commentReply;

        /**
         * The three deleted flags are independent, so a reply can be flagged deleted while its
         * feed is not; each stays null when omitted.
         */
        @SerializedName("feedDeleted")
        private Boolean feedDeleted;

        @SerializedName("commentDeleted")
        private Boolean commentDeleted;

        @SerializedName("commentReplyDeleted")
        private Boolean commentReplyDeleted;




        /**
         * A switch on a String calls verb.hashCode(), so a null verb, as left by a response
         * without that key, throws NullPointerException; verb must be set before getType is
         * called. Matching is exact and case-sensitive, so "Follow_user" reaches the default case
         * and returns 0.
         */
        @Override
        public int getType() {
            // "like_feed" and any unrecognised verb both give 0, "follow_user" gives 1, and the
            // two comment verbs share 2. New verbs fall back to 0 until they get a case.
            //noinspection ConstantConditions
            switch (verb) {
                case "follow_user":
                    return 1;
                case "like_feed":
                    return 0;
                case "comment_feed":
                case "reply_comment":
                    return 2;
                default:
                    return 0;
            }
        }

        public BaseUser getUser() {
            return user;
        }

        public void setUser(BaseUser user) {
            this.user = user;
        }

        public String getVerb() {
            return verb;
        }

        public void setVerb(String verb) {
            this.verb = verb;
        }

        public Long getTsp() {
            return tsp;
        }

        public void setTsp(Long tsp) {
            this.tsp = tsp;
        }

        public Long getFeedId() {
            return feedId;
        }

        public void setFeedId(Long feedId) {
            this.feedId = feedId;
        }

        public String getFeedCover() {
            return feedCover;
        }

        public void setFeedCover(String feedCover) {
            this.feedCover = feedCover;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCommentReply() {
            return commentReply;
        }

        public void setCommentReply(String commentReply) {
            this.commentReply = commentReply;
        }

        public Boolean getFeedDeleted() {
            return feedDeleted;
        }

        public void setFeedDeleted(Boolean feedDeleted) {
            this.feedDeleted = feedDeleted;
        }

        public Boolean getCommentDeleted() {
            return commentDeleted;
        }

        public void setCommentDeleted(Boolean commentDeleted) {
            this.commentDeleted = commentDeleted;
        }

        public Boolean getCommentReplyDeleted() {
            return commentReplyDeleted;
        }

        public void setCommentReplyDeleted(Boolean commentReplyDeleted) {
            this.commentReplyDeleted = commentReplyDeleted;
        }

        public String getFeedDescription() {
            return feedDescription;
        }

        public void setFeedDescription(String feedDescription) {
            this.feedDescription = feedDescription;
        }
    }


}
