package com.lenovo.anyshare;

import com.telrevan.live.proto.RoomBulletinNotice;

/**
 * 直播间房间公告
 */
public interface RoomBulletinListener {
    /**
     * 房间公告回调
     */
    void onRoomBulletin(RoomBulletinNotice roomBulletinNotice);
}
