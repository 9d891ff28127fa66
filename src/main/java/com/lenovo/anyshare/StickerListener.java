package com.lenovo.anyshare;

import com.telrevan.live.proto.RemovePkDebuffNotice;

/**
 * Listener for a PK debuff removed, by a gift or by running out.
 */
public interface StickerListener extends BaseListener {
    void PkDebuffRemoverNotice(RemovePkDebuffNotice notice);
}
