package com.lenovo.anyshare;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Installs the app's feature modules through Play's split install.
 */
public class InstallManager {

    private static final int CONFIRMATION_REQUEST_CODE = 1001;

    private final SplitInstallManager manager;
    private final Map<InstallStateListener, SplitInstallStateUpdatedListener> listeners = new ConcurrentHashMap<>();

    InstallManager(SplitInstallManager manager) {
        this.manager = manager;
    }

    public void registerListener(final InstallStateListener listener) {
        SplitInstallStateUpdatedListener wrapper = listeners.get(listener);
        if (wrapper == null) {
            wrapper = state -> listener.onStatusUpdate(InstallSessionStatus.fromState(state));
            listeners.put(listener, wrapper);
        }
        manager.registerListener(wrapper);
    }

    public void unregisterListener(InstallStateListener listener) {
        SplitInstallStateUpdatedListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            manager.unregisterListener(wrapper);
        }
    }

    public Task<Integer> startInstall(ModuleInstallRequest request) {
        return manager.startInstall(request.getRequest());
    }

    /**
     * Installs the modules when the app is next in the background.
     */
    public void installModules(List<String> modules) {
        manager.deferredInstall(modules);
    }

    public Set<String> getInstalledModules() {
        return manager.getInstalledModules();
    }

    public void startConfirmationDialog(InstallSessionStatus status, Activity activity) throws IntentSender.SendIntentException {
        manager.startConfirmationDialog(status.getSessionState(), activity, CONFIRMATION_REQUEST_CODE);
    }
}
