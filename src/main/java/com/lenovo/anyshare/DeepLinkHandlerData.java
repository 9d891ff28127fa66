package com.lenovo.anyshare;

import android.content.Context;

import org.json.JSONObject;

/**
 * The link a handler serves: where it was opened and what its parser read.
 */
public class DeepLinkHandlerData {
    private final Context context;
    private final DeepLinkParser parser;

    public DeepLinkHandlerData(Context context, DeepLinkParser parser) {
        this.context = context;
        this.parser = parser;
    }

    public Context getContext() {
        return context;
    }

    public DeepLinkParser getParser() {
        return parser;
    }

    /**
     * The link's query pairs; empty when it had none.
     */
    public JSONObject getParams() {
        try {
            String params = parser == null ? null : parser.getParams();
            return params == null ? new JSONObject() : new JSONObject(params);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
