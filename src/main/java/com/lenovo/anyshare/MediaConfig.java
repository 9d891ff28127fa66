/*
 * Holds process-wide media scan settings and callback lists as mutable static fields, many of them
 * written by MediaIndexer's setters and constructor. A static initializer registers a default
 * listener that logs each message at debug level. notifyListeners passes a message to every
 * registered listener.
 */
package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;
import com.talnero.core.lang.ContentType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MediaConfig {

    public static boolean enabled = true;
    public static SFile rootFolder;

    public static boolean includeHidden;
    public static boolean includeSystem;

    /**
     * Null until MediaIndexer.setScanFilters runs; the three pattern strings are built from these
     * arrays when MediaIndexer is first created.
     */
    public static String[] scanFilters;
    public static String fullPattern;
    public static String filterPattern;
    public static String[] scanExcludes;
    public static String excludePattern;
    public static String[] skipFilters;
    public static String[] skipExcludes;

    public static MediaCallbacks.ContentTypeCallback progressCallback;

    public static Map<ContentType, Integer> typeCounts = new HashMap<ContentType, Integer>();

    public static Set<String> videoExtensions = new HashSet<String>();

    public static final Map<ContentType, List<MediaCallbacks.CompletionCallback>> typeListeners = new HashMap<ContentType, List<MediaCallbacks.CompletionCallback>>();
    public static final Vector<MediaCallbacks.StringCallback> listeners = new Vector<MediaCallbacks.StringCallback>();

    /**
     * Defaults to MediaMetadataExtractor and is stored as a class rather than an instance.
     */
    public static Class<? extends MetadataExtractor> extractorClass = MediaMetadataExtractor.class;

    static {
        MediaConfig.listeners.addElement(new MediaCallbacks.StringCallback() {
            @Override
            public void onResult(String msg) {
                Logger.debug("Media.DEF", msg);
            }
        });
    }

    public static void notifyListeners(String logMsg) {
        // Each callback's exception is caught and logged, so one failing listener does not stop
        // the others.
        for (MediaCallbacks.StringCallback cb : MediaConfig.listeners) {
            try {
                cb.onResult(logMsg);
            } catch (Exception e) {
                Logger.debug("Media.DEF", e);
            }
        }
    }

}
