package com.lenovo.anyshare;

import com.telrevan.live.proto.LevelDetail;

/**
 * 直播间等级改变信息通知
 */
public interface LevelDetailListener extends BaseListener{
    /**
     * 用户等级改变信息接收回调
     */
    void onLevelDetail(LevelDetail levelDetail);
}
