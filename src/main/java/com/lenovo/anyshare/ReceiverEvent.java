package com.lenovo.anyshare;

/**
 * An event that a cover sent, as the player's event handler gets it: its code and the player.
 */
public class ReceiverEvent {

    private final PlayerCore player;
    private final int code;

    public ReceiverEvent(PlayerCore player, int code) {
        this.player = player;
        this.code = code;
    }

    public PlayerCore getPlayer() {
        return player;
    }

    public int getCode() {
        return code;
    }
}
