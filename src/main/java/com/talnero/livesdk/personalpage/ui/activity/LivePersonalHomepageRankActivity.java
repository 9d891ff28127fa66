/*
 * Opens a rank list for a user's profile, passing the rank data through a static in-memory holder
 * rather than the intent and only plain numbers as extras. launch stores the rank and then starts
 * the activity, and onCreate takes it back out before building the fragment.
 */
package com.talnero.livesdk.personalpage.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.personalpage.ui.enums.RankType;
import com.talnero.livesdk.personalpage.ui.fragment.LivePersonalHomepageRankFragment;
import com.talnero.livesdk.remote.data.UserProfileDynamic;
import com.talnero.livesdk.remote.data.UserProfileRank;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LivePersonalHomepageRankActivity extends BaseActivity {

    // Hands data to the next screen without putting it in the intent; each entry is read once
    public static class WeakDataHolder {
        /**
         * One shared instance for the whole process, reached only from inside this class.
         */
        private static final WeakDataHolder instance = new WeakDataHolder();
        /**
         * Weak references let the rank be garbage-collected if nothing else holds it, and take
         * then returns null.
         */
        private final HashMap<String, WeakReference<Object>> entries = new HashMap<>();

        public void put(String key, Object value) {
            WeakReference<Object> weakReference = new WeakReference<>(value);
            entries.put(key, weakReference);
        }

        /**
         * Removes the key even when its value was collected, so a second take for the same key
         * returns null.
         */
        public Object take(String key) {
            Object value = null;
            if (entries.containsKey(key)) {
                WeakReference<Object> weakReference = entries.get(key);
                value = weakReference != null ? weakReference.get() : null;
                entries.remove(key);
            }
            return value;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the value was collected or already taken, for instance when the activity
        // is recreated.
        UserProfileRank rank = (UserProfileRank) WeakDataHolder.instance.take("bundle_data");
        int num = getIntent().getIntExtra("bundle_value", 0);
        RankType type = RankType.valueOf(getIntent().getIntExtra("bundle_type", 0));
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, LivePersonalHomepageRankFragment.newInstance(rank, num, type))
                .commitAllowingStateLoss();
    }

    public static void launch(Context context, UserProfileDynamic profileDynamic, UserProfileRank rank, RankType type) {
        // Stored before launching so the value is already in the holder when onCreate runs.
        WeakDataHolder.instance.put("bundle_data", rank);
        // FANS sends the received count as the value, and any other type sends the sent count.
        Router.getInstance()
                .build("/live/activity/live_personal_homepage_rank")
                .putIntExtra("bundle_value", type == RankType.FANS ? profileDynamic.actionData.receiveCount : profileDynamic.actionData.sendCount)
                .putIntExtra("bundle_type", type.value)
                .launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_personal_page_rank";
    }

}
