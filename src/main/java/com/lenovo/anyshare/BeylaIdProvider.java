package com.lenovo.anyshare;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The id of this installation that the stats and the servers know the device by: made once and
 * kept in the default preferences.
 */
public class BeylaIdProvider {

    private static final String KEY_BEYLA_ID = "key_beyla_id";

    public static synchronized String getBeylaId() {
        String id = DefaultPrefs.getString(KEY_BEYLA_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            DefaultPrefs.putString(KEY_BEYLA_ID, id);
        }
        return id;
    }
}
