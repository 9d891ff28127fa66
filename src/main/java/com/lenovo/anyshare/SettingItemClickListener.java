/*
 * Click callbacks for a MoreSettingItem entry or a ToolItem entry.
 */
package com.lenovo.anyshare;

public interface SettingItemClickListener {
    void onMoreSettingClicked(final MoreSettingItem item);
    void onToolItemClicked(ToolItem item);
}
