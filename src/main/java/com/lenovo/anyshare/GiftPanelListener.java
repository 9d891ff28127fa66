package com.lenovo.anyshare;

import com.telrevan.live.proto.PkDebuffPopupNotice;

/**
 * Listener for the debuffs offered to pick from after a PK.
 */
public interface GiftPanelListener extends BaseListener {
    void PkDebuffPopNotice(PkDebuffPopupNotice notice);
}
