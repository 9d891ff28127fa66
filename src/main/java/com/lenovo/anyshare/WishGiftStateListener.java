/*
 * Receives wish gift state change notices; Session keeps registered instances in wishListeners.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.WishGiftStateChangeNotice;

/**
 * 演出房间心愿便签状态变更通知
 */
public interface WishGiftStateListener {
    void onWishGiftStateChange(WishGiftStateChangeNotice notice);
}
