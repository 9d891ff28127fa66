/*
 * Shows four counters for a profile (followers, following, coins received and sent), each in
 * compact form such as "1.2k". It also opens the follower or following list for that profile. bind
 * stores the profile and fills the counters, and the two click handlers do nothing until bind has
 * supplied a profile.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;
import com.talnero.livesdk.personalpage.ui.activity.LiveFollowListActivity;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class LivePersonalHomepageDynamicView extends ConstraintLayout {

    private TextView followerValue;
    private TextView followingValue;
    private TextView coinsValue;
    private TextView sendValue;

    private UserProfileBasic profile;

    public LivePersonalHomepageDynamicView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepageDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepageDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.live_personal_homepage_dynamic_view, this);

        followerValue = findViewById(R.id.live_personal_homepage_follower_value);
        findViewById(R.id.live_personal_homepage_follower_click).setOnClickListener(this::onFollowerClick);
        followingValue = findViewById(R.id.live_personal_homepage_following_value);
        findViewById(R.id.live_personal_homepage_following_click).setOnClickListener(this::onFollowingClick);
        coinsValue = findViewById(R.id.live_personal_homepage_coins_value);
        sendValue = findViewById(R.id.live_personal_homepage_send_value);
    }

    private void onFollowerClick(View target) {
        if (profile == null) {
            return;
        }
        // Opens the list for the bound profile's user id; the following click below differs only
        // in FollowType.
        LiveFollowListActivity.launch(getContext(), FollowType.FOLLOWER, profile.userProfile.userId);
    }

    private void onFollowingClick(View target) {
        if (profile == null) {
            return;
        }
        LiveFollowListActivity.launch(getContext(), FollowType.FOLLOWING, profile.userProfile.userId);
    }

    public void bind(UserProfileBasic profile, UserProfileDynamic dynamicProfile) {
        this.profile = profile;
        setVisibility(VISIBLE);
        // dynamicProfile and its actionData must be non-null; neither is checked.
        followerValue.setText(CountFormatter.formatCount(dynamicProfile.actionData.followerCount));
        followingValue.setText(CountFormatter.formatCount(dynamicProfile.actionData.followeeCount));
        coinsValue.setText(CountFormatter.formatCount(dynamicProfile.actionData.receiveCount));
        sendValue.setText(CountFormatter.formatCount(dynamicProfile.actionData.sendCount));
    }

    /**
     * Turns a count into a short string with a magnitude letter, truncating rather than rounding
     * and keeping at most one decimal place.
     */
    static class CountFormatter {

        /**
         * Keys are the lower bounds of each magnitude; floorEntry picks the largest bound not
         * above the value.
         */
        private static final NavigableMap<Long, String> SUFFIXES = new TreeMap<Long, String>();

        static {
            CountFormatter.SUFFIXES.put(1_000L, "k");
            CountFormatter.SUFFIXES.put(1_000_000L, "M");
            CountFormatter.SUFFIXES.put(1_000_000_000L, "G");
            CountFormatter.SUFFIXES.put(1_000_000_000_000L, "T");
            CountFormatter.SUFFIXES.put(1_000_000_000_000_000L, "P");
            CountFormatter.SUFFIXES.put(1_000_000_000_000_000_000L, "E");
        }

        private static String formatCount(long value) {
            // Negating Long.MIN_VALUE overflows back to itself, so it is nudged up by one before
            // the sign is split off.
            if (value == Long.MIN_VALUE) {
                return formatCount(Long.MIN_VALUE + 1);
            }
            if (value < 0) {
                return "-" + formatCount(-value);
            }
            // Values below 1000 have no suffix, so floorEntry is never asked for a key below the
            // smallest bound.
            if (value < 1000) {
                return Long.toString(value);
            }

            Map.Entry<Long, String> e = CountFormatter.SUFFIXES.floorEntry(value);
            Long divideBy = e.getKey();
            String suffix = e.getValue();

            // Worked cases: 1,234 finds 1,000 "k"; divideBy/10 is 100, truncated is 12, and 1.2
            // differs from 1, so the result is "1.2k". 2,000 gives 20, and 2.0 equals 2, so it is
            // "2k". 15,000 gives 150, which is not below 100, so it is "15k". 1,999 gives "1.9k"
            // because of truncation.
            long truncated = value / (divideBy / 10); //the number part of the output times 10
            boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
            return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
        }

    }

}
