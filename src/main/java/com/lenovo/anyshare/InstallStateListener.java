package com.lenovo.anyshare;

/**
 * Listen the install session status.
 */
public interface InstallStateListener {

    /**
     * Called for every session's updates, with no filtering by session.
     */
    void onStatusUpdate(InstallSessionStatus sessionStatus);
}
