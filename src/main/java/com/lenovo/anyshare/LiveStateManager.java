package com.lenovo.anyshare;

import android.content.Context;

/**
 * The live state that several views share (the follow relations of the user): refresh() marks it
 * changed after a follow or unfollow, reset() starts it over when the signed-in user changes.
 */
public class LiveStateManager {

    private static final LiveStateManager instance = new LiveStateManager();

    private volatile long version;

    public static LiveStateManager getInstance() {
        return instance;
    }

    public void refresh() {
        version++;
    }

    public void reset(Context context) {
        version = 0;
    }
}
