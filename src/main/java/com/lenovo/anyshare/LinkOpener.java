package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class LinkOpener {
    /**
     * Opens text as a web page (in the live room's half sheet when asked), then opens link
     * with a VIEW intent. Each step is skipped when its argument is empty.
     */
    public static void openTarget(Context context, String text, String link, boolean useAlternate) {
        if (!TextUtils.isEmpty(text)) {
            if (useAlternate) {
                DensityUtils.openHalfWebView(context, text, null, null);
            } else {
                DensityUtils.openUrl(context, text);
            }
        }
        if (!TextUtils.isEmpty(link)) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
        }
    }

}
