package com.lenovo.anyshare;

import com.talnero.ccm.base.DisplayInfos;
import com.talnero.core.lang.ObjectStore;

/**
 * Keeps what happened to the pulled recommendation notifications: which command was shown last
 * and when, and the last completed option of each command (with its extra).
 */
public class PullRecorder {

    private static PrefsStore prefs() {
        return new PrefsStore(ObjectStore.getContext(), "pull_recommend");
    }

    public static void recordShown(DisplayInfos.NotifyInfo info) {
        PrefsStore prefs = prefs();
        prefs.putString("last_shown_cmd", info.cmdId);
        prefs.putLong("last_shown_time", System.currentTimeMillis());
    }

    public static void recordCompleted(String opId, String cmdId, String extra) {
        PrefsStore prefs = prefs();
        prefs.putString("completed_op_" + cmdId, opId);
        prefs.putString("completed_extra_" + cmdId, extra);
    }
}
