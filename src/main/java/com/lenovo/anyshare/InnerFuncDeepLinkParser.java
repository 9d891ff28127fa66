/*
 * Parser that accepts any URI: its params are all query parameters plus inner_func_type 84, with
 * page id fixed at 8.
 */
package com.lenovo.anyshare;

import android.net.Uri;

import org.json.JSONObject;

public class InnerFuncDeepLinkParser extends DeepLinkParser {

    public InnerFuncDeepLinkParser(Uri uri) {
        super(uri);
    }

    @Override
    protected void parseUri(Uri uri) {
        JSONObject extras = buildParams(uri);
        try {
            extras.put("inner_func_type", 84);
            innerParams = extras.toString();
            valid = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parseUri runs inside the superclass constructor, before this class's field initializers.
     * This field has no initializer, so the value set there survives; adding one such as "= null"
     * would erase it.
     */
    private String innerParams;

    @Override
    public String getParams() {
        return innerParams;
    }

    @Override
    public int getPageId() {
        return 8;
    }

    @Override
    public String getType() {
        return "0";
    }

    @Override
    public String getHost() {
        return getUri().getHost();
    }

    @Override
    public boolean needsRedirect() {
        return false;
    }
}
