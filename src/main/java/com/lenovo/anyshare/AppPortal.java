package com.lenovo.anyshare;

/**
 * The way this app session was entered, reported as "app_portal" with the stats events. Push
 * entries are named "push_...".
 */
public class AppPortal {

    private static final AppPortal instance = new AppPortal("unknown");

    private final String name;

    private AppPortal(String name) {
        this.name = name;
    }

    public static AppPortal getInstance() {
        return instance;
    }

    @Override
    public String toString() {
        return name;
    }
}
