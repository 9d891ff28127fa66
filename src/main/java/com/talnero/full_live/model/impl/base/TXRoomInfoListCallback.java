/*
 * Delivers a result code, a message and a list of room records to the caller.
 */
package com.talnero.full_live.model.impl.base;

import java.util.List;

public interface TXRoomInfoListCallback {
    void onCallback(int code, String msg, List<TXRoomInfo> roomInfoList);
}
