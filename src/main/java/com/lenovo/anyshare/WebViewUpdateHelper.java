/*
 * Asks the user through a confirm dialog to update the system WebView package, and records which
 * button they chose. The dialog appears only for a FragmentActivity that is not finishing. OK
 * opens the market page for that package, and both OK and Cancel report the action on a background
 * task. isActivityAlive is a separate liveness check that skips the destroyed test below API 17.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.siplayer.utils.Utils;

import java.util.LinkedHashMap;

public class WebViewUpdateHelper {

    public static void showUpdateDialog(Context context){
        // A context that is not a FragmentActivity stops here, which also makes the Activity cast
        // on the next check valid.
        if (context == null || !(context instanceof FragmentActivity)) {
            return ;
        }
        if(((Activity) context).isFinishing()){
            return ;
        }
        ConfirmDialogHelper.createBuilder()
                .setMessage(context.getString(R.string.video_update_webview_tips))
                .setOkButton(context.getString(R.string.video_update_webview_tips_ok))
                .setCancelButton(context.getString(R.string.common_operate_cancel_caps))
                .setOnOkListener(new ConfirmDialog.DialogOkListener() {
                    @Override
                    public void onOK() {
                        MarketLauncher.launch(context, "com.google.android.webview", "", "ExampleApp", "", true);

                        // The report is sent after the market launch call returns.
                        reportAction(context, "download");
                    }
                })
                .setOnCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                        reportAction(context, "cancel");
                    }
                })
                .show(context, "open_google_play");

    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed());
    }
    private static void reportAction(final Context context, final String action) {
        if (Utils.isEmpty(action)) {
            return;
        }
        // The package-installed lookup and the event call run in doInBackground, off the caller's
        // thread. Any exception there is swallowed, so a failed report never reaches the user.
        AsyncTaskRunner.execute(new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                    hashMap.put("action", action);
                    // Records, as "true" or "false", whether the WebView package is installed at
                    // the moment of the action.
                    hashMap.put("installed", String.valueOf(Utils.isAppInstalled(context, "com.google.android.webview")));
                    StatsReporter.onEvent(ObjectStore.getContext(), "Video_NoWebViewPopupAction", hashMap);
                } catch (Exception ignored) {}
                return null;
            }
        }, new Void[0]);
    }
}
