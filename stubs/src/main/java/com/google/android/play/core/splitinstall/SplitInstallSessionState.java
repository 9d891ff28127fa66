package com.google.android.play.core.splitinstall;

import java.util.List;

/**
 * Stand-in for Play Core's SplitInstallSessionState: one snapshot of an install session. Status
 * numbers are Play Core's: 2 downloading, 4 installing, 5 installed, 6 failed, 8 requires user
 * confirmation.
 */
public class SplitInstallSessionState {

    private final int sessionId;
    private final int status;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> moduleNames;

    public SplitInstallSessionState(int sessionId, int status, long bytesDownloaded, long totalBytesToDownload,
                                    List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
    }

    public int sessionId() {
        return sessionId;
    }

    public int status() {
        return status;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public List<String> moduleNames() {
        return moduleNames;
    }
}
