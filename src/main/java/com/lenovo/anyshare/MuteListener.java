package com.lenovo.anyshare;

import com.telrevan.live.proto.PkMuteNotice;

/**
 * Listener for an anchor muted or unmuted during a PK.
 */
public interface MuteListener extends BaseListener {
    void onPkMute(PkMuteNotice pkMuteNotice);
}
