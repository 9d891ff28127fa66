/*
 * Receives Mars signal-detection results and only logs the JSON they arrive as; nothing else is
 * done with them.
 */
package com.talnero.slc.mars.proxy;

import com.lenovo.anyshare.Logger;
import com.tencent.mars.sdt.SdtLogic;

/**
 * SLC SdtLoginCallback
 */

public class SLCMarsSdtLoginProxy implements SdtLogic.ICallBack {
    @Override
    public void reportSignalDetectResults(String resultsJson) {
        Logger.debug("SlcMarsSdtLoginCallback", "reportSignalDetectResults>>>" + resultsJson);
    }
}
