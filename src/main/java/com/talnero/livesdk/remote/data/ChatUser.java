/*
 * Models a chat participant that can be built three ways: by Gson from the "baseUser" and
 * "levelDetail" keys, from an Android Parcel, or by Java serialisation. A ChatUser wraps a
 * BaseData identity (user id, nickname, avatar) and a LevelDetail (level, experience, goal). Its
 * id, nickname and avatar accessors forward straight to BaseData, so baseData must be non-null
 * before they are used. Equality and hashing come from BaseData alone, and cover2ChatUser builds
 * an instance from a ChatUserEntity.
 */
package com.talnero.livesdk.remote.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.ChatUserEntity;

import java.io.Serializable;

public class ChatUser implements Parcelable, Serializable {

    /**
     * The JSON key is "baseUser" while the field is named baseData; it is the annotation, not the
     * field name, that must match the server.
     */
    @SerializedName("baseUser")
    private BaseData baseData;
    @SerializedName("levelDetail")
    private LevelDetail levelDetail;

    public ChatUser(BaseData baseData, LevelDetail levelDetail) {
        this.baseData = baseData;
        this.levelDetail = levelDetail;
    }

    /**
     * Two ChatUsers are equal when their BaseData are equal, and levelDetail is ignored, so the
     * same user at level 3 and at level 7 compares equal. BaseData.equals dereferences this side's
     * baseData and all three of its strings, so each must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatUser chatUser = (ChatUser) o;

        return baseData.equals(chatUser.baseData);
    }

    /**
     * A null entity gives null. Only uid, avatar, nickname and level are copied: the new
     * LevelDetail keeps userId null and exp and goalExp at 0, so its userId does not match the one
     * in BaseData.
     */
    public static ChatUser cover2ChatUser(ChatUserEntity chatUserEntity) {
        if (chatUserEntity == null) {
            return null;
        }
        BaseData baseData = new BaseData();
        baseData.setUserId(chatUserEntity.uid);
        baseData.setAvatar(chatUserEntity.avatar);
        baseData.setNickname(chatUserEntity.nickname);

        LevelDetail levelDetail = new LevelDetail();
        levelDetail.setLevel(chatUserEntity.level);

        return new ChatUser(baseData, levelDetail);

    }

    /**
     * Built from baseData only, matching equals. The setters below change baseData in place, so
     * changing the id, nickname or avatar of a ChatUser already held in a HashSet, or used as a
     * HashMap key, changes its hash and the collection can no longer find it.
     */
    @Override
    public int hashCode() {
        return baseData.hashCode();
    }

    public String getUserId() {
        return baseData.getUserId();
    }

    public void setUserId(String userId) {
        baseData.setUserId(userId);
    }

    public String getNickname() {
        return baseData.getNickname();
    }

    public void setNickname(String nickname) {
        baseData.setNickname(nickname);
    }

    public String getAvatar() {
        return baseData.getAvatar();
    }

    public void setAvatar(String avatar) {
        baseData.setAvatar(avatar);
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
    }

    public LevelDetail getLevelDetail() {
        return levelDetail;
    }

    public void setLevelDetail(LevelDetail levelDetail) {
        this.levelDetail = levelDetail;
    }

    /**
     * Reads baseData and then levelDetail, in exactly the order writeToParcel writes them;
     * reordering either side corrupts the other. Each nested object is rebuilt through its own
     * CREATOR, using its class's loader.
     */
    protected ChatUser(Parcel in) {
        baseData = in.readParcelable(BaseData.class.getClassLoader());
        levelDetail = in.readParcelable(LevelDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(baseData, flags);
        dest.writeParcelable(levelDetail, flags);
    }

    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            return new ChatUser(in);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };

    /**
     * Equality and hashing cover all three strings, so two records with the same userId but a
     * changed nickname or avatar are unequal. equals and hashCode call methods on all three
     * strings, so none may be null.
     */
    public static class BaseData implements Parcelable, Serializable {

        @SerializedName("userId")
        private String userId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;

        public BaseData() {

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BaseData baseData = (BaseData) o;

            if (!userId.equals(baseData.userId)) return false;
            if (!nickname.equals(baseData.nickname)) return false;
            return avatar.equals(baseData.avatar);
        }

        @Override
        public int hashCode() {
            int result = userId.hashCode();
            result = 31 * result + nickname.hashCode();
            result = 31 * result + avatar.hashCode();
            return result;
        }

        /**
         * Reads userId, nickname and avatar in the order writeToParcel writes them. writeString
         * and readString carry null through, so null fields survive parcelling.
         */
        protected BaseData(Parcel in) {
            userId = in.readString();
            nickname = in.readString();
            avatar = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(nickname);
            dest.writeString(avatar);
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public static final Creator<BaseData> CREATOR = new Creator<BaseData>() {
            @Override
            public BaseData createFromParcel(Parcel in) {
                return new BaseData(in);
            }

            @Override
            public BaseData[] newArray(int size) {
                return new BaseData[size];
            }
        };
    }

    public static class LevelDetail implements Parcelable, Serializable {
        @SerializedName("userId")
        private String userId;
        @SerializedName("level")
        private int level;
        @SerializedName("exp")
        private int exp;
        @SerializedName("goalExp")
        private int goalExp;

        public LevelDetail() {
        }

        /**
         * Reads userId, level, exp and goalExp in the same order writeToParcel writes them; a
         * mismatch would shift every later value.
         */
        protected LevelDetail(Parcel in) {
            userId = in.readString();
            level = in.readInt();
            exp = in.readInt();
            goalExp = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeInt(level);
            dest.writeInt(exp);
            dest.writeInt(goalExp);
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getGoalExp() {
            return goalExp;
        }

        public void setGoalExp(int goalExp) {
            this.goalExp = goalExp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LevelDetail> CREATOR = new Creator<LevelDetail>() {
            @Override
            public LevelDetail createFromParcel(Parcel in) {
                return new LevelDetail(in);
            }

            @Override
            public LevelDetail[] newArray(int size) {
                return new LevelDetail[size];
            }
        };
    }
}
