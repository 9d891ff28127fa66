/*
 * Reports each resume and pause of an activity to StatsReporter under a name built from
 * getRoomType. Subclasses opt in by overriding getRoomType, because the default null means nothing
 * is reported.
 */
package com.talnero.full_live.wallet;

import android.text.TextUtils;

import com.lenovo.anyshare.StatsReporter;
import com.talnero.base.activity.BaseActivity;

/**
 * 基础的Activity类,每个Activity都应该继承该类
 */
public abstract class BaseStateActivity extends BaseActivity{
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

	protected void onResumeState() {
        // A null or empty room type skips reporting.
        if (TextUtils.isEmpty(getRoomType())) {
            return;
        }
        // The name is the room type with "x/x" appended, so a room type "party" reports
        // "partyx/x".
        StatsReporter.onResume(this, getRoomType() + "x/x");
    }
    protected void onPauseState() {
	    if (TextUtils.isEmpty(getRoomType())) {
            return;
        }
        StatsReporter.onPause(this, getRoomType() + "x/x");
    }

    protected String getRoomType() {
	    return null;
    }
}
