package com.lenovo.anyshare;

/**
 * What a web page shown over a live room can ask the room to do (H5ActionType, delivered by
 * ConnectivityReceiver): recharge, send a gift, share, follow the anchor, play or pause.
 */
public interface LiveActionListener {
    void doRecharge();

    void doRecharge(String pid);

    void doSendGift();

    void doSendGift(String giftId);

    void doShare();

    void doFollowLive();

    void doPlayState(boolean play);
}
