package com.lenovo.anyshare;

/**
 * The visitor session the login service keeps: the visitor id as session id and the login type
 * (1 = visitor).
 */
public class VisitorStateStore {

    private static final String KEY_SESSION_ID = "key_visitor_session_id";
    private static final String KEY_TYPE = "key_visitor_type";

    public static void setSessionId(String sessionId) {
        DefaultPrefs.putString(KEY_SESSION_ID, sessionId);
    }

    public static void setType(int type) {
        DefaultPrefs.putInt(KEY_TYPE, type);
    }

    public static void setSessionIdAndType(String sessionId, int type) {
        setSessionId(sessionId);
        setType(type);
    }
}
