/*
 * Receives TotalStar notices; Session stores these listeners in its totalStarListeners list.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.TotalStar;

public interface TotalStarListener {
    void onTotalStar(TotalStar totalStar);
}
