/*
 * Shows a follower or following list for one user in a single fragment. launch passes the list
 * type and user id as intent extras, and onCreate reads them back to choose the page name and
 * build the fragment.
 */
package com.talnero.livesdk.personalpage.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;
import com.talnero.livesdk.personalpage.ui.fragment.LiveFollowListFragment;

public class LiveFollowListActivity extends BaseActivity {

    /**
     * Page name reported by getPageName; it stays the following-list path until onCreate reads the
     * type.
     */
    private String pagePath = "/live_following_list";

    @Override
    public String getPageName() {
        return pagePath;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() == null) {
            return;
        }
        // A missing type extra reads as 0 before conversion through FollowType.valueOf.
        FollowType followType = FollowType.valueOf(getIntent().getIntExtra("bundle_follow_type", 0));
        // Assigned before super.onCreate, so getPageName returns the final path from that call
        // onward.
        pagePath = followType == FollowType.FOLLOWING ? "/live_following_list" : "/live_follower_list";
        super.onCreate(savedInstanceState);

        String userId = getIntent().getStringExtra("bundle_user_id");
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, LiveFollowListFragment.newInstance(followType, userId))
                .commitAllowingStateLoss();
    }

    /**
     * The type travels as its int value and is turned back into a FollowType in onCreate.
     */
    public static void launch(Context context, FollowType type, String userId) {
        Router.getInstance()
                .build("/live/activity/live_follow_list")
                .putIntExtra("bundle_follow_type", type.value)
                .putStringExtra("bundle_user_id", userId)
                .launch(context);
    }

}
