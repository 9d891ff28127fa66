/*
 * Opens the tip_record_prefs store on first use and reads whether to show the user guide, or false
 * when the flag is unset.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

public class TipRecordPrefs {

    private static PrefsStore prefs;

    private static PrefsStore getPrefs() {
        if (prefs == null) {
            prefs = new PrefsStore(ObjectStore.getContext(), "tip_record_prefs");
        }
        return prefs;
    }

    /**
     * Reads and discards the flag, so its only effect is opening the store.
     */
    public static void refresh() {
        shouldShowUserGuide();
    }

    public static boolean shouldShowUserGuide() {
        return getPrefs().getBoolean("show_user_guide_4050358", false);
    }

}
