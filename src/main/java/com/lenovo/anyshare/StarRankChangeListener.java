/*
 * Callback interface receiving StarRankChangeNotice messages through one method.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.StarRankChangeNotice;

public interface StarRankChangeListener {
    void onStarRankChange(StarRankChangeNotice starRankChangeNotice);
}
