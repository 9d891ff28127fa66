/*
 * Delivers a result code, a message and a list of proto User records to the caller.
 */
package com.talnero.full_live.model.impl.base;

import com.telrevan.live.proto.User;

import java.util.List;

public interface TXUserListCallback {
    void onCallback(int code, String msg, List<User> userInfoList);
}
