/*
 * Provides pass-through hooks for command-link and message-send error codes and messages; each
 * method returns its input unchanged.
 */
package com.norlanix.cmd;

public class SMECmdErrorInfoMaker {

    public static String makeSLCErrorMsg(String origin) {
        return origin;
    }

    public static int makeSLCErrorCode(int origin) {
        return origin;
    }

    public static String makeMsgSendErrorMsg(String origin) {
        return origin;
    }

    public static int makeMsgSendErrorCode(int origin) {
        return origin;
    }
}
