package com.lenovo.anyshare;

/**
 * Whether the device clock has been synced with the server's: 0 until a sync is made, and nothing
 * in the app syncs it.
 */
public class ServerTime {

    private static volatile int syncState;

    public static int getSyncState() {
        return syncState;
    }
}
