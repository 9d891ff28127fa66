package com.lenovo.anyshare;

import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspMsg;

import im.IMError;

/**
 * The answer to one room-channel request: the reply (whatever its rsp_code), or an error when the
 * request could not be sent or got no reply in time. requestId is the number the request went out
 * with. Either may be called on the channel's thread.
 */
public interface ApiResultCallback {
    void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg);

    void onError(ApiKey apiKey, int requestId, IMError error);
}
