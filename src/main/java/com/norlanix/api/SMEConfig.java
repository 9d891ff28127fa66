/*
 * Holds the settings passed to initSME: application context, app id, device id, user id, token,
 * and a DEBUG or RELEASE environment. Values are collected on the mutable Builder, and build
 * copies them into final fields, so a built config never changes afterwards.
 */
package com.norlanix.api;

import android.content.Context;

import com.norlanix.utils.SMENoProGuard;

public class SMEConfig implements SMENoProGuard {
    private final Context context;
    private final String appId;
    private final String deviceId;
    private final String userId;
    private final String userToken;
    private final SMEEnvType envType;

    public enum SMEEnvType {
        DEBUG,
        RELEASE
    }

    /**
     * Copies every builder field as is with no checks, so a setter that was never called leaves
     * its field null.
     */
    public SMEConfig(Builder builder) {
        context = builder.context;
        appId = builder.appId;
        deviceId = builder.deviceId;
        envType = builder.envType;
        userId = builder.userId;
        userToken = builder.userToken;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public SMEEnvType getEnvType() {
        return envType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    @Override
    public String toString() {
        return "SMEConfig{" +
                "context=" + context +
                ", appId='" + appId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                ", envType=" + envType +
                '}';
    }

    public static final class Builder {
        Context context;
        String appId;
        String deviceId;
        String userId;
        String userToken;
        SMEEnvType envType;


        /**
         * Keeps the application context rather than the one passed in, so the config does not hold
         * on to a shorter-lived Activity; a null argument throws here.
         */
        public Builder setAppContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setUserId(String userid) {
            this.userId = userid;
            return this;
        }

        public Builder setUserToken(String token) {
            this.userToken = token;
            return this;
        }

        public Builder setEnvType(SMEEnvType type) {
            this.envType = type;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public SMEConfig build() {
            return new SMEConfig(this);
        }
    }

}
