package com.kk.taurus.playerbase.log;

import com.lenovo.anyshare.Logger;

/**
 * Stand-in for the kk playerbase PLog (no registry serves that library): the player covers' log.
 */
public class PLog {

    private PLog() {
    }

    public static void d(String tag, String message) {
        Logger.debug(tag, message);
    }
}
