/*
 * Holds the four values an action reports through HybridAction in final fields, so subclasses pass
 * them once to the constructor and implement the rest of HybridAction.
 */
package com.lenovo.anyshare;

/**
 * An action whose name, visibility, level and mode are fixed when it is made.
 */
public abstract class NamedAction implements HybridAction {
    private final String actionName;
    private final boolean isPublic;
    private final int level;
    private final int mode;

    /**
     * Values are stored as given, with no checks; a null name is kept as null.
     */
    public NamedAction(String actionName, boolean isPublic, int level, int mode) {
        this.actionName = actionName;
        this.isPublic = isPublic;
        this.level = level;
        this.mode = mode;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getActionName() {
        return actionName;
    }

    @Override
    public boolean isPublic() {
        return isPublic;
    }

    @Override
    public int getMode() {
        return mode;
    }
}
