package com.lenovo.anyshare;

/**
 * Listener types of the player wrappers.
 */
public class PlayerListeners {

    /**
     * Told about the player's view; the wrappers' own listener takes no view events yet.
     */
    public interface PlayerViewListener {
    }
}
