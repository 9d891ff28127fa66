/*
 * Accumulates how long an activity stays in the foreground each calendar day, and sends one
 * AppsFlyer event per day once that total reaches a configured threshold. start() creates an
 * instance and attaches it to the activity lifecycle. ON_CREATE resets the stored day marks if
 * they belong to an earlier day and starts timing; app background and foreground callbacks pause
 * and resume the timer; ON_DESTROY pauses it and stops listening. Each pause adds the elapsed
 * interval to the day total in local prefs and then checks whether to report.
 */
package com.talnero.livesdk.live;

import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.appsflyer.AppsFlyerLib;
import com.lenovo.anyshare.AppStateMonitor;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.Logger;

class LiveRoomTodayStat implements LifecycleObserver {
    private static final String LIVE_TODAY_DURATION = "live_room_today_duration";
    private static final String LIVE_TODAY_TIMESTAMP = "live_room_today_timestamp";
    private static final String LIVE_TODAY_AF_REPORTED = "live_room_today_af_reported";
    private static final String TAG = "LiveRoomStatistics";

    private final ComponentActivity activity;
    /**
     * Read once per instance from config; it is 60000 ms, one minute, if unset.
     */
    private final long afThresholdMs;
    /**
     * Zero means no interval is running; pauseTimer sets it back to zero after adding the
     * interval.
     */
    private long startTimestamp;
    private boolean started;

    private final AppStateMonitor.AppStateListener stateListener = new AppStateMonitor.AppStateListener() {
        @Override
        public void onForeground() {
            Logger.debug(TAG, "onFrontGroundChanged");
            resumeTimer();
        }

        @Override
        public void onBackground() {
            Logger.debug(TAG, "onBackGroundChanged");
            pauseTimer();
        }
    };

    private LiveRoomTodayStat(ComponentActivity activity) {
        this.activity = activity;
        afThresholdMs = LiveConfig.getLong(activity, "af_play_duration", 60000L);
    }

    private void registerObserver() {
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void startTodayDuration() {
        // Keeps a second ON_CREATE on the same instance from registering the listener again; the
        // timer methods do nothing until this flag is set.
        if (started) return;

        started = true;
        checkToday();
        AppStateMonitor.addListener(stateListener);
        resumeTimer();
        Logger.debug(TAG, "startTodayDuration");
    }

    private void resumeTimer() {
        if (!started) return;

        // elapsedRealtime is monotonic, so wall-clock changes do not distort the intervals.
        startTimestamp = SystemClock.elapsedRealtime();
        Logger.debug(TAG, "resumeTodayDuration [startTimestamp=" + startTimestamp + "]");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopTodayDuration() {
        if (!started) return;

        pauseTimer();
        AppStateMonitor.removeListener(stateListener);
        Logger.debug(TAG, "stopTodayDuration");
    }

    private void pauseTimer() {
        // A zero start skips the add, so a background event followed by ON_DESTROY counts the
        // interval only once.
        if (!started || startTimestamp == 0L) return;

        final long endTimestamp = SystemClock.elapsedRealtime();
        final long duration = endTimestamp - startTimestamp;
        startTimestamp = 0L;
        // For example, resuming at 10,000 and pausing at 70,000 elapsed ms adds 60,000 to the
        // stored total.
        final long todayDuration = LocalPrefs.getLong(LIVE_TODAY_DURATION, 0L) + duration;
        LocalPrefs.putLong(LIVE_TODAY_DURATION, todayDuration);
        reportToAppsFlyer();
        Logger.debug(TAG, "pauseTodayDuration [endTimestamp=" + endTimestamp + " ]" +
                        ", [duration=" + duration + "]" +
                        ", [toadyDuration=" + todayDuration + "]"
        );
    }

    private void checkToday() {
        Logger.debug(TAG, "checkToday");
        // The stored day is checked only when timing starts, so a session that runs past midnight
        // adds its time to the day it began on. A missing timestamp reads as 0, which is not
        // today, so the first run resets the marks.
        boolean isToday = DateUtils.isToday(LocalPrefs.getLong(LIVE_TODAY_TIMESTAMP, 0L));
        if (isToday) return;

        LocalPrefs.putLong(LIVE_TODAY_TIMESTAMP, System.currentTimeMillis());
        LocalPrefs.putLong(LIVE_TODAY_DURATION, 0L);
        LocalPrefs.putBoolean(LIVE_TODAY_AF_REPORTED, false);
        Logger.debug(TAG, "checkToday reset today marks");
    }

    private void reportToAppsFlyer() {
        if (LocalPrefs.getBoolean(LIVE_TODAY_AF_REPORTED, false)) return;

        final long todayDuration = LocalPrefs.getLong(LIVE_TODAY_DURATION, 0L);
        // With the default threshold, the example above reaches 60,000 and reports. The flag is
        // set only after trackEvent returns, so a call that throws is tried again on the next
        // pause.
        if (todayDuration < afThresholdMs) return;

        try {
            AppsFlyerLib.getInstance().trackEvent(activity, "af_play_duration", null);
            LocalPrefs.putBoolean(LIVE_TODAY_AF_REPORTED, true);
            Logger.debug(TAG, "reportToAppsFlyer");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(ComponentActivity activity) {
        // The lifecycle replays events up to its current state to a new observer, so attaching
        // after creation still triggers startTodayDuration.
        new LiveRoomTodayStat(activity).registerObserver();
    }
}
