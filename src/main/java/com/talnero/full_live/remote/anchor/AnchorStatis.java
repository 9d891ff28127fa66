/*
 * Parses a broadcaster's live statistics from the "anchor_statis" object in one of two shapes
 * chosen by mode. Mode 0 fills this instance's totals directly; mode 1 leaves the totals at 0 and
 * builds one child AnchorStatis per entry of the "statis" array through liveData, exposed by
 * getmSubStatis.
 */
package com.talnero.full_live.remote.anchor;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnchorStatis implements Serializable {
    private long mDuration;
    private int mLiveCount;
    private int mViwerCount;

    private String mLiveDate;
    private String mId;
    private int mFollowCount;

    private ArrayList<AnchorStatis> mSubStatis;
    private int mUnFollowCount;

    public AnchorStatis() {
    }

    /**
     * jsonObj must be non-null; a missing "anchor_statis" object leaves every count at 0.
     */
    public AnchorStatis(JSONObject jsonObj, int mode) {
        JSONObject jsonStatis = jsonObj.optJSONObject("anchor_statis");

        // Any mode other than 0 or 1 leaves every field at its default.
        if (mode == 0) {
            if (jsonStatis != null) {
                mDuration = jsonStatis.optLong("duration");
                mLiveCount = jsonStatis.optInt("live_count");
                mViwerCount = jsonStatis.optInt("viewer_count");
                mFollowCount = jsonStatis.optInt("follow_count");
                mUnFollowCount = jsonStatis.optInt("unfollow_count");
            }

        } else {
            try {
                // mSubStatis stays null unless "statis" exists and is a non-empty array; a
                // non-array value makes getJSONArray throw, which is caught and leaves the list
                // null.
                if (mode == 1 && jsonStatis != null && jsonStatis.has("statis")) {
                    JSONArray array = jsonStatis.getJSONArray("statis");
                    if (array != null && array.length() > 0) {
                        mSubStatis = new ArrayList<AnchorStatis>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject itemObj = (JSONObject) array.get(i);
                            AnchorStatis liveStatis = liveData(itemObj);
                            if (liveStatis != null) {
                                mSubStatis.add(liveStatis);
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Builds one per-period entry with its date string from "data_time" and its id; a null item
     * yields null, which the caller skips instead of adding.
     */
    private AnchorStatis liveData(JSONObject itemJson) {
        if (itemJson != null) {
            AnchorStatis statis = new AnchorStatis();

            statis.mLiveDate = itemJson.optString("data_time");
            statis.mId = itemJson.optString("id");
            statis.mDuration = itemJson.optLong("duration");
            statis.mLiveCount = itemJson.optInt("live_count");
            statis.mViwerCount = itemJson.optInt("viewer_count");
            statis.mFollowCount = itemJson.optInt("follow_count");
            statis.mUnFollowCount = itemJson.optInt("unfollow_count");

            return statis;
        }
        return null;
    }

    public String getmLiveDate() {
        return mLiveDate;
    }

    public long getmDuration() {
        return mDuration;
    }

    public int getmLiveCount() {
        return mLiveCount;
    }

    public int getmViwerCount() {
        return mViwerCount;
    }

    public int getmFollowCount() {
        return mFollowCount;
    }

    public ArrayList<AnchorStatis> getmSubStatis() {
        return mSubStatis;
    }

}
