/*
 * Hidden entry: it installs a click listener on a view that counts taps. Seven taps with no reset
 * firing in between open the product settings screen with portal_from_test_game set, and the count
 * then restarts.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class TestGameEntryClicker {

    private int clickCount;
    private int clickThreshold = 7;
    /**
     * The no-argument Handler binds to the constructing thread's Looper. Each tap below the
     * threshold queues a reset 4 seconds later, and the earliest queued reset fires first.
     */
    private Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            clickCount = 0;
        }
    };

    public TestGameEntryClicker(final Context context, View childView) {
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(context);
            }
        });
    }

    public void handleClick(Context context) {
        clickCount++;
        if (clickCount >= clickThreshold) {
            openTestGamePage(context);
            clickCount = 0;
        } else {
            resetHandler.sendEmptyMessageDelayed(0, 4 * 1000);
        }
    }

    public void openTestGamePage(Context context) {
        Router.getInstance().build("/home/activity/product_settings").putBooleanExtra("portal_from_test_game", true).launch(context);
    }

}
