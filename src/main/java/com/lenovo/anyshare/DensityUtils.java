package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;

/**
 * Screen sizes and units, and the opening of web pages.
 */
public class DensityUtils {

    /** The extra that carries a page's address to the hybrid web activities. */
    private static final String EXTRA_URL = "INTENT_TAG_URL";

    /** The live room's half-screen web sheet. */
    private static final String HALF_WEB_ROUTE = "/live/activity/live_web";

    /** Label icons are drawn one text line high. */
    private static final float LABEL_ICON_DP = 16f;

    private static long lastUserClickTime;

    public static int dpToPx(float dp) {
        return dpToPx(ObjectStore.getContext(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return getScreenWidth(ObjectStore.getContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(ObjectStore.getContext());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    private static int getSystemDimension(String name) {
        Resources resources = ObjectStore.getContext().getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A notch makes the status bar taller than the standard 24 dp. */
    public static boolean isNotchScreen() {
        return getStatusBarHeight() > dpToPx(24f);
    }

    public static int getNotchHeight() {
        return isNotchScreen() ? getStatusBarHeight() : 0;
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isRtl() {
        return isRtl(ObjectStore.getContext());
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static int getIconWidth(String iconUrl) {
        return dpToPx(LABEL_ICON_DP);
    }

    public static int getIconHeight(String iconUrl) {
        return dpToPx(LABEL_ICON_DP);
    }

    /** True when the text holds a character outside the basic plane or a symbol-block emoji. */
    public static boolean hasEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** Marks the time of the user's last deliberate tap. */
    public static void onUserClick() {
        lastUserClickTime = System.currentTimeMillis();
    }

    /** Opens the address in the app's web page (the router's web client route). */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Router.getInstance().build(url)
                .putStringExtra("url", url)
                .launch(context);
    }

    /**
     * Opens the address in the live room's half-screen web sheet; map (with its "portal") goes
     * along as the "data_map" extra.
     */
    public static void openHalfWebView(Context context, String url, HashMap<String, String> map, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Router.getInstance().build(HALF_WEB_ROUTE)
                .putStringExtra(EXTRA_URL, url)
                .putSerializableExtra("data_map", map)
                .addExtras(extras)
                .launch(context);
    }

    /** Opens the VIP page, whose address comes from the cloud config. */
    public static void openVip(Context context) {
        openUrl(context, LiveConfig.getString(context, "live_vip_h5", ""));
    }
}
