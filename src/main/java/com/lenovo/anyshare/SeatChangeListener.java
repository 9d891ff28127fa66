package com.lenovo.anyshare;

import com.telrevan.live.proto.SeatChangeNotice;

/**
 * 直播间麦位信息
 */
public interface SeatChangeListener extends BaseListener {
    /**
     * 麦位信息接收回调
     */
    void onSeatChange(SeatChangeNotice seatChangeNotice);
}
