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

    /**
     * The server's time; the device clock while no sync has been made.
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }
}
