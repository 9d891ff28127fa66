/*
 * Static facade over one PrefsStore bound to the application context from ObjectStore. Every
 * getter and setter goes through getPrefs, so the store is built on first use and then shared by
 * all later calls. The one-argument getters fix the defaults at false, an empty string and 0.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/*
 * Store default preferences.
 */
public class DefaultPrefs {

    private static PrefsStore prefs;

    /**
     * Creates the store on the first call and returns the same instance afterwards.
     */
    protected static PrefsStore getPrefs() {
        if (prefs == null) {
        	prefs = new PrefsStore(ObjectStore.getContext());
        }
        return prefs;
    }
    
    public static boolean contains(String key) {
    	return getPrefs().contains(key);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        // Returns whatever PrefsStore.getBoolean returns for the key and default.
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
    	return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
    	getPrefs().putBoolean(key, value);
    }

    public static void putString(String key, String value) {
    	getPrefs().putString(key, value);
    }
    
    public static String getString(String key) {
    	return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }
    
    public static void putInt(String key, int value) {
    	getPrefs().putInt(key, value);
    }

    public static int getInt(String key) {
    	return getInt(key, 0);
    }
    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
    	getPrefs().putLong(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }
    
    /**
     * Reads the int, adds one and writes it back. A missing key counts from 0, so the first call
     * stores and returns 1, and a stored 4 becomes 5. The value returned is the one just written.
     */
    public static int incrementCounter(String key) {
        PrefsStore store = getPrefs();
        int number = store.getInt(key, 0);
        number ++;
        store.putInt(key, number);
        return number;
    }
}
