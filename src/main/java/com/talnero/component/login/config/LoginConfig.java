/*
 * Carries one login request's settings between screens as a Parcelable. A Builder collects portal,
 * login type, login method, source page, secure flag and user, and build copies them into a
 * config. After build, setUser is the only way to change a config, and the login flow uses it to
 * record the signed-in user. The Parcel constructor and writeToParcel must keep the same field
 * order, because Parcel reads are positional.
 */
package com.talnero.component.login.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.entity.user.SZUser;

/**
 * What a login is for: where it was asked from (portal, source page), how the user signs in
 * (login type "phone", "google", "facebook", ...; login method) and, once it succeeded, the user.
 * Travels between screens as the "login_config" extra.
 */
public class LoginConfig implements Parcelable {

    private String portal;
    private String loginType;
    private String loginMethod;
    private String sourcePage;
    private boolean secure;
    private SZUser user;

    private LoginConfig(Builder builder) {
        portal = builder.portal;
        loginType = builder.loginType;
        loginMethod = builder.loginMethod;
        sourcePage = builder.sourcePage;
        secure = builder.secure;
        user = builder.user;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The boolean arrives as one
     * byte, where non-zero means true. The user arrives as a Serializable, so SZUser and its
     * nested phone classes must stay Serializable.
     */
    protected LoginConfig(Parcel in) {
        portal = in.readString();
        loginType = in.readString();
        loginMethod = in.readString();
        sourcePage = in.readString();
        secure = in.readByte() != 0;
        user = (SZUser) in.readSerializable();
    }

    public String getPortal() {
        return portal;
    }

    /** Never null: "" until a type is set. */
    public String getLoginType() {
        return loginType == null ? "" : loginType;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public boolean isSecure() {
        return secure;
    }

    /** The user this login signed in, or null before it succeeded. */
    public SZUser getUser() {
        return user;
    }

    /**
     * This is the only setter on a built config; every other field is fixed once build or the
     * Parcel constructor has run.
     */
    public void setUser(SZUser user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor. Adding a field means adding it at
        // the same position in both methods, or every later field is read into the wrong place.
        dest.writeString(portal);
        dest.writeString(loginType);
        dest.writeString(loginMethod);
        dest.writeString(sourcePage);
        dest.writeByte((byte) (secure ? 1 : 0));
        // Before sign-in the user is null; it is written and read back as null.
        dest.writeSerializable(user);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild configs from a Parcel, for example
     * when an activity reads its extras.
     */
    public static final Creator<LoginConfig> CREATOR = new Creator<LoginConfig>() {
        @Override
        public LoginConfig createFromParcel(Parcel in) {
            return new LoginConfig(in);
        }

        @Override
        public LoginConfig[] newArray(int size) {
            return new LoginConfig[size];
        }
    };

    /**
     * Mirrors the config's fields. Each setter returns the builder for chaining. build copies the
     * current values, so setter calls made after build do not affect configs already built.
     */
    public static class Builder {
        private String portal;
        private String loginType;
        private String loginMethod;
        private String sourcePage;
        private boolean secure;
        private SZUser user;

        public Builder() {
        }

        /** Starts from a copy of config. */
        public Builder(LoginConfig config) {
            // A null config leaves every field at its default, exactly like the no-argument
            // constructor.
            if (config != null) {
                portal = config.portal;
                loginType = config.loginType;
                loginMethod = config.loginMethod;
                sourcePage = config.sourcePage;
                secure = config.secure;
                user = config.user;
            }
        }

        public Builder setPortal(String portal) {
            this.portal = portal;
            return this;
        }

        public Builder setLoginType(String loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setLoginMethod(String loginMethod) {
            this.loginMethod = loginMethod;
            return this;
        }

        /**
         * Sets the sourcePage field that getSourcePage returns.
         */
        public Builder setSource(String sourcePage) {
            this.sourcePage = sourcePage;
            return this;
        }

        public LoginConfig build() {
            return new LoginConfig(this);
        }
    }
}
