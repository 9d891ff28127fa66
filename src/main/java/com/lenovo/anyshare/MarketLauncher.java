package com.lenovo.anyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a package's page in the app store, with the referrer and campaign it came from. Google
 * Play is used when it is forced or installed; otherwise any store that takes market links, then
 * the store's web page.
 */
public class MarketLauncher {
    private static final String GP_PACKAGE = "com.android.vending";

    public static void launch(Context context, String pkgName, String referrer, String utmSource, String utmMedium, boolean forceUseGp) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return;
        }
        String query = "id=" + pkgName + buildReferrer(referrer, utmSource, utmMedium);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (forceUseGp || com.talnero.siplayer.utils.Utils.isAppInstalled(context, GP_PACKAGE)) {
            intent.setPackage(GP_PACKAGE);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                Logger.warn("MarketLauncher", "no store for " + pkgName);
            }
        }
    }

    /**
     * A referrer given whole (as "referrer=..." from a store link) is kept; else one is made of
     * the campaign source and medium.
     */
    private static String buildReferrer(String referrer, String utmSource, String utmMedium) {
        if (!TextUtils.isEmpty(referrer)) {
            return "&" + (referrer.startsWith("referrer=") ? referrer : "referrer=" + Uri.encode(referrer));
        }
        if (TextUtils.isEmpty(utmSource) && TextUtils.isEmpty(utmMedium)) {
            return "";
        }
        String campaign = "utm_source=" + (utmSource == null ? "" : utmSource) + "&utm_medium=" + (utmMedium == null ? "" : utmMedium);
        return "&referrer=" + Uri.encode(campaign);
    }
}
