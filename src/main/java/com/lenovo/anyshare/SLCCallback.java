package com.lenovo.anyshare;

/**
 * The result of one SLC request, or one push the callback was registered for: the SLC or server
 * error code (200 is success), the business id and command, the request's sequence ("" for a
 * push) and the business payload.
 */
public interface SLCCallback {
    void onCallBack(int errorCode, String errorMsg, long businessId, String businessCmd, String requestId, byte[] payLoad);
}
