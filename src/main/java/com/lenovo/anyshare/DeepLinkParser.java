/*
 * Parses a deep-link URI whose path is a numeric page id and whose query string becomes a JSON
 * object of string parameters. Parsing runs once, in the constructor, through the overridable
 * parseUri, so subclasses can replace the rules. The results are then read through the getters,
 * and isValid reports whether a non-zero page id was found.
 */
package com.lenovo.anyshare;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkParser {

    private final String logTag = "DeepLinkUri";
    protected boolean valid;
    protected Uri uri;
    protected int pageId;
    protected String host;
    protected String params;

    /**
     * Any exception from parseUri is swallowed here, which leaves valid false and keeps whatever
     * fields were already set.
     */
    public DeepLinkParser(Uri uri) {
        try {
            this.uri = uri;
            parseUri(uri);
        } catch (Exception ex) {
            this.valid = false;
        }

    }

    public static String getDeepLinkScheme() {
        return SchemeProvider.getScheme() + "s";
    }

    protected void parseUri(Uri uri) {
        this.host = uri.getHost();
        String path = uri.getPath();

        // All slashes are stripped, so "/12" and "/1/2/" both give "12". A non-numeric result such
        // as "abc" is logged and leaves pageId 0 and valid false.
        String pageIdStr = path.replace("/", "");

        if (!TextUtils.isEmpty(pageIdStr)) {
            try {
                this.pageId = Integer.valueOf(pageIdStr);
            } catch (Exception ec) {
                Logger.error(logTag, ec);
                return;
            }
        }

        // An empty path or an explicit 0 also counts as invalid, and params stays null.
        if (this.pageId == 0) {
            return;
        }

        JSONObject extras = buildParams(uri);
        this.params = extras.toString();
        this.valid = true;
    }

    public int getPageId() {
        return this.pageId;
    }

    public String getParams() {
        return this.params;
    }

    public String getHost() {
        return this.host;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isValid() {
        return this.valid;
    }

    protected JSONObject buildParams(Uri uri) {
        // A LinkedHashMap keeps the query order. For a repeated key only the first value is kept,
        // and keys whose value is null are dropped.
        Map<String, String> queryMap = new LinkedHashMap<>();
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                queryMap.put(key, value);
            }
        }
        JSONObject extras = new JSONObject();
        try {
            for (Map.Entry entry : queryMap.entrySet()) {
                extras.put((String) entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        return extras;
    }

    public String getType() {
        return "0";
    }

    public boolean needsRedirect() {
        return false;
    }
}
