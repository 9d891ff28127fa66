/*
 * Holds one ExoModule, created at class load, and hands out that same instance.
 */
package com.lenovo.anyshare;

/**
 * The player modules' settings.
 */
public class ModuleRegistry {
    private static final ExoModule EXO_MODULE = new ExoModule();

    public static ExoModule getExoModule() {
        return EXO_MODULE;
    }
}
