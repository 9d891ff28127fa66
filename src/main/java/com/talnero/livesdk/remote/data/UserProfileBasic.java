/*
 * Groups a user's profile, level detail and family info as parsed from JSON, each in a nested
 * class with public fields. Every class here implements Serializable, so these objects can be
 * written with Java serialization, and RecommendUser's parcel writes AuthLabel that way. Any field
 * type added to these classes must also be serializable, or writing the object fails at run time.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserProfileBasic implements Serializable {

    @SerializedName(value = "userProfile")
    public UserProfile userProfile;

    @SerializedName(value = "levelDetail")
    public LevelDetail levelDetail;

    @SerializedName(value = "familyInfo")
    public FamilyInfo familyInfo;

    /**
     * role is a primitive int and reads as 0 when absent, while the string fields and lists stay
     * null.
     */
    public static class UserProfile implements Serializable {
        @SerializedName(value = "userId")
        public String userId;
        @SerializedName(value = "nickname")
        public String nickname;
        @SerializedName(value = "avatar")
        public String avatar;
        @SerializedName(value = "description")
        public String description;
        @SerializedName(value = "gender")
        public String gender;
        @SerializedName(value = "birthday")
        public String birthday;
        @SerializedName(value = "hometown")
        public String hometown;
        @SerializedName(value = "frameUrl")
        public String frameUrl;
        @SerializedName(value = "role")
        public int role;
        @SerializedName(value = "vipType")
        public String vipType;
        @SerializedName(value = "imageWall")
        public List<ImageInfo> imageWall;

        @SerializedName(value = "authenticationInfo")
        public AuthLabel authenticationInfo;
    }

    public static class LevelDetail implements Serializable {
        @SerializedName(value = "appId")
        public String appId;
        @SerializedName(value = "userId")
        public String userId;
        @SerializedName(value = "exp")
        public int exp;
        @SerializedName(value = "level")
        public int level;
        @SerializedName(value = "version")
        public int version;
    }

    /**
     * When the JSON omits them, isChief reads as false and level as 0.
     */
    public static class FamilyInfo implements Serializable {
        @SerializedName(value = "id")
        public long id;

        @SerializedName(value = "code")
        public String code;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "poster")
        public String poster;

        @SerializedName(value = "slogan")
        public String slogan;
        
        @SerializedName(value = "level")
        public int level;

        @SerializedName(value = "isChief")
        public boolean isChief;
    }

    /**
     * A pair of language and text. AuthLabel keeps lists of these for its titles and descriptions.
     */
    public static class I18n implements Serializable {
        @SerializedName("lang")
        private String lang;
        @SerializedName("value")
        private String value;
   
        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * RecommendUser passes this through writeSerializable, so its fields and nested I18n entries
     * travel together. expire is boxed and may be null.
     */
    public static class AuthLabel implements Serializable {
        @SerializedName(value = "expire")
        public Long expire;
        @SerializedName(value = "icon")
        public String icon;
        @SerializedName(value = "titles")
        public List<I18n> titles;
        @SerializedName(value = "descriptions")
        public List<I18n> descriptions;
    }
}
