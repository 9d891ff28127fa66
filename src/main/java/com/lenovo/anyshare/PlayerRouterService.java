package com.lenovo.anyshare;

import android.content.Context;
import android.view.View;

/**
 * What the player module offers about the YouTube fragments, registered at "ytb_fragment".
 */
public interface PlayerRouterService {
    boolean isYtbSDKFragment(PlayerFragment fragment);

    boolean isYtbWebFragment(PlayerFragment fragment);

    boolean createYtbPlayer(PlayerFragment fragment);

    void removeYtbSDKFragment(Context context);

    View getViewFromYtbWebFragment(PlayerFragment fragment);

    String getSDKFragmentTag();
}
