/*
 * Checked exception that pairs a message or cause with an integer code. The code is fixed at
 * construction and read back with getCode, so callers can branch on the code instead of parsing
 * the message.
 */
package com.talnero.core.lang;

/**
 * An exception of one module, carrying a numeric code.
 */
public class ModuleException extends Exception {

    private final int code;

    public ModuleException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ModuleException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ModuleException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
