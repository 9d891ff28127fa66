package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Opens a web page like DensityUtils.openUrl, with extras for the page.
 */
public class LiveUtils {

    public static void openUrl(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Router.getInstance().build(url)
                .putStringExtra("url", url)
                .addExtras(extras)
                .launch(context);
    }
}
