package com.lenovo.anyshare;

import android.content.Context;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Opens the route of a linked page. The link's query pairs go along as string extras, so a link
 * names the extras its screen reads, and PortalType tells the screen it came from a link, unless
 * the link names its own (a push's portal).
 */
public class DeepLinkHandler {
    private final String route;
    private DeepLinkHandlerData data;

    public DeepLinkHandler(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }

    public void setData(DeepLinkHandlerData data) {
        this.data = data;
    }

    public DeepLinkHandlerData getData() {
        return data;
    }

    public boolean handle(Context context) {
        RouteRequest request = Router.getInstance().build(route).putStringExtra("PortalType", "scheme");
        JSONObject params = data == null ? new JSONObject() : data.getParams();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            request.putStringExtra(key, params.optString(key));
        }
        return request.launch(context);
    }
}
