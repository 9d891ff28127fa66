/*
 * Holds one signing record per process: its expiry, user id, key and a time value. The record is
 * loaded on first use from a preference string and replaced from the remote client when it has no
 * user id or has expired. refreshIfExpired is the entry point for refreshing; a successful fetch
 * copies the fields and writes them back in the same string form the constructor parses. The class
 * is also Parcelable, writing and reading the four fields in the same order.
 */
package com.talnero.livesdk.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.PrefsStore;
import com.talnero.core.lang.ObjectStore;
import com.talnero.net.rmframework.client.MobileClientException;

public class UserSignStore implements Parcelable {
    /**
     * volatile ensures the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile UserSignStore instance;

    public static UserSignStore getInstance() {
        if (instance == null) {
            synchronized (UserSignStore.class) {
                if (instance == null) {
                    instance = new UserSignStore();
                }
            }
        }
        return instance;
    }

    public boolean refreshIfExpired(){
        // An empty user id, or an expiry at or before now, triggers a sync. The return value says
        // a sync was attempted, not that it succeeded.
        boolean needRefresh = TextUtils.isEmpty(userId) || !isNotExpired();
        if (needRefresh) {
            syncFromRemote();
        }
        return needRefresh;

    }
    private void syncFromRemote() {
        try {
            UserSignStore signStore = LiveApiFacade.LiveRmiClient.getSignStore();
            // A null result or a MobileClientException leaves the current fields and the stored
            // string unchanged.
            if (signStore != null) {
                this.expireTime = signStore.expireTime;
                this.key = signStore.key;
                this.userId = signStore.userId;
                this.currTime = signStore.currTime;
                this.saveToPrefs();
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
    }

    private void saveToPrefs() {
        // Joins the fields with ::, so 5000, u1, k and 4000 give "5000::u1::k::4000". The
        // constructor splits on the same separator, so the user id and key must not contain it.
        String value = expireTime + "::" + userId + "::" + key + "::" + currTime;
        new PrefsStore(ObjectStore.getContext()).putString("live_sign_key", value);
    }

    public boolean isNotExpired() {
        // expireTime is compared to epoch milliseconds; 0, the value when nothing was loaded,
        // counts as expired.
        return System.currentTimeMillis() < expireTime;
    }

    @SerializedName("expire")
    private long expireTime;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("key")
    private String key;

    @SerializedName("curr_time")
    private long currTime;

    public String getUserId() {
        return userId;
    }

    public String getKey() {
        return key;
    }

    private UserSignStore() {
        PrefsStore store = new PrefsStore(ObjectStore.getContext());
        String value = store.getString("live_sign_key");
        if (TextUtils.isEmpty(value)) return;
        String[] values = value.split("::");
        // Fewer than four parts leaves the default values, so the next refreshIfExpired call
        // syncs.
        if (values.length < 4) {
            return;
        } else {
            expireTime = Long.parseLong(values[0]);
            userId = values[1];
            key = values[2];
            currTime = Long.parseLong(values[3]);
        }
    }

    private UserSignStore(Parcel in) {
        // The read order must match writeToParcel.
        expireTime = in.readLong();
        userId = in.readString();
        key = in.readString();
        currTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expireTime);
        dest.writeString(userId);
        dest.writeString(key);
        dest.writeLong(currTime);
    }

    public static final Creator<UserSignStore> CREATOR = new Creator<UserSignStore>() {
        @Override
        public UserSignStore createFromParcel(Parcel in) {
            return new UserSignStore(in);
        }

        @Override
        public UserSignStore[] newArray(int size) {
            return new UserSignStore[size];
        }
    };
}
