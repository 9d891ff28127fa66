package com.lenovo.anyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the stream hosts' DNS pre-resolver of the ijk engine (not served): it keeps the
 * hosts it is given and resolves nothing ahead of time.
 */
public class DnsPreResolver {

    private static final DnsPreResolver instance = new DnsPreResolver();

    private final List<String> hosts = new ArrayList<>();
    private String cacheDir;
    private boolean started;

    public static DnsPreResolver getInstance() {
        return instance;
    }

    public void init(Context context, String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void start() {
        started = true;
    }

    public void setHosts(List<String> hosts) {
        this.hosts.clear();
        this.hosts.addAll(hosts);
    }
}
