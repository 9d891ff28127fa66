package com.lenovo.anyshare;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON answers sent to pages. Every answer carries "responseCode": "0" for success, negative
 * codes for failures (-4 bad parameters, -5 an exception, -7 not available here).
 */
public class ResponseBuilder {
    /**
     * The answer is returned to a page that waits for it (from 0); otherwise it goes to the
     * callback under the page's callback name.
     */
    public static final int FROM_SYNC = 0;

    public static JSONObject buildResponse(String code) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseCode", code);
        } catch (JSONException ignored) {
        }
        return response;
    }

    public static JSONObject buildResponse(String code, Exception e) {
        JSONObject response = buildResponse(code);
        try {
            response.put("errorMsg", e == null ? null : e.getMessage());
        } catch (JSONException ignored) {
        }
        return response;
    }

    public static JSONObject error(String code) {
        return buildResponse(code);
    }

    public static String sendResponse(int from, String callbackId, ResultCallback callback, String result) {
        if (from == FROM_SYNC || callback == null) {
            return result;
        }
        callback.onResult(callbackId, result);
        return "";
    }

    /**
     * The user the page asked a login for; null when the answer cannot be built.
     */
    public static String build(int level, String anonymousId, String userType, String anonymousLoginToken,
                               String loginToken, String nickName, String avatar) {
        try {
            JSONObject response = buildResponse("0");
            response.put("level", level);
            response.put("anonymousId", anonymousId);
            response.put("userType", userType);
            response.put("anonymousLoginToken", anonymousLoginToken);
            response.put("loginToken", loginToken);
            response.put("nickName", nickName);
            response.put("avatar", avatar);
            return response.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
