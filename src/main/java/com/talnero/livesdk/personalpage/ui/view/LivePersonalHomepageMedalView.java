/*
 * Shows up to three medal icons for a profile and opens that user's medal page on tap. bindMedals
 * stores the profile and hides the view when no medals are obtained. Otherwise it takes the first
 * getObtainedCount entries in reverse order to fill the three slots. The click handler reads the
 * stored profile to pass the user's id, avatar, frame, nickname and level.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.star.live.R;
import com.talnero.livesdk.live.medal.ui.activity.MedalMainActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.MedalList;
import com.talnero.livesdk.remote.data.UserProfileBasic;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LivePersonalHomepageMedalView extends ConstraintLayout {
    public LivePersonalHomepageMedalView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepageMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepageMedalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Three fixed slots; bindMedals hides all of them before showing as many as there are medals
     * to draw.
     */
    private ImageView medalItem1;
    private ImageView medalItem2;
    private ImageView medalItem3;
    private UserProfileBasic profile;

    private void init(Context context) {
        inflate(context, R.layout.live_personal_homepage_medal_view, this);
        medalItem1 = findViewById(R.id.live_personal_homepage_medal_item_1);
        medalItem2 = findViewById(R.id.live_personal_homepage_medal_item_2);
        medalItem3 = findViewById(R.id.live_personal_homepage_medal_item_3);
        setOnClickListener(new ClickListenerWrapper(this::onMedalClicked));
    }

    private void onMedalClicked(View v) {
        trackClick();
        // Each userProfile field falls back to an empty string, and the level falls back to 0,
        // when that part of the profile is missing; profile itself must have been set by
        // bindMedals.
        MedalMainActivity.start(getContext(),
                profile.userProfile != null ? profile.userProfile.userId : "",
                profile.userProfile != null ? profile.userProfile.avatar : "",
                profile.userProfile != null ? profile.userProfile.frameUrl : "",
                profile.userProfile != null ? profile.userProfile.nickname : "",
                profile.levelDetail != null ? profile.levelDetail.level : 0);
    }

    private void trackClick() {
        // Requires a LivePersonalHomepageActivity context; pve_cur becomes that activity's page
        // name plus "/x/medal".
        String portal = ((LivePersonalHomepageActivity) getContext()).getPageName();
        portal += "/x/medal";
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", portal);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }

    public void bindMedals(UserProfileBasic profile, MedalList medals) {
        // Stored before the early return, so the click handler sees the latest profile.
        this.profile = profile;
        if (medals == null || medals.isEmpty() || medals.getObtainedCount() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Hiding all three first clears icons left from an earlier bind that had more medals.
        medalItem1.setVisibility(GONE);
        medalItem2.setVisibility(GONE);
        medalItem3.setVisibility(GONE);

        // Show the most recently obtained medals first
        List<MedalList.Medal> list = medals.subList(0, medals.getObtainedCount());
        Collections.reverse(list);
        // For example, with 5 obtained medals the reversed list starts with entry 4, so the slots
        // show entries 4, 3 and 2; with 2 obtained, only the first two slots become visible.
        int n = Math.min(list.size(), 3);
        for (int i = 0; i < n; i++) {
            if (i == 0) {
                medalItem1.setVisibility(VISIBLE);
                ImageLoadHelper.loadImage(getContext(), list.get(0).enableUrl, medalItem1);
            } else if (i == 1) {
                medalItem2.setVisibility(VISIBLE);
                ImageLoadHelper.loadImage(getContext(), list.get(1).enableUrl, medalItem2);
            } else {
                medalItem3.setVisibility(VISIBLE);
                ImageLoadHelper.loadImage(getContext(), list.get(2).enableUrl, medalItem3);
            }
        }
    }
}
