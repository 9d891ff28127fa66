/*
 * Hosts the medal list screen. start() packs the user's id, avatar, frame, nickname and level into
 * a routed launch, and onCreate reads the same five extras back and hands them to a
 * MedalMainFragment placed in the shared container layout. The extra key strings in start() and
 * onCreate must match exactly, because nothing else links them.
 */
package com.talnero.livesdk.live.medal.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.live.medal.ui.fragment.MedalMainFragment;

public class MedalMainActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);
        String userId = getIntent().getStringExtra("bundle_user_id");
        String avatar = getIntent().getStringExtra("bundle_avatar");
        String frame = getIntent().getStringExtra("bundle_frame");
        String nickname = getIntent().getStringExtra("bundle_nickname");
        // A missing level extra falls back to 0, and missing string extras arrive as null.
        int level = getIntent().getIntExtra("bundle_level", 0);
        // commitAllowingStateLoss lets the transaction run after the state has been saved instead
        // of throwing, but that change is then not restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MedalMainFragment.newInstance(userId, avatar, frame, nickname, level))
                .commitAllowingStateLoss();
    }

    @Override
    public void applyImmersiveStatusBar() {
        // API 21 and up get a transparent bar colour, API 19 and 20 get the translucent bar flag,
        // and older versions get only the layout flags below.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Lays the content out as if the status bar were absent, with stable insets, so views
        // extend under the bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public String getPageName() {
        return "/medal_list";
    }

    /**
     * Builds the launch through Router using the route path, and each extra key here is the one
     * onCreate reads.
     */
    public static void start(Context context, String userId, String avatar, String frame, String nickname, int level) {
        Router.getInstance()
              .build("/live/activity/medal_main")
              .putStringExtra("bundle_user_id", userId)
              .putStringExtra("bundle_avatar", avatar)
              .putStringExtra("bundle_frame", frame)
              .putStringExtra("bundle_nickname", nickname)
              .putIntExtra("bundle_level", level)
              .launch(context);
    }

}
