/*
 * Base activity for live screens: it installs its bundle when the base context is attached and
 * reports page enter and leave to PageTracker on resume and pause. Tracking is keyed by
 * getRoomType, which subclasses override; the default null turns tracking off.
 */
package com.talnero.livesdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.anyshare.BundleInstaller;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PageTracker;
import com.lenovo.anyshare.StatsReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class LiveBaseActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Logger.debug("LiveBaseActivity", "Bundle install " + "Activity");
        // installActivity runs while the log message is built, so the install happens whether or
        // not debug output is shown.
        Logger.debug("LiveBaseActivity", "Bundle install " + "Activity" + " Finish:" + BundleInstaller.installActivity(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeState();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseState();
    }

    private void onResumeState() {
        if (TextUtils.isEmpty(getRoomType())) {
            return;
        }
        // The page name is the room type with "x/x" appended, so a room type of "voice" is tracked
        // as "voicex/x"; onPauseState builds the same name, so enter and leave match.
        PageTracker.onEnter(this, getRoomType() + "x/x");
    }

    private void onPauseState() {
        if (TextUtils.isEmpty(getRoomType())) {
            return;
        }
        PageTracker.onLeave(this, getRoomType() + "x/x");
    }


    private void onPauseStats() {
        Map<String, String> extras = new HashMap<>();
        buildStatsExtraMapForPauseOrResume(extras);
        if (extras.isEmpty()) {
            StatsReporter.onPause(this, "");
        } else {
            StatsReporter.onPause(this, new JSONObject(extras).toString());
        }
    }

    private void onResumeStats() {
        Map<String, String> extras = new HashMap<>();
        buildStatsExtraMapForPauseOrResume(extras);
        if (extras.isEmpty()) {
            StatsReporter.onResume(this, "");
        } else {
            StatsReporter.onResume(this, new JSONObject(extras).toString());
        }
    }

    protected void buildStatsExtraMapForPauseOrResume(@NonNull Map<String, String> extras) {
    }

    protected String getRoomType() {
        return null;
    }
}
