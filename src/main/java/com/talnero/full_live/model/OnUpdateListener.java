/*
 * Receives the cached anchor settings, possibly null, after each load or update.
 */
package com.talnero.full_live.model;

import com.talnero.full_live.remote.anchor.AnchorSettings;

public interface OnUpdateListener {
    void onUpdateSettings(AnchorSettings settings);
}
