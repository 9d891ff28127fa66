/*
 * Shows a download screen while a dynamic feature module is installed on demand, then opens the
 * live room once the install reports success. onCreate reads the room and session id from the
 * intent, reports a show event and starts the install request. From then on the listener drives
 * the screen: download updates refresh the progress bar and size text on the UI thread, a
 * confirmation status launches the confirmation dialog, failure or cancel closes the screen, and
 * completion closes it, reports the download end and opens the room. buildRoomInfo supplies both
 * stats reports with the time elapsed since onCreate and the last known bundle size.
 */
package com.talnero.livesdk.live;

import android.content.IntentSender;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.play.core.tasks.Task;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.InstallManager;
import com.lenovo.anyshare.InstallManagerFactory;
import com.lenovo.anyshare.ModuleInstallRequest;
import com.lenovo.anyshare.InstallSessionStatus;
import com.lenovo.anyshare.InstallStateListener;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.LiveInfoHelper;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.LiveBaseActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLoadDynamicActivity extends LiveBaseActivity {
    private static final String TAG = "Bundle_SHAREIT";

    private TextView sizeText, percentText;
    private ProgressBar progressBar;
    protected InstallManager installManager;
    /**
     * Wall-clock time of onCreate; buildRoomInfo reports the time elapsed since then as duration.
     */
    private long startTime;
    private LiveInfoBean liveInfo;
    private String sid;

    private Task<Integer> installTask;

    /**
     * 单位:byte
     */
    private long bundleSize;

    /**
     * Statuses are compared as raw ints. Codes other than 2, 4, 5, 6, 7 and 8 are only logged.
     */
    private InstallStateListener installListener = new InstallStateListener() {
        @Override
        public void onStatusUpdate(InstallSessionStatus installSessionStatus) {
            Logger.debug(TAG, "status= " + installSessionStatus.getStatus());
            // 5: installed
            if (installSessionStatus.getStatus() == 5) {
                // The screen finishes first. The end event then carries bundleSize from the last
                // downloading update, which is still 0 if none arrived, and only after that is the
                // room opened with this activity as context.
                finish();
                reportClick("download/end", buildRoomInfo(), "other");
                Logger.debug(TAG, "LiveEntryActivity.Intalled: JUMP !!!:");
                LiveBundleFinder.openLiveRoom(LiveLoadDynamicActivity.this, liveInfo, null);
            // 2: downloading
            } else if (installSessionStatus.getStatus() == 2) {
                Logger.debug(TAG, "LiveEntryActivity.DOWNLOADING");

                long totalBytesToDownload = installSessionStatus.getTotalBytes();
                // Stored so the download/end report can carry the total; each downloading update
                // overwrites it.
                bundleSize = totalBytesToDownload;
                long bytesDownloaded = installSessionStatus.getBytesDownloaded();
                final String progressText = formatSize(totalBytesToDownload);
                final String progress = formatSize(bytesDownloaded) + "/" + progressText;
                // A fraction from 0 to 1, computed off the UI thread; for example 3,000,000 of
                // 12,000,000 bytes gives 0.25, which is shown as 25 and "25%".
                final float percent = bytesDownloaded / (float) totalBytesToDownload;
                // The views are only touched inside runOnUiThread, so updates delivered on another
                // thread still reach the widgets on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast truncates, so 0.999 shows as 99 until the fraction reaches
                        // exactly 1.
                        int percentInt = (int) (percent * 100);
                        Logger.debug(TAG, "LiveEntryActivity.Intalled: update !:" + percentInt);
                        progressBar.setProgress(percentInt);
                        sizeText.setText(progress);
                        percentText.setText(percentInt + "%");
                    }
                });
            // 4: installing
            } else if (installSessionStatus.getStatus() == 4) {
                Logger.debug(TAG, "LiveEntryActivity.INSTALLING");

            // 6: failed, 7: canceled
            } else if (installSessionStatus.getStatus() == 6 || installSessionStatus.getStatus() == 7) {
                Logger.debug(TAG, "LiveEntryActivity.FAILED_OR_CANCELED");
                // Only closes the screen; no stats event is sent and the room is not opened.
                finish();

            // 8: requires user confirmation
            } else if (installSessionStatus.getStatus() == 8) {
                Logger.debug(TAG, "LiveEntryActivity.REQUIRES_USER_CONFIRMATION");
                try {
                    // The status and this activity are passed so the confirmation prompt can be
                    // launched from here. If the launch throws, the error is only printed and the
                    // screen keeps its last progress.
                    installManager.startConfirmationDialog(installSessionStatus, LiveLoadDynamicActivity.this);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        // The room data must be present, because buildRoomInfo, reportShow and reportClick read
        // its fields without a null check.
        liveInfo = getIntent().getParcelableExtra("live_room_data");
        sid = getIntent().getStringExtra("session_sid");
        Logger.debug(TAG, "LiveEntryActivity.onCreate target:" + liveInfo);
        setContentView(R.layout.activity_live_dynamic_load);
        // Reported before the views are bound, so in this event duration is near zero and
        // bundle_size is 0.
        reportShow("x/x", buildRoomInfo());
        sizeText = findViewById(R.id.progress_size);
        percentText = findViewById(R.id.progress_percent);
        progressBar = findViewById(R.id.download_progress);

        installManager = InstallManagerFactory.create(this);
        // Registered before the install request is started, so updates from that request reach the
        // listener.
        installManager.registerListener(installListener);

        //install start
        ModuleInstallRequest request =
                ModuleInstallRequest.builder()
                        .addModule("ModuleLiveDyanmicFeature")
                        .build();
        // The returned task is kept in a field; progress and outcome are handled through
        // installListener.
        installTask = installManager.startInstall(request);
        Logger.debug(TAG, "LiveEntryActivity.onCreate target start Request:" + installTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on every resume. onPause does not unregister, so onDestroy is the only
        // place the listener is removed.
        installManager.registerListener(installListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Status updates keep arriving while paused, so an install that completes in the background
        // still opens the room.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        installManager.unregisterListener(installListener);
        installManager = null;
    }

    /**
     * Builds the shared event payload, with numbers stored as strings. org.json drops a key whose
     * value is null, so subscription_id or stream_sid is absent when there is no subscription or
     * no session id.
     */
    protected JSONObject buildRoomInfo() {
        LiveInfoBean.Subscription subscription = LiveInfoHelper.getSubscription(liveInfo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", liveInfo.roomId);
            jsonObject.put("stream_id", liveInfo.streamId);
            jsonObject.put("subscription_id", subscription == null ? null : subscription.subscriptionId);
            jsonObject.put("stream_sid", sid);
            // Milliseconds since onCreate; for example "1500" when the event fires 1.5 s after the
            // screen opened.
            jsonObject.put("duration", "" + (System.currentTimeMillis() - startTime));
            jsonObject.put("bundle_size", "" + bundleSize);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return jsonObject;
    }

    protected void reportClick(String action, JSONObject livingData, String clickArea) {
        // The action is appended to a fixed prefix, so download/end becomes
        // /live_room_bundle/download/end.
        String pve = "/live_room_bundle/" + action;

        HashMap<String, String> map = new HashMap<String, String>();

        map.put("pve_cur", pve);
        map.put("item", livingData.toString());
        map.put("click_area", clickArea);
        map.put("portal", liveInfo.portal);
        map.put("app_portal", AppPortal.getInstance().toString());

        // Click events also carry click_area; reportShow sends the same fields without it, under
        // show_live.
        StatsReporter.onEvent(this, "click_live", map);
    }

    protected void reportShow(String action, JSONObject livingData) {
        String pve = "/live_room_bundle/" + action;

        HashMap<String, String> map = new HashMap<String, String>();

        map.put("pve_cur", pve);
        map.put("item", livingData.toString());
        map.put("portal", liveInfo.portal);
        map.put("app_portal", AppPortal.getInstance().toString());

        StatsReporter.onEvent(this, "show_live", map);
    }

    /**
     * Picks a unit in steps of 1024, moving to the next unit once the value reaches 999 of the
     * current one, then chooses decimals by the count of integer digits. For example, 5,242,880
     * bytes gives 5.0 MB with one digit, printed "5.00 MB"; 1,023,000 bytes is past 999 KB, so
     * 0.976 MB prints "0.98 MB".
     */
    public static String formatSize(long size) {//size的单位为byte
        StringBuffer flow_string = new StringBuffer();

        // Negative sizes return a fixed zero string.
        if (size < 0) {
            flow_string.append("-1");
            return "0.00 KB";
        }

        double flow;

        String flow_team;

        if (size < 999) {
            flow = size;

            flow_team = "B";

        } else if (size < 999 * 1024) {
            // The division is done in float and then widened to double, so large sizes lose some
            // precision before formatting.
            flow = size / 1024.0f;

            flow_team = "KB";
        } else if (size < 999 * 1024 * 1024) {
            flow = size / (1024.0f * 1024.0f);
            flow_team = "MB";
        } else {
            flow = size / (1024.0f * 1024.0f * 1024.0f);
            flow_team = "GB";
        }

        // The truncated integer part; only its digit count is used to choose the format.
        Integer flow_i = (int) flow;

        // decimals depend on the number of integer digits
        switch (flow_i.toString().length()) {
            case 1:
                // String.format uses the default locale, so the decimal separator follows the
                // device language.
                flow_string.append(String.format("%.2f", flow));
                break;
            case 2:
                flow_string.append(String.format("%.1f", flow));
                break;
            case 3:
                // Three digits print with no decimals; for example 512.7 KB prints "512 KB".
                flow_string.append(flow_i);
                break;
            case 4:
                // Four integer digits can only occur in the GB branch, at 1000 GB or more, and
                // print as 999. Five or more digits fall to default, which appends no number.
                flow_string.append(Integer.valueOf(999));
                break;
            default:
                break;
        }
        flow_string.append(" ").append(flow_team);

        return flow_string.toString();
    }
}
