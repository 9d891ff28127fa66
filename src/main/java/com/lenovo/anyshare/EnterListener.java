package com.lenovo.anyshare;

import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.MsgStyle;

/**
 * Listener for the anchor's answer to an audience link-mic request.
 */
public interface EnterListener extends BaseListener {
    void onAudienceJoinStatusChange(JoinAnchorNotice joinAnchorNotice, MsgStyle msgStyle);
}
