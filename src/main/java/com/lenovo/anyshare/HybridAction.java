package com.lenovo.anyshare;

import android.content.Context;

import java.util.Map;

/**
 * One action a web page can call through the bridge. Mode 0 answers at once with the returned
 * text; mode 1 runs on the main thread and answers through the callback.
 */
public interface HybridAction {
    int getLevel();

    String getActionName();

    boolean isPublic();

    int getMode();

    String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback);
}
