/*
 * Holds one recommended user that Gson parses from JSON and that Android can pass between
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and the CREATOR routes all
 * unmarshalling into that constructor. Each nullable Integer field is sent as a presence byte,
 * followed by the int only when it is present. followed uses one three-state byte.
 * authenticationInfo goes last through Java serialization, which works because
 * UserProfileBasic.AuthLabel implements Serializable.
 */
package com.talnero.livesdk.remote.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecommendUser implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel defers to
     * the Parcel constructor, and newArray only allocates an array of the requested size filled
     * with nulls.
     */
    public static final Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel in) {
            return new RecommendUser(in);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };
    /**
     * Declaration order here has no effect on the Parcel format. This field is written and read
     * last in both parcel methods.
     */
    @SerializedName("authenticationInfo")
    private UserProfileBasic.AuthLabel authenticationInfo;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("beylaId")
    private String beylaId;
    @SerializedName("loginBeylaId")
    private String loginBeylaId;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("level")
    private Integer level;
    @SerializedName("exp")
    private Integer exp;
    @SerializedName("streamId")
    private String streamId;
    @SerializedName("roomId")
    private Integer roomId;
    @SerializedName("frameUrl")
    private String frameUrl;
    @SerializedName("userType")
    private String userType;
    @SerializedName("vipType")
    private String vipType;
    @SerializedName("followed")
    private Boolean followed;
    @SerializedName("relation")
    private Integer relation;
    @SerializedName("description")
    private String description;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading one out of place
     * would shift every later value and corrupt the rest of the object.
     */
    protected RecommendUser(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        beylaId = in.readString();
        loginBeylaId = in.readString();
        avatar = in.readString();
        // A 0 marker means the writer had null and wrote no int, so nothing more is read for this
        // field. Any other marker is followed by the value.
        if (in.readByte() == 0) {
            level = null;
        } else {
            level = in.readInt();
        }
        if (in.readByte() == 0) {
            exp = null;
        } else {
            exp = in.readInt();
        }
        streamId = in.readString();
        if (in.readByte() == 0) {
            roomId = null;
        } else {
            roomId = in.readInt();
        }
        frameUrl = in.readString();
        userType = in.readString();
        vipType = in.readString();
        byte tmpFollowed = in.readByte();
        // Decodes the three-state byte from writeToParcel: 0 gives null, 1 gives true, and 2 or
        // any other non-zero value gives false.
        followed = tmpFollowed == 0 ? null : tmpFollowed == 1;
        if (in.readByte() == 0) {
            relation = null;
        } else {
            relation = in.readInt();
        }
        description = in.readString();
        // The cast expects the stream to hold an AuthLabel or null, which is what writeToParcel
        // puts at this position.
        authenticationInfo = (UserProfileBasic.AuthLabel) in.readSerializable();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBeylaId() {
        return beylaId;
    }

    public void setBeylaId(String beylaId) {
        this.beylaId = beylaId;
    }

    public String getLoginBeylaId() {
        return loginBeylaId;
    }

    public void setLoginBeylaId(String loginBeylaId) {
        this.loginBeylaId = loginBeylaId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getExp() {
        return exp;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserProfileBasic.AuthLabel getAuthenticationInfo() {
        return authenticationInfo;
    }

    public void setAuthenticationInfo(UserProfileBasic.AuthLabel authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor field by field. A new field has to be
        // inserted at the same position in both methods.
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(beylaId);
        dest.writeString(loginBeylaId);
        dest.writeString(avatar);
        // Example: level 5 writes byte 1 and then int 5, while null writes only byte 0. The record
        // for this field is therefore shorter when the value is absent.
        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level);
        }
        if (exp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(exp);
        }
        dest.writeString(streamId);
        if (roomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomId);
        }
        dest.writeString(frameUrl);
        dest.writeString(userType);
        dest.writeString(vipType);
        // Encodes null as 0, true as 1 and false as 2, so false stays distinct from absent.
        dest.writeByte((byte) (followed == null ? 0 : followed ? 1 : 2));
        if (relation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(relation);
        }
        dest.writeString(description);
        dest.writeSerializable(authenticationInfo);
    }
}
