/*
 * Holds one service registration: a string key, the implementation class, a singleton flag and an
 * integer priority. Getters cover all but the key.
 */
package com.lenovo.anyshare;

/**
 * Register for key and implementation class
 */
public class ServiceEntry {
    private final String key;
    private final Class implementation;
    private final boolean singleton;
    private int priority;
    private final String description;

    public ServiceEntry(String key, Class implementation, boolean singleton, int priority) {
        // A null key or implementation throws a RuntimeException at construction, so a stored
        // entry always has both.
        if (key == null || implementation == null) {
            throw new RuntimeException("key和implementation不应该为空");
        }

        this.key = key;
        // The only constructor sets description to an empty string, so toString returns "" for
        // every entry.
        this.description = "";
        this.implementation = implementation;
        this.singleton = singleton;
        this.priority = priority;
    }

    public Class getImplementation() {
        return implementation;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return description;
    }
}
