/*
 * Immutable item read once from a page's JSON. The opt getters turn missing fields into defaults:
 * "" for strings, 0 for duration and false for is_live.
 */
package com.talnero.entity.item;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A content item as a page describes it: its id, type, the addresses of its media and how long it
 * plays.
 */
public class SZItem {
    private final String id;
    private final String type;
    private final String[] urls;
    private final long duration;
    private final String playerType;
    private final boolean live;

    public SZItem(JSONObject json) {
        id = json.optString("id");
        type = json.optString("type");
        // A "urls" array takes precedence over a single "url". For example, {"url":"a"} gives
        // ["a"], and an object with neither key gives an empty array, never null.
        JSONArray array = json.optJSONArray("urls");
        if (array != null) {
            urls = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // Each entry is read with optString, so entries that are not strings become their
                // string form.
                urls[i] = array.optString(i);
            }
        } else {
            String url = json.optString("url");
            urls = url.isEmpty() ? new String[0] : new String[]{url};
        }
        duration = json.optLong("duration");
        playerType = json.optString("player_type");
        live = json.optBoolean("is_live");
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String[] getUrls() {
        // Returns the item's own array, so a caller that changes its elements changes the item.
        return urls;
    }

    public long getDuration() {
        return duration;
    }

    public String getPlayerType() {
        return playerType;
    }

    public boolean isLive() {
        return live;
    }
}
