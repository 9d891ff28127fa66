package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Events pages ask the host to run. The event's parameter is the link it opens: a web address or
 * a route through the router, any other scheme through the deep-link dispatcher.
 */
public class HybridCommonService implements HostCallbacks.CommonService {

    @Override
    public void executeEvent(Context context, String id, int eventAction, String param, String portal, boolean fromApp) {
        Logger.debug("HybridCommonService", "executeEvent id=" + id + " action=" + eventAction + " param=" + param);
        if (context == null || TextUtils.isEmpty(param)) {
            return;
        }
        Uri uri = Uri.parse(param);
        if (uri.getScheme() == null || "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            Router.getInstance().build(param).putStringExtra("INTENT_TAG_URL", param).launch(context);
        } else {
            new DeepLinkDispatcher().dispatch(context, new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * The app has no code scanner; the request is only logged.
     */
    @Override
    public void startQrScan(Context context, String feature, String extraUrlPrefix, String customSchema) {
        Logger.debug("HybridCommonService", "no qr scanner, feature=" + feature);
    }

    @Override
    public void onHybridRemoteActivityCreate(Activity activity) {
        Logger.debug("HybridCommonService", "remote page created: " + activity);
    }

    @Override
    public void onHybridRemoteActivityDestroy(Activity activity) {
        Logger.debug("HybridCommonService", "remote page destroyed: " + activity);
    }
}
