/*
 * Runnable holding one message so it can be posted to a view and shown as a toast later.
 */
package com.talnero.livesdk.live.charge.firstrecharge;

import com.lenovo.anyshare.ToastUtils;

final class ShowToastTask implements Runnable {
    final String message;

    ShowToastTask(String str) {
        this.message = str;
    }

    @Override
    public final void run() {
        ToastUtils.show(this.message, 0);
    }
}
