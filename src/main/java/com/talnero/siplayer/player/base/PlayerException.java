package com.talnero.siplayer.player.base;

/**
 * A player failure with its numeric code (for example 310 a player error, 390 a failed
 * initialization).
 */
public class PlayerException extends Exception {
    private final int code;

    public PlayerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PlayerException createException(int code) {
        return new PlayerException(code, "player error " + code);
    }

    public static PlayerException createException(int code, String message) {
        return new PlayerException(code, message);
    }
}
