/*
 * Holds at most one Gp2pListener and forwards dispatch to it; each setListener call replaces the
 * previous listener.
 */
package com.lenovo.anyshare;

public class DefaultGp2pInstaller implements Gp2pInstaller {

    private final String tag = "Gp2pHandler";
    Gp2pListener listener;

    DefaultGp2pInstaller() {
    }

    @Override
    public void setListener(Gp2pListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeListener(Gp2pListener listener) {
        // Clears only when the very same instance is passed, so removing some other listener
        // leaves the current one in place.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public void dispatch() {
        // Copies the field once so the null check and the call use the same reference.
        Gp2pListener l = listener;
        if (l != null) {
            l.onEvent();
        }
    }
}
