package com.lenovo.anyshare;

import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.MsgStyle;

/**
 * The anchor's listener for viewers asking to link (join) or taking the request back (exit).
 */
public interface PkListener extends BaseListener {
    void onReceiveAudienceStatusChange(LinkerNotice linkerNotice, MsgStyle msgStyle);
}
