package com.lenovo.anyshare;

/**
 * The app key handed to the attribution SDK at start-up.
 */
public abstract class KeyConfig {
    public abstract String getKey();
}
