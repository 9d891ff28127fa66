package com.lenovo.anyshare;

import com.telrevan.live.proto.BroadcastReward;
import com.telrevan.live.proto.MsgStyle;

/**
 * 直播间礼物中大广播消息监听器
 */
public interface BroadcastRewardListener {
    /**
     * 直播间礼物大中广播消息回调
     */
    void onBroadcastReward(BroadcastReward broadcastReward, MsgStyle msgStyle);
}
