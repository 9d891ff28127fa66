/*
 * Parses a broadcaster's room settings from a server JSON object, read either at the top level or
 * from a nested "anchor" object, and lets callers edit title, cover, category, style and PK flags
 * afterwards. The JSON constructor fills the fields in one pass, builds the Sig token from "sig",
 * maps "subscription" through Gson and picks one cover URL from "cover". Equality rests on four
 * identity fields only.
 */
package com.talnero.full_live.remote.anchor;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnchorSettings implements Serializable {
    private String mTitle;
    private String mNotice;
    private String mUserId;
    private long mRoomId;
    public int level;
    private int mLiveType;
    private String mCategory;
    private int mLiveStyle;
    private int pkDisplay;
    private int allowPk;
    private Sig mSig;
    private String mCoverUrl;
    private String mRtcType;
    public int pkFullScreen;

    private String mSubscriptionId;
    private Subscription mSubscription;

    /**
     * These are read from the same keys as allowPk and pkDisplay, so both pairs match right after
     * parsing, but setAllowPk and setPkDisplay change only the private copies.
     */
    public int mAllowPk;
    public int mDisplayPk;
    public String inviteCode;
    public String agency;
    public int mPkStatus;

    public int getPkDisplay() {
        return pkDisplay;
    }

    public void setPkDisplay(int pkDisplay) {
        this.pkDisplay = pkDisplay;
    }

    public int getAllowPk() {
        return allowPk;
    }

    public void setAllowPk(int allowPk) {
        this.allowPk = allowPk;
    }

    public String getmNotice() {
        return mNotice;
    }

    public void setmNotice(String mNotice) {
        this.mNotice = mNotice;
    }

    public void setLiveStyle(int style) {
        mLiveStyle = style;
    }

    public int getLiveStyle() {
        return mLiveStyle;
    }

    public int getmLiveType() {
        return mLiveType;
    }

    public void setmLiveType(int mLiveType) {
        this.mLiveType = mLiveType;
    }

    public AnchorSettings() {
    }

    public String getmTitle() {
        return mTitle;
    }

    public class Sig implements Serializable {
        String mKey;
        long mExpire;
        long mCurrTime;

        /**
         * A null object leaves the key null and both times 0; missing keys give an empty key
         * string and 0 times, as optString and optLong default.
         */
        public Sig(JSONObject jsonObject) {
            if (jsonObject != null) {
                mKey = jsonObject.optString("key");
                mExpire = jsonObject.optLong("expire");
                mCurrTime = jsonObject.optLong("curr_time");
            }
        }

        public String getmKey() {
            return mKey;
        }

        public long getmExpire() {
            return mExpire;
        }

        public long getmCurrTime() {
            return mCurrTime;
        }
    }

    public Sig getmSig() {
        return mSig;
    }

    public String getmCoverUrl() {
        return mCoverUrl;
    }

    public String getmUserId() {
        return mUserId;
    }

    public long getmRoomId() {
        return mRoomId;
    }

    public String getmCategory() {
        return mCategory;
    }

    public void setmTitle(String title) {
        mTitle = title;
    }

    public void setmCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setmCategory(String category) {
        mCategory = category;
    }

    public AnchorSettings(JSONObject jsonObject) {
        JSONObject jsonAnchor = jsonObject.optJSONObject("anchor");
        if (jsonAnchor != null) {
            jsonObject = jsonAnchor;
        }
        if (jsonObject != null) {
            pkDisplay = jsonObject.optInt("pk_display");
            allowPk = jsonObject.optInt("allow_pk");
            mTitle = jsonObject.optString("title");
            mUserId = jsonObject.optString("user_id");
            mRoomId = jsonObject.optLong("room_id");
            // Level falls back to 1 when the key is absent, unlike the other ints here, which
            // default to 0.
            level = jsonObject.optInt("level", 1);
            mNotice = jsonObject.optString("notice");
            mAllowPk = jsonObject.optInt("allow_pk");
            mDisplayPk = jsonObject.optInt("pk_display");
            mSubscriptionId = jsonObject.optString("subscription_id");
            mRtcType = jsonObject.optString("prefer_rtc");
            pkFullScreen = jsonObject.optInt("pk_full_screen");

            JSONObject subscriptionJson = jsonObject.optJSONObject("subscription");
            if (subscriptionJson != null) {
                // Gson maps the nested object through the @SerializedName keys of Subscription;
                // tempAvatar is then cleared so the instance carries no bitmap from parsing.
                mSubscription = new Gson().fromJson(subscriptionJson.toString(), Subscription.class);
                mSubscription.tempAvatar = null;
            }

            JSONArray coverArray = jsonObject.optJSONArray("cover");
            // The cover stays an empty string when the array is missing, has no "1-1" entry, or
            // the match lacks "url" (getString then throws and the catch leaves the empty value).
            mCoverUrl = "";
            if (coverArray != null) {
                try {
                    for (int i = 0; i < coverArray.length(); i++) {
                        JSONObject coverObj = (JSONObject) coverArray.get(i);
                        // Only the first entry keyed "1-1" is taken; for
                        // [{"key":"16-9"},{"key":"1-1","url":"u"}] the loop skips the first and
                        // stops at the second with "u".
                        if (coverObj.optString("key").equals("1-1")) {
                            mCoverUrl = coverObj.getString("url");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A Sig is always built, even when "sig" is absent, so getmSig is non-null after this
            // constructor; only its values fall back to defaults.
            mSig = new Sig(jsonObject.optJSONObject("sig"));
            mCategory = jsonObject.optString("category");

            agency = jsonObject.optString("agency");
            inviteCode = jsonObject.optString("invite_code");
        }
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String id) {
        mSubscriptionId = id;
    }

    public Subscription getSubscription() {
        return mSubscription;
    }

    public void setSubscription(Subscription subscription) {
        mSubscription = subscription;
    }

    public String getRtcType() {
        return mRtcType;
    }

    public void setRtcType(String type) {
        mRtcType = type;
    }

    /**
     * Compares room id, live type, user id and RTC type only, so two instances for room 42, user
     * "a" and the same type and RTC are equal even with different titles; hashCode uses the same
     * four fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
        AnchorSettings that = (AnchorSettings) obj;
        return mRoomId == that.mRoomId &&
                mLiveType == that.mLiveType &&
                Objects.equals(mUserId, that.mUserId) &&
                Objects.equals(mRtcType, that.mRtcType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUserId, mRoomId, mLiveType, mRtcType);
    }
}
