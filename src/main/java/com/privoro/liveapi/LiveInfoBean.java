/*
 * Holds one live-stream item decoded from JSON, where each SerializedName key maps a snake_case
 * JSON field onto a public field, plus nested value types for the image, accounts, stream URLs,
 * action, labels, game and extra settings. Every type also implements Parcelable so a whole item
 * can be passed between Android components. writeToParcel appends the fields in a fixed order, and
 * the protected constructor, reached through the static CREATOR, reads them back in exactly that
 * order. Nested objects are written with writeParcelable or writeTypedList and rebuilt through
 * their own class loader or CREATOR, so the full tree round-trips. Instances share no state; each
 * carries only its own public fields.
 */
package com.privoro.liveapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level item. Its parcel layout is the statement order in writeToParcel, not the declaration
 * order: questionType is declared first but travels last, after startTimestamp.
 */
public class LiveInfoBean implements Parcelable {

    @SerializedName("question_type")
    public int questionType;
    @SerializedName("id")
    public String liveId;
    @SerializedName("title")
    public String title;
    @SerializedName("style")
    public String style;
    @SerializedName("item_type")
    public String itemType;
    /**
     * Null when the JSON has no img object; writeParcelable stores a null marker for it and
     * readParcelable returns null, so absence survives a parcel round trip.
     */
    @SerializedName("img")
    public Image image;
    @SerializedName("anchor_id")
    public String anchorId;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("stream_id")
    public String streamId;
    @SerializedName("view_count")
    public int viewCount;
    @SerializedName("hot")
    public int hot;
    /**
     * May be null or empty: writeStringList writes -1 for null and createStringArrayList turns
     * that back into null, while an empty list is written as count 0 and comes back as an empty
     * list.
     */
    @SerializedName("categories")
    public List<String> categories;
    @SerializedName("status")
    public int status;
    /**
     * Both subscription and author use the Subscription type, but each is parcelled as its own
     * entry, subscription first, so they never alias after unparcelling.
     */
    @SerializedName("subscription")
    public Subscription subscription;
    @SerializedName("author")
    public Subscription author;
    @SerializedName("pull_stream")
    public PullStreams pullStream;
    @SerializedName("game_placement")
    public int gamePlacement;
    @SerializedName("action")
    public Action action;
    @SerializedName("action_type")
    public String actionType;
    @SerializedName("player_type")
    public String playerType;
    @SerializedName("camera_open")
    public int cameraOpen;
    @SerializedName("player_icon")
    public String playerIcon;
    @SerializedName("share_url")
    public String shareUrl;
    /**
     * Booleans travel through the parcel as one byte each rather than as a native boolean; see
     * writeToParcel and the constructor for the encoding.
     */
    @SerializedName("support_share")
    public boolean supportShare;
    @SerializedName("support_download")
    public boolean supportDownload;
    @SerializedName("abtest")
    public String abtest;
    @SerializedName("accept_link")
    public int acceptLink;
    @SerializedName("extra_properties")
    public ExtraProperties extraProperties;
    @SerializedName("portal")
    public String portal;
    @SerializedName("extra_data")
    public String extraData;
    @SerializedName("notice")
    public String notice;
    /**
     * A long, so it is written with writeLong and must be read with readLong; reading it as an int
     * would consume only part of it and misalign every value read after it.
     */
    @SerializedName("start_tsp")
    public long startTimestamp;

    /**
     * Public no-argument constructor for direct creation or JSON mapping; every field starts at
     * its Java default of null, 0 or false until something assigns it.
     */
    public LiveInfoBean() {
    }

    /**
     * Rebuilds an item from a parcel made by writeToParcel. A Parcel stores no field names, so
     * each read must sit at the same position and use the same type as its write. Example:
     * inserting a writeString between title and style without a matching readString here would put
     * the new string into style and shift every later value one slot along.
     */
    protected LiveInfoBean(Parcel in) {
        liveId = in.readString();
        title = in.readString();
        style = in.readString();
        itemType = in.readString();
        // The class loader lets the parcel resolve the class name that writeParcelable stored
        // ahead of the Image contents.
        image = in.readParcelable(Image.class.getClassLoader());
        anchorId = in.readString();
        roomId = in.readInt();
        streamId = in.readString();
        viewCount = in.readInt();
        hot = in.readInt();
        // Reads the count written by writeStringList and then that many strings, or yields null
        // when the count is -1.
        categories = in.createStringArrayList();
        status = in.readInt();
        subscription = in.readParcelable(Subscription.class.getClassLoader());
        author = in.readParcelable(Subscription.class.getClassLoader());
        pullStream = in.readParcelable(PullStreams.class.getClassLoader());
        gamePlacement = in.readInt();
        action = in.readParcelable(Action.class.getClassLoader());
        actionType = in.readString();
        playerType = in.readString();
        cameraOpen = in.readInt();
        playerIcon = in.readString();
        shareUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so true comes back
        // from 1 and false from 0.
        supportShare = in.readByte() != 0;
        supportDownload = in.readByte() != 0;
        abtest = in.readString();
        acceptLink = in.readInt();
        extraProperties = in.readParcelable(ExtraProperties.class.getClassLoader());
        portal = in.readString();
        extraData = in.readString();
        notice = in.readString();
        startTimestamp = in.readLong();
        // Read last because writeToParcel writes questionType after startTimestamp; moving either
        // statement requires moving the other.
        questionType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveId);
        dest.writeString(title);
        dest.writeString(style);
        dest.writeString(itemType);
        dest.writeParcelable(image, flags);
        dest.writeString(anchorId);
        dest.writeInt(roomId);
        dest.writeString(streamId);
        dest.writeInt(viewCount);
        dest.writeInt(hot);
        // Writes the element count followed by each string, or -1 when categories is null.
        dest.writeStringList(categories);
        dest.writeInt(status);
        dest.writeParcelable(subscription, flags);
        dest.writeParcelable(author, flags);
        dest.writeParcelable(pullStream, flags);
        dest.writeInt(gamePlacement);
        dest.writeParcelable(action, flags);
        dest.writeString(actionType);
        dest.writeString(playerType);
        dest.writeInt(cameraOpen);
        dest.writeString(playerIcon);
        dest.writeString(shareUrl);
        // true becomes byte 1 and false byte 0, matching the readByte() != 0 test in the
        // constructor.
        dest.writeByte((byte) (supportShare ? 1 : 0));
        dest.writeByte((byte) (supportDownload ? 1 : 0));
        dest.writeString(abtest);
        dest.writeInt(acceptLink);
        dest.writeParcelable(extraProperties, flags);
        dest.writeString(portal);
        dest.writeString(extraData);
        dest.writeString(notice);
        dest.writeLong(startTimestamp);
        dest.writeInt(questionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels the type. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<LiveInfoBean> CREATOR = new Creator<LiveInfoBean>() {
        @Override
        public LiveInfoBean createFromParcel(Parcel in) {
            return new LiveInfoBean(in);
        }

        @Override
        public LiveInfoBean[] newArray(int size) {
            return new LiveInfoBean[size];
        }
    };

    /**
     * Optional bag of per-item settings. The constructor and CREATOR come before the fields in
     * source order, which has no effect on the parcel layout; only the statement order in the
     * constructor and writeToParcel defines it.
     */
    public static class ExtraProperties implements Parcelable {
        protected ExtraProperties(Parcel in) {
            streamType = in.readInt();
            seatNum = in.readInt();
            applyForLink = in.readInt();
            topCategoryId = in.readString();
            // Uses Label.CREATOR rather than a class loader because labels are written with
            // writeTypedList, which stores a count and, per element, a presence marker and the
            // Label fields but not the class name.
            labels = in.createTypedArrayList(Label.CREATOR);
            pkId = in.readString();
            pkFullScreen = in.readInt();
            preferRtc = in.readString();
            joinLink = in.readInt();
            redEnvelope = in.readInt();
            gameMode = in.readInt();
            // Game is written with writeParcelable, so its class name is stored and a null game
            // reads back as null.
            game = in.readParcelable(Game.class.getClassLoader());
            listFrame = in.readString();
            vodFrame = in.readString();
            vodBottomFrame = in.readString();
            // Same byte encoding as the top-level booleans: 1 for true, 0 for false, and any
            // nonzero byte reads as true.
            autoPlay = in.readByte() != 0;
            anchorLiveStatus = in.readInt();
            commentMode = in.readInt();
            templateKey = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(streamType);
            dest.writeInt(seatNum);
            dest.writeInt(applyForLink);
            dest.writeString(topCategoryId);
            // A null labels list is written as -1 and createTypedArrayList returns null for it;
            // the order of labels is kept element by element.
            dest.writeTypedList(labels);
            dest.writeString(pkId);
            dest.writeInt(pkFullScreen);
            dest.writeString(preferRtc);
            dest.writeInt(joinLink);
            dest.writeInt(redEnvelope);
            dest.writeInt(gameMode);
            dest.writeParcelable(game, flags);
            dest.writeString(listFrame);
            dest.writeString(vodFrame);
            dest.writeString(vodBottomFrame);
            dest.writeByte((byte) (autoPlay ? 1 : 0));
            dest.writeInt(anchorLiveStatus);
            dest.writeInt(commentMode);
            dest.writeString(templateKey);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExtraProperties> CREATOR = new Creator<ExtraProperties>() {
            @Override
            public ExtraProperties createFromParcel(Parcel in) {
                return new ExtraProperties(in);
            }

            @Override
            public ExtraProperties[] newArray(int size) {
                return new ExtraProperties[size];
            }
        };

        @SerializedName("stream_type")
        public int streamType;
        @SerializedName("seat_num")
        public int seatNum;
        @SerializedName("apply_for_link")
        public int applyForLink;
        @SerializedName("top_category_id")
        public String topCategoryId;
        @SerializedName("labels")
        public List<Label> labels;
        @SerializedName("pk_id")
        public String pkId;
        @SerializedName("pk_full_screen")
        public int pkFullScreen;
        @SerializedName("prefer_rtc")
        public String preferRtc;
        @SerializedName("join_link")
        public int joinLink;
        @SerializedName("red_envelope")
        public int redEnvelope;
        @SerializedName("game_mode")
        public int gameMode;
        @SerializedName("game")
        public Game game;
        @SerializedName("list_frame")
        public String listFrame;
        @SerializedName("vod_frame")
        public String vodFrame;
        @SerializedName("vod_bottom_frame")
        public String vodBottomFrame;
        @SerializedName("auto_play")
        public boolean autoPlay;
        @SerializedName("anchor_live_status")
        public int anchorLiveStatus;
        @SerializedName("comment_mode")
        public int commentMode;
        @SerializedName("template_key")
        public String templateKey;
    }

    /**
     * Game metadata with localised titles and descriptions, cover URLs and links. Its JSON key
     * anchorLink is camelCase, unlike the other keys, so the SerializedName must match that
     * spelling exactly.
     */
    public static class Game implements Parcelable {

        @SerializedName("id")
        public int gameId;
        @SerializedName("name")
        public String name;
        @SerializedName("titles")
        public List<Titles> titles;
        @SerializedName("descriptions")
        public List<Descriptions> descriptions;
        @SerializedName("icon")
        public String icon;
        @SerializedName("covers")
        public List<String> covers;
        @SerializedName("status")
        public int status;
        @SerializedName("type")
        public int type;
        @SerializedName("link")
        public String link;
        @SerializedName("anchorLink")
        public String anchorLink;

        protected Game(Parcel in) {
            gameId = in.readInt();
            name = in.readString();
            // Titles and Descriptions have the same layout but separate CREATORs, so titles must
            // be read with Titles.CREATOR and descriptions with Descriptions.CREATOR, in the order
            // writeToParcel writes them.
            titles = in.createTypedArrayList(Titles.CREATOR);
            descriptions = in.createTypedArrayList(Descriptions.CREATOR);
            icon = in.readString();
            // A null covers list round-trips as null and an empty list as empty, using the same
            // count-prefixed encoding as categories.
            covers = in.createStringArrayList();
            status = in.readInt();
            type = in.readInt();
            link = in.readString();
            anchorLink = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(gameId);
            dest.writeString(name);
            dest.writeTypedList(titles);
            dest.writeTypedList(descriptions);
            dest.writeString(icon);
            dest.writeStringList(covers);
            dest.writeInt(status);
            dest.writeInt(type);
            dest.writeString(link);
            dest.writeString(anchorLink);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel in) {
                return new Game(in);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };
    }

    /**
     * One localised title: a language value paired with its text, parcelled as two strings with
     * language first.
     */
    public static class Titles implements Parcelable {

        @SerializedName("lang")
        public String language;
        @SerializedName("value")
        public String value;

        protected Titles(Parcel in) {
            language = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(language);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Titles> CREATOR = new Creator<Titles>() {
            @Override
            public Titles createFromParcel(Parcel in) {
                return new Titles(in);
            }

            @Override
            public Titles[] newArray(int size) {
                return new Titles[size];
            }
        };
    }

    /**
     * One localised description, laid out exactly like Titles: language first, then value.
     */
    public static class Descriptions implements Parcelable {

        @SerializedName("lang")
        public String language;
        @SerializedName("value")
        public String value;

        protected Descriptions(Parcel in) {
            language = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(language);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Descriptions> CREATOR = new Creator<Descriptions>() {
            @Override
            public Descriptions createFromParcel(Parcel in) {
                return new Descriptions(in);
            }

            @Override
            public Descriptions[] newArray(int size) {
                return new Descriptions[size];
            }
        };
    }

    /**
     * Display label with a title, an icon and an integer type; it is read into
     * ExtraProperties.labels through its CREATOR.
     */
    public static class Label implements Parcelable {

        protected Label(Parcel in) {
            title = in.readString();
            icon = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Label> CREATOR = new Creator<Label>() {
            @Override
            public Label createFromParcel(Parcel in) {
                return new Label(in);
            }

            @Override
            public Label[] newArray(int size) {
                return new Label[size];
            }
        };

        @SerializedName("title")
        public String title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("type")
        public int type;

        /**
         * Quotes both strings but not type. Example: title "Hot", icon null and type 2 give
         * Label{title='Hot', icon='null', type=2}.
         */
        @Override
        public String toString() {
            return "Label{" +
                    "title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * Wraps a single type string and is parcelled as just that string; a null type is written and
     * read back as null.
     */
    public static class Action implements Parcelable {

        @SerializedName("type")
        public String type;

        protected Action(Parcel in) {
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }

    /**
     * URLs for one stream format at original, high, medium and low quality plus an audio-only URL.
     * Any of them may be null, and readString restores a null written by writeString.
     */
    public static class Source implements Parcelable {

        @SerializedName("original")
        public String originalUrl;
        @SerializedName("high")
        public String highUrl;
        @SerializedName("medium")
        public String mediumUrl;
        @SerializedName("low")
        public String lowUrl;
        @SerializedName("audio")
        public String audioUrl;

        protected Source(Parcel in) {
            originalUrl = in.readString();
            highUrl = in.readString();
            mediumUrl = in.readString();
            lowUrl = in.readString();
            audioUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(originalUrl);
            dest.writeString(highUrl);
            dest.writeString(mediumUrl);
            dest.writeString(lowUrl);
            dest.writeString(audioUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Source> CREATOR = new Creator<Source>() {
            @Override
            public Source createFromParcel(Parcel in) {
                return new Source(in);
            }

            @Override
            public Source[] newArray(int size) {
                return new Source[size];
            }
        };

        /**
         * Prints each URL under its JSON key name rather than its field name, for example
         * original= for originalUrl.
         */
        @Override
        public String toString() {
            return "Source{" +
                    "original='" + originalUrl + '\'' +
                    ", high='" + highUrl + '\'' +
                    ", medium='" + mediumUrl + '\'' +
                    ", low='" + lowUrl + '\'' +
                    ", audio='" + audioUrl + '\'' +
                    '}';
        }
    }

    /**
     * Groups the Source for each pull protocol. Each is written with writeParcelable, which stores
     * the class name, so a protocol absent from the JSON stays null after a round trip.
     */
    public static class PullStreams implements Parcelable {
        @SerializedName("rtmp")
        public Source rtmpStream;
        @SerializedName("hls")
        public Source hlsStream;
        @SerializedName("flv")
        public Source flvStream;

        protected PullStreams(Parcel in) {
            rtmpStream = in.readParcelable(Source.class.getClassLoader());
            hlsStream = in.readParcelable(Source.class.getClassLoader());
            flvStream = in.readParcelable(Source.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(rtmpStream, flags);
            dest.writeParcelable(hlsStream, flags);
            dest.writeParcelable(flvStream, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PullStreams> CREATOR = new Creator<PullStreams>() {
            @Override
            public PullStreams createFromParcel(Parcel in) {
                return new PullStreams(in);
            }

            @Override
            public PullStreams[] newArray(int size) {
                return new PullStreams[size];
            }
        };

        /**
         * Embeds each Source's own toString, so a missing protocol prints as null without braces.
         * Example: only hls set gives PullStreams{rtmp=null, hls=Source{...}, flv=null}.
         */
        @Override
        public String toString() {
            return "PullStreams{" +
                    "rtmp=" + rtmpStream +
                    ", hls=" + hlsStream +
                    ", flv=" + flvStream +
                    '}';
        }
    }

    /**
     * Account profile used for both subscription and author. Its status is a String here, while
     * LiveInfoBean.status is an int, and its two booleans travel as single bytes.
     */
    public static class Subscription implements Parcelable {

        @SerializedName("id")
        public String subscriptionId;
        @SerializedName("name")
        public String name;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("display")
        public boolean display;
        @SerializedName("level")
        public int level;
        @SerializedName("follower_count")
        public int followerCount;
        @SerializedName("status")
        public String status;
        @SerializedName("followed")
        public boolean followed;
        @SerializedName("description")
        public String description;
        @SerializedName("relation")
        public int relation;
        @SerializedName("frame")
        public String frame;

        /**
         * Reads the eleven fields in the order writeToParcel writes them; display and followed are
         * bytes where any nonzero value means true.
         */
        protected Subscription(Parcel in) {
            subscriptionId = in.readString();
            name = in.readString();
            avatar = in.readString();
            display = in.readByte() != 0;
            level = in.readInt();
            followerCount = in.readInt();
            status = in.readString();
            followed = in.readByte() != 0;
            description = in.readString();
            relation = in.readInt();
            frame = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subscriptionId);
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeByte((byte) (display ? 1 : 0));
            dest.writeInt(level);
            dest.writeInt(followerCount);
            dest.writeString(status);
            dest.writeByte((byte) (followed ? 1 : 0));
            dest.writeString(description);
            dest.writeInt(relation);
            dest.writeString(frame);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
            @Override
            public Subscription createFromParcel(Parcel in) {
                return new Subscription(in);
            }

            @Override
            public Subscription[] newArray(int size) {
                return new Subscription[size];
            }
        };
    }

    /**
     * Cover image with two URLs and a pixel size. It has no toString override, so
     * LiveInfoBean.toString shows it as the default class name and hash code.
     */
    public static class Image implements Parcelable {

        /**
         * Reads the two URLs before the two ints, matching writeToParcel; swapping the string and
         * int reads would misread the data.
         */
        protected Image(Parcel in) {
            defaultUrl = in.readString();
            defaultFirstUrl = in.readString();
            width = in.readInt();
            height = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(defaultUrl);
            dest.writeString(defaultFirstUrl);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        @SerializedName("default_url")
        public String defaultUrl;
        @SerializedName("default_first_url")
        public String defaultFirstUrl;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;

    }

    /**
     * Builds a one-line debug string from the top-level fields. style is printed under the label
     * orientation, pullStream under streams, and the two share flags as isSupportShare and
     * isSupportDownload. questionType and startTimestamp are not included. Image, Subscription,
     * Action and ExtraProperties print as a class name and hash code, while PullStreams prints its
     * URLs, and categories prints in list form such as [a, b].
     */
    @Override
    public String toString() {
        return "LiveInfoBean{" +
                "id='" + liveId + '\'' +
                ", title='" + title + '\'' +
                ", orientation='" + style + '\'' +
                ", itemType='" + itemType + '\'' +
                ", image=" + image +
                ", anchorId='" + anchorId + '\'' +
                ", roomId=" + roomId +
                ", streamId='" + streamId + '\'' +
                ", viewCount=" + viewCount +
                ", hot=" + hot +
                ", categories=" + categories +
                ", status=" + status +
                ", subscription=" + subscription +
                ", author=" + author +
                ", streams=" + pullStream +
                ", gamePlacement=" + gamePlacement +
                ", action=" + action +
                ", actionType='" + actionType + '\'' +
                ", playerType='" + playerType + '\'' +
                ", cameraOpen=" + cameraOpen +
                ", playerIcon='" + playerIcon + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", isSupportShare=" + supportShare +
                ", isSupportDownload=" + supportDownload +
                ", abtest='" + abtest + '\'' +
                ", acceptLink=" + acceptLink +
                ", extraProperties=" + extraProperties +
                ", portal='" + portal + '\'' +
                ", extraData='" + extraData + '\'' +
                ", notice='" + notice + '\'' +
                '}';
    }
}
