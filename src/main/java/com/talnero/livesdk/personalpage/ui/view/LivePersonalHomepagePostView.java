/*
 * Shows how many feed posts a user has and opens that user's personal feed on tap. bindPosts hides
 * the view when there are no posts; otherwise it stores the profile and shows the count. The click
 * handler reports a click_live event with a fixed page path before it checks the profile.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.star.live.R;
import com.talnero.livesdk.moments.MomentsPersonalActivity;
import com.talnero.livesdk.remote.data.FeedListPeerRsp;
import com.talnero.livesdk.remote.data.UserProfileBasic;

import java.util.HashMap;

@SuppressLint("ModuleApiLint")
public class LivePersonalHomepagePostView extends ConstraintLayout {
    private TextView valueView;
    private UserProfileBasic profile;
    private FeedListPeerRsp feedRsp;
    public LivePersonalHomepagePostView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepagePostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepagePostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.live_personal_homepage_post_view, this);
        valueView = findViewById(R.id.live_personal_homepage_post_value);
        setOnClickListener(new ClickListenerWrapper(this::onPostClicked));
    }

    private void onPostClicked(View v) {
        // The click is reported even when no profile is stored, in which case nothing opens.
        trackClick();
        if (profile == null || profile.userProfile == null) {
            return;
        }
        MomentsPersonalActivity.openPersonalFeed(getContext(), profile.userProfile.userId);
    }

    private void trackClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", "/live_personal_page/x/my_post");
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }

    public void bindPosts(UserProfileBasic profile, FeedListPeerRsp rsp) {
        // With no response or a zero count, the view is hidden and profile and feedRsp keep their
        // earlier values.
        if (rsp == null || rsp.feedNum == 0) {
            setVisibility(GONE);
            return;
        }
        this.profile = profile;
        this.feedRsp = rsp;
        // feedNum is shown as a plain number; for example, 12 becomes "12".
        valueView.setText(String.valueOf(rsp.feedNum));
        setVisibility(VISIBLE);
    }
}
