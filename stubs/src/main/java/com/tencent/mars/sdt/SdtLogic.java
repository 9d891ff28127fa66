package com.tencent.mars.sdt;

/**
 * Stand-in for Tencent Mars's SdtLogic (signal detection; the Mars library is served by no
 * registry here). The stand-in runs no detection, so the callback is only held.
 */
public class SdtLogic {

    public interface ICallBack {
        void reportSignalDetectResults(String resultsJson);
    }

    private static volatile ICallBack callBack;

    public static void setCallBack(ICallBack cb) {
        callBack = cb;
    }
}
