/*
 * A small host screen. start() builds an intent that carries "from" = 3 and the new-task flag.
 * onCreate reads that value and, if the locator provides a notification service, asks it to check
 * for and show its dialog.
 */
package com.talnero.hybrid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.HostCallbacks;
import com.lenovo.anyshare.HybridServiceLocator;

/**
 * Host activity that shows the notification dialog when started with "from" = 3.
 */
public class HybridHostActivityProxy extends FragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HybridHostActivityProxy.class);
        intent.putExtra("from", 3);
        // Needed because the given context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields Integer.MIN_VALUE, which matches no case, so nothing happens.
        int from = getIntent().getIntExtra("from", Integer.MIN_VALUE);

        switch (from) {
            case 3:
                HostCallbacks.NotifyService notifyService = HybridServiceLocator.getNotifyService();
                if (notifyService != null) {
                    notifyService.checkAndShowNotificationDialog(this);
                }
                break;
        }
    }
}
