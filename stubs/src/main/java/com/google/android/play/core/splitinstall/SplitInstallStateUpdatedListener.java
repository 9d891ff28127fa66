package com.google.android.play.core.splitinstall;

/**
 * Stand-in for Play Core's SplitInstallStateUpdatedListener.
 */
public interface SplitInstallStateUpdatedListener {
    void onStateUpdate(SplitInstallSessionState state);
}
