/*
 * Keeps a static, process-wide map from string keys to listeners for five kinds of anchor PK and
 * join notices, plus a PK status enum. Registering under a key already present replaces that key's
 * listener. getListeners returns the map itself, not a copy, so callers read and change the same
 * shared entries.
 */
package com.talnero.livesdk.pk;

import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorCloseJoinNotice;
import com.telrevan.live.proto.AnchorClosePKNotice;
import com.telrevan.live.proto.AnchorHandleJoinNotice;
import com.telrevan.live.proto.AnchorOpenPKNotice;

import java.util.HashMap;

public class LivePkManager {
    private static HashMap<String, PkNoticeListener> listeners = new HashMap<>();

    public interface PkNoticeListener {
        void anchorAskForJoinNotice(AnchorAskForJoinNotice afj, int act);

        void anchorHandleJoinNotice(AnchorHandleJoinNotice ahj);

        void anchorOpenPKNotice(AnchorOpenPKNotice apk);

        void anchorCloseJoinNotice(AnchorCloseJoinNotice acj);

        void anchorClosePKNotice(AnchorClosePKNotice acp);

    }

    public static enum PK_status {
        receive,
        refuse,
        timeOut,
        over
    }

    public static void registerListener(String key, PkNoticeListener noticeListener) {
        listeners.put(key, noticeListener);
    }

    public static HashMap<String, PkNoticeListener> getListeners() {
        return listeners;
    }

}
