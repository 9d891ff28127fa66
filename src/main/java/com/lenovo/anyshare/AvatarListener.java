/*
 * Callbacks for avatar selection, clicks and finished downloads, each receiving the AvatarItem
 * involved.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.AvatarItem;

public interface AvatarListener {
    void onAvatarSelected(AvatarItem item);
    void onAvatarClicked(AvatarItem bean);
    void onAvatarDownloaded(AvatarItem item);
}
