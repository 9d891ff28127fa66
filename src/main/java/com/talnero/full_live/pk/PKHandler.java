/*
 * Handler bound to the main looper, so whatever is posted to it runs on the UI thread;
 * handleMessage adds no handling of its own.
 */
package com.talnero.full_live.pk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PKHandler extends Handler {

    public PKHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
