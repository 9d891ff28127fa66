/*
 * Groups the callback interfaces used by the live-room calls; each reports a result code and
 * message, and some also carry a user list, room list or string payload.
 */
package com.talnero.full_live.model;

import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.base.TXRoomInfo;

import java.util.List;

/**
 * 各种状态回调集合
 *
 */
public class TRTCLiveRoomCallback {

    /**
     * 通用状态回调
     */
    public interface ActionCallback {
        public void onCallback(int code, String msg);
    }

    /**
     * 用户列表回调
     */
    public interface UserListCallback {
        public void onCallback(int code, String msg, List<User> list);
    }

    /**
     * 房间列表回调
     */
    public interface RoomInfoCallback {
        public void onCallback(int code, String msg, List<TXRoomInfo> list);
    }


    /**
     * 状态回调
     */
    public interface StatusCallback {
        /**
         * The payload here is one plain string rather than a list.
         */
        public void onCallback(int code, String data);
    }


}
