/*
 * Holds two fixed arrays of three drawable ids each, one for live tags and one for live icons.
 */
package com.lenovo.anyshare;

import com.star.live.R;

public class LiveResIds {
    public static final int[] liveTagIds = new int[]{
            R.drawable.live_tag_promo, R.drawable.live_tag_game, R.drawable.live_tag_game_calender
    };
    public static final int[] liveIconIds = new int[]{
            R.drawable.live_icon_voice_video, R.drawable.live_icon_duality_video, R.drawable.live_icon_cartoon
    };
}
