/*
 * Immutable tool entry of an icon int, a text and a ToolType, compared and hashed on all three.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.live.roomsetting.ToolType;

public final class ToolItem {
    private final int icon;
    private final String text;
    private final ToolType toolType;

    public  final int getIcon() {
        return this.icon;
    }

    public  final String getText() {
        return this.text;
    }

    public  final ToolType getToolType() {
        return this.toolType;
    }

    public ToolItem(int icon, String text, ToolType toolType) {
        this.icon = icon;
        this.text = text;
        this.toolType = toolType;
    }

    @Override
    public String toString() {
        return "ToolItem(icon=" + this.icon + ", text=" + this.text + ", type=" + this.toolType + ")";
    }

    /**
     * Starts from icon and folds in text and toolType by 31, with nulls counting as 0; icon 2 with
     * both null gives (2*31+0)*31+0 = 1922.
     */
    @Override
    public int hashCode() {
        int result = this.icon;
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        result = result * 31 + (this.toolType != null ? this.toolType.hashCode() : 0);
        return result;
    }

    /**
     * Compares the same three fields as hashCode, null-safely, so equal items hash alike; any
     * non-ToolItem argument, null included, returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToolItem) {
                ToolItem item = (ToolItem) other;
                if (this.icon == item.icon
                        && (this.text == null ? item.text == null : this.text.equals(item.text))
                        && (this.toolType == null ? item.toolType == null : this.toolType.equals(item.toolType))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
