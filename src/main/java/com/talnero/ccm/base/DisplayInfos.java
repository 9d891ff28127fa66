package com.talnero.ccm.base;

/**
 * How a cloud command shows itself to the user.
 */
public class DisplayInfos {

    /**
     * A notification a command shows: the command's id and its display mode (2 shows nothing).
     */
    public static class NotifyInfo {
        public String cmdId;
        public int displayMode;
    }
}
