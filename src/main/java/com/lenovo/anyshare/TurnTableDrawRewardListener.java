/*
 * Receives turntable draw reward notices; Session.setTurnTableListener keeps only the latest one
 * registered.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.TurnTableDrawRewardNotice;

public interface TurnTableDrawRewardListener {
    void onTurnTableDrawReward(TurnTableDrawRewardNotice rewardNotice);
}
