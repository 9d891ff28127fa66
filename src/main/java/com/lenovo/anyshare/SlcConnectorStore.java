package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The SLC server addresses from the last token request. The first one is also kept in SlcCache
 * (slc_conn_ip, slc_conn_port), so a new process can connect before asking again.
 */
public class SlcConnectorStore {

    private static volatile SlcConnectorStore instance;

    private final List<SlcConnector> connectors = new ArrayList<>();

    public static SlcConnectorStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SlcConnectorStore.class) {
                if (instance == null) {
                    instance = new SlcConnectorStore();
                }
            }
        }
        return instance;
    }

    public synchronized void saveConnectors(List<SlcConnector> list) {
        connectors.clear();
        connectors.addAll(list);
        SlcConnector first = list.get(0);
        SlcCache.setConnIp(first.getIp());
        SlcCache.setConnPort(first.getPort());
    }

    /**
     * The saved addresses; with none in memory, the cached one; else an empty list.
     */
    public synchronized List<SlcConnector> getConnectors() {
        if (!connectors.isEmpty()) {
            return new ArrayList<>(connectors);
        }
        List<SlcConnector> cached = new ArrayList<>();
        if (!TextUtils.isEmpty(SlcCache.getConnIp()) && SlcCache.getConnPort() > 0) {
            cached.add(new SlcConnector(SlcCache.getConnIp(), SlcCache.getConnPort()));
        }
        return cached;
    }
}
