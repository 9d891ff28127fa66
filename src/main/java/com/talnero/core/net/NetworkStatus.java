/*
 * Classifies the device's active network as offline, Wi-Fi or mobile, as a value built only
 * through getNetworkStatus.
 */
package com.talnero.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetworkStatus {

    public enum NetType {
        OFFLINE, WIFI, MOBILE
    }

    private final NetType netType;

    private NetworkStatus(NetType netType) {
        this.netType = netType;
    }

    public static NetworkStatus getNetworkStatus(Context context) {
        NetworkInfo info = NetUtils.getNetworkInfo(context);
        // No active network, or one that is not connected, counts as offline.
        if (info == null || !info.isConnected()) {
            return new NetworkStatus(NetType.OFFLINE);
        }
        // Any connected type other than Wi-Fi, for example Ethernet, is reported as MOBILE.
        return new NetworkStatus(info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE);
    }

    public NetType getNetType() {
        return netType;
    }
}
