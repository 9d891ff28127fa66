package com.lenovo.anyshare;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Set;

/**
 * Installs the app's feature modules through Play's split install; PlayModuleInstaller is the
 * implementation (InstallManagerFactory.create).
 */
public interface InstallManager {

    void registerListener(InstallStateListener listener);

    void unregisterListener(InstallStateListener listener);

    Task<Integer> startInstall(ModuleInstallRequest installRequest);

    boolean startConfirmationDialog(InstallSessionStatus sessionState, Activity activity) throws IntentSender.SendIntentException;

    /**
     * Installs the modules when the app is next in the background.
     */
    void installModules(List<String> moduleNames);

    Set<String> getInstalledModules();
}
