/*
 * Helpers that find the YouTube SDK player fragment by its fixed tag in an activity's fragment
 * manager, either to remove it or to take it out of full screen.
 */
package com.lenovo.anyshare;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talnero.siplayer.player.ytb.sdk.YtbSDKFragment;

public class YtbFragmentUtils {

    public static void removeSdkFragment(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        PlayerFragment fragment = (PlayerFragment) manager.findFragmentByTag("player_ytb_sdk");
        if (fragment == null) {
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        // commitAllowingStateLoss lets the removal go through even after the activity state is
        // saved; the change may then be missing after a restore.
        transaction.remove((Fragment) fragment).commitAllowingStateLoss();
    }

    public static boolean exitFullScreen(Context context) {
        // The context must be a FragmentActivity; unlike removeSdkFragment, this cast is not
        // checked first.
        PlayerFragment sdkFragment = (PlayerFragment) ((FragmentActivity)context).getSupportFragmentManager().findFragmentByTag("player_ytb_sdk");
        if(sdkFragment == null) {
            return false;
        }

        YtbSDKFragment ytbSDKFragment = (YtbSDKFragment) sdkFragment;
        // Returns false without touching a player that is not playing. True means full screen was
        // just turned off.
        if(!ytbSDKFragment.isPlaying()) {
            return false;
        }

        ytbSDKFragment.setFullScreen(false);
        return true;
    }
}
