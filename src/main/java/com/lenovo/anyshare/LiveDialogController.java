/*
 * Keeps a per-page count of dialogs on screen in a lazily built singleton, so callers ask
 * isEnableShow before showing and then pair registerShow with dismissShow.
 */
package com.lenovo.anyshare;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 展示弹窗的时候需要先检查这里能否展示，然后成对处理registerShow和dismissShow
 */
public class LiveDialogController {
    private String tag = "LiveDialogController";
    /**
     * Only page_home and page_room are preloaded; any other path must first be set through
     * resetShow, or unboxing the null from get throws NullPointerException.
     */
    private ConcurrentHashMap<String, Integer> showCounts;
    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile LiveDialogController instance;

    private LiveDialogController() {
        Logger.debug(tag, "LiveDialogController init--------");
        showCounts = new ConcurrentHashMap<>();
        showCounts.put("page_home", 0);
        showCounts.put("page_room", 0);
    }

    public static LiveDialogController getInstance() {
        if (instance == null) {
            synchronized (LiveDialogController.class) {
                if (instance == null) {
                    instance = new LiveDialogController();
                }
            }
        }
        return instance;
    }

    public synchronized void registerShow(String path) {
                int showCount = showCounts.get(path);
                showCounts.put(path, showCount + 1);
        Logger.debug(tag, "registerShow key " + path + " count " + showCounts.get(path));
    }

    public synchronized void dismissShow(String path) {
        int showCount = showCounts.get(path);
        // The count never drops below zero, so an extra dismissShow changes nothing.
        if (showCount > 0) {
            showCounts.put(path, showCount - 1);
        }
        Logger.debug(tag, "dismiss key " + path + " count " + showCounts.get(path));
    }

    public synchronized boolean isEnableShow(String path) {
        int showCount = showCounts.get(path);
        Logger.debug(tag, "isEnableShow key " + path + " count " + showCount);
        // Showing is allowed only at count 0: after one registerShow the count is 1 and this
        // returns false until dismissShow brings it back to 0.
        return showCount < 1;
    }

    public synchronized void resetShow(String path) {
        showCounts.put(path, 0);
    }
}
