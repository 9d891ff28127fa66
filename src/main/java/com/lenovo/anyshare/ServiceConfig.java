package com.lenovo.anyshare;

/**
 * A decoder the players can use: its id, its class (a BasePlayer with a no-argument constructor)
 * and its name.
 */
public class ServiceConfig {

    private final int id;
    private final String className;
    private final String name;

    public ServiceConfig(int id, String className, String name) {
        this.id = id;
        this.className = className;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getName() {
        return name;
    }
}
