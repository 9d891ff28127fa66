/*
 * Holds a named, categorized event with a parameter map. Events are created through a Builder that
 * rejects incomplete ones, and static helpers join and split a name#category key.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class LogEvent {

    public static final class Builder {

        private LogEvent event;

        public Builder() {
            this.event = new LogEvent();
        }

        public Builder setParams(@NonNull String name, @NonNull String category, @NonNull HashMap<String, Object> params) {
            this.event.name = name;
            this.event.category = category;
            this.event.params = params;
            return this;
        }

        /**
         * Throws if the name or category is empty or params is null or empty. build returns the
         * same instance each time, so a later setParams call changes events that were already
         * built.
         */
        public LogEvent build() {
            if (TextUtils.isEmpty(event.name)
                    || TextUtils.isEmpty(event.category)
                    || event.params == null
                    || event.params.isEmpty()) {
                throw new RuntimeException("LogEvent param error ");
            }

            return event;
        }

    }

    private String name;
    private String category;
    private long timestamp;
    private boolean sampled;
    /**
     * The map is stored as passed, not copied, so later edits by the caller show through
     * getParams.
     */
    private HashMap<String, Object> params;

    private LogEvent() {
        // Nothing in this class changes timestamp afterwards, so it stays Long.MAX_VALUE, and
        // sampled stays false.
        this.timestamp = Long.MAX_VALUE;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public boolean isSampled() {
        return sampled;
    }

    public String toKey() {
        return name + "#" + category;
    }

    /**
     * "click#ui" gives ["click","ui"]. A '#' inside the name or category yields extra parts, and a
     * null value is caught and returns null.
     */
    public static String[] splitKey(String value) {
        try {
            return value.split("#");
        } catch (Exception e) {
            return null;
        }
    }

}
