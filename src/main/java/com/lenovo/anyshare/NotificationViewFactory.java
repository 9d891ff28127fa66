/*
 * Builds RemoteViews for custom notifications and provides small helpers for them. The small
 * layout is picked by mapping a numeric style code to a layout resource, with a default for any
 * unmatched code, while the big layout is fixed. Both views use the application package name taken
 * from the shared context store. Forced unfolding depends on a remote config switch, the caller's
 * flag and the API level, and a helper cancels a notification by id.
 */
package com.lenovo.anyshare;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

public class NotificationViewFactory {

    public static boolean canForceUnfold(boolean allowUnfold) {
        // The config key defaults to true, so when it is unset only the caller's flag and the API
        // level decide.
        boolean enable = LiveConfig.getBoolean(ObjectStore.getContext(), "push_notify_force_unfold", true) && allowUnfold;
        // Even with both flags true, devices below API level N (24) return false.
        return enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static RemoteViews createLittleView(int layoutId) {
        return new RemoteViews(ObjectStore.getContext().getApplicationContext().getPackageName(), getLittleLayoutId(layoutId));
    }

    public static RemoteViews createBigView() {
        return new RemoteViews(ObjectStore.getContext().getApplicationContext().getPackageName(), R.layout.cmd_notification_image_big_new);
    }

    private static int getLittleLayoutId(int layoutId) {
        // Codes outside 1 to 7 keep this default layout, and so does code 7 on other
        // manufacturers.
        int viewId = R.layout.cmd_notification_image_little_new;
        switch (layoutId) {
            // Codes 1 to 4 all share one layout.
            case 1:
            case 2:
            case 3:
            case 4:
                viewId = R.layout.cmd_notification_image_little_button_b;
                break;
            case 5:
                viewId = R.layout.cmd_notification_image_right;
                break;
            case 6:
                viewId = R.layout.cmd_notification_image_only;
                break;
            case 7:
                // Code 7 switches to the big image layout only for three manufacturers, compared
                // case-insensitively; an empty manufacturer string keeps the default.
                if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") || (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || (Build.MANUFACTURER.equalsIgnoreCase("VIVO"))))) {
                    viewId = R.layout.cmd_notification_image_big;
                }
                break;
        }
        return viewId;
    }

    public static void setHtmlText(RemoteViews rv, String string, int resource) {
        // When the check fails the view is hidden rather than shown blank; otherwise the string's
        // HTML markup is rendered into the text.
        if (PasswordUtils.isNotEmpty(string)) {
            rv.setTextViewText(resource, Html.fromHtml(string));
        } else {
            rv.setViewVisibility(resource, View.GONE);
        }
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager notificationService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and in that case nothing is cancelled.
        if (notificationService == null) {
            return;
        }
        notificationService.cancel(id);
    }
}
