/*
 * Answers commands from hybrid pages with app state, mostly as strings or JSON text. Two static
 * bounded lists, shared by every instance, keep the last 20 visited URLs and the last 20 results
 * that pages sent back. Results are cleared when a page is destroyed; history is not. Other calls
 * open URLs through the router or a system intent, read settings from LiveConfig and report
 * package details through AppInstallHelper.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The commands pages in the hybrid process send to the app (see HybridServiceStub): the pages
 * visited, the answers pages left, opening addresses and questions about installed apps.
 */
public class HybridCommandHandler {
    /**
     * The cap for each list: adding a 21st entry drops the oldest one.
     */
    private static final int MAX_RECORDS = 20;
    /**
     * Static, so history and results outlive any one handler and are shared by all of them.
     */
    private static final List<String> pageHistory = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> pageResults = Collections.synchronizedList(new ArrayList<String>());

    private final Context context;

    public HybridCommandHandler(Context context) {
        this.context = context;
    }

    /**
     * A page went away; the answers it left are dropped with it.
     */
    public void onWebPageDestroy() {
        pageResults.clear();
    }

    public void recordWebPage(String url) {
        add(pageHistory, url);
    }

    public void remoteCallback(String result) {
        add(pageResults, result);
    }

    /**
     * Null or empty values are ignored. The synchronized block makes the add and the trim one
     * step, since a synchronized list guards only single calls.
     */
    private static void add(List<String> list, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        synchronized (list) {
            list.add(value);
            while (list.size() > MAX_RECORDS) {
                list.remove(0);
            }
        }
    }

    public String getWebPageHistory() {
        return toJson(pageHistory);
    }

    public String getWebPageResultList() {
        return toJson(pageResults);
    }

    private static String toJson(List<String> list) {
        // Locking the list while JSONArray copies it keeps a concurrent add from changing the list
        // during iteration.
        synchronized (list) {
            return new JSONArray(list).toString();
        }
    }

    public void openInApp(String url, String portal) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL also travels as the INTENT_TAG_URL extra, next to the portal.
        Router.getInstance().build(url).putStringExtra("INTENT_TAG_URL", url).putStringExtra("portal", portal).launch(context);
    }

    public void openWithSystem(String url, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is tied to packageName only when that package is installed; otherwise the
        // system picks any app that handles the URL.
        if (!TextUtils.isEmpty(packageName) && AppInstallHelper.isAppInstalled(context, packageName)) {
            intent.setPackage(packageName);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Logger.warn("HybridCommandHandler", "cannot open " + url, e);
        }
    }

    /**
     * The device's first IPv4 address that is not a loopback one, as {"ip": ...}.
     */
    public String getIpInfo() {
        JSONObject info = new JSONObject();
        try {
            // Returns on the first match, so with several interfaces the order NetworkInterface
            // gives decides; when nothing matches or the lookup throws, the answer is an empty
            // JSON object.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        info.put("ip", address.getHostAddress());
                        return info.toString();
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug("HybridCommandHandler", "no ip: " + e.getMessage());
        }
        return info.toString();
    }

    public String getPrefetchRetryCount() {
        // Falls back to 0 when the config has no value.
        return String.valueOf(LiveConfig.getInt(context, "hybrid_prefetch_retry_count", 0));
    }

    /**
     * The installed package's version as {"package", "versionCode", "versionName"}; empty when it
     * is not installed.
     */
    public String getAppInfo(String packageName, String portal) {
        PackageInfo info = AppInstallHelper.getPackageInfo(context, packageName);
        if (info == null) {
            // A package that is not installed gives an empty string, not a JSON object.
            return "";
        }
        try {
            JSONObject json = new JSONObject();
            json.put("package", packageName);
            // versionCode is the int field of PackageInfo.
            json.put("versionCode", info.versionCode);
            json.put("versionName", info.versionName);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public String getExternalClientStatus(String packageName, String versionCode) {
        int version = 0;
        try {
            // An empty or unparseable versionCode falls back to 0 before the status lookup.
            version = TextUtils.isEmpty(versionCode) ? 0 : Integer.parseInt(versionCode);
        } catch (NumberFormatException ignored) {
        }
        return String.valueOf(AppInstallHelper.getAppStatus(context, packageName, version));
    }

    /**
     * The app downloads no apps ahead of time.
     */
    public boolean isPreDownloadingApp(String packageName) {
        return false;
    }

    public boolean isWebPageCacheEnabled() {
        return LiveConfig.getBoolean(context, "hybrid_web_cache_enabled", false);
    }

    public boolean isWebPagePrefetchEnabled() {
        return LiveConfig.getBoolean(context, "hybrid_web_prefetch_enabled", false);
    }

    /**
     * The app installs no packages itself; the store does (see MarketLauncher).
     */
    public boolean installApp(String path, String packageName) {
        Logger.debug("HybridCommandHandler", "install not offered: " + packageName);
        return false;
    }
}
