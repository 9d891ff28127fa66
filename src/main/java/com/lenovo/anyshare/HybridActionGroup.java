package com.lenovo.anyshare;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The actions one page can call, by name. Subclasses add theirs in registerActions(true) and take
 * them out again in registerActions(false).
 */
public abstract class HybridActionGroup {
    protected Context activity;
    protected boolean sticked;
    private final Map<String, HybridAction> actions = new LinkedHashMap<>();

    public HybridActionGroup(Context activity, boolean sticked) {
        this.activity = activity;
        this.sticked = sticked;
    }

    public abstract int getLevel();

    public void registerActions(boolean reg) {
    }

    public synchronized void registerAction(HybridAction action, boolean reg) {
        if (action == null) {
            return;
        }
        if (reg) {
            actions.put(action.getActionName(), action);
        } else {
            actions.remove(action.getActionName());
        }
    }

    public synchronized HybridAction getAction(String actionName) {
        return actions.get(actionName);
    }

    /**
     * Takes every action out; a sticked group keeps its actions for the next page.
     */
    public void release() {
        if (!sticked) {
            registerActions(false);
        }
    }
}
