package com.lenovo.anyshare;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What happened to a personal notification (shown, dropped, completed, cancelled), reported to
 * the server and to the stats.
 */
public class NotifyStatusEvent {
    public String notifyId;
    public String eventName;
    public String extra;
    /** Why or how it happened, such as "auto"; null when not given. */
    public String method;
    public long time = System.currentTimeMillis();

    public NotifyStatusEvent(String notifyId, String eventName, String extra) {
        this(notifyId, eventName, extra, null);
    }

    public NotifyStatusEvent(String notifyId, String eventName, String extra, String method) {
        this.notifyId = notifyId;
        this.eventName = eventName;
        this.extra = extra;
        this.method = method;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("notify_id", notifyId);
            json.put("event_name", eventName);
            json.put("extra", extra);
            json.put("method", method);
            json.put("time", time);
        } catch (JSONException e) {
            // only null-free string and long values are put
        }
        return json;
    }
}
