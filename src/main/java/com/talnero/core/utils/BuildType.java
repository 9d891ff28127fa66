package com.talnero.core.utils;

/**
 * The server environment a build talks to, stored by its lower-case name ("release", ...).
 */
public enum BuildType {
    DEV("dev"), ALPHA("alpha"), RELEASE("release"), DEBUG("debug"), WTEST("wtest");

    private final String value;

    BuildType(String value) {
        this.value = value;
    }

    /** The type named by value (any case), or null when none is. */
    public static BuildType fromString(String value) {
        for (BuildType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
