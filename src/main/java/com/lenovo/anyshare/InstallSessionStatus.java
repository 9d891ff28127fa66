package com.lenovo.anyshare;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

/**
 * The status of an installing session.
 */
public class InstallSessionStatus {

    /**
     * This wraps one state snapshot. Its values do not change as the session goes on; later
     * updates arrive as new objects.
     */
    private SplitInstallSessionState sessionState;

    InstallSessionStatus(SplitInstallSessionState sessionState) {
        this.sessionState = sessionState;
    }

    static InstallSessionStatus fromState(SplitInstallSessionState sessionState) {
        return new InstallSessionStatus(sessionState);
    }

    /**
     * Gets the status.
     */
    public int getStatus() {
        return sessionState.status();
    }

    /**
     * Gets the bytes downloaded.
     */
    public long getBytesDownloaded() {
        return sessionState.bytesDownloaded();
    }

    /**
     * Gets the bytes to download.
     */
    public long getTotalBytes() {
        return sessionState.totalBytesToDownload();
    }

    /**
     * Kept package-private so the installer can pass the raw state to the confirmation dialog.
     */
    SplitInstallSessionState getSessionState() {
        return sessionState;
    }
}
