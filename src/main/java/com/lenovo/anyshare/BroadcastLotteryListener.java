package com.lenovo.anyshare;

import com.telrevan.live.proto.BroadcastLottery;

/**
 * 直播间大aoe抽奖广播
 */
public interface BroadcastLotteryListener {
    /**
     * 直播间大aoe抽奖广播
     */
    void onBroadcastLottery(BroadcastLottery broadcastLottery);
}
