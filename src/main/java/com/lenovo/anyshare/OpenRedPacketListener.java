/*
 * Callbacks for opening a red packet: start, success with the response and room id, or failure
 * with a type string.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.OpenRedPacketRsp;

public interface OpenRedPacketListener {
    void onOpenStart();
    void onOpenSuccess(OpenRedPacketRsp rsp, String roomId);
    void onOpenFailed(String type);
}
