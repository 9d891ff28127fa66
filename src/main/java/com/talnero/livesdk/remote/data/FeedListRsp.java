/*
 * Holds one Gson-mapped feed response: a list of FeedDto entries and a cursor string carried
 * beside it. Each FeedDto keeps its text, creator, media and counters; images arrive as GroupUrl
 * sets of four URL variants, and a video as a VideoItem that pairs two GroupUrl sets. Every class
 * here is Serializable, so the values held in their fields must be Serializable too for Java
 * serialization of a FeedDto to succeed. FeedDto.fill lets an existing entry take over the fields
 * of a newer copy that has the same id.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedListRsp implements Serializable {

    /**
     * Gson leaves this null when the key is missing, so callers check it before iterating.
     */
    @SerializedName("feedList")
    List<FeedDto> feedList;

    /**
     * Kept as an opaque string; nothing in this class parses or checks it.
     */
    @SerializedName("cursor")
    String cursor;

    public List<FeedDto> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<FeedDto> feedList) {
        this.feedList = feedList;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    /**
     * Every field is a wrapper type, so a key missing from the response stays null rather than
     * becoming 0 or false.
     */
    public static class FeedDto implements Serializable {
        @SerializedName("id")
        private Long id;
        @SerializedName("description")
        private String description;
        @SerializedName("creator")
        private BaseUser creator;
        @SerializedName("imageList")
        private List<GroupUrl> imageList;
        @SerializedName("videoItem")
        private VideoItem videoItem;
        @SerializedName("createTsp")
        private Long createTsp;
        //点赞数
        @SerializedName("likeNum")
        private Integer likeNum;
        //沟通数
        @SerializedName("commentNum")
        private Integer commentNum;
        //分享数
        @SerializedName("shareNum")
        private Integer shareNum;
        //是否点赞
        @SerializedName("likedFeed")
        private Boolean likedFeed;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<GroupUrl> getImageList() {
            return imageList;
        }

        public void setImageList(List<GroupUrl> imageList) {
            this.imageList = imageList;
        }

        public VideoItem getVideoItem() {
            return videoItem;
        }

        public void setVideoItem(VideoItem videoItem) {
            this.videoItem = videoItem;
        }

        public BaseUser getCreator() {
            return creator;
        }

        public void setCreator(BaseUser creator) {
            this.creator = creator;
        }

        public Long getCreateTsp() {
            return createTsp;
        }

        public void setCreateTsp(Long createTsp) {
            this.createTsp = createTsp;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public Integer getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Integer commentNum) {
            this.commentNum = commentNum;
        }

        public Integer getShareNum() {
            return shareNum;
        }

        public void setShareNum(Integer shareNum) {
            this.shareNum = shareNum;
        }

        public Boolean getLikedFeed() {
            return likedFeed;
        }

        public void setLikedFeed(Boolean likedFeed) {
            this.likedFeed = likedFeed;
        }

        /**
         * Overwrites every field except id with the values of data, and only when both carry the
         * same id; null data or a different id leaves this entry untouched. Values are assigned as
         * they are, so a null in data clears the field here, and lists are shared by reference.
         * Example: this.id 42 and data.id 42 copies likeNum 10 from data; data.id 43 returns at
         * once.
         */
        public void fill(FeedDto data) {
            if (data == null) {
                return;
            }
            // Long.equals compares values; == on two boxed Longs would compare references and can
            // be false for equal ids outside the small cached range.
            if (!id.equals(data.id))
                return;
            description = data.getDescription();
            imageList = data.getImageList();
            videoItem = data.getVideoItem();
            creator = data.getCreator();
            createTsp = data.getCreateTsp();
            likeNum = data.getLikeNum();
            commentNum = data.getCommentNum();
            shareNum = data.getShareNum();
            likedFeed = data.getLikedFeed();
        }
    }

    /**
     * Four URL variants of one media item, each read from its own key; any of them is null when
     * the response omits it.
     */
    public static class GroupUrl implements Serializable {
        @SerializedName("sourceUrl")
        private String sourceUrl;
        @SerializedName("lowUrl")
        private String lowUrl;
        @SerializedName("mediumUrl")
        private String mediumUrl;
        @SerializedName("highUrl")
        private String highUrl;

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getLowUrl() {
            return lowUrl;
        }

        public void setLowUrl(String lowUrl) {
            this.lowUrl = lowUrl;
        }

        public String getMediumUrl() {
            return mediumUrl;
        }

        public void setMediumUrl(String mediumUrl) {
            this.mediumUrl = mediumUrl;
        }

        public String getHighUrl() {
            return highUrl;
        }

        public void setHighUrl(String highUrl) {
            this.highUrl = highUrl;
        }
    }

    /**
     * Pairs two GroupUrl sets read from the videoUrl and posterUrl keys; either is null when its
     * key is absent.
     */
    public static class VideoItem implements Serializable {
        @SerializedName("videoUrl")
        private GroupUrl videoUrl;
        @SerializedName("posterUrl")
        private GroupUrl posterUrl;

        public GroupUrl getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(GroupUrl videoUrl) {
            this.videoUrl = videoUrl;
        }

        public GroupUrl getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(GroupUrl posterUrl) {
            this.posterUrl = posterUrl;
        }
    }
}
