package com.lenovo.anyshare;

import com.talnero.livesdk.http.LiveMobileClientException;
import com.talnero.net.rmframework.client.MobileClientException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Turns the text of an API answer into the value the caller reads.
 */
public class ResponseParsers {

    /** Envelope keys of every API answer: {"code": 0, "msg": "...", "trace_id": "...", "data": ...}. */
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";
    public static final String KEY_TRACE_ID = "trace_id";
    public static final String KEY_DATA = "data";

    /**
     * Unwraps the envelope: code 0 gives "data" (a JSONObject, JSONArray, Integer, Long, Double,
     * String or Boolean; null when absent or JSON null); any other code is thrown as a
     * LiveMobileClientException with the server's code, message and trace id.
     */
    public static class JsonParser {

        public Object parse(String url, String requestPacket, String content) throws MobileClientException {
            JSONObject envelope;
            try {
                Object value = new JSONTokener(content).nextValue();
                if (!(value instanceof JSONObject)) {
                    throw new LiveMobileClientException(url, -1004, "json_exception", url, requestPacket, content, null);
                }
                envelope = (JSONObject) value;
            } catch (JSONException e) {
                throw new LiveMobileClientException(url, -1004, e, url, requestPacket, content, null);
            }
            int code = envelope.optInt(KEY_CODE, -1004);
            if (code != 0) {
                LiveMobileClientException error = new LiveMobileClientException(url, code,
                        envelope.optString(KEY_MSG), url, requestPacket, content, null);
                error.traceId = envelope.optString(KEY_TRACE_ID, null);
                throw error;
            }
            Object data = envelope.opt(KEY_DATA);
            return data == JSONObject.NULL ? null : data;
        }
    }
}
