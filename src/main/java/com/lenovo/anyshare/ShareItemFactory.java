/*
 * Builds the share dialog's handlers for one ShareParams: a LineShareAction first, then a handler
 * that sends the text through the Android chooser to any app that accepts plain text.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;

import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The targets of the share dialog: LINE, and the system share sheet for every other app.
 */
public class ShareItemFactory {

    public static List<BaseShareHandler> createItems(Context context, ShareParams params) {
        // Makes a new list and new handlers on each call, all built on the same context and
        // params.
        List<BaseShareHandler> items = new ArrayList<>();
        items.add(new LineShareAction(context, params));
        items.add(new SystemShareAction(context, params));
        return items;
    }

    /** Hands the text and link to whichever app the user picks in the system share sheet. */
    static class SystemShareAction extends BaseShareHandler {

        SystemShareAction(Context context, ShareParams params) {
            super(context, params);
        }

        @Override
        public String getShareChannel() {
            return "system";
        }

        @Override
        public int getShareLabelRes() {
            return R.string.live_share_str;
        }

        @Override
        public int getShareIconRes() {
            return R.drawable.media_item_btn_share;
        }

        @Override
        public String getPackageName() {
            // Returns no package, since the chooser lets the user pick the app.
            return null;
        }

        @Override
        public void shareText() {
            send(getShareContent(false));
        }

        @Override
        public void shareLink() {
            // Follows the same path as shareText; only the flag passed to getShareContent differs.
            send(getShareContent(true));
        }

        private void send(String text) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // ACTION_SEND with text/plain carries the content in EXTRA_TEXT, and the chooser asks
            // the user each time instead of using a default app.
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.live_share_title));
            // Needed because context may not be an Activity, and starting an activity from any
            // other context requires a new task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }

        @Override
        public void onShareFinished() {
        }
    }
}
