package com.lenovo.anyshare;

import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.MsgStyle;

import java.util.List;

/**
 * Listener for the room's comments and inform news (follows, shares, the host's connection).
 */
public interface ChatListener extends BaseListener {
    void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle msgStyle);

    void onInformReceived(InformNews informNews, MsgStyle msgStyle);
}
