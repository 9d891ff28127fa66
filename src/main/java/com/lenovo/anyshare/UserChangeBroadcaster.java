/*
 * Announces a user change by sending a broadcast with a fixed action and no extras through the
 * context held by ObjectStore.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;

import com.talnero.core.lang.ObjectStore;

public class UserChangeBroadcaster {

    public static void sendUserChanged() {
        Intent intent = new Intent("com.lenovo.anyshare.sharezone.USER_CHANGED");
        // ObjectStore must already hold a context; a null one makes sendBroadcast throw
        // NullPointerException.
        Context context = ObjectStore.getContext();
        context.sendBroadcast(intent);
    }

}
