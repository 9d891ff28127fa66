/*
 * Router-registered service that lets other modules query and drive the YouTube players through
 * the PlayerFragment interface, without depending on the concrete fragment classes.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.view.View;

import com.sankuai.waimai.router.annotation.RouterService;
import com.talnero.siplayer.player.ytb.sdk.YtbSDKFragment;

@RouterService
public class YtbPlayerRouterService implements PlayerRouterService {

    public boolean isYtbSDKFragment(PlayerFragment fragment) {
        return fragment instanceof YtbSDKFragment;
    }

    public boolean isYtbWebFragment(PlayerFragment fragment) {
        return fragment instanceof YtbWebFragment;
    }

    /**
     * Starts the SDK player only for an SDK fragment that has no player yet. True means a start
     * was issued; false covers both a wrong type and an already created player.
     */
    public boolean createYtbPlayer(PlayerFragment fragment) {
        if(!isYtbSDKFragment(fragment)) {
            return false;
        }

        YtbSDKFragment sdkFragment = (YtbSDKFragment) fragment;
        if(sdkFragment.getPlayer() == null) {
            sdkFragment.startPlayer();
            return true;
        }
        return false;
    }

    public void removeYtbSDKFragment(Context context) {
        YtbFragmentUtils.removeSdkFragment(context);
    }

    /**
     * Returns null for any fragment that is not the web fragment.
     */
    public View getViewFromYtbWebFragment(PlayerFragment fragment) {
        if(!isYtbWebFragment(fragment)) {
            return null;
        }

        return ((YtbWebFragment) fragment).getView();
    }

    /**
     * This is the same tag YtbFragmentUtils searches for, so a fragment added under it can be
     * found and removed there.
     */
    public String getSDKFragmentTag() {
        return "player_ytb_sdk";
    }
}
