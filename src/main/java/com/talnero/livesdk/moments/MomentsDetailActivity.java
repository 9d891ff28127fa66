/*
 * Hosts the moments detail screen in the base container layout. On first creation it adds a
 * MomentsDetailFragment built from the launching intent's extras. The static starters open the
 * feed detail route with a feedId extra, optionally with a request code and a navigation callback,
 * and finishing the activity opens the SDK home screen.
 */
package com.talnero.livesdk.moments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.IntentExtras;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

@SuppressLint("ModuleApiLint")
public class MomentsDetailActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);
        IntentExtras.getLong(this, "feedId", 0L);
        // commitAllowingStateLoss lets the add run even after state was saved, at the cost of the
        // fragment not being restored then.
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // The fragment receives the intent's whole extras bundle, which holds the feedId put there
        // by the starters.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, MomentsDetailFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    /**
     * Like startDetail, but the router also gets the request code and callback to report the
     * launch result.
     */
    public static void startDetailWithCallback(Context context, long feedId, int code, NavigationCallback callback) {
        Router.getInstance().build("/live/activity/live_feed_detail")
                .putLongExtra("feedId", Long.valueOf(feedId))
                .setRequestCode(code)
                .setCallback(callback).launch(context);
    }

    public static void startDetail(Context context, long feedId) {
        Router.getInstance().build("/live/activity/live_feed_detail")
                .putLongExtra("feedId", Long.valueOf(feedId)).launch(context);
    }

    /**
     * Every call to finish opens the SDK home screen first, so leaving this screen lands there.
     */
    @Override
    public void finish() {
        LiveSdk.openHome(this);
        super.finish();
    }

    @Override
    public String getPageName() {
        return "/live_post_detail";
    }
}
