/*
 * Maps business names to a version and key set in a concurrent map; putInfo merges keys into an
 * existing entry, replaceInfo starts a fresh one, and getBusinessVer returns -1 for an unknown
 * name.
 */
package com.talnero.ccf.cache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessData extends ConcurrentHashMap<String, BusinessData.BusinessInfo> {

    public long getBusinessVer(String bizName) {
        BusinessInfo info = get(bizName);
        if (info != null) {
            return info.version;
        }
        return -1;
    }

    public void putInfo(String name, long version, Set<String> keys) {
        BusinessInfo bizInfo = get(name);
        if (bizInfo == null) {
            bizInfo = new BusinessInfo();
        }
        // Existing keys are kept: putting {a} at version 1, then {b} at version 2, leaves version
        // 2 with keys {a, b}.
        bizInfo.update(version, keys);
        put(name, bizInfo);
    }

    public void replaceInfo(String name, long version, Set<String> keys) {
        BusinessInfo bizInfo = new BusinessInfo();
        bizInfo.update(version, keys);
        put(name, bizInfo);
    }

    public static class BusinessInfo {
        public long version;
        public Set<String> keys = new HashSet<>();

        public void update(long ver, Set<String> newKeys) {
            this.version = ver;
            keys.addAll(newKeys);
        }

    }
}
