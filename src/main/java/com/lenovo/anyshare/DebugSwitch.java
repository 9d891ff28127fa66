package com.lenovo.anyshare;

/**
 * The live SDK's debug switch, turned off at start-up.
 */
public class DebugSwitch {
    public static boolean enabled;
}
