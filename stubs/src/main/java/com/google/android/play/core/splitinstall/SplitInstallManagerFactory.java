/*
 * Unlike Play Core, the manager ignores its Context and downloads nothing.
 */
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play Core's split install (Play is not rebuilt here). This build ships every
 * feature module in its one APK, so an install has nothing to download: a requested module is
 * marked installed and the listeners hear, on the main thread, that the session is downloading
 * (nothing) and then installed. The installed modules are kept for the life of the process.
 */
public class SplitInstallManagerFactory {

    private static final Set<String> installed = Collections.synchronizedSet(new LinkedHashSet<>());
    private static final CopyOnWriteArrayList<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private static final AtomicInteger lastSessionId = new AtomicInteger();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager() {
            @Override
            public void registerListener(SplitInstallStateUpdatedListener listener) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }

            @Override
            public void unregisterListener(SplitInstallStateUpdatedListener listener) {
                listeners.remove(listener);
            }

            @Override
            public Task<Integer> startInstall(SplitInstallRequest request) {
                final int sessionId = lastSessionId.incrementAndGet();
                final List<String> modules = request.getModuleNames();
                installed.addAll(modules);
                // Play Core reports pending, downloading, downloaded, installing and installed;
                // here only 2 then 5 are posted, after the modules are already marked installed.
                mainHandler.post(() -> {
                    notifyState(new SplitInstallSessionState(sessionId, 2, 0, 0, modules));
                    notifyState(new SplitInstallSessionState(sessionId, 5, 0, 0, modules));
                });
                return done(sessionId);
            }

            @Override
            public Task<Void> deferredInstall(List<String> moduleNames) {
                installed.addAll(moduleNames);
                return done(null);
            }

            @Override
            public Set<String> getInstalledModules() {
                synchronized (installed) {
                    return new LinkedHashSet<>(installed);
                }
            }

            @Override
            public boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity, int requestCode)
                    throws IntentSender.SendIntentException {
                // Never shows a dialog and returns false, where Play Core starts the confirmation
                // intent.
                return false;
            }
        };
    }

    private static void notifyState(SplitInstallSessionState state) {
        for (SplitInstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }

    /**
     * Each task is complete and successful when returned, where a Play Core task finishes later.
     */
    private static <T> Task<T> done(final T result) {
        return new Task<T>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public T getResult() {
                return result;
            }
        };
    }
}
