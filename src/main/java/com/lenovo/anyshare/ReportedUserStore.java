/*
 * A process-wide set of user ids, shared through INSTANCE; the synchronized set lets any thread
 * add, query or clear it.
 */
package com.lenovo.anyshare;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The users reported from their homepage in this session.
 */
public class ReportedUserStore {
    public static final ReportedUserStore INSTANCE = new ReportedUserStore();

    private final Set<String> userIds = Collections.synchronizedSet(new HashSet<String>());

    public void add(String userId) {
        // Null ids are never stored, so contains(null) is false.
        if (userId != null) {
            userIds.add(userId);
        }
    }

    public void clear() {
        userIds.clear();
    }

    public boolean contains(String userId) {
        return userIds.contains(userId);
    }
}
