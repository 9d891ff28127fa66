package com.lenovo.anyshare;

import android.text.TextUtils;

/**
 * The new-user profile screen's start: the first time it opens, the nickname the account has then
 * is kept as its default name, so that later checks (the launcher's guest name) can tell whether
 * the user has picked a name of their own.
 */
public class PersonInfoHelper {

    public static void init() {
        if (TextUtils.isEmpty(PreferenceStore.getDefaultName())) {
            PreferenceStore.setDefaultName(PreferenceStore.getNickname());
        }
    }
}
