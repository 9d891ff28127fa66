/*
 * Declares part of Play Core's SplitInstallManager; the real one also has cancelInstall.
 */
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for Play Core's SplitInstallManager, called members only.
 */
public interface SplitInstallManager {

    void registerListener(SplitInstallStateUpdatedListener listener);

    void unregisterListener(SplitInstallStateUpdatedListener listener);

    Task<Integer> startInstall(SplitInstallRequest request);

    Task<Void> deferredInstall(List<String> moduleNames);

    Set<String> getInstalledModules();

    boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
