/*
 * Wraps a PrefsStore opened under the name rnc for the given context.
 */
package com.lenovo.anyshare;

import android.content.Context;

public class RncPrefsHolder {

    private PrefsStore rncPrefs;

    public RncPrefsHolder(Context context) {
        rncPrefs = new PrefsStore(context, "rnc");
    }

}
