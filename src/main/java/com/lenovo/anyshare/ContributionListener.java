package com.lenovo.anyshare;

import com.telrevan.live.proto.AnchorOpenPKNotice;

/**
 * Listener for a PK opened by the room's anchor.
 */
public interface ContributionListener extends BaseListener {
    void onPkOpen(AnchorOpenPKNotice pkNotice);
}
