package com.lenovo.anyshare;

/**
 * The player covers' log.
 */
public class abi {

    private abi() {
    }

    public static void a(String tag, String message) {
        Logger.debug(tag, message);
    }
}
