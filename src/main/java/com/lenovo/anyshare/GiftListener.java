package com.lenovo.anyshare;

import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.RewardNotice;

/**
 * Listener for the gifts sent in the room.
 */
public interface GiftListener extends BaseListener {
    void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle msgStyle);
}
