/*
 * Starts activities for a result through a headless helper fragment attached to the caller's
 * activity, so results can reach a NavigationCallback. create picks the support-library
 * RouterFragmentV4 for a FragmentActivity and the framework LauncherFragment for any other
 * Activity, and each constructor fills just one of the two fragment fields. Both lookups use the
 * tag "ActivityLauncherHelper", so several launchers created on one activity share one fragment.
 * startActivityForResult forwards to whichever fragment was set.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talnero.router.fragment.RouterFragmentV4;

public class ActivityLauncher {

    private RouterFragmentV4 routerFragment;

    private LauncherFragment fragment;

    private Context context;

    public static ActivityLauncher create(Activity at) {
        if (at instanceof FragmentActivity) {
            return new ActivityLauncher((FragmentActivity) at);
        } else {
            return new ActivityLauncher(at);
        }
    }

    private ActivityLauncher(FragmentActivity at) {
        context = at;
        routerFragment = findOrAddRouterFragment(at);
    }

    private ActivityLauncher(Activity at) {
        context = at;
        fragment = findOrAddFragment(at);
    }

    private RouterFragmentV4 findOrAddRouterFragment(FragmentActivity at) {
        RouterFragmentV4 fragment = findRouterFragment(at);
        if (fragment == null) {
            fragment = RouterFragmentV4.newInstance();
            FragmentManager fragmentManager = at.getSupportFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, and executePendingTransactions applies it at once, so a later
            // findFragmentByTag on this activity finds it instead of adding a second one.
            fragmentManager.beginTransaction().add(fragment, "ActivityLauncherHelper").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        return fragment;
    }

    private RouterFragmentV4 findRouterFragment(FragmentActivity at) {
        FragmentManager fragmentManager = at.getSupportFragmentManager();
        return (RouterFragmentV4) fragmentManager.findFragmentByTag("ActivityLauncherHelper");
    }

    /**
     * Add a headless fragment to current activity to take the responsibility of starting intent & collecting results
     */
    private LauncherFragment findOrAddFragment(Activity at) {
        LauncherFragment fragment = findFragment(at);
        if (fragment == null) {
            fragment = LauncherFragment.newInstance();
            android.app.FragmentManager fragmentManager = at.getFragmentManager();
            // Same add-then-execute order as the support path, on the framework fragment manager.
            fragmentManager.beginTransaction().add(fragment, "ActivityLauncherHelper").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        return fragment;
    }

    private LauncherFragment findFragment(Activity at) {
        android.app.FragmentManager fragmentManager = at.getFragmentManager();
        return (LauncherFragment) fragmentManager.findFragmentByTag("ActivityLauncherHelper");
    }


    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, NavigationCallback callback) {
        // The support fragment is tried first; with neither set, the call only reports "Please do
        // init first!" to a non-null callback and otherwise does nothing.
        if (routerFragment != null) {
            routerFragment.startActivityForResult(intent, requestCode, options, callback);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, options, callback);
        } else {
            if (callback != null) {
                callback.onError("Please do init first!");
            }
        }
    }
}
