/*
 * Callback interface for RankChangeNotice messages, not extending BaseListener.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.RankChangeNotice;

public interface RankChangeListener {
    void onRankChange(RankChangeNotice rankChangeNotice);
}
