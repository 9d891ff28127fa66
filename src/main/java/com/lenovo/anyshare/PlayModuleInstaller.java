/*
 * Installs Play feature modules through SplitInstallManager and fans its session-state updates out
 * to registered InstallStateListener objects. Each installer instance registers the one shared
 * static state listener with its manager. That listener wraps each state in an
 * InstallSessionStatus for every listener and also reports it through InstallReporter. Immediate
 * installs store their session id in a static field on success. Both immediate and deferred
 * installs report the request before starting.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.talnero.core.lang.ObjectStore;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A play module installer.
 */
public class PlayModuleInstaller implements InstallManager {

    private SplitInstallManager installManager;

    /**
     * Taken from ObjectStore when the class loads and used only for reporting; the constructor's
     * own context builds the manager.
     */
    private static Context context = ObjectStore.getContext();

    /**
     * Static and copy-on-write, so all instances share the listeners, and notification can iterate
     * while others register or unregister.
     */
    private static CopyOnWriteArrayList<InstallStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set from the successful startInstall task, so it holds the latest session id.
     */
    private static int sessionId;

    private static SplitInstallStateUpdatedListener stateListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull SplitInstallSessionState o) {
            this.notifyState(o);
        }

        public void notifyState(@NonNull SplitInstallSessionState state) {
            PlayModuleInstaller.notifyState(state);
            InstallReporter.reportState(context, state);
        }
    };

    static void notifyState(SplitInstallSessionState splitInstallSessionState) {
        notifyListeners(splitInstallSessionState);
    }

    /**
     * Create the installer.
     */
    PlayModuleInstaller(Context context) {
        installManager = SplitInstallManagerFactory.create(context.getApplicationContext());
        installManager.registerListener(stateListener);
    }

    @Override
    public void registerListener(InstallStateListener listener) {
        // The contains check stops one listener from being added twice and called twice per
        // update.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(InstallStateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private static void notifyListeners(SplitInstallSessionState sessionState) {
        for (InstallStateListener listener : listeners) {
            // A new wrapper is built for each listener, all around the same session state.
            listener.onStatusUpdate(InstallSessionStatus.fromState(sessionState));
        }
    }

    @Override
    public Task<Integer> startInstall(ModuleInstallRequest installRequest) {
        InstallReporter.reportRequest(context, installRequest.getModuleNames(), "start_install");
        return installManager.startInstall(installRequest.getRequest())
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The task result is the session id, cast from the untyped listener
                        // argument.
                        setSessionId((Integer) o);
                    }
                    public void setSessionId(Integer integer) {
                        sessionId = integer;
                    }
                });
    }

    @Override
    public boolean startConfirmationDialog(InstallSessionStatus sessionState, Activity activity) throws IntentSender.SendIntentException {
        // Uses request code 1, so the activity's result handling must look for that code.
        return installManager.startConfirmationDialogForResult(sessionState.getSessionState(), activity, 1);
    }

    @Override
    public void installModules(List<String> moduleNames) {
        InstallReporter.reportRequest(context, moduleNames, "deferred_install");
        installManager.deferredInstall(moduleNames);
    }

    @Override
    public Set<String> getInstalledModules() {
        return installManager.getInstalledModules();
    }
}
