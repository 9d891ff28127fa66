/*
 * Keeps one static list of listeners and passes network gains and losses on to each of them. The
 * first addListener that finds a context and a ConnectivityManager registers a single
 * default-network callback. That callback calls notifyListeners for every onAvailable and onLost.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.talnero.core.lang.ObjectStore;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the device's network comes and goes. It starts watching with the first
 * listener.
 */
public class NetworkMonitor {

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    /**
     * A copy-on-write list lets notifyListeners walk it on the callback thread while other threads
     * add or remove listeners.
     */
    private static final CopyOnWriteArrayList<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set only once a manager was found, so an add made while the context is still null leaves a
     * later add to register.
     */
    private static boolean watching;

    private NetworkMonitor() {
    }

    /**
     * The same listener added twice is stored twice and is told each change twice.
     */
    public static synchronized void addListener(ConnectivityListener listener) {
        listeners.add(listener);
        Context context = ObjectStore.getContext();
        if (!watching && context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                watching = true;
                // The callback stays registered for the life of the process; removeListener only
                // shrinks the list. Without a Handler it runs on a ConnectivityManager thread, not
                // the main thread.
                manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        notifyListeners(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        notifyListeners(false);
                    }
                });
            }
        }
    }

    public static void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    private static void notifyListeners(boolean connected) {
        for (ConnectivityListener listener : listeners) {
            listener.onConnectivityChanged(connected);
        }
    }
}
